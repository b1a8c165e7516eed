package com.calmeza.teentani.PlayerModules;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Extras.WinningActivity;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Models.BuddyModel;
import com.calmeza.teentani.Models.FriendItem;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import com.calmeza.teentani.Utils.RealmController;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game table where the local player and a bot or remote opposition each place beads on positions
 * p1 to p9. A position counts as taken when it appears in oppositionBeadslist or userBeadslist.
 */
public class Private_Table extends LocalizationActivity implements ChatContract.View {

    private FirebaseFirestore db;
    private ValueEventListener valueEventListener;
    private DatabaseReference databaseReference;
    private Timer exitTimer, arrowtimer;
    /**
     * Seconds left before the table closes after the connection drops. It is reset to 25 each time
     * the offline countdown starts.
     */
    private int oppseconds = 25;
    /**
     * Offsets set to 0 while offline and set back to these values on reconnect. Keep the two sets
     * of values in step.
     */
    private long xtoDeltaPositive = 220, xtoDeltaNegative = -220, ytoDeltaPositive = 200, ytoDeltaNegative = -220;
    private Boolean postaken6=false,postaken7=false,postaken8=false,postaken9 =false, isAutoPlay=false, isOppositionGoati=false;
    private Boolean istimeStampgreater=false, isWinningDialog=false, isWinner=false, isHybrid=false, waitingforDialog=false,
            isNetworkError=false, isBotPlaying=false,isConnectingDialog=false;

    private AlertDialog connectingDialog;
    AlertDialog alertDialog;
    private String playerOneName;
    private String playerTwoName;
    private String imageUrl;
    private String userid;
    private String oppositionId;
    private String imgUrlopp;
    private String oppsitionoldpos1="",oppsitionoldpos2="",oppsitionoldpos3="";

    private ImageView goti1,goti2,goti3,goti4,goti5,goti6,goti7,goti8,goti9;

    /**
     * Position names ("p1" to "p9") in the order they were placed. The list sizes control the win
     * check and which "goat" field is written.
     */
    private MyArrayList oppositionBeadslist, userBeadslist;
    private long betgold;


