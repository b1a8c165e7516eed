package com.calmeza.teentani.PlayerModules;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.ChatUtils.ChatPresenter;
import com.calmeza.teentani.Chats.ChatRecyclerAdapter;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Models.BuddyModel;
import com.calmeza.teentani.Models.EmojiModel;
import com.calmeza.teentani.Models.FriendItem;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;
import com.calmeza.teentani.Utils.MyBounceInterpolator;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Timer;

import org.lucasr.twowayview.TwoWayView;

// Game screen for a private online table between two players.
public class Private_Table extends LocalizationActivity implements ChatContract.View{

    private Boolean issound = true,isvibrate = true;
    private Animation animation1,animation2,animation3,animation4,animation5,animation6,animation7,animation8,animation9,animation10,
            animation11,animation12,animation13,animation14,animation15,animation16,animation17,animation18,animation19,animation20,
            animation21,animation22,animation23,animation24,animation25,animation26,animation27,animation28,animation29,animation30
    ,animation31,animation32;
    private RelativeLayout chatbtn, emojibtn,timerlayout,
            textshow,textshow2,imageshow,imageshow2,secoundimageBackground,selfimageBackground,autolayout,
            oppositiontimerbox,macthingloader;
    private GridView gridView;
    private TwoWayView twowayview;
    private ImageView arrowdown,arrowdownemoji,arrowdownemoji2,arrowwhite,arrowwhite2,messageImage,messageImage2,goticolor,goticolor2,
            emojicrossbtn,chatcrossbtn;
    private TextView messageText,messageText2,timerText,player2Text,player1Text,timertext2;
    private LinearLayout emojilayout,chatlayout;
    private RecyclerView mRecyclerViewChat;
    private EditText mETxtMessage;
    private ChatPresenter mChatPresenter;
    private ChatRecyclerAdapter mChatRecyclerAdapter;
    /**
     * Both the player's and the opponent's countdowns start at 25 seconds.
     */
    private int timerSeconds = 25,oppseconds=25;
    private long duration = 1000, animduration = 1000,xtoDeltaPositive = 220,xtoDeltaNegative = -220,
            ytoDeltaPositive = 200,ytoDeltaNegative = -220;
    private Timer timer1,timer2,timer3,timer4,timer5,timer6,timer7,timer8,timer9,boxTimer,oppTimer,delayTimer,delayTimer2,delayTimer3,
    matchTimer;
    private Animation myAnim,myAnim2;
    private Boolean isUserTurn = false, postaken1 = false, postaken4 = false, postaken2 = false,
            postaken3 = false, postaken5 = false, postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false,
            isAutoPlay = false, isGameStart =true,isGameStart2 = true,isOppositionGoati = false,istimeStampgreater = false,
            isRejected = false,isMute = false,isGameBuddy = false,isnotify = false,
            isWinningDialog = false,isWinner = false,fromApp = false,isMatchFound = false,isHybrid = false, waitingforDialog = false,
            isNetworkError = false,isgoatEnabled = false,isOppLeft = false,removeAutoPlay = false;
    private SharedPreferences sharedPreferences;
    private ListenerRegistration goAheadSignalListener, listenerRegistration,datalistener,datalistener2;
    private AVLoadingIndicatorView avi;
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9, question1, question2, question3,
            question4, question5, question6, question7, question8, question9,profile1,profile2,sendMessageBtn;

    private Long userTimestamp, oppsitionTimetamp;
    /**
     * The opponent's old positions start as empty strings, while the user's old and new positions
     * start as null until they are set.
     */
    private String randomCode, useroldpos1,useroldpos2,useroldpos3, usernewpos, oppsitionoldpos1 = "",oppsitionoldpos2 = "",
            oppsitionoldpos3 = "", oppositionnewpos, userid, oppositionId, imageUrl, dataid, imgUrlReciever = "";
    private MyArrayList oppositionBeadslist, userBeadslist;
    private ArrayList<String> messageslst;
    private Task<QuerySnapshot> recursiveTask;
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;
    private long betgold;
    private String name,playerOneName,playerTwoName,imgUrlopp,playeridString,playeridString2,country,country2,
            winrateString,winrateString2;
    private long coins,coins2,levelString,levelString2,totalearningString,totalearningString2,gameswonString,gameswonString2,
            winstreakString,winstreakString2;
    ArrayList<BuddyModel> buddyList,gameBuddies;
    /**
     * joiningTable has no initializer, so it stays null until onCreate assigns it. Unboxing it
     * before then throws a NullPointerException. The other Boolean fields all start with a value.
     */
    private Boolean joiningTable,isBotPlaying=false,isFacebookUser=false,isFacebookopp=false;
    ArrayList<FriendItem> fbFriendItems;
    private FirebaseFirestore db;
    private AlertDialog connectingDialog,waitingDialog;
    AlertDialog alertDialog,profileDialog;
    Task<QuerySnapshot> buddiesQueryTask;
    private Timer exitTimer,arrowtimer,gotitimer1,gotitimer2,gotitimer3,gotitimer4,gotitimer5,gotitimer6,gotitimer7,
            gotitimer8,gotitimer9;
    private Boolean isConnectingDialog =false;
    private ArrayList<EmojiModel> emojislst;
    private String signatureString,signatureString2;
    private long Total_Level_Points,Earned_Level_Points,total_Games;
    /**
     * Both recursion counters start at 0 for each new screen instance.
     */
    private int recursiveIndex3 = 0, recursiveIndex2 = 0;

