package com.calmeza.teentani.PlayerModules;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.widget.ImageView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Extras.WinningActivity;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import java.util.Timer;
import java.util.TimerTask;

public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {

    private SharedPreferences sharedPreferences;

    private FirebaseFirestore db;
    private String userid;

    private String playerOneName, playerTwoName;
    private long levelString, coins, Total_Level_Points, Earned_Level_Points;
    private String signatureString;
    private String winrateString;
    private String imageUrl, imgUrlopp;
    private long winstreakString, total_Games, gameswonString, betgold;

    private long totalearningString;



    private ImageView question1,
            question2,
            question3,
            question4,
            question5,
            question6,
            question7,
            question8,
            question9,
            goti1,
            goti2,
            goti3,
            goti4,
            goti5,
            goti6,
            goti7,
            goti8;

    private Timer timer1,
            timer2,
            timer3,
            timer4,
            timer5,
            timer6,
            timer7,
            timer8,
            timer9,

    gotitimer1,
            gotitimer2,
            gotitimer3,
            gotitimer4,
            gotitimer5,
            gotitimer6,
            gotitimer7,
            gotitimer8;

    private long animduration = 1000;

    private Animation myAnim2;



    private Boolean isWinningDialog = false;
    private Boolean isWinner = false;

    private Boolean isNetworkError = false;
    private Boolean isOppLeft = false;


    //Create Animation For Question Marks
    private void timerfunc1() {
        try {
            if (timer1 == null) {

                timer1 = new Timer();
                timer1.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question1.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void timerfunc2() {
        try {
            if (timer2 == null) {

                timer2 = new Timer();
                timer2.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question2.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void timerfunc3() {
        try {
            if (timer3 == null) {

                timer3 = new Timer();
                timer3.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question3.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void timerfunc4() {
        try {
            if (timer4 == null) {

                timer4 = new Timer();
                timer4.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question4.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void timerfunc5() {
        try {
            if (timer5 == null) {

                timer5 = new Timer();
                timer5.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question5.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void timerfunc6() {
        try {
            if (timer6 == null) {

                timer6 = new Timer();
                timer6.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question6.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void timerfunc7() {
        try {
            if (timer7 == null) {

                timer7 = new Timer();
                timer7.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question7.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void timerfunc8() {
        try {
            if (timer8 == null) {

                timer8 = new Timer();
                timer8.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question8.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void timerfunc9() {
        try {
            if (timer9 == null) {

                timer9 = new Timer();
                timer9.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question9.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void setGotitimer1() {
        try {
            if (gotitimer1 == null) {

                gotitimer1 = new Timer();
                gotitimer1.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti1.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setGotitimer2() {
        try {
            if (gotitimer2 == null) {

                gotitimer2 = new Timer();
                gotitimer2.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti2.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setGotitimer3() {
        try {
            if (gotitimer3 == null) {

                gotitimer3 = new Timer();
                gotitimer3.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti3.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setGotitimer4() {
        try {
            if (gotitimer4 == null) {

                gotitimer4 = new Timer();
                gotitimer4.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti4.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setGotitimer5() {
        try {
            if (gotitimer5 == null) {

                gotitimer5 = new Timer();
                gotitimer5.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti5.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setGotitimer6() {
        try {
            if (gotitimer6 == null) {

                gotitimer6 = new Timer();
                gotitimer6.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti6.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setGotitimer7() {
        try {
            if (gotitimer7 == null) {

                gotitimer7 = new Timer();
                gotitimer7.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti7.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setGotitimer8() {
        try {
            if (gotitimer8 == null) {

                gotitimer8 = new Timer();
                gotitimer8.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti8.startAnimation(myAnim2);
                            }
                        });
                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    // Updates the player's stats (remotely and locally) and opens the result screen
    private void winningDialog() {

        disableAlarmsETC();

        if (isWinner) {
            coins = coins+ betgold*2;

            FirebaseFirestore db = FirebaseFirestore.getInstance();


            gameswonString =gameswonString+1;
            winstreakString = winstreakString+1;
            total_Games = total_Games+1;
            totalearningString= totalearningString + betgold;


            long x = gameswonString * 100 / total_Games;
            winrateString = String.valueOf(x) + "%";

            Earned_Level_Points=Earned_Level_Points+8;
            long newTotalLevelPoints = Total_Level_Points+20;

            if (Earned_Level_Points >= Total_Level_Points) {
                long newLevel = levelString+1;
                long remainingLevelPoints = Earned_Level_Points-Total_Level_Points;

                String levelupString = "level";

                if (newLevel==5) {
                    signatureString = "Novice";
                    levelupString = "signature";
                }else if (newLevel==10) {
                    signatureString = "Rookie";
                    levelupString = "signature";
                }else if (newLevel==15) {
                    signatureString = "Beginner";
                    levelupString = "signature";
                }else if (newLevel==20) {
                    signatureString = "Talented";
                    levelupString = "signature";
                }else if (newLevel==25) {
                    signatureString = "Skilled";
                    levelupString = "signature";
                }else if (newLevel==30) {
                    signatureString = "Intermediate";
                    levelupString = "signature";
                }else if (newLevel==35) {
                    signatureString = "Skillful";
                    levelupString = "signature";
                }else if (newLevel==40) {
                    signatureString = "Seasoned";
                    levelupString = "signature";
                }else if (newLevel==45) {
                    signatureString = "Proficient";
                    levelupString = "signature";
                }else if (newLevel==50) {
                    signatureString = "Experienced";
                    levelupString = "signature";
                }else if (newLevel==55) {
                    signatureString = "Advanced";
                    levelupString = "signature";
                }else if (newLevel==60) {
                    signatureString = "Senior";
                    levelupString = "signature";
                }else if (newLevel==65) {
                    signatureString = "Expert";
                    levelupString = "signature";
                }else if (newLevel==70) {
                    signatureString = "Master";
                    levelupString = "signature";
                }


                DocumentReference dRef = db.collection("Users").document(userid);
                dRef.update("Earned_Level_Points",remainingLevelPoints,"Level", newLevel, "Signature", signatureString, "Total_Level_Points", newTotalLevelPoints, "Win_Rate", winrateString, "Total_Games", total_Games, "Games_Won", gameswonString, "Win_Streak", winstreakString, "Coins", coins, "Total_Earning", totalearningString);


                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("Earned_Level_Points", remainingLevelPoints);
                editor.putLong("Level", newLevel);
                editor.putString("Signature", signatureString);
                editor.putLong("Total_Level_Points", newTotalLevelPoints);
                editor.putString("Win_Rate", winrateString);
                editor.putString("levelupString", levelupString);
                editor.putLong("Total_Games", total_Games);
                editor.putLong("Games_Won",  gameswonString);
                editor.putLong("Win_Streak", winstreakString);
                editor.putLong("coins", coins);
                editor.putLong("Total_Earning", totalearningString);
                editor.apply();


            } else {
                DocumentReference dRef = db.collection("Users").document(userid);
                dRef.update("Earned_Level_Points",Earned_Level_Points,"Signature", signatureString, "Win_Rate", winrateString, "Total_Games", total_Games, "Games_Won", gameswonString, "Win_Streak", winstreakString, "Coins", coins, "Total_Earning", totalearningString);


                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("Earned_Level_Points", Earned_Level_Points);
                editor.putString("Signature", signatureString);
                editor.putString("Win_Rate", winrateString);
                editor.putLong("Total_Games", total_Games);
                editor.putLong("Games_Won",  gameswonString);
                editor.putLong("Win_Streak", winstreakString);
                editor.putLong("Total_Earning", totalearningString);
                editor.putLong("coins", coins);
                editor.apply();

            }


            if (!isNetworkError) {
                isWinningDialog = true;
                Intent intent;
                intent = new Intent(PlayOnlineActivity.this, WinningActivity.class);
                intent.putExtra("winnerName", playerOneName);
                intent.putExtra("winnerImg", imageUrl);
                intent.putExtra("loserName", playerTwoName);
                intent.putExtra("loserImg", imgUrlopp);
                intent.putExtra("betgold", betgold);

                intent.putExtra("isOppLeft", isOppLeft);

                startActivity(intent);
            }

        } else {

            total_Games = total_Games+1;
            winstreakString = 0;
            long x = gameswonString * 100 / total_Games;
            winrateString = String.valueOf(x) + "%";

            Earned_Level_Points=Earned_Level_Points+4;
            long newTotalLevelPoints = Total_Level_Points+20;

            if (Earned_Level_Points >= Total_Level_Points) {
                long newLevel = levelString + 1;
                long remainingLevelPoints = Earned_Level_Points - Total_Level_Points;

                String levelupString = "level";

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

                DocumentReference dRef = db.collection("Users").document(userid);
                dRef.update("Earned_Level_Points", remainingLevelPoints, "Level", newLevel, "Signature", signatureString, "Total_Level_Points", newTotalLevelPoints, "Win_Rate", winrateString, "Total_Games", total_Games, "Games_Won", gameswonString, "Win_Streak", winstreakString);


                SharedPreferences.Editor editor = sharedPreferences.edit();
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
                FirebaseFirestore db = FirebaseFirestore.getInstance();


                DocumentReference dRef = db.collection("Users").document(userid);
                dRef.update("Earned_Level_Points",Earned_Level_Points, "Total_Games", total_Games, "Win_Rate", winrateString, "Win_Streak", winstreakString );


                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("Earned_Level_Points", Earned_Level_Points);
                editor.putString("Signature", signatureString);
                editor.putString("Win_Rate", winrateString);
                editor.putLong("Total_Games", total_Games);
                editor.putLong("Games_Won",  gameswonString);
                editor.putLong("Win_Streak", winstreakString);
                editor.apply();
            }

            if (!isNetworkError) {

                isWinningDialog = true;
                Intent intent;
                intent = new Intent(PlayOnlineActivity.this, WinningActivity.class);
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

        if (isWinningDialog) {
            try {
                db.collection("GameSessions").document(Globals.datachild).update("expire", true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                finish();
            }catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }

}
