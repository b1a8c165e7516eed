package com.calmeza.teentani.PlayerModules;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Extras.WinningActivity;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game screen for an online match. It also covers a bot opponent and a hybrid mode that mirrors
 * the bot's moves to Firestore. Board cells p1 to p9 are drawn by goti1 to goti9, and each side's
 * placed cells are kept in its own list.
 */
public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {
    /**
     * Seconds left before the game is abandoned after losing the connection against a real
     * opponent.
     */
    private int oppseconds=25;
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9;

    private MyArrayList oppositionBeadslist;
    private MyArrayList userBeadslist;

    private FirebaseFirestore db;

    /**
     * Move distances for the board animations. Set to 0 while offline and restored on reconnect.
     */
    private long xtoDeltaPositive= 220;
    private long xtoDeltaNegative= -220;
    private long ytoDeltaPositive= 200;
    private long ytoDeltaNegative= -220;
    private Boolean postaken4 = false;
    private Boolean postaken5 = false;
    private Boolean postaken6 = false;
    private Boolean postaken7 = false;
    private Boolean postaken8 = false;
    private Boolean postaken9 = false;
    private Boolean isAutoPlay= false;
    private Boolean isOppositionGoati= false;



    private String imageUrl,imgUrlopp;
    private String playerOneName;
    private String playerTwoName;
    private Boolean istimeStampgreater= false;
    private String userid,oppositionId;
    private Boolean isWinningDialog= false;
    private Boolean isWinner=false;
    private Boolean isBotPlaying=false;
    private Boolean isHybrid=false;
    private long betgold;
    private Boolean waitingforDialog= false;

    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    private Boolean isNetworkError= false;

    private AlertDialog connectingDialog;

    private Boolean isConnectingDialog= false;

    private Timer exitTimer;
    private Timer arrowtimer;
    
    /**
     * The opposition's first placed cell, recorded in hybrid mode. Empty string until set.
     */
    private String oppsitionoldpos1="";
    private String oppsitionoldpos2="";
    private String oppsitionoldpos3="";

    /**
     * Bot places a goat on cell p4. The cell is added to the opposition list even when offline, so
     * setBotPlayingScreen can redraw it after reconnecting.
     */
    private void questionClicked4BotAi() {
        // Marks p4 as occupied.
        postaken4 = true;
        playGoatMoveSound();

        if (!isNetworkError){
            goti4.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p4");
        // Opposition pieces use goti2 when istimeStampgreater is true, and user pieces use the
        // other image, so the two sides never share a look.
        if (istimeStampgreater) {
            goti4.setImageResource(R.mipmap.goti2);
        }
        else {
            goti4.setImageResource(R.mipmap.goti);
        }
        // In hybrid mode the move is written to field "goat<count>" of the opponent's session
        // document. For example, the bot's third goat on p4 writes goat3 = "p4".
        if (isHybrid){
            try {
                int size = oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).
                        collection(oppositionId).document(oppositionId).update("goat" + size, "p4");
                if (oppositionBeadslist.size() == 1) {
                    oppsitionoldpos1 = "p4";
                }
                else if (userBeadslist.size() == 2) {
                    oppsitionoldpos2 = "p4";
                }
                else if (userBeadslist.size() == 3) {
                    oppsitionoldpos3 = "p4";
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        // A win is only possible once three goats are down, so the check is skipped for the first
        // two.
        if (oppositionBeadslist.size()>2) {
          checkOppositionWinningConditions();
        }
        else {
            myturnSound();
            // Hands the turn back to the user. It uses auto play when that is on, otherwise the
            // turn timer.
            isOppositionGoati= false;
            enableAllQuestionMarks();
            if (isAutoPlay) {
                startAutoPlay();
            }
            else {
                startTimer();
            }
        }
    }

    /**
     * Same as questionClicked4BotAi, for cell p5.
     */
    private void questionClicked5BotAi() {
        postaken5 = true;
        playGoatMoveSound();

        if (!isNetworkError){
            goti5.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p5");
        if (istimeStampgreater) {
            goti5.setImageResource(R.mipmap.goti2);
        }
        else {
            goti5.setImageResource(R.mipmap.goti);
        }
        if (isHybrid){
            try {
                int size = oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).
                        collection(oppositionId).document(oppositionId).update("goat" + size, "p5");
                if (oppositionBeadslist.size() == 1) {
                    oppsitionoldpos1 = "p5";
                }
                else if (userBeadslist.size() == 2) {
                    oppsitionoldpos2 = "p5";
                }
                else if (userBeadslist.size() == 3) {
                    oppsitionoldpos3 = "p5";
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        if (oppositionBeadslist.size()>2) {
            checkOppositionWinningConditions();
        } else {
            myturnSound();
            isOppositionGoati= false;
            enableAllQuestionMarks();
            if (isAutoPlay) {
                startAutoPlay();
            }
            else {
                startTimer();
            }
        }
    }

    /**
     * Same as questionClicked4BotAi, for cell p6.
     */
    private void questionClicked6BotAi() {
        postaken6 = true;
        playGoatMoveSound();

        if (!isNetworkError) {
            goti6.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p6");
        if (istimeStampgreater) {
            goti6.setImageResource(R.mipmap.goti2);
        }
        else {
            goti6.setImageResource(R.mipmap.goti);
        }
        if (isHybrid){
            try {
                int size = oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).
                        collection(oppositionId).document(oppositionId).update("goat" + size, "p6");
                if (oppositionBeadslist.size() == 1) {
                    oppsitionoldpos1 = "p6";
                }
                else if (userBeadslist.size() == 2) {
                    oppsitionoldpos2 = "p6";
                }
                else if (userBeadslist.size() == 3) {
                    oppsitionoldpos3 = "p6";
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        if (oppositionBeadslist.size()>2) {
            checkOppositionWinningConditions();
        }
        else {
            myturnSound();
            isOppositionGoati= false;
            enableAllQuestionMarks();
            if (isAutoPlay) {
                startAutoPlay();
            } else {
                startTimer();
            }
        }
    }

    /**
     * Same as questionClicked4BotAi, for cell p7.
     */
    private void questionClicked7BotAi() {
        postaken7 = true;
        playGoatMoveSound();

        if (!isNetworkError) {
            goti7.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p7");
        if (istimeStampgreater) {
            goti7.setImageResource(R.mipmap.goti2);
        }
        else {
            goti7.setImageResource(R.mipmap.goti);
        }

        if (isHybrid) {
            try {
                int size = oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).
                        collection(oppositionId).document(oppositionId).update("goat" + size, "p7");
                if (oppositionBeadslist.size() == 1) {
                    oppsitionoldpos1 = "p7";
                }
                else if (userBeadslist.size() == 2) {
                    oppsitionoldpos2 = "p7";
                }
                else if (userBeadslist.size() == 3) {
                    oppsitionoldpos3 = "p7";
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        if (oppositionBeadslist.size()>2) {
            checkOppositionWinningConditions();
        }
        else {
            myturnSound();
            isOppositionGoati= false;
            enableAllQuestionMarks();
            if(isAutoPlay)
                startAutoPlay();
            else
                startTimer();
        }
    }

    /**
     * Same as questionClicked4BotAi, for cell p8.
     */
    private void questionClicked8BotAi() {
        postaken8 = true;
        playGoatMoveSound();

        if (!isNetworkError){
            goti8.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p8");
        if (istimeStampgreater) {
            goti8.setImageResource(R.mipmap.goti2);
        }
        else {
            goti8.setImageResource(R.mipmap.goti);
        }
        if (isHybrid){
            try {
                int size = oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).
                        collection(oppositionId).document(oppositionId).update("goat" + size, "p8");
                if (oppositionBeadslist.size() == 1) {
                    oppsitionoldpos1 = "p8";
                }
                else if (userBeadslist.size() == 2) {
                    oppsitionoldpos2 = "p8";
                }
                else if (userBeadslist.size() == 3) {
                    oppsitionoldpos3 = "p8";
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        if (oppositionBeadslist.size()>2) {
            checkOppositionWinningConditions();
        }
        else {
            myturnSound();
            isOppositionGoati= false;
            enableAllQuestionMarks();
            if(isAutoPlay)
                startAutoPlay();
            else
                startTimer();
        }
    }

    /**
     * Same as questionClicked4BotAi, for cell p9.
     */
    private void questionClicked9BotAi() {
        postaken9 = true;
        playGoatMoveSound();

        if (!isNetworkError){
            goti9.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p9");
        if (istimeStampgreater) {
            goti9.setImageResource(R.mipmap.goti2);
        }
        else {
            goti9.setImageResource(R.mipmap.goti);
        }
        if (isHybrid){
            try {
                int size = oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).
                        collection(oppositionId).document(oppositionId).update("goat" + size, "p9");
                if (oppositionBeadslist.size() == 1) {
                    oppsitionoldpos1 = "p9";
                }
                else if (userBeadslist.size() == 2) {
                    oppsitionoldpos2 = "p9";
                }
                else if (userBeadslist.size() == 3) {
                    oppsitionoldpos3 = "p9";
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        if (oppositionBeadslist.size()>2) {
            checkOppositionWinningConditions();
        }
        else {
            myturnSound();
            isOppositionGoati= false;
            enableAllQuestionMarks();
            if(isAutoPlay)
                startAutoPlay();
            else
                startTimer();
        }
    }

    private void checkNetworkConnection() {
        final DatabaseReference userReference = FirebaseDatabase.getInstance().getReference().child("Users").child(userid);
        // Set up a listener for connectivity change
        databaseReference = FirebaseDatabase.getInstance().getReference().child(".info/connected");
        // ".info/connected" is the Realtime Database path that reports this client's own
        // connection state. The listener fires once with the current state and again on every
        // change.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                boolean connected = dataSnapshot.getValue(Boolean.class);
                if (connected) {
                    // Connected to the network
                    userReference.setValue(true);
                    // Only bot games rebuild the board and clear the network-error state here.
                    if (isNetworkError & isBotPlaying) {
                        Toast.makeText(PlayOnlineActivity.this, "Connected", Toast.LENGTH_LONG).show();
                        // These restore the same values the fields start with, undoing the zeroing
                        // done when the connection was lost.
                        xtoDeltaPositive = 220;
                        xtoDeltaNegative = -220;
                        ytoDeltaPositive = 200;
                        ytoDeltaNegative = -220;

                        showBannerad();

                        setBotPlayingScreen();
                    }

                } else {
                    // Not connected to the network
                    userReference.setValue(false);
                    // The server applies this write when the client's connection ends. It keeps
                    // the user's presence flag false even if the app cannot send the write itself.
                    userReference.onDisconnect().setValue(false);
                    isNetworkError = true;
                    // While offline, all four move deltas are zero. initiazlizeAnimations is
                    // called after this, and again on reconnect after the deltas are restored.
                    xtoDeltaPositive = 0;
                    xtoDeltaNegative = 0;
                    ytoDeltaPositive = 0;
                    ytoDeltaNegative = 0;

                    // The arrow timer may never have been started, hence the null check.
                    if (arrowtimer != null) {
                        arrowtimer.cancel();
                    }

                    // Board input is blocked for as long as the connecting dialog is up.
                    disableAllQuestionMarks();

                    initiazlizeAnimations();

                    connectingDialogShow();

                    // Against a real opponent, leave the game if the connection stays lost
                    if (!isBotPlaying) {
                        oppseconds=25;
                        exitTimer = new Timer();
                        exitTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                // Timer ticks run on a background thread, so the countdown and the
                                // finish() call are posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        oppseconds = oppseconds - 1;
                                        if (oppseconds == 0) {
                                            try {
                                                // Only finish while the activity is still alive. The
                                                // tick can arrive after the screen has already been
                                                // closed some other way.
                                                if (!isFinishing() && !isDestroyed()) {
                                                    if (connectingDialog!= null)
                                                        connectingDialog.cancel();
                                                    disableAlarmsETC();
                                                    finish();
                                                }
                                            }
                                            catch (Exception e){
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

            // Cancellation of the connection listener is ignored.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


    /**
     * Restores a bot game after reconnecting. If the game ended while offline, it opens the result
     * screen; otherwise it redraws the board from both piece lists.
     */
    private void setBotPlayingScreen() {
        // Cleared first, so later callbacks treat the game as online again.
        isNetworkError= false;

        if (connectingDialog != null) {
            connectingDialog.cancel();
        }

        // Set when the game finished while the result could not be shown.
        if (waitingforDialog) {
            // The winner fields are filled from whichever side won. betgold is passed either way.
            if (isWinner) {
                isWinningDialog= true;
                Intent intent= new Intent(this, WinningActivity.class);
                intent.putExtra("winnerName", playerOneName);
                intent.putExtra("winnerImg", imageUrl);
                intent.putExtra("loserName", playerTwoName);
                intent.putExtra("loserImg", imgUrlopp);
                intent.putExtra("betgold", betgold);
                startActivity(intent);
            }
            else {
                isWinningDialog=true;
                Intent intent= new Intent(this, WinningActivity.class);
                intent.putExtra("winnerName", playerTwoName);
                intent.putExtra("winnerImg", imgUrlopp);
                intent.putExtra("loserName", playerOneName);
                intent.putExtra("loserImg", imageUrl);
                intent.putExtra("betgold", betgold);
                startActivity(intent);
            }
        }
        else {
            initiazlizeAnimations();

            // Every piece is hidden before the redraw, so a cell in neither list ends up GONE
            // rather than keeping a stale image.
            hideAllGoats();

            disableAllQuestionMarks();

            if (oppositionBeadslist.contains("p1")) {
                goti1.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti1.setImageResource(R.mipmap.goti2);
                }
                else {
                    goti1.setImageResource(R.mipmap.goti);
                }
            }
            if (oppositionBeadslist.contains("p2")) {
                goti2.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti2.setImageResource(R.mipmap.goti2);
                }
                else {
                    goti2.setImageResource(R.mipmap.goti);
                }
            }
            if (oppositionBeadslist.contains("p3")) {
                goti3.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti3.setImageResource(R.mipmap.goti2);
                }
                else {
                    goti3.setImageResource(R.mipmap.goti);
                }
            }
            if (oppositionBeadslist.contains("p4")) {
                goti4.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti4.setImageResource(R.mipmap.goti2);
                }
                else {
                    goti4.setImageResource(R.mipmap.goti);
                }
            }
            if (oppositionBeadslist.contains("p5")) {
                goti5.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti5.setImageResource(R.mipmap.goti2);
                }
                else {
                    goti5.setImageResource(R.mipmap.goti);
                }
            }
            if (oppositionBeadslist.contains("p6")) {
                goti6.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti6.setImageResource(R.mipmap.goti2);
                }
                else {
                    goti6.setImageResource(R.mipmap.goti);
                }
            }
            if (oppositionBeadslist.contains("p7")) {
                goti7.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti7.setImageResource(R.mipmap.goti2);
                }
                else {
                    goti7.setImageResource(R.mipmap.goti);
                }
            }
            if (oppositionBeadslist.contains("p8")) {
                goti8.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti8.setImageResource(R.mipmap.goti2);
                }
                else {
                    goti8.setImageResource(R.mipmap.goti);
                }
            }
            if (oppositionBeadslist.contains("p9")) {
                goti9.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti9.setImageResource(R.mipmap.goti2);
                }
                else {
                    goti9.setImageResource(R.mipmap.goti);
                }
            }
            // user goats

            if (userBeadslist.contains("p1")) {
                goti1.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti1.setImageResource(R.mipmap.goti);
                }
                else {
                    goti1.setImageResource(R.mipmap.goti2);
                }
            }
            if (userBeadslist.contains("p2")) {
                goti2.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti2.setImageResource(R.mipmap.goti);
                }
                else {
                    goti2.setImageResource(R.mipmap.goti2);
                }
            }
            if (userBeadslist.contains("p3")) {
                goti3.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti3.setImageResource(R.mipmap.goti);
                }
                else {
                    goti3.setImageResource(R.mipmap.goti2);
                }
            }
            if (userBeadslist.contains("p4")) {
                goti4.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti4.setImageResource(R.mipmap.goti);
                }
                else {
                    goti4.setImageResource(R.mipmap.goti2);
                }
            }
            if (userBeadslist.contains("p5")) {
                goti5.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti5.setImageResource(R.mipmap.goti);
                }
                else {
                    goti5.setImageResource(R.mipmap.goti2);
                }
            }
            if (userBeadslist.contains("p6")) {
                goti6.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti6.setImageResource(R.mipmap.goti);
                }
                else {
                    goti6.setImageResource(R.mipmap.goti2);
                }
            }
            if (userBeadslist.contains("p7")) {
                goti7.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti7.setImageResource(R.mipmap.goti);
                }
                else {
                    goti7.setImageResource(R.mipmap.goti2);
                }
            }
            if (userBeadslist.contains("p8")) {
                goti8.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti8.setImageResource(R.mipmap.goti);
                }
                else {
                    goti8.setImageResource(R.mipmap.goti2);
                }
            }
            if (userBeadslist.contains("p9")) {
                goti9.setVisibility(View.VISIBLE);
                if (istimeStampgreater) {
                    goti9.setImageResource(R.mipmap.goti);
                }
                else {
                    goti9.setImageResource(R.mipmap.goti2);
                }
            }
        }
    }

    /**
     * GONE, not INVISIBLE, is used for all nine cells.
     */
    private void hideAllGoats() {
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
     * Shows the blocking connecting dialog. isConnectingDialog is set even if showing fails,
     * because that failure is only logged.
     */
    private void connectingDialogShow() {
        isConnectingDialog= true;
        try {
            AlertDialog.Builder builder= new AlertDialog.Builder(this);
            builder.setView(getLayoutInflater().inflate(R.layout.connectingdialog,null));
            // A new dialog is built on every call and replaces the stored reference. Only the
            // latest one is cancelled later.
            connectingDialog= builder.create();
            // The transparent window background leaves only the inflated layout visible.
            connectingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back or an outside tap cannot dismiss it while offline.
            connectingDialog.setCancelable(false);
            connectingDialog.show();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chat callbacks required by ChatContract.View. They do nothing on this screen.
     */
    @Override
    public void onSendMessageSuccess() {

    }

    @Override
    public void onSendMessageFailure(String message) {

    }

    @Override
    public void onGetMessagesFailure(String message) {

    }



}
