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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TimerTask;
import android.widget.AdapterView;
import com.calmeza.teentani.Adapters.MessagesAdapter;
import com.calmeza.teentani.Adapters.TwowayviewAdapter;
import com.calmeza.teentani.Chats.ChatModel;
import com.google.firebase.firestore.DocumentReference;
import com.calmeza.teentani.Extras.WinningActivity;
import com.calmeza.teentani.Utils.MyPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.animation.TranslateAnimation;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.inputmethod.InputMethodManager;
import android.view.Gravity;
import android.view.Window;
import java.util.Locale;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;




/**
 * Screen for an online match against another player: either joins a challenge
 * session or searches for an opponent with the same bet.
 */
public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {

    /**
     * Seconds left before the game is abandoned after losing the connection against a real
     * opponent.
     */
    private int oppseconds = 25;
    /**
     * These are the defaults used until setMoveDistances() overwrites them. The y pair starts
     * asymmetric, 200 against -220.
     */
    private long xtoDeltaPositive = 220;
    private long xtoDeltaNegative = -220;
    private long ytoDeltaPositive = 200;
    private long ytoDeltaNegative = -220;
    private long duration = 1000;
    private long animduration = 1000;

    private int timerSeconds = 25;
    /**
     * One flag per point, true while any piece, user's or opponent's, occupies it.
     */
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
    /**
     * isGameStart2 starts true so the first snapshot of the opponent's session document is
     * ignored. The other flags start false until a listener or click sets them.
     */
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

    /**
     * Last square seen for each opposition goat. They start as "" so the first non-empty value
     * counts as a change.
     */
    private String oppsitionoldpos1 = "";
    private String oppsitionoldpos2 = "";
    private String oppsitionoldpos3 = "";
    /**
     * useroldpos1 to useroldpos3 hold where the user's first, second and third goats sit, and slot
     * N always matches cloud field goatN. An empty string means that goat is not placed yet.
     */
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

    /**
     * One animation per step between two cells, 32 in all. There are 24 steps between orthogonal
     * neighbours, one in each direction, and 8 diagonals into or out of the centre cell goti5. No
     * animation links two edge-middle cells such as goti2 and goti4, and none links two corners.
     */
    private Animation animation1, animation2, animation3, animation4, animation5, animation6, animation7, animation8;
    private Animation animation9, animation10, animation11, animation12, animation13, animation14, animation15, animation16;
    private Animation animation17, animation18, animation19, animation20, animation21, animation22, animation23, animation24;
    private Animation animation25, animation26, animation27, animation28, animation29, animation30, animation31, animation32;
    private Animation myAnim;
    private Animation myAnim2;

    /**
     * goti1 to goti9 are the views for points p1 to p9, not for single goats. The goat that moves
     * is found by matching the tapped point against useroldpos1 to useroldpos3.
     */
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

    /**
     * Hold the point keys "p1".."p9" each side occupies. The winning checks test them by exact
     * string match.
     */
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

        goti1 = findViewById(R.id.goti1);
        goti2 = findViewById(R.id.goti2);
        goti3 = findViewById(R.id.goti3);
        goti4 = findViewById(R.id.goti4);
        goti5 = findViewById(R.id.goti5);
        goti6 = findViewById(R.id.goti6);
        goti7 = findViewById(R.id.goti7);
        goti8 = findViewById(R.id.goti8);
        goti9 = findViewById(R.id.goti9);
        question1 = findViewById(R.id.question1);
        question2 = findViewById(R.id.question2);
        question3 = findViewById(R.id.question3);
        question4 = findViewById(R.id.question4);
        question5 = findViewById(R.id.question5);
        question6 = findViewById(R.id.question6);
        question7 = findViewById(R.id.question7);
        question8 = findViewById(R.id.question8);
        question9 = findViewById(R.id.question9);
        timerlayout = findViewById(R.id.timerlayout);
        timerText = findViewById(R.id.timertext);
        arrowdown = findViewById(R.id.arrowdown);
        profile2 = findViewById(R.id.profile2);
        profile1 = findViewById(R.id.profile1);
        timertext2 = findViewById(R.id.timertext2);
        player1Text = findViewById(R.id.playeronename);
        player2Text = findViewById(R.id.playertwoname);
        oppositiontimerbox = findViewById(R.id.oppositionbox);
        emojibtn = findViewById(R.id.emojibtn);
        chatbtn = findViewById(R.id.chatbtn);
        emojilayout = findViewById(R.id.emojilayout);
        gridView = findViewById(R.id.gridview);
        twowayview = findViewById(R.id.twowayview);

        arrowdownemoji = findViewById(R.id.arrowdownemoji);

        textshow = findViewById(R.id.textshow);
        textshow2 = findViewById(R.id.textshow2);
        imageshow = findViewById(R.id.imageshow);
        imageshow2 = findViewById(R.id.imageshow2);
        messageText = findViewById(R.id.messageText);
        messageText2 = findViewById(R.id.messageText2);
        messageImage = findViewById(R.id.messageImage);
        messageImage2 = findViewById(R.id.messageImage2);
        arrowwhite = findViewById(R.id.arrowwhite);
        arrowwhite2 = findViewById(R.id.arrowwhite2);
        arrowdownemoji2 = findViewById(R.id.arrowdownemoji2);

        chatlayout = findViewById(R.id.chatlayout);
        mRecyclerViewChat = findViewById(R.id.recycler_view_chat);
        mETxtMessage = findViewById(R.id.sendmsg);
        sendMessageBtn = findViewById(R.id.sendmsgbtn);


        autolayout = findViewById(R.id.autolayout);

        selfimageBackground = findViewById(R.id.dummy34);
        secoundimageBackground = findViewById(R.id.dummy33);

        goticolor = findViewById(R.id.gotipoint);
        goticolor2 = findViewById(R.id.gotipoint2);

        chatcrossbtn = findViewById(R.id.chatcrossbtn);
        emojicrossbtn = findViewById(R.id.emojicrossbtn);
        avi = findViewById(R.id.avi);
        macthingloader = findViewById(R.id.macthingloader);


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Globals.isGamePlay = true;
        setMoveDistances();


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

    //     Function to set the game layout
    private void init() {
        // Setting if player is playing
        db.collection("Users").document(userid).update("isPlaying", true);
        // Showing the Names of Players
        if (playerOneName.contains(" ")) {
            // The user's own name goes to player2Text and profile2. The opponent's name goes to
            // player1Text and profile1. The same pairing is used for the profile click handlers
            // below.
            String str = playerOneName.split(" ")[0]; // this is the first name
            player2Text.setText(str);
        }
        else {
            player2Text.setText(playerOneName);
        }
        // If playerTwoName is null, player1Text keeps whatever the layout set.
        if (playerTwoName != null) {
            // Dividing Name by space and taking first string
            if (playerTwoName.contains(" ")) {
                String str = playerTwoName.split(" ")[0]; // this is the first name
                player1Text.setText(str);
            }
            else {
                player1Text.setText(playerTwoName);
            }
        }
        // Showing the Profile pictures of Players
        if (!isFinishing() && !isDestroyed() & imgUrlopp != null) {
            // Loading Opponent Image
            if(imgUrlopp.startsWith("av")) {
                loadImageDrawable(imgUrlopp,profile1);
            }
            else {
                Glide.with(this)
                        .load(imgUrlopp)
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.userpicdefault))
                        .into(profile1);
            }
            // Loading Player Image
            if (imageUrl.startsWith("av")) {
                loadImageDrawable(imageUrl,profile2);
            }
            else {
                Glide.with(this)
                        .load(imageUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.userpicdefault))
                        .into(profile2);
            }
        }
