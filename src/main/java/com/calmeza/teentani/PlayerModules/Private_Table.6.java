package com.calmeza.teentani.PlayerModules;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Extras.WinningActivity;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import java.util.Timer;
import java.util.TimerTask;

// This file holds the fields and the methods that compare goti and question positions,
// check winning conditions, record the game result and animate the first question mark.
// Members used here but declared elsewhere in the class:
//   private void enableAllQuestionMarks()
//   private void getQuestionEnablingpoints()
//   private void timerfunc2()
//   private void timerfunc3()
//   private void timerfunc4()
//   private void timerfunc5()
//   private void timerfunc6()
//   private void timerfunc7()
//   private void timerfunc8()
//   private void timerfunc9()
//   private void startTimer()
//   private void startAutoPlay()
//   private void oppturnSound()
//   private void myturnSound()
//   private void disableAlarmsETC()
public class Private_Table extends LocalizationActivity implements ChatContract.View {

    private FirebaseFirestore db;
    private String userid;
    private SharedPreferences sharedPreferences;
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9,
            question1, question2, question3, question4, question5, question6, question7, question8, question9;
    private Timer timer1, timer2, timer3, timer4,
            timer5, timer6, timer7, timer8,
            timer9;
    private Timer delayTimer3;
    private MyArrayList oppositionBeadslist;
    private MyArrayList userBeadslist;
    private Animation myAnim2;
    private String signatureString;
    private long levelString, winstreakString, gameswonString, Total_Level_Points, Earned_Level_Points, total_Games, totalearningString;
    private long coins, betgold;
    private Boolean postaken1 = false;
    private Boolean postaken4 = false;
    private Boolean postaken2 = false;
    private Boolean postaken3 = false;
    private Boolean postaken5 = false;
    private Boolean postaken6 = false;
    private Boolean postaken7 = false;
    private Boolean postaken8 = false;
    private Boolean postaken9 = false;
    private Boolean isAutoPlay = false;
    private Boolean isOppositionGoati = false;
    private Boolean istimeStampgreater = false;
    private Boolean isWinningDialog = false;
    private String winrateString;
    private Boolean isWinner = false;
    private Boolean isHybrid = false;
    private Boolean waitingforDialog = false;
    private Boolean isNetworkError = false;
    private Boolean isOppLeft = false;
    private Boolean isBotPlaying = false;
    private String imageUrl;
    private String playerOneName;
    private String playerTwoName;
    private String imgUrlopp;
    private long animduration = 1000;
    AlertDialog e;

