/*
 * Lets the player pick a stake from a fixed ladder, then either open a private table under a new
 * seven-digit code or join another player's table by typing its code. Creating writes a
 * Private_Table document keyed by the user's id and opens Private_Table. Joining looks the code
 * up, claims the table, reads the creator's Users profile, writes GameSessions documents and opens
 * Private_Table with the opponent's details. Coins, name, timestamp and the other profile values
 * are read once from the "userdata" preferences in onCreate and cached in fields. A rewarded video
 * ad is loaded at start and reloaded after each claimed reward or failed load, and a claimed
 * reward adds coins locally, in preferences and in the Users document.
 */
package com.calmeza.teentani.Extras;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.PlayerModules.Private_Table;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyPlayer;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Activity that also receives rewarded video events; only onRewarded and
 * onRewardedVideoAdFailedToLoad have bodies.
 */
public class Create_Table extends LocalizationActivity implements RewardedVideoAdListener {
    RelativeLayout playButton, joinButton;
    ImageView plusButton, minusButton;
    private RewardedVideoAd mRewardedVideoAd;
    TextView betText;
    FirebaseFirestore firestore;
    /**
     * Read from the "Sound" preference; clicksound plays nothing while it is false.
     */
    Boolean soundEnabled = true;
    /**
     * Current stake, always one of 500, 2000, 10000, 50000, 250000, 1000000, 5000000, 10000000 or
     * 50000000, because the plus and minus handlers only move between these values.
     */
    long betGold = 500;
    /**
     * Gates creating a table. It is cleared when the stake is raised above the cached coins, and
     * set again when the stake drops to an affordable tier or a claimed reward covers it. It
     * starts true even when coins are below 500, which playonlineAction checks separately.
     */
    Boolean canPlay = true;
    SharedPreferences userPrefs;
    String imageUrl, userId;
    /**
     * Cached preference values. coins and totalEarning are updated in place when a reward is
     * claimed, and timestamp decides which id comes first in a game session id.
     */
    long coins, timestamp, totalEarning, totalGames;
    String userName;
    Boolean loggedInWithFacebook = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole screen before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.create__table);
        playButton = findViewById(R.id.playbtn);
        plusButton = findViewById(R.id.plusbtn);
        minusButton = findViewById(R.id.minusbtn);
        betText = findViewById(R.id.betText);
        joinButton = findViewById(R.id.joinbtn);
        firestore = FirebaseFirestore.getInstance();

        // Every profile value comes from the private "userdata" preferences; missing keys fall
        // back to an empty string, zero or the booleans given here.
        userPrefs = getSharedPreferences("userdata", MODE_PRIVATE);
        imageUrl = userPrefs.getString("imageUrl", "");
        userId = userPrefs.getString("id", "");
        soundEnabled = userPrefs.getBoolean("Sound", true);
        loggedInWithFacebook = userPrefs.getBoolean("isFacebook", false);
        userName = userPrefs.getString("name", "");
        coins = userPrefs.getLong("coins", 0);
        totalEarning = userPrefs.getLong("Total_Earning", 0);
        timestamp = userPrefs.getLong("timestamp", 0);
        totalGames = userPrefs.getLong("Total_Games", 0);
        // The ad is requested at start so it may already be loaded when the no-coins dialog offers
        // it.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // Plain concatenation matches withSuffix here, because withSuffix leaves values below 1000
        // unchanged, so the first label reads "500 Gold" either way.
        betText.setText(betGold + " Gold");


        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goldPlusBtnAction();
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goldMinusBtnAction();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                playonlineAction();

            }
        });

        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicksound();
                joinTableDialog();
            }
        });


    }

    /**
     * Steps the stake one tier down and re-enables play when the cached coins cover the new, lower
     * stake. For example, with 3000 coins and a 10000 stake, minus gives 2000 and turns play back
     * on. At 500 no branch matches, so the stake stays where it is. This method never turns play
     * off.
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
     * Steps the stake one tier up even when the player cannot afford the new tier, in which case
     * play is switched off and the disabled background shown. With 3000 coins and a 2000 stake,
     * plus gives 10000 with play off. At 50000000 no branch matches and the stake stays. When the
     * new tier is affordable, canPlay is left as it was rather than set to true.
     */
    private void goldPlusBtnAction() {
        clicksound();
        if (betGold == 500) {
            if (coins >= 2000) {
                betGold = 2000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 2000;
            }
        } else if (betGold == 2000) {
            if (coins >= 10000) {
                betGold = 10000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 10000;
            }
        } else if (betGold == 10000) {
            if (coins >= 50000) {
                betGold = 50000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 50000;
            }
        } else if (betGold == 50000) {
            if (coins >= 250000) {
                betGold = 250000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 250000;
            }
        } else if (betGold == 250000) {
            if (coins >= 1000000) {
                betGold = 1000000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 1000000;
            }
        } else if (betGold == 1000000) {
            if (coins >= 5000000) {
                betGold = 5000000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 5000000;
            }
        } else if (betGold == 5000000) {
            if (coins >= 10000000) {
                betGold = 10000000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 10000000;
            }
        } else if (betGold == 10000000) {
            if (coins >= 50000000) {
                betGold = 50000000;
            } else {
                canPlay = false;
                playButton.setBackground(getResources().getDrawable(R.mipmap.playbgdisable));
                betGold = 50000000;
            }
        }


        betText.setText(withSuffix(betGold) + " Gold");

    }

    /**
     * Plays the "click" sound through a new MyPlayer on each call, and only while the sound
     * preference is on.
     */
    private void clicksound() {

        if (soundEnabled) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(Create_Table.this, "click");
        }
    }

    /**
     * Formats a count with one decimal and a suffix. The exponent is the integer part of the
     * count's log base 1000, the count is divided by 1000 to that power, and the letter is picked
     * from "kMGTPE" at exponent minus one. For 2000 the exponent is 1, giving "2.0 k"; 50000 gives
     * "50.0 k". Counts below 1000 come back as plain digits, and the decimal separator follows the
     * device locale.
     */
    public String withSuffix(long count) {
        if (count < 1000) return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.getDefault(), "%.1f %c",
                count / Math.pow(1000, exp),
                "kMGTPE".charAt(exp - 1));
    }


    /**
     * Creates a private table when the player has at least 500 coins and canPlay is set; otherwise
     * it shows the guest or logged-in no-coins dialog.
     */
    private void playonlineAction() {
        // For a long, coins > 499 is the same as coins >= 500, the lowest stake on the ladder.
        if (coins > 499 & canPlay) {

            Boolean userTurn;
            Random random = new Random();
            // nextInt(49) + 1 gives 1 to 49, and 25 of these are odd, so userTurn is true in 25
            // cases out of 49.
            int generatedRandom = random.nextInt(49) + 1;
            if (generatedRandom % 2 == 0) {
                userTurn = false;
            } else {
                userTurn = true;
            }


            // Seven decimal digits from randomCode; this is the value the joining player types.
            String code = randomCode(7);
            Map<String, Object> map = new HashMap<>();
            map.put("code", code);
            map.put("userid", userId);
            map.put("bet", betGold);
            map.put("UserTurn", userTurn);
            // "create" marks the table as open. A joiner overwrites it with their own user id, and
            // joinPrivateTable rejects any table whose joiningId is not "create".
            map.put("joiningId", "create");

            // The document id is the creator's userId, so creating again replaces this user's
            // previous table. The write is not awaited before the next screen opens.
            firestore.collection("Private_Table").document(userId).set(map);


            Intent intent = new Intent(Create_Table.this, Private_Table.class);
            intent.putExtra("code", code);
            intent.putExtra("betgold", betGold);
            intent.putExtra("fromapp", true);

            // The creator is passed the opposite of the stored UserTurn, while a joiner is passed
            // the stored value unchanged, so the two sides start with opposite turn flags.
            if (userTurn) {
                intent.putExtra("UserTurn", false);

            } else {
                intent.putExtra("UserTurn", true);
            }

            startActivity(intent);
            finish();

        } else {
            // Players not flagged loggedInWithFacebook get a login route; flagged players are
            // offered a rewarded video instead.
            if (!loggedInWithFacebook) {
                noCoinsDialogGuest();
            } else {

                noCoinsDialogFacebook();
            }
        }

    }

    /**
     * Builds the code entry dialog. Empty input, or input shorter than seven characters, sets an
     * error on the field and keeps the dialog open; otherwise the trimmed code is looked up and
     * the dialog closes.
     */
    private void joinTableDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Create_Table.this);
            View view = getLayoutInflater().inflate(R.layout.joinpvtdialog, null);
            // This local view shadows the activity's playButton field; it is the dialog's own
            // button.
            RelativeLayout playButton = view.findViewById(R.id.playbtn);
            ImageView crossImage = view.findViewById(R.id.crossimage);
            EditText codeText = view.findViewById(R.id.codeText);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            crossImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    dialog.cancel();


                }
            });

            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String code = codeText.getText().toString();
                    if (code.equalsIgnoreCase("")) {
                        codeText.setError(getResources().getString(R.string.codeempty));
                    } else {
                        // The length check runs on the text as typed, while the trimmed text is
                        // what gets queried.
                        if (code.length() < 7) {
                            codeText.setError(getResources().getString(R.string.enterseendigit));

                        } else {

                            joinPrivateTable(code.trim());
                            dialog.cancel();

                        }

                    }
                }
            });
            // The dialog cannot be closed by back or by a touch outside it, so the cross image is
            // the only way out without joining.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Finds the Private_Table documents whose code matches, and for each one checks that it is
     * still open and that the player's coins cover its bet. A table that passes is claimed by
     * writing this user's id into joiningId. The creator's Users document, keyed by the table's
     * userid, is then fetched to set up the session and open Private_Table. A failed query does
     * nothing, and an empty result shows the not-found dialog.
     */
    private void joinPrivateTable(String code) {

        firestore.collection("Private_Table").
                whereEqualTo("code", code).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    if (task.getResult().size() > 0) {

                        for (final QueryDocumentSnapshot doc : task.getResult()) {
                            String userid = doc.getString("userid");
                            Boolean userTurn = doc.getBoolean("UserTurn");
                            // This local betGold is the table's stake and shadows the field, so
                            // the joiner plays at the creator's stake whatever tier is selected on
                            // this screen.
                            long betGold = doc.getLong("bet");
                            // A table that someone has already joined holds that player's id here
                            // instead of "create", so it is reported as not found and the loop
                            // moves on.
                            if (!"create".equals(doc.getString("joiningId"))) {
                                codeExpireDialog(getResources().getString(R.string.gamenotfound));
                                continue;
                            }
                            // Compares the cached coins with the table's stake; for example, 1500
                            // coins against a 2000 stake shows the coins-mismatch dialog.
                            if (coins >= betGold) {
                                // The claim is written before the profile read and is not awaited,
                                // so the table is marked as taken even if the later read fails.
                                firestore.collection("Private_Table").document(userid).
                                        update("joiningId", userId);

                                firestore.collection("Users").document(userid).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                        if (task.isSuccessful()) {
                                            // Stored in Globals alongside datachild and
                                            // senderfirebaseid, which are set below for
                                            // Private_Table to use.
                                            Globals.devicetype = task.getResult().getString("DeviceType");

                                            // Initial per-player state, written to a document
                                            // named by this user's id inside a subcollection also
                                            // named by that id, under the session document.
                                            Map<String, Object> childUpdates = new HashMap<>();
                                            childUpdates.put("fRequest", "create");
                                            childUpdates.put("back", false);
                                            childUpdates.put("isChallenge", false);
                                            childUpdates.put("connect", false);
                                            childUpdates.put("block", false);
                                            childUpdates.put("goat1", "");
                                            childUpdates.put("goat2", "");
                                            childUpdates.put("goat3", "");
                                            long oppoTimestamp = task.getResult().getLong("Timestamp");
                                            // The session id joins both ids with the smaller
                                            // Timestamp first, and the opponent first on a tie.
                                            // For example, an own timestamp of 100 against an
                                            // opponent's 200 gives userId_opponentId.
                                            if (oppoTimestamp > timestamp) {
                                                String SessionId = userId + "_" + task.getResult().getString("Id");
                                                firestore.collection("GameSessions").document(SessionId).collection(userId).document(userId).set(childUpdates);

                                                Globals.datachild = SessionId;
                                            } else {
                                                Globals.datachild = task.getResult().getString("Id") + "_" + userId;

                                                firestore.collection("GameSessions").document(Globals.datachild).collection(userId).document(userId).set(childUpdates);
                                            }


                                            // SINGLE_TOP makes a Private_Table already on top of
                                            // the stack receive this intent instead of a new copy
                                            // being started.
                                            Intent intent = new Intent(Create_Table.this, Private_Table.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            Globals.senderfirebaseid = userId;
                                            intent.putExtra("oppotimestamp", task.getResult().getLong("Timestamp"));
                                            intent.putExtra("timestamp", timestamp);
                                            intent.putExtra("betgold", betGold);
                                            intent.putExtra("imgUrl", task.getResult().getString("ImageUrl"));
                                            intent.putExtra("oppositionId", task.getResult().getString("Id"));
                                            intent.putExtra("player1", userName);
                                            intent.putExtra("fromapp", true);
                                            intent.putExtra("joiningTable", true);
                                            intent.putExtra("player2", task.getResult().getString("Name"));
                                            intent.putExtra("Level", task.getResult().getLong("Level"));
                                            intent.putExtra("Signature", task.getResult().getString("Signature"));
                                            intent.putExtra("Total_Earning", task.getResult().getLong("Total_Earning"));
                                            intent.putExtra("Playerid", task.getResult().getString("Playerid"));
                                            intent.putExtra("League", task.getResult().getString("League"));
                                            intent.putExtra("Games_Won", task.getResult().getLong("Games_Won"));
                                            intent.putExtra("Win_Rate", task.getResult().getString("Win_Rate"));
                                            intent.putExtra("Win_Streak", task.getResult().getLong("Win_Streak"));
                                            intent.putExtra("Country", task.getResult().getString("Country"));
                                            intent.putExtra("coins", task.getResult().getLong("Coins"));
                                            // The stored UserTurn is passed unchanged, which is
                                            // the opposite of what the creator received.
                                            intent.putExtra("UserTurn", userTurn);
                                            // The parent session document holds its own id, an
                                            // expire flag set to false and a true entry keyed by
                                            // each player's id.
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("parentid", Globals.datachild);
                                            map.put("expire", false);
                                            map.put(userId, true);
                                            map.put(task.getResult().getString("Id"), true);
                                            // This set replaces the parent document's fields; the
                                            // per-player document written above sits in a
                                            // subcollection and is not affected.
                                            FirebaseFirestore.getInstance().collection("GameSessions").document(Globals.datachild).set(map);

                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });


                            } else {
                                codeExpireDialog(getResources().getString(R.string.coinsnotmatch));
                            }
                        }


                    } else {
                        codeExpireDialog(getResources().getString(R.string.gamenotfound));
                    }

                }
            }
        });


    }

    /**
     * Shows an information dialog with the cantjoin text as its heading and the given message;
     * only OK is shown because the cancel view is hidden. If the dialog cannot be built, a long
     * toast is shown instead.
     */
    private void codeExpireDialog(String msg) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Create_Table.this);
            View view = getLayoutInflater().inflate(R.layout.globle_dialog, null);
            RelativeLayout doneLayout = view.findViewById(R.id.donelayout);
            RelativeLayout cancel = view.findViewById(R.id.cancel);
            TextView doneText = view.findViewById(R.id.doneText);
            TextView textview = view.findViewById(R.id.textview);
            TextView dummy = view.findViewById(R.id.dummy);
            textview.setText(msg);
            dummy.setText(getResources().getString(R.string.cantjoin) + ":");

            doneText.setText("OK");
            builder.setView(view);
            cancel.setVisibility(View.GONE);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            doneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });


            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Code Expired", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * The login image stores "gofb" as true and starts LoginActivity in a new task with the
     * current task cleared, then finishes this activity.
     */
    private void noCoinsDialogGuest() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Create_Table.this);
            View view = getLayoutInflater().inflate(R.layout.loginwithfb_dialog, null);
            ImageView loginfbimage = view.findViewById(R.id.loginfb);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loginfbimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    SharedPreferences.Editor editor = userPrefs.edit();
                    editor.putBoolean("gofb", true);
                    editor.apply();
                    dialog.cancel();
                    Intent intent = new Intent(Create_Table.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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

    /**
     * On done, plays the rewarded ad if one has loaded and otherwise shows the no-ad dialog.
     */
    private void noCoinsDialogFacebook() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Create_Table.this);
            View view = getLayoutInflater().inflate(R.layout.nocoins_dialog, null);
            RelativeLayout doneLayout = view.findViewById(R.id.donelayout);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            doneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();

                    if (mRewardedVideoAd != null) {
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        } else {
                            showNoRewardVideoDialog();
                        }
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

    /**
     * Tells the player that no ad is available; done only closes the dialog.
     */
    private void showNoRewardVideoDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Create_Table.this);
            View view = getLayoutInflater().inflate(R.layout.noad_dialog, null);
            RelativeLayout doneLayout = view.findViewById(R.id.donelayout);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            doneLayout.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Credits the reward only when the player presses done, since the dialog cannot be dismissed
     * any other way. The sum goes to the cached fields, the Users document and preferences, and a
     * new ad is requested for next time. For example, 300 coins plus a reward of 200 gives 500,
     * which turns play back on at the 500 stake.
     */
    private void showRewardVideoCompletedDialog(final int rewardCoins) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Create_Table.this);
            View view = getLayoutInflater().inflate(R.layout.getrewarddialog, null);
            RelativeLayout doneLayout = view.findViewById(R.id.donelayout);
            TextView dummy = view.findViewById(R.id.dummy);
            dummy.setText("Here is your reward " + rewardCoins + " coins");
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            doneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicksound();
                    loadRewardedVideoAd();
                    coins = coins + rewardCoins;
                    totalEarning = totalEarning + rewardCoins;

                    // The Firestore update is not awaited, and the preference values are written
                    // whatever its outcome.
                    FirebaseFirestore.getInstance().collection("Users").document(userId).update("Coins", coins, "Total_Earning", totalEarning);

                    SharedPreferences.Editor editor = userPrefs.edit();
                    editor.putLong("coins", coins);
                    editor.putLong("Total_Earning", totalEarning);
                    editor.apply();
                    // Only turns play on; a stake that is still unaffordable leaves canPlay as it
                    // was.
                    if (coins >= betGold) {
                        canPlay = true;
                        playButton.setBackground(getResources().getDrawable(R.mipmap.playbg));
                    }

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
     * Builds a string of the given length from decimal digits chosen with SecureRandom; leading
     * zeros are kept, so a code can start with 0.
     */
    private String randomCode(int length) {
        SecureRandom random = new SecureRandom();
        String alphanum = "0123456789";
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(alphanum.charAt(random.nextInt(alphanum.length())));
        }
        return builder.toString();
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
    public void onRewardedVideoAdClosed() {

    }

    /**
     * Fires when the ad reports the reward as earned; the reward amount is handed to the claim
     * dialog.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        showRewardVideoCompletedDialog(rewardItem.getAmount());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Requests another ad straight away after a failed load; the error code is not checked.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        loadRewardedVideoAd();
    }

    /**
     * The ad unit id comes from the rewardvideo string resource.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getResources().getString(R.string.rewardvideo),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * The listener is detached before destroy so that no ad callback reaches this activity once it
     * is gone.
     */
    @Override
    public void onDestroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.setRewardedVideoAdListener(null);
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }
}