    /**
     * Sets up the board views and animations, then reads the match details from the intent and
     * this player's profile from local storage. After that it joins the table either from the
     * in-app start or from a dynamic link.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.play_online);
        db = FirebaseFirestore.getInstance();
        // These lookups depend on the play_online layout set above. An id that layout lacks yields
        // null here.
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
        timerlayout  = findViewById(R.id.timerlayout);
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
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The global play flag is raised before the banner is requested.
        Globals.isGamePlay = true;
        showBannerad();

        oppositionBeadslist = new MyArrayList();
        userBeadslist = new MyArrayList();
        // Both click animations share one interpolator with amplitude 0.20 and frequency 20.0.
        // Changing these values alters both bounce and boucnceclick together.
        double amplitude = 0.20;
        double frequency = 20.0;
        MyBounceInterpolator interpolator = new MyBounceInterpolator(amplitude, frequency);
        myAnim2 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim2.setInterpolator(interpolator);
        myAnim = AnimationUtils.loadAnimation(this, R.anim.boucnceclick);
        myAnim.setInterpolator(interpolator);
        Intent intent = getIntent();
        betgold = intent.getLongExtra("betgold", 0);
        randomCode = intent.getStringExtra("code");
        // A missing "UserTurn" extra means this player moves first.
        isUserTurn = intent.getBooleanExtra("UserTurn",true);
        fromApp = intent.getBooleanExtra("fromapp", false);
        joiningTable = intent.getBooleanExtra("joiningTable", false);
        isnotify = intent.getBooleanExtra("isnotify",false);
        isFacebookopp = intent.getBooleanExtra("isFacebook",true);
        oppositionId = intent.getStringExtra("oppositionId");
        imgUrlopp = intent.getStringExtra("imgUrl");
        oppsitionTimetamp = intent.getLongExtra("oppotimestamp",0);
        playerTwoName = intent.getStringExtra("player2");
        levelString2 = intent.getLongExtra("Level",0);
        signatureString2 = intent.getStringExtra("Signature");
        totalearningString2 = intent.getLongExtra("Total_Earning",0);
        playeridString2 = intent.getStringExtra("Playerid");
        gameswonString2 = intent.getLongExtra("Games_Won",0);
        winrateString2 = intent.getStringExtra("Win_Rate");
        winstreakString2 = intent.getLongExtra("Win_Streak",0);
        coins2 = intent.getLongExtra("coins",0);
        country2 = intent.getStringExtra("Country");

        // Profile values come from the local "userdata" store. A key that was never saved yields
        // an empty string, 0, or true for the sound and vibrate switches.
        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        userTimestamp = sharedPreferences.getLong("timestamp",0);
        playerOneName = sharedPreferences.getString("name","");
        userid = sharedPreferences.getString("id","");
        imageUrl = sharedPreferences.getString("imageUrl","");
        levelString = sharedPreferences.getLong("Level",0);
        issound = sharedPreferences.getBoolean("Sound",true);
        isFacebookUser = sharedPreferences.getBoolean("isFacebook",true);
        isvibrate = sharedPreferences.getBoolean("Vibrate",true);
        signatureString = sharedPreferences.getString("Signature","");
        totalearningString = sharedPreferences.getLong("Total_Earning",0);
        playeridString = sharedPreferences.getString("Playerid","");
        gameswonString = sharedPreferences.getLong("Games_Won",0);
        winrateString = sharedPreferences.getString("Win_Rate","");
        winstreakString = sharedPreferences.getLong("Win_Streak",0);
        name = sharedPreferences.getString("name","");
        coins = sharedPreferences.getLong("coins",0);
        country = sharedPreferences.getString("country","");
        Total_Level_Points = sharedPreferences.getLong("Total_Level_Points",0);
        Earned_Level_Points = sharedPreferences.getLong("Earned_Level_Points",0);
        total_Games = sharedPreferences.getLong("Total_Games",0);

        // Reading the dynamic link is asynchronous, so the success callback runs after onCreate
        // returns. By then fromAppOperations below may already have run with the code from the
        // intent, and a link found later replaces randomCode. Both listeners are tied to this
        // activity, so they are dropped once it stops.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        // pendingDynamicLinkData is null when the activity was not opened through
                        // a dynamic link. In that case nothing is changed and the intent values
                        // stand.
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }
                        if (deepLink != null) {
                            String val = String.valueOf(deepLink);

                            // The table code is the last path segment of the link
                            try {
                                // Takes the text after the last slash as the table code. A link
                                // with no slash gives the whole string, because -1 + 1 is 0. A
                                // link ending in a slash gives an empty code. For example,
                                // ".../join/AB12" gives "AB12".
                                randomCode = val.substring(val.lastIndexOf("/")+1);
                                // Any exception thrown while joining from the link is caught below
                                // and only printed, so the screen stays open with whatever state
                                // it had reached.
                                fromDeepLinkOperations();

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // On failure the code is neither retried nor cleared. randomCode keeps the
                        // value read from the intent, and the user only sees a toast.
                        Log.w("Fabric", "getDynamicLink:onFailure", e);
                        Toast.makeText(Private_Table.this, "Error: "+e.toString(), Toast.LENGTH_LONG).show();

                    }
                });

        // Runs synchronously inside onCreate, so for an in-app start it always happens before any
        // dynamic link callback.
        if(fromApp){
            fromAppOperations();
        }
    }


}