    private void compareGoatsPositions(String prob)
    {
        if (prob.equalsIgnoreCase("p1"))
        {
            if (timer1!=null)
            {
                timer1.cancel();
            }
            postaken1 = true;
            question1.clearAnimation();
            question1.setVisibility(View.GONE);
            goti1.setVisibility(View.VISIBLE);
            if (istimeStampgreater) {
                if (isOppositionGoati) {
                    goti1.setImageResource(R.mipmap.goti2);
                } else {
                    goti1.setImageResource(R.mipmap.goti);
                }
            } else if (isOppositionGoati) {
                goti1.setImageResource(R.mipmap.goti);
            } else {
                goti1.setImageResource(R.mipmap.goti2);
            }
        }
        else if (postaken1 == false & !goti1.isShown()) {
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }


        if (prob.equalsIgnoreCase("p2"))
        {
            if (timer2!=null)
            {
                timer2.cancel();
            }
            postaken2 = true;
            question2.clearAnimation();
            question2.setVisibility(View.GONE);
            goti2.setVisibility(View.VISIBLE);
            if (istimeStampgreater) {
                if (isOppositionGoati) {
                    goti2.setImageResource(R.mipmap.goti2);
                } else {
                    goti2.setImageResource(R.mipmap.goti);
                }

            } else if (isOppositionGoati) {
                goti2.setImageResource(R.mipmap.goti);
            } else {
                goti2.setImageResource(R.mipmap.goti2);
            }
        }
        else if (postaken2==false& !goti2.isShown()) {
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }


        if (prob.equalsIgnoreCase("p3"))
        {
            if (timer3!=null)
            {
                timer3.cancel();
            }
            postaken3 = true;
            question3.clearAnimation();
            question3.setVisibility(View.GONE);
            goti3.setVisibility(View.VISIBLE);
            if (istimeStampgreater) {
                if (isOppositionGoati) {
                    goti3.setImageResource(R.mipmap.goti2);
                } else {
                    goti3.setImageResource(R.mipmap.goti);
                }
            } else if (isOppositionGoati) {
                goti3.setImageResource(R.mipmap.goti);
            } else {
                goti3.setImageResource(R.mipmap.goti2);
            }
        }
        else if (postaken3==false& !goti3.isShown()) {
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }


        if (prob.equalsIgnoreCase("p4"))
        {
            if (timer4!=null)
            {
                timer4.cancel();
            }
            postaken4 = true;
            question4.clearAnimation();
            question4.setVisibility(View.GONE);
            goti4.setVisibility(View.VISIBLE);
            if (istimeStampgreater) {
                if (isOppositionGoati) {
                    goti4.setImageResource(R.mipmap.goti2);
                } else {
                    goti4.setImageResource(R.mipmap.goti);
                }
            } else if (isOppositionGoati) {
                goti4.setImageResource(R.mipmap.goti);
            } else {
                goti4.setImageResource(R.mipmap.goti2);
            }
        }
        else if ( postaken4==false& !goti4.isShown()){
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }


        if (prob.equalsIgnoreCase("p5"))
        {
            if (timer5!=null)
            {
                timer5.cancel();
            }
            postaken5 = true;
            question5.clearAnimation();
            question5.setVisibility(View.GONE);
            goti5.setVisibility(View.VISIBLE);
            if (istimeStampgreater) {
                if (isOppositionGoati) {
                    goti5.setImageResource(R.mipmap.goti2);
                } else {
                    goti5.setImageResource(R.mipmap.goti);
                }
            } else if (isOppositionGoati) {
                goti5.setImageResource(R.mipmap.goti);
            } else {
                goti5.setImageResource(R.mipmap.goti2);
            }
        }
        else if (postaken5==false& !goti5.isShown()){
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }



        if (prob.equalsIgnoreCase("p6"))
        {
            if (timer6!=null)
            {
                timer6.cancel();
            }
            postaken6 = true;
            question6.clearAnimation();
            question6.setVisibility(View.GONE);
            goti6.setVisibility(View.VISIBLE);
            if (istimeStampgreater) {
                if (isOppositionGoati) {
                    goti6.setImageResource(R.mipmap.goti2);
                } else {
                    goti6.setImageResource(R.mipmap.goti);
                }
            } else if (isOppositionGoati) {
                goti6.setImageResource(R.mipmap.goti);
            } else {
                goti6.setImageResource(R.mipmap.goti2);
            }
        }
        else if (postaken6==false& !goti6.isShown()){
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }

        if (prob.equalsIgnoreCase("p7"))
        {
            if (timer7!=null)
            {
                timer7.cancel();
            }
            postaken7 = true;
            question7.clearAnimation();
            question7.setVisibility(View.GONE);
            goti7.setVisibility(View.VISIBLE);
            if (istimeStampgreater) {
                if (isOppositionGoati) {
                    goti7.setImageResource(R.mipmap.goti2);
                } else {
                    goti7.setImageResource(R.mipmap.goti);
                }
            } else if (isOppositionGoati) {
                goti7.setImageResource(R.mipmap.goti);
            } else {
                goti7.setImageResource(R.mipmap.goti2);
            }
        }
        else if (postaken7==false& !goti7.isShown()){
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }


        if (prob.equalsIgnoreCase("p8"))
        {
            if (timer8!=null)
            {
                timer8.cancel();
            }
            postaken8 = true;
            question8.clearAnimation();
            question8.setVisibility(View.GONE);
            goti8.setVisibility(View.VISIBLE);
            if (istimeStampgreater) {
                if (isOppositionGoati) {
                    goti8.setImageResource(R.mipmap.goti2);
                } else {
                    goti8.setImageResource(R.mipmap.goti);
                }
            } else if (isOppositionGoati) {
                goti8.setImageResource(R.mipmap.goti);
            } else {
                goti8.setImageResource(R.mipmap.goti2);
            }
        }
        else if (postaken8==false& !goti8.isShown()){
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }

        if (prob.equalsIgnoreCase("p9"))
        {
            if (timer9!=null)
            {
                timer9.cancel();
            }
            postaken9 = true;
            question9.clearAnimation();
            question9.setVisibility(View.GONE);
            goti9.setVisibility(View.VISIBLE);
            if (istimeStampgreater) {
                if (isOppositionGoati) {
                    goti9.setImageResource(R.mipmap.goti2);
                } else {
                    goti9.setImageResource(R.mipmap.goti);
                }
            } else if (isOppositionGoati) {
                goti9.setImageResource(R.mipmap.goti);
            } else {
                goti9.setImageResource(R.mipmap.goti2);
            }
        }
        else if (postaken9==false& !goti9.isShown()){
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }
        isOppositionGoati = false;

    }

