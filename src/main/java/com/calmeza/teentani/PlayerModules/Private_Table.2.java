package com.calmeza.teentani.PlayerModules;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import java.util.HashMap;
import java.util.Map;

public class Private_Table extends LocalizationActivity implements ChatContract.View {
    AlertDialog alertDialog;
    private String randomCode;

    private Boolean isMatchFound = false, isFacebookUser = false, isFacebookopp = false, isUserTurn = false;

    private String userid, country2;
    private long coins, betgold, coins2;


    private FirebaseFirestore db;
    private SharedPreferences sharedPreferences;
    private ListenerRegistration datalistener2;
    private String playerTwoName;
    private String imgUrlopp;
    private long levelString2;
    private long gameswonString2;
    private String playeridString2;
    private String winrateString2;
    private long totalearningString2;
    private long winstreakString2;
    private String signatureString2;
    private String oppositionId;
    private Long userTimestamp, oppsitionTimetamp;
    private Boolean joiningTable;
    private AlertDialog waitingDialog;

    private void fromDeepLinkOperations() {

        db.collection("Private_Table").whereEqualTo("code", randomCode).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                if (task.isSuccessful()) {

                    if(task.getResult().size()>0){

                        for (QueryDocumentSnapshot document : task.getResult()) {

                            oppositionId = document.getString("userid");
                             isUserTurn=document.getBoolean("UserTurn");
                            long betBal=document.getLong("bet");

                            if(coins>=betBal){

                                db.collection("Private_Table").document(oppositionId).update("joiningId",userid);
                                db.collection("Users").document(oppositionId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                        if (task.isSuccessful()){

                                            Globals.devicetype = task.getResult().getString("DeviceType");
                                            Map<String, Object> requests = new HashMap<>();
                                            requests.put("fRequest", "create");
                                            requests.put("back", false);
                                            requests.put("isChallenge", false);
                                            requests.put("connect", false);
                                            requests.put("block", false);
                                            requests.put("goat1", "");
                                            requests.put("goat2", "");
                                            requests.put("goat3", "");

                                            // the session id starts with the id of the older account
                                            if (task.getResult().getLong("Timestamp") > userTimestamp) {
                                                Globals.datachild = userid + "_" + task.getResult().getString("Id");
                                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).set(requests);
                                            } else {
                                                Globals.datachild = task.getResult().getString("Id") + "_" + userid;
                                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).set(requests);
                                            }

                                            Map<String, Object> requests2 = new HashMap<>();
                                            requests2.put("parentid", Globals.datachild);
                                            requests2.put("expire", false);
                                            requests2.put(userid, true);
                                            requests2.put(task.getResult().getString("Id"), true);
                                            FirebaseFirestore.getInstance().collection("GameSessions").document(Globals.datachild).set(requests2);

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

                                            coins = coins - betgold;
                                            FirebaseFirestore.getInstance().collection("Users").document(userid).update("Coins",coins);

                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            editor.putLong("coins", coins);
                                            editor.apply();
                                            matchFoundSound();
                                            if (Private_Table.this.isFinishing() || Private_Table.this.isDestroyed()) {

                                            } else {
                                                init();
                                            }
                                        }
                                    }
                                });

                            }else {
                                codeExpireDialog(getResources().getString(R.string.coinsnotmatch));
                            }
                        }

                    }else {
                        codeExpireDialog(getResources().getString(R.string.gamenotfound));
                    }
                }
            }
        });

    }

    private void fromAppOperations() {
        if (isFacebookUser & !joiningTable) {
            getBuddies();
            getFbFriends();
        }

        if (!joiningTable) {
            waitingforBuddyDialog();
            datalistener2 = db.collection("Private_Table").document(userid).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error) {

                    if (error != null) {
                        return;
                    }

                    if (value.exists()) {
                        if(!value.getString("joiningId").equalsIgnoreCase("create")){
                            if (!isMatchFound) {
                                if (datalistener2 != null) {
                                    datalistener2.remove();
                                }
                                isMatchFound = true;
                                oppositionId = value.getString("joiningId");
                                db.collection("Private_Table").document(userid).delete();
                                findMatch();

                            }
                        }
                    }


                }
            });
        } else {
            coins = coins - betgold;
            FirebaseFirestore.getInstance().collection("Users").document(userid).update("Coins",coins);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("coins", coins);
            editor.apply();
            if (Private_Table.this.isFinishing() || Private_Table.this.isDestroyed()) {

            } else {
                init();
            }
        }

    }

    private void findMatch() {
        db.collection("Users").document(oppositionId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful() && task.getResult().exists()) {
                    Map<String, Object> requests = new HashMap<>();
                    requests.put("fRequest", "create");
                    requests.put("back", false);
                    requests.put("isChallenge",false);
                    requests.put("connect",false);
                    requests.put("block",false);
                    requests.put("goat1", "");
                    requests.put("goat2", "");
                    requests.put("goat3", "");

                    // the session id starts with the id of the older account
                    if (task.getResult().getLong("Timestamp") > userTimestamp) {
                        Globals.datachild = userid + "_" + task.getResult().getString("Id");
                        db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).set(requests);
                    } else {
                        Globals.datachild = task.getResult().getString("Id") + "_" + userid;
                        db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).set(requests);
                    }

                    Map<String, Object> requests2 = new HashMap<>();
                    requests2.put("parentid",Globals.datachild);
                    requests2.put("expire",false);
                    requests2.put(userid,true);
                    requests2.put(task.getResult().getString("Id"),true);
                    FirebaseFirestore.getInstance().collection("GameSessions").document(Globals.datachild).set(requests2);

                    if (Private_Table.this.isFinishing() || Private_Table.this.isDestroyed()) {

                    } else {
                        if (waitingDialog != null) {
                            waitingDialog.cancel();
                        }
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

                    coins = coins - betgold;
                    FirebaseFirestore.getInstance().collection("Users").document(userid).update("Coins",coins);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putLong("coins", coins);
                    editor.apply();
                    matchFoundSound();

                    if (Private_Table.this.isFinishing() || Private_Table.this.isDestroyed()) {

                    } else {
                        init();
                    }

                }
            }
        });

    }


    private void waitingforBuddyDialog() {
        try {
            AlertDialog.Builder builder = null;
            builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.tablecodedialog, null);
            RelativeLayout sharelayout = view.findViewById(R.id.sharelayout);
            RelativeLayout invitefb = view.findViewById(R.id.invitefb);
            ImageView croosimage = view.findViewById(R.id.crossimage);
            TextView codeText = view.findViewById(R.id.codeText);

            sharelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickSound();
                    try {

                        FirebaseDynamicLinks.getInstance().createDynamicLink()
                                .setLink(Uri.parse("https://www.cardgame.example/" + randomCode))
                                .setDomainUriPrefix("https://links.cardgame.example")
                                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.cardgame").build())
                                .buildShortDynamicLink()
                                .addOnCompleteListener(Private_Table.this, new OnCompleteListener<ShortDynamicLink>() {
                                    @Override
                                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                        if (task.isSuccessful()) {
                                            // Short link created
                                            Uri shortLink = task.getResult().getShortLink();
                                            Uri flowchartLink = task.getResult().getPreviewLink();
                                            shareLink(shortLink);
                                        }
                                    }


                                });


                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(Private_Table.this, "Error: " + e.toString(), Toast.LENGTH_LONG).show();
                    }
                }
            });

            invitefb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickSound();
                    showfriendsDialog();
                }
            });

            codeText.setText(String.valueOf(randomCode));

            builder.setView(view);
            waitingDialog = builder.create();
            waitingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            croosimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    db.collection("Private_Table").document(userid).delete();
                    clickSound();
                    waitingDialog.cancel();
                    finish();
                }
            });

            //show dialog
            waitingDialog.setCancelable(false);
            waitingDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareLink(Uri shortLInk) {
        Intent sendIntent = new Intent();
        String msg = "Join me in a friendly match using my PRIVATE TABLE code " + randomCode + ", TeenTani is realy fun." + "Lets play together." + '\n' + shortLInk;
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

}