//        If This game is a bot play
        if (isBotPlaying) {
            goticolor2.setVisibility(View.VISIBLE);
            goticolor.setVisibility(View.VISIBLE);
            int minimum = 1;
            int maximum = 49;

            // nextInt(49) + 1 gives a value from 1 to 49 inclusive. Only 24 of those 49 values are
            // even, so the user moves first against the bot with probability 24/49, just under
            // half.
            int options = new Random().nextInt(maximum - minimum + 1) + minimum;
            if ((options%2) == 0) {
                timerfunc1();
                timerfunc2();
                timerfunc3();
                timerfunc4();
                timerfunc5();
                timerfunc6();
                timerfunc7();
                timerfunc8();
                timerfunc9();
                // istimeStampgreater true means the user holds the first turn. In the else branch
                // it stays false and the question marks are disabled until the opponent moves.
                istimeStampgreater = true;
                goticolor.setImageResource(R.mipmap.goti);
                goticolor2.setImageResource(R.mipmap.goti2);
                startTimer();
                myturnSound();
            }
            else {
                goticolor.setImageResource(R.mipmap.goti2);
                goticolor2.setImageResource(R.mipmap.goti);
                oppturnSound();
                istimeStampgreater = false;
                disableAllQuestionMarks();
            }
        }
        else
        {
            goticolor2.setVisibility(View.VISIBLE);
            goticolor.setVisibility(View.VISIBLE);

//             Checking which player is having larger timestamp
            if (isChallenge) {
                if (isUserTurn) {
                    // Enabling all clicks if it is the user's turn
                    timerfunc1();
                    timerfunc2();
                    timerfunc3();
                    timerfunc4();
                    timerfunc5();
                    timerfunc6();
                    timerfunc7();
                    timerfunc8();
                    timerfunc9();
                    // Setting the flag as true to mark that the user starts
                    istimeStampgreater = true;
                    // Setting goti colors for the turns
                    goticolor.setImageResource(R.mipmap.goti);
                    goticolor2.setImageResource(R.mipmap.goti2);
                    // Starting Timer
                    startTimer();
                    // starting sound for your turn
                    myturnSound();
                }
                else {
                    goticolor.setImageResource(R.mipmap.goti2);
                    goticolor2.setImageResource(R.mipmap.goti);
                    oppturnSound();
                    // Setting the timestamp greater flag as false to stop all clicks
                    istimeStampgreater = false;
                    // Disabling all Clicks by disabling the question marks
                    disableAllQuestionMarks();
                }
            }
            else {
                // Equal timestamps fall into the else branch, so the user waits. Both Long fields
                // are unboxed here and must be non-null.
                if (userTimestamp > oppsitionTimetamp) {
                    // Enabling all clicks if user timestamp is greater
                    timerfunc1();
                    timerfunc2();
                    timerfunc3();
                    timerfunc4();
                    timerfunc5();
                    timerfunc6();
                    timerfunc7();
                    timerfunc8();
                    timerfunc9();
                    // Setting the flag as true to mark that user timestamp is larger
                    istimeStampgreater = true;
                    // Setting goti colors for the turns
                    goticolor.setImageResource(R.mipmap.goti);
                    goticolor2.setImageResource(R.mipmap.goti2);
                    // Starting Timer
                    startTimer();
                    // starting sound for your turn
                    myturnSound();
                }
                else {
                    goticolor.setImageResource(R.mipmap.goti2);
                    goticolor2.setImageResource(R.mipmap.goti);
                    oppturnSound();
                    // Setting the timestamp greater flag as false to stop all clicks
                    istimeStampgreater = false;
                    // Disabling all Clicks by disabling the question marks
                    disableAllQuestionMarks();
                }
            }
        }

        // Checking if auto play is working on opposite
        // to let user press auto play and to remove it.
        autolayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isOppositionGoati is true, autoplay is turned off at once. Otherwise
                // removeAutoPlay only records the request for the game logic to act on later.
                if (isOppositionGoati) {
                    isAutoPlay = false;
                    autolayout.setVisibility(View.GONE);
                    player2Text.setVisibility(View.VISIBLE);
                }
                else {
                    removeAutoPlay = true;
                }
            }
        });

        // Clicking this to show the emoji layout
        emojibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSound();
                if (emojilayout.isShown()) {
                    emojicrossbtn.setVisibility(View.GONE);
                    emojilayout.setVisibility(View.GONE);
                    arrowdownemoji.setVisibility(View.GONE);
                }
                else {
                    emojicrossbtn.setVisibility(View.VISIBLE);
                    emojilayout.setVisibility(View.VISIBLE);
                    arrowdownemoji.setVisibility(View.VISIBLE);
                }

            }
        });

        // Clicking this to show message layout
        chatbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSound();
                if (chatlayout.isShown()) {
                    chatcrossbtn.setVisibility(View.GONE);
                    chatlayout.setVisibility(View.GONE);
                    arrowdownemoji2.setVisibility(View.GONE);
                }
                else {
                    chatcrossbtn.setVisibility(View.VISIBLE);
                    chatlayout.setVisibility(View.VISIBLE);
                    arrowdownemoji2.setVisibility(View.VISIBLE);
                }
            }
        });

        // Show the view profile dialog when user clicks on user profile
        profile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSound();
                profile2.startAnimation(myAnim);
                showprofiledialog();
            }
        });

        // Show the opposition profile dialog when user clicks on opposition profile
        profile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSound();
                profile1.startAnimation(myAnim);
                showprofiledialogOpp();
            }
        });

        // Listen to buddy data changes
        BuddyCheck();

        // Set click listeners on question marks
        questionsClicks();

        // Check for opposition goati movement if he is the opposition not bot
        if (!isBotPlaying) {
            // Checking if opposition has played his turn or not
            listenforOppositionGoats();
        }
        // Setting goats click listeners
        setgoatsclicklisteners();

        // Initializing the animations
        initiazlizeAnimations();

        // Getting the messages to show in the emoji layout
        getMessagesDummy();

        // Getting the emojis to show in the emoji layout
        getEmojis();

        // Checking for network connection
        checkNetworkConnection();

        // Loading the chat messages
        mChatPresenter = new ChatPresenter(this);
        // Chat history is loaded between userid and oppositionId. This also runs in bot games,
        // where sending is skipped.
        mChatPresenter.getMessage(userid,oppositionId);

        // ADAPTER TO SHOW THE LIST OF EMOJIS
        TwowayviewAdapter adapter = new TwowayviewAdapter(PlayOnlineActivity.this,R.layout.emojiitem,emojislst);
        twowayview.setAdapter(adapter);

        // ADAPTER TO SHOW THE LIST OF MESSAGES
        MessagesAdapter adapter1 = new MessagesAdapter(PlayOnlineActivity.this,R.layout.chatitem,messageslst);
        gridView.setAdapter(adapter1);

        // Clicking on any message
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                emojilayout.setVisibility(View.GONE);
                arrowdownemoji.setVisibility(View.GONE);
                emojicrossbtn.setVisibility(View.GONE);
                emojiSound();
                arrowwhite.setVisibility(View.VISIBLE);
                textshow.setVisibility(View.VISIBLE);
                messageText.setText(messageslst.get(i));
                // Hiding the shown message after a delay
                int time = 1500;
                // Each tap creates a new Timer and overwrites delayTimer3. An earlier timer still
                // fires 1500 ms after its own tap and hides the shared bubble.
                delayTimer3 = new Timer();
                delayTimer3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own background thread, so the views must
                        // be hidden through runOnUiThread.
                        runOnUiThread(new java.lang.Runnable() {
                            @Override
                            public void run() {
                                arrowwhite.setVisibility(View.GONE);
                                textshow.setVisibility(View.GONE);
                            }
                        });
                    }
                }, time);
                // Against the bot nothing is sent, and emojiSound plays a second time.
                if (!isBotPlaying) {
                    ChatModel model=new ChatModel(userid,
                            oppositionId,
                            messageslst.get(i),
                            String.valueOf(System.currentTimeMillis()),
                            playerOneName,
                            playerTwoName,
                            Boolean.valueOf(true)
                    );
                    sendMessage(model);
                }
                else
                    emojiSound();

            }
        });

        // Clicking on any emoji
        twowayview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                emojilayout.setVisibility(View.GONE);
                arrowdownemoji.setVisibility(View.GONE);
                emojicrossbtn.setVisibility(View.GONE);
                emojiSound();
                arrowwhite.setVisibility(View.VISIBLE);
                imageshow.setVisibility(View.VISIBLE);
                messageImage.setImageResource(emojislst.get(i).emoji);
                // Hiding the shown emoji after a delay
                int time = 1500;
                delayTimer3 = new Timer();
                delayTimer3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new java.lang.Runnable() {
                            @Override
                            public void run() {
                                arrowwhite.setVisibility(View.GONE);
                                imageshow.setVisibility(View.GONE);
                            }
                        });
                    }
                }, time);
                // Emojis travel as a name, not a resource id. Position 0 is sent as "emoji1", so
                // the receiving side must map "emojiN" back to item N-1 of the same list order.
                String emojiname = "emoji"+(i+1);
                if (!isBotPlaying) {
                    ChatModel model=new ChatModel(userid,
                            oppositionId,
                            emojiname,
                            String.valueOf(System.currentTimeMillis()),
                            playerOneName,
                            playerTwoName,
                            Boolean.valueOf(true)
                    );
                    sendMessage(model);
                }
                else
                    emojiSound();
            }

        });

        // Beginning of the chat Module
        // Clicking on Send once enter the message.
        sendMessageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(PlayOnlineActivity.this);
                clickSound();
                String messageText = mETxtMessage.getText().toString().trim();
                arrowwhite.setVisibility(View.VISIBLE);
                textshow.setVisibility(View.VISIBLE);
                PlayOnlineActivity.this.messageText.setText(messageText);
                // Hiding the shown message after a delay
                int time = 1500;
                delayTimer3 = new Timer();
                delayTimer3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new java.lang.Runnable() {
                            @Override
                            public void run() {
                                arrowwhite.setVisibility(View.GONE);
                                textshow.setVisibility(View.GONE);
                            }
                        });
                    }
                }, time);
                // Text that is empty after trimming is never sent or stored. The empty bubble is
                // still shown for 1500 ms, and the input and chat panel are cleared either way.
                if (!messageText.equalsIgnoreCase("")){
                    if (!isBotPlaying) {
                        ChatModel model=new ChatModel(
                                userid,
                                oppositionId,
                                messageText,
                                String.valueOf(System.currentTimeMillis()),
                                playerOneName,
                                playerTwoName,
                                Boolean.valueOf(false)
                        );
                        sendMessage(model);
                    }
                    else {
                        ChatModel model=new ChatModel(
                                userid,
                                oppositionId,
                                messageText,
                                String.valueOf(System.currentTimeMillis()),
                                playerOneName,
                                playerTwoName,
                                Boolean.valueOf(false)
                        );
                        // In a bot game the message is only added to the local list. The adapter
                        // is created on first use with an empty list.
                        if (mChatRecyclerAdapter == null) {
                            mChatRecyclerAdapter = new ChatRecyclerAdapter(new ArrayList<>(), PlayOnlineActivity.this,imgUrlReciever);
                            mRecyclerViewChat.setAdapter(mChatRecyclerAdapter);
                        }
                        mChatRecyclerAdapter.add(model);
                        // The item was just added, so getItemCount() - 1 is at least 0.
                        mRecyclerViewChat.smoothScrollToPosition(mChatRecyclerAdapter.getItemCount() - 1);
                    }
                }
                mETxtMessage.setText("");
                chatlayout.setVisibility(View.GONE);
                arrowdownemoji2.setVisibility(View.GONE);
                chatcrossbtn.setVisibility(View.GONE);
            }
        });

        // Listening to the game session documents of both players
        if (!isBotPlaying) {
            // This listener is skipped in bot games, because there is no session document to
            // watch.
            db.collection("GameSessions").document(Globals.datachild).collection(userid)
                    .document(userid).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                    if (e != null)
                        return;
                    if ((snapshot.exists())){
                        // Destroying the game when the challenge flag is set
                        if (snapshot.getBoolean("isChallenge")){
                            destroyGame();
                        }
                    }
                }
            });
            // This registration is kept in datalistener, so the opponent's session document can be
            // unsubscribed later. The path is collection oppositionId, document oppositionId under
            // Globals.datachild.
            datalistener = db.collection("GameSessions").document(Globals.datachild).collection(oppositionId)
                    .document(oppositionId).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                        @Override
                        public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                            if (e != null)
                                return;
                            // Skipping the first snapshot
                            if (isGameStart2) {
                                isGameStart2=false;
                                return;
                            }
                            if ((snapshot.exists())){
                                // Opposition left the game
                                if (snapshot.getBoolean("back")){
                                    isWinner = true;
                                    isOppLeft = true;
                                    winningDialog();
                                }
                                // Handling the friend request state of the opposition
                                // and resetting it (in the opposition's document) to create,
                                // so each request shows once
                                if (snapshot.getString("fRequest").equalsIgnoreCase("reject")) {
                                    isRejected = true;
                                    db.collection("GameSessions")
                                            .document(Globals.datachild)
                                            .collection(oppositionId)
                                            .document(oppositionId).update("fRequest","create");
                                    requestRejectDialog();
                                }
                                if (snapshot.getString("fRequest").equalsIgnoreCase("accept")) {
                                    isGameBuddy = true;
                                    db.collection("GameSessions")
                                            .document(Globals.datachild)
                                            .collection(oppositionId)
                                            .document(oppositionId).update("fRequest","create");
                                    requestAcceptDialog();
                                }
                                if (snapshot.getString("fRequest").equalsIgnoreCase("progress")) {
                                    requestDialog();
                                    db.collection("GameSessions")
                                            .document(Globals.datachild)
                                            .collection(oppositionId)
                                            .document(oppositionId).update("fRequest","create");
                                }
                            }
                        }
                    });
        }
    }

    // While fewer than three beads are placed a click places one; afterwards it picks the target position of a move.
    private void questionsClicks() {
        // All nine listeners are identical apart from the position string and the questionClickedN
        // call, so a change to one must be repeated in all nine.
        question1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked1();
                    } else {
                        // The stored string must use the same "pN" spelling as the adjacency
                        // tables below, or no move will ever match it.
                        usernewpos = "p1";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked2();
                    } else {
                        usernewpos = "p2";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked3();
                    } else {
                        usernewpos = "p3";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked4();
                    } else {
                        usernewpos = "p4";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked5();
                    } else {
                        usernewpos = "p5";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked6();
                    } else {
                        usernewpos = "p6";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked7();
                    } else {
                        usernewpos = "p7";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked8();
                    } else {
                        usernewpos = "p8";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
        question9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoPlay) {
                    if (userBeadslist.size() < 3) {
                        questionClicked9();
                    } else {
                        usernewpos = "p9";
                        disableAllQuestionMarks();
                        isgoatEnabled = true;
                    }
                }
            }
        });
    }

    // Positions adjacent to the given board position.
    private MyArrayList checkifGoatcanMove(String upos) {
        // The board is read row by row as p1 p2 p3 / p4 p5 p6 / p7 p8 p9. A cell links to its
        // orthogonal neighbours and to p5, and only p5 links diagonally, so corners and edges get
        // three entries and p5 gets eight.
        MyArrayList goatMovelist = new MyArrayList();
        // The match ignores case, so "P1" counts as "p1". An unknown string returns an empty list,
        // and a null upos throws.
        if (upos.equalsIgnoreCase("p1")) {
            goatMovelist.add("p2");
            goatMovelist.add("p4");
            goatMovelist.add("p5");
        } else if (upos.equalsIgnoreCase("p2")) {
            goatMovelist.add("p1");
            goatMovelist.add("p3");
            goatMovelist.add("p5");
        } else if (upos.equalsIgnoreCase("p3")) {
            goatMovelist.add("p2");
            goatMovelist.add("p6");
            goatMovelist.add("p5");
        } else if (upos.equalsIgnoreCase("p4")) {
            goatMovelist.add("p1");
            goatMovelist.add("p7");
            goatMovelist.add("p5");
        } else if (upos.equalsIgnoreCase("p5")) {
            // p5 is the only position joined to every other cell.
            goatMovelist.add("p1");
            goatMovelist.add("p2");
            goatMovelist.add("p3");
            goatMovelist.add("p4");
            goatMovelist.add("p6");
            goatMovelist.add("p7");
            goatMovelist.add("p8");
            goatMovelist.add("p9");
        } else if (upos.equalsIgnoreCase("p6")) {
            goatMovelist.add("p3");
            goatMovelist.add("p9");
            goatMovelist.add("p5");
        } else if (upos.equalsIgnoreCase("p7")) {
            goatMovelist.add("p4");
            goatMovelist.add("p8");
            goatMovelist.add("p5");
        } else if (upos.equalsIgnoreCase("p8")) {
            goatMovelist.add("p7");
            goatMovelist.add("p9");
            goatMovelist.add("p5");
        } else if (upos.equalsIgnoreCase("p9")) {
            goatMovelist.add("p6");
            goatMovelist.add("p8");
            goatMovelist.add("p5");
        }
        return goatMovelist;
    }

    // Positions adjacent to any of the user's three bead positions.
    private MyArrayList getAllgoatsMovementPositions() {//returns repeated values
        // Each block gives the same neighbours as checkifGoatcanMove, so the two tables must be
        // edited together.
        MyArrayList goatmoveList = new MyArrayList();
        // Each block adds its neighbours once, even when two bead fields hold the same position.
        // Blocks run in position order, not bead order.
        if ((useroldpos1.equalsIgnoreCase("p1")) || (useroldpos2.equalsIgnoreCase("p1")) || (useroldpos3.equalsIgnoreCase("p1"))) {
            goatmoveList.add("p2");
            goatmoveList.add("p4");
            goatmoveList.add("p5");
        }
        if ((useroldpos1.equalsIgnoreCase("p2")) || (useroldpos2.equalsIgnoreCase("p2")) || (useroldpos3.equalsIgnoreCase("p2"))) {
            goatmoveList.add("p1");
            goatmoveList.add("p3");
            goatmoveList.add("p5");
        }
        if ((useroldpos1.equalsIgnoreCase("p3")) || (useroldpos2.equalsIgnoreCase("p3")) || (useroldpos3.equalsIgnoreCase("p3"))) {
            goatmoveList.add("p2");
            goatmoveList.add("p6");
            goatmoveList.add("p5");
        }
        if ((useroldpos1.equalsIgnoreCase("p4")) || (useroldpos2.equalsIgnoreCase("p4")) || (useroldpos3.equalsIgnoreCase("p4"))) {
            goatmoveList.add("p1");
            goatmoveList.add("p7");
            goatmoveList.add("p5");
        }
        // Overlap produces the duplicates. For example, beads on p1 and p3 give p2 p4 p5 p2 p6 p5,
        // so p2 and p5 appear twice.
        if ((useroldpos1.equalsIgnoreCase("p5")) || (useroldpos2.equalsIgnoreCase("p5")) || (useroldpos3.equalsIgnoreCase("p5"))) {
            goatmoveList.add("p1");
            goatmoveList.add("p2");
            goatmoveList.add("p3");
            goatmoveList.add("p4");
            goatmoveList.add("p6");
            goatmoveList.add("p7");
            goatmoveList.add("p8");
            goatmoveList.add("p9");
        }
        if ((useroldpos1.equalsIgnoreCase("p6")) || (useroldpos2.equalsIgnoreCase("p6")) || (useroldpos3.equalsIgnoreCase("p6"))) {
            goatmoveList.add("p3");
            goatmoveList.add("p9");
            goatmoveList.add("p5");
        }
        if ((useroldpos1.equalsIgnoreCase("p7")) || (useroldpos2.equalsIgnoreCase("p7")) || (useroldpos3.equalsIgnoreCase("p7"))) {
            goatmoveList.add("p4");
            goatmoveList.add("p8");
            goatmoveList.add("p5");
        }
        if ((useroldpos1.equalsIgnoreCase("p8")) || (useroldpos2.equalsIgnoreCase("p8")) || (useroldpos3.equalsIgnoreCase("p8"))) {
            goatmoveList.add("p7");
            goatmoveList.add("p9");
            goatmoveList.add("p5");
        }
        if ((useroldpos1.equalsIgnoreCase("p9")) || (useroldpos2.equalsIgnoreCase("p9")) || (useroldpos3.equalsIgnoreCase("p9"))) {
            goatmoveList.add("p6");
            goatmoveList.add("p8");
            goatmoveList.add("p5");
        }

        // Nothing here removes cells already held. For example, beads on p1 and p2 list each
        // other's positions. If no bead field names a position, the list is empty.
        return goatmoveList;
    }


    // Moves the tapped goat to usernewpos if allowed and, unless a bot is playing, stores the move in the game session
    private void setgoatsclicklisteners() {
        // The branches in these handlers describe a 3x3 board numbered row by row: p1 p2 p3 / p4
        // p5 p6 / p7 p8 p9. Each corner joins its two edge neighbours and p5, each edge joins its
        // two corners and p5, and p5 joins all eight. Edge points never join each other, so p2 to
        // p4 is not a move.
        goti1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // & binds tighter than &&, so this reads (not autoplay & goats enabled) && (more
                // than two points held & p1 held), and both sides of each & are always evaluated.
                // size()>2 means all three goats are placed before any can move. A tap that fails
                // this test is dropped without a message.
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p1")) {
                    // checkifGoatcanMove gives the points reachable from p1. A destination outside
                    // that set only shows "Wrong Move!".
                    if (checkifGoatcanMove("p1").contains(usernewpos)) {
                        // Cleared before anything else, so a second tap during the sound or
                        // animation cannot move again.
                        isgoatEnabled = false;
                        postaken1 = false;
                        // The old point is swapped for the destination, so the list keeps matching
                        // the goats on the board.
                        userBeadslist.remove("p1");
                        resetBoxTimer();

                        playGoatMoveSound();
                        // The branches below cover the points joined to p1: p2, p4 and the centre
                        // p5. Each one marks its point taken and runs the matching animation.
                        userBeadslist.add(usernewpos);

                        //Check beads animation direction
                        if (usernewpos.equalsIgnoreCase("p2")) {
                            postaken2 = true;
                            animationfromg1tog2();
                        } else if (usernewpos.equalsIgnoreCase("p5")) {
                            postaken5 = true;
                            animationfromg1tog5();
                        } else if (usernewpos.equalsIgnoreCase("p4")) {
                            postaken4 = true;
                            animationfromg1tog4();
                        }

                        // Finds which goat slot stood on p1. Slot 1, 2 or 3 picks the Firestore
                        // field goat1, goat2 or goat3, and the else-if chain updates only the
                        // first match.
                        if (useroldpos1.equalsIgnoreCase("p1")) {
                            if (!isBotPlaying) {
                                // Writes to GameSessions/{Globals.datachild}/{userid}/{userid}.
                                // The update is not awaited and fails if that document does not
                                // exist. The local slot below changes either way.
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }

                            // Keeping the slot in step with the board lets the next tap on the new
                            // point find this goat.
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p1")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }useroldpos2 = usernewpos;

                        } else if (useroldpos3.equalsIgnoreCase("p1")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }

                            useroldpos3 = usernewpos;
                        }



                    } else {
                        // isgoatEnabled stays true here, so the user can tap another goat or
                        // choose another point.
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        goti2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p2")) {
                    if (checkifGoatcanMove("p2").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken2 = false;
                        userBeadslist.remove("p2");
                        resetBoxTimer();

                        playGoatMoveSound();
                        // Points joined to the top edge p2: p1, p3 and the centre p5.
                        userBeadslist.add(usernewpos);

                        //Check beads animation direction
                        if (usernewpos.equalsIgnoreCase("p3")) {
                            postaken3 = true;
                            animationfromg2tog3();
                        } else if (usernewpos.equalsIgnoreCase("p5")) {
                            postaken5 = true;
                            animationfromg2tog5();
                        } else if (usernewpos.equalsIgnoreCase("p1")) {
                            postaken1 = true;
                            animationfromg2tog1();
                        }
                        // Same slot lookup as for p1. Fields goat1 to goat3 always follow
                        // useroldpos1 to useroldpos3.
                        if (useroldpos1.equalsIgnoreCase("p2")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p2")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }  else if (useroldpos3.equalsIgnoreCase("p2")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        goti3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p3")) {
                    if (checkifGoatcanMove("p3").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken3 = false;
                        userBeadslist.remove("p3");
                        resetBoxTimer();
                        playGoatMoveSound();
                        // Points joined to the corner p3: p2, p6 and the centre p5.
                        userBeadslist.add(usernewpos);

                        //Check beads animation direction
                        if (usernewpos.equalsIgnoreCase("p2")) {
                            postaken2 = true;
                            animationfromg3tog2();
                        } else if (usernewpos.equalsIgnoreCase("p5")) {
                            postaken5 = true;
                            animationfromg3tog5();
                        } else if (usernewpos.equalsIgnoreCase("p6")) {
                            postaken6 = true;
                            animationfromg3tog6();
                        }

                        if (useroldpos1.equalsIgnoreCase("p3")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p3")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }   else if (useroldpos3.equalsIgnoreCase("p3")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }


                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        goti4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p4")) {
                    if (checkifGoatcanMove("p4").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken4 = false;
                        userBeadslist.remove("p4");
                        resetBoxTimer();
                        playGoatMoveSound();
                        // Points joined to the left edge p4: p1, p7 and the centre p5.
                        userBeadslist.add(usernewpos);

                        //Check beads animation direction
                        if (usernewpos.equalsIgnoreCase("p1")) {
                            postaken1 = true;
                            animationfromg4tog1();
                        } else if (usernewpos.equalsIgnoreCase("p5")) {
                            postaken5 = true;
                            animationfromg4tog5();
                        } else if (usernewpos.equalsIgnoreCase("p7")) {
                            postaken7 = true;
                            animationfromg4tog7();
                        }
                        if (useroldpos1.equalsIgnoreCase("p4")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p4")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }  else if (useroldpos3.equalsIgnoreCase("p4")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        goti5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p5")) {
                    if (checkifGoatcanMove("p5").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken5 = false;
                        userBeadslist.remove("p5");
                        resetBoxTimer();
                        playGoatMoveSound();
                        // The centre p5 joins all eight other points, so every destination has its
                        // own branch here.
                        userBeadslist.add(usernewpos);


                        //Check beads animation direction
                        if (usernewpos.equalsIgnoreCase("p1")) {
                            postaken1 = true;
                            animationfromg5tog1();
                        } else if (usernewpos.equalsIgnoreCase("p2")) {
                            postaken2 = true;
                            animationfromg5tog2();
                        } else if (usernewpos.equalsIgnoreCase("p3")) {
                            postaken3 = true;
                            animationfromg5tog3();
                        } else if (usernewpos.equalsIgnoreCase("p4")) {
                            postaken4 = true;
                            animationfromg5tog4();
                        } else if (usernewpos.equalsIgnoreCase("p6")) {
                            postaken6 = true;
                            animationfromg5tog6();
                        } else if (usernewpos.equalsIgnoreCase("p7")) {
                            postaken7 = true;
                            animationfromg5tog7();
                        } else if (usernewpos.equalsIgnoreCase("p8")) {
                            postaken8 = true;
                            animationfromg5tog8();
                        } else if (usernewpos.equalsIgnoreCase("p9")) {
                            postaken9 = true;
                            animationfromg5tog9();
                        }
                        if (useroldpos1.equalsIgnoreCase("p5")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p5")){
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }  else if (useroldpos3.equalsIgnoreCase("p5")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        goti6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p6")) {
                    if (checkifGoatcanMove("p6").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken6 = false;
                        userBeadslist.remove("p6");
                        resetBoxTimer();
                        playGoatMoveSound();
                        // Points joined to the right edge p6: p3, p9 and the centre p5.
                        userBeadslist.add(usernewpos);

                        //Check beads animation direction
                        if (usernewpos.equalsIgnoreCase("p3")) {
                            postaken3 = true;
                            animationfromg6tog3();
                        } else if (usernewpos.equalsIgnoreCase("p5")) {
                            postaken5 = true;
                            animationfromg6tog5();
                        } else if (usernewpos.equalsIgnoreCase("p9")) {
                            postaken9 = true;
                            animationfromg6tog9();
                        }

                        if (useroldpos1.equalsIgnoreCase("p6")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p6")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        } else if (useroldpos3.equalsIgnoreCase("p6")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        goti7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p7")) {
                    if (checkifGoatcanMove("p7").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken7 = false;

                        userBeadslist.remove("p7");
                        resetBoxTimer();
                        playGoatMoveSound();
                        // Points joined to the corner p7: p4, p8 and the centre p5.
                        userBeadslist.add(usernewpos);


                        //Check beads animation direction
                        if (usernewpos.equalsIgnoreCase("p4")) {
                            postaken4 = true;
                            animationfromg7tog4();
                        } else if (usernewpos.equalsIgnoreCase("p5")) {
                            postaken5 = true;
                            animationfromg7tog5();
                        } else if (usernewpos.equalsIgnoreCase("p8")) {
                            postaken8 = true;
                            animationfromg7tog8();
                        }
                        if (useroldpos1.equalsIgnoreCase("p7")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p7")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        } else if (useroldpos3.equalsIgnoreCase("p7")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        goti8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p8")) {
                    if (checkifGoatcanMove("p8").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken8 = false;
                        userBeadslist.remove("p8");
                        resetBoxTimer();
                        playGoatMoveSound();
                        // Points joined to the bottom edge p8: p7, p9 and the centre p5.
                        userBeadslist.add(usernewpos);

                        //Check beads animation direction
                        if (usernewpos.equalsIgnoreCase("p7")) {
                            postaken7 = true;
                            animationfromg8tog7();
                        } else if (usernewpos.equalsIgnoreCase("p5")) {
                            postaken5 = true;
                            animationfromg8tog5();
                        } else if (usernewpos.equalsIgnoreCase("p9")) {
                            postaken9 = true;
                            animationfromg8tog9();
                        }
                        if (useroldpos1.equalsIgnoreCase("p8")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p8")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        } else if (useroldpos3.equalsIgnoreCase("p8")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        goti9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p9")) {
                    if (checkifGoatcanMove("p9").contains(usernewpos)) {
                        isgoatEnabled = false;
                        postaken9 = false;
                        userBeadslist.remove("p9");
                        resetBoxTimer();
                        playGoatMoveSound();
                        // Points joined to the corner p9: p6, p8 and the centre p5.
                        userBeadslist.add(usernewpos);

                        //Check beads animation direction
                        if (usernewpos.equalsIgnoreCase("p6")) {
                            postaken6 = true;
                            animationfromg9tog6();
                        } else if (usernewpos.equalsIgnoreCase("p5")) {
                            postaken5 = true;
                            animationfromg9tog5();
                        } else if (usernewpos.equalsIgnoreCase("p8")) {
                            postaken8 = true;
                            animationfromg9tog8();
                        }
                        if (useroldpos1.equalsIgnoreCase("p9")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat1", usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p9")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat2", usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        } else if (useroldpos3.equalsIgnoreCase("p9")) {
                            if (!isBotPlaying) {
                                db.collection("GameSessions")
                                        .document(Globals.datachild).collection(userid).document(userid)
                                        .update("goat3", usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }
                    } else {
                        Toast.makeText(PlayOnlineActivity.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    /**
     * Shows a mark and starts timerfuncN for every untaken square. It is used while goats are
     * still being placed, when any free square is allowed.
     */
    private void enableAllQuestionMarks() {
        if (!postaken1) {
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }
        if (!postaken2) {
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }
        if (!postaken3) {
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }
        if (!postaken4) {
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }
        if (!postaken5) {
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }
        if (!postaken6) {
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }
        if (!postaken7) {
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }
        if (!postaken8) {
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }
        if (!postaken9) {
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }
    }

    /**
     * Cancels and nulls every mark timer, whether or not its square is taken. The null checks make
     * repeated calls harmless.
     */
    private void disableAllQuestionMarks() {
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        // The animation is cleared before hiding, since a view with a running animation can still
        // be drawn after it is set to GONE.
        question1.clearAnimation();
        question1.setVisibility(View.GONE);
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        question2.clearAnimation();
        question2.setVisibility(View.GONE);
        if (timer3 != null) {
            timer3.cancel();
            timer3 = null;
        }
        question3.clearAnimation();
        question3.setVisibility(View.GONE);
        if (timer4 != null) {
            timer4.cancel();
            timer4 = null;
        }
        question4.clearAnimation();
        question4.setVisibility(View.GONE);
        if (timer5 != null) {
            timer5.cancel();
            timer5 = null;
        }
        question5.clearAnimation();
        question5.setVisibility(View.GONE);
        if (timer6 != null) {
            timer6.cancel();
            timer6 = null;
        }
        question6.clearAnimation();
        question6.setVisibility(View.GONE);
        if (timer7 != null) {
            timer7.cancel();
            timer7 = null;
        }
        question7.clearAnimation();
        question7.setVisibility(View.GONE);
        if (timer8 != null) {
            timer8.cancel();
            timer8 = null;
        }
        question8.clearAnimation();
        question8.setVisibility(View.GONE);
        if (timer9 != null) {
            timer9.cancel();
            timer9 = null;
        }
        question9.clearAnimation();
        question9.setVisibility(View.GONE);
    }

    private void listenforOppositionGoats() {
        // Listens to the opponent's document under
        // GameSessions/<Globals.datachild>/<oppositionId>/<oppositionId>. Each snapshot is
        // compared against the last seen goat1..goat3 values. The registration is kept in
        // listenerRegistration.
        listenerRegistration = db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot documentSnapshot, FirebaseFirestoreException e) {
                if (e != null) {
                    return;
                }
                if (documentSnapshot.exists()) {
                    // The first snapshot after registering shows what is already stored, not a new
                    // move. It only clears isGameStart and is otherwise ignored.
                    if (!isGameStart) {
                        // While isHybrid or isNetworkError is set, snapshots are dropped and the
                        // old positions are not updated. The later comparison is then made against
                        // the last position seen before that.
                        if(!isHybrid&!isNetworkError) {
                            // At most one changed goat is handled per snapshot, checked in goat1,
                            // goat2, goat3 order. A later field that also changed is not looked at
                            // in this pass.
                            if (!documentSnapshot.getString("goat1").equalsIgnoreCase(oppsitionoldpos1)) {
                                // An empty value means this goat is not on the board yet. Nothing
                                // changes and oppsitionoldpos1 keeps its value, so the same field
                                // is checked again on the next snapshot.
                                if (!documentSnapshot.getString("goat1").equalsIgnoreCase("")) {
                                    isOppositionGoati = true;
                                    // More than two opposition goats means all three are placed,
                                    // so a changed field is a move from oppsitionoldpos1 to the
                                    // new square. The old value is the source square, so it must
                                    // be read here before it is overwritten below.
                                    if (oppositionBeadslist.size() > 2) {
                                        moveOppositionGoats(oppsitionoldpos1, documentSnapshot.getString("goat1"));
                                        oppositionBeadslist.remove(oppsitionoldpos1);
                                        oppositionBeadslist.add(documentSnapshot.getString("goat1"));

                                        // Gives the move one second on screen before this player's
                                        // options appear. The TimerTask runs on the Timer's own
                                        // thread, so the view work is posted with runOnUiThread.
                                        delayTimer3 = new Timer();
                                        delayTimer3.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getQuestionEnablingpoints();
                                                    }
                                                });

                                                return;
                                            }
                                        }, 1000);
                                    } else {
                                        // Placement phase: the opponent has fewer than three
                                        // goats, so the new value is a fresh placement, not a
                                        // move.
                                        compareGoatsPositions(documentSnapshot.getString("goat1"));
                                        // At size 2 this is the opponent's third placement, so the
                                        // list reaches three and the win check runs before the
                                        // user's turn is offered. After the delay, a user with
                                        // more than two goats sees only reachable squares;
                                        // otherwise every untaken square is offered.
                                        if (oppositionBeadslist.size() == 2) {
                                            oppositionBeadslist.add(documentSnapshot.getString("goat1"));
                                            checkOppositionWinningConditions();
                                            delayTimer3 = new Timer();
                                            delayTimer3.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (userBeadslist.size() > 2) {
                                                                getQuestionEnablingpoints();
                                                            } else {
                                                                enableAllQuestionMarks();
                                                                myturnSound();
                                                            }
                                                        }
                                                    });

                                                    return;
                                                }
                                            }, 1000);
                                        } else {
                                            // First or second opposition placement: the user may
                                            // place anywhere free at once, under auto play or the
                                            // turn timer.
                                            oppositionBeadslist.add(documentSnapshot.getString("goat1"));
                                            enableAllQuestionMarks();
                                            myturnSound();
                                            if (isAutoPlay) {
                                                startAutoPlay();
                                            } else {
                                                startTimer();
                                            }
                                        }
                                    }
                                    // Recorded after handling so the next snapshot is compared
                                    // against this position. In the move branch, the previous
                                    // value has already been used as the source square and removed
                                    // from oppositionBeadslist.
                                    oppsitionoldpos1 = documentSnapshot.getString("goat1");
                                }
                            } else if (!documentSnapshot.getString("goat2").equalsIgnoreCase(oppsitionoldpos2)) {
                                if (!documentSnapshot.getString("goat2").equalsIgnoreCase("")) {
                                    isOppositionGoati = true;
                                    if (oppositionBeadslist.size() > 2) {
                                        moveOppositionGoats(oppsitionoldpos2, documentSnapshot.getString("goat2"));
                                        oppositionBeadslist.remove(oppsitionoldpos2);
                                        oppositionBeadslist.add(documentSnapshot.getString("goat2"));

                                        delayTimer3 = new Timer();
                                        delayTimer3.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getQuestionEnablingpoints();
                                                    }
                                                });

                                                return;
                                            }
                                        }, 1000);
                                    } else {
                                        compareGoatsPositions(documentSnapshot.getString("goat2"));
                                        if (oppositionBeadslist.size() == 2) {
                                            oppositionBeadslist.add(documentSnapshot.getString("goat2"));
                                            checkOppositionWinningConditions();
                                            delayTimer3 = new Timer();
                                            delayTimer3.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (userBeadslist.size() > 2) {
                                                                getQuestionEnablingpoints();
                                                            } else {
                                                                enableAllQuestionMarks();
                                                                myturnSound();
                                                            }
                                                        }
                                                    });

                                                    return;
                                                }
                                            }, 1000);
                                        } else {
                                            oppositionBeadslist.add(documentSnapshot.getString("goat2"));
                                            enableAllQuestionMarks();
                                            myturnSound();
                                            if (isAutoPlay) {
                                                startAutoPlay();
                                            } else {
                                                startTimer();
                                            }
                                        }
                                    }
                                    oppsitionoldpos2 = documentSnapshot.getString("goat2");
                                }
                            } else if (!documentSnapshot.getString("goat3").equalsIgnoreCase(oppsitionoldpos3)) {
                                if (!documentSnapshot.getString("goat3").equalsIgnoreCase("")) {
                                    isOppositionGoati = true;
                                    if (oppositionBeadslist.size() > 2) {
                                        moveOppositionGoats(oppsitionoldpos3, documentSnapshot.getString("goat3"));
                                        oppositionBeadslist.remove(oppsitionoldpos3);
                                        oppositionBeadslist.add(documentSnapshot.getString("goat3"));

                                        delayTimer3 = new Timer();
                                        delayTimer3.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getQuestionEnablingpoints();
                                                    }
                                                });

                                                return;
                                            }
                                        }, 1000);
                                    } else {
                                        compareGoatsPositions(documentSnapshot.getString("goat3"));
                                        if (oppositionBeadslist.size() == 2) {
                                            oppositionBeadslist.add(documentSnapshot.getString("goat3"));
                                            checkOppositionWinningConditions();
                                            delayTimer3 = new Timer();
                                            delayTimer3.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (userBeadslist.size() > 2) {
                                                                getQuestionEnablingpoints();
                                                            } else {
                                                                enableAllQuestionMarks();
                                                                myturnSound();
                                                            }
                                                        }
                                                    });

                                                    return;
                                                }
                                            }, 1000);
                                        } else {
                                            oppositionBeadslist.add(documentSnapshot.getString("goat3"));
                                            enableAllQuestionMarks();
                                            myturnSound();
                                            if (isAutoPlay) {
                                                startAutoPlay();
                                            } else {
                                                startTimer();
                                            }
                                        }
                                    }
                                    oppsitionoldpos3 = documentSnapshot.getString("goat3");
                                }
                            }
                        }
                    } else {
                        isGameStart = false;
                    }
                }

            }
        });
    }
    /**
     * Shows a mark only where getAllgoatsMovementPositions lists a square that is also untaken.
     * This is used once goats move instead of being placed. For example, a list of [p2, p5] with
     * p5 taken shows only question2.
     */
    private void getQuestionEnablingpoints() {
        MyArrayList tempArraylist = getAllgoatsMovementPositions();
        if (tempArraylist.contains("p1") && !postaken1) {
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }
        if (tempArraylist.contains("p2") && !postaken2) {
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }
        if (tempArraylist.contains("p3") && !postaken3) {
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }
        if (tempArraylist.contains("p4") && !postaken4) {
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }
        if (tempArraylist.contains("p5") && !postaken5) {
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }
        if (tempArraylist.contains("p6") && !postaken6) {
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }
        if (tempArraylist.contains("p7") && !postaken7) {
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }
        if (tempArraylist.contains("p8") && !postaken8) {
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }
        if (tempArraylist.contains("p9") && !postaken9) {
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }
    }
    // animate the user's goats that sit next to the newly taken position
    private void enablegotiAnimation() {
        if (usernewpos.equalsIgnoreCase("p1")) {
            if (userBeadslist.contains("p2")) {
                setGotitimer2();
            }
            if (userBeadslist.contains("p4")) {
                setGotitimer4();

            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }
        if (usernewpos.equalsIgnoreCase("p2")) {
            if (userBeadslist.contains("p1")) {
                setGotitimer1();
            }
            if (userBeadslist.contains("p3")) {
                setGotitimer3();
            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }

        if (usernewpos.equalsIgnoreCase("p3")) {
            if (userBeadslist.contains("p2")) {
                setGotitimer2();
            }
            if (userBeadslist.contains("p6")) {
                setGotitimer6();
            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }

        if (usernewpos.equalsIgnoreCase("p4")) {
            if (userBeadslist.contains("p1")) {
                setGotitimer1();
            }
            if (userBeadslist.contains("p7")) {
                setGotitimer7();
            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }

        if (usernewpos.equalsIgnoreCase("p5")) {
            if (userBeadslist.contains("p1")) {
                setGotitimer1();
            }
            if (userBeadslist.contains("p2")) {
                setGotitimer2();
            }
            if (userBeadslist.contains("p3")) {
                setGotitimer3();
            }
            if (userBeadslist.contains("p4")) {
                setGotitimer4();
            }
            if (userBeadslist.contains("p6")) {
                setGotitimer6();
            }
            if (userBeadslist.contains("p7")) {
                setGotitimer7();
            }
            if (userBeadslist.contains("p8")) {
                setGotitimer8();
            }
            if (userBeadslist.contains("p9")) {
                setGotitimer9();
            }
        }

        if (usernewpos.equalsIgnoreCase("p6")) {
            if (userBeadslist.contains("p3")) {
                setGotitimer3();
            }
            if (userBeadslist.contains("p9")) {
                setGotitimer9();
            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }

        if (usernewpos.equalsIgnoreCase("p7")) {
            if (userBeadslist.contains("p8")) {
                setGotitimer8();
            }
            if (userBeadslist.contains("p4")) {
                setGotitimer4();
            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }
        if (usernewpos.equalsIgnoreCase("p8")) {
            if (userBeadslist.contains("p7")) {
                setGotitimer7();
            }
            if (userBeadslist.contains("p9")) {
                setGotitimer9();
            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }

        if (usernewpos.equalsIgnoreCase("p9")) {
            if (userBeadslist.contains("p8")) {
                setGotitimer8();
            }
            if (userBeadslist.contains("p6")) {
                setGotitimer6();
            }
            if (userBeadslist.contains("p5")) {
                setGotitimer5();
            }
        }

    }

    /**
     * Calling cancel on an already cancelled java.util.Timer has no effect, so repeated calls are
     * harmless. The fields are left pointing at the cancelled timers.
     */
    private void disableGotiTimer() {

        if (gotitimer1 != null) {
            gotitimer1.cancel();

        }
        if (gotitimer2 != null) {
            gotitimer2.cancel();

        }
        if (gotitimer3 != null) {
            gotitimer3.cancel();

        }
        if (gotitimer4 != null) {
            gotitimer4.cancel();

        }
        if (gotitimer5 != null) {
            gotitimer5.cancel();

        }
        if (gotitimer6 != null) {
            gotitimer6.cancel();

        }
        if (gotitimer7 != null) {
            gotitimer7.cancel();

        }
        if (gotitimer8 != null) {
            gotitimer8.cancel();

        }
        if (gotitimer9 != null) {
            gotitimer9.cancel();
        }

    }

    /**
     * Moves an opponent piece between linked points: corners and edge points reach their two
     * neighbours and the centre, and the centre reaches all eight. Only the postaken flags and the
     * animation change, never oppositionBeadslist. An unknown fromPosition does nothing; a null
     * one throws.
     */
    private void moveOppositionGoats(String fromPosition, String toPosition) {
        if(fromPosition.equalsIgnoreCase("p1")){
            // The source is freed and the sound plays before the destination is checked. If
            // toPosition is not one of the listed neighbours, the source stays empty and no point
            // is marked taken.
            postaken1 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p2")){
                postaken2 = true;
                animationfromg1tog2();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg1tog5();
            }else if(toPosition.equalsIgnoreCase("p4")){
                postaken4 = true;
                animationfromg1tog4();
            }
        }else if(fromPosition.equalsIgnoreCase("p2")){
            postaken2 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p3")){
                postaken3 = true;
                animationfromg2tog3();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg2tog5();
            }else if(toPosition.equalsIgnoreCase("p1")){
                postaken1 = true;
                animationfromg2tog1();
            }
        }else if(fromPosition.equalsIgnoreCase("p3")){
            postaken3 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p2")){
                postaken2 = true;
                animationfromg3tog2();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg3tog5();
            }else if(toPosition.equalsIgnoreCase("p6")){
                postaken6 = true;
                animationfromg3tog6();
            }
        }else if(fromPosition.equalsIgnoreCase("p4")){
            postaken4 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p1")){
                postaken1 = true;
                animationfromg4tog1();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg4tog5();
            }else if(toPosition.equalsIgnoreCase("p7")){
                postaken7 = true;
                animationfromg4tog7();
            }
        }else if(fromPosition.equalsIgnoreCase("p5")){
            // The centre is the only point with eight possible destinations.
            postaken5 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p1")){
                postaken1 = true;
                animationfromg5tog1();
            }else if(toPosition.equalsIgnoreCase("p2")){
                postaken2 = true;
                animationfromg5tog2();
            }else if(toPosition.equalsIgnoreCase("p3")){
                postaken3 = true;
                animationfromg5tog3();
            }else if(toPosition.equalsIgnoreCase("p4")){
                postaken4 = true;
                animationfromg5tog4();
            }else if(toPosition.equalsIgnoreCase("p6")){
                postaken6 = true;
                animationfromg5tog6();
            }else if(toPosition.equalsIgnoreCase("p7")){
                postaken7 = true;
                animationfromg5tog7();
            }else if(toPosition.equalsIgnoreCase("p8")){
                postaken8 = true;
                animationfromg5tog8();
            }else if(toPosition.equalsIgnoreCase("p9")){
                postaken9 = true;
                animationfromg5tog9();
            }
        }else if(fromPosition.equalsIgnoreCase("p6")){
            postaken6 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p3")){
                postaken3 = true;
                animationfromg6tog3();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg6tog5();
            }else if(toPosition.equalsIgnoreCase("p9")){
                postaken9 = true;
                animationfromg6tog9();
            }
        }else if(fromPosition.equalsIgnoreCase("p7")){
            postaken7 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p4")){
                postaken4 = true;
                animationfromg7tog4();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg7tog5();
            }else if(toPosition.equalsIgnoreCase("p8")){
                postaken8 = true;
                animationfromg7tog8();
            }
        }else if(fromPosition.equalsIgnoreCase("p8")){
            postaken8 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p7")){
                postaken7 = true;
                animationfromg8tog7();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg8tog5();
            }else if(toPosition.equalsIgnoreCase("p9")){
                postaken9 = true;
                animationfromg8tog9();
            }
        }else if(fromPosition.equalsIgnoreCase("p9")){
            postaken9 = false;
            playGoatMoveSound();
            if(toPosition.equalsIgnoreCase("p6")){
                postaken6 = true;
                animationfromg9tog6();
            }else if(toPosition.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg9tog5();
            }else if(toPosition.equalsIgnoreCase("p8")){
                postaken8 = true;
                animationfromg9tog8();
            }
        }
    }

    // Places a goat at the given position; every other free position shows its question mark again.
    private void compareGoatsPositions(String key) {
        // key is compared without case, so "P1" also matches. A null key throws here. A key naming
        // no point places nothing but still shows marks on every free point.
        if(key.equalsIgnoreCase("p1")){
            // The point's timer may never have been created, hence the null check. Cancelling it
            // before placing keeps it from running on for an occupied point.
            if(timer1 != null) {
                timer1.cancel();
            }
            postaken1 = true;
            question1.clearAnimation();
            question1.setVisibility(View.GONE);
            goti1.setVisibility(View.VISIBLE);
            // The image choice is goti2 exactly when istimeStampgreater and isOppositionGoati are
            // equal, and goti when they differ. For example, true/true gives goti2 and true/false
            // gives goti. The same rule repeats for every point below.
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti1.setImageResource(R.mipmap.goti2);
                }else {
                    goti1.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti1.setImageResource(R.mipmap.goti);
                }else {
                    goti1.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            // A question mark returns only where the point is not taken and the goat view is not
            // shown. isShown is also false while any parent is hidden or the view is detached, so
            // a hidden screen puts the mark back even on a goat-visible point. The
            // non-short-circuit & evaluates both sides.
            if(!postaken1 & !goti1.isShown()){
                question1.setVisibility(View.VISIBLE);
                timerfunc1();
            }
        }

        if(key.equalsIgnoreCase("p2")){
            if(timer2 != null) {
                timer2.cancel();
            }
            postaken2 = true;
            question2.clearAnimation();
            question2.setVisibility(View.GONE);
            goti2.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti2.setImageResource(R.mipmap.goti2);
                }else {
                    goti2.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti2.setImageResource(R.mipmap.goti);
                }else {
                    goti2.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken2 & !goti2.isShown()){
                question2.setVisibility(View.VISIBLE);
                timerfunc2();
            }
        }

        if(key.equalsIgnoreCase("p3")){
            if(timer3 != null) {
                timer3.cancel();
            }
            postaken3 = true;
            question3.clearAnimation();
            question3.setVisibility(View.GONE);
            goti3.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti3.setImageResource(R.mipmap.goti2);
                }else {
                    goti3.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti3.setImageResource(R.mipmap.goti);
                }else {
                    goti3.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken3 & !goti3.isShown()){
                question3.setVisibility(View.VISIBLE);
                timerfunc3();
            }
        }

        if(key.equalsIgnoreCase("p4")){
            if(timer4 != null) {
                timer4.cancel();
            }
            postaken4 = true;
            question4.clearAnimation();
            question4.setVisibility(View.GONE);
            goti4.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti4.setImageResource(R.mipmap.goti2);
                }else {
                    goti4.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti4.setImageResource(R.mipmap.goti);
                }else {
                    goti4.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken4 & !goti4.isShown()){
                question4.setVisibility(View.VISIBLE);
                timerfunc4();
            }
        }

        if(key.equalsIgnoreCase("p5")){
            if(timer5 != null) {
                timer5.cancel();
            }
            postaken5 = true;
            question5.clearAnimation();
            question5.setVisibility(View.GONE);
            goti5.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti5.setImageResource(R.mipmap.goti2);
                }else {
                    goti5.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti5.setImageResource(R.mipmap.goti);
                }else {
                    goti5.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken5 & !goti5.isShown()){
                question5.setVisibility(View.VISIBLE);
                timerfunc5();
            }
        }

        if(key.equalsIgnoreCase("p6")){
            if(timer6 != null) {
                timer6.cancel();
            }
            postaken6 = true;
            question6.clearAnimation();
            question6.setVisibility(View.GONE);
            goti6.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti6.setImageResource(R.mipmap.goti2);
                }else {
                    goti6.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti6.setImageResource(R.mipmap.goti);
                }else {
                    goti6.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken6 & !goti6.isShown()){
                question6.setVisibility(View.VISIBLE);
                timerfunc6();
            }
        }

        if(key.equalsIgnoreCase("p7")){
            if(timer7 != (null)) {
                timer7.cancel();
            }
            postaken7 = true;
            question7.clearAnimation();
            question7.setVisibility(View.GONE);
            goti7.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti7.setImageResource(R.mipmap.goti2);
                }else {
                    goti7.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti7.setImageResource(R.mipmap.goti);
                }else {
                    goti7.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken7 & !goti7.isShown()){
                question7.setVisibility(View.VISIBLE);
                timerfunc7();
            }
        }

        if(key.equalsIgnoreCase("p8")){
            if(timer8 != null) {
                timer8.cancel();
            }
            postaken8 = true;
            question8.clearAnimation();
            question8.setVisibility(View.GONE);
            goti8.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti8.setImageResource(R.mipmap.goti2);
                }else {
                    goti8.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti8.setImageResource(R.mipmap.goti);
                }else {
                    goti8.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken8 & !goti8.isShown()){
                question8.setVisibility(View.VISIBLE);
                timerfunc8();
            }
        }

        if(key.equalsIgnoreCase("p9")){
            if(timer9 != null) {
                timer9.cancel();
            }
            postaken9 = true;
            question9.clearAnimation();
            question9.setVisibility(View.GONE);
            goti9.setVisibility(View.VISIBLE);
            if(istimeStampgreater){
                if(isOppositionGoati){
                    goti9.setImageResource(R.mipmap.goti2);
                }else {
                    goti9.setImageResource(R.mipmap.goti);
                }
            }else{
                if(isOppositionGoati){
                    goti9.setImageResource(R.mipmap.goti);
                }else {
                    goti9.setImageResource(R.mipmap.goti2);
                }
            }
        }else{
            if(!postaken9 & !goti9.isShown()){
                question9.setVisibility(View.VISIBLE);
                timerfunc9();
            }
        }
        // The flag is cleared on every call, even when key matches no point. Callers have to set
        // isOppositionGoati again before each opposition placement, or the next placement uses the
        // user's image.
        isOppositionGoati = false;
    }

    private void checkUserWinningConditions(){
        // The eight lines are the three rows, three columns and two diagonals of the row-by-row
        // grid. Every branch has the same outcome, so only whether some line is complete matters,
        // not which one.
        if((userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p3"))){
            isWinner = true;
            // waitingforDialog is set before winningDialog runs, so the dialog already sees it as
            // true.
            waitingforDialog = true;
            winningDialog();
        }else if((userBeadslist.contains("p1") & userBeadslist.contains("p4") & userBeadslist.contains("p7"))){
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }else if((userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p9"))){
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }else if((userBeadslist.contains("p3") & userBeadslist.contains("p6") & userBeadslist.contains("p9"))){
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }else if((userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p9"))){
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }else if((userBeadslist.contains("p2") & userBeadslist.contains("p5") & userBeadslist.contains("p8"))){
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }else if((userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p7"))){
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }else if((userBeadslist.contains("p4") & userBeadslist.contains("p5") & userBeadslist.contains("p6"))){
            isWinner = true;
            waitingforDialog = true;
            winningDialog();
        }else{
            // In bot games the opponent's turn sound plays only while isOppositionGoati is false.
            // Other games always play it when no line is complete.
            if(isBotPlaying) {
                if (!isOppositionGoati){
                    oppturnSound();
                }
            }
            else{
                oppturnSound();
            }
        }
    }

    private void checkOppositionWinningConditions() {
        // Same eight lines as the user check, tested against the opponent's points.
        if((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3"))){
            // Here winningDialog runs before waitingforDialog is set, the reverse of the user
            // check, so the dialog sees the flag's earlier value. isWinner is never touched on
            // this path.
            winningDialog();
            waitingforDialog = true;
        }else if((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7"))){
            winningDialog();
            waitingforDialog = true;
        }else if((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9"))){
            winningDialog();
            waitingforDialog = true;
        }else if((oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9"))){
            winningDialog();
            waitingforDialog = true;
        }else if((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9"))){
            winningDialog();
            waitingforDialog = true;
        }else if((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8"))){
            winningDialog();
            waitingforDialog = true;
        }else if((oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7"))){
            winningDialog();
            waitingforDialog = true;
        }else if((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6"))){
            winningDialog();
            waitingforDialog = true;
        }else{
            // Reached only when the opponent has no complete line, so the turn passes back to the
            // user.
            myturnSound();
            if (isBotPlaying || isHybrid) {
                // More than two user beads switches from enabling every question mark to
                // getQuestionEnablingpoints after a delay. With zero, one or two beads the else
                // branch runs.
                if (userBeadslist.size() > 2) {
                    isOppositionGoati = false;
                    // Re-enable the selectable points after a short delay, on the UI thread
                    delayTimer3 = new Timer();
                    // The task runs on the Timer's own thread after 1000 ms, one second. A new
                    // Timer is created on every call and replaces the previous delayTimer3
                    // reference.
                    delayTimer3.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    getQuestionEnablingpoints();
                                }
                            });
                        }
                    }, 1000);
                }else{
                    isOppositionGoati = false;
                    // After a network error no question marks are enabled, but the turn timer or
                    // auto play below still starts.
                    if (!isNetworkError){
                        enableAllQuestionMarks();
                    }

                }
            }
            // This runs for every game type whenever no line is complete, not only in bot or
            // hybrid games.
            if(isAutoPlay){
                startAutoPlay();
            }else{
                startTimer();
            }
        }
    }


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


    /*******************************************************************************************
     * Method For Repeatedly Animating goti9
     ********************************************************************************************/
    private void setGotitimer9() {
        try {
            // The timer is created only once, so repeated calls do not stack animations.
            if (gotitimer9 == null) {
                gotitimer9 = new Timer();
                gotitimer9.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                        // TimerTask runs on a background thread, so the animation is posted to the
                        // UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti9.startAnimation(myAnim2);
                            }
                        });

                    }
                }, 0, animduration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*******************************************************************************************
     * Method For user Timer Logic
     ******************************************************************************************/
    private void startTimer() {
        // The countdown restarts at 25 on every call.
        timerSeconds = 25;
        arrowAnimation();
        timerlayout.setVisibility(View.VISIBLE);
        boxTimer = new Timer();
        boxTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNetworkError) {
                            if (timerSeconds > 9)
                                timerText.setText("00:" + String.valueOf(timerSeconds));
                            else if (timerSeconds > -1) {
                                timerText.setText("00:0" + String.valueOf(timerSeconds));
                                if (issound)
                                    new MyPlayer().PlayMusic(PlayOnlineActivity.this, "last_sec");
                            }
                        }

                        // The count drops after it is shown, and the first tick fires at once. It
                        // shows 25 down to 1, then hits 0 about 24 seconds after start, so 00:00
                        // must be set here.
                        timerSeconds = timerSeconds - 1;
                        if (timerSeconds == 0) {
                            if (!isNetworkError) {
                                isAutoPlay = true;
                                timerText.setText("00:00");
                                if (arrowtimer != null) {
                                    arrowtimer.cancel();
                                }
                                arrowdown.clearAnimation();
                                arrowdown.setVisibility(View.GONE);
                                boxTimer.cancel();
                                timerlayout.setVisibility(View.GONE);
                            }
                            // Both sides are always evaluated because & does not short-circuit, so
                            // userBeadslist must be non-null even when isgoatEnabled is false.
                            if (isgoatEnabled & userBeadslist.size() > 2) {
                                movegoatAutoTonewPosition();
                            } else {
                                startAutoPlay();
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    private void movegoatAutoTonewPosition() {
        isAutoPlay = true;
        // This is cleared before moving, so a later timeout in startTimer goes to startAutoPlay
        // instead.
        isgoatEnabled = false;
        autolayout.setVisibility(View.VISIBLE);
        player2Text.setVisibility(View.GONE);
        // The result must hold at least two entries, and three when neither of the first two is
        // found in userBeadslist.
        MyArrayList newgoatList = checkifGoatcanMove(usernewpos);

        // Candidates are tried in list order, and the first one the user holds picks the bead.
        // userBeadslist must hold at least three entries, which the caller's size check ensures.
        if (userBeadslist.contains(newgoatList.get(0))) {
            if (userBeadslist.get(0).equalsIgnoreCase(newgoatList.get(0))) {
                moveGoatToNextPositionAuto(userBeadslist.get(0), usernewpos);
            } else if (userBeadslist.get(1).equalsIgnoreCase(newgoatList.get(0))) {
                moveGoatToNextPositionAuto(userBeadslist.get(1), usernewpos);
            } else {
                moveGoatToNextPositionAuto(userBeadslist.get(2), usernewpos);
            }
        } else if (userBeadslist.contains(newgoatList.get(1))) {
            if (userBeadslist.get(0).equalsIgnoreCase(newgoatList.get(1))) {
                moveGoatToNextPositionAuto(userBeadslist.get(0), usernewpos);
            } else if (userBeadslist.get(1).equalsIgnoreCase(newgoatList.get(1))) {
                moveGoatToNextPositionAuto(userBeadslist.get(1), usernewpos);
            } else {
                moveGoatToNextPositionAuto(userBeadslist.get(2), usernewpos);
            }
        } else {
            if (userBeadslist.get(0).equalsIgnoreCase(newgoatList.get(2))) {
                moveGoatToNextPositionAuto(userBeadslist.get(0), usernewpos);
            } else if (userBeadslist.get(1).equalsIgnoreCase(newgoatList.get(2))) {
                moveGoatToNextPositionAuto(userBeadslist.get(1), usernewpos);
            } else {
                moveGoatToNextPositionAuto(userBeadslist.get(2), usernewpos);
            }
        }
    }

    private void arrowAnimation() {
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.up_down);
        myAnim.setInterpolator(interpolator);
        try {
            arrowtimer = new Timer();
            arrowtimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            arrowdown.startAnimation(myAnim);
                        }
                    });
                }
            }, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetBoxTimer() {
        // The timers may never have been started, hence the null checks.
        if (boxTimer != null)
            boxTimer.cancel();
        timerText.setText("00:00");
        if (arrowtimer != null) {
            arrowtimer.cancel();
        }
        arrowdown.clearAnimation();
        arrowdown.setVisibility(View.GONE);

    }
    /*******************************************************************************************
     *  Method for Auto Goat Moving
     ********************************************************************************************/

    private void startAutoPlay() {
        isAutoPlay = true;
        autolayout.setVisibility(View.VISIBLE);
        player2Text.setVisibility(View.GONE);
        Random rand = new Random();
        // The delay is 3500 to 7999 ms, since nextInt(4500) returns 0 to 4499.
        int randomnumber = rand.nextInt(4500) + 3500;
        delayTimer2 = new Timer();
        delayTimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fewer than three beads goes to AutoGoatonQuestion, three or more to
                        // AutoGoatMove.
                        if(userBeadslist.size()<3)
                        AutoGoatonQuestion();
                        else
                        AutoGoatMove();

                    }
                });
            }
        }, randomnumber);

    }

    // Checks the bead positions of both players and picks an automatic goat move,
    // or falls back to a random placement.
    private void AutoGoatMove() {
        // This runs before any pattern is tested, so it happens on every path, including the
        // random placement at the end.
        disableAllQuestionMarks();
        // The chain is first-match-wins, so moving a branch up or down changes the move picked
        // whenever several patterns hold. For example, with the user on p1, p2, p5 and p6 and the
        // opposition on neither p3 nor p9, this branch moves p6 to p3. The branches at 80 and 161
        // would also match but are never reached. The conditions use &, which on booleans
        // evaluates every operand, so every contains call in a condition runs even after one is
        // false; the truth value is the same as with &&.
        if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p3")) {
            // In every branch, usernewpos is the position passed second to the move call.
            String usernewpos = "p3";
            // In every branch, the position passed first is one that the same condition required
            // the user list to contain.
            String s = "p6";
            // Arguments go source first, destination second; swapping them would ask for a move
            // from a position the user may not hold.
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p8") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p4") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p2") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p6") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p1") & userBeadslist.contains("p7") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p4")) {
            String usernewpos = "p4";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p2")) {
            String usernewpos = "p2";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p9") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p6")) {
            String usernewpos = "p6";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p9") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p8")) {
            String usernewpos = "p8";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p2")) {
            String usernewpos = "p2";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p6")) {
            String usernewpos = "p6";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p8")) {
            String usernewpos = "p8";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            String usernewpos = "p2";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p4")) {
            String usernewpos = "p4";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4")) {
            String usernewpos = "p4";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8")) {
            String usernewpos = "p8";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            String usernewpos = "p6";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            String usernewpos = "p2";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p7") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p4") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p9") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p5") & !oppositionBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p3") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p3") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p3") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p3") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p3") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3") & userBeadslist.contains("p6")) {
            String usernewpos = "p3";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9") & userBeadslist.contains("p8")) {
            String usernewpos = "p9";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7") & userBeadslist.contains("p4")) {
            String usernewpos = "p7";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1") & userBeadslist.contains("p2")) {
            String usernewpos = "p1";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1") & userBeadslist.contains("p4")) {
            String usernewpos = "p1";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3") & userBeadslist.contains("p2")) {
            String usernewpos = "p3";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9") & userBeadslist.contains("p6")) {
            String usernewpos = "p9";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7") & userBeadslist.contains("p8")) {
            String usernewpos = "p7";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p1") & userBeadslist.contains("p4")) {
            String usernewpos = "p1";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3") & userBeadslist.contains("p2")) {
            String usernewpos = "p3";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2") & userBeadslist.contains("p1")) {
            String usernewpos = "p2";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6") & userBeadslist.contains("p3")) {
            String usernewpos = "p6";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p9") & userBeadslist.contains("p6")) {
            String usernewpos = "p9";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8") & userBeadslist.contains("p9")) {
            String usernewpos = "p8";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p7") & userBeadslist.contains("p8")) {
            String usernewpos = "p7";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4") & userBeadslist.contains("p7")) {
            String usernewpos = "p4";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1") & userBeadslist.contains("p2")) {
            String usernewpos = "p1";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4") & userBeadslist.contains("p1")) {
            String usernewpos = "p4";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7") & userBeadslist.contains("p4")) {
            String usernewpos = "p7";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p8") & userBeadslist.contains("p7")) {
            String usernewpos = "p8";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9") & userBeadslist.contains("p8")) {
            String usernewpos = "p9";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p6") & userBeadslist.contains("p9")) {
            String usernewpos = "p6";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3") & userBeadslist.contains("p6")) {
            String usernewpos = "p3";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2") & userBeadslist.contains("p3")) {
            String usernewpos = "p2";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & userBeadslist.contains("p6") & !userBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p8") & !userBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p4") & !userBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & userBeadslist.contains("p2") & !userBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p4") & !userBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & userBeadslist.contains("p8") & !userBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p5") & !userBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p5") & !userBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2") & userBeadslist.contains("p5") & !userBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & userBeadslist.contains("p5") & !userBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p5") & !userBeadslist.contains("p7")) {
            String usernewpos = "p7";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p5") & !userBeadslist.contains("p9")) {
            String usernewpos = "p9";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & userBeadslist.contains("p5") & !userBeadslist.contains("p3")) {
            String usernewpos = "p3";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & userBeadslist.contains("p5") & !userBeadslist.contains("p1")) {
            String usernewpos = "p1";
            String s = "p5";
            moveGoatToNextPositionAuto(s, usernewpos);
        }
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p2") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p3") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p4") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p6") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p7") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p8") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p1") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p3") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p4") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p6") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p7") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & userBeadslist.contains("p9") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p1") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p2") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p4") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p4";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p6") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p6";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p8") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p9") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p1") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p1";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p2") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p2";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p3") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p3";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p7") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p7";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p8") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p8";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & userBeadslist.contains("p9") & !userBeadslist.contains("p5")) {
            String usernewpos = "p5";
            String s = "p9";
            moveGoatToNextPositionAuto(s, usernewpos);
        } else {
            // This is reached only when no pattern above matched. Because every branch needs
            // userBeadslist.contains to report at least one position, a user list that reports
            // none always lands here.
            GoatsRandomPlacements();
        }
    }



    //////////////////////////////AUTO play.//////////////
    //Auto Random GOat.
    private void placeRandomGoat(){
        Random randomnum = new Random();
        // nextInt(9) yields 0 to 8, so after the +1 the cell number runs 1 to 9; a draw of 0
        // becomes "p1" and a draw of 8 becomes "p9".
        int winnerrand = randomnum.nextInt(9);
        winnerrand  += 1 ;

        // Builds the cell name in the same "pN" form the lists are tested with. It is always
        // lowercase, so equalsIgnoreCase below matches exactly as equals would.
        String puttedgoat= "p"+ winnerrand;

        // Retries by recursion until it draws a cell in neither list, so callers must leave at
        // least one of the nine cells free; the retry has no other stopping condition. With k free
        // cells a draw succeeds with chance k/9, so one free cell takes about nine draws on
        // average, each one stack frame deeper.
        if (userBeadslist.contains(puttedgoat) || oppositionBeadslist.contains(puttedgoat))
            placeRandomGoat();
        else if (puttedgoat.equalsIgnoreCase("p1"))
            questionClicked1();
        else if (puttedgoat.equalsIgnoreCase("p2"))
            questionClicked2();
        else if (puttedgoat.equalsIgnoreCase("p3"))
            questionClicked3();
        else if (puttedgoat.equalsIgnoreCase("p4"))
            questionClicked4();
        else if (puttedgoat.equalsIgnoreCase("p5"))
            questionClicked5();
        else if (puttedgoat.equalsIgnoreCase("p6"))
            questionClicked6();
        else if (puttedgoat.equalsIgnoreCase("p7"))
            questionClicked7();
        else if (puttedgoat.equalsIgnoreCase("p8"))
            questionClicked8();
        else if (puttedgoat.equalsIgnoreCase("p9"))
            questionClicked9();
    }

    //Places a goat next to the opposition's corner goats.
    private void placenextToOppositionGoat(){
        // Opposition corners are checked top row first: p1 or p3 gives p2, and p7 or p9 gives p8.
        // With no opposition corner, p2 and then p6 are taken if the opposition does not hold
        // them, else a random cell.
        if (oppositionBeadslist.contains("p1") || oppositionBeadslist.contains("p3"))
            questionClicked2();
        else if(oppositionBeadslist.contains("p7") || oppositionBeadslist.contains("p9"))
            questionClicked8();
        else if(oppositionBeadslist.contains("p3") || oppositionBeadslist.contains("p9"))
            questionClicked6();
        else if (oppositionBeadslist.contains("p1") || oppositionBeadslist.contains("p7"))
            questionClicked4();
        else if (!oppositionBeadslist.contains("p2"))
            questionClicked2();
        else if(!oppositionBeadslist.contains("p6"))
            questionClicked6();
        else
            placeRandomGoat();
    }

    //Auto Goat conditions.
    private void checkTwoGoatsofOppositionConditions(){
        // Each test finds two opposition cells on one line of the grid p1 p2 p3 / p4 p5 p6 / p7 p8
        // p9 and takes the third, e.g. p5 and p1 give p9. Lines through p5 are tested first, then
        // the border lines. Pairs on opposite sides of p5, such as p1 and p9, are not tested, so
        // p5 is never picked here. The first match wins, and with no match a random free cell is
        // taken.
        if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9"))
            questionClicked9();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8"))
            questionClicked8();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7"))
            questionClicked7();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6"))
            questionClicked6();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4"))
            questionClicked4();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3"))
            questionClicked3();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2"))
            questionClicked2();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1"))
            questionClicked1();
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3"))
            questionClicked3();
        else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1"))
            questionClicked1();
        else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9"))
            questionClicked9();
        else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3"))
            questionClicked3();
        else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7"))
            questionClicked7();
        else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9"))
            questionClicked9();
        else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1"))
            questionClicked1();
        else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7"))
            questionClicked7();
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2"))
            questionClicked2();
        else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6"))
            questionClicked6();
        else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8"))
            questionClicked8();
        else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4"))
            questionClicked4();
        else
            placeRandomGoat();
    }

    //Completes the user's own line, else falls back to the opposition conditions.
    private void checkTwoGoatsofUSerConditions(){
        // Runs the same twenty pair tests as the opposition check with the two lists swapped. A
        // cell that completes the user's own line is therefore chosen before any block is tried.
        if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9"))
            questionClicked9();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8"))
            questionClicked8();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7"))
            questionClicked7();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6"))
            questionClicked6();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4"))
            questionClicked4();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3"))
            questionClicked3();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2"))
            questionClicked2();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1"))
            questionClicked1();
        else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3"))
            questionClicked3();
        else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1"))
            questionClicked1();
        else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9"))
            questionClicked9();
        else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3"))
            questionClicked3();
        else if (userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7"))
            questionClicked7();
        else if (userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9"))
            questionClicked9();
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1"))
            questionClicked1();
        else if (userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7"))
            questionClicked7();
        else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2"))
            questionClicked2();
        else if (userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6"))
            questionClicked6();
        else if (userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8"))
            questionClicked8();
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4"))
            questionClicked4();
        else checkTwoGoatsofOppositionConditions();
    }

    //Conditions once the opening goats are placed.
    private void placeGoat3ofUser(){
        // The order of tests sets the priority. First it completes one of the user's own pairs,
        // using the same twenty tests as checkTwoGoatsofUSerConditions. Next it blocks the four
        // three-cell opposition patterns of two corners around p5, then any opposition pair, then
        // the five-cell patterns, and finally a random cell. The three-cell block wins over the
        // pair rules: with opposition on p7, p5 and p9 and p8 not in the user list, p8 is taken,
        // where the pair rule for p5 and p7 would have taken p3.
        if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9"))
            questionClicked9();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8"))
            questionClicked8();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7"))
            questionClicked7();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6"))
            questionClicked6();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4"))
            questionClicked4();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3"))
            questionClicked3();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2"))
            questionClicked2();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1"))
            questionClicked1();

        else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3"))
            questionClicked3();
        else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1"))
            questionClicked1();
        else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9"))
            questionClicked9();
        else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3"))
            questionClicked3();
        else if (userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7"))
            questionClicked7();
        else if (userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9"))
            questionClicked9();
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1"))
            questionClicked1();
        else if (userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7"))
            questionClicked7();
        else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2"))
            questionClicked2();
        else if (userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6"))
            questionClicked6();
        else if (userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8"))
            questionClicked8();
        else if (userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4"))
            questionClicked4();

        //if User 1 has opposition winning chances.
        else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9")
                & !userBeadslist.contains("p8"))
            questionClicked8();
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7")
                & !userBeadslist.contains("p4"))
            questionClicked4();
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3")
                & !userBeadslist.contains("p2"))
            questionClicked2();
        else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9")
                & !userBeadslist.contains("p6"))
            questionClicked6();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9"))
            questionClicked9();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8"))
            questionClicked8();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7"))
            questionClicked7();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6"))
            questionClicked6();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4"))
            questionClicked4();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3"))
            questionClicked3();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2"))
            questionClicked2();
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1"))
            questionClicked1();
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3"))
            questionClicked3();
        else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1"))
            questionClicked1();
        else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9"))
            questionClicked9();
        else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3"))
            questionClicked3();
        else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7"))
            questionClicked7();
        else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9"))
            questionClicked9();
        else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1"))
            questionClicked1();
        else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7"))
            questionClicked7();
        else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2"))
            questionClicked2();
        else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6"))
            questionClicked6();
        else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8"))
            questionClicked8();
        else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4"))
            questionClicked4();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8")
                & oppositionBeadslist.contains("p3"))
            questionClicked9();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4")
                & oppositionBeadslist.contains("p2"))
            questionClicked7();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3")
                & oppositionBeadslist.contains("p6"))
            questionClicked9();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8")
                & oppositionBeadslist.contains("p6"))
            questionClicked3();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7")
                & oppositionBeadslist.contains("p6"))
            questionClicked1();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7")
                & oppositionBeadslist.contains("p4"))
            questionClicked3();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2")
                & oppositionBeadslist.contains("p7"))
            questionClicked9();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3")
                & oppositionBeadslist.contains("p6"))
            questionClicked7();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7")
                & oppositionBeadslist.contains("p6"))
            questionClicked6();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7")
                & oppositionBeadslist.contains("p6"))
            questionClicked6();
        else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7")
                & oppositionBeadslist.contains("p3"))
            questionClicked6();
        else
            placeRandomGoat();
    }

    //Conditions for putting Initial first Goats.
    private void AutoGoatonQuestion(){
        // Dispatches on goat counts. The & operator evaluates both sides but gives the same result
        // as &&. The first three branches all need an empty user list: p5 is taken unless the
        // opposition holds it, and then a random cell is taken. Order matters because later count
        // ranges overlap earlier ones. For example, user 1 and opposition 2 stops at the
        // block-only step, while user 2 and opposition 2 reaches the user-first step.
        if (userBeadslist.size() < 1 & oppositionBeadslist.isEmpty()){
            //Question5
            questionClicked5();
        }else if (userBeadslist.size() < 1 & !oppositionBeadslist.contains("p5")){
            //Question5
            questionClicked5();
        }else if (userBeadslist.size() < 1 & oppositionBeadslist.contains("p5")){
            //Random appear
            placeRandomGoat();
        }else if (userBeadslist.size() < 2 & oppositionBeadslist.size() < 2){
            // Reached with exactly one user goat and at most one opposition goat.
            placenextToOppositionGoat();
        }else if (userBeadslist.size() < 2 & oppositionBeadslist.size() < 3){
            // Reached with exactly one user goat and exactly two opposition goats. A single user
            // goat cannot form a pair, so only blocking moves are tested.
            checkTwoGoatsofOppositionConditions();
        }else if (userBeadslist.size() < 3 & oppositionBeadslist.size() < 3){
            // Reached with exactly two user goats and at most two opposition goats.
            checkTwoGoatsofUSerConditions();
        }else {
            // Covers every other count, e.g. three opposition goats or three user goats.
            placeGoat3ofUser();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked1() {
        // p1 is marked taken first. The timer is cancelled only if one was started, since a null
        // timer means none was scheduled.
        postaken1 = true;

        if (timer1 != null) {
            timer1.cancel();
        }

        playGoatMoveSound();

        // The list grows by one on each placement, so its size after this add is the number of
        // goats placed so far: 1, 2 or 3.
        userBeadslist.add("p1");

        question1.clearAnimation();

        // During a network error the list and taken flag still record the goat, but the question
        // mark stays visible and the goat stays hidden.
        if(!isNetworkError) {
            question1.setVisibility(View.GONE);
            goti1.setVisibility(View.VISIBLE);
        }

        //this if else block is to set goat two different images of different colors.
        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti1.setImageResource(R.mipmap.goti2);
            } else {
                goti1.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti1.setImageResource(R.mipmap.goti);
            } else {
                goti1.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        // Read after the add, so the first placement writes cloud field goat1 and the third writes
        // goat3. If the list already held three entries, the write would target goat4 and no
        // useroldpos slot below would change.
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            // Bot games skip the cloud write and stay local. The document lives under the session,
            // in the user's own subcollection and document.
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p1");
        }

        disableAllQuestionMarks();

        // The same size decides which slot remembers p1, keeping slot N aligned with the cloud
        // field goatN written above.
        if (userBeadslist.size() == 1) {
            useroldpos1 = "p1";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p1";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p1";
        }

        // If user list is greater than two then we should check for winning conditions and all.
        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked2() {
        // Same steps as questionClicked1 for position p2: the colour rule, the goatN numbering and
        // the slot choice all work the same way.
        postaken2 = true;
        if (timer2 != null) {
            timer2.cancel();
        }
        playGoatMoveSound();
        userBeadslist.add("p2");
        question2.clearAnimation();

        if(!isNetworkError) {
            question2.setVisibility(View.GONE);
            goti2.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti2.setImageResource(R.mipmap.goti2);
            } else {
                goti2.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti2.setImageResource(R.mipmap.goti);
            } else {
                goti2.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p2");
        }

        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p2";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p2";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p2";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked3() {
        // Same steps as questionClicked1 for position p3, including the goatN numbering taken from
        // the list size after the add.
        postaken3 = true;
        if (timer3 != null) {
            timer3.cancel();
        }
        playGoatMoveSound();
        userBeadslist.add("p3");
        question3.clearAnimation();

        if(!isNetworkError) {
            question3.setVisibility(View.GONE);
            goti3.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti3.setImageResource(R.mipmap.goti2);
            } else {
                goti3.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti3.setImageResource(R.mipmap.goti);
            } else {
                goti3.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p3");
        }

        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p3";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p3";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p3";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked4() {
        // Same steps as questionClicked1 for position p4, including the goatN numbering taken from
        // the list size after the add.
        postaken4 = true;
        if (timer4 != null) {
            timer4.cancel();
        }
        playGoatMoveSound();
        userBeadslist.add("p4");
        question4.clearAnimation();

        if(!isNetworkError) {
            question4.setVisibility(View.GONE);
            goti4.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti4.setImageResource(R.mipmap.goti2);
            } else {
                goti4.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti4.setImageResource(R.mipmap.goti);
            } else {
                goti4.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p4");
        }
        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p4";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p4";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p4";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked5() {
        // Same steps as questionClicked1 for position p5, including the goatN numbering taken from
        // the list size after the add.
        postaken5 = true;
        if (timer5 != null) {
            timer5.cancel();
        }
        playGoatMoveSound();
        userBeadslist.add("p5");
        question5.clearAnimation();

        if(!isNetworkError) {
            question5.setVisibility(View.GONE);
            goti5.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti5.setImageResource(R.mipmap.goti2);
            } else {
                goti5.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti5.setImageResource(R.mipmap.goti);
            } else {
                goti5.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p5");
        }
        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p5";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p5";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p5";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked6() {
        // Same steps as questionClicked1 for position p6, including the goatN numbering taken from
        // the list size after the add.
        postaken6 = true;
        if (timer6 != null) {
            timer6.cancel();
        }
        playGoatMoveSound();
        userBeadslist.add("p6");
        question6.clearAnimation();

        if(!isNetworkError) {
            question6.setVisibility(View.GONE);
            goti6.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti6.setImageResource(R.mipmap.goti2);
            } else {
                goti6.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti6.setImageResource(R.mipmap.goti);
            } else {
                goti6.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p6");
        }
        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p6";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p6";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p6";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked7() {
        // Same steps as questionClicked1 for position p7, including the goatN numbering taken from
        // the list size after the add.
        postaken7 = true;
        if (timer7 != null) {
            timer7.cancel();
        }
        playGoatMoveSound();
        userBeadslist.add("p7");
        question7.clearAnimation();

        if(!isNetworkError) {
            question7.setVisibility(View.GONE);
            goti7.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti7.setImageResource(R.mipmap.goti2);
            } else {
                goti7.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti7.setImageResource(R.mipmap.goti);
            } else {
                goti7.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p7");
        }

        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p7";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p7";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p7";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked8() {
        // Same steps as questionClicked1 for position p8, including the goatN numbering taken from
        // the list size after the add.
        postaken8 = true;
        if (timer8 != null) {
            timer8.cancel();
        }
        playGoatMoveSound();
        userBeadslist.add("p8");
        question8.clearAnimation();
        if(!isNetworkError) {
            question8.setVisibility(View.GONE);
            goti8.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti8.setImageResource(R.mipmap.goti2);
            } else {
                goti8.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti8.setImageResource(R.mipmap.goti);
            } else {
                goti8.setImageResource(R.mipmap.goti2);
            }
        }

        resetBoxTimer();
        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p8");
        }
        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p8";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p8";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p8";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    // this function is used to check the user click on a question mark .
    private void questionClicked9() {
        // Same steps as questionClicked1 for position p9, including the goatN numbering taken from
        // the list size after the add.
        postaken9 = true;

        if (timer9 != null) {
            timer9.cancel();
        }

        playGoatMoveSound();

        userBeadslist.add("p9");

        question9.clearAnimation();
        if(!isNetworkError) {
            question9.setVisibility(View.GONE);
            goti9.setVisibility(View.VISIBLE);
        }

        if (istimeStampgreater) {
            if (isOppositionGoati) {
                goti9.setImageResource(R.mipmap.goti2);
            } else {
                goti9.setImageResource(R.mipmap.goti);
            }
        } else {
            if (isOppositionGoati) {
                goti9.setImageResource(R.mipmap.goti);
            } else {
                goti9.setImageResource(R.mipmap.goti2);
            }
        }
        resetBoxTimer();

        int size = userBeadslist.size();

        //Upload the placed goat's position to the cloud database.
        if (!isBotPlaying) {
            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p9");
        }

        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p9";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p9";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p9";
        }

        // If user list is greater than two then we should check for winning conditions and all.

        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }

    }

    //moves the user's goat from one position to an adjacent one, animates it and syncs its new position.
    private void moveGoatToNextPositionAuto(String pos, String newpos) {
        // pos is matched ignoring case against p1 to p9. Any other value skips every branch, so
        // only the removal and slot update below run.
        usernewpos = newpos;

        // Each branch frees pos, adds newpos to the list, and sets the flag and plays the
        // animation only for a neighbour. p5 reaches all eight positions, corners reach their two
        // edges and p5, and edges reach their two corners and p5. For example, p1 can go to p2, p4
        // or p5, and p2 to p1, p3 or p5.
        if (pos.equalsIgnoreCase("p1")) {
            postaken1 = false;

            playGoatMoveSound();

            // A newpos outside the listed neighbours is still added to the list, but it gets no
            // taken flag and no animation.
            userBeadslist.add(usernewpos);
            if (usernewpos.equalsIgnoreCase("p2")) {
                postaken2 = true;
                animationfromg1tog2();
            } else if (usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg1tog5();
            } else if (usernewpos.equalsIgnoreCase("p4")) {
                postaken4 = true;
                animationfromg1tog4();
            }
        } else if (pos.equalsIgnoreCase("p2")) {
            postaken2 = false;
            playGoatMoveSound();

            userBeadslist.add(usernewpos);
            if (usernewpos.equalsIgnoreCase("p3")) {
                postaken3 = true;
                animationfromg2tog3();
            } else if (usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg2tog5();
            } else if (usernewpos.equalsIgnoreCase("p1")) {
                postaken1 = true;
                animationfromg2tog1();
            }

        } else if (pos.equalsIgnoreCase("p3")) {
            postaken3 = false;

            playGoatMoveSound();

            userBeadslist.add(usernewpos);
            if (usernewpos.equalsIgnoreCase("p2")) {
                postaken2 = true;
                animationfromg3tog2();
            } else if (usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg3tog5();
            } else if (usernewpos.equalsIgnoreCase("p6")) {
                postaken6 = true;
                animationfromg3tog6();
            }

        } else if (pos.equalsIgnoreCase("p4")) {
            postaken4 = false;
            playGoatMoveSound();

            userBeadslist.add(usernewpos);
            if (usernewpos.equalsIgnoreCase("p1")) {
                postaken1 = true;
                animationfromg4tog1();
            } else if (usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg4tog5();
            } else if (usernewpos.equalsIgnoreCase("p7")) {
                postaken7 = true;
                animationfromg4tog7();
            }

        } else if (pos.equalsIgnoreCase("p5")) {
            postaken5 = false;
            playGoatMoveSound();

            userBeadslist.add(usernewpos);
            if (usernewpos.equalsIgnoreCase("p1")) {
                postaken1 = true;
                animationfromg5tog1();
            } else if (usernewpos.equalsIgnoreCase("p2")) {
                postaken2 = true;
                animationfromg5tog2();

            } else if (usernewpos.equalsIgnoreCase("p3")) {
                postaken3 = true;
                animationfromg5tog3();

            } else if (usernewpos.equalsIgnoreCase("p4")) {
                postaken4 = true;
                animationfromg5tog4();

            } else if (usernewpos.equalsIgnoreCase("p6")) {
                postaken6 = true;
                animationfromg5tog6();
            } else if (usernewpos.equalsIgnoreCase("p7")) {
                postaken7 = true;
                animationfromg5tog7();
            } else if (usernewpos.equalsIgnoreCase("p8")) {
                postaken8 = true;
                animationfromg5tog8();
            } else if (usernewpos.equalsIgnoreCase("p9")) {
                postaken9 = true;
                animationfromg5tog9();
            }

        } else if (pos.equalsIgnoreCase("p6")) {
            postaken6 = false;
            playGoatMoveSound();

            userBeadslist.add(usernewpos);
            if (usernewpos.equalsIgnoreCase("p3")) {
                postaken3 = true;
                animationfromg6tog3();
            } else if (usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg6tog5();
            } else if (usernewpos.equalsIgnoreCase("p9")) {
                postaken9 = true;
                animationfromg6tog9();
            }
        } else if (pos.equalsIgnoreCase("p7")) {
            postaken7 = false;
            playGoatMoveSound();

            userBeadslist.add(usernewpos);
            if (usernewpos.equalsIgnoreCase("p4")) {
                postaken4 = true;
                animationfromg7tog4();
            } else if (usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg7tog5();
            } else if (usernewpos.equalsIgnoreCase("p8")) {
                postaken8 = true;
                animationfromg7tog8();
            }

        } else if (pos.equalsIgnoreCase("p8")) {
            postaken8 = false;
            playGoatMoveSound();

            userBeadslist.add(usernewpos);
            if (usernewpos.equalsIgnoreCase("p7")) {
                postaken7 = true;
                animationfromg8tog7();
            } else if (usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg8tog5();
            } else if (usernewpos.equalsIgnoreCase("p9")) {
                postaken9 = true;
                animationfromg8tog9();
            }
        } else if (pos.equalsIgnoreCase("p9")) {
            postaken9 = false;
            resetBoxTimer();
            playGoatMoveSound();

            userBeadslist.add(usernewpos);
            if (usernewpos.equalsIgnoreCase("p6")) {
                postaken6 = true;
                animationfromg9tog6();
            } else if (usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true;
                animationfromg9tog5();
            } else if (usernewpos.equalsIgnoreCase("p8")) {
                postaken8 = true;
                animationfromg9tog8();
            }

        }

        // The old position leaves the list only after the new one has been added.
        userBeadslist.remove(pos);

        // Finds which of the three goats stood on pos and moves that slot, together with its cloud
        // field goatN, to newpos. The else-if chain updates only the first matching slot, and if
        // no slot holds pos, nothing is written.
        if (useroldpos1.equalsIgnoreCase(pos)) {
            // Bot games keep the new position in memory only.
            if (!isBotPlaying) {
                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1", newpos);
            }
            useroldpos1 = newpos;
        } else if (useroldpos2.equalsIgnoreCase(pos)) {
            if (!isBotPlaying) {
                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2", newpos);
            }
            useroldpos2 = newpos;
        } else if (useroldpos3.equalsIgnoreCase(pos)) {
            if (!isBotPlaying) {
                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3", newpos);
            }
            useroldpos3 = newpos;

        }

    }


    /**
     * Makes one random legal move for the local player. It picks one of the first three goats and
     * one of p1..p9, and retries with fresh picks until the target is reachable from that goat and
     * free on both sides. It only returns once some goat has a legal move. The positions form a
     * 3x3 grid, row-major: moves go to an orthogonal neighbour or along a diagonal through p5.
     */
    private void GoatsRandomPlacements() {
        String userbead;
        Random rng = new Random();
        // Only indices 0..2 are drawn, so userBeadslist must hold at least three goats.
        int randoGoat = rng.nextInt(3);
        userbead = userBeadslist.get(randoGoat);
        MyArrayList oldpossList = checkifGoatcanMove(userbead);
        int rando = rng.nextInt(9);
        usernewpos = "p" + (rando + 1);
        // The non-short-circuit & evaluates all three checks; they have no side effects, so the
        // result is the same as with &&.
        if (oldpossList.contains(usernewpos) & !userBeadslist.contains(usernewpos) & !oppositionBeadslist.contains(usernewpos)) {
            // Each branch frees the source flag, restarts the turn box timer, plays the move
            // sound, then marks the target and animates the source view. A target outside the
            // branch's neighbours still enters userBeadslist but gets no flag or animation.
            if (userbead.equalsIgnoreCase("p1")) {
                postaken1 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);
                if (usernewpos.equalsIgnoreCase("p2")) {
                    postaken2 = true;
                    animationfromg1tog2();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg1tog5();
                } else if (usernewpos.equalsIgnoreCase("p4")) {
                    postaken4 = true;
                    animationfromg1tog4();
                }
            } else if (userbead.equalsIgnoreCase("p2")) {
                postaken2 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);
                if (usernewpos.equalsIgnoreCase("p3")) {
                    postaken3 = true;
                    animationfromg2tog3();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg2tog5();
                } else if (usernewpos.equalsIgnoreCase("p1")) {
                    postaken1 = true;
                    animationfromg2tog1();
                }
            } else if (userbead.equalsIgnoreCase("p3")) {
                postaken3 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);
                if (usernewpos.equalsIgnoreCase("p2")) {
                    postaken2 = true;
                    animationfromg3tog2();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg3tog5();
                } else if (usernewpos.equalsIgnoreCase("p6")) {
                    postaken6 = true;
                    animationfromg3tog6();
                }
            } else if (userbead.equalsIgnoreCase("p4")) {
                postaken4 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);
                if (usernewpos.equalsIgnoreCase("p1")) {
                    postaken1 = true;
                    animationfromg4tog1();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg4tog5();
                } else if (usernewpos.equalsIgnoreCase("p7")) {
                    postaken7 = true;
                    animationfromg4tog7();
                }
            } else if (userbead.equalsIgnoreCase("p5")) {
                postaken5 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);
                if (usernewpos.equalsIgnoreCase("p1")) {
                    postaken1 = true;
                    animationfromg5tog1();
                } else if (usernewpos.equalsIgnoreCase("p2")) {
                    postaken2 = true;
                    animationfromg5tog2();
                } else if (usernewpos.equalsIgnoreCase("p3")) {
                    postaken3 = true;
                    animationfromg5tog3();
                } else if (usernewpos.equalsIgnoreCase("p4")) {
                    postaken4 = true;
                    animationfromg5tog4();
                } else if (usernewpos.equalsIgnoreCase("p6")) {
                    postaken6 = true;
                    animationfromg5tog6();
                } else if (usernewpos.equalsIgnoreCase("p7")) {
                    postaken7 = true;
                    animationfromg5tog7();
                } else if (usernewpos.equalsIgnoreCase("p8")) {
                    postaken8 = true;
                    animationfromg5tog8();
                } else if (usernewpos.equalsIgnoreCase("p9")) {
                    postaken9 = true;
                    animationfromg5tog9();
                }
            } else if (userbead.equalsIgnoreCase("p6")) {
                postaken6 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);
                if (usernewpos.equalsIgnoreCase("p3")) {
                    postaken3 = true;
                    animationfromg6tog3();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg6tog5();
                } else if (usernewpos.equalsIgnoreCase("p9")) {
                    postaken9 = true;
                    animationfromg6tog9();
                }
            } else if (userbead.equalsIgnoreCase("p7")) {
                postaken7 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);
                if (usernewpos.equalsIgnoreCase("p4")) {
                    postaken4 = true;
                    animationfromg7tog4();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg7tog5();
                } else if (usernewpos.equalsIgnoreCase("p8")) {
                    postaken8 = true;
                    animationfromg7tog8();
                }
            } else if (userbead.equalsIgnoreCase("p8")) {
                postaken8 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);
                if (usernewpos.equalsIgnoreCase("p7")) {
                    postaken7 = true;
                    animationfromg8tog7();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg8tog5();
                } else if (usernewpos.equalsIgnoreCase("p9")) {
                    postaken9 = true;
                    animationfromg8tog9();
                }
            } else if (userbead.equalsIgnoreCase("p9")) {
                postaken9 = false;
                resetBoxTimer();
                playGoatMoveSound();
                userBeadslist.add(usernewpos);
                if (usernewpos.equalsIgnoreCase("p6")) {
                    postaken6 = true;
                    animationfromg9tog6();
                } else if (usernewpos.equalsIgnoreCase("p5")) {
                    postaken5 = true;
                    animationfromg9tog5();
                } else if (usernewpos.equalsIgnoreCase("p8")) {
                    postaken8 = true;
                    animationfromg9tog8();
                }
            }

            // The new position is added before the old one is removed, so the list is back to
            // three entries. The earlier contains check keeps the new entry from being a
            // duplicate.
            userBeadslist.remove(userbead);

            // Sync the moved goat's new position unless the bot is playing
            if (useroldpos1.equalsIgnoreCase(userbead)) {
                if (!isBotPlaying)
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid)
                            .update("goat1", usernewpos);
                useroldpos1 = usernewpos;
            } else if (useroldpos2.equalsIgnoreCase(userbead)) {
                if (!isBotPlaying)
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid)
                            .update("goat2", usernewpos);
                useroldpos2 = usernewpos;
            } else if (useroldpos3.equalsIgnoreCase(userbead)) {
                if (!isBotPlaying)
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid)
                            .update("goat3", usernewpos);
                useroldpos3 = usernewpos;
            }


        } else {
            // Invalid random move, try another goat and position
            GoatsRandomPlacements();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    private void playGoatMoveSound() {
        // Muted while a network error is flagged, even with sound enabled.
        if (issound & !isNetworkError) {
            new MyPlayer().PlayMusic(this, "arrange_cards");
        }
    }

    private void oppturnSound() {
        // A pending removeAutoPlay takes effect only here, at the hand-over to the opponent.
        isOppositionGoati = true;
        if (removeAutoPlay) {
            isAutoPlay = false;
            removeAutoPlay = false;
            autolayout.setVisibility(View.GONE);
            player2Text.setVisibility(View.VISIBLE);
        }

        // The bot moves at once; the highlight swap and countdown below still wait one second.
        if (isBotPlaying)
            botPlayerLogic();

        timerlayout.setVisibility(View.GONE);

        // Timer fires on a background thread, so view changes are posted with runOnUiThread. If a
        // network error is flagged when it fires, or the turn has already come back (the
        // opponent's move clears isOppositionGoati), the opponent highlight and countdown never
        // start.
        delayTimer3 = new Timer();
        delayTimer3.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNetworkError & isOppositionGoati) {
                            // istimeStampgreater decides which background art belongs to which
                            // side; the glow marks whose turn it is.
                            if (istimeStampgreater) {
                                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
                                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
                            } else {
                                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
                                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));
                            }
                            oppTimerFunc();
                            if (issound) {
                                new MyPlayer().PlayMusic(PlayOnlineActivity.this, "opp_turn");
                            }
                        }
                    }
                });

            }
        }, 1000);
    }

    private void myturnSound() {
        // Cleared so a stale target from the last move is not reused.
        usernewpos = "";
        // Stops the opponent countdown so it cannot hand the turn to the bot after it came back to
        // this player.
        if (oppTimer != null) {
            oppTimer.cancel();
            oppositiontimerbox.setVisibility(View.GONE);
        }
        if (!isNetworkError) {
            if (istimeStampgreater) {
                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));
                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
            } else {
                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
            }

            if (isvibrate) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // API 26+ takes a VibrationEffect; older releases use the long-duration overload.
                // Both vibrate for 500 ms, and a missing vibrator service is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (vibrator != null)
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    if (vibrator != null)
                        vibrator.vibrate(500);
                }
            }

            if (issound) {
                new MyPlayer().PlayMusic(PlayOnlineActivity.this, "my_turn");
            }
        }
    }

    private void clickSound() {
        if (issound) {
            new MyPlayer().PlayMusic(PlayOnlineActivity.this, "click");
        }
    }

    private void matchFoundSound() {
        if (issound) {
            new MyPlayer().PlayMusic(PlayOnlineActivity.this, "match");
        }
    }

    private void emojiSound() {
        if (issound) {
            new MyPlayer().PlayMusic(PlayOnlineActivity.this, "swoosh");
        }
    }

    private void oppTimerFunc() {
        // Resets to 40, replacing the field's initial 25, on every opponent turn.
        oppseconds = 40;
        oppositiontimerbox.setVisibility(View.VISIBLE);
        // An older countdown left running would still run out.
        if (oppTimer != null) {
            oppTimer.cancel();
        }
        oppTimer = new Timer();
        // First tick runs immediately, then one per second. A tick shows the value and then
        // decrements it. So the display reads 00:40 at t=0 and 00:01 at t=39 s. That same tick
        // reaches 0, shows 00:00 and cancels.
        oppTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // During a network error a tick neither shows nor decrements, so the
                        // countdown pauses.
                        if (!isNetworkError) {
                            if (oppseconds > 9) {
                                timertext2.setText("00:" + String.valueOf(oppseconds));
                            } else if ((oppseconds) > -1) {
                                timertext2.setText("00:0" + String.valueOf(oppseconds));
                            }
                            oppseconds = oppseconds - 1;
                            if (oppseconds == 0) {

                                timertext2.setText("00:00");
                                oppTimer.cancel();
                                // Opponent ran out of time, the bot takes over
                                if (!isHybrid) {
                                    isBotPlaying = true;
                                    isHybrid = true;
                                    botPlayerLogic();
                                }
                            }
                        }
                    }
                });

            }
        }, 0, 1000);


    }

    /**
     * Each helper starts a fixed Animation on the view at the source position. The animation
     * numbers do not follow the board order, e.g. p5 to p4 uses animation32.
     */
    private void animationfromg1tog2() {
        goti1.startAnimation(animation1);
    }

    private void animationfromg2tog3() {
        goti2.startAnimation(animation2);
    }

    private void animationfromg3tog6() {
        goti3.startAnimation(animation3);
    }

    private void animationfromg6tog9() {
        goti6.startAnimation(animation4);
    }

    private void animationfromg9tog8() {
        goti9.startAnimation(animation5);
    }

    private void animationfromg8tog7() {
        goti8.startAnimation(animation6);
    }

    private void animationfromg7tog4() {
        goti7.startAnimation(animation7);
    }

    private void animationfromg4tog1() {
        goti4.startAnimation(animation8);
    }

    private void animationfromg1tog4() {
        goti1.startAnimation(animation9);
    }

    private void animationfromg4tog7() {
        goti4.startAnimation(animation10);
    }

    private void animationfromg7tog8() {
        goti7.startAnimation(animation11);
    }

    private void animationfromg8tog9() {
        goti8.startAnimation(animation12);
    }

    private void animationfromg9tog6() {
        goti9.startAnimation(animation13);
    }

    private void animationfromg6tog3() {
        goti6.startAnimation(animation14);
    }

    private void animationfromg3tog2() {
        goti3.startAnimation(animation15);
    }

    private void animationfromg2tog1() {
        goti2.startAnimation(animation16);
    }

    private void animationfromg1tog5() {
        goti1.startAnimation(animation17);
    }

    private void animationfromg5tog1() {
        goti5.startAnimation(animation18);
    }

    private void animationfromg2tog5() {
        goti2.startAnimation(animation19);
    }

    private void animationfromg5tog2() {
        goti5.startAnimation(animation20);
    }

    private void animationfromg3tog5() {
        goti3.startAnimation(animation21);
    }

    private void animationfromg5tog3() {
        goti5.startAnimation(animation22);
    }

    private void animationfromg6tog5() {
        goti6.startAnimation(animation23);
    }

    private void animationfromg5tog6() {
        goti5.startAnimation(animation24);
    }

    private void animationfromg9tog5() {
        goti9.startAnimation(animation25);
    }

    private void animationfromg5tog9() {
        goti5.startAnimation(animation26);
    }

    private void animationfromg8tog5() {
        goti8.startAnimation(animation27);
    }

    private void animationfromg5tog8() {
        goti5.startAnimation(animation28);
    }

    private void animationfromg7tog5() {
        goti7.startAnimation(animation29);
    }

    private void animationfromg5tog7() {
        goti5.startAnimation(animation30);
    }

    private void animationfromg4tog5() {
        goti4.startAnimation(animation31);
    }

    private void animationfromg5tog4() {
        goti5.startAnimation(animation32);
    }

    // Builds the piece move animations. When one ends, the piece is shown on its target cell
    // (unless there was a network error), gets the matching image and the win check runs.
    private void initiazlizeAnimations() {
        // goti1 to goti2, one step right of 220 pixels. The reverse step is animation16.
        // Animations 1 to 8 walk the outer ring: goti1, goti2, goti3, goti6, goti9, goti8, goti7,
        // goti4 and back to goti1.
        animation1 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation1.setDuration(duration);
        // With fill-after off, the view jumps back to its own layout position when the animation
        // ends. A move only sticks because the end listener then hides this cell and shows the
        // target cell. Every move animation below relies on that swap, so none of them may have
        // fill-after turned on without also changing the listener.
        animation1.setFillAfter(false);
        // Each animation needs its own listener because the source and target cells are written
        // into it. The offsets alone do not tell which cells a move joins.
        animation1.setAnimationListener(new Animation.AnimationListener() {
            // Nothing changes when the slide starts. Both cells keep their visibility and images
            // until the end callback, so during the second only the source view is drawn moving.
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the finished animation from the cell it was started on. The listener
                // names its source cell directly, so animation1 must only ever be started on
                // goti1. If it is started on another view, the listener still hides goti1 and
                // shows goti2, whatever view actually moved.
                goti1.clearAnimation();
                // While a network error is flagged, neither cell's visibility changes, so the
                // piece springs back to goti1 once the slide is over. The image update on goti2
                // and the win check below still run in that case.
                if(!isNetworkError) {
                    goti1.setVisibility(View.GONE);
                    // The target cell is shown at its own layout position. That is where the
                    // sliding piece ended up, provided the offsets match the grid spacing.
                    goti2.setVisibility(View.VISIBLE);
                }
                // This flag only decides which image stands for which side. When true, the
                // opponent's piece gets goti2 and the user's gets goti; when false, it is the
                // other way round. The same rule is written out in all 32 listeners, so a change
                // to it has to be made in each one.
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti2.setImageResource(R.mipmap.goti2);
                        // The opponent flag is cleared before the win check runs, so the check and
                        // any later move see false. Each opponent move has to set the flag again
                        // before its animation starts. A user move leaves it as it is.
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        // The user's move. The piece gets the image opposite to the one the
                        // opponent gets in this branch, and the user's win check runs.
                        // isOppositionGoati is already false here and stays false.
                        goti2.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    // Same choice as above with the images exchanged: here the opponent gets goti
                    // and the user gets goti2.
                    if (isOppositionGoati) {
                        goti2.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti2.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            // No repeat count is set, so the animation plays once and this callback stays empty.
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti2 to goti3, right 220. The reverse step is animation15.
        animation2 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation2.setDuration(duration);
        animation2.setFillAfter(false);
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                goti2.clearAnimation();
                if(!isNetworkError) {
                    goti2.setVisibility(View.GONE);
                    goti3.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti3.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti3.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti3.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti3.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }

                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti3 to goti6, down 200. The reverse step is animation14.
        animation3 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation3.setDuration(duration);
        animation3.setFillAfter(false);
        animation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                goti3.clearAnimation();
                if(!isNetworkError) {
                    goti3.setVisibility(View.GONE);
                    goti6.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti6.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti6.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti6.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti6.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti6 to goti9, down 200. The reverse step is animation13.
        animation4 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation4.setDuration(duration);
        animation4.setFillAfter(false);
        animation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                goti6.clearAnimation();
                if(!isNetworkError) {
                    goti6.setVisibility(View.GONE);
                    goti9.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti9.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti9.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti9.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti9.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti9 to goti8, left 220. The reverse step is animation12.
        animation5 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation5.setDuration(duration);
        animation5.setFillAfter(false);
        animation5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                goti9.clearAnimation();
                if(!isNetworkError) {
                    goti9.setVisibility(View.GONE);
                    goti8.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti8.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti8.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti8.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti8.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti8 to goti7, left 220. The reverse step is animation11.
        animation6 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation6.setDuration(duration);
        animation6.setFillAfter(false);
        animation6.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                goti8.clearAnimation();
                if(!isNetworkError) {
                    goti8.setVisibility(View.GONE);
                    goti7.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti7.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti7.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti7.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti7.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti7 to goti4, up 220. The reverse step is animation10.
        animation7 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation7.setDuration(duration);
        animation7.setFillAfter(false);
        animation7.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                goti7.clearAnimation();
                if(!isNetworkError) {
                    goti7.setVisibility(View.GONE);
                    goti4.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti4.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti4.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti4.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti4.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti4 to goti1, up 220. This closes the ring, and the reverse step is animation9.
        animation8 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation8.setDuration(duration);
        animation8.setFillAfter(false);
        animation8.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                goti4.clearAnimation();
                if(!isNetworkError) {
                    goti4.setVisibility(View.GONE);
                    goti1.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti1.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti1.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti1.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti1.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Animations 9 to 16 walk the edge in the direction opposite to 1 to 8: goti1, goti4,
        // goti7, goti8, goti9, goti6, goti3, goti2 and back to goti1. This one takes goti1 to
        // goti4, down 200. It has the same offsets as animation3, but it is a separate object
        // because its listener names different cells.
        animation9 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation9.setDuration(duration);
        animation9.setFillAfter(false);
        animation9.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                goti1.clearAnimation();
                if(!isNetworkError) {
                    goti1.setVisibility(View.GONE);
                    goti4.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti4.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti4.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti4.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti4.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // goti4 to goti7, down 200.
        animation10 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation10.setDuration(duration);
        animation10.setFillAfter(false);
        animation10.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                goti4.clearAnimation();
                if(!isNetworkError) {
                    goti4.setVisibility(View.GONE);
                    goti7.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti7.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti7.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti7.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti7.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti7 to goti8, right 220.
        animation11 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation11.setDuration(duration);
        animation11.setFillAfter(false);
        animation11.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti7.clearAnimation();
                if(!isNetworkError) {
                    goti7.setVisibility(View.GONE);
                    goti8.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti8.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti8.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti8.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti8.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti8 to goti9, right 220.
        animation12 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation12.setDuration(duration);
        animation12.setFillAfter(false);
        animation12.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti8.clearAnimation();
                if(!isNetworkError) {
                    goti8.setVisibility(View.GONE);
                    goti9.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti9.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti9.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti9.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti9.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti9 to goti6, up 220.
        animation13 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation13.setDuration(duration);
        animation13.setFillAfter(false);
        animation13.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti9.clearAnimation();
                if(!isNetworkError) {
                    goti9.setVisibility(View.GONE);
                    goti6.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti6.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti6.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti6.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti6.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti6 to goti3, up 220.
        animation14 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation14.setDuration(duration);
        animation14.setFillAfter(false);
        animation14.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti6.clearAnimation();
                if(!isNetworkError) {
                    goti6.setVisibility(View.GONE);
                    goti3.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti3.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti3.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti3.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti3.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti3 to goti2, left 220.
        animation15 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation15.setDuration(duration);
        animation15.setFillAfter(false);
        animation15.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti3.clearAnimation();
                if(!isNetworkError) {
                    goti3.setVisibility(View.GONE);
                    goti2.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti2.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti2.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti2.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti2.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti2 to goti1, left 220. This closes the reverse ring.
        animation16 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation16.setDuration(duration);
        animation16.setFillAfter(false);
        animation16.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti2.clearAnimation();
                if(!isNetworkError) {
                    goti2.setVisibility(View.GONE);
                    goti1.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti1.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti1.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti1.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti1.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // From here on, every move starts or ends at the centre cell goti5. This one is the
        // diagonal from goti1, down and right by (220, 200). Its reverse is animation18.
        animation17 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaPositive);
        animation17.setDuration(duration);
        animation17.setFillAfter(false);
        animation17.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti1.clearAnimation();
                if(!isNetworkError) {
                    goti1.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti1, diagonal up and left by (-220, -220).
        animation18 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaNegative);
        animation18.setDuration(duration);
        animation18.setFillAfter(false);
        animation18.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Every move out of goti5 clears and hides goti5 when it ends. If two moves out of
                // the centre finished together, both would hide goti5 and each would show its own
                // target.
                goti5.clearAnimation();
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti1.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti1.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti1.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti1.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti1.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // goti2 to goti5, down 200. Its reverse is animation20.
        animation19 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation19.setDuration(duration);
        animation19.setFillAfter(false);
        animation19.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti2.clearAnimation();
                if(!isNetworkError) {
                    goti2.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti2, up 220.
        animation20 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation20.setDuration(duration);
        animation20.setFillAfter(false);
        animation20.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti2.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti2.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti2.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti2.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti2.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti3 to goti5, diagonal down and left by (-220, 200). Its reverse is animation22.
        animation21 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaPositive);
        animation21.setDuration(duration);
        animation21.setFillAfter(false);
        animation21.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti3.clearAnimation();
                if(!isNetworkError) {
                    goti3.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti3, diagonal up and right by (220, -220).
        animation22 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaNegative);
        animation22.setDuration(duration);
        animation22.setFillAfter(false);
        animation22.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti3.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti3.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti3.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti3.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti3.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti6 to goti5, left 220. Its reverse is animation24.
        animation23 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation23.setDuration(duration);
        animation23.setFillAfter(false);
        animation23.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti6.clearAnimation();
                if(!isNetworkError) {
                    goti6.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti6, right 220.
        animation24 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation24.setDuration(duration);
        animation24.setFillAfter(false);
        animation24.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti6.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti6.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti6.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti6.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti6.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti9 to goti5, diagonal up and left by (-220, -220). Its reverse is animation26.
        animation25 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaNegative);
        animation25.setDuration(duration);
        animation25.setFillAfter(false);
        animation25.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti9.clearAnimation();
                if(!isNetworkError) {
                    goti9.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti9, diagonal down and right by (220, 200).
        animation26 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaPositive);
        animation26.setDuration(duration);
        animation26.setFillAfter(false);
        animation26.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti9.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti9.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti9.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti9.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti9.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti8 to goti5, up 220. Its reverse is animation28.
        animation27 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation27.setDuration(duration);
        animation27.setFillAfter(false);
        animation27.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                goti8.clearAnimation();
                if(!isNetworkError) {
                    goti8.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti8, down 200.
        animation28 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation28.setDuration(duration);
        animation28.setFillAfter(false);
        animation28.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti8.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti8.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti8.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti8.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti8.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti7 to goti5, diagonal up and right by (220, -220). Its reverse is animation30.
        animation29 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaNegative);
        animation29.setDuration(duration);
        animation29.setFillAfter(false);
        animation29.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti7.clearAnimation();
                if(!isNetworkError) {
                    goti7.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti7, diagonal down and left by (-220, 200).
        animation30 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaPositive);
        animation30.setDuration(duration);
        animation30.setFillAfter(false);
        animation30.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti7.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti7.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti7.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else{
                    if (isOppositionGoati) {
                        goti7.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti7.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti4 to goti5, right 220. Its reverse is animation32.
        animation31 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation31.setDuration(duration);
        animation31.setFillAfter(false);
        animation31.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti4.clearAnimation();
                if(!isNetworkError) {
                    goti4.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // goti5 to goti4, left 220. This is the last of the eight centre pairs.
        animation32 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation32.setDuration(duration);
        animation32.setFillAfter(false);
        animation32.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                goti5.clearAnimation();
                if(!isNetworkError) {
                    goti5.setVisibility(View.GONE);
                    goti4.setVisibility(View.VISIBLE);
                }
                if(istimeStampgreater) {
                    if (isOppositionGoati) {
                        goti4.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti4.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else {
                    if (isOppositionGoati) {
                        goti4.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    } else {
                        goti4.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    //custom emoji
    private void getEmojis() {
        emojislst = new ArrayList<>();
        EmojiModel emojiModel = new EmojiModel();
        emojiModel.emoji = R.mipmap.emoji1;
        emojislst.add(emojiModel);

        EmojiModel emojiModel2 = new EmojiModel();
        emojiModel2.emoji = R.mipmap.emoji2;
        emojislst.add(emojiModel2);

        EmojiModel emojiModel3 = new EmojiModel();
        emojiModel3.emoji = R.mipmap.emoji3;
        emojislst.add(emojiModel3);

        EmojiModel emojiModel4 = new EmojiModel();
        emojiModel4.emoji = R.mipmap.emoji4;
        emojislst.add(emojiModel4);

        EmojiModel emojiModel5 = new EmojiModel();
        emojiModel5.emoji = R.mipmap.emoji5;
        emojislst.add(emojiModel5);

        EmojiModel emojiModel6 = new EmojiModel();
        emojiModel6.emoji = R.mipmap.emoji6;
        emojislst.add(emojiModel6);

        EmojiModel emojiModel7 = new EmojiModel();
        emojiModel7.emoji = R.mipmap.emoji7;
        emojislst.add(emojiModel7);

        EmojiModel emojiModel8 = new EmojiModel();
        emojiModel8.emoji = R.mipmap.emoji8;
        emojislst.add(emojiModel8);

        EmojiModel emojiModel9 = new EmojiModel();
        emojiModel9.emoji = R.mipmap.emoji9;
        emojislst.add(emojiModel9);
    }

    /**
     * Read from resources, so the quick messages follow the current locale. The list order is
     * fixed.
     */
    private void getMessagesDummy() {
        messageslst = new ArrayList<>();
        messageslst.add(getResources().getString(R.string.pleasedontkill));
        messageslst.add(getResources().getString(R.string.playfast));
        messageslst.add(getResources().getString(R.string.iwilleatyou));
        messageslst.add(getResources().getString(R.string.youaregood));
        messageslst.add(getResources().getString(R.string.wellplayed));
        messageslst.add(getResources().getString(R.string.todayisyourday));
        messageslst.add(getResources().getString(R.string.hehehe));
        messageslst.add(getResources().getString(R.string.unlucky));
        messageslst.add(getResources().getString(R.string.thanks));
        messageslst.add(getResources().getString(R.string.yeah));
        messageslst.add(getResources().getString(R.string.removeblockade));
        messageslst.add(getResources().getString(R.string.goodgame));
        messageslst.add(getResources().getString(R.string.oops));
        messageslst.add(getResources().getString(R.string.todayismyday));
        messageslst.add(getResources().getString(R.string.allthebest));
        messageslst.add(getResources().getString(R.string.hi));
        messageslst.add(getResources().getString(R.string.hello));
        messageslst.add(getResources().getString(R.string.nicemove));
    }


    //Chat option
    private void sendMessage(ChatModel chatModel) {
        mChatPresenter.sendMessage(this, chatModel,"000");
    }

    @Override
    public void onGetMessagesSuccess(final ChatModel chatModel) {
        // While muted, incoming messages are dropped entirely. They play no sound, show no bubble
        // and are not added to the chat list.
        if (!isMute) {
            if (chatModel.isEmoji) {
                emojiSound();
                // Emoji messages starting with "em" name a mipmap resource. The lowercased text
                // must match a resource name such as emoji1.
                if (chatModel.message.startsWith("em")) {
                    try {
                        imageshow2.setVisibility(View.VISIBLE);
                        arrowwhite2.setVisibility(View.VISIBLE);
                        int resID;
                        resID = getResources().getIdentifier("mipmap/" + chatModel.message.toLowerCase(), null, getPackageName());
                        messageImage2.setImageResource(resID);
                        // A new Timer replaces the field on every message and hides the bubble
                        // after 2000 ms. TimerTask runs off the main thread, so the views are
                        // changed through runOnUiThread.
                        delayTimer = new Timer();
                        delayTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageshow2.setVisibility(View.GONE);
                                        arrowwhite2.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }, 2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    textshow2.setVisibility(View.VISIBLE);
                    arrowwhite2.setVisibility(View.VISIBLE);
                    messageText2.setText(chatModel.message);
                    delayTimer = new Timer();
                    delayTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    textshow2.setVisibility(View.GONE);
                                    arrowwhite2.setVisibility(View.GONE);
                                }
                            });
                        }
                    }, 2000);
                }
            } else {
                // Text the user sent themselves is not shown in the bubble, but it still goes into
                // the chat list below. senderUid must be non-null.
                if (!chatModel.senderUid.equalsIgnoreCase(userid)) {
                    textshow2.setVisibility(View.VISIBLE);
                    arrowwhite2.setVisibility(View.VISIBLE);
                    messageText2.setText(chatModel.message);
                    delayTimer = new Timer();
                    delayTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    textshow2.setVisibility(View.GONE);
                                    arrowwhite2.setVisibility(View.GONE);
                                }
                            });
                        }
                    }, 2000);
                }
                // The adapter is created on the first text message and uses imgUrlReciever as it
                // is at that moment.
                if (mChatRecyclerAdapter == null) {
                    mChatRecyclerAdapter = new ChatRecyclerAdapter(new ArrayList<ChatModel>(), this,imgUrlReciever);
                    mRecyclerViewChat.setAdapter(mChatRecyclerAdapter);
                }
                mChatRecyclerAdapter.add(chatModel);
                // After add() the count is at least 1, so the target position is never negative.
                mRecyclerViewChat.smoothScrollToPosition(mChatRecyclerAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open connecting dialog is closed first. The quit confirmation appears in both
        // branches.
        if (isConnectingDialog) {
            connectingDialog.cancel();
            isConnectingDialog = false;
            globalDialog("Are you sure, you want to quit game?");

        } else {
            globalDialog("Are you sure, you want to quit game?");
        }
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // getCurrentFocus() can return null. A throwaway View keeps getWindowToken() from being
        // called on null.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void disableAlarmsETC() {

        // Each timer is null until first scheduled. Calling cancel() on an already cancelled Timer
        // has no effect, so this method can run more than once.
        if (oppTimer != null)
            oppTimer.cancel();

        if (arrowtimer != null)
            arrowtimer.cancel();

        if (boxTimer != null)
            boxTimer.cancel();

        if (matchTimer != null)
            matchTimer.cancel();

        if (delayTimer != null)
            delayTimer.cancel();

        if (delayTimer2 != null)
            delayTimer2.cancel();

        if (delayTimer3 != null)
            delayTimer3.cancel();

        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        if (datalistener != null) {
            datalistener.remove();
        }

        if (datalistener2 != null) {
            datalistener2.remove();
        }

        // The field is cleared after removal, so a second call skips this block. databaseReference
        // must be set whenever valueEventListener is.
        if (valueEventListener != null) {
            databaseReference.removeEventListener(valueEventListener);
            valueEventListener = null;
        }
        // Runs on every exit path. The user is marked as not playing and their Players entry is
        // deleted even if no timer or listener was ever started.
        db.collection("Users").document(userid).update("isPlaying", false);
        db.collection("Players").document(userid).delete();
        // Globals.datachild names the current session. If this update throws, the exception is
        // only logged and the rest of the cleanup already done stays in place.
        try {
            db.collection("GameSessions").document(Globals.datachild).update(userid, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This dialog has only an OK button. It is not cancellable, and OK runs the full cleanup
     * before closing the screen. If the dialog cannot be built, a toast is shown and the screen
     * closes anyway.
     */
    private void notificationExoiredDialog(String message) {
        try {
            AlertDialog.Builder builder4 = new AlertDialog.Builder(this);
            View view4 = getLayoutInflater().inflate(R.layout.globle_dialog, null);
            final RelativeLayout donelayout4 = view4.findViewById(R.id.donelayout);
            RelativeLayout cancelbtn = view4.findViewById(R.id.cancel);
            TextView donextext4 = view4.findViewById(R.id.doneText);
            TextView textdetail = view4.findViewById(R.id.textview);
            TextView dummy = view4.findViewById(R.id.dummy);
            textdetail.setText(message);
            dummy.setText(getResources().getString(R.string.cantjoin) + ":");
            donextext4.setText("OK");
            builder4.setView(view4);
            cancelbtn.setVisibility(View.GONE);
            final AlertDialog a = builder4.create();
            // A transparent window lets the inflated layout's own background show without the
            // default dialog frame.
            a.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            donelayout4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    a.cancel();
                    disableAlarmsETC();
                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                }
            });
            a.setCancelable(false);
            a.show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Notification Expired", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Only the done button ends the game. Cancel just closes the dialog and the game continues.
     */
    private void globalDialog(String str) {
        try {
            AlertDialog.Builder builder4 = new AlertDialog.Builder(this);
            View view4 = getLayoutInflater().inflate(R.layout.globle_dialog, null);
            final RelativeLayout donelayout4 = view4.findViewById(R.id.donelayout);
            RelativeLayout cancelbtn = view4.findViewById(R.id.cancel);
            TextView textdetail = view4.findViewById(R.id.textview);
            textdetail.setText(str);
            builder4.setView(view4);
            final AlertDialog a = builder4.create();
            a.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            donelayout4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    disableAlarmsETC();
                    // Confirming the quit counts as a played game and resets the win streak to 0.
                    // Firestore and the local preferences both get these values.
                    total_Games=total_Games+1;
                    winstreakString=0;
                    // Integer division truncates the percentage. For example, 3 games won out of 7
                    // total gives 300 / 7 = 42, so "42%". total_Games was just incremented, so it
                    // is at least 1 unless it started negative.
                    winrateString = String.valueOf((gameswonString * 100) / total_Games) + "%";
                    FirebaseFirestore firestore=FirebaseFirestore.getInstance();
                    // Firestore takes alternating field and value arguments, so the keys here must
                    // match the ones written to SharedPreferences below.
                    firestore.collection("Users").document(userid).update("Total_Games", total_Games, "Win_Rate", winrateString, "Win_Streak", winstreakString);
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    editor.putString("Win_Rate",winrateString);
                    editor.putLong("Total_Games",total_Games);
                    editor.putLong("Win_Streak",winstreakString);
                    editor.apply();
                    a.cancel();
                    try {
                        // Sets the "back" flag on this player's own document inside the session.
                        // finish() runs on success and on any exception, so the screen always
                        // closes.
                        firestore.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("back",true);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                }
            });

            cancelbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    a.cancel();
                }
            });
            // Back and outside touches cannot dismiss this dialog, so the user must choose one of
            // the two buttons.
            a.setCancelable(false);
            a.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This computes the animation travel distances from the screen size and does not load an ad.
     * The size is first treated as landscape, so portrait and landscape give the same result.
     */
    private void setMoveDistances() {
        try {
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            // From API 19, getRealSize includes the system bars. getSize does not.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                display.getRealSize(size);
            } else {
                display.getSize(size);
            }
            long landscapeWidth = 0, landscapeHeight = 0;
            if (size.y > size.x) {
                landscapeWidth = size.y;
                landscapeHeight = size.x;
            } else {
                landscapeWidth = size.x;
                landscapeHeight = size.y;
            }

            // The y deltas follow the long side and the x deltas follow the short side. For
            // example, a 2340x1080 screen gives y ±410 (2340 > 1900) and x ±320 (1080 > 700).
            // Screens at or below the lower limits keep the field defaults.
            if (landscapeWidth > 1900) {
                ytoDeltaPositive = 410;
                ytoDeltaNegative = -410;
            } else if (landscapeWidth > 1100) {
                ytoDeltaPositive = 320;
                ytoDeltaNegative = -320;
            }

            if (landscapeHeight > 1100) {
                xtoDeltaPositive = 410;
                xtoDeltaNegative = -410;
            } else if (landscapeHeight > 700) {
                xtoDeltaPositive = 320;
                xtoDeltaNegative = -320;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception here is only logged and the dialog is not shown. For example, country or
     * imageUrl being null lands here.
     */
    private void showprofiledialog() {
        try {
            AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
            View view3 = getLayoutInflater().inflate(R.layout.profile_dialog, null);
            ImageView editicon = view3.findViewById(R.id.editicon);
            ImageView crossimage = view3.findViewById(R.id.crossimage);
            ImageView profile = view3.findViewById(R.id.profile);
            ImageView countryflag = view3.findViewById(R.id.countryflag);
            TextView countrytext = view3.findViewById(R.id.countrytext);
            TextView usernameTextView=view3.findViewById(R.id.usernameTextView);
            TextView level = view3.findViewById(R.id.level);
            TextView signature = view3.findViewById(R.id.signature);
            final TextView totalearning = view3.findViewById(R.id.totalearning);
            final TextView currentgold = view3.findViewById(R.id.currentgold);
            final TextView playerid = view3.findViewById(R.id.playerid);
            final TextView gameswon = view3.findViewById(R.id.gameswon);
            final TextView winrate = view3.findViewById(R.id.winrate);
            final TextView winstreak = view3.findViewById(R.id.winstreak);
            final TextView rank = view3.findViewById(R.id.rankText);
            level.setText(String.valueOf(levelString));
            signature.setText(signatureString);
            editicon.setVisibility(View.GONE);
            totalearning.setText(String.valueOf(totalearningString));
            currentgold.setText(withSuffix(coins));
            playerid.setText(playeridString);
            gameswon.setText(String.valueOf(gameswonString));
            winrate.setText(winrateString);
            winstreak.setText(String.valueOf(winstreakString));
            usernameTextView.setText(name);
            countrytext.setText(country);
            // The rank field shows the level value.
            rank.setText(String.valueOf(levelString));
            // The country name is lowercased before the flag lookup.
            setflaginImagview(countryflag, country.toLowerCase());
            // Values starting with "av" are loaded through loadImageDrawable. Anything else goes
            // to Glide with the default user picture as placeholder.
            if (imageUrl.startsWith("av")) {
                loadImageDrawable(imageUrl, profile);
            } else {
                Glide.with(this)
                        .load(imageUrl)
                        .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                        .into(profile);
            }
            builder3.setView(view3);
            final AlertDialog b = builder3.create();
            b.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            crossimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    crossimage.startAnimation(myAnim);
                    b.cancel();
                }
            });
            b.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //***************************** Opponent Player View ************************************
    //**************************************************************************************

    private void showprofiledialogOpp() {
        try {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.profile_dialogopp, null);

            final ImageView crossimage = dialogView.findViewById(R.id.crossimage);
            final ImageView countryflag = dialogView.findViewById(R.id.countryflag);
            final ImageView profile = dialogView.findViewById(R.id.profile);
            final TextView countrytext = dialogView.findViewById(R.id.countrytext);
            final TextView username = dialogView.findViewById(R.id.usernameTextView);

            final TextView tlevel = dialogView.findViewById(R.id.level);
            final TextView tsignature = dialogView.findViewById(R.id.signature);
            final TextView ttotalearning = dialogView.findViewById(R.id.totalearning);
            final TextView tgold = dialogView.findViewById(R.id.currentgold);

            final TextView tPlayerId = dialogView.findViewById(R.id.playerid);
            final TextView tgameswon = dialogView.findViewById(R.id.gameswon);
            final TextView tWinrate = dialogView.findViewById(R.id.winrate);
            final TextView twinstreak = dialogView.findViewById(R.id.winstreak);
            final TextView trank = dialogView.findViewById(R.id.rankText);
            final TextView tmutetext = dialogView.findViewById(R.id.muteText);

            final RelativeLayout mute = dialogView.findViewById(R.id.mutebtn);
            final ImageView addfriend = dialogView.findViewById(R.id.addfriend);
            final TextView gamebuddy = dialogView.findViewById(R.id.gamebuddy);


            if (isRejected) {
                addfriend.setVisibility(View.GONE);
            }
            if (isGameBuddy) {
                addfriend.setVisibility(View.GONE);
                gamebuddy.setVisibility(View.VISIBLE);
            }
            // Each of these checks can only hide the add-friend button, so their order does not
            // matter. It is hidden after a rejection, once the players are buddies, or when
            // neither player is a Facebook user.
            if (!isFacebookopp & !isFacebookUser) {
                addfriend.setVisibility(View.GONE);
            }


            // The label names the action the button will take, so a muted opponent shows "unmute".
            if (isMute) {
                tmutetext.setText(getResources().getString(R.string.unmute));
            } else {
                tmutetext.setText(getResources().getString(R.string.mute));
            }
            tlevel.setText(String.valueOf(levelString2));
            tsignature.setText(signatureString2);
            ttotalearning.setText(String.valueOf(totalearningString2));
            tgold.setText(withSuffix(coins2));
            tPlayerId.setText(playeridString2);
            tgameswon.setText(String.valueOf(gameswonString2));
            tWinrate.setText(winrateString2);
            twinstreak.setText(String.valueOf(winstreakString2));
            username.setText(playerTwoName);
            countrytext.setText(country2);
            trank.setText(String.valueOf(levelString2));
            // A null country2 or imgUrlopp throws here. The outer catch then swallows it, and the
            // dialog is not shown.
            setflaginImagview(countryflag, country2.toLowerCase());

            // Values starting with "av" are names of bundled drawables. Anything else is treated
            // as a URL and loaded by Glide.
            if (imgUrlopp.startsWith("av")) {
                loadImageDrawable(imgUrlopp, profile);
            } else {
                Glide.with(this)
                        .load(imgUrlopp)
                        .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                        .into(profile);

            }


            dialog.setView(dialogView);
            final AlertDialog showdialog = dialog.create();
            // A transparent window background lets the rounded shape of the layout show instead of
            // the default dialog frame.
            showdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            addfriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    // In a bot game there is no session document to update, but the toast still
                    // appears so the player gets the same feedback.
                    if (!isBotPlaying) {
                        db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("fRequest", "progress");
                    }
                    Toast.makeText(PlayOnlineActivity.this, "Friend request sent", Toast.LENGTH_LONG).show();
                }
            });

            mute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    // This only flips the flag and the label. Nothing is written to Firestore.
                    if (isMute) {
                        tmutetext.setText(getResources().getString(R.string.mute));
                        isMute = false;
                    } else {
                        tmutetext.setText(getResources().getString(R.string.unmute));
                        isMute = true;
                    }
                }
            });


            crossimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    crossimage.startAnimation(myAnim);
                    showdialog.cancel();
                }
            });

            showdialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestDialog() {
        try {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.PauseDialog);
            View dialogview = getLayoutInflater().inflate(R.layout.frequest_dialog, null);

            final ImageView profilepic = dialogview.findViewById(R.id.profilepic1);
            final TextView usernamef = dialogview.findViewById(R.id.username);
            final RelativeLayout acept = dialogview.findViewById(R.id.acceptdialog);
            final RelativeLayout reject = dialogview.findViewById(R.id.rejectlayout);

            usernamef.setText(playerTwoName);
            if (imgUrlopp.startsWith("av")) {
                loadImageDrawable(imgUrlopp, profilepic);
            } else {
                Glide.with(this)
                        .load(imgUrlopp)
                        .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                        .into(profilepic);
            }

            dialog.setView(dialogview);
            final AlertDialog showdialog = dialog.create();
            showdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The dialog is placed at the top with no dimming, so the game board stays visible and
            // undimmed behind the request.
            Window window = showdialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.TOP;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);


            acept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isGameBuddy is set before the writes are sent, so reopening the profile
                    // dialog hides the add-friend button right away.
                    isGameBuddy = true;
                    clickSound();
                    // Each player is stored in the other's GameBuddies collection, keyed by the
                    // other's id, with Challenge starting as false.
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("fRequest", "accept");
                    Map<String, Object> add1 = new HashMap<>();
                    add1.put("Id", userid);
                    add1.put("Challenge", false);
                    db.collection("Users").document(oppositionId).collection("GameBuddies").document(userid).set(add1);
                    Map<String, Object> add2 = new HashMap<>();
                    add2.put("Id", oppositionId);
                    add2.put("Challenge", false);
                    db.collection("Users").document(userid).collection("GameBuddies").document(oppositionId).set(add2);
                    showdialog.cancel();
                }
            });
            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("fRequest", "reject");
                    showdialog.cancel();
                }
            });

            showdialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This dialog only informs the player; its single button just closes it.
     */
    private void requestAcceptDialog() {
        try {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.PauseDialog);
            View dialogview = getLayoutInflater().inflate(R.layout.acceptdialog, null);

            final ImageView profilepic = dialogview.findViewById(R.id.profilepic1);
            final TextView usernamef = dialogview.findViewById(R.id.username);
            final RelativeLayout reject = dialogview.findViewById(R.id.rejectlayout);

            usernamef.setText(playerTwoName);
            if (imgUrlopp.startsWith("av")) {
                loadImageDrawable(imgUrlopp, profilepic);
            } else {
                Glide.with(this)
                        .load(imgUrlopp)
                        .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                        .into(profilepic);
            }

            dialog.setView(dialogview);
            final AlertDialog showdialog = dialog.create();
            showdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Window window = showdialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.TOP;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);


            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clickSound();
                    showdialog.cancel();
                }
            });

            showdialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This dialog only informs the player; its single button just closes it.
     */
    private void requestRejectDialog() {
        try {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.PauseDialog);
            View dialogview = getLayoutInflater().inflate(R.layout.rejectdialog, null);

            final ImageView profilepic = dialogview.findViewById(R.id.profilepic1);
            final TextView usernamef = dialogview.findViewById(R.id.username);
            final RelativeLayout reject = dialogview.findViewById(R.id.rejectlayout);

            usernamef.setText(playerTwoName);
            if (imgUrlopp.startsWith("av")) {
                loadImageDrawable(imgUrlopp, profilepic);
            } else {
                Glide.with(this)
                        .load(imgUrlopp)
                        .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                        .into(profilepic);
            }

            dialog.setView(dialogview);
            final AlertDialog showdialog = dialog.create();
            showdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Window window = showdialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.TOP;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);


            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clickSound();
                    showdialog.cancel();
                }
            });

            showdialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The named cases map country strings whose spelling, spaces or hyphens differ from the flag
     * file name. Any other string is used as the file name as it stands, so it has to match a file
     * under Globals.flagBaseUrl.
     */
    private void setflaginImagview(ImageView flag, String cntry) {
        if (cntry.toLowerCase().contains("america") || cntry.toLowerCase().equals("us") || cntry.toLowerCase().equals("usa")) {
            Glide.with(this).load(Globals.flagBaseUrl + "united_states_of_america.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        } else if (cntry.toLowerCase().contains("united kingdom") || cntry.toLowerCase().equals("uk") || cntry.toLowerCase().contains("united-kingdom")) {
            Glide.with(this).load(Globals.flagBaseUrl + "united_kingdom.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        } else if (cntry.toLowerCase().contains("south koria") || cntry.toLowerCase().contains("south-koria")) {
            Glide.with(this).load(Globals.flagBaseUrl + "south_korea.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        } else if (cntry.toLowerCase().contains("north koria") || cntry.toLowerCase().contains("north-koria")) {
            Glide.with(this).load(Globals.flagBaseUrl + "north_korea.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        } else if(cntry.toLowerCase().contains("uae") || cntry.toLowerCase().contains("united-arab-emirates") || cntry.toLowerCase().contains("united arab emirates")) {
            Glide.with(this).load(Globals.flagBaseUrl + "united_arab_emirates.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        } else if(cntry.toLowerCase().contains("central african republic") || cntry.toLowerCase().contains("central-african-republic")) {
            Glide.with(this).load(Globals.flagBaseUrl + "central_african_republic.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        } else if(cntry.toLowerCase().contains("new-zealand") || cntry.toLowerCase().contains("new zealand")) {
            Glide.with(this).load(Globals.flagBaseUrl + "new_zealand.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        }else if(cntry.toLowerCase().contains("south-africa") || cntry.toLowerCase().contains("south africa")) {
            Glide.with(this).load(Globals.flagBaseUrl + "south_africa.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        } else if(cntry.toLowerCase().startsWith("saudi")) {
            Glide.with(this).load(Globals.flagBaseUrl + "saudi_arabia.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        }
        else {
            Glide.with(this).load(Globals.flagBaseUrl + cntry + ".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(flag);
        }
    }

    /**
     * Counts below 1000, including zero and negatives, come back as plain digits. Larger counts
     * get one decimal place, a space and a magnitude letter, and the default locale picks the
     * decimal separator.
     */
    public String withSuffix(long count) {
        if (count < 1000) return "" + count;
        // exp is the whole number of thousands groups, so 1500 gives exp 1 and "1.5 k", and
        // 2500000 gives exp 2 and "2.5 M". The largest long is about 9.2e18, giving exp 6 and 'E',
        // so charAt(exp - 1) stays inside "kMGTPE".
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.getDefault(), "%.1f %c",
                count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    /**
     * The lookup is asynchronous, so isGameBuddy may still be false for a short time after this
     * returns. It is only ever set to true here; a failed lookup or a missing document leaves it
     * unchanged.
     */
    private void BuddyCheck() {
        db.collection("Users").document(userid).collection("GameBuddies").document(oppositionId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        isGameBuddy = true;
                    }
                }
            }
        });
    }

    private void botPlayerLogic() {
        Random random = new Random();
        // nextInt(4500) gives 0 to 4499, so the bot waits between 3500 and 7999 ms before it acts.
        int delay = 3500 + random.nextInt(4000 + 500);
        // onDestroy cancels delayTimer2, so a pending bot move is dropped if the activity goes
        // away before the delay ends.
        delayTimer2 = new Timer();
        delayTimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the timer's own thread, so the bot's move is posted back
                // to the UI thread before any view or list is touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // With fewer than 3 entries in oppositionBeadslist the bot takes the
                        // AutoGoatonQuestionBotAi branch; from 3 on it takes AutoGoatMoveBotAi.
                        if (oppositionBeadslist.size() < 3) {
                            AutoGoatonQuestionBotAi();
                        } else {
                            AutoGoatMoveBotAi();
                        }
                    }
                });
            }
        }, delay);
    }

    /**
     * Setting "back" in this player's session document lets the session record that this player
     * has left. isGamePlay is cleared before finish so the global state is already reset when
     * teardown runs.
     */
    private void destroyGame() {
        disableAlarmsETC();
        db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("back", true);
        Globals.isGamePlay = false;
        finish();
    }

    @Override
    protected void onDestroy() {
        // Every timer and listener is null-checked because the game can end before some of them
        // were ever created.
        super.onDestroy();
        try {
            Globals.showAd = true;
            if (oppTimer != null) {
                oppTimer.cancel();
            }
            if (arrowtimer != null) {
                arrowtimer.cancel();
            }
            if (boxTimer != null) {
                boxTimer.cancel();
            }
            if (matchTimer != null) {
                matchTimer.cancel();
            }

            if (delayTimer != null) {
                delayTimer.cancel();
            }
            if (delayTimer2 != null) {
                delayTimer2.cancel();
            }
            if (delayTimer3 != null) {
                delayTimer3.cancel();
            }


            if (listenerRegistration != null) {
                listenerRegistration.remove();
            }

            if (datalistener != null) {
                datalistener.remove();
            }
            if (datalistener2 != null) {
                datalistener2.remove();
            }
            if (mChatPresenter != null) {
                mChatPresenter.removeListener();
            }

            if (valueEventListener != null) {
                databaseReference.removeEventListener(valueEventListener);
                // The field is cleared so the listener is not removed a second time.
                valueEventListener = null;
            }

            // This inner try means a failure while updating the user or player documents does not
            // skip the session update below.
            try {
                db.collection("Users").document(userid).update("isPlaying", false);
                db.collection("Players").document(userid).delete();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The session document keeps one field per player id. This player's field is set to
            // false when the screen is torn down.
            db.collection("GameSessions").document(Globals.datachild).update(userid, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadImageDrawable(String imgUrlopp, ImageView imageView) {
        // getIdentifier returns 0 when no drawable has that lowercased name.
        imageView.setImageResource(this.getResources().getIdentifier("drawable/" + imgUrlopp.toLowerCase(), null, this.getPackageName()));
    }

    //region ONLINE & BOTAI CHANCE PROCSS
    // Picks the bot's goat move from fixed board patterns; falls back to a random placement.
    private void AutoGoatMoveBotAi() {

        // The first branch that matches decides the move, so reordering branches changes the bot's
        // play whenever several patterns hold at once. For example, if the opposition holds p1,
        // p2, p5 and p6 and the user lacks p3, this branch moves p6 to p3 before the p1/p2/p5
        // pattern further down, which would move p5 to p3, is ever reached. The single & does not
        // short-circuit, so every contains call in a condition runs even after one is false. Both
        // lists must be non-null, or this first test throws.
        if((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") &oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        }
        else if ((oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p8"))
                &(!userBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9"))
                &(!userBeadslist.contains("p7"))){
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7"))
                &(!userBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p7"))
                &(!userBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        }
        else if ((oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p2"))
                &(!userBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p5", "p4");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p5", "p2");
        }
        else if ((oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p5", "p6");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p5", "p8");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p1"))
                &(!userBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p1", "p2");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p2"))
                &(!userBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p3", "p6");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p9"))
                &(!userBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p9", "p8");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p3", "p2");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p7"))
                &(!userBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p7", "p4");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p9"))
                &(!userBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p1", "p4");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p7"))){
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p7"))
                &(!userBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p7", "p8");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p8"))
                &(!userBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p9"))
                &(!userBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p9", "p6");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p3", "p2");
        }
        else if ((oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p2"))
                &(!userBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        }
        else if ((oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p7"))){
            moveGoatToNextPositionAutoBotAi("p5", "p7");
        }
        else if ((oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p7"))){
            moveGoatToNextPositionAutoBotAi("p5", "p7");
        }
        else if ((oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5"))
                &(!userBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p4"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        }
        else if ((oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p2"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p8"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p1"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p4"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        }
        else if ((oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p4"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p1"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p7"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p2"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p8"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        }
        else if ((oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p1"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p3"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p4"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p6"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        }
        else if ((oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9"))
                &(!userBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p1") & userBeadslist.contains("p2"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p3") & userBeadslist.contains("p6"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p9") & userBeadslist.contains("p8"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p7") & userBeadslist.contains("p4"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p2") & userBeadslist.contains("p3"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p6") & userBeadslist.contains("p9"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p8") & userBeadslist.contains("p7"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p4") & userBeadslist.contains("p1"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p8", "p7");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p9") & userBeadslist.contains("p2"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p6") & userBeadslist.contains("p7"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p3") & userBeadslist.contains("p8"))
                &(!oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p1", "p2");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p4") & userBeadslist.contains("p9"))
                &(!oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p3", "p6");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p1") & userBeadslist.contains("p8"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p2") & userBeadslist.contains("p7"))
                &(!oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p9", "p8");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p3") & userBeadslist.contains("p4"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p8", "p7");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p1") & userBeadslist.contains("p6"))
                &(!oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7"))){
            moveGoatToNextPositionAutoBotAi("p7", "p4");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p4") & userBeadslist.contains("p9"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p7") & userBeadslist.contains("p6"))
                &(!oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1"))){
            moveGoatToNextPositionAutoBotAi("p1", "p4");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p3") & userBeadslist.contains("p8"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p2") & userBeadslist.contains("p9"))
                &(!oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7"))){
            moveGoatToNextPositionAutoBotAi("p7", "p8");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p1") & userBeadslist.contains("p6"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p4") & userBeadslist.contains("p3"))
                &(!oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9"))){
            moveGoatToNextPositionAutoBotAi("p9", "p6");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p2") & userBeadslist.contains("p7"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        }
        else if ((userBeadslist.contains("p5")  & userBeadslist.contains("p1") & userBeadslist.contains("p8"))
                &(!oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3"))){
            moveGoatToNextPositionAutoBotAi("p3", "p2");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p2"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p6"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        }
        else if ((userBeadslist.contains("p9")  & userBeadslist.contains("p8"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        }
        else if ((userBeadslist.contains("p7")  & userBeadslist.contains("p4"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        }
        else if ((userBeadslist.contains("p2")  & userBeadslist.contains("p3"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4"))){
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        }
        else if ((userBeadslist.contains("p6")  & userBeadslist.contains("p9"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2"))){
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        }
        else if ((userBeadslist.contains("p8")  & userBeadslist.contains("p7"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6"))){
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p4"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8"))){
            moveGoatToNextPositionAutoBotAi("p8", "p7");
        }
        else if ((userBeadslist.contains("p7")  & userBeadslist.contains("p8"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        }
        else if ((userBeadslist.contains("p9")  & userBeadslist.contains("p6"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p2"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p4"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p7");
        }
        else if ((userBeadslist.contains("p8")  & userBeadslist.contains("p9"))
                &(!oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p7");
        }
        else if ((userBeadslist.contains("p6")  & userBeadslist.contains("p3"))
                &(!oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p2"))
                &(!oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        }
        else if ((userBeadslist.contains("p7")  & userBeadslist.contains("p4"))
                &(!oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p9"))
                &(oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p9"))
                &(oppositionBeadslist.contains("p3") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p9"))
                &(oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p9"))
                &(oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p9"))
                &(oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        }
        else if ((userBeadslist.contains("p1")  & userBeadslist.contains("p9"))
                &(oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        }
        else if ((userBeadslist.contains("p2")  & userBeadslist.contains("p8"))
                &(oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        }
        else if ((userBeadslist.contains("p2")  & userBeadslist.contains("p8"))
                &(oppositionBeadslist.contains("p3") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        }
        else if ((userBeadslist.contains("p2")  & userBeadslist.contains("p8"))
                &(oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        }
        else if ((userBeadslist.contains("p2")  & userBeadslist.contains("p8"))
                &(oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        }
        else if ((userBeadslist.contains("p2")  & userBeadslist.contains("p8"))
                &(oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        }
        else if ((userBeadslist.contains("p2")  & userBeadslist.contains("p8"))
                &(oppositionBeadslist.contains("p9") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p7"))
                &(oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p7"))
                &(oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p7"))
                &(oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p7"))
                &(oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p7"))
                &(oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        }
        else if ((userBeadslist.contains("p3")  & userBeadslist.contains("p7"))
                &(oppositionBeadslist.contains("p9") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        }
        else if ((userBeadslist.contains("p4")  & userBeadslist.contains("p6"))
                &(oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        }
        else if ((userBeadslist.contains("p4")  & userBeadslist.contains("p6"))
                &(oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        }
        else if ((userBeadslist.contains("p4")  & userBeadslist.contains("p6"))
                &(oppositionBeadslist.contains("p3") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        }
        else if ((userBeadslist.contains("p4")  & userBeadslist.contains("p6"))
                &(oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        }
        else if ((userBeadslist.contains("p4")  & userBeadslist.contains("p6"))
                &(oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        }
        else if ((userBeadslist.contains("p4")  & userBeadslist.contains("p6"))
                &(oppositionBeadslist.contains("p9") & !oppositionBeadslist.contains("p5"))){
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        }
        else{
            // Reached only when no pattern matched. Every branch needs at least one contains to be
            // true, so empty lists always end up here.
            GoatsRandomPlacementsBotAi();
        }

    }


    // Picks the bot's next goat placement based on how many goats each side has placed
    private void AutoGoatonQuestionBotAi() {
        // Every condition uses the non-short-circuit &, so both lists are read on each test and
        // neither may be null when the bot moves. The first goat takes the centre p5.
        if (oppositionBeadslist.size() < 1 & userBeadslist.isEmpty()) {
            questionClicked5BotAi();

        } else if (oppositionBeadslist.size() < 1 & !(userBeadslist.contains("p5"))) {
            questionClicked5BotAi();

        } else if (oppositionBeadslist.size() < 1 & userBeadslist.contains("p5")) {
            placeRandomGoatBotAi();

        } else if (oppositionBeadslist.size() < 2 & userBeadslist.size() < 2) {
            placenextToOppositionGoatBotAi();
        } else if (oppositionBeadslist.size() < 2 & userBeadslist.size() < 3) {
            checkTwoGoatsofOppositionConditionsBotAi();
        } else if (oppositionBeadslist.size() < 3 & userBeadslist.size() < 3) {
            checkTwoGoatsofUSerConditionsBotAi();
        } else {
            placeGoat3ofUserBotAi();
        }
    }

    // First tries to complete an opposition line, then to block a user line, then falls back to special cases
    private void placeGoat3ofUserBotAi() {
        // Branch order is priority, so completing a bot line beats every block. The pairs treat
        // p1..p9 as a 3x3 grid read row by row with p5 in the centre. For example, p5 and p1 line
        // up with p9, and p1 and p2 line up with p3.
        if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();


        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4")) {
            questionClicked4BotAi();

        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p7") & userBeadslist.contains("p8") & userBeadslist.contains("p3")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p4") & userBeadslist.contains("p2")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p2") & userBeadslist.contains("p3") & userBeadslist.contains("p6")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p8") & userBeadslist.contains("p6")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p9") & userBeadslist.contains("p7") & userBeadslist.contains("p6")) {
            questionClicked1BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p7") & userBeadslist.contains("p4")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p7")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p3") & userBeadslist.contains("p6")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p7") & userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p7") & userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p7") & userBeadslist.contains("p3")) {
            questionClicked6BotAi();
        } else {
            placeRandomGoatBotAi();
        }
    }

    // Completes an opposition line where possible, otherwise tries to block the user
    private void checkTwoGoatsofUSerConditionsBotAi() {
        // This is the same completion table as in placeGoat3ofUserBotAi, without the blocks. On no
        // match it falls through to the blocking method, so the order is complete, then block,
        // then random.
        if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else {
            checkTwoGoatsofOppositionConditionsBotAi();
        }
    }

    // Blocks a line the user could complete, otherwise places randomly
    private void checkTwoGoatsofOppositionConditionsBotAi() {
        // This is reached directly when the bot has one goat and the user two, so blocking comes
        // before anything else. The pairs follow the same row-by-row 3x3 layout, e.g. user p5 and
        // p1 are blocked at p9.
        if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9")) {
                questionClicked9BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4")) {
            questionClicked4BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3")) {
            questionClicked3BotAi();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9")) {
            questionClicked9BotAi();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1")) {
            questionClicked1BotAi();
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7")) {
            questionClicked7BotAi();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8")) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4")) {
            questionClicked4BotAi();
        }else {
            placeRandomGoatBotAi();
        }
    }

    // Places a goat on the edge next to a corner the user holds
    private void placenextToOppositionGoatBotAi() {
        // Only the user's corners are checked here. A top-row corner (p1 or p3) leads to p2, and a
        // bottom-row corner (p7 or p9) leads to p8.
        if (userBeadslist.contains("p1") || userBeadslist.contains("p3")) {
            questionClicked2BotAi();
        } else if (userBeadslist.contains("p7") || userBeadslist.contains("p9")) {
            questionClicked8BotAi();
        } else if (userBeadslist.contains("p3") || userBeadslist.contains("p9")) {
            questionClicked6BotAi();
        } else if (userBeadslist.contains("p1") || userBeadslist.contains("p7")) {
            questionClicked4BotAi();
        } else if (!userBeadslist.contains("p2")) {
            questionClicked2BotAi();
        } else if (!userBeadslist.contains("p6")) {
            questionClicked6BotAi();
        } else {
            placeRandomGoatBotAi();
        }
    }


    /**
     * Places one new goat on a random empty point during the placement phase. It redraws through
     * recursion while the point is held by either side, so at least one of p1 to p9 must be free.
     */
    private void placeRandomGoatBotAi(){
        Random r = new Random();
        // nextInt(9) gives 0 to 8, and adding 1 maps it to p1 to p9. For example, 0 becomes p1 and
        // 8 becomes p9.
        int random = r.nextInt(9);
        random = random +1;
        String randverticle="p"+random;
        if(oppositionBeadslist.contains(randverticle) || userBeadslist.contains(randverticle)) {
            placeRandomGoatBotAi();
        }else{

            if(randverticle.equalsIgnoreCase("p1")){
                questionClicked1BotAi();
            }else if(randverticle.equalsIgnoreCase("p2")){
                questionClicked2BotAi();
            }else if(randverticle.equalsIgnoreCase("p3")){
                questionClicked3BotAi();
            }else if(randverticle.equalsIgnoreCase("p4")){
                questionClicked4BotAi();
            }else if(randverticle.equalsIgnoreCase("p5")){
                questionClicked5BotAi();
            }else if(randverticle.equalsIgnoreCase("p6")){
                questionClicked6BotAi();
            }else if(randverticle.equalsIgnoreCase("p7")){
                questionClicked7BotAi();
            }else if(randverticle.equalsIgnoreCase("p8")){
                questionClicked8BotAi();
            }else if(randverticle.equalsIgnoreCase("p9")){
                questionClicked9BotAi();
            }
        }
    }
    /**
     * Moves an opposition goat from oldpos to newpos and keeps the list, the postaken flags, the
     * animation and (in hybrid games) Firestore in step. newpos must be one of the neighbours
     * listed under oldpos. Any other value still lands in oppositionBeadslist but sets no flag and
     * plays no animation.
     */
    private void moveGoatToNextPositionAutoBotAi(String oldpos,String newpos){
        this.oppositionnewpos=newpos;
        if(oldpos.equalsIgnoreCase("p1")){
            postaken1=false;
            playGoatMoveSound();

            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2=true;
                animationfromg1tog2();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg1tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4=true;
                animationfromg1tog4();
            }
        }else if(oldpos.equalsIgnoreCase("p2")){
            postaken2=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3=true;
                animationfromg2tog3();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg2tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1=true;
                animationfromg2tog1();
            }

        }else if(oldpos.equalsIgnoreCase("p3")){
            postaken3=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2=true;
                animationfromg3tog2();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg3tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6=true;
                animationfromg3tog6();
            }

        }else if(oldpos.equalsIgnoreCase("p4")){
            postaken4=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1=true;
                animationfromg4tog1();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg4tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7=true;
                animationfromg4tog7();
            }
        }else if(oldpos.equalsIgnoreCase("p5")){
            postaken5=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1=true;
                animationfromg5tog1();
            }else if(oppositionnewpos.equalsIgnoreCase("p2")) {
                postaken2=true;
                animationfromg5tog2();
            }else if(oppositionnewpos.equalsIgnoreCase("p3")) {
                postaken3=true;
                animationfromg5tog3();
            }else if(oppositionnewpos.equalsIgnoreCase("p4")) {
                postaken4=true;
                animationfromg5tog4();
            }else if(oppositionnewpos.equalsIgnoreCase("p6")) {
                postaken6=true;
                animationfromg5tog6();
            }else if(oppositionnewpos.equalsIgnoreCase("p7")) {
                postaken7=true;
                animationfromg5tog7();
            }else if(oppositionnewpos.equalsIgnoreCase("p8")) {
                postaken8=true;
                animationfromg5tog8();
            }else if(oppositionnewpos.equalsIgnoreCase("p9")) {
                postaken9=true;
                animationfromg5tog9();
            }
        }else if(oldpos.equalsIgnoreCase("p6")){
            postaken6=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3=true;
                animationfromg6tog3();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg6tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9=true;
                animationfromg6tog9();
            }

        }else if(oldpos.equalsIgnoreCase("p7")){
            postaken7=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4=true;
                animationfromg7tog4();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg7tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8=true;
                animationfromg7tog8();
            }

        }else if(oldpos.equalsIgnoreCase("p8")){
            postaken8=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7=true;
                animationfromg8tog7();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg8tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9=true;
                animationfromg8tog9();
            }
        }else if(oldpos.equalsIgnoreCase("p9")){
            postaken9=false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);
            if(oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6=true;
                animationfromg9tog6();
            }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                postaken5=true;
                animationfromg9tog5();
            }else if(oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8=true;
                animationfromg9tog8();
            }
        }
        // The goat is removed only after the new point was added, so the list briefly holds four
        // entries. Anything that reads oppositionBeadslist in between sees both points.
        oppositionBeadslist.remove(oldpos);
        if(isHybrid){
            try {
                // Firestore keeps each goat in its own field, goat1 to goat3. Matching oldpos
                // against the tracked points picks the field to overwrite. The tracker then moves
                // to the new point so the next move finds the same field. If no tracker matches,
                // nothing is written.
                if (oppsitionoldpos1.equalsIgnoreCase(oldpos)) {
                    db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat1", oppositionnewpos);
                    oppsitionoldpos1=oppositionnewpos;
                } else if (oppsitionoldpos2.equalsIgnoreCase(oldpos)) {
                    db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat2", oppositionnewpos);
                    oppsitionoldpos2=oppositionnewpos;
                } else if (oppsitionoldpos3.equalsIgnoreCase(oldpos)) {
                    db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat3", oppositionnewpos);
                    oppsitionoldpos3=oppositionnewpos;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Moves one of the bot's goats to a random point. It retries through recursion until the
     * random point is a valid, empty move for the chosen goat. It assumes oppositionBeadslist
     * holds exactly three goats and that at least one of them has a free move, otherwise the
     * recursion does not end.
     */
    private void GoatsRandomPlacementsBotAi(){
        Random r = new Random();
        // nextInt(3) yields 0, 1 or 2, one index per placed goat. With fewer than three entries
        // the get can go past the end.
        int beadIndex = r.nextInt(3);
        String randverticle=oppositionBeadslist.get(beadIndex);
        MyArrayList validpositions=checkifGoatcanMove(randverticle);
        // A target is drawn from all nine points, not only the goat's neighbours. A miss just
        // triggers another attempt with a freshly picked goat.
        int random = r.nextInt(9);
        random = random +1;
        oppositionnewpos="p"+random;

        // The target must be a legal move for this goat and must not hold either side's piece.
        // Both lists are checked because a point taken by the user is also blocked.
        if(validpositions.contains(oppositionnewpos) & !oppositionBeadslist.contains(oppositionnewpos) & !userBeadslist.contains(oppositionnewpos)){
            if(randverticle.equalsIgnoreCase("p1")){
                postaken1=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p2")){
                    postaken2=true;
                    animationfromg1tog2();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg1tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p4")){
                    postaken4=true;
                    animationfromg1tog4();
                }
            }else if(randverticle.equalsIgnoreCase("p2")){
                postaken2=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p3")){
                    postaken3=true;
                    animationfromg2tog3();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg2tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p1")){
                    postaken1=true;
                    animationfromg2tog1();
                }

            }else if(randverticle.equalsIgnoreCase("p3")){
                postaken3=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p2")){
                    postaken2=true;
                    animationfromg3tog2();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg3tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p6")){
                    postaken6=true;
                    animationfromg3tog6();
                }

            }else if(randverticle.equalsIgnoreCase("p4")){
                postaken4=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p1")){
                    postaken1=true;
                    animationfromg4tog1();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg4tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p7")){
                    postaken7=true;
                    animationfromg4tog7();
                }
            }else if(randverticle.equalsIgnoreCase("p5")){
                postaken5=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p1")){
                    postaken1=true;
                    animationfromg5tog1();
                }else if(oppositionnewpos.equalsIgnoreCase("p2")) {
                    postaken2=true;
                    animationfromg5tog2();
                }else if(oppositionnewpos.equalsIgnoreCase("p3")) {
                    postaken3=true;
                    animationfromg5tog3();
                }else if(oppositionnewpos.equalsIgnoreCase("p4")) {
                    postaken4=true;
                    animationfromg5tog4();
                }else if(oppositionnewpos.equalsIgnoreCase("p6")) {
                    postaken6=true;
                    animationfromg5tog6();
                }else if(oppositionnewpos.equalsIgnoreCase("p7")) {
                    postaken7=true;
                    animationfromg5tog7();
                }else if(oppositionnewpos.equalsIgnoreCase("p8")) {
                    postaken8=true;
                    animationfromg5tog8();
                }else if(oppositionnewpos.equalsIgnoreCase("p9")) {
                    postaken9=true;
                    animationfromg5tog9();
                }
            }else if(randverticle.equalsIgnoreCase("p6")){
                postaken6=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p3")){
                    postaken3=true;
                    animationfromg6tog3();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg6tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p9")){
                    postaken9=true;
                    animationfromg6tog9();
                }

            }else if(randverticle.equalsIgnoreCase("p7")){
                postaken7=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p4")){
                    postaken4=true;
                    animationfromg7tog4();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg7tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p8")){
                    postaken8=true;
                    animationfromg7tog8();
                }

            }else if(randverticle.equalsIgnoreCase("p8")){
                postaken8=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p7")){
                    postaken7=true;
                    animationfromg8tog7();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg8tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p9")){
                    postaken9=true;
                    animationfromg8tog9();
                }
            }else if(randverticle.equalsIgnoreCase("p9")){
                postaken9=false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);
                if(oppositionnewpos.equalsIgnoreCase("p6")){
                    postaken6=true;
                    animationfromg9tog6();
                }else if(oppositionnewpos.equalsIgnoreCase("p5")) {
                    postaken5=true;
                    animationfromg9tog5();
                }else if(oppositionnewpos.equalsIgnoreCase("p8")){
                    postaken8=true;
                    animationfromg9tog8();
                }
            }
            // The old point leaves the list last, as in moveGoatToNextPositionAutoBotAi, so the
            // add above never removes the goat being moved.
            oppositionBeadslist.remove(randverticle);
            if(isHybrid){
                try {
                    // Same field tracking as in the automatic move: the tracker that equals the
                    // start point names the Firestore field, goat1 to goat3, and then follows the
                    // goat to its new point.
                    if (oppsitionoldpos1.equalsIgnoreCase(randverticle)) {
                        db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat1", oppositionnewpos);
                        oppsitionoldpos1=oppositionnewpos;
                    } else if (oppsitionoldpos2.equalsIgnoreCase(randverticle)) {
                        db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat2", oppositionnewpos);
                        oppsitionoldpos2=oppositionnewpos;
                    } else if (oppsitionoldpos3.equalsIgnoreCase(randverticle)) {
                        db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat3", oppositionnewpos);
                        oppsitionoldpos3=oppositionnewpos;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else{
            GoatsRandomPlacementsBotAi();
        }

    }
    /**
     * Places a bot goat on p1, records it, mirrors it to Firestore in hybrid games, then either
     * checks for a win or passes the turn back.
     */
    private void questionClicked1BotAi() {
        postaken1 = true;
        playGoatMoveSound();

        // The piece is still recorded when the view stays hidden after a network error, so the
        // game state does not depend on visibility.
        if(!isNetworkError)
            goti1.setVisibility(View.VISIBLE);

        oppositionBeadslist.add("p1");
        // The image is picked from istimeStampgreater, so it must be set before this runs.
        if(istimeStampgreater)
            goti1.setImageResource(R.mipmap.goti2);
        else
            goti1.setImageResource(R.mipmap.goti);

        if (isHybrid) {
            try {
                // The size is read after the add, so it is the count including this goat. The
                // first goat writes "goat1" and the third writes "goat3".
                int goatID = oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat" + goatID, "p1");
                if(oppositionBeadslist.size()==1){
                    oppsitionoldpos1="p1";
                }else if(oppositionBeadslist.size()==2){
                    oppsitionoldpos2="p1";
                }else if(oppositionBeadslist.size()==3){
                    oppsitionoldpos3="p1";
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // A third goat ends the placement phase for the bot, so the win check runs instead of
        // handing back the turn.
        if (oppositionBeadslist.size()>2){

            checkOppositionWinningConditions();
        }
        else{
            myturnSound();
            // The turn passes back: question marks re-enable, then either autoplay continues or
            // the user's move timer starts.
            isOppositionGoati=false;
            enableAllQuestionMarks();
            if(isAutoPlay){
                startAutoPlay();

            }else {
                startTimer();

            }
        }


    }

    /**
     * Same placement flow as questionClicked1BotAi, for point p2.
     */
    private void questionClicked2BotAi() {
        postaken2 = true;

        playGoatMoveSound();
        if(!isNetworkError)
            goti2.setVisibility(View.VISIBLE);

        oppositionBeadslist.add("p2");
        if(istimeStampgreater)
            goti2.setImageResource(R.mipmap.goti2);
        else
            goti2.setImageResource(R.mipmap.goti);

        if (isHybrid) {
            try {
                // The goat field number is the list size after the add, so the second placed goat
                // writes "goat2".
                int goatID = oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat" + goatID, "p2");
                if(oppositionBeadslist.size()==1){
                    oppsitionoldpos1="p2";
                }else if(oppositionBeadslist.size()==2){
                    oppsitionoldpos2="p2";
                }else if(oppositionBeadslist.size()==3){
                    oppsitionoldpos3="p2";
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // With three goats placed, the win check replaces the turn hand-back.
        if (oppositionBeadslist.size()>2){

            checkOppositionWinningConditions();
        }
        else{
            myturnSound();
            isOppositionGoati=false;
            enableAllQuestionMarks();
            if(isAutoPlay){
                startAutoPlay();

            }else{
                startTimer();

            }
        }
    }

    /**
     * Same placement flow as questionClicked1BotAi, for point p3.
     */
    private void questionClicked3BotAi() {
        postaken3 = true;

        playGoatMoveSound();
        if(!isNetworkError)
            goti3.setVisibility(View.VISIBLE);
        oppositionBeadslist.add("p3");
        if(istimeStampgreater)
            goti3.setImageResource(R.mipmap.goti2);
        else
            goti3.setImageResource(R.mipmap.goti);
        if (isHybrid) {
            try {
                // The goat field number is the list size after the add, counting this goat.
                int goatID = oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId).update("goat" + goatID, "p3");
                if(oppositionBeadslist.size()==1){
                    oppsitionoldpos1="p3";
                }else if(oppositionBeadslist.size()==2){
                    oppsitionoldpos2="p3";
                }else if(oppositionBeadslist.size()==3){
                    oppsitionoldpos3="p3";
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // With three goats placed, the win check replaces the turn hand-back.
        if (oppositionBeadslist.size()>2){

            checkOppositionWinningConditions();
        }
        else{
            myturnSound();
            isOppositionGoati=false;
            enableAllQuestionMarks();
            if(isAutoPlay){
                startAutoPlay();

            }else {
                startTimer();

            }
        }
    }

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
                else if (oppositionBeadslist.size() == 2) {
                    oppsitionoldpos2 = "p4";
                }
                else if (oppositionBeadslist.size() == 3) {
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
                else if (oppositionBeadslist.size() == 2) {
                    oppsitionoldpos2 = "p5";
                }
                else if (oppositionBeadslist.size() == 3) {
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
                else if (oppositionBeadslist.size() == 2) {
                    oppsitionoldpos2 = "p6";
                }
                else if (oppositionBeadslist.size() == 3) {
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
                else if (oppositionBeadslist.size() == 2) {
                    oppsitionoldpos2 = "p7";
                }
                else if (oppositionBeadslist.size() == 3) {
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
                else if (oppositionBeadslist.size() == 2) {
                    oppsitionoldpos2 = "p8";
                }
                else if (oppositionBeadslist.size() == 3) {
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
                else if (oppositionBeadslist.size() == 2) {
                    oppsitionoldpos2 = "p9";
                }
                else if (oppositionBeadslist.size() == 3) {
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

                        setMoveDistances();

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