    private void checkUserWinningConditions()
    {
        if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p3"))
        {
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }
        else if (userBeadslist.contains("p1") & userBeadslist.contains("p4") & userBeadslist.contains("p7"))
        {
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p9"))
        {
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }
        else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & userBeadslist.contains("p9"))
        {
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }
        else if (userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p9"))
        {
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }
        else if (userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p8"))
        {
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }
        else if (userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p7"))
        {
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }
        else if (userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p6"))
        {
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }
        else {
            if(isBotPlaying){
                if (!isOppositionGoati)
                {
                    oppturnSound();
                }
            }else {
                oppturnSound();
            }
        }
    }
    private void checkOppositionWinningConditions()
    {
        if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3"))
        {
            winningDialog();
            waitingforDialog = true;
        }
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7"))
        {
            winningDialog();
            waitingforDialog = true;
        }
        else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9"))
        {
            winningDialog();
            waitingforDialog = true;
        }
        else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9"))
        {
            winningDialog();
            waitingforDialog = true;
        }
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9"))
        {
            winningDialog();
            waitingforDialog = true;
        }
        else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8"))
        {
            winningDialog();
            waitingforDialog = true;
        }
        else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7"))
        {
            winningDialog();
            waitingforDialog = true;
        }
        else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6"))
        {
            winningDialog();
            waitingforDialog = true;
        }
        else
        {
            myturnSound();

            if (isBotPlaying || isHybrid) {
                if (userBeadslist.size() > 2) {
                    isOppositionGoati = false;
                    delayTimer3 = new java.util.Timer();
                    delayTimer3.schedule(new java.util.TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    getQuestionEnablingpoints();
                                }
                            });
                        }
                    }, 1000);
                } else {
                    isOppositionGoati = false;
                    if (isNetworkError == false) {
                        enableAllQuestionMarks();
                    }
                }
            }
            if (isAutoPlay)
            {
                startAutoPlay();
            }else {
                startTimer();
            }
        }
    }
    private void winningDialog()
    {
        disableAlarmsETC();

        if (isWinner)
        {
            coins = coins + (betgold * 2);
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            gameswonString = gameswonString+1;
            winstreakString = winstreakString+1;
            total_Games = total_Games+1;
            totalearningString = totalearningString + betgold;
            winrateString = String.valueOf(gameswonString*100 / total_Games) + "%";
            Earned_Level_Points = Earned_Level_Points + 8;
            long newTotalLevelPoints = Total_Level_Points + 20;

            if (Earned_Level_Points >= Total_Level_Points)
            {
                String levelupString = "level";
                long newLevel = levelString + 1;
                long remainingLevelPoints = Earned_Level_Points - Total_Level_Points;

                if (newLevel == 5)
                {
                    signatureString = "Novice";
                    levelupString = "signature";
                }
                else if (newLevel==10)
                {
                    signatureString = "Rookie";
                    levelupString = "signature";
                }
                else if (newLevel==15)
                {
                    signatureString = "Beginner";
                    levelupString = "signature";
                }
                else if (newLevel==20)
                {
                    signatureString = "Talented";
                    levelupString = "signature";
                }
                else if (newLevel==25)
                {
                    signatureString = "Skilled";
                    levelupString = "signature";
                }
                else if (newLevel==30)
                {
                    signatureString = "Intermediate";
                    levelupString = "signature";
                }
                else if (newLevel==35)
                {
                    signatureString = "Skillful";
                    levelupString = "signature";
                }
                else if (newLevel==40)
                {
                    signatureString = "Seasoned";
                    levelupString = "signature";
                }
                else if (newLevel==45)
                {
                    signatureString = "Proficient";
                    levelupString = "signature";
                }
                else if (newLevel==50)
                {
                    signatureString = "Experienced";
                    levelupString = "signature";
                }
                else if (newLevel==55)
                {
                    signatureString = "Advanced";
                    levelupString = "signature";
                }
                else if (newLevel==60)
                {
                    signatureString = "Senior";
                    levelupString = "signature";
                }
                else if (newLevel==65)
                {
                    signatureString = "Expert";
                    levelupString = "signature";
                }
                else if (newLevel==70)
                {
                    signatureString = "Master";
                    levelupString = "signature";
                }

                db.collection("Users").document(userid)
                        .update(
                                "Earned_Level_Points", remainingLevelPoints,
                                "Level", newLevel,
                                "Signature", signatureString,
                                "Total_Level_Points", newTotalLevelPoints,
                                "Win_Rate", winrateString,
                                "Total_Games", total_Games,
                                "Games_Won", gameswonString,
                                "Win_Streak", winstreakString,
                                "Coins", coins,
                                "Total_Earning", totalearningString);

                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("Earned_Level_Points", remainingLevelPoints);
                editor.putLong("Level", newLevel);
                editor.putString("Signature", signatureString);
                editor.putLong("Total_Level_Points", newTotalLevelPoints);
                editor.putString("Win_Rate", winrateString);
                editor.putString("levelupString", levelupString);
                editor.putLong("Total_Games", total_Games);
                editor.putLong("Games_Won", gameswonString);
                editor.putLong("Win_Streak", winstreakString);
                editor.putLong("coins", coins);
                editor.putLong("Total_Earning", totalearningString);
                editor.apply();


            } else {
                db.collection("Users").document(userid)
                        .update(
                                "Earned_Level_Points", Earned_Level_Points,
                                "Signature", signatureString,
                                "Win_Rate", winrateString,
                                "Total_Games", total_Games,
                                "Games_Won", gameswonString,
                                "Win_Streak", winstreakString,
                                "Coins", coins,
                                "Total_Earning", totalearningString
                        );
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("Earned_Level_Points", Earned_Level_Points);
                editor.putString("Signature", signatureString);
                editor.putString("Win_Rate", winrateString);
                editor.putLong("Total_Games", total_Games);
                editor.putLong("Games_Won", gameswonString);
                editor.putLong("Win_Streak", winstreakString);
                editor.putLong("Total_Earning", totalearningString);
                editor.putLong("coins", coins);
                editor.apply();
            }

            if (isNetworkError == false)
            {
                isWinningDialog = true;
                Intent intent = new Intent(Private_Table.this, WinningActivity.class);
                intent.putExtra("winnerName",playerOneName);
                intent.putExtra("winnerImg",imageUrl);
                intent.putExtra("loserName",playerTwoName);
                intent.putExtra("loserImg",imgUrlopp);
                intent.putExtra("betgold",betgold);
                intent.putExtra("isOppLeft",isOppLeft);
                startActivity(intent);
            }
        } else {
            total_Games = total_Games+1;
            winstreakString = 0;
            winrateString = String.valueOf(gameswonString*100 / total_Games) + "%";
            Earned_Level_Points = Earned_Level_Points + 4;
            long newTotalLevelPoints = Total_Level_Points + 20;

            if (Earned_Level_Points >= Total_Level_Points) {
                String levelupString = "level";
                long newLevel = levelString + 1;
                long remainingLevelPoints = Earned_Level_Points - Total_Level_Points;

                if (newLevel == 5) {
                    signatureString = "Novice";
                    levelupString = "signature";
                } else if (newLevel == 10) {
                    signatureString = "Rookie";
                    levelupString = "signature";
                } else if (newLevel == 15) {
                    signatureString = "Beginner";
                    levelupString = "signature";
                } else if (newLevel == 20) {
                    signatureString = "Talented";
                    levelupString = "signature";
                } else if (newLevel == 25) {
                    signatureString = "Skilled";
                    levelupString = "signature";
                } else if (newLevel == 30) {
                    signatureString = "Intermediate";
                    levelupString = "signature";
                } else if (newLevel == 35) {
                    signatureString = "Skillful";
                    levelupString = "signature";
                } else if (newLevel == 40) {
                    signatureString = "Seasoned";
                    levelupString = "signature";
                } else if (newLevel == 45) {
                    signatureString = "Proficient";
                    levelupString = "signature";
                } else if (newLevel == 50) {
                    signatureString = "Experienced";
                    levelupString = "signature";
                } else if (newLevel == 55) {
                    signatureString = "Advanced";
                    levelupString = "signature";
                } else if (newLevel == 60) {
                    signatureString = "Senior";
                    levelupString = "signature";
                } else if (newLevel == 65) {
                    signatureString = "Expert";
                    levelupString = "signature";
                } else if (newLevel == 70) {
                    signatureString = "Master";
                    levelupString = "signature";
                }
                FirebaseFirestore db = FirebaseFirestore.getInstance();
                db.collection("Users").document(userid)
                        .update(
                                "Earned_Level_Points", remainingLevelPoints,
                                "Level", newLevel,
                                "Signature", signatureString,
                                "Total_Level_Points", newTotalLevelPoints,
                                "Win_Rate", winrateString,
                                "Total_Games", total_Games,
                                "Games_Won", gameswonString,
                                "Win_Streak", winstreakString);
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("Earned_Level_Points", remainingLevelPoints);
                editor.putLong("Level", newLevel);
                editor.putString("Signature", signatureString);
                editor.putLong("Total_Level_Points", newTotalLevelPoints);
                editor.putString("Win_Rate", winrateString);
                editor.putLong("Total_Games", total_Games);
                editor.putLong("Games_Won", gameswonString);
                editor.putString("levelupString", levelupString);
                editor.putLong("Win_Streak", winstreakString);
                editor.apply();

            } else {
                FirebaseFirestore.getInstance().collection("Users").document(userid)
                        .update("Earned_Level_Points", Earned_Level_Points,
                                "Total_Games", total_Games,
                                "Win_Rate", winrateString,
                                "Win_Streak", winstreakString);

                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("Earned_Level_Points", Earned_Level_Points);
                editor.putString("Signature", signatureString);
                editor.putString("Win_Rate", winrateString);
                editor.putLong("Total_Games", total_Games);
                editor.putLong("Games_Won", gameswonString);
                editor.putLong("Win_Streak", winstreakString);
                editor.apply();
            }

            if (isNetworkError == false) {
                isWinningDialog = true;
                Intent intent = new Intent(Private_Table.this, WinningActivity.class);
                intent.putExtra("winnerName", playerTwoName);
                intent.putExtra("winnerImg", imgUrlopp);
                intent.putExtra("loserName", playerOneName);
                intent.putExtra("loserImg", imageUrl);
                intent.putExtra("betgold", betgold);
                intent.putExtra("isOppLeft", isOppLeft);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the result screen: mark the session as expired and close the table
        if (isWinningDialog) {
            try {
                try {
                    db.collection("GameSessions").document(Globals.datachild).update("expire", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    private void timerfunc1()
    {
        try {
            if (timer1 == null)
            {
                timer1 = new Timer();
                timer1.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                question1.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
