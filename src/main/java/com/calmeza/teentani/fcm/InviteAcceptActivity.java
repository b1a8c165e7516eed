/*
 * Turns a tapped challenge into a joined game. The player's id and account timestamp come from the
 * userdata preferences, and the challenger's id, bet and turn come from the intent. Once the
 * challenger's Users document has been fetched, it derives the shared session id from both
 * timestamps, writes this player's session document, flags the challenger's document as connected
 * and starts PlayOnlineActivity with the challenger as opponent. The screen finishes when the
 * fetch completes, whatever its outcome.
 */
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
 * A tapped challenge: joins the challenger's session as BettingActivity set it up (same session
 * id, own session document), tells the waiting challenger (connect), then opens
 * PlayOnlineActivity's accepting path with the challenger as opponent.
 */
public class InviteAcceptActivity extends LocalizationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing preferences give an empty id and timestamp 0; with 0 the comparison below always
        // puts this player's id first.
        SharedPreferences preferences = getSharedPreferences("userdata", MODE_PRIVATE);
        final String userId = preferences.getString("id", "");
        final long timestamp = preferences.getLong("timestamp", 0);
        Intent intent = getIntent();
        final String senderId = intent.getStringExtra("senderid");
        // betcoins arrives as the decimal string the invite carried, and parseLong throws if it is
        // absent or not a number.
        final long betGold = Long.parseLong(intent.getStringExtra("betcoins"));
        // The challenger sends the opposite of its own turn, so this value is already this
        // player's turn and is passed on unchanged.
        final boolean userTurn = Boolean.parseBoolean(intent.getStringExtra("UserTurn"));
        final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // Everything below waits on the challenger's Users document, which supplies its timestamp
        // and the profile shown for the opponent.
        firestore.collection("Users").document(senderId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // A failed read or a deleted account skips joining entirely; finish()
                        // still runs, so the tap simply closes this screen.
                        if (task.isSuccessful() && task.getResult().exists()) {
                            DocumentSnapshot sender = task.getResult();
                            // the challenger's rule: the older account's id first
                            String pathId = timestamp > sender.getLong("Timestamp")
                                    ? senderId + "_" + userId : userId + "_" + senderId;
                            // Example: challenger me at timestamp 100 and this player bud at 200;
                            // 200 > 100 picks me_bud, the same id the challenger's side used, and
                            // it becomes the current session in Globals.
                            Globals.datachild = pathId;
                            // A fresh session document for this player, with every flag false and
                            // the three goat slots empty, the same shape as the challenger's own
                            // document.
                            Map<String, Object> map = new HashMap<>();
                            map.put("fRequest", "create");
                            map.put("back", false);
                            map.put("isChallenge", false);
                            map.put("connect", false);
                            map.put("block", false);
                            map.put("goat1", "");
                            map.put("goat2", "");
                            map.put("goat3", "");
                            firestore.collection("GameSessions").document(pathId)
                                    .collection(userId).document(userId).set(map);
                            // Unlike set, update fails when the challenger's document is missing;
                            // neither write is awaited before the game starts.
                            firestore.collection("GameSessions").document(pathId)
                                    .collection(senderId).document(senderId).update("connect", true);

                            // isnotify marks the accepting side; the remaining extras copy the
                            // challenger's profile fields from the fetched document.
                            Intent game = new Intent(InviteAcceptActivity.this, PlayOnlineActivity.class);
                            game.putExtra("isChallenge", true);
                            game.putExtra("isnotify", true);
                            game.putExtra("UserTurn", userTurn);
                            game.putExtra("betgold", betGold);
                            game.putExtra("oppositionId", senderId);
                            game.putExtra("oppotimestamp", sender.getLong("Timestamp"));
                            game.putExtra("imgUrl", sender.getString("ImageUrl"));
                            game.putExtra("player2", sender.getString("Name"));
                            game.putExtra("Level", sender.getLong("Level"));
                            game.putExtra("Signature", sender.getString("Signature"));
                            game.putExtra("Total_Earning", sender.getLong("Total_Earning"));
                            game.putExtra("Playerid", sender.getString("Playerid"));
                            game.putExtra("Games_Won", sender.getLong("Games_Won"));
                            game.putExtra("Win_Rate", sender.getString("Win_Rate"));
                            game.putExtra("Win_Streak", sender.getLong("Win_Streak"));
                            game.putExtra("coins", sender.getLong("Coins"));
                            game.putExtra("Country", sender.getString("Country"));
                            startActivity(game);
                        }
                        finish();
                    }
                });
    }
}
