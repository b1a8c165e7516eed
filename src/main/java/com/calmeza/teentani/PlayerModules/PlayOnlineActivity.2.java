package com.calmeza.teentani.PlayerModules;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/*
 * Online matchmaking: searching for an opponent, creating a game session with
 * the found player, falling back to a bot opponent, and showing the waiting
 * dialog.
 */
public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {

    private AVLoadingIndicatorView avi;
    private FirebaseFirestore db;
    private SharedPreferences sharedPreferences;
    private Timer matchTimer;
    private AlertDialog waitingDialog, connectingDialog;
    private ListenerRegistration datalistener;
    private Task<QuerySnapshot> recursiveTask;

    private String oppositionId, imgUrlopp, userid, playerTwoName, dataid, signatureString2, playeridString2, winrateString2, country2, genderString;
    private Long userTimestamp, oppsitionTimetamp;
    private Boolean isMatchFound = false, isBotPlaying = false, isFacebookopp = false, isConnectingDialog = false;
    private int index = 0;
    private long levelString2, totalearningString2
            , gameswonString2, coins, coins2, betgold, winstreakString2;

    private void RecursiveFunction() {

        DocumentSnapshot doc = recursiveTask.getResult().getDocuments().get(index);
        index++;
        dataid = doc.getId();
        if (!dataid.equalsIgnoreCase(userid)) {
            db.collection("Players")
                    .document(dataid)
                    .update("match", userid);
            db.collection("Users")
                    .document(dataid)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();
                                if (document.exists()) {
                                    isMatchFound = true;
                                    index = 0;
                                    db.collection("Players").document(task.getResult().getString("Id")).delete();

                                    Map<String, Object> gamesession = new HashMap<>();
                                    gamesession.put("fRequest", "create");
                                    gamesession.put("connect", false);
                                    gamesession.put("back", false);
                                    gamesession.put("block", false);
                                    gamesession.put("isChallenge", false);
                                    gamesession.put("goat1", "");
                                    gamesession.put("goat2", "");
                                    gamesession.put("goat3", "");

                                    if (task.getResult().getLong("Timestamp") > userTimestamp) {
                                        String generatedsession = userid + "_" + task.getResult().getString("Id");
                                        db.collection("GameSessions")
                                                .document(generatedsession)
                                                .collection(userid)
                                                .document(userid)
                                                .set(gamesession);
                                        Globals.datachild = generatedsession;
                                    } else {
                                        Globals.datachild = task.getResult().getString("Id") + "_" + userid;
                                        db.collection("GameSessions")
                                                .document(Globals.datachild)
                                                .collection(userid)
                                                .document(userid)
                                                .set(gamesession);
                                    }

                                    Globals.devicetype = task.getResult().getString("DeviceType");
                                    Globals.senderfirebaseid = userid;

                                    oppositionId = task.getResult().getString("Id");
                                    imgUrlopp = task.getResult().getString("ImageUrl");
                                    oppsitionTimetamp = task.getResult().getLong("Timestamp");
                                    playerTwoName = task.getResult().getString("Name");
                                    levelString2 = task.getResult().getLong("Level");
                                    signatureString2 = task.getResult().getString("Signature");
                                    totalearningString2 = task.getResult().getLong("Total_Earning");
                                    playeridString2 = task.getResult().getString("Playerid");
                                    gameswonString2 = task.getResult().getLong("Games_Won");
                                    winrateString2 = task.getResult().getString("Win_Rate");
                                    winstreakString2 = task.getResult().getLong("Win_Streak");
                                    coins2 = task.getResult().getLong("Coins");
                                    isFacebookopp = task.getResult().getBoolean("isFacebook");
                                    country2 = task.getResult().getString("Country");

                                    Map<String, Object> refkey = new HashMap<>();
                                    refkey.put("parentid", Globals.datachild);
                                    refkey.put("expire", false);
                                    refkey.put(userid, true);
                                    refkey.put(oppositionId, true);
                                    FirebaseFirestore.getInstance().collection("GameSessions")
                                            .document(Globals.datachild)
                                            .set(refkey);

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (datalistener != null) {
                                                    datalistener.remove();
                                                }

                                                avi.smoothToHide();
                                                if (!isFinishing() && !isDestroyed() && connectingDialog != null) {
                                                    connectingDialog.cancel();
                                                    isConnectingDialog = false;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                    coins -= betgold;
                                    FirebaseFirestore.getInstance().collection("Users")
                                            .document(userid)
                                            .update("Coins", coins);
                                    SharedPreferences.Editor spEditor = sharedPreferences.edit();
                                    spEditor.putLong("coins", coins);
                                    spEditor.apply();

                                    matchFoundSound();

                                    if (!isFinishing() && !isDestroyed()) {
                                        init();
                                    }
                                }
                            }
                        }
                    });
        } else {
            if (index == recursiveTask.getResult().size()) {
                //Action for create a player
                index = 0;
                notfoundAction();
            } else {
                RecursiveFunction();
            }
        }
    }

    private void notfoundAction() {
        Map<String, Object> player = new HashMap<>();
        player.put("id", userid);
        player.put("match", "create");
        player.put("wait", true);
        player.put("bet", betgold);
        db.collection("Players")
                .document(userid)
                .set(player);

        datalistener = db.collection("Players")
                .document(userid)
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                        if (e != null) {
                            return;
                        }

                        if (snapshot.exists() && !snapshot.getString("match").equalsIgnoreCase("create")) {
                            dataid = snapshot.getString("match");
                            if (!dataid.equalsIgnoreCase(userid)) {
                                db.collection("Users")
                                        .document(dataid)
                                        .get()
                                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                            @Override
                                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                if (task.isSuccessful()) {
                                                    DocumentSnapshot document = task.getResult();
                                                    if (document.exists() && !isMatchFound) {
                                                        isMatchFound = true;
                                                        index = 0;

                                                        db.collection("Players").document(task.getResult().getString("Id")).delete();

                                                        Map<String, Object> gamesession = new HashMap<>();
                                                        gamesession.put("fRequest", "create");
                                                        gamesession.put("connect", false);
                                                        gamesession.put("back", false);
                                                        gamesession.put("block", false);
                                                        gamesession.put("isChallenge", false);
                                                        gamesession.put("goat1", "");
                                                        gamesession.put("goat2", "");
                                                        gamesession.put("goat3", "");
                                                        if (task.getResult().getLong("Timestamp") > userTimestamp) {
                                                            String generatedsession = userid + "_" + task.getResult().getString("Id");
                                                            db.collection("GameSessions")
                                                                    .document(generatedsession)
                                                                    .collection(userid)
                                                                    .document(userid)
                                                                    .set(gamesession);
                                                            Globals.datachild = generatedsession;
                                                        } else {
                                                            Globals.datachild = task.getResult().getString("Id") + "_" + userid;
                                                            db.collection("GameSessions")
                                                                    .document(Globals.datachild)
                                                                    .collection(userid)
                                                                    .document(userid)
                                                                    .set(gamesession);
                                                        }

                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    if (datalistener != null) {
                                                                        datalistener.remove();
                                                                    }

                                                                    avi.smoothToHide();
                                                                    if (!isFinishing() && !isDestroyed() && connectingDialog != null) {
                                                                        connectingDialog.cancel();
                                                                        isConnectingDialog = false;
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });

                                                        Globals.devicetype = task.getResult().getString("DeviceType");
                                                        Globals.senderfirebaseid = userid;

                                                        oppositionId = task.getResult().getString("Id");
                                                        imgUrlopp = task.getResult().getString("ImageUrl");
                                                        oppsitionTimetamp = task.getResult().getLong("Timestamp");
                                                        playerTwoName = task.getResult().getString("Name");
                                                        levelString2 = task.getResult().getLong("Level");
                                                        signatureString2 = task.getResult().getString("Signature");
                                                        totalearningString2 = task.getResult().getLong("Total_Earning");
                                                        playeridString2 = task.getResult().getString("Playerid");
                                                        gameswonString2 = task.getResult().getLong("Games_Won");
                                                        winrateString2 = task.getResult().getString("Win_Rate");
                                                        isFacebookopp = task.getResult().getBoolean("isFacebook");
                                                        winstreakString2 = task.getResult().getLong("Win_Streak");
                                                        coins2 = task.getResult().getLong("Coins");
                                                        country2 = task.getResult().getString("Country");

                                                        coins -= betgold;
                                                        FirebaseFirestore.getInstance().collection("Users")
                                                                .document(userid)
                                                                .update("Coins", coins);
                                                        SharedPreferences.Editor spEditor = sharedPreferences.edit();
                                                        spEditor.putLong("coins", coins);
                                                        spEditor.apply();

                                                        matchFoundSound();

                                                        if (!isFinishing() && !isDestroyed()) {
                                                            init();
                                                        }
                                                    }
                                                }
                                            }
                                        });
                            }
                        }
                    }
                });


        matchTimer = new Timer();
        matchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // No opponent joined in time: play against a bot
                if (!isMatchFound) {
                    db.collection("Players").document(userid).delete();
                    isMatchFound = true;
                    isBotPlaying = true;
                    if (datalistener != null) {
                        datalistener.remove();
                    }
                    int botid = 1 + new Random().nextInt(49);
                    if (botid % 2 == 0) {
                        genderString = "Females";
                    } else {
                        genderString = "Males";
                    }
                    FirebaseFirestore.getInstance()
                            .collection("ChatbotUsers")
                            .document(genderString)
                            .collection(genderString)
                            .get()
                            .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                    if (task.isSuccessful()) {
                                        int k = task.getResult().size() + 1;
                                        int value = new Random().nextInt(k);
                                        String id = String.valueOf(value);

                                        if (id.equalsIgnoreCase("0")) {
                                            id = "1";
                                        }
                                        final String botDocId = id;
                                        FirebaseFirestore.getInstance()
                                                .collection("ChatbotUsers")
                                                .document(genderString)
                                                .collection(genderString)
                                                .document(id)
                                                .get()
                                                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                        if (task.isSuccessful()) {
                                                            if (task.getResult().exists()) {
                                                                try {
                                                                    Globals.senderfirebaseid = userid;

                                                                    oppositionId = task.getResult().getString("Id");
                                                                    imgUrlopp = task.getResult().getString("ImageUrl");
                                                                    oppsitionTimetamp = task.getResult().getLong("Timestamp");
                                                                    playerTwoName = task.getResult().getString("Name");
                                                                    levelString2 = task.getResult().getLong("Level");
                                                                    signatureString2 = task.getResult().getString("Signature");
                                                                    totalearningString2 = task.getResult().getLong("Total_Earning");
                                                                    playeridString2 = task.getResult().getString("Playerid");
                                                                    gameswonString2 = task.getResult().getLong("Games_Won");
                                                                    winrateString2 = task.getResult().getString("Win_Rate");
                                                                    winstreakString2 = task.getResult().getLong("Win_Streak");
                                                                    coins2 = task.getResult().getLong("Coins");
                                                                    country2 = task.getResult().getString("Country");
                                                                    isFacebookopp = true;

                                                                    coins -= betgold;
                                                                    FirebaseFirestore.getInstance().collection("Users")
                                                                            .document(userid)
                                                                            .update("Coins", coins);
                                                                    SharedPreferences.Editor spEditor = sharedPreferences.edit();
                                                                    spEditor.putLong("coins", coins);
                                                                    spEditor.apply();

                                                                    runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            avi.smoothToHide();
                                                                            if (!isFinishing() && !isDestroyed() && connectingDialog != null) {
                                                                                connectingDialog.cancel();
                                                                                isConnectingDialog = false;
                                                                            }
                                                                        }
                                                                    });

                                                                    matchFoundSound();

                                                                    if (!isFinishing() && !isDestroyed()) {
                                                                        init();
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                            } else {
                                                                Toast.makeText(PlayOnlineActivity.this, "Document not exist " + botDocId, Toast.LENGTH_LONG).show();
                                                            }
                                                        }
                                                    }
                                                });
                                    }
                                }
                            });
                }
            }
        }, 5000);
    }


    private void waitingforBuddyDialog() {
        try {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(PlayOnlineActivity.this);
            View mView = PlayOnlineActivity.this.getLayoutInflater().inflate(R.layout.waitingforbuddy, null);

            RelativeLayout cancel = mView.findViewById(R.id.cancel);
            ImageView profile = mView.findViewById(R.id.profile);
            TextView waitingString = mView.findViewById(R.id.waitingText);

            if (imgUrlopp.startsWith("av")) {
                loadImageDrawable(imgUrlopp, profile);
            } else {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.userpicdefault);

                Glide.with(PlayOnlineActivity.this)
                        .load(imgUrlopp)
                        .apply(requestOptions)
                        .into(profile);
            }

            waitingString.setText(getResources().getString(R.string.waitingString) + " " + playerTwoName + "!");

            mBuilder.setView(mView);
            waitingDialog = mBuilder.create();
            waitingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    db.collection("GameSessions")
                            .document(Globals.datachild)
                            .collection(userid)
                            .document(userid).delete();
                    clickSound();
                    waitingDialog.cancel();
                    finish();
                }
            });

            waitingDialog.setCancelable(false);
            waitingDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