    /**
     * Places the bot's bead on p6. On the first or second bead the turn passes back to the local
     * player; the third bead goes to the opposition win check instead.
     */
    private void questionClicked6BotAi(){
        postaken6 =true;
        playGoatMoveSound();
        if (!isNetworkError) {
            goti6.setVisibility(View.VISIBLE);
        }
        // Added before the size is read below, so the size already counts this bead.
        oppositionBeadslist.add("p6");
        // The opposition gets goti2 when istimeStampgreater is set and goti otherwise.
        // setBotPlayingScreen uses the same mapping when it redraws.
        if (istimeStampgreater){
            goti6.setImageResource(R.mipmap.goti2);
        }else {
            goti6.setImageResource(R.mipmap.goti);
        }


        if (isHybrid) {
                try {
                    // The size after this bead picks the field: the third bead writes "goat3" =
                    // "p6".
                    int count = oppositionBeadslist.size();

                    // Mirrors the move into
                    // GameSessions/<Globals.datachild>/<oppositionId>/<oppositionId>. If this
                    // throws, the exception is only logged and the local board keeps the bead.
                    db.collection("GameSessions").document(Globals.datachild)
                            .collection(oppositionId).document(oppositionId).update("goat" + count, "p6");
                    if (oppositionBeadslist.size() == 1) {
                        oppsitionoldpos1 = "p6";
                    } else if (userBeadslist.size() == 2) {
                        oppsitionoldpos2 = "p6";
                    } else if (userBeadslist.size() == 3) {
                        oppsitionoldpos3 = "p6";
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
        }
        // The third opposition bead triggers the win check and does not start the player's timer.
        if (oppositionBeadslist.size() > 2) {
            checkOppositionWinningConditions();
        }else {
            myturnSound();
            isOppositionGoati = false;

            enableAllQuestionMarks();

            // Exactly one of auto-play or the turn timer starts for the player's turn.
            if (isAutoPlay) {
                startAutoPlay();
            } else {
                startTimer();
            }

        }
    }

    /**
     * Same as questionClicked6BotAi, but for position p7.
     */
    private void questionClicked7BotAi(){
        postaken7 =true;
        playGoatMoveSound();
        if (!isNetworkError) {
            goti7.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p7");
        if (istimeStampgreater){
            goti7.setImageResource(R.mipmap.goti2);
        }else {
            goti7.setImageResource(R.mipmap.goti);
        }


        if (isHybrid) {
                try {
                    int count = oppositionBeadslist.size();

                    db.collection("GameSessions").document(Globals.datachild)
                            .collection(oppositionId).document(oppositionId).update("goat" + count, "p7");
                    if (oppositionBeadslist.size() == 1) {
                        oppsitionoldpos1 = "p7";
                    } else if (userBeadslist.size() == 2) {
                        oppsitionoldpos2 = "p7";
                    } else if (userBeadslist.size() == 3) {
                        oppsitionoldpos3 = "p7";
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

        }
        if (oppositionBeadslist.size() > 2) {
            checkOppositionWinningConditions();
        }else {
            myturnSound();
            isOppositionGoati = false;

            enableAllQuestionMarks();

            if (isAutoPlay) {
                startAutoPlay();
            } else {
                startTimer();
            }

        }
    }

    /**
     * Same as questionClicked6BotAi, but for position p8.
     */
    private void questionClicked8BotAi(){
        postaken8 =true;
        playGoatMoveSound();
        if (!isNetworkError) {
            goti8.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p8");
        if (istimeStampgreater){
            goti8.setImageResource(R.mipmap.goti2);
        }else {
            goti8.setImageResource(R.mipmap.goti);
        }

        if (isHybrid) {
                try {
                    int count = oppositionBeadslist.size();

                    db.collection("GameSessions").document(Globals.datachild)
                            .collection(oppositionId).document(oppositionId).update("goat" + count, "p8");
                    if (oppositionBeadslist.size() == 1) {
                        oppsitionoldpos1 = "p8";
                    } else if (userBeadslist.size() == 2) {
                        oppsitionoldpos2 = "p8";
                    } else if (userBeadslist.size() == 3) {
                        oppsitionoldpos3 = "p8";
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

        }
        if (oppositionBeadslist.size() > 2) {
            checkOppositionWinningConditions();
        }else {
            myturnSound();
            isOppositionGoati = false;

            enableAllQuestionMarks();

            if (isAutoPlay) {
                startAutoPlay();
            } else {
                startTimer();
            }

        }
    }

    /**
     * Same as questionClicked6BotAi, but for position p9.
     */
    private void questionClicked9BotAi(){
        postaken9 =true;
        playGoatMoveSound();
        if (!isNetworkError) {
            goti9.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p9");
        if (istimeStampgreater){
            goti9.setImageResource(R.mipmap.goti2);
        }else {
            goti9.setImageResource(R.mipmap.goti);
        }

        if (isHybrid) {
                try {
                    int count = oppositionBeadslist.size();

                    db.collection("GameSessions").document(Globals.datachild)
                            .collection(oppositionId).document(oppositionId).update("goat" + count, "p9");
                    if (oppositionBeadslist.size() == 1) {
                        oppsitionoldpos1 = "p9";
                    } else if (userBeadslist.size() == 2) {
                        oppsitionoldpos2 = "p9";
                    } else if (userBeadslist.size() == 3) {
                        oppsitionoldpos3 = "p9";
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }


        }
        if (oppositionBeadslist.size() > 2) {
            checkOppositionWinningConditions();
        }else {
            myturnSound();
            isOppositionGoati = false;

            enableAllQuestionMarks();

            if (isAutoPlay) {
                startAutoPlay();
            } else {
                startTimer();
            }

        }
    }


    // Tracks the connection state; shows the connecting dialog while offline

    private void checkNetworkConnection(){

        // This user's presence flag in the Realtime Database. It is set true when connected and
        // false when not.
        final DatabaseReference userStatusRef = FirebaseDatabase.getInstance().getReference().child("Users").child(userid);

        // ".info/connected" is the Firebase client's own connection state. It fires on every
        // change between connected and disconnected.
        databaseReference = FirebaseDatabase.getInstance().getReference().child(".info/connected");

        // The listener is kept in a field so it can be detached from databaseReference later.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.getValue(Boolean.class)) {
                    userStatusRef.setValue(true);
                    // The reconnect recovery runs only if a drop was seen first and a bot game is
                    // in progress.
                    if (isNetworkError & isBotPlaying) {
                        Toast.makeText(Private_Table.this, "Connected", Toast.LENGTH_LONG).show();
                        xtoDeltaPositive = 220;
                        xtoDeltaNegative = -220;
                        ytoDeltaPositive = 200;
                        ytoDeltaNegative = -220;

                        showBannerad();

                        setBotPlayingScreen();

                        
                    }

                }else {
                    userStatusRef.setValue(false);

                    // Registers a server-side write so the flag also reads false if the connection
                    // is lost without a clean update.
                    userStatusRef.onDisconnect().setValue(false);
                    isNetworkError = true;
                    // The offsets are zeroed before initiazlizeAnimations() is called below.
                    xtoDeltaPositive = 0;
                    xtoDeltaNegative = 0;
                    ytoDeltaPositive = 0;
                    ytoDeltaNegative = 0;
                    // arrowtimer can be null if it was never started.
                    if (arrowtimer!=null){
                        arrowtimer.cancel();
                    }
                    disableAllQuestionMarks();
                    initiazlizeAnimations();
                    connectingDialogShow();

                    // Only a game that is not against the bot gets the exit countdown. A bot game
                    // waits for the reconnect and is then rebuilt by setBotPlayingScreen.
                    if (!isBotPlaying) {
                        oppseconds = 25;
                        exitTimer = new Timer();
                        // The first tick runs at once, so oppseconds goes 25 to 24 straight away
                        // and reaches 0 on the 25th tick, about 24 seconds later.
                        exitTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {

                                // Timer ticks run on a background thread. The counter and the UI
                                // are handled on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        oppseconds = oppseconds - 1;
                                        if (oppseconds == 0) {
                                            try {
                                                // Avoids closing dialogs and finishing an activity
                                                // that is already being torn down.
                                                if (!isFinishing() && !isDestroyed()) {
                                                    if (connectingDialog != null) {
                                                        connectingDialog.cancel();
                                                    }
                                                    disableAlarmsETC();
                                                    finish();
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                        }
                                    }
                                });

                            }
                        }, 0, 1000);
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Runs after reconnecting during a bot game. It either shows the result that was held back
     * while offline, or redraws the board from the two bead lists.
     */
    private void setBotPlayingScreen(){

        isNetworkError = false;
        if (connectingDialog!=null) {
            connectingDialog.cancel();
        }

        // Set when the game ended while the result could not be shown.
        if (waitingforDialog) {
            // isWinner chooses the local player (playerOneName, imageUrl) as the winner. Otherwise
            // the opposition is the winner.
            if (isWinner) {
                isWinningDialog = true;
                Intent i = new Intent(this, WinningActivity.class);
                i.putExtra("winnerName", playerOneName);
                i.putExtra("winnerImg", imageUrl);
                i.putExtra("loserName", playerTwoName);
                i.putExtra("loserImg", imgUrlopp);
                i.putExtra("betgold", betgold);
                startActivity(i);
            } else {
                isWinningDialog = true;
                Intent i = new Intent(this, WinningActivity.class);
                i.putExtra("winnerName", playerTwoName);
                i.putExtra("winnerImg", imgUrlopp);
                i.putExtra("loserName", playerOneName);
                i.putExtra("loserImg", imageUrl);
                i.putExtra("betgold", betgold);
                startActivity(i);

            }

        } else {
            // The board is cleared first so no stale bead stays visible, then redrawn from the
            // lists. User beads are drawn after opposition beads, so if a position is in both
            // lists it shows the user's image.
            initiazlizeAnimations();
            hideAllGoats();
            // Input stays off after the redraw. This method does not turn it back on.
            disableAllQuestionMarks();

//                        for Opposition beads
            if (oppositionBeadslist.contains("p1")){
                goti1.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti1.setImageResource(R.mipmap.goti2);
                }else {
                    goti1.setImageResource(R.mipmap.goti);
                }
            }

            if (oppositionBeadslist.contains("p2")){
                goti2.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti2.setImageResource(R.mipmap.goti2);
                }else {
                    goti2.setImageResource(R.mipmap.goti);
                }
            }

            if (oppositionBeadslist.contains("p3")){
                goti3.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti3.setImageResource(R.mipmap.goti2);
                }else {
                    goti3.setImageResource(R.mipmap.goti);
                }
            }

            if (oppositionBeadslist.contains("p4")){
                goti4.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti4.setImageResource(R.mipmap.goti2);
                }else {
                    goti4.setImageResource(R.mipmap.goti);
                }
            }

            if (oppositionBeadslist.contains("p5")){
                goti5.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti5.setImageResource(R.mipmap.goti2);
                }else {
                    goti5.setImageResource(R.mipmap.goti);
                }
            }

            if (oppositionBeadslist.contains("p6")){
               goti6.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti6.setImageResource(R.mipmap.goti2);
                }else {
                    goti6.setImageResource(R.mipmap.goti);
                }
            }


            if (oppositionBeadslist.contains("p7")){
               goti7.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti7.setImageResource(R.mipmap.goti2);
                }else {
                    goti7.setImageResource(R.mipmap.goti);
                }
            }


            if (oppositionBeadslist.contains("p8")){
                goti8.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti8.setImageResource(R.mipmap.goti2);
                }else {
                    goti8.setImageResource(R.mipmap.goti);
                }
            }


            if (oppositionBeadslist.contains("p9")){
                goti9.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti9.setImageResource(R.mipmap.goti2);
                }else {
                    goti9.setImageResource(R.mipmap.goti);
                }
            }




            //                    for user beads
            if (userBeadslist.contains("p1")){
                goti1.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti1.setImageResource(R.mipmap.goti);
                }else {
                    goti1.setImageResource(R.mipmap.goti2);
                }
            }

            if (userBeadslist.contains("p2")){
                goti2.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti2.setImageResource(R.mipmap.goti);
                }else {
                    goti2.setImageResource(R.mipmap.goti2);
                }
            }

