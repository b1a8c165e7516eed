/*
 * Lets the player choose a stake from a fixed ladder of gold tiers and then start either a normal
 * online game or a direct challenge against one opponent. Profile values come from the "userdata"
 * preferences and challenge details come from the launching intent. The plus and minus buttons
 * step betGold through the tiers and keep canPlay and the play button's look in line with the
 * player's coins. A challenge reads the opponent's Firestore user document, writes game-session
 * documents, notifies the opponent by FCM push or by a Firestore notification document, and opens
 * PlayOnlineActivity with the opponent's profile. Players short of coins get a login prompt if
 * they are guests, or else a rewarded video whose reward is added to their coins in Firestore and
 * in preferences.
 */
package com.calmeza.teentani.Extras;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.PlayerModules.PlayOnlineActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyPlayer;
import com.calmeza.teentani.fcm.FcmNotificationBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Registers itself as the rewarded video listener in onCreate, so the onRewarded... callbacks
 * below are driven by the ad instance.
 */
public class BettingActivity extends LocalizationActivity implements RewardedVideoAdListener {

    RelativeLayout playButton;
    ImageView plusButton, minusButton;
    TextView betText, connectText, cancelText;
    AVLoadingIndicatorView loadingIndicator;
    /**
     * Click sounds play only while this is true; it is read from the "Sound" preference.
     */
    Boolean soundEnabled = true;
    /**
     * betGold starts at the lowest tier, 500. coins and totalEarning mirror the stored profile and
     * are written back after an ad reward is claimed.
     */
    long betGold = 500, coins, totalGames, totalEarning, opponentCoins = 0, timestamp;
    /**
     * canPlay turns false when the shown bet is raised past the player's coins. isFacebook decides
     * which no-coins dialog appears.
     */
    Boolean canPlay = true, isFacebook = false;
    SharedPreferences preferences;
    /**
     * The empty opponentId is replaced in onCreate by the "id" intent extra.
     */
    String userId, opponentId = "", userName, imageUrl;
    FirebaseFirestore firestore;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * If set, this registration is removed just before leaving for a challenge game.
     */
    ListenerRegistration listenerRegistration;
    /**
     * Set from the intent. It sends the play button down the challenge path and adds an
     * opponent-coins check when the bet is raised.
     */
    Boolean isChallenge = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bidding_layout);
        playButton = findViewById(R.id.playbtn);
        plusButton = findViewById(R.id.plusbtn);
        minusButton = findViewById(R.id.minusbtn);
        betText = findViewById(R.id.betText);
        connectText = findViewById(R.id.connectText);
        loadingIndicator = findViewById(R.id.avi);
        cancelText = findViewById(R.id.cancelText);
        firestore = FirebaseFirestore.getInstance();
        // The same preferences object is used later to save coins and the "gofb" flag.
        preferences = BettingActivity.this.getSharedPreferences("userdata", MODE_PRIVATE);
        imageUrl = preferences.getString("imageUrl", "");
        userId = preferences.getString("id", "");
        soundEnabled = preferences.getBoolean("Sound", true);
        isFacebook = preferences.getBoolean("isFacebook", false);
        userName = preferences.getString("name", "");
        coins = preferences.getLong("coins", 0);
        totalEarning = preferences.getLong("Total_Earning", 0);
        // This timestamp is compared with the opponent's "Timestamp" to order the two ids in the
        // session path.
        timestamp = preferences.getLong("timestamp", 0);
        totalGames = preferences.getLong("Total_Games", 0);
        Intent intent = getIntent();
        isChallenge = intent.getBooleanExtra("isChallenge", false);
        opponentId = intent.getStringExtra("id");
        // With no "coins" extra, opponentCoins stays 0, so in challenge mode any raise above 500
        // shows the opponent dialog.
        opponentCoins = intent.getLongExtra("coins", 0);
        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // The ad is requested at start so it may already be loaded when a no-coins dialog offers
        // it.
        loadRewardedVideoAd();
        // 500 is below 1000, so this matches what withSuffix would print.
        betText.setText(betGold + " Gold");
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goldPlusBtnAction();
            }
        });
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goldMinusBtnAction();
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                // The challenge path needs more than 499 coins and a playable bet. Otherwise
                // playonlineAction repeats the same test, so a short challenger sees a no-coins
                // dialog, while a non-challenge goes to normal play. The indicator stays up until
                // the Firestore read finishes.
                if (isChallenge && coins > 499 & canPlay) {
                    loadingIndicator.show();
                    loadingIndicator.bringToFront();
                    connectChallengeBuddy();
                } else
                    playonlineAction();
            }
        });
    }

    /**
     * Steps the bet one tier down; at 500 no branch matches and the bet stays. It only ever sets
     * canPlay to true, when coins cover the new tier: betGold 10000 with coins 3000 becomes 2000
     * and play is enabled. If coins still fall short, canPlay keeps its old value.
     */
    private void goldMinusBtnAction() {
        clicksound();
        if (betGold == 2000) {
            if (coins >= 500) {
                canPlay = true;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbg));
            }
            betGold = 500;
        } else if (betGold == 10000) {
            if (coins >= 2000) {
                canPlay = true;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbg));
            }
            betGold = 2000;
        } else if (betGold == 50000) {
            if (coins >= 10000) {
                canPlay = true;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbg));
            }
            betGold = 10000;
        } else if (betGold == 250000) {
            if (coins >= 50000) {
                canPlay = true;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbg));
            }
            betGold = 50000;
        } else if (betGold == 1000000) {
            if (coins >= 250000) {
                canPlay = true;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbg));
            }
            betGold = 250000;
        } else if (betGold == 5000000) {
            if (coins >= 1000000) {
                canPlay = true;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbg));
            }
            betGold = 1000000;
        } else if (betGold == 10000000) {
            if (coins >= 5000000) {
                canPlay = true;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbg));
            }
            betGold = 5000000;
        } else if (betGold == 50000000) {
            if (coins >= 10000000) {
                canPlay = true;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbg));
            }
            betGold = 10000000;
        }
        betText.setText(withSuffix(betGold) + " Gold");
    }

    /**
     * Steps the bet one tier up; at 50000000 no branch matches. If the player's coins cover the
     * next tier, a challenge also needs the opponent's coins to cover it, or the dialog shows and
     * the bet stays. If the player's coins fall short, the bet still rises but play is disabled.
     * For example, betGold 500 with coins 1500 becomes 2000, with canPlay false.
     */
    private void goldPlusBtnAction() {
        clicksound();
        if (betGold == 500) {
            if (coins >= 2000) {
                if (isChallenge) {
                    // The opponent is checked only when the player's own coins suffice. When they
                    // don't, the bet rises with play disabled whatever the opponent holds.
                    if (opponentCoins >= 2000) {
                        betGold = 2000;
                    } else
                        showOppCoinDialog();
                } else
                    betGold = 2000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 2000;
            }
        } else if (betGold == 2000) {
            if (coins >= 10000) {
                if (isChallenge) {
                    if (opponentCoins >= 10000) {
                        betGold = 10000;
                    } else
                        showOppCoinDialog();
                } else
                    betGold = 10000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 10000;
            }
        } else if (betGold == 10000) {
            if (coins >= 50000) {
                if (isChallenge) {
                    if (opponentCoins >= 50000) {
                        betGold = 50000;
                    } else
                        showOppCoinDialog();
                } else
                    betGold = 50000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 50000;
            }
        } else if (betGold == 50000) {
            if (coins >= 250000) {
                if (isChallenge) {
                    if (opponentCoins >= 250000) {
                        betGold = 250000;
                    } else
                        showOppCoinDialog();
                } else
                    betGold = 250000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 250000;
            }
        } else if (betGold == 250000) {
            if (coins >= 1000000) {
                if (isChallenge) {
                    if (opponentCoins >= 1000000) {
                        betGold = 1000000;
                    } else
                        showOppCoinDialog();
                } else
                    betGold = 1000000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 1000000;
            }
        } else if (betGold == 1000000) {
            if (coins >= 5000000) {
                if (isChallenge) {
                    if (opponentCoins >= 5000000) {
                        betGold = 5000000;
                    } else
                        showOppCoinDialog();
                } else
                    betGold = 5000000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 5000000;
            }
        } else if (betGold == 5000000) {
            if (coins >= 10000000) {
                if (isChallenge) {
                    if (opponentCoins >= 10000000) {
                        betGold = 10000000;
                    } else
                        showOppCoinDialog();
                } else
                    betGold = 10000000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 10000000;
            }
        } else if (betGold == 10000000) {
            if (coins >= 50000000) {
                if (isChallenge) {
                    if (opponentCoins >= 50000000) {
                        betGold = 50000000;
                    } else
                        showOppCoinDialog();
                } else
                    betGold = 50000000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 50000000;
            }
        }
        // Tiers of 1000 and up are shown in short form, for example 2000 as "2.0 k Gold".
        betText.setText(withSuffix(betGold) + " Gold");
    }

    /**
     * Reuses the generic dialog layout with its cancel button hidden. Because the dialog is not
     * cancelable, the done button is the only way to close it. Any exception while building or
     * showing it is printed and swallowed.
     */
    private void showOppCoinDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(BettingActivity.this);
            View view = getLayoutInflater().inflate(R.layout.globle_dialog, null);
            RelativeLayout doneLayout = view.findViewById(R.id.donelayout);
            RelativeLayout cancelLayout = view.findViewById(R.id.cancel);
            TextView messageText = view.findViewById(R.id.textview);
            messageText.setText(getResources().getString(R.string.insuffcientcoins));
            cancelLayout.setVisibility(View.GONE);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            doneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    dialog.cancel();
                }
            });
            cancelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    dialog.cancel();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new MyPlayer is made for each click when sound is on.
     */
    private void clicksound() {
        if (soundEnabled) {
            MyPlayer mc = new MyPlayer();
            mc.PlayMusic(BettingActivity.this, "click");
        }
    }

    /**
     * exp is the whole number of powers of 1000 in count, and it picks the suffix at index exp-1.
     * For example, 50000 gives a log ratio of about 1.57, so exp is 1 and the result is "50.0 k".
     * 5000000 gives about 2.23, so exp is 2 and the result is "5.0 M". Values under 1000 come back
     * as plain digits. The decimal separator follows the default locale.
     */
    public String withSuffix(long count) {
        if (count < 1000) return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.getDefault(), "%.1f %c",
                count / Math.pow(1000, exp),
                "kMGTPE".charAt(exp - 1));
    }

    /**
     * The same coin and canPlay test as the challenge path. Passing it leaves this screen for good
     * through finish().
     */
    private void playonlineAction() {
        if (coins > 499 & canPlay) {
            // A player with no finished games goes to PromoScreen first, which is also given the
            // chosen bet.
            if (totalGames > 0) {
                // Clears any challenge session path left in Globals.datachild before a normal game
                // starts.
                Globals.datachild = "";
                Intent roomIntent = new Intent(BettingActivity.this, PlayOnlineActivity.class);
                roomIntent.putExtra("betgold", betGold);
                startActivity(roomIntent);
                finish();
            } else {
                Intent intent = new Intent(BettingActivity.this, PromoScreen.class);
                intent.putExtra("betgold", betGold);
                startActivity(intent);
                finish();
            }
        } else {
            // Guests are offered login, and Facebook users a rewarded video.
            if (!isFacebook)
                noCoinsDialogGuest();
            else
                noCoinsDialogFacebook();
        }
    }

    /**
     * Reads the opponent's Users document. If the read fails or the document is missing, only the
     * loading indicator is hidden and the player stays on this screen. On success it sets up the
     * shared session, notifies the opponent and opens the game screen.
     */
    private void connectChallengeBuddy() {
        firestore.collection("Users").document(opponentId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            if (task.getResult().exists()) {
                                // Stored globally, and used below to choose between FCM push and a
                                // Firestore notification.
                                Globals.devicetype = task.getResult().getString("DeviceType");
                                // Initial per-player session fields, written under the player's
                                // own subcollection of the session document.
                                Map<String, Object> map = new HashMap<>();
                                map.put("fRequest", "create");
                                map.put("back", false);
                                map.put("isChallenge", false);
                                map.put("connect", false);
                                map.put("block", false);
                                map.put("goat1", "");
                                map.put("goat2", "");
                                map.put("goat3", "");
                                long oppoTimestamp = task.getResult().getLong("Timestamp");
                                // The id whose timestamp is earlier comes first. With own 100 and
                                // opponent 200 the path is "own_opp"; with 200 against 100, or
                                // with equal values, it is "opp_own".
                                if (oppoTimestamp > timestamp) {
                                    String pathId = userId + "_" + task.getResult().getString("Id");
                                    firestore.collection("GameSessions")
                                            .document(pathId)
                                            .collection(userId)
                                            .document(userId)
                                            .set(map);
                                    Globals.datachild = pathId;

                                } else {

                                    String pathId = task.getResult().getString("Id") + "_" + userId;
                                    Globals.datachild = pathId;
                                    firestore.collection("GameSessions")
                                            .document(pathId)
                                            .collection(userId)
                                            .document(userId)
                                            .set(map);
                                }

                                // Removes any earlier listener and hides the connecting UI before
                                // the game screen starts.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listenerRegistration != null)
                                            listenerRegistration.remove();

                                        connectText.setVisibility(View.GONE);
                                        cancelText.setVisibility(View.GONE);
                                        loadingIndicator.hide();

                                    }
                                });
                                Intent roomIntent = new Intent(BettingActivity.this, PlayOnlineActivity.class);
                                roomIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                Globals.senderfirebaseid = userId;
                                // The opponent's profile fields, the player's own timestamp and
                                // the bet are all passed on, so the game screen gets them without
                                // reading Firestore again.
                                roomIntent.putExtra("oppotimestamp", task.getResult().getLong("Timestamp"));
                                roomIntent.putExtra("timestamp", timestamp);
                                roomIntent.putExtra("betgold", betGold);
                                roomIntent.putExtra("imgUrl", task.getResult().getString("ImageUrl"));
                                roomIntent.putExtra("oppositionId", task.getResult().getString("Id"));
                                roomIntent.putExtra("player1", userName);
                                roomIntent.putExtra("isChallenge", true);
                                roomIntent.putExtra("player2", task.getResult().getString("Name"));
                                roomIntent.putExtra("Level", task.getResult().getLong("Level"));
                                roomIntent.putExtra("Signature", task.getResult().getString("Signature"));
                                roomIntent.putExtra("Total_Earning", task.getResult().getLong("Total_Earning"));
                                roomIntent.putExtra("Playerid", task.getResult().getString("Playerid"));
                                roomIntent.putExtra("League", task.getResult().getString("League"));
                                roomIntent.putExtra("Games_Won", task.getResult().getLong("Games_Won"));
                                roomIntent.putExtra("Win_Rate", task.getResult().getString("Win_Rate"));
                                roomIntent.putExtra("Win_Streak", task.getResult().getLong("Win_Streak"));
                                roomIntent.putExtra("Country", task.getResult().getString("Country"));
                                roomIntent.putExtra("coins", task.getResult().getLong("Coins"));

                                // Parent session document: its own path, expire false, and both
                                // player ids as keys set to true.
                                Map<String, Object> map_expire = new HashMap<>();
                                map_expire.put("parentid", Globals.datachild);
                                map_expire.put("expire", false);
                                map_expire.put(userId, true);
                                map_expire.put(task.getResult().getString("Id"), true);

                                // set() replaces whatever the parent document held before.
                                FirebaseFirestore.getInstance().collection("GameSessions")
                                        .document(Globals.datachild)
                                        .set(map_expire);
                                // r is from 1 to 49, so userturn is true for the 25 odd values out
                                // of 49.
                                int r = new Random().nextInt(49) + 1;
                                // Random turn; the local player's turn is the opposite of the opponent's
                                Boolean userturn = r % 2 != 0;
                                // Android opponents get an FCM push sent to their stored
                                // "FirebaseToken".
                                if (Globals.devicetype.toLowerCase().equalsIgnoreCase("android")) { // If device type android
                                    String receiverid = task.getResult().getString("FirebaseToken");
                                    sendPushNotificationToReceiver(userId,
                                            userName,
                                            receiverid,
                                            betGold,
                                            userturn);
                                } else { // Any other device type

                                    // Other device types are told only when "OnlineStatus" is
                                    // true; an offline opponent gets no notification from here.
                                    Boolean isOnline = task.getResult().getBoolean("OnlineStatus");
                                    if (isOnline) { // If oppo is online
                                        Map<String, Object> map_noti = new HashMap<>();
                                        map_noti.put("sendername", userName);
                                        map_noti.put("senderid", userId);
                                        map_noti.put("betcoins", betGold);
                                        map_noti.put("imgUrl", imageUrl);
                                        map_noti.put("UserTurn", userturn);

                                        // The notification is keyed by the sender's id, so a
                                        // repeat challenge to the same opponent overwrites the
                                        // earlier one.
                                        FirebaseFirestore.getInstance().collection("Users")
                                                .document(task.getResult().getString("Id"))
                                                .collection("Notifications")
                                                .document(userId)
                                                .set(map_noti);
                                    }
                                }

                                // The local player gets the opposite of the turn sent to the
                                // opponent.
                                if (userturn)
                                    roomIntent.putExtra("UserTurn", false);
                                else
                                    roomIntent.putExtra("UserTurn", true);

                                loadingIndicator.hide();
                                startActivity(roomIntent);
                                finish();
                            } else
                                loadingIndicator.hide();
                        } else
                            loadingIndicator.hide();
                    }
                });
    }

    /**
     * Wraps the FCM builder. The sender image comes from the imageUrl field, not from a parameter,
     * and the bet is sent as a string, with an empty random code and tableInvite false.
     */
    private void sendPushNotificationToReceiver(String userId,
                                                String username,
                                                String receiverFirebaseToken,
                                                long betcoins,
                                                boolean userturn) {

        FcmNotificationBuilder.initialize()
                .senderid(userId)
                .sendername(username)
                .senderImage(imageUrl)
                .randomCode("")
                .tableInvite(false)
                .receiverFirebaseToken(receiverFirebaseToken)
                .betcoins(String.valueOf(betcoins))
                .userTurn(userturn)
                .send();
    }

    //METHOD TO SHOW GUEST USER LOGIN DIALOG
    private void noCoinsDialogGuest() {
        // The button sets the "gofb" preference and opens LoginActivity with CLEAR_TASK and
        // NEW_TASK, which empties the task's back stack. The dialog is cancelable, so dismissing
        // it leaves the player here.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(BettingActivity.this);
            View view = getLayoutInflater().inflate(R.layout.loginwithfb_dialog, null);
            ImageView closeLayout = view.findViewById(R.id.loginfb);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("gofb", true);
                    editor.apply();
                    dialog.cancel();
                    Intent intent = new Intent(BettingActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            });
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //METHOD TO SHOW FACEBOOK USER REWARD DIALOG
    private void noCoinsDialogFacebook() {
        // Closing this dialog tries to show the rewarded video; no click sound is played here.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(BettingActivity.this);
            View view = getLayoutInflater().inflate(R.layout.nocoins_dialog, null);
            RelativeLayout closeLayout = view.findViewById(R.id.donelayout);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    // Shows the video only once it has loaded; otherwise it explains that no video
                    // is available.
                    if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    } else {
                        showNoRewardVideoDialog();
                    }
                }
            });
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //METHOD TO NO REWARD AVAILABLE DIALOG
    private void showNoRewardVideoDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(BettingActivity.this);
            View view = getLayoutInflater().inflate(R.layout.noad_dialog, null);
            RelativeLayout closeLayout = view.findViewById(R.id.donelayout);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    dialog.cancel();
                }
            });
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //METHOD TO SHOW REWARD COMPLETE DIALOG
    private void showRewardVideoCompletedDialog(final int amount) {
        // Shows the granted amount. The coins are credited only when the done button is tapped.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(BettingActivity.this);
            View view = getLayoutInflater().inflate(R.layout.getrewarddialog, null);
            RelativeLayout closeLayout = view.findViewById(R.id.donelayout);
            TextView dummy = view.findViewById(R.id.dummy);
            dummy.setText("Here is your reward " + amount + " coins");
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    // Requests the next video once this reward is claimed.
                    loadRewardedVideoAd();
                    coins = coins + amount;
                    totalEarning = totalEarning + amount;
                    // For example, coins 200 plus a reward of 500 gives 700; with betGold 500 play
                    // is then enabled. The same totals go to Firestore and to preferences.
                    FirebaseFirestore.getInstance()
                            .collection("Users")
                            .document(userId)
                            .update("Coins", coins, "Total_Earning", totalEarning);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("coins", coins);
                    editor.putLong("Total_Earning", totalEarning);
                    editor.apply();
                    // This only enables play. A reward still short of the bet leaves canPlay as it
                    // was.
                    if (coins >= betGold) {
                        canPlay = true;
                        playButton.setBackground(getResources().getDrawable(R.mipmap.playbg));
                    }
                    dialog.cancel();
                }
            });
            // Not cancelable, so the back key can't dismiss the dialog without the reward being
            // credited.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The reward amount is set by the ad, not by this code.
        showRewardVideoCompletedDialog(rewardItem.getAmount());
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Requests a new ad at once, with no delay or retry limit.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    private void loadRewardedVideoAd() {
        // The ad unit id comes from the "rewardvideo" string resource.
        mRewardedVideoAd.loadAd(getResources().getString(R.string.rewardvideo),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onDestroy() {
        // Releases the rewarded video instance tied to this activity before the activity is torn
        // down.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }
}
