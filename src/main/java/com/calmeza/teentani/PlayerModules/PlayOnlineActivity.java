package com.calmeza.teentani.PlayerModules;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.ChatUtils.ChatPresenter;
import com.calmeza.teentani.Chats.ChatRecyclerAdapter;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Models.EmojiModel;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import com.calmeza.teentani.Utils.MyBounceInterpolator;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Timer;

import org.lucasr.twowayview.TwoWayView;

/**
 * Screen for an online match against another player: either joins a challenge
 * session or searches for an opponent with the same bet.
 */
public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {

    private int oppseconds = 25;
    private long xtoDeltaPositive = 220;
    private long xtoDeltaNegative = -220;
    private long ytoDeltaPositive = 200;
    private long ytoDeltaNegative = -220;
    private long duration = 1000;
    private long animduration = 1000;

    private int timerSeconds = 25;
    private Boolean postaken1 = false;
        private Boolean postaken4 = false;
    private Boolean postaken2 = false;
    private Boolean postaken3 = false;
    private Boolean postaken5 = false;
    private Boolean postaken6 = false;
    private Boolean postaken7 = false;
    private Boolean postaken8 = false;
    private Boolean postaken9 = false;

    private Timer timer2;
    private Timer timer3;
    private Timer timer4;
          private Timer timer5;
    private Timer timer6;
    private Timer timer7;
    private Timer timer8;
    private Timer delayTimer;
    private Timer delayTimer2;
    private Timer delayTimer3;
    private Timer arrowtimer;
    private Timer boxTimer;
    private Timer exitTimer;
    private Timer matchTimer;
    private Timer oppTimer;
    private Boolean isAutoPlay = false;
    private Boolean isGameStart = true;
    private Boolean isGameStart2 = true;

    private Boolean isOppositionGoati = false;
    private Boolean istimeStampgreater = false;
    private Boolean isRejected = false;
    private Boolean isMute = false;
    private Boolean isGameBuddy = false;
    private Boolean isChallenge = false;
    private Boolean isnotify = false;
    private Boolean isWinningDialog = false;
    private Boolean isWinner = false;
    private Boolean isMatchFound = false;
    private Boolean isBotPlaying = false;
    private Boolean isHybrid = false;
    private Boolean waitingforDialog = false;
    private Boolean isNetworkError = false;
    private Boolean isgoatEnabled = false;
    private Boolean isOppLeft = false;
    private Boolean removeAutoPlay = false;
    private Boolean isFacebookUser = false;
    private Boolean isFacebookopp = false;
    private Boolean isUserTurn = false;
    private Boolean isConnectingDialog = false;

    private String oppsitionoldpos1 = "";
    private String oppsitionoldpos2 = "";
    private String oppsitionoldpos3 = "";
    private String useroldpos1 = "";
    private String useroldpos2 = "";
    private String useroldpos3 = "";
    private String imgUrlReciever = "";
    private int index = 0;

    private Timer timer1;
    private Timer timer9;

    private Timer gotitimer1;
    private Timer gotitimer3;
    private Timer gotitimer2;
    private Timer gotitimer4;
    private Timer gotitimer5;
    private Timer gotitimer6;
    private Timer gotitimer7;
    private Timer gotitimer8;
    private Timer gotitimer9;

    private Animation animation1, animation2, animation3, animation4, animation5, animation6, animation7, animation8;
    private Animation animation9, animation10, animation11, animation12, animation13, animation14, animation15, animation16;
    private Animation animation17, animation18, animation19, animation20, animation21, animation22, animation23, animation24;
    private Animation animation25, animation26, animation27, animation28, animation29, animation30, animation31, animation32;
    private Animation myAnim;
    private Animation myAnim2;

    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9;
    private ImageView question1, question2, question3, question4, question5, question6, question7, question8, question9;
    private ImageView arrowdown;
    private ImageView arrowdownemoji,arrowwhite, arrowdownemoji2, arrowwhite2;
    private RelativeLayout oppositiontimerbox;
    private RelativeLayout emojibtn;
    private RelativeLayout chatbtn;
    private ImageView goticolor,goticolor2;
    private LinearLayout chatlayout;
    private RelativeLayout timerlayout;
    private TextView timerText;
    private LinearLayout emojilayout;
    private GridView gridView;
    private TwoWayView twowayview;
    private TextView timertext2;
    private ImageView profile1, profile2;

    private ImageView messageImage,messageImage2;
    private TextView messageText;
    private TextView messageText2;
    private ListenerRegistration listenerRegistration;
    private ListenerRegistration datalistener;
    private ListenerRegistration datalistener2;
    private ListenerRegistration goAheadSignalListener;
    private ValueEventListener valueEventListener;

    private String userid;
    private String dataid;
    private String oppositionId;

    private FirebaseFirestore db;
    private DatabaseReference databaseReference;
    private ChatRecyclerAdapter mChatRecyclerAdapter;
    private ChatPresenter mChatPresenter;

    private MyArrayList oppositionBeadslist;
    private MyArrayList userBeadslist;
    private Long oppsitionTimetamp;
    private Long userTimestamp;
    private AlertDialog connectingDialog;
    private TextView player1Text;
    private TextView player2Text;
    private RelativeLayout macthingloader;
    private String playerOneName;
    private String playerTwoName;
    private String imgUrlopp;
    private Boolean issound = true;
    private Boolean isvibrate = true;
    private String usernewpos;
    private String oppositionnewpos;
    private ArrayList<String> messageslst;
    private ArrayList<EmojiModel> emojislst;
    private RecyclerView mRecyclerViewChat;

    private SharedPreferences sharedPreferences;

    private RelativeLayout textshow;
    private RelativeLayout textshow2;
    private RelativeLayout imageshow;
    private RelativeLayout imageshow2;

    private RelativeLayout selfimageBackground;
    private RelativeLayout secoundimageBackground;

    private EditText mETxtMessage;
    private ImageView sendMessageBtn;
    private RelativeLayout autolayout;
    private AVLoadingIndicatorView avi;
    private ImageView chatcrossbtn;
    private ImageView emojicrossbtn;
    private AlertDialog waitingDialog;
    private String imageUrl;
    private long levelString,levelString2;
    private Task<QuerySnapshot> recursiveTask;

    private String signatureString,signatureString2;
    private long totalearningString,totalearningString2;
    private String playeridString,playeridString2;
    private String country,country2;
    private long gameswonString,gameswonString2;
    private String winrateString,winrateString2;
    private long winstreakString,winstreakString2;
    private String name;
    private long coins,coins2;
    private long Total_Level_Points;
    private long Earned_Level_Points;
    private long total_Games;
    private long betgold;
    private String genderString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.play_online);
        db = FirebaseFirestore.getInstance();

        goti1 = (ImageView) findViewById(R.id.goti1);
        goti2 = (ImageView) findViewById(R.id.goti2);
        goti3 = (ImageView) findViewById(R.id.goti3);
        goti4 = (ImageView) findViewById(R.id.goti4);
        goti5 = (ImageView) findViewById(R.id.goti5);
        goti6 = (ImageView) findViewById(R.id.goti6);
        goti7 = (ImageView) findViewById(R.id.goti7);
        goti8 = (ImageView) findViewById(R.id.goti8);
        goti9 = (ImageView) findViewById(R.id.goti9);
        question1 = (ImageView) findViewById(R.id.question1);
        question2 = (ImageView) findViewById(R.id.question2);
        question3 = (ImageView) findViewById(R.id.question3);
        question4 = (ImageView) findViewById(R.id.question4);
        question5 = (ImageView) findViewById(R.id.question5);
        question6 = (ImageView) findViewById(R.id.question6);
        question7 = (ImageView) findViewById(R.id.question7);
        question8 = (ImageView) findViewById(R.id.question8);
        question9 = (ImageView) findViewById(R.id.question9);
        timerlayout = (RelativeLayout) findViewById(R.id.timerlayout);
        timerText = (TextView) findViewById(R.id.timertext);
        arrowdown = (ImageView) findViewById(R.id.arrowdown);
        profile2 = (ImageView) findViewById(R.id.profile2);
        profile1 = (ImageView) findViewById(R.id.profile1);
        timertext2 = (TextView) findViewById(R.id.timertext2);
        player1Text = (TextView) findViewById(R.id.playeronename);
        player2Text = (TextView) findViewById(R.id.playertwoname);
        oppositiontimerbox = (RelativeLayout) findViewById(R.id.oppositionbox);
        emojibtn = (RelativeLayout) findViewById(R.id.emojibtn);
        chatbtn = (RelativeLayout) findViewById(R.id.chatbtn);
        emojilayout = (LinearLayout) findViewById(R.id.emojilayout);
        gridView = (GridView) findViewById(R.id.gridview);
        twowayview = (TwoWayView) findViewById(R.id.twowayview);

        arrowdownemoji = (ImageView) findViewById(R.id.arrowdownemoji);

        textshow = (RelativeLayout) findViewById(R.id.textshow);
        textshow2 = (RelativeLayout) findViewById(R.id.textshow2);
        imageshow = (RelativeLayout) findViewById(R.id.imageshow);
        imageshow2 = (RelativeLayout) findViewById(R.id.imageshow2);
        messageText = (TextView) findViewById(R.id.messageText);
        messageText2 = (TextView) findViewById(R.id.messageText2);
        messageImage = (ImageView) findViewById(R.id.messageImage);
        messageImage2 = (ImageView) findViewById(R.id.messageImage2);
        arrowwhite = (ImageView) findViewById(R.id.arrowwhite);
        arrowwhite2 = (ImageView) findViewById(R.id.arrowwhite2);
        arrowdownemoji2 = (ImageView) findViewById(R.id.arrowdownemoji2);

        chatlayout = (LinearLayout) findViewById(R.id.chatlayout);
        mRecyclerViewChat = (RecyclerView) findViewById(R.id.recycler_view_chat);
        mETxtMessage = (EditText) findViewById(R.id.sendmsg);
        sendMessageBtn = (ImageView) findViewById(R.id.sendmsgbtn);


        autolayout = (RelativeLayout) findViewById(R.id.autolayout);

        selfimageBackground = (RelativeLayout) findViewById(R.id.dummy34);
        secoundimageBackground = (RelativeLayout) findViewById(R.id.dummy33);

        goticolor = (ImageView) findViewById(R.id.gotipoint);
        goticolor2 = (ImageView) findViewById(R.id.gotipoint2);

        chatcrossbtn = (ImageView) findViewById(R.id.chatcrossbtn);
        emojicrossbtn = (ImageView) findViewById(R.id.emojicrossbtn);
        avi = (AVLoadingIndicatorView) findViewById(R.id.avi);
        macthingloader = (RelativeLayout) findViewById(R.id.macthingloader);


        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Globals.isGamePlay = true;
        showBannerad();


        oppositionBeadslist = new MyArrayList();
        userBeadslist = new MyArrayList();
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim2 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim2.setInterpolator(interpolator);


        myAnim = AnimationUtils.loadAnimation(this, R.anim.boucnceclick);
        myAnim.setInterpolator(interpolator);

        Intent intent = getIntent();
        isChallenge = intent.getBooleanExtra("isChallenge", false);
        isnotify = intent.getBooleanExtra("isnotify", false);
        isFacebookopp = intent.getBooleanExtra("isFacebook", true);
        isUserTurn = intent.getBooleanExtra("UserTurn", true);
        betgold = intent.getLongExtra("betgold", 0);
        oppositionId = intent.getStringExtra("oppositionId");
        imgUrlopp = intent.getStringExtra("imgUrl");
        oppsitionTimetamp = intent.getLongExtra("oppotimestamp", 0);
        playerTwoName = intent.getStringExtra("player2");
        levelString2 = intent.getLongExtra("Level", 0);
        signatureString2 = intent.getStringExtra("Signature");
        totalearningString2 = intent.getLongExtra("Total_Earning", 0);
        playeridString2 = intent.getStringExtra("Playerid");
        gameswonString2 = intent.getLongExtra("Games_Won", 0);
        winrateString2 = intent.getStringExtra("Win_Rate");
        winstreakString2 = intent.getLongExtra("Win_Streak", 0);
        coins2 = intent.getLongExtra("coins", 0);
        country2 = intent.getStringExtra("Country");


        sharedPreferences = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        userTimestamp = sharedPreferences.getLong("timestamp", 0);
        playerOneName = sharedPreferences.getString("name", "");
        userid = sharedPreferences.getString("id", "");
        imageUrl = sharedPreferences.getString("imageUrl", "");
        levelString = sharedPreferences.getLong("Level", 0);
        issound = sharedPreferences.getBoolean("Sound", true);
        isFacebookUser = sharedPreferences.getBoolean("isFacebook", true);
        isvibrate = sharedPreferences.getBoolean("Vibrate", true);
        signatureString = sharedPreferences.getString("Signature", "");
        totalearningString = sharedPreferences.getLong("Total_Earning", 0);
        playeridString = sharedPreferences.getString("Playerid", "");
        gameswonString = sharedPreferences.getLong("Games_Won", 0);
        winrateString = sharedPreferences.getString("Win_Rate", "");
        winstreakString = sharedPreferences.getLong("Win_Streak", 0);
        name = sharedPreferences.getString("name", "");
        coins = sharedPreferences.getLong("coins", 0);
        country = sharedPreferences.getString("country", "");
        Total_Level_Points = sharedPreferences.getLong("Total_Level_Points", 0);
        Earned_Level_Points = sharedPreferences.getLong("Earned_Level_Points", 0);
        total_Games = sharedPreferences.getLong("Total_Games", 0);


        if (isChallenge) {

            if (isnotify) {

                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                        if (task.isSuccessful()) {
                            if (task.getResult().exists()) {

                                coins = coins - betgold;
                                FirebaseFirestore.getInstance().collection("Users").document(userid).update("Coins", coins);

                                SharedPreferences.Editor editor3 = sharedPreferences.edit();
                                editor3.putLong("coins", coins);
                                editor3.apply();
                                if (!isFinishing() && !isDestroyed()) {
                                    init();
                                }
                            } else {
                                notificationExoiredDialog(playerTwoName + " " + getResources().getString(R.string.notiexpired));
                            }
                        }
                    }
                });


            } else {
                waitingforBuddyDialog();
                datalistener2 = db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            return;
                        }

                        if (snapshot.exists()) {

                            if (snapshot.getBoolean("connect")) {
                                if (!isFinishing() && !isDestroyed()) {
                                    if (waitingDialog != null) {
                                        waitingDialog.cancel();
                                    }

                                }
                                if (!isMatchFound) {
                                    if (datalistener2 != null) {
                                        datalistener2.remove();
                                    }
                                    isMatchFound = true;
                                    coins = coins - betgold;
                                    FirebaseFirestore.getInstance().collection("Users").document(userid).update("Coins", coins);

                                    SharedPreferences.Editor editor3 = sharedPreferences.edit();
                                    editor3.putLong("coins", coins);
                                    editor3.apply();

                                    if (!isFinishing() && !isDestroyed()) {
                                        init();
                                    }
                                }
                            }

                        }

                    }
                });


            }


        }
        else {
            connectingDialogShow();
            macthingloader.setVisibility(View.VISIBLE);

            avi.show();
            avi.bringToFront();
            findMatch();

        }


    }

    private void findMatch() {
        db.collection("Players").whereEqualTo("match", "create").whereEqualTo("bet", betgold).whereEqualTo("wait", true).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    if (task.getResult().size() > 0) {


                        index = 0;
                        recursiveTask = task;
                        RecursiveFunction();
                    } else {
                        notfoundAction();
                    }
                }
            }
        });
    }

}