            if (userBeadslist.contains("p3")){
                goti3.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti3.setImageResource(R.mipmap.goti);
                }else {
                    goti3.setImageResource(R.mipmap.goti2);
                }
            }

            if (userBeadslist.contains("p4")){
                goti4.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti4.setImageResource(R.mipmap.goti);
                }else {
                    goti4.setImageResource(R.mipmap.goti2);
                }
            }

            if (userBeadslist.contains("p5")){
                goti5.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti5.setImageResource(R.mipmap.goti);
                }else {
                    goti5.setImageResource(R.mipmap.goti2);
                }
            }

            if (userBeadslist.contains("p6")){
                goti6.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti6.setImageResource(R.mipmap.goti);
                }else {
                    goti6.setImageResource(R.mipmap.goti2);
                }
            }

            if (userBeadslist.contains("p7")){
                goti7.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti7.setImageResource(R.mipmap.goti);
                }else {
                    goti7.setImageResource(R.mipmap.goti2);
                }
            }

            if (userBeadslist.contains("p8")){
                goti8.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti8.setImageResource(R.mipmap.goti);
                }else {
                    goti8.setImageResource(R.mipmap.goti2);
                }
            }

            if (userBeadslist.contains("p9")){
                goti9.setVisibility(View.VISIBLE);
                if (istimeStampgreater){
                    goti9.setImageResource(R.mipmap.goti);
                }else {
                    goti9.setImageResource(R.mipmap.goti2);
                }
            }


        }
    }

    private void hideAllGoats(){
        goti1.setVisibility(View.GONE);
        goti2.setVisibility(View.GONE);
        goti3.setVisibility(View.GONE);
        goti4.setVisibility(View.GONE);
        goti5.setVisibility(View.GONE);
        goti6.setVisibility(View.GONE);
        goti7.setVisibility(View.GONE);
        goti8.setVisibility(View.GONE);
        goti9.setVisibility(View.GONE);
    }

    /**
     * Builds a new non-cancelable dialog on every drop. The field then points to the newest one.
     */
    private void connectingDialogShow(){
        // The flag is set before the try block, so it is true even if building or showing the
        // dialog fails.
        isConnectingDialog = true;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Private_Table.this);
            final View v = getLayoutInflater().inflate(R.layout.connectingdialog, null);
            builder.setView(v);
            connectingDialog = builder.create();
            connectingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back and outside taps cannot close it. Only cancel() in the reconnect or exit paths
            // removes it.
            connectingDialog.setCancelable(false);
            connectingDialog.show();

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    ArrayList<FriendItem> fbFriendItems;
    ArrayList<BuddyModel> buddyList;

    /**
     * Rebuilds both lists, then fills buddyList one Firestore lookup at a time.
     */
    private void getFbFriends(){
        buddyList = new ArrayList<>();
        fbFriendItems = new ArrayList<>();
        RealmResults<FriendItem> fbFriendsList = RealmController.with(this).getFbFriendsList();
        // The Realm results are copied into a plain list, and the chain below walks that copy.
        fbFriendItems.addAll(fbFriendsList);
        getFbFriendsRecursiveFuncion();
    }


    private int recursiveIndex3=0;
    /**
     * The next lookup starts from inside the previous callback, so requests run one at a time in
     * list order.
     */
    private void getFbFriendsRecursiveFuncion(){

        if (recursiveIndex3 < fbFriendItems.size()){
            String uid = fbFriendItems.get(recursiveIndex3).getUserId();
            String imgurl = fbFriendItems.get(recursiveIndex3).getPictureURL();
            // The index advances before the asynchronous call, so the next call in the chain reads
            // the following friend.
            recursiveIndex3 = recursiveIndex3+1;
            db.collection("Users").document(uid).get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful() && task.getResult().exists()){
                                try {
                                    BuddyModel buddyModel = new BuddyModel();
                                    buddyModel.Id = task.getResult().getString("Id");
                                    // The picture URL comes from the local friend record, not from
                                    // the Users document.
                                    buddyModel.ImageUrl = imgurl;
                                    buddyModel.FirebaseToken = task.getResult().getString("FirebaseToken");
                                    buddyModel.Name = task.getResult().getString("Name");
                                    buddyModel.Country = task.getResult().getString("Country");
                                    buddyModel.City = task.getResult().getString("City");
                                    buddyModel.Coins = task.getResult().getLong("Coins");
                                    buddyModel.Level = task.getResult().getLong("Level");
                                    buddyModel.Signature = task.getResult().getString("Signature");
                                    buddyModel.Total_Earning = task.getResult().getLong("Total_Earning");
                                    buddyModel.Playerid = task.getResult().getString("Playerid");
                                    buddyModel.League = task.getResult().getString("League");
                                    buddyModel.Games_Won = task.getResult().getLong("Games_Won");
                                    buddyModel.Win_Rate = task.getResult().getString("Win_Rate");
                                    buddyModel.Win_Streak = task.getResult().getLong("Win_Streak");
                                    buddyModel.DeviceType = task.getResult().getString("DeviceType");
                                    buddyModel.isPlaying = task.getResult().getBoolean("isPlaying");
                                    buddyModel.isOnline = task.getResult().getBoolean("OnlineStatus");
                                    buddyModel.Hide_Online = task.getResult().getBoolean("Hide_Online");
                                    buddyModel.notificationSent = false;

                                    // Friends who are online and not hiding their status go to the
                                    // front. Others are added at the end, so each group keeps
                                    // lookup order. If either field is missing, unboxing throws
                                    // and the catch block below handles it.
                                    if (task.getResult().getBoolean("OnlineStatus") & !task.getResult().getBoolean("Hide_Online")){
                                        buddyList.add(0,buddyModel);
                                    }else {
                                        buddyList.add(buddyModel);
                                    }


                                    getFbFriendsRecursiveFuncion();

                                }catch (Exception e){
                                    e.printStackTrace();
                                    getFbFriendsRecursiveFuncion();
                                }
                            }
                        }
                    });
        }
    }

    Task<QuerySnapshot> buddiesQueryTask;
    ArrayList<BuddyModel> gameBuddies;
    private int recursiveIndex2=0;

    /**
     * Loads this user's GameBuddies subcollection and passes the result on for processing one
     * document at a time.
     */
    private void getBuddies(){
        // The list is replaced with an empty one on every call.
        gameBuddies = new ArrayList<>();
        db.collection("Users").document(userid).collection("GameBuddies")
                .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                       // An empty or failed query leaves gameBuddies empty.
                       if (task.isSuccessful() && task.getResult().size()>0){
                           // Only a result with more documents than the current list restarts
                           // processing. The stored task and index 0 are what getBuddiesRecursive
                           // starts from.
                           if (task.getResult().size()>gameBuddies.size()) {
                               gameBuddies.clear();
                               buddiesQueryTask = task;
                               recursiveIndex2 = 0;
                               getBuddiesRecursive();
                           }
                       }
                    }
                });
    }
}
