package com.calmeza.teentani.fcm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.PlayerModules.PlayOnlineActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Accepting a challenge (a tap on its notification): the invited player joins the session the
 * challenger's BettingActivity set up, tells the waiting challenger (connect) and opens the game
 * on PlayOnlineActivity's invited side (isnotify).
 */
public class AcceptChallengeActivity extends LocalizationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final String senderId = intent.getStringExtra("senderid");
        SharedPreferences preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        final String userId = preferences.getString("id", "");
        final long timestamp = preferences.getLong("timestamp", 0);
        final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        firestore.collection("Users").document(senderId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful() && task.getResult().exists()) {
                            DocumentSnapshot sender = task.getResult();
                            // The challenger's session id: the older account's id first, the rule
                            // BettingActivity made it with
                            if (timestamp > sender.getLong("Timestamp"))
                                Globals.datachild = senderId + "_" + userId;
                            else
                                Globals.datachild = userId + "_" + senderId;

                            Map<String, Object> map = new HashMap<>();
                            map.put("fRequest", "create");
                            map.put("back", false);
                            map.put("isChallenge", false);
                            map.put("connect", false);
                            map.put("block", false);
                            map.put("goat1", "");
                            map.put("goat2", "");
                            map.put("goat3", "");
                            firestore.collection("GameSessions")
                                    .document(Globals.datachild)
                                    .collection(userId)
                                    .document(userId)
                                    .set(map);
                            firestore.collection("GameSessions")
                                    .document(Globals.datachild)
                                    .collection(senderId)
                                    .document(senderId)
                                    .update("connect", true);

                            Intent roominti = new Intent(AcceptChallengeActivity.this, PlayOnlineActivity.class);
                            roominti.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            roominti.putExtra("isChallenge", true);
                            roominti.putExtra("isnotify", true);
                            roominti.putExtra("UserTurn", intent.getBooleanExtra("UserTurn", true));
                            roominti.putExtra("betgold", intent.getLongExtra("betcoins", 0));
                            roominti.putExtra("oppositionId", senderId);
                            roominti.putExtra("oppotimestamp", sender.getLong("Timestamp"));
                            roominti.putExtra("imgUrl", sender.getString("ImageUrl"));
                            roominti.putExtra("player2", sender.getString("Name"));
                            roominti.putExtra("Level", sender.getLong("Level"));
                            roominti.putExtra("Signature", sender.getString("Signature"));
                            roominti.putExtra("Total_Earning", sender.getLong("Total_Earning"));
                            roominti.putExtra("Playerid", sender.getString("Playerid"));
                            roominti.putExtra("Games_Won", sender.getLong("Games_Won"));
                            roominti.putExtra("Win_Rate", sender.getString("Win_Rate"));
                            roominti.putExtra("Win_Streak", sender.getLong("Win_Streak"));
                            roominti.putExtra("Country", sender.getString("Country"));
                            roominti.putExtra("coins", sender.getLong("Coins"));
                            startActivity(roominti);
                        }
                        finish();
                    }
                });
    }
}
