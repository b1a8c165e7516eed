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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import java.util.HashMap;
import java.util.Map;
import android.widget.AdapterView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calmeza.teentani.Adapters.MessagesAdapter;
import com.calmeza.teentani.Adapters.TwowayviewAdapter;
import com.calmeza.teentani.Chats.ChatModel;
import java.util.TimerTask;
import com.calmeza.teentani.Extras.WinningActivity;
import com.calmeza.teentani.Utils.MyPlayer;
import java.util.Random;
import com.google.firebase.firestore.DocumentReference;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.animation.TranslateAnimation;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.view.Gravity;
import android.view.Window;
import java.util.Locale;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.calmeza.teentani.Utils.RealmController;
import io.realm.RealmResults;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.calmeza.teentani.Adapters.BuddyRecylerAdapter;
import com.calmeza.teentani.Adapters.FbFriendsRecyclerAdapter;
import com.calmeza.teentani.fcm.FcmNotificationBuilder;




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
    /**
     * These are the default offsets for screens whose longer side is 990 px or less. setMoveDistances
     * may replace all four with ±410.
     */
    private long duration = 1000, animduration = 1000,xtoDeltaPositive = 220,xtoDeltaNegative = -220,
            ytoDeltaPositive = 200,ytoDeltaNegative = -220;
    /**
     * One timer per point's question mark, started through timerfuncN and cancelled in
     * disableAllQuestionMarks.
     */
    private Timer timer1,timer2,timer3,timer4,timer5,timer6,timer7,timer8,timer9,boxTimer,oppTimer,delayTimer,delayTimer2,delayTimer3,
    matchTimer;
    private Animation myAnim,myAnim2;
    /**
     * True while point N holds a goat. A taken point never gets its question mark shown, either by
     * enableAllQuestionMarks or by getQuestionEnablingpoints.
     */
    private Boolean isUserTurn = false, postaken1 = false, postaken4 = false, postaken2 = false,
            postaken3 = false, postaken5 = false, postaken6 = false, postaken7 = false, postaken8 = false, postaken9 = false,
            isAutoPlay = false, isGameStart =true,isGameStart2 = true,isOppositionGoati = false,istimeStampgreater = false,
            isRejected = false,isMute = false,isGameBuddy = false,isnotify = false,
            isWinningDialog = false,isWinner = false,fromApp = false,isMatchFound = false,isHybrid = false, waitingforDialog = false,
            isNetworkError = false,isgoatEnabled = false,isOppLeft = false,removeAutoPlay = false;
    private SharedPreferences sharedPreferences;
    private ListenerRegistration goAheadSignalListener, listenerRegistration,datalistener,datalistener2;
    private AVLoadingIndicatorView avi;
    /**
     * gotiN is bound to board point pN, not to a fixed goat.
     */
    private ImageView goti1, goti2, goti3, goti4, goti5, goti6, goti7, goti8, goti9, question1, question2, question3,
            question4, question5, question6, question7, question8, question9,profile1,profile2,sendMessageBtn;

    private Long userTimestamp, oppsitionTimetamp;
    /**
     * The opponent's old positions start as empty strings, while the user's old and new positions
     * start as null until they are set.
     */
    private String randomCode, useroldpos1,useroldpos2,useroldpos3, usernewpos, oppsitionoldpos1 = "",oppsitionoldpos2 = "",
            oppsitionoldpos3 = "", oppositionnewpos, userid, oppositionId, imageUrl, dataid, imgUrlReciever = "";
    /**
     * Position names ("p1" to "p9") in the order they were placed. The list sizes control the win
     * check and which "goat" field is written.
     */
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
    /**
     * One timer per point for the user's goat animation, started by setGotitimerN and cancelled in
     * disableGotiTimer.
     */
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
        // The global play flag is raised before the move distances are set.
        Globals.isGamePlay = true;
        setMoveDistances();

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

    private void fromDeepLinkOperations() {

        db.collection("Private_Table").whereEqualTo("code", randomCode).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                if (task.isSuccessful()) {

                    if(task.getResult().size()>0){

                        for (QueryDocumentSnapshot document : task.getResult()) {
                            if (!"create".equals(document.getString("joiningId"))) {
                                codeExpireDialog(getResources().getString(R.string.gamenotfound));
                                continue;
                            }

                            oppositionId = document.getString("userid");
                             isUserTurn=document.getBoolean("UserTurn");
                            long betBal=document.getLong("bet");
                            betgold = betBal;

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

    /**
     * Starts the table: marks the user as playing, fills in names and avatars, sets up whose turn
     * it is, wires every click handler and attaches the two session listeners. The user's own side
     * uses the "2" views (player2Text, profile2, imageUrl) and the opponent uses the "1" views.
     * userid, oppositionId, both names and both image values must be set before this runs.
     */
    private void init(){
        db.collection("Users").document(userid)
                .update("isPlaying", true);

        // Only the first word of a name is shown. For example, "First Last" becomes "First".
        if(playerOneName.contains(" ")){
            String playername = playerOneName.split(" ")[0];
            player2Text.setText(playername);
        }else {
            player2Text.setText(playerOneName);
        }

        if(playerTwoName.contains(" ")){
            String playername = playerTwoName.split(" ")[0];
            player1Text.setText(playername);
        }else {
            player1Text.setText(playerTwoName);
        }

        // Glide.with throws for a destroyed activity, so avatar loading is skipped once the
        // activity is finishing or destroyed.
        if (!this.isFinishing() && !isDestroyed()) {
            // A value starting with "av" is loaded through loadImageDrawable. Anything else is
            // loaded by Glide, with the default picture as placeholder.
            if(imgUrlopp.startsWith("av")){
                loadImageDrawable(imgUrlopp, profile1);
            }else{
                Glide.with(this)
                        .load(imgUrlopp)
                        .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                        .into(profile1);
            }

            if(imageUrl.startsWith("av")){
                loadImageDrawable(imageUrl, profile2);
            }else{
                Glide.with(this)
                        .load(imageUrl)
                        .apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                        .into(profile2);
            }
        }

        goticolor2.setVisibility(View.VISIBLE);
        goticolor.setVisibility(View.VISIBLE);

        // On the user's turn, the nine question timers start and the turn timer runs. The two goti
        // images are swapped between the branches, so which image sits on which side shows whose
        // turn it is.
        if(isUserTurn){
            timerfunc1();
            timerfunc2();
            timerfunc3();
            timerfunc4();
            timerfunc5();
            timerfunc6();
            timerfunc7();
            timerfunc8();
            timerfunc9();
            istimeStampgreater = true;
            goticolor.setImageResource(R.mipmap.goti);
            goticolor2.setImageResource(R.mipmap.goti2);
            startTimer();
            myturnSound();
        }else {
            goticolor.setImageResource(R.mipmap.goti2);
            goticolor2.setImageResource(R.mipmap.goti);
            oppturnSound();
            istimeStampgreater = false;
            disableAllQuestionMarks();
        }

        // If isOppositionGoati is set, autoplay is switched off at once and the name label
        // returns. Otherwise the tap only sets removeAutoPlay.
        autolayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isOppositionGoati){
                    isAutoPlay = false;
                    autolayout.setVisibility(View.GONE);
                    player2Text.setVisibility(View.VISIBLE);
                }else{
                    removeAutoPlay = true;
                }
            }
        });

        // isShown is true only when the panel and all its ancestors are visible. The cross button
        // and arrow are kept in step with the panel.
        emojibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSound();
                if(emojilayout.isShown()){
                    emojicrossbtn.setVisibility(View.GONE);
                    emojilayout.setVisibility(View.GONE);
                    arrowdownemoji.setVisibility(View.GONE);

                }else {
                    emojicrossbtn.setVisibility(View.VISIBLE);
                    emojilayout.setVisibility(View.VISIBLE);
                    arrowdownemoji.setVisibility(View.VISIBLE);
                }
            }
        });

        chatbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSound();
                if(chatlayout.isShown()){
                    chatcrossbtn.setVisibility(View.GONE);
                    chatlayout.setVisibility(View.GONE);
                    arrowdownemoji2.setVisibility(View.GONE);
                }else {
                    chatcrossbtn.setVisibility(View.VISIBLE);
                    chatlayout.setVisibility(View.VISIBLE);
                    arrowdownemoji2.setVisibility(View.VISIBLE);
                }
            }
        });

        profile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSound();
                profile2.startAnimation(myAnim);
                showprofiledialog();
            }
        });

        profile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSound();
                profile1.startAnimation(myAnim);
                showprofiledialogOpp();
            }
        });

        BuddyCheck();
        questionsClicks();
        listenforOppositionGoats();
        setgoatsclicklisteners();
        initiazlizeAnimations();
        getMessagesDummy();
        getEmojis();
        checkNetworkConnection();

        mChatPresenter = new ChatPresenter(this);
        mChatPresenter.getMessage(userid, oppositionId);

        // The adapters are created after getEmojis() and getMessagesDummy() have run, so they see
        // whatever those calls put in emojislst and messageslst.
        TwowayviewAdapter adapter = new TwowayviewAdapter(Private_Table.this, R.layout.emojiitem, emojislst);
        twowayview.setAdapter(adapter);

        MessagesAdapter adapter1 = new MessagesAdapter(Private_Table.this, R.layout.chatitem, messageslst);
        gridView.setAdapter(adapter1);

        // A preset message is shown in the bubble and sent with the last flag true, the same as an
        // emoji. Typed text uses false.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                emojilayout.setVisibility(View.GONE);
                arrowdownemoji.setVisibility(View.GONE);
                emojicrossbtn.setVisibility(View.GONE);
                emojiSound();

                arrowwhite.setVisibility(View.VISIBLE);
                textshow.setVisibility(View.VISIBLE);
                messageText.setText(messageslst.get(position));

                // java.util.Timer runs its task on a background thread, so hiding the bubble after
                // 1500 ms goes through runOnUiThread. Each tap replaces delayTimer3 with a new
                // Timer.
                delayTimer3 = new Timer();
                delayTimer3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Private_Table.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                arrowwhite.setVisibility(View.GONE);
                                textshow.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 1500);

                ChatModel model = new ChatModel(userid, oppositionId, messageslst.get(position),
                        String.valueOf(System.currentTimeMillis()), playerOneName, playerTwoName, true);
                sendMessage(model);
            }
        });

        twowayview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                emojilayout.setVisibility(View.GONE);
                arrowdownemoji.setVisibility(View.GONE);
                emojicrossbtn.setVisibility(View.GONE);
                emojiSound();

                arrowwhite.setVisibility(View.VISIBLE);
                imageshow.setVisibility(View.VISIBLE);
                messageImage.setImageResource(emojislst.get(position).emoji);

                delayTimer3 = new Timer();
                delayTimer3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Private_Table.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                arrowwhite.setVisibility(View.GONE);
                                imageshow.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 1500);

                // The emoji name comes from the 1-based position. Position 0 gives "emoji1" and
                // position 4 gives "emoji5", so the order of emojislst fixes which name is sent.
                String emojiname = "emoji"+(position+1);

                ChatModel model = new ChatModel(userid, oppositionId, emojiname,
                        String.valueOf(System.currentTimeMillis()), playerOneName, playerTwoName, true);
                sendMessage(model);
            }
        });


        // The bubble shows for 1500 ms even when the trimmed text is empty. Only non-empty text is
        // sent. The input is then cleared and the chat panel closed.
        sendMessageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(Private_Table.this);
                clickSound();
                String messagetxt = mETxtMessage.getText().toString().trim();
                arrowwhite.setVisibility(View.VISIBLE);
                textshow.setVisibility(View.VISIBLE);
                messageText.setText(messagetxt);
                delayTimer3 = new Timer();
                delayTimer3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Private_Table.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                arrowwhite.setVisibility(View.GONE);
                                textshow.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 1500);
                if (!messagetxt.equalsIgnoreCase("")) {
                    ChatModel model = new ChatModel(userid, oppositionId, messagetxt,
                            String.valueOf(System.currentTimeMillis()), playerOneName, playerTwoName, false);
                    sendMessage(model);
                }
                mETxtMessage.setText("");
                chatlayout.setVisibility(View.GONE);
                arrowdownemoji2.setVisibility(View.GONE);
                chatcrossbtn.setVisibility(View.GONE);
            }
        });

        // The user's own session document. When "isChallenge" becomes true, the game is torn down.
        db.collection("GameSessions").document(Globals.datachild)
                .collection(userid).document(userid)
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                        if (e != null) {
                            return;
                        }
                        if (snapshot.exists()) {
                            if(snapshot.getBoolean("isChallenge")){
                                destroyGame();
                            }
                        }
                    }
                });

        // The opponent's session document. Its registration is kept in datalistener. "back" set to
        // true counts as the opponent leaving, so the user wins. Each handled "fRequest" value
        // writes "create" back to the opponent's session document.
        datalistener = db.collection("GameSessions").document(Globals.datachild)
                .collection(oppositionId).document(oppositionId)
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                     @Override
                     public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                         if (e != null) {
                             return;
                         }

                         // The first snapshot only marks the start of the game
                         if(!isGameStart2){
                             if (snapshot.exists()) {
                                 if(snapshot.getBoolean("back")){
                                     isWinner = true;
                                     isOppLeft = true;
                                     winningDialog();
                                 }
                                 // These are separate ifs, not else-ifs, but one string can equal
                                 // only one of "reject", "accept" or "progress", so at most one
                                 // branch runs per snapshot. Reject and accept reset the field
                                 // before their dialog opens; progress opens its dialog first.
                                 if(snapshot.getString("fRequest").equalsIgnoreCase("reject")){
                                     isRejected = true;
                                     db.collection("GameSessions").document(Globals.datachild)
                                             .collection(oppositionId).document(oppositionId)
                                             .update("fRequest", "create");
                                     requestRejectDialog();
                                 }
                                 if(snapshot.getString("fRequest").equalsIgnoreCase("accept")){
                                     isGameBuddy = true;
                                     db.collection("GameSessions").document(Globals.datachild)
                                             .collection(oppositionId).document(oppositionId)
                                             .update("fRequest", "create");
                                     requestAcceptDialog();
                                 }
                                 if(snapshot.getString("fRequest").equalsIgnoreCase("progress")){
                                     requestDialog();
                                     db.collection("GameSessions").document(Globals.datachild)
                                             .collection(oppositionId).document(oppositionId)
                                             .update("fRequest", "create");
                                 }
                             }
                         }else{
                             isGameStart2 = false;
                         }
                     }
                 });
    }

    /**
     * All nine handlers are identical apart from their index. While autoplay is on, taps are
     * ignored. With fewer than three beads, the tap places a piece through questionClickedN. With
     * three beads, the tap only records the target "pN" in usernewpos, locks the question marks
     * and sets isgoatEnabled so a goat can be picked for that target.
     */
    private void questionsClicks(){
        question1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAutoPlay){
                    return;
                }
                // Three is the per-player bead count, the same count as the three useroldpos
                // fields.
                if(userBeadslist.size()<3){
                    questionClicked1();
                }else{
                    usernewpos = "p1";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAutoPlay){
                    return;
                }
                if(userBeadslist.size()<3){
                    questionClicked2();
                }else{
                    usernewpos = "p2";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAutoPlay){
                    return;
                }
                if(userBeadslist.size()<3){
                    questionClicked3();
                }else{
                    usernewpos = "p3";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAutoPlay){
                    return;
                }
                if(userBeadslist.size()<3){
                    questionClicked4();
                }else{
                    usernewpos = "p4";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAutoPlay){
                    return;
                }
                if(userBeadslist.size()<3){
                    questionClicked5();
                }else{
                    usernewpos = "p5";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAutoPlay){
                    return;
                }
                if(userBeadslist.size()<3){
                    questionClicked6();
                }else{
                    usernewpos = "p6";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAutoPlay){
                    return;
                }
                if(userBeadslist.size()<3){
                    questionClicked7();
                }else{
                    usernewpos = "p7";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAutoPlay){
                    return;
                }
                if(userBeadslist.size()<3){
                    questionClicked8();
                }else{
                    usernewpos = "p8";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAutoPlay){
                    return;
                }
                if(userBeadslist.size()<3){
                    questionClicked9();
                }else{
                    usernewpos = "p9";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });
    }

    // Board positions adjacent to the given one
    private MyArrayList checkifGoatcanMove(String oldpos){
        MyArrayList posnewlist = new MyArrayList();
        if(oldpos.equalsIgnoreCase("p1")){
            posnewlist.add("p2");
            posnewlist.add("p4");
            posnewlist.add("p5");
        }
        else if(oldpos.equalsIgnoreCase("p2")){
            posnewlist.add("p1");
            posnewlist.add("p3");
            posnewlist.add("p5");
        }
        else if(oldpos.equalsIgnoreCase("p3")){
            posnewlist.add("p2");
            posnewlist.add("p6");
            posnewlist.add("p5");
        }
        else if(oldpos.equalsIgnoreCase("p4")){
            posnewlist.add("p1");
            posnewlist.add("p7");
            posnewlist.add("p5");
        }
        else if(oldpos.equalsIgnoreCase("p5")){
            posnewlist.add("p1");
            posnewlist.add("p2");
            posnewlist.add("p3");
            posnewlist.add("p4");
            posnewlist.add("p6");
            posnewlist.add("p7");
            posnewlist.add("p8");
            posnewlist.add("p9");
        }
        else if(oldpos.equalsIgnoreCase("p6")){
            posnewlist.add("p3");
            posnewlist.add("p9");
            posnewlist.add("p5");
        }
        else if(oldpos.equalsIgnoreCase("p7")){
            posnewlist.add("p4");
            posnewlist.add("p8");
            posnewlist.add("p5");
        }
        else if(oldpos.equalsIgnoreCase("p8")){
            posnewlist.add("p7");
            posnewlist.add("p9");
            posnewlist.add("p5");
        }
        else if(oldpos.equalsIgnoreCase("p9")){
            posnewlist.add("p6");
            posnewlist.add("p8");
            posnewlist.add("p5");
        }
        return posnewlist;
    }

    // Positions adjacent to any of the user's three goats (duplicates included)
    private MyArrayList getAllgoatsMovementPositions(){
        MyArrayList poslist = new MyArrayList();
        if(useroldpos1.equalsIgnoreCase("p1") || useroldpos2.equalsIgnoreCase("p1")
                || useroldpos3.equalsIgnoreCase("p1")){
            poslist.add("p2");
            poslist.add("p4");
            poslist.add("p5");
        }
        if(useroldpos1.equalsIgnoreCase("p2") || useroldpos2.equalsIgnoreCase("p2")
                || useroldpos3.equalsIgnoreCase("p2")) {
            poslist.add("p1");
            poslist.add("p3");
            poslist.add("p5");
        }
        if(useroldpos1.equalsIgnoreCase("p3") || useroldpos2.equalsIgnoreCase("p3")
                || useroldpos3.equalsIgnoreCase("p3")) {
            poslist.add("p2");
            poslist.add("p6");
            poslist.add("p5");
        }
        if(useroldpos1.equalsIgnoreCase("p4") || useroldpos2.equalsIgnoreCase("p4")
                || useroldpos3.equalsIgnoreCase("p4")) {
            poslist.add("p1");
            poslist.add("p7");
            poslist.add("p5");
        }
        if(useroldpos1.equalsIgnoreCase("p5") || useroldpos2.equalsIgnoreCase("p5")
                || useroldpos3.equalsIgnoreCase("p5")) {
            poslist.add("p1");
            poslist.add("p2");
            poslist.add("p3");
            poslist.add("p4");
            poslist.add("p6");
            poslist.add("p7");
            poslist.add("p8");
            poslist.add("p9");
        }
        if(useroldpos1.equalsIgnoreCase("p6") || useroldpos2.equalsIgnoreCase("p6")
                || useroldpos3.equalsIgnoreCase("p6")) {
            poslist.add("p3");
            poslist.add("p9");
            poslist.add("p5");
        }
        if(useroldpos1.equalsIgnoreCase("p7") || useroldpos2.equalsIgnoreCase("p7")
                || useroldpos3.equalsIgnoreCase("p7")) {
            poslist.add("p4");
            poslist.add("p8");
            poslist.add("p5");
        }
        if(useroldpos1.equalsIgnoreCase("p8") || useroldpos2.equalsIgnoreCase("p8")
                || useroldpos3.equalsIgnoreCase("p8")) {
            poslist.add("p7");
            poslist.add("p9");
            poslist.add("p5");
        }
        if(useroldpos1.equalsIgnoreCase("p9") || useroldpos2.equalsIgnoreCase("p9")
                || useroldpos3.equalsIgnoreCase("p9")) {
            poslist.add("p6");
            poslist.add("p8");
            poslist.add("p5");
        }
        return poslist;
    }

    // A tapped goat moves to usernewpos if that move is allowed; the new position is then
    // stored in the game session unless a bot is playing.
    private void setgoatsclicklisteners(){
        // Each listener serves a fixed point. goti1 always moves whichever user goat sits on p1,
        // and the goat's index is found by matching useroldpos1..3 against "p1".
        goti1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // board positions for goats are addressed by ids "p1".."p9"
                // & binds tighter than &&, so this reads (!isAutoPlay & isgoatEnabled) && (size >
                // 2 & contains("p1")), and both sides of each & are always evaluated. Taps during
                // auto play, while moves are disabled, with two or fewer goats, or on a point the
                // user does not hold are ignored without a toast.
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size() > 2& userBeadslist.contains("p1")){
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p1");
                    // A destination that checkifGoatcanMove did not return changes nothing and
                    // leaves isgoatEnabled true, so the player can try again.
                    if (goatavaialblemoves.contains(usernewpos)){
                        // Cleared before any other step so that a second tap cannot apply another
                        // move in the same turn.
                        isgoatEnabled= false;
                        // The origin point is freed before the destination is marked, so the flags
                        // never show the goat on both points.
                        postaken1 = false;
                        userBeadslist.remove("p1");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // From p1 only p2, p5 and p4 have a branch. A destination outside them
                        // would still be added to userBeadslist, but it would get no flag and no
                        // animation.
                        if (usernewpos.equalsIgnoreCase("p2")){
                            postaken2 = true;
                            animationfromg1tog2();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg1tog5();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p4")){
                            postaken4 = true;
                            animationfromg1tog4();

                        }
                        // The first useroldpos equal to "p1" decides which goat moved, and its
                        // index selects the stored field goat1..goat3. If none matches, no field
                        // is written and no useroldpos changes, even though the list and flags
                        // above already changed.
                        if ( useroldpos1.equalsIgnoreCase("p1")){
                            // With a bot playing, the move stays local and only the tracked
                            // position below changes.
                            if (!isBotPlaying){
                                // update() runs asynchronously with no listener attached, so the
                                // local position below changes whether or not the write succeeds.
                                // A Firestore update also fails if the document does not exist
                                // yet.
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            // Keeping useroldpos1 in step with the board lets the next tap on the
                            // new point find this goat.
                            useroldpos1 = usernewpos;
                        }else if (useroldpos2.equalsIgnoreCase("p1")){
                            if (!isBotPlaying) {
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }else if (useroldpos3.equalsIgnoreCase("p1")){
                            if (!isBotPlaying) {
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }
                    }else{
                        // Shown only after the tap passed the checks above but the destination was
                        // not among the moves returned for p1.
                        Toast.makeText(Private_Table.this,"Wrong Move!",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        goti2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as for p1, applied to the goat on p2.
                if (!isAutoPlay &  isgoatEnabled && userBeadslist.size()>2& userBeadslist.contains("p2")){
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p2");
                    if (goatavaialblemoves.contains(usernewpos)){
                        isgoatEnabled= false;
                        postaken2 = false;
                        userBeadslist.remove("p2");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);


                        // From p2 the handled destinations are p3, p5 and p1.
                        if (usernewpos.equalsIgnoreCase("p3")){
                            postaken3= true;
                            animationfromg2tog3();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p5")){
                            postaken5  = true;
                            animationfromg2tog5();

                        }
                        else  if (usernewpos.equalsIgnoreCase("p1")){
                            postaken1 = true;
                            animationfromg2tog1();
                        }
                        // Same goat lookup as for p1. Only the first useroldpos that matches "p2"
                        // is updated, so two entries on one point would never both move.
                        if ( useroldpos1.equalsIgnoreCase("p2")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        }else if (useroldpos2.equalsIgnoreCase("p2")){
                            if (!isBotPlaying) {
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }else if (useroldpos3.equalsIgnoreCase("p2")){
                            if (!isBotPlaying){
                            db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);}
                            useroldpos3 = usernewpos;
                        }

                    }else{
                        Toast.makeText(Private_Table.this,"Wrong Move!",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });



        goti3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as for p1, applied to the goat on p3.
                if (!isAutoPlay &  isgoatEnabled && userBeadslist.size()>2 & userBeadslist.contains("p3")){
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p3");
                    if (goatavaialblemoves.contains(usernewpos)){
                        isgoatEnabled= false;
                        postaken3 = false;
                        userBeadslist.remove("p3");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // From p3 the handled destinations are p2, p5 and p6.
                        if (usernewpos.equalsIgnoreCase("p2")){
                            postaken2 = true;
                            animationfromg3tog2();

                        }
                        else  if (usernewpos.equalsIgnoreCase("p5")){
                            postaken5 =true;
                            animationfromg3tog5();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p6")){
                            postaken6 = true;
                            animationfromg3tog6();
                        }
                        // Same goat lookup and save as for p1, keyed on "p3".
                        if ( useroldpos1.equalsIgnoreCase("p3")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        }else if (useroldpos2.equalsIgnoreCase("p3")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }else if (useroldpos3.equalsIgnoreCase("p3")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    }else{
                        Toast.makeText(Private_Table.this,"Wrong Move!",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });



        goti4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as for p1, applied to the goat on p4.
                if (!isAutoPlay &  isgoatEnabled && userBeadslist.size()>2& userBeadslist.contains("p4")){
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p4");
                    if (goatavaialblemoves.contains(usernewpos)){
                        isgoatEnabled= false;
                        postaken4 = false;
                        userBeadslist.remove("p4");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // From p4 the handled destinations are p1, p5 and p7.
                        if (usernewpos.equalsIgnoreCase("p1")){
                            postaken1 = true;
                            animationfromg4tog1();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p5")){
                            postaken5 = true;
                            animationfromg4tog5();

                        }
                        else  if (usernewpos.equalsIgnoreCase("p7")){
                            postaken7 = true;
                            animationfromg4tog7();

                        }
                        // Same goat lookup and save as for p1, keyed on "p4".
                        if ( useroldpos1.equalsIgnoreCase("p4")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        }else if (useroldpos2.equalsIgnoreCase("p4")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }else if (useroldpos3.equalsIgnoreCase("p4")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    }else{
                        Toast.makeText(Private_Table.this,"Wrong Move!",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        goti5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as for p1, applied to the goat on p5.
                if (!isAutoPlay &  isgoatEnabled && userBeadslist.size()>2& userBeadslist.contains("p5")){
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p5");
                    if (goatavaialblemoves.contains(usernewpos)){
                        isgoatEnabled= false;
                        postaken5 = false;
                        userBeadslist.remove("p5");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // p5 is the only point with a branch for every other point, p1 through p9
                        // except itself.
                        if (usernewpos.equalsIgnoreCase("p1")){
                            postaken1 = true;
                            animationfromg5tog1();

                        }
                        else  if (usernewpos.equalsIgnoreCase("p2")){
                            postaken2 = true;
                            animationfromg5tog2();

                        }
                        else  if (usernewpos.equalsIgnoreCase("p3")){
                            postaken3 = true;
                            animationfromg5tog3();

                        }
                        else  if (usernewpos.equalsIgnoreCase("p4")){
                            postaken4 = true;
                            animationfromg5tog4();

                        }
                        else  if (usernewpos.equalsIgnoreCase("p6")){
                            postaken6 = true;
                            animationfromg5tog6();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p7")){
                            postaken7 = true;
                            animationfromg5tog7();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p8")){
                            postaken8 = true;
                            animationfromg5tog8();
                        }
                        else  if (usernewpos.equalsIgnoreCase("p9")){
                            postaken9 = true;
                            animationfromg5tog9();
                        }

                        // Same goat lookup and save as for p1, keyed on "p5".
                        if ( useroldpos1.equalsIgnoreCase("p5")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        }else if (useroldpos2.equalsIgnoreCase("p5")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        }else if (useroldpos3.equalsIgnoreCase("p5")){
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    }else{
                        Toast.makeText(Private_Table.this,"Wrong Move!",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        goti6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as for p1, applied to the goat on p6.
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size() > 2 & userBeadslist.contains("p6")) {
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p6");
                    if (goatavaialblemoves.contains(usernewpos)) {
                        isgoatEnabled= false;
                        postaken6 = false;
                        userBeadslist.remove("p6");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // From p6 the handled destinations are p3, p5 and p9.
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
                        // Same goat lookup and save as for p1, keyed on "p6".
                        if (useroldpos1.equalsIgnoreCase("p6")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p6")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;

                        } else if (useroldpos3.equalsIgnoreCase("p6")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;

                        }

                    } else {
                        Toast.makeText(Private_Table.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        goti7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as for p1, applied to the goat on p7.
                if (!isAutoPlay &  isgoatEnabled && userBeadslist.size() > 2 & userBeadslist.contains("p7")) {
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p7");
                    if (goatavaialblemoves.contains(usernewpos)) {
                        isgoatEnabled= false;
                        postaken7 = false;
                        userBeadslist.remove("p7");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // From p7 the handled destinations are p4, p5 and p8.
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
                        // Same goat lookup and save as for p1, keyed on "p7".
                        if (useroldpos1.equalsIgnoreCase("p7")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p7")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        } else if (useroldpos3.equalsIgnoreCase("p7")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(Private_Table.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


        goti8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as for p1, applied to the goat on p8.
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size() > 2 & userBeadslist.contains("p8")) {
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p8");
                    if (goatavaialblemoves.contains(usernewpos)) {
                        isgoatEnabled= false;
                        postaken8 = false;

                        userBeadslist.remove("p8");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // From p8 the handled destinations are p7, p5 and p9.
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
                        // Same goat lookup and save as for p1, keyed on "p8".
                        if (useroldpos1.equalsIgnoreCase("p8")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p8")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        } else if (useroldpos3.equalsIgnoreCase("p8")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(Private_Table.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        goti9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as for p1, applied to the goat on p9.
                if (!isAutoPlay & isgoatEnabled && userBeadslist.size() > 2 & userBeadslist.contains("p9")) {
                    MyArrayList goatavaialblemoves = checkifGoatcanMove("p9");
                    if (goatavaialblemoves.contains(usernewpos)) {
                        isgoatEnabled= false;
                        postaken9 = false;
                        userBeadslist.remove("p9");
                        resetBoxTimer();
                        playGoatMoveSound();
                        userBeadslist.add(usernewpos);

                        // From p9 the handled destinations are p6, p5 and p8.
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
                        // Same goat lookup and save as for p1, keyed on "p9".
                        if (useroldpos1.equalsIgnoreCase("p9")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1",usernewpos);
                            }
                            useroldpos1 = usernewpos;
                        } else if (useroldpos2.equalsIgnoreCase("p9")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2",usernewpos);
                            }
                            useroldpos2 = usernewpos;
                        } else if (useroldpos3.equalsIgnoreCase("p9")) {
                            if (!isBotPlaying){
                                db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3",usernewpos);
                            }
                            useroldpos3 = usernewpos;
                        }

                    } else {
                        Toast.makeText(Private_Table.this, "Wrong Move!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }
    AlertDialog e;



    /**
     * Placement-phase prompt: any free point is a legal target, so every untaken point shows its
     * marker and starts its timer.
     */
    private void enableAllQuestionMarks() {
        if(!postaken1) {
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }
        if(!postaken2) {
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }
        if(!postaken3) {
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }
        if(!postaken4) {
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }
        if(!postaken5) {
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }
        if(!postaken6) {
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }
        if(!postaken7) {
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }
        if(!postaken8) {
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }
        if(!postaken9) {
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }
    }

    /**
     * Hides all nine markers, whether taken or not, and stops their timers.
     */
    private void disableAllQuestionMarks() {


        // Nulling after cancel lets the null checks here skip timers that are already stopped. A
        // cancelled java.util.Timer cannot schedule new tasks, so restarting a marker needs a new
        // Timer.
        if(timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        question1.clearAnimation();
        question1.setVisibility(View.GONE);

        if(timer2 != null) { timer2.cancel();timer2=null;}
        question2.clearAnimation();
        question2.setVisibility(View.GONE);

        if(timer3 != null){ timer3.cancel();timer3=null;}
        question3.clearAnimation();
        question3.setVisibility(View.GONE);

        if(timer4 != null) { timer4.cancel();timer4=null;}
        question4.clearAnimation();
        question4.setVisibility(View.GONE);

        if(timer5 != null) { timer5.cancel();timer5=null;}
        question5.clearAnimation();
        question5.setVisibility(View.GONE);

        if(timer6 != null) { timer6.cancel();timer6=null;}
        question6.clearAnimation();
        question6.setVisibility(View.GONE);

        if(timer7 != null) { timer7.cancel();timer7=null;}
        question7.clearAnimation();
        question7.setVisibility(View.GONE);

        if(timer8 != null){ timer8.cancel();timer8=null;}
        question8.clearAnimation();
        question8.setVisibility(View.GONE);

        if(timer9 != null) { timer9.cancel();timer9=null;}
        question9.clearAnimation();
        question9.setVisibility(View.GONE);
    }

//<<<<<<<<<<<<The listener for the opposition goat positions>>>>>>>>>>>>>>>>>
    private void listenforOppositionGoats() {
       // Watches GameSessions/{Globals.datachild}/{oppositionId}/{oppositionId}, the opponent's
       // document with string fields goat1, goat2 and goat3.
       listenerRegistration = db.collection("GameSessions").document(Globals.datachild)
                .collection(oppositionId).document(oppositionId).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                        // A listener error is dropped without changing any board state; the next
                        // successful snapshot is compared against the same old positions.
                        if (e != null) {

                            return;
                        }

                        if (snapshot.exists()) {

                            if (isGameStart == false) {
                                // While isHybrid or isNetworkError is set, the old positions are
                                // not updated. A change that arrives in that time is picked up by
                                // the first snapshot after both flags clear.
                                if (!isHybrid & !isNetworkError) {
                                    // Only one goat is applied per snapshot. goat2 is checked only
                                    // when goat1 is unchanged, and goat3 only when both are
                                    // unchanged. If two fields change together, the second is
                                    // applied only when a later snapshot arrives.
                                    if (!snapshot.getString("goat1").equalsIgnoreCase(oppsitionoldpos1)) {
                                        // An empty value is ignored and oppsitionoldpos1 keeps its
                                        // last value, so a later non-empty value is still compared
                                        // against that last value.
                                        if (!snapshot.getString("goat1").equalsIgnoreCase("")) {

                                        isOppositionGoati = true;
                                        // With all three opposition goats on the board this is a
                                        // move, not a placement. For example, with the list [p1,
                                        // p5, p9], goat1 going from p5 to p4 frees p5, takes p4
                                        // and leaves [p1, p9, p4].
                                        if(oppositionBeadslist.size()>2){
                                            moveOppositionGoats(oppsitionoldpos1,snapshot.getString("goat1"));
                                            oppositionBeadslist.remove(oppsitionoldpos1);
                                            oppositionBeadslist.add(snapshot.getString("goat1"));
                                            // TimerTask runs on the Timer's own thread, so marker
                                            // views are changed only inside runOnUiThread. The
                                            // 1000 ms delay lets the move animation play before
                                            // the user's options appear.
                                            delayTimer3 = new Timer();
                                            delayTimer3.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    Private_Table.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {


                                                            getQuestionEnablingpoints();


                                                        }
                                                    });
                                                }
                                            }, 1000);
                                        }else{
                                            // Placement phase: the new value is a point that was
                                            // empty, so it is only added, never swapped for an old
                                            // one.
                                            compareGoatsPositions(snapshot.getString("goat1"));
                                            // Size 2 before the add means this is the opposition's
                                            // third goat, so the win check runs once the row of
                                            // three is complete.
                                            if(oppositionBeadslist.size()==2){
                                                oppositionBeadslist.add(snapshot.getString("goat1"));
                                                checkOppositionWinningConditions();
                                                delayTimer3 = new Timer();
                                                delayTimer3.schedule(new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        Private_Table.this.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                // If the user already has three goats, the user must
                                                                // move, so only points returned by
                                                                // getAllgoatsMovementPositions are offered.
                                                                // Otherwise the user is still placing, so every free
                                                                // point is offered.
                                                                if(userBeadslist.size()>2){
                                                                    getQuestionEnablingpoints();
                                                                }else{
                                                                    enableAllQuestionMarks();
                                                                    myturnSound();
                                                                }

                                                            }
                                                        });
                                                    }
                                                }, 1000);
                                            }else {
                                                // Fewer than two opposition goats were placed, so
                                                // the user is placing as well. The prompt is shown
                                                // at once, and either auto play or the turn timer
                                                // starts.
                                                oppositionBeadslist.add(snapshot.getString("goat1"));
                                                enableAllQuestionMarks();
                                                myturnSound();
                                                if (isAutoPlay){
                                                    startAutoPlay();
                                                }else {
                                                    startTimer();
                                                }

                                            }

                                        }

                                        // Updated only for a non-empty value, after the move or
                                        // placement has been applied.
                                        oppsitionoldpos1 = snapshot.getString("goat1");
                                    }}else if(!snapshot.getString("goat2").equalsIgnoreCase(oppsitionoldpos2)) {

                                        // Same handling as goat1, applied to goat2 and
                                        // oppsitionoldpos2.
                                        if (!snapshot.getString("goat2").equalsIgnoreCase("")) {


                                        isOppositionGoati = true;
                                        if(oppositionBeadslist.size()>2){
                                            moveOppositionGoats(oppsitionoldpos2,snapshot.getString("goat2"));
                                            oppositionBeadslist.remove(oppsitionoldpos2);
                                            oppositionBeadslist.add(snapshot.getString("goat2"));
                                            delayTimer3 = new Timer();
                                            delayTimer3.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    Private_Table.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {


                                                            getQuestionEnablingpoints();

                                                        }
                                                    });
                                                }
                                            }, 1000);
                                        }else{
                                            compareGoatsPositions(snapshot.getString("goat2"));
                                            if(oppositionBeadslist.size()==2){
                                                oppositionBeadslist.add(snapshot.getString("goat2"));
                                                checkOppositionWinningConditions();
                                                delayTimer3 = new Timer();
                                                delayTimer3.schedule(new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        Private_Table.this.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                if(userBeadslist.size()>2){
                                                                    getQuestionEnablingpoints();
                                                                }else{
                                                                    enableAllQuestionMarks();
                                                                    myturnSound();
                                                                }

                                                            }
                                                        });
                                                    }
                                                }, 1000);
                                            }else {
                                                oppositionBeadslist.add(snapshot.getString("goat2"));
                                                enableAllQuestionMarks();
                                                myturnSound();
                                                if (isAutoPlay){
                                                    startAutoPlay();
                                                }else {
                                                    startTimer();
                                                }

                                            }

                                        }
                                        oppsitionoldpos2 = snapshot.getString("goat2");
                                    }}else if (!snapshot.getString("goat3").equalsIgnoreCase(oppsitionoldpos3)){


                                        // Same handling as goat1, applied to goat3 and
                                        // oppsitionoldpos3.
                                        if (!snapshot.getString("goat3").equalsIgnoreCase("")) {
                                            isOppositionGoati = true;
                                        if(oppositionBeadslist.size()>2){
                                            moveOppositionGoats(oppsitionoldpos3,snapshot.getString("goat3"));
                                            oppositionBeadslist.remove(oppsitionoldpos3);
                                            oppositionBeadslist.add(snapshot.getString("goat3"));
                                            delayTimer3 = new Timer();
                                            delayTimer3.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    Private_Table.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {


                                                            getQuestionEnablingpoints();

                                                        }
                                                    });
                                                }
                                            }, 1000);
                                        }else{
                                            compareGoatsPositions(snapshot.getString("goat3"));
                                            if(oppositionBeadslist.size()==2){
                                                oppositionBeadslist.add(snapshot.getString("goat3"));
                                                checkOppositionWinningConditions();
                                                delayTimer3 = new Timer();
                                                delayTimer3.schedule(new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        Private_Table.this.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                if(userBeadslist.size()>2){
                                                                    getQuestionEnablingpoints();
                                                                }else{
                                                                    enableAllQuestionMarks();
                                                                    myturnSound();
                                                                }

                                                            }
                                                        });
                                                    }
                                                }, 1000);
                                            }else {
                                                oppositionBeadslist.add(snapshot.getString("goat3"));
                                                enableAllQuestionMarks();
                                                myturnSound();
                                                if (isAutoPlay){
                                                    startAutoPlay();
                                                }else {
                                                    startTimer();
                                                }

                                            }

                                        }

                                        oppsitionoldpos3 = snapshot.getString("goat3");

                                        }

                                    }
                                }

                            } else {
                                // Consumes the first snapshot. Its goat values do not reach the
                                // oppsitionoldpos fields, so a value already present in it is
                                // treated as a change by the next snapshot.
                                isGameStart = false;
                            }


                        }
                    }



                });

    }

    /**
     * Movement-phase prompt: shows a marker on each point returned by getAllgoatsMovementPositions
     * that is not taken. Points missing from that list stay as they are; nothing is hidden here.
     */
    private void getQuestionEnablingpoints(){


        MyArrayList mylist = getAllgoatsMovementPositions();


        if(mylist.contains("p1") && !postaken1 ){
            question1.setVisibility(View.VISIBLE);
            timerfunc1();
        }
        if(mylist.contains("p2") && !postaken2){
            question2.setVisibility(View.VISIBLE);
            timerfunc2();
        }
        if(mylist.contains("p3") && !postaken3){
            question3.setVisibility(View.VISIBLE);
            timerfunc3();
        }
        if(mylist.contains("p4") && !postaken4){
            question4.setVisibility(View.VISIBLE);
            timerfunc4();
        }
        if(mylist.contains("p5") && !postaken5){
            question5.setVisibility(View.VISIBLE);
            timerfunc5();
        }
        if(mylist.contains("p6") && !postaken6){
            question6.setVisibility(View.VISIBLE);
            timerfunc6();
        }
        if(mylist.contains("p7") && !postaken7){
            question7.setVisibility(View.VISIBLE);
            timerfunc7();
        }
        if(mylist.contains("p8") && !postaken8){
            question8.setVisibility(View.VISIBLE);
            timerfunc8();
        }
        if(mylist.contains("p9") && !postaken9){
            question9.setVisibility(View.VISIBLE);
            timerfunc9();
        }



    }

    /**
     * Starts the goat animation for each of the user's goats on a point adjacent to usernewpos. On
     * this board a corner touches its two edge neighbours and the centre, and an edge point
     * touches its two corners and the centre. Comparisons ignore case, so "P1" matches p1. A
     * usernewpos outside p1..p9 starts nothing.
     */
    private void enablegotiAnimation(){
        if(usernewpos.equalsIgnoreCase("p1")){

            if (userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if (userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        if(usernewpos.equalsIgnoreCase("p2")){

            if (userBeadslist.contains("p1")){
                setGotitimer1();
            }
            if (userBeadslist.contains("p3")){
                setGotitimer3();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        if(usernewpos.equalsIgnoreCase("p3")){

            if (userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if (userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        if(usernewpos.equalsIgnoreCase("p4")){

            if (userBeadslist.contains("p1")){
                setGotitimer1();
            }
            if (userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        // The centre is adjacent to all eight other points.
        if(usernewpos.equalsIgnoreCase("p5")){

            if (userBeadslist.contains("p1")){
                setGotitimer1();
            }
            if (userBeadslist.contains("p2")){
                setGotitimer2();
            }
            if (userBeadslist.contains("p3")){
                setGotitimer3();
            }
            if (userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if (userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if (userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if (userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if (userBeadslist.contains("p9")){
                setGotitimer9();
            }

        }
        if(usernewpos.equalsIgnoreCase("p6")){

            if (userBeadslist.contains("p3")){
                setGotitimer3();
            }
            if (userBeadslist.contains("p9")){
                setGotitimer9();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        if(usernewpos.equalsIgnoreCase("p7")){

            if (userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if (userBeadslist.contains("p4")){
                setGotitimer4();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        if(usernewpos.equalsIgnoreCase("p8")){

            if (userBeadslist.contains("p7")){
                setGotitimer7();
            }
            if (userBeadslist.contains("p9")){
                setGotitimer9();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
        if(usernewpos.equalsIgnoreCase("p9")){

            if (userBeadslist.contains("p8")){
                setGotitimer8();
            }
            if (userBeadslist.contains("p6")){
                setGotitimer6();
            }
            if (userBeadslist.contains("p5")){
                setGotitimer5();
            }

        }
    }

    /**
     * Cancels without nulling, so these fields stay non-null after this call. A cancelled Timer
     * cannot be reused, so a restart needs a new Timer.
     */
    private void disableGotiTimer(){
        if(gotitimer1 != null){
            gotitimer1.cancel();
        }if(gotitimer2 != null){
            gotitimer2.cancel();
        }if(gotitimer3 != null){
            gotitimer3.cancel();
        }if(gotitimer4 != null){
            gotitimer4.cancel();
        }if(gotitimer5 != null){
            gotitimer5.cancel();
        }if(gotitimer6 != null){
            gotitimer6.cancel();
        }if(gotitimer7 != null){
            gotitimer7.cancel();
        }if(gotitimer8 != null){
            gotitimer8.cancel();
        }if(gotitimer9 != null){
            gotitimer9.cancel();
        }

    }

    /**
     * Applies one opposition goat step along the same adjacency used in enablegotiAnimation. It
     * clears oldPos, marks newPos taken, plays the move sound and runs the matching animation. An
     * oldPos outside p1..p9, such as "", does nothing. A newPos that is not adjacent to oldPos
     * still clears oldPos and plays the sound, but marks no point taken and runs no animation.
     */
    private void moveOppositionGoats(String oldPos, String newPos) {
        if(oldPos.equalsIgnoreCase("p1")){
            postaken1 = false;
            playGoatMoveSound();


            if( newPos.equalsIgnoreCase("p2") ){
                postaken2 = true;

                animationfromg1tog2();
            }
            else if(newPos.equalsIgnoreCase("p5")){

                postaken5 = true;
                animationfromg1tog5();
            }
            else if(newPos.equalsIgnoreCase("p4")){

                postaken4 = true;
                animationfromg1tog4();
            }

        }else if(oldPos.equalsIgnoreCase("p2")){
            postaken2 = false;
            playGoatMoveSound();

            if(newPos.equalsIgnoreCase("p3")){
                postaken3 = true;

                animationfromg2tog3();
            }
            else if(newPos.equalsIgnoreCase("p5")){
                postaken5 = true;

                animationfromg2tog5();
            }
            else if(newPos.equalsIgnoreCase("p1")){
                postaken1 = true;

                animationfromg2tog1();
            }

        }else if(oldPos.equalsIgnoreCase("p3")){
            postaken3 = false;
            playGoatMoveSound();

            if(newPos.equalsIgnoreCase("p2")){
                postaken2 = true;

                animationfromg3tog2();
            }
            else if(newPos.equalsIgnoreCase("p5")){
                postaken5 = true;

                animationfromg3tog5();
            }
            else if(newPos.equalsIgnoreCase("p6")){
                postaken6 = true;

                animationfromg3tog6();
            }

        }else if(oldPos.equalsIgnoreCase("p4")){
            postaken4 = false;
            playGoatMoveSound();
            if(newPos.equalsIgnoreCase("p1")){
                postaken1 = true;

                animationfromg4tog1();
            }
            else if(newPos.equalsIgnoreCase("p5")){
                postaken5 = true;

                animationfromg4tog5();
            }
            else if(newPos.equalsIgnoreCase("p7")){
                postaken7 = true;

                animationfromg4tog7();
            }

        }else if(oldPos.equalsIgnoreCase("p5")){
            // From the centre a goat may step to any of the eight other points.
            postaken5 = false;
            playGoatMoveSound();
            if( newPos.equalsIgnoreCase("p1") ){
                postaken1 = true;

                animationfromg5tog1();
            }
            else if(newPos.equalsIgnoreCase("p2")){
                postaken2 = true;

                animationfromg5tog2();
            }
            else if(newPos.equalsIgnoreCase("p3")){
                postaken3 = true;

                animationfromg5tog3();
            }
            else if(newPos.equalsIgnoreCase("p4")){
                postaken4 = true;

                animationfromg5tog4();
            }
            else if(newPos.equalsIgnoreCase("p6")){
                postaken6 = true;

                animationfromg5tog6();
            }
            else if(newPos.equalsIgnoreCase("p7")){
                postaken7 = true;

                animationfromg5tog7();
            }
            else if(newPos.equalsIgnoreCase("p8")){
                postaken8 = true;

                animationfromg5tog8();
            }
            else if(newPos.equalsIgnoreCase("p9")){
                postaken9 = true;

                animationfromg5tog9();
            }

        }else if(oldPos.equalsIgnoreCase("p6")){
            postaken6 = false;
            playGoatMoveSound();
            if( newPos.equalsIgnoreCase("p3") ){
                postaken3 = true;

                animationfromg6tog3();
            }
            else if(newPos.equalsIgnoreCase("p5")){
                postaken5 = true;

                animationfromg6tog5();
            }
            else if(newPos.equalsIgnoreCase("p9")){
                postaken9 = true;

                animationfromg6tog9();
            }

        }else if(oldPos.equalsIgnoreCase("p7")){
            postaken7 = false;
            playGoatMoveSound();
            if( newPos.equalsIgnoreCase("p4") ){
                postaken4 = true;

                animationfromg7tog4();
            }
            else if(newPos.equalsIgnoreCase("p5")){
                postaken5 = true;

                animationfromg7tog5();
            }
            else if(newPos.equalsIgnoreCase("p8")){
                postaken8 = true;


                animationfromg7tog8();
            }

        }else if(oldPos.equalsIgnoreCase("p8")){
            postaken8 = false;
            playGoatMoveSound();
            if( newPos.equalsIgnoreCase("p7") ){
                postaken7 = true;

                animationfromg8tog7();
            }
            else if(newPos.equalsIgnoreCase("p5")){
                postaken5 = true;
                animationfromg8tog5();
            }
            else if(newPos.equalsIgnoreCase("p9")){
                postaken9 = true;
                animationfromg8tog9();
            }

        }else if(oldPos.equalsIgnoreCase("p9")){
            postaken9 = false;
            playGoatMoveSound();
            if( newPos.equalsIgnoreCase("p6") ){
                postaken6 = true;

                animationfromg9tog6();
            }
            else if(newPos.equalsIgnoreCase("p5")){
                postaken5 = true;

                animationfromg9tog5();
            }
            else if(newPos.equalsIgnoreCase("p8")){
                postaken8 = true;

                animationfromg9tog8();
            }

        }

    }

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

    /**
     * Restarts the shared myAnim2 on question2 every animduration ms, starting at once. timerfunc3
     * to timerfunc9 do the same for question3 to question9.
     */
    private void timerfunc2(){
        try {
            // Calling this again while the field holds a timer does nothing, even if that timer
            // was cancelled, until the field is set back to null.
            if(timer2==null) {
                timer2 = new Timer();
                timer2.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread, so the animation is posted to
                        // the UI thread, where views must be touched.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                question2.startAnimation(myAnim2);
                            }
                        });

                    }
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timerfunc3(){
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timerfunc4(){
        try {
            if(timer4==null){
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timerfunc5(){
        try {
            if(timer5==null) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timerfunc6(){
        try {
            if(timer6==null) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timerfunc7(){
        try {
            if(timer7==null) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timerfunc8(){
        try {
            if(timer8==null) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void timerfunc9(){
        try {
            if(timer9==null) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pulses goti1 with myAnim2 every animduration ms. setGotitimer2 to setGotitimer9 repeat this
     * for goti2 to goti9, each guarded by its own field.
     */
    private void setGotitimer1() {
        try {
            if(gotitimer1==null) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer2() {
        try {
            if(gotitimer2==null) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer3() {
        try {
            if(gotitimer3==null) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer4() {
        try {
            if(gotitimer4==null) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer5() {
        try {
            if(gotitimer5==null) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer6() {
        try {
            if(gotitimer6==null) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer7() {
        try {
            if(gotitimer7==null) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer8() {
        try {
            if(gotitimer8==null) {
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setGotitimer9() {
        try {
            if(gotitimer9==null) {
                gotitimer9 = new Timer();
                gotitimer9.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goti9.startAnimation(myAnim2);
                            }
                        });

                    }
                }, 0, animduration);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /*counts the turn down from 25 seconds and starts auto play when it runs out*/
    private void startTimer() {
        // Every turn restarts from 25 whatever was left over.
        timerSeconds = 25;
        arrowAnimation();
        timerlayout.setVisibility(View.VISIBLE);

        // A cancelled Timer cannot be scheduled again, so each turn builds a new one.
        boxTimer = new Timer();
        boxTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNetworkError) {
                            // Values 10 and up fill two digits. Values 0 to 9 get a leading zero
                            // and play the last_sec sound on every such tick.
                            if(timerSeconds>9)
                            timerText.setText("00:" + String.valueOf(timerSeconds));
                            else if(timerSeconds>-1) {
                                timerText.setText("00:0" + String.valueOf(timerSeconds));
                                if (issound) {
                                    MyPlayer myPlay2 = new MyPlayer();
                                    myPlay2.PlayMusic(Private_Table.this, "last_sec");
                                }
                            }
                        }
                        // The decrement runs after the display, so the first tick shows 00:25 and
                        // the last shows 00:01. The 25th tick, about 24 seconds after start,
                        // brings the count to zero and starts the auto move.
                        timerSeconds--;
                        // On a network error the countdown is neither cancelled nor hidden, but
                        // the auto move below still runs once the count reaches zero.
                        if (timerSeconds == 0) {
                            if (!isNetworkError) {
                                isAutoPlay = true;
                                timerText.setText("00:00");
                                // arrowtimer is started by arrowAnimation above, so the bounce
                                // stops together with the countdown.
                                if(arrowtimer!=null)
                                    arrowtimer.cancel();
                                arrowdown.clearAnimation();
                                arrowdown.setVisibility(View.GONE);
                                boxTimer.cancel();
                                timerlayout.setVisibility(View.GONE);
                            }

                            // The single & evaluates both sides, so userBeadslist must be non-null
                            // here even when isgoatEnabled is false; the goat branch needs more
                            // than two beads because the move below reads indices 0 to 2.
                            if (isgoatEnabled & (userBeadslist.size()>2) ){
                                movegoatAutoTonewPosition();
                            }
                            else
                                startAutoPlay();

                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Auto move used when the countdown expires with goat moves enabled: shows the auto-play
     * banner and moves one of the user's beads to usernewpos.
     */
    private void movegoatAutoTonewPosition() {
        isAutoPlay = true;
        // Cleared first so a later countdown expiry falls back to startAutoPlay instead of
        // repeating the goat move.
        isgoatEnabled=false;
        autolayout.setVisibility(View.VISIBLE);
        player2Text.setVisibility(View.GONE);
        // The candidate list must have at least two entries when candidate 0 is not held, and at
        // least three when neither of the first two is.
        MyArrayList userBeadsallcanlist =checkifGoatcanMove(usernewpos);
        // Takes the first of the first three candidates that the user holds, then moves the
        // matching bead of the user's three to usernewpos. Each bead is matched ignoring case.
        if(userBeadslist.contains(userBeadsallcanlist.get(0))) {
            if(userBeadslist.get(0).equalsIgnoreCase(userBeadsallcanlist.get(0)))
                moveGoatToNextPositionAuto(userBeadslist.get(0),usernewpos);
            else if(userBeadslist.get(1).equalsIgnoreCase(userBeadsallcanlist.get(0)))
                moveGoatToNextPositionAuto(userBeadslist.get(1),usernewpos);
            else moveGoatToNextPositionAuto(userBeadslist.get(2),usernewpos);
        }
        else if(userBeadslist.contains(userBeadsallcanlist.get(1))) {
            if(userBeadslist.get(0).equalsIgnoreCase(userBeadsallcanlist.get(1)))
                moveGoatToNextPositionAuto(userBeadslist.get(0),usernewpos);
            else if(userBeadslist.get(1).equalsIgnoreCase(userBeadsallcanlist.get(1)))
                moveGoatToNextPositionAuto(userBeadslist.get(1),usernewpos);
            else moveGoatToNextPositionAuto(userBeadslist.get(2),usernewpos);
        }
        else {
            // Neither of the first two candidates is held. If candidate 2 matches neither bead 0
            // nor bead 1, bead 2 is moved without checking it.
            if(userBeadslist.get(0).equalsIgnoreCase(userBeadsallcanlist.get(2)))
                moveGoatToNextPositionAuto(userBeadslist.get(0),usernewpos);
            else if(userBeadslist.get(1).equalsIgnoreCase(userBeadsallcanlist.get(2)))
                moveGoatToNextPositionAuto(userBeadslist.get(1),usernewpos);
            else moveGoatToNextPositionAuto(userBeadslist.get(2),usernewpos);
        }
    }

    private void arrowAnimation() {
        arrowdown.setVisibility(View.VISIBLE);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        // The animation is loaded once and restarted on arrowdown every second.
        final Animation bounceAnimation = AnimationUtils.loadAnimation(Private_Table.this, R.anim.up_down);
        bounceAnimation.setInterpolator(interpolator);
        try {
            // Each call replaces arrowtimer without cancelling the one already in the field, so
            // only the latest one can be cancelled through it.
            arrowtimer=new Timer();
            arrowtimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            arrowdown.startAnimation(bounceAnimation);
                        }
                    });

                }
            }, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the countdown and the arrow bounce and shows 00:00. The timers are only cancelled, so
     * startTimer and arrowAnimation must create new ones.
     */
    private void resetBoxTimer() {
        if (boxTimer != null)
            boxTimer.cancel();
        timerText.setText("00:00");
        if (arrowtimer!= null)
            arrowtimer.cancel();

        arrowdown.clearAnimation();
        arrowdown.setVisibility(View.GONE);
    }

    /**
     * Shows the auto-play banner in place of player2Text, then makes one move after a random
     * delay.
     */
    private void startAutoPlay() {
        isAutoPlay = true;
        autolayout.setVisibility(View.VISIBLE);
        player2Text.setVisibility(View.GONE);
        // nextInt(4500) returns 0 to 4499, so the delay is 3500 to 7999 ms, for example 1200 +
        // 3500 = 4700 ms.
        int timeDelay = (new Random().nextInt(4500) + 3500);
        delayTimer2 = new Timer();
        delayTimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            // With fewer than three beads AutoGoatonQuestion runs, otherwise
                            // AutoGoatMove.
                            if(userBeadslist.size()<3)
                                AutoGoatonQuestion();
                            else AutoGoatMove();
                    }
                });
            }
        }, timeDelay);
    }

    // Picks the bot's goat move from fixed board patterns; falls back to a random placement.
    private void AutoGoatMove() {
        // This runs on every path, before any pattern is tested, so the random fallback at the end
        // also starts after disableAllQuestionMarks. Both bead lists must be non-null by now. A
        // null list throws NullPointerException at the first contains below, after this call has
        // already run.
        disableAllQuestionMarks();
        if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p2")&
                        userBeadslist.contains("p6")&
                        !oppositionBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p6","p3");}

        else if (
                userBeadslist.contains("p3")&
                        userBeadslist.contains("p6")&
                        userBeadslist.contains("p8")&
                        !oppositionBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p8","p9");}

        else if (
                userBeadslist.contains("p4")&
                        userBeadslist.contains("p8")&
                        userBeadslist.contains("p9")&
                        !oppositionBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p4","p7");}
        else if (
                userBeadslist.contains("p2")&
                        userBeadslist.contains("p4")&
                        userBeadslist.contains("p7")&
                        !oppositionBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p2","p1");}
        else if (
                userBeadslist.contains("p4")&
                        userBeadslist.contains("p2")&
                        userBeadslist.contains("p3")&
                        !oppositionBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p4","p1");}
        else if (
                userBeadslist.contains("p4")&
                        userBeadslist.contains("p2")&
                        userBeadslist.contains("p7")&
                        !oppositionBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p2","p1");}
        else if (
                userBeadslist.contains("p9")&
                        userBeadslist.contains("p6")&
                        userBeadslist.contains("p2")&
                        !oppositionBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p2","p3");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p8")&
                        userBeadslist.contains("p6")&
                        !oppositionBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p6","p9");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p7")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p4"))
        {moveGoatToNextPositionAuto("p5","p4");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p5","p2");}
        else if (
                userBeadslist.contains("p3")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p5","p6");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p8"))
        {moveGoatToNextPositionAuto("p5","p8");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p8")&
                        userBeadslist.contains("p1")&
                        !oppositionBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p1","p2");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p7")&
                        userBeadslist.contains("p2")&
                        !oppositionBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p2","p3");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p4")&
                        userBeadslist.contains("p3")&
                        !oppositionBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p3","p6");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p1")&
                        userBeadslist.contains("p6")&
                        !oppositionBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p6","p9");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p2")&
                        userBeadslist.contains("p9")&
                        !oppositionBeadslist.contains("p8"))
        {moveGoatToNextPositionAuto("p9","p8");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p8")&
                        userBeadslist.contains("p3")&
                        !oppositionBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p3","p2");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p6")&
                        userBeadslist.contains("p7")&
                        !oppositionBeadslist.contains("p4"))
        {moveGoatToNextPositionAuto("p7","p4");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p4")&
                        userBeadslist.contains("p9")&
                        !oppositionBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p4","p1");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p1")&
                        userBeadslist.contains("p6")&
                        !oppositionBeadslist.contains("p4"))
        {moveGoatToNextPositionAuto("p1","p4");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p4")&
                        userBeadslist.contains("p3")&
                        !oppositionBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p4","p7");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p2")&
                        userBeadslist.contains("p7")&
                        !oppositionBeadslist.contains("p8"))
        {moveGoatToNextPositionAuto("p7","p8");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p1")&
                        userBeadslist.contains("p8")&
                        !oppositionBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p8","p9");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p4")&
                        userBeadslist.contains("p9")&
                        !oppositionBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p9","p6");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p7")&
                        userBeadslist.contains("p6")&
                        !oppositionBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p6","p3");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p8")&
                        userBeadslist.contains("p3")&
                        !oppositionBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p3","p2");}
        else if (
                userBeadslist.contains("p5")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p2")&
                        !oppositionBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p2","p1");}
        else if (
                userBeadslist.contains("p2")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p5","p1");}
        else if (
                userBeadslist.contains("p6")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p5","p3");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p8")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p5","p9");}
        else if (
                userBeadslist.contains("p4")&
                        userBeadslist.contains("p7")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p5","p1");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p4")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p5","p7");}
        else if (
                userBeadslist.contains("p8")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p5","p7");}
        else if (
                userBeadslist.contains("p3")&
                        userBeadslist.contains("p6")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p5","p9");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p2")&
                        userBeadslist.contains("p5")&
                        !oppositionBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p5","p3");}
 else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p4")&
                        !oppositionBeadslist.contains("p5"))
         {moveGoatToNextPositionAuto("p4","p5");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p7")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p7","p5");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p8")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p8","p5");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p6")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p6","p5");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p3")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p3","p5");}
        else if (
                userBeadslist.contains("p1")&
                        userBeadslist.contains("p9")&
                        userBeadslist.contains("p2")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p2","p5");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p8")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p8","p5");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p9")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p9","p5");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p6")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p6","p5");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p2")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p2","p5");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p1")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p1","p5");}
        else if (
                userBeadslist.contains("p7")&
                        userBeadslist.contains("p3")&
                        userBeadslist.contains("p4")&
                        !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p4","p5");}
        else if (
            userBeadslist.contains("p7")&
                    userBeadslist.contains("p3")&
                    userBeadslist.contains("p4")&
                    !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p4","p5");}
        else if (userBeadslist.contains("p4")&
                userBeadslist.contains("p6")&
                userBeadslist.contains("p1")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p1","p5");}
        else if (userBeadslist.contains("p4")&
                userBeadslist.contains("p6")&
                userBeadslist.contains("p7")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p7","p5");}
        else if (userBeadslist.contains("p4")&
                userBeadslist.contains("p6")&
                userBeadslist.contains("p2")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p2","p5");}
        else if (userBeadslist.contains("p4")&
                userBeadslist.contains("p6")&
                userBeadslist.contains("p3")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p3","p5");}
        else if (userBeadslist.contains("p4")&
                userBeadslist.contains("p6")&
                userBeadslist.contains("p8")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p8","p5");}
        else if (userBeadslist.contains("p4")&
                userBeadslist.contains("p6")&
                userBeadslist.contains("p9")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p9","p5");}
        else if (userBeadslist.contains("p2")&
                userBeadslist.contains("p8")&
                userBeadslist.contains("p1")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p1","p5");}
        else if (userBeadslist.contains("p2")&
                userBeadslist.contains("p8")&
                userBeadslist.contains("p3")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p3","p5");}
        else if (userBeadslist.contains("p2")&
                userBeadslist.contains("p8")&
                userBeadslist.contains("p4")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p4","p5");}
        else if (userBeadslist.contains("p2")&
                userBeadslist.contains("p8")&
                userBeadslist.contains("p6")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p6","p5");}
        else if (userBeadslist.contains("p2")&
                userBeadslist.contains("p8")&
                userBeadslist.contains("p7")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p7","p5");}
        else if (userBeadslist.contains("p2")&
                userBeadslist.contains("p8")&
                userBeadslist.contains("p9")&
                !oppositionBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p9","p5");}
        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p2")&
                !userBeadslist.contains("p3")&
                userBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p6","p3");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p6")&
                !userBeadslist.contains("p9")&
                userBeadslist.contains("p8"))
        {moveGoatToNextPositionAuto("p8","p9");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p9")&
                oppositionBeadslist.contains("p8")&
                !userBeadslist.contains("p7")&
                userBeadslist.contains("p4"))
        {moveGoatToNextPositionAuto("p4","p7");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p7")&
                oppositionBeadslist.contains("p4")&
                !userBeadslist.contains("p1")&
                userBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p2","p1");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p3")&
                !userBeadslist.contains("p1")&
                userBeadslist.contains("p4"))
        {moveGoatToNextPositionAuto("p4","p1");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p6")&
                oppositionBeadslist.contains("p9")&
                !userBeadslist.contains("p3")&
                userBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p2","p3");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p8")&
                oppositionBeadslist.contains("p7")&
                !userBeadslist.contains("p9")&
                userBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p6","p9");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p1")&
                !userBeadslist.contains("p7")&
                userBeadslist.contains("p8"))
        {moveGoatToNextPositionAuto("p8","p7");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p9")&
                oppositionBeadslist.contains("p2")&
                !userBeadslist.contains("p1")&
                userBeadslist.contains("p4"))
        {moveGoatToNextPositionAuto("p4","p1");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p6")&
                oppositionBeadslist.contains("p7")&
                !userBeadslist.contains("p3")&
                userBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p2","p3");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p8")&
                !userBeadslist.contains("p2")&
                userBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p1","p2");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p9")&
                !userBeadslist.contains("p6")&
                userBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p3","p6");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p8")&
                !userBeadslist.contains("p9")&
                userBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p6","p9");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p7")&
                !userBeadslist.contains("p8")&
                userBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p9","p8");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p4")&
                !userBeadslist.contains("p7")&
                userBeadslist.contains("p8"))
        {moveGoatToNextPositionAuto("p8","p7");}
        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p6")&
                !userBeadslist.contains("p4")&
                userBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p7","p4");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p9")&
                !userBeadslist.contains("p1")&
                userBeadslist.contains("p2"))
        {moveGoatToNextPositionAuto("p2","p1");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p7")&
                oppositionBeadslist.contains("p6")&
                !userBeadslist.contains("p4")&
                userBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p1","p4");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p8")&
                !userBeadslist.contains("p7")&
                userBeadslist.contains("p4"))
        {moveGoatToNextPositionAuto("p4","p7");}

        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p9")&
                !userBeadslist.contains("p8")&
                userBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p7","p8");}
        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p6")&
                !userBeadslist.contains("p9")&
                userBeadslist.contains("p8"))
        {moveGoatToNextPositionAuto("p8","p9");}
        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p3")&
                !userBeadslist.contains("p6")&
                userBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p9","p6");}
        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p7")&
                !userBeadslist.contains("p3")&
                userBeadslist.contains("p6"))
        {moveGoatToNextPositionAuto("p6","p3");}
        else if (oppositionBeadslist.contains("p5")&
                oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p8")&
                !userBeadslist.contains("p2")&
                userBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p3","p2");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p2")&
                userBeadslist.contains("p6")&
                !userBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p6","p3");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p8")&
                !userBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p8","p9");}
        else if (oppositionBeadslist.contains("p9")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p4")&
                !userBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p4","p7");}
        else if (oppositionBeadslist.contains("p7")&
                oppositionBeadslist.contains("p4")&
                userBeadslist.contains("p2")&
                !userBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p2","p1");}
        else if (oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p3")&
                userBeadslist.contains("p4")&
                !userBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p4","p1");}
        else if (oppositionBeadslist.contains("p6")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p2")&
                !userBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p2","p3");}
        else if (oppositionBeadslist.contains("p8")&
                oppositionBeadslist.contains("p7")&
                userBeadslist.contains("p6")&
                !userBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p6","p9");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p4")&
                userBeadslist.contains("p8")&
                !userBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p8","p7");}
        else if (oppositionBeadslist.contains("p7")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p5","p9");}
        else if (oppositionBeadslist.contains("p9")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p5","p3");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p2")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p5","p1");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p4")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p5","p7");}
        else if (oppositionBeadslist.contains("p8")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p7"))
        {moveGoatToNextPositionAuto("p5","p7");}
        else if (oppositionBeadslist.contains("p6")&
                oppositionBeadslist.contains("p3")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p9"))
        {moveGoatToNextPositionAuto("p5","p9");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p2")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p3"))
        {moveGoatToNextPositionAuto("p5","p3");}
        else if (oppositionBeadslist.contains("p7")&
                oppositionBeadslist.contains("p4")&
                userBeadslist.contains("p5")&
                !userBeadslist.contains("p1"))
        {moveGoatToNextPositionAuto("p5","p1");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p2")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p2","p5");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p3")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p3","p5");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p4")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p4","p5");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p6")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p6","p5");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p7")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p7","p5");}
        else if (oppositionBeadslist.contains("p1")&
                oppositionBeadslist.contains("p9")&
                userBeadslist.contains("p8")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p8","p5");}
        else if (oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p1")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p1","p5");}
        else if (oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p3")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p3","p5");}
        else if (oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p4")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p4","p5");}
        else if (oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p6")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p6","p5");}
        else if (oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p7")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p7","p5");}
        else if (oppositionBeadslist.contains("p2")&
                oppositionBeadslist.contains("p8")&
                userBeadslist.contains("p9")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p9","p5");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p7")&
                userBeadslist.contains("p1")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p1","p5");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p7")&
                userBeadslist.contains("p2")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p2","p5");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p7")&
                userBeadslist.contains("p4")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p4","p5");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p7")&
                userBeadslist.contains("p6")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p6","p5");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p7")&
                userBeadslist.contains("p8")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p8","p5");}
        else if (oppositionBeadslist.contains("p3")&
                oppositionBeadslist.contains("p7")&
                userBeadslist.contains("p9")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p9","p5");}
        else if (oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p1")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p1","p5");}
        else if (oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p2")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p2","p5");}
        else if (oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p3")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p3","p5");}
        else if (oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p7")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p7","p5");}
        else if (oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p8")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p8","p5");}
        else if (oppositionBeadslist.contains("p4")&
                oppositionBeadslist.contains("p6")&
                userBeadslist.contains("p9")&
                !userBeadslist.contains("p5"))
        {moveGoatToNextPositionAuto("p9","p5");}
        else
        {
            // Control reaches this point only when no pattern matched. Each call to AutoGoatMove
            // therefore makes exactly one of two calls: moveGoatToNextPositionAuto or
            // GoatsRandomPlacements. Every condition above
            // needs at least one contains to return true. So when both lists are empty, for
            // example before either side holds a square, control always lands here.
            GoatsRandomPlacements();
        }
    }


    /**
     * Chooses the user's next position automatically, by how many goats each side already holds.
     * Positions are the strings "p1" to "p9", with "p5" in the centre of every line the checks
     * below test. Each branch places exactly one goat through a questionClicked method.
     */
    private void AutoGoatonQuestion() {


        // Neither side has a goat yet, so the first goat goes to the centre.
        if (userBeadslist.size() < 1 & oppositionBeadslist.isEmpty()) {
            // This branch is a subset of the next one, which also sends an empty user list to p5
            // whenever the opposition has not taken it.
            questionClicked5();
        } else if (userBeadslist.size() < 1 & !oppositionBeadslist.contains("p5")) {
            questionClicked5();
        } else if (userBeadslist.size() < 1 & oppositionBeadslist.contains("p5")) {
            // The centre is already held by the opposition, so the user's first goat goes to any
            // free position.
            placeRandomGoat();
        } else if (userBeadslist.size() < 2 & oppositionBeadslist.size() < 2) {
            // User has one goat and the opposition at most one: place next to an opposition goat
            // rather than test for lines.
            placenextToOppositionGoat();
        } else if (userBeadslist.size() < 2 & oppositionBeadslist.size() < 3) {
            // The opposition has two goats and the user one, so only the opposition's lines need
            // blocking.
            checkTwoGoatsofOppositionConditions();
        } else if (userBeadslist.size() < 3 & oppositionBeadslist.size() < 3) {
            // Both sides hold at most two goats: try to complete one of the user's own lines
            // first, then block.
            checkTwoGoatsofUSerConditions();
        } else {
            // Reached once either side holds three goats, or the user has two and the opposition
            // three.
            placeGoat3ofUser();
        }
    }

    /**
     * Decision order matters here: first branch that matches wins. Completing the user's own line
     * comes first, then blocking patterns of three opposition goats, then blocking opposition
     * pairs, then fixed five-goat patterns, and finally a random free position.
     */
    private void placeGoat3ofUser() {


        // Each user pair with a free third position completes a line. For example, p5 and p1 held
        // and p9 not held by the opposition places on p9. Only the opposition's list is checked
        // for the target.
        if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p8")) {
            questionClicked8();

        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p4")) {
            questionClicked4();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            questionClicked2();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            questionClicked6();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9")) {
            questionClicked9();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8")) {
            questionClicked8();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7")) {
            questionClicked7();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6")) {
            questionClicked6();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            questionClicked4();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3")) {
            questionClicked3();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2")) {
            questionClicked2();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1")) {
            questionClicked1();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            questionClicked3();
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            questionClicked1();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            questionClicked9();
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3")) {
            questionClicked3();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7")) {
            questionClicked7();
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9")) {
            questionClicked9();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1")) {
            questionClicked1();
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7")) {
            questionClicked7();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            questionClicked2();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            questionClicked6();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8")) {
            questionClicked8();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4")) {
            questionClicked4();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p3")) {
            questionClicked9();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p2")) {
            questionClicked7();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6")) {
            questionClicked9();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p6")) {
            questionClicked3();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p6")) {
            questionClicked1();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4")) {
            questionClicked3();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p7")) {

            questionClicked9();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6")) {
            questionClicked7();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p6")) {
            questionClicked6();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p6")) {
            questionClicked6();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3")) {
            questionClicked6();
        } else {
            // No rule matched, so any position held by neither side is taken.
            placeRandomGoat();
        }
    }


    /**
     * Two-goat stage. Complete one of the user's lines if its third position is not held by the
     * opposition. Otherwise hand over to the blocking rules.
     */
    private void checkTwoGoatsofUSerConditions() {
        if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3")) {
            questionClicked3();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9")) {
            questionClicked9();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1")) {
            questionClicked1();
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7")) {
            questionClicked7();
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p2")) {
            questionClicked2();
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6")) {
            questionClicked6();
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8")) {
            questionClicked8();
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p4")) {
            questionClicked4();
        } else {
            // No user line can be completed, so block the opposition instead. That method falls
            // back to a random free position in turn.
            checkTwoGoatsofOppositionConditions();
        }
    }

    /**
     * Takes the third position of any line where the opposition already holds two. The pairs are
     * tested in the same fixed order as in placeGoat3ofUser, so the first match decides.
     */
    private void checkTwoGoatsofOppositionConditions() {
        if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p9")) {
            questionClicked9();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p8")) {
            questionClicked8();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7")) {
            questionClicked7();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p6")) {
            questionClicked6();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            questionClicked4();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p3")) {
            questionClicked3();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p2")) {
            questionClicked2();
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1")) {
            questionClicked1();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            questionClicked3();
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            questionClicked1();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            questionClicked9();
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p3")) {
            questionClicked3();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p7")) {
            questionClicked7();
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p9")) {
            questionClicked9();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p1")) {
            questionClicked1();
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p7")) {
            questionClicked7();
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            questionClicked2();
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            questionClicked6();
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8")) {
            questionClicked8();
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p4")) {
            questionClicked4();
        } else {
            // Nothing to block: place on any free position.
            placeRandomGoat();
        }

    }

    /**
     * Places beside an opposition goat. A corner goat on the top row (p1 or p3) leads to p2; one
     * on the bottom row (p7 or p9) leads to p8. The user's own list is not consulted here.
     */
    private void placenextToOppositionGoat() {
        if (oppositionBeadslist.contains("p1") || oppositionBeadslist.contains("p3")) {
            questionClicked2();
        } else if (oppositionBeadslist.contains("p7") || oppositionBeadslist.contains("p9")) {
            questionClicked8();
        } else if (oppositionBeadslist.contains("p3") || oppositionBeadslist.contains("p9")) {

            questionClicked6();
        } else if (oppositionBeadslist.contains("p1") || oppositionBeadslist.contains("p7")) {

            questionClicked4();
        } else if (!oppositionBeadslist.contains("p2")) {
            questionClicked2();
        } else if (!oppositionBeadslist.contains("p6")) {
            questionClicked6();
        } else {
            placeRandomGoat();

        }
    }

    /**
     * Picks a uniformly random position held by neither side. Precondition: at least one of the
     * nine positions is free. With all nine taken, the recursion never ends.
     */
    private void placeRandomGoat() {
        // nextInt(9) yields 0..8, so n is 1..9. For example, 4 gives n = 5 and the string "p5".
        int n = (new Random().nextInt(9) + 1);
        String randomPostion = "p" + n;
        if (userBeadslist.contains(randomPostion) || oppositionBeadslist.contains(randomPostion)) {
            // Occupied, so draw again. Each retry is a new recursive call rather than a loop.
            placeRandomGoat();
        } else {


            if (randomPostion.equalsIgnoreCase("p1")) {
                questionClicked1();
            } else if (randomPostion.equalsIgnoreCase("p2")) {
                questionClicked2();
            } else if (randomPostion.equalsIgnoreCase("p3")) {
                questionClicked3();
            } else if (randomPostion.equalsIgnoreCase("p4")) {
                questionClicked4();
            } else if (randomPostion.equalsIgnoreCase("p5")) {
                questionClicked5();
            } else if (randomPostion.equalsIgnoreCase("p6")) {
                questionClicked6();
            } else if (randomPostion.equalsIgnoreCase("p7")) {
                questionClicked7();
            } else if (randomPostion.equalsIgnoreCase("p8")) {
                questionClicked8();
            } else if (randomPostion.equalsIgnoreCase("p9")) {
                questionClicked9();
            }
        }
    }


    /**
     * Places the user's goat on position p1. It updates local state, the board views and, unless a
     * bot is playing, the shared session document. It then either checks for a win or hands the
     * turn over.
     */
    private void questionClicked1() {
        postaken1 = true;
        // Stops this box's timer so it cannot fire after the box is taken.
        if(timer1!=null)
            timer1.cancel();

        playGoatMoveSound();
        // The list is updated before size() is read below. The new goat's count therefore includes
        // itself.
        userBeadslist.add("p1");
        question1.clearAnimation();
        // During a network error the marker and goat views keep their current visibility. The goat
        // image is still chosen below.
        if (!isNetworkError) {
            question1.setVisibility(View.GONE);
            goti1.setVisibility(View.VISIBLE);
        }
        // goti2 is shown when istimeStampgreater and isOppositionGoati are equal (both true or
        // both false), and goti when they differ. Both flags decide which image stands for this
        // player.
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
        // 1-based index of the goat just placed. For example, a second goat gives n = 2 and writes
        // field "goat2".
        int n = userBeadslist.size();
        // Bot games write nothing to Firestore.
        if (!isBotPlaying) {
            // Document path is GameSessions/<Globals.datachild>/<userid>/<userid>. Both the
            // collection and the document are named by the user id.
            DocumentReference documentReference = db
                    .collection("GameSessions")
                    .document(Globals.datachild)
                    .collection(userid)
                    .document(userid);


            // update() only changes an existing document. It does not create one.
            documentReference.update("goat" + n, "p1");
        }
        disableAllQuestionMarks();

        // Records the position of the user's first, second or third goat. From a fourth goat on,
        // none of these fields change.
        if (userBeadslist.size() == 1) {
            useroldpos1 = "p1";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p1";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p1";
        }


        // Only the third or a later goat can complete a line, so the win check is skipped before
        // that. Otherwise the turn passes to the opponent.
        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else {
            oppturnSound();
        }
    }

    /**
     * Same steps as questionClicked1 for position p2, using timer2, question2 and goti2. Keep the
     * two in step when changing either.
     */
    private void questionClicked2() {
        postaken2 = true;
        if(timer2!=null)
            timer2.cancel();
        playGoatMoveSound();
        userBeadslist.add("p2");
        question2.clearAnimation();
        if (!isNetworkError) {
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
        // Size after the add. For example, a first goat writes field "goat1" = "p2".
        int n = userBeadslist.size();
        if (!isBotPlaying) {
            DocumentReference documentReference = db
                    .collection("GameSessions")
                    .document(Globals.datachild)
                    .collection(userid)
                    .document(userid);


            documentReference.update("goat" + n, "p2");
        }
        disableAllQuestionMarks();

        if (userBeadslist.size() == 1) {
            useroldpos1 = "p2";
        } else if (userBeadslist.size() == 2) {
            useroldpos2 = "p2";
        } else if (userBeadslist.size() == 3) {
            useroldpos3 = "p2";
        }
        if (userBeadslist.size() > 2) {
            checkUserWinningConditions();
        } else
            oppturnSound();
    }

    // ------------------------ GOAT PLACEMENT ------------------------

    private void questionClicked3() {
        postaken3 = true;
        if (timer3 != null) timer3.cancel();
        playGoatMoveSound();
        userBeadslist.add("p3");
        question3.clearAnimation();
        // The marker is swapped for the piece only while there is no network error. The list, the
        // flags and the image below are still updated, so local state runs ahead of what is shown.
        if (!isNetworkError) {
            question3.setVisibility(View.GONE);
            goti3.setVisibility(View.VISIBLE);
        }
        // The image is goti2 when both flags match and goti when they differ. For example,
        // true/true gives goti2 and true/false gives goti.
        if (istimeStampgreater) {
            if (isOppositionGoati) goti3.setImageResource(R.mipmap.goti2); else goti3.setImageResource(R.mipmap.goti);
        } else {
            if (isOppositionGoati) goti3.setImageResource(R.mipmap.goti); else goti3.setImageResource(R.mipmap.goti2);
        }
        resetBoxTimer();
        // The size is read after the add, so it counts this piece. The first placement writes
        // "goat1", the second "goat2", and the third "goat3".
        final int size = userBeadslist.size();
        // Bot games skip the remote write and stay local only.
        if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p3");
        disableAllQuestionMarks();
        // The list size picks the slot. A fourth or later add leaves every slot unchanged.
        if (userBeadslist.size() == 1) useroldpos1 = "p3"; else if (userBeadslist.size() == 2) useroldpos2 = "p3"; else if (userBeadslist.size() == 3) useroldpos3 = "p3";
        // A win needs three pieces, so the check runs only from the third placement on. Earlier
        // placements just hand the turn over with the sound.
        if (userBeadslist.size() > 2) checkUserWinningConditions(); else oppturnSound();
    }

    /**
     * Same steps as questionClicked3, for p4.
     */
    private void questionClicked4() {
        postaken4 = true;
        if (timer4 != null) timer4.cancel();
        playGoatMoveSound();
        userBeadslist.add("p4");
        question4.clearAnimation();
        if (!isNetworkError) {
            question4.setVisibility(View.GONE);
            goti4.setVisibility(View.VISIBLE);
        }
        if (istimeStampgreater) {
            if (isOppositionGoati) goti4.setImageResource(R.mipmap.goti2); else goti4.setImageResource(R.mipmap.goti);
        } else {
            if (isOppositionGoati) goti4.setImageResource(R.mipmap.goti); else goti4.setImageResource(R.mipmap.goti2);
        }
        resetBoxTimer();
        final int size = userBeadslist.size();
        if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p4");
        disableAllQuestionMarks();
        if (userBeadslist.size() == 1) useroldpos1 = "p4"; else if (userBeadslist.size() == 2) useroldpos2 = "p4"; else if (userBeadslist.size() == 3) useroldpos3 = "p4";
        if (userBeadslist.size() > 2) checkUserWinningConditions(); else oppturnSound();
    }

    /**
     * Same steps as questionClicked3, for p5.
     */
    private void questionClicked5() {
        postaken5 = true;
        if (timer5 != null) timer5.cancel();
        playGoatMoveSound();
        userBeadslist.add("p5");
        question5.clearAnimation();
        if (!isNetworkError) {
            question5.setVisibility(View.GONE);
            goti5.setVisibility(View.VISIBLE);
        }
        if (istimeStampgreater) {
            if (isOppositionGoati) goti5.setImageResource(R.mipmap.goti2); else goti5.setImageResource(R.mipmap.goti);
        } else {
            if (isOppositionGoati) goti5.setImageResource(R.mipmap.goti); else goti5.setImageResource(R.mipmap.goti2);
        }
        resetBoxTimer();
        final int size = userBeadslist.size();
        if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p5");
        disableAllQuestionMarks();
        if (userBeadslist.size() == 1) useroldpos1 = "p5"; else if (userBeadslist.size() == 2) useroldpos2 = "p5"; else if (userBeadslist.size() == 3) useroldpos3 = "p5";
        if (userBeadslist.size() > 2) checkUserWinningConditions(); else oppturnSound();
    }

    /**
     * Same steps as questionClicked3, for p6.
     */
    private void questionClicked6() {
        postaken6 = true;
        if (timer6 != null) timer6.cancel();
        playGoatMoveSound();
        userBeadslist.add("p6");
        question6.clearAnimation();
        if (!isNetworkError) {
            question6.setVisibility(View.GONE);
            goti6.setVisibility(View.VISIBLE);
        }
        if (istimeStampgreater) {
            if (isOppositionGoati) goti6.setImageResource(R.mipmap.goti2); else goti6.setImageResource(R.mipmap.goti);
        } else {
            if (isOppositionGoati) goti6.setImageResource(R.mipmap.goti); else goti6.setImageResource(R.mipmap.goti2);
        }
        resetBoxTimer();
        final int size = userBeadslist.size();
        if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p6");
        disableAllQuestionMarks();
        if (userBeadslist.size() == 1) useroldpos1 = "p6"; else if (userBeadslist.size() == 2) useroldpos2 = "p6"; else if (userBeadslist.size() == 3) useroldpos3 = "p6";
        if (userBeadslist.size() > 2) checkUserWinningConditions(); else oppturnSound();
    }

    /**
     * Same steps as questionClicked3, for p7.
     */
    private void questionClicked7() {
        postaken7 = true;
        if (timer7 != null) timer7.cancel();
        playGoatMoveSound();
        userBeadslist.add("p7");
        question7.clearAnimation();
        if (!isNetworkError) {
            question7.setVisibility(View.GONE);
            goti7.setVisibility(View.VISIBLE);
        }
        if (istimeStampgreater) {
            if (isOppositionGoati) goti7.setImageResource(R.mipmap.goti2); else goti7.setImageResource(R.mipmap.goti);
        } else {
            if (isOppositionGoati) goti7.setImageResource(R.mipmap.goti); else goti7.setImageResource(R.mipmap.goti2);
        }
        resetBoxTimer();
        final int size = userBeadslist.size();
        if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p7");
        disableAllQuestionMarks();
        if (userBeadslist.size() == 1) useroldpos1 = "p7"; else if (userBeadslist.size() == 2) useroldpos2 = "p7"; else if (userBeadslist.size() == 3) useroldpos3 = "p7";
        if (userBeadslist.size() > 2) checkUserWinningConditions(); else oppturnSound();
    }

    /**
     * Same steps as questionClicked3, for p8.
     */
    private void questionClicked8() {
        postaken8 = true;
        if (timer8 != null) timer8.cancel();
        playGoatMoveSound();
        userBeadslist.add("p8");
        question8.clearAnimation();
        if (!isNetworkError) {
            question8.setVisibility(View.GONE);
            goti8.setVisibility(View.VISIBLE);
        }
        if (istimeStampgreater) {
            if (isOppositionGoati) goti8.setImageResource(R.mipmap.goti2); else goti8.setImageResource(R.mipmap.goti);
        } else {
            if (isOppositionGoati) goti8.setImageResource(R.mipmap.goti); else goti8.setImageResource(R.mipmap.goti2);
        }
        resetBoxTimer();
        final int size = userBeadslist.size();
        if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p8");
        disableAllQuestionMarks();
        if (userBeadslist.size() == 1) useroldpos1 = "p8"; else if (userBeadslist.size() == 2) useroldpos2 = "p8"; else if (userBeadslist.size() == 3) useroldpos3 = "p8";
        if (userBeadslist.size() > 2) checkUserWinningConditions(); else oppturnSound();
    }

    /**
     * Same steps as questionClicked3, for p9.
     */
    private void questionClicked9() {
        postaken9 = true;
        if (timer9 != null) timer9.cancel();
        playGoatMoveSound();
        userBeadslist.add("p9");
        question9.clearAnimation();
        if (!isNetworkError) {
            question9.setVisibility(View.GONE);
            goti9.setVisibility(View.VISIBLE);
        }
        if (istimeStampgreater) {
            if (isOppositionGoati) goti9.setImageResource(R.mipmap.goti2); else goti9.setImageResource(R.mipmap.goti);
        } else {
            if (isOppositionGoati) goti9.setImageResource(R.mipmap.goti); else goti9.setImageResource(R.mipmap.goti2);
        }
        resetBoxTimer();
        final int size = userBeadslist.size();
        if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat" + size, "p9");
        disableAllQuestionMarks();
        if (userBeadslist.size() == 1) useroldpos1 = "p9"; else if (userBeadslist.size() == 2) useroldpos2 = "p9"; else if (userBeadslist.size() == 3) useroldpos3 = "p9";
        if (userBeadslist.size() > 2) checkUserWinningConditions(); else oppturnSound();
    }

    // ------------------------ GOAT MOVEMENT HANDLING ------------------------

    private void moveGoatToNextPositionAuto(String oldPos, String usernewpos) {
        // The parameter shadows the field, so the field is stored first. The animation methods may
        // read it.
        this.usernewpos = usernewpos;
        // The old point's flag is cleared before the new one is set in each branch.
        if (oldPos.equalsIgnoreCase("p1")) {
            postaken1 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p2")) {
                postaken2 = true; animationfromg1tog2();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg1tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p4")) {
                postaken4 = true; animationfromg1tog4();
            }
        } else if (oldPos.equalsIgnoreCase("p2")) {
            postaken2 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p3")) {
                postaken3 = true; animationfromg2tog3();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg2tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p1")) {
                postaken1 = true; animationfromg2tog1();
            }
        } else if (oldPos.equalsIgnoreCase("p3")) {
            postaken3 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p2")) {
                postaken2 = true; animationfromg3tog2();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg3tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p6")) {
                postaken6 = true; animationfromg3tog6();
            }
        } else if (oldPos.equalsIgnoreCase("p4")) {
            postaken4 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p1")) {
                postaken1 = true; animationfromg4tog1();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg4tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p7")) {
                postaken7 = true; animationfromg4tog7();
            }
        } else if (oldPos.equalsIgnoreCase("p5")) {
            postaken5 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p1")) {
                postaken1 = true; animationfromg5tog1();
            } else if (this.usernewpos.equalsIgnoreCase("p2")) {
                postaken2 = true; animationfromg5tog2();
            } else if (this.usernewpos.equalsIgnoreCase("p3")) {
                postaken3 = true; animationfromg5tog3();
            } else if (this.usernewpos.equalsIgnoreCase("p4")) {
                postaken4 = true; animationfromg5tog4();
            } else if (this.usernewpos.equalsIgnoreCase("p6")) {
                postaken6 = true; animationfromg5tog6();
            } else if (this.usernewpos.equalsIgnoreCase("p7")) {
                postaken7 = true; animationfromg5tog7();
            } else if (this.usernewpos.equalsIgnoreCase("p8")) {
                postaken8 = true; animationfromg5tog8();
            } else if (this.usernewpos.equalsIgnoreCase("p9")) {
                postaken9 = true; animationfromg5tog9();
            }
        } else if (oldPos.equalsIgnoreCase("p6")) {
            postaken6 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p3")) {
                postaken3 = true; animationfromg6tog3();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg6tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p9")) {
                postaken9 = true; animationfromg6tog9();
            }
        } else if (oldPos.equalsIgnoreCase("p7")) {
            postaken7 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p4")) {
                postaken4 = true; animationfromg7tog4();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg7tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p8")) {
                postaken8 = true; animationfromg7tog8();
            }
        } else if (oldPos.equalsIgnoreCase("p8")) {
            postaken8 = false;
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p7")) {
                postaken7 = true; animationfromg8tog7();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg8tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p9")) {
                postaken9 = true; animationfromg8tog9();
            }
        } else if (oldPos.equalsIgnoreCase("p9")) {
            postaken9 = false;
            // Only the p9 branch resets the box timer during a move.
            resetBoxTimer();
            playGoatMoveSound();
            userBeadslist.add(this.usernewpos);
            if (this.usernewpos.equalsIgnoreCase("p6")) {
                postaken6 = true; animationfromg9tog6();
            } else if (this.usernewpos.equalsIgnoreCase("p5")) {
                postaken5 = true; animationfromg9tog5();
            } else if (this.usernewpos.equalsIgnoreCase("p8")) {
                postaken8 = true; animationfromg9tog8();
            }
        }
        // The old point is removed only after the new one was added, so the list stays non-empty
        // during the move. If oldPos matches none of p1 to p9, this remove still runs and nothing
        // is added.
        userBeadslist.remove(oldPos);

        // The first slot whose point equals oldPos is rewritten, both locally and in its matching
        // Firestore field. Each slot is dereferenced when reached, so useroldpos1..3 must already
        // be set. A null slot reached here throws a NullPointerException.
        if (useroldpos1.equalsIgnoreCase(oldPos)) {
            if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat1", usernewpos);
            useroldpos1 = usernewpos;
        } else if (useroldpos2.equalsIgnoreCase(oldPos)) {
            if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat2", usernewpos);
            useroldpos2 = usernewpos;
        } else if (useroldpos3.equalsIgnoreCase(oldPos)) {
            if (!isBotPlaying) db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("goat3", usernewpos);
            useroldpos3 = usernewpos;
        }
    }


    /**
     * Makes one random move for the user's side. It picks one of the first three entries of
     * userBeadslist, so the list must hold at least three beads. It then draws a target from p1 to
     * p9. If the draw is not allowed, it calls itself again, so it only returns after it finds a
     * legal move.
     */
    private void GoatsRandomPlacements() {

        String selectedGoti;
        String rancheck;
        MyArrayList placements;
        Random r = new Random();
        int selectedGotiIndex = r.nextInt(3);
        selectedGoti = userBeadslist.get(selectedGotiIndex);
        placements = checkifGoatcanMove(selectedGoti);
        int PrandomIndex = r.nextInt(9) + 1;
        rancheck = "p" + PrandomIndex;
        usernewpos = rancheck;

        // A target is accepted only if it appears in the list returned for the selected bead and
        // neither player holds it. The single & evaluates all three checks, and none of them
        // changes anything.
        if (placements.contains(rancheck) & !userBeadslist.contains(rancheck) & !oppositionBeadslist.contains(rancheck)) {

            // The branches hold the board's links. The ring runs p1-p2-p3-p6-p9-p8-p7-p4-p1, each
            // ring point also links to p5, and p5 links to all eight. For each move, the point
            // left is marked free and the point entered is marked taken.
            if (selectedGoti.equalsIgnoreCase("p1")) {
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
            } else if (selectedGoti.equalsIgnoreCase("p2")) {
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
            } else if (selectedGoti.equalsIgnoreCase("p3")) {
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
            } else if (selectedGoti.equalsIgnoreCase("p4")) {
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
            } else if (selectedGoti.equalsIgnoreCase("p5")) {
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
            } else if (selectedGoti.equalsIgnoreCase("p6")) {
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
            } else if (selectedGoti.equalsIgnoreCase("p7")) {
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
            } else if (selectedGoti.equalsIgnoreCase("p8")) {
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
            } else if (selectedGoti.equalsIgnoreCase("p9")) {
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
            // The new point is added before the old one is removed, so the list always holds the
            // same number of beads. The moved bead ends up last.
            userBeadslist.remove(selectedGoti);

            // Only the goat field whose tracked position matches the bead that moved is written.
            // The local copy is updated even when the bot is playing, so later moves still find
            // the right field.
            if (useroldpos1.equalsIgnoreCase(selectedGoti)) {
                if(!isBotPlaying) {
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid)
                            .update("goat1", usernewpos);
                }
                useroldpos1 = usernewpos;
            } else if (useroldpos2.equalsIgnoreCase(selectedGoti)) {
                if(!isBotPlaying) {
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid)
                            .update("goat2", usernewpos);
                }
                useroldpos2 = usernewpos;
            } else if (useroldpos3.equalsIgnoreCase(selectedGoti)) {
                if(!isBotPlaying) {
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid)
                            .update("goat3", usernewpos);
                }
                useroldpos3 = usernewpos;
            }
        } else {
            // A rejected draw leaves every flag, list and field as it was, apart from usernewpos,
            // so trying again starts from the same board.
            GoatsRandomPlacements();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Unlike the other sounds, the move sound is also muted while isNetworkError is set.
     */
    private void playGoatMoveSound() {
        if (issound & !isNetworkError) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(Private_Table.this, "arrange_cards");
        }
    }

    /**
     * Starts the opponent's turn. The bot logic runs at once, and the turn highlight and countdown
     * start one second later.
     */
    private void oppturnSound() {
        isOppositionGoati = true;

        // This is a one-shot request. It turns auto play off, swaps the auto-play layout back to
        // the opponent's name, and clears itself.
        if(removeAutoPlay) {
            isAutoPlay = false;
            removeAutoPlay = false;
            autolayout.setVisibility(View.GONE);
            player2Text.setVisibility(View.VISIBLE);
        }

        if(isBotPlaying) {
            botPlayerLogic();
        }

        timerlayout.setVisibility(View.GONE);

        delayTimer3 = new Timer();
        delayTimer3.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on a background thread, so all view changes are sent to the
                // UI thread. Once the turn has come back (the opponent's move clears
                // isOppositionGoati), nothing starts.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNetworkError & isOppositionGoati) {
                            // istimeStampgreater decides which background image belongs to which
                            // side. When it is true, the user's side uses gotibg and the
                            // opponent's side uses goti2bg. Here the opponent's image glows.
                            if (istimeStampgreater) {
                                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibg));
                                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bgglow));
                            } else {
                                selfimageBackground.setBackground(getResources().getDrawable(R.mipmap.goti2bg));
                                secoundimageBackground.setBackground(getResources().getDrawable(R.mipmap.gotibgglow));
                            }
                            oppTimerFunc();
                            if (issound) {
                                MyPlayer myPlayer = new MyPlayer();
                                myPlayer.PlayMusic(Private_Table.this, "opp_turn");
                            }
                        }
                    }
                });
            }
        }, 1000);
    }

    /**
     * Starts the user's turn. It clears the pending target, stops the opponent's countdown if one
     * exists, highlights the user's side, and then vibrates and plays a sound if those are
     * enabled.
     */
    private void myturnSound() {
        usernewpos = "";
        // oppTimer is null until the first opponent countdown, so the check avoids cancelling a
        // timer that was never created.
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
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // VibrationEffect needs API 26 or later. Older devices use the long-duration call.
                // Both vibrate for 500 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (v != null) {
                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                } else {
                    if (v != null) {
                        v.vibrate(500);
                    }
                }
            }

            if (issound) {
                MyPlayer myPlayer = new MyPlayer();
                myPlayer.PlayMusic(Private_Table.this, "my_turn");
            }

        }
    }

    private void clickSound() {
        if (issound) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(Private_Table.this, "click");
        }
    }

    private void matchFoundSound() {
        if (issound) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(Private_Table.this, "match");
        }
    }

    private void emojiSound() {
        if (issound) {
            MyPlayer myPlayer = new MyPlayer();
            myPlayer.PlayMusic(Private_Table.this, "swoosh");
        }
    }

    /**
     * Starts the opponent's countdown at 40. This replaces the field's starting value of 25. The
     * first tick runs at once, then one tick each second.
     */
    private void oppTimerFunc() {
        oppseconds = 40;
        oppositiontimerbox.setVisibility(View.VISIBLE);

        // An older countdown left running would still run out.
        if (oppTimer != null) {
            oppTimer.cancel();
        }
        oppTimer = new Timer();
        oppTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // While isNetworkError is set, nothing is shown or decremented, so the
                        // countdown pauses while the timer keeps ticking.
                        if (!isNetworkError) {
                            // The value is padded to two digits. For example, 40 shows as "00:40"
                            // and 9 shows as "00:09".
                            if (oppseconds > 9) {
                                timertext2.setText("00:" + String.valueOf(oppseconds));
                            } else if (oppseconds > -1) {
                                timertext2.setText("00:0" + String.valueOf(oppseconds));
                            }
                            oppseconds--;

                            // The tick that shows 1 also decrements to 0, so "00:00" replaces it
                            // at once. That happens about 39 seconds after the start.
                            if (oppseconds == 0) {
                                timertext2.setText("00:00");
                                oppTimer.cancel();
                                // isHybrid makes the switch to bot play happen only once per game.
                                // Later timeouts only stop the countdown.
                                if(!isHybrid) {
                                    isBotPlaying = true;
                                    isHybrid = true;
                                    botPlayerLogic();
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);// scheduling the timertask on rapeatin interval of 1 second
    }

    /**
     * Each animationfromgXtogY plays the preset animation on the view at point X. It does not
     * change any board state.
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

    // ------------------ Animation Function-------------------
    private void initiazlizeAnimations()
    {
        // Builds all 32 slides: one for each direction of every link between neighbouring cells.
        // That is 8 links around the edge plus 8 spokes to the centre, each both ways. animation1
        // to animation8 walk the edge one way: goti1, 2, 3, 6, 9, 8, 7, 4 and back to 1.
        // animation9 to animation16 walk it the other way. From animation17 to animation32, odd
        // numbers move a corner or edge cell into goti5 and even numbers move goti5 back out. This
        // method must run after goti1 to goti9 are assigned and before any slide starts, because
        // the handlers use those fields when a slide ends. This first one moves goti5 to goti4,
        // 220 px left, and is the reverse of animation31.
        animation32 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation32.setDuration(duration);
        // Fill-after is off, so the view jumps back to its start when the slide ends. The end
        // handler depends on this. It hides the source cell and shows the target cell, which sits
        // where the slide finished, so the piece seems to land there. With fill-after on, the
        // source view would stay drawn at the offset.
        animation32.setFillAfter(false);
        animation32.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // The animation is cleared on the source view named here, so each slide must be
                // started on that same view. Started on another view, it would hide and show the
                // wrong cells when it ends.
                goti5.clearAnimation();

                // On a network error the source stays shown and the target keeps its old
                // visibility, so the piece slides out and snaps back to its start. The image
                // change and the win check below still run in that case.
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti4.setVisibility(View.VISIBLE);
                }

                // istimeStampgreater sets the colours. When true, the opponent's piece gets goti2
                // and the user's gets goti. When false the two are swapped. This same rule is
                // copied into all 32 handlers and must stay the same in each. Otherwise a piece
                // would change colour depending on which way it moved.
                if (istimeStampgreater)
                {

                    // This is read when the slide ends, not when it starts. It must be true by
                    // then for the move to count as the opponent's; if false, the move is treated
                    // as the user's.
                    if (isOppositionGoati)
                    {
                        goti4.setImageResource(R.mipmap.goti2);
                        // Cleared here, so the next slide to finish counts as the user's unless
                        // the flag is set again. Only the opponent branch resets it; the user
                        // branch leaves it false.
                        isOppositionGoati = false;
                        // The check is called after the target image is set. Every handler keeps
                        // this order.
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti4.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti4.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti4.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });



        // ----------------------------------Animation 31-------------------------------

        animation31 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        // The slide above moves goti4 into the centre goti5 by (+220, 0). It is the reverse of
        // animation32.
        animation31.setDuration(duration);
        animation31.setFillAfter(false);
        animation31.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti4.clearAnimation();
                if(!isNetworkError)
                {
                    goti4.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });


        // ---------------------------------- Animation 30 -------------------------------

        animation30 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaPositive);
        // The slide above moves the centre goti5 to the lower-left corner goti7 by (-220, +200).
        // It is the reverse of animation29.
        animation30.setDuration(duration);
        animation30.setFillAfter(false);
        animation30.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti5.clearAnimation();
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti7.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti7.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti7.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti7.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti7.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // ---------------------------- Animation 29 -------------------------------

        animation29 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaNegative);
        // The slide above moves goti7 into the centre goti5 by (+220, -220). It is the reverse of
        // animation30.
        animation29.setDuration(duration);
        animation29.setFillAfter(false);
        animation29.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti7.clearAnimation();
                if(!isNetworkError)
                {
                    goti7.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves the centre goti5 straight down to goti8 by (0, +200). It is the reverse of
        // animation27.
        animation28 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation28.setDuration(duration);
        animation28.setFillAfter(false);
        animation28.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti5.clearAnimation();
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti8.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti8.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti8.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti8.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti8.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti8 straight up into the centre goti5 by (0, -220). It is the reverse of
        // animation28.
        animation27 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation27.setDuration(duration);
        animation27.setFillAfter(false);
        animation27.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti8.clearAnimation();
                if(!isNetworkError)
                {
                    goti8.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves the centre goti5 to the lower-right corner goti9 by (+220, +200). It is the
        // reverse of animation25.
        animation26 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaPositive);
        animation26.setDuration(duration);
        animation26.setFillAfter(false);
        animation26.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti5.clearAnimation();
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti9.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti9.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti9.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti9.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti9.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });


        // Moves goti9 into the centre goti5 by (-220, -220). It is the reverse of animation26.
        animation25 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaNegative);
        animation25.setDuration(duration);
        animation25.setFillAfter(false);
        animation25.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti9.clearAnimation();
                if(!isNetworkError)
                {
                    goti9.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });


        // Moves the centre goti5 right to goti6 by (+220, 0). It is the reverse of animation23.
        animation24 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation24.setDuration(duration);
        animation24.setFillAfter(false);
        animation24.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti5.clearAnimation();
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti6.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti6.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti6.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti6.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti6.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Moves goti6 left into the centre goti5 by (-220, 0). It is the reverse of animation24.
        animation23 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation23.setDuration(duration);
        animation23.setFillAfter(false);
        animation23.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti6.clearAnimation();
                if(!isNetworkError)
                {
                    goti6.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Moves the centre goti5 to the upper-right corner goti3 by (+220, -220). It is the
        // reverse of animation21.
        animation22 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaNegative);
        animation22.setDuration(duration);
        animation22.setFillAfter(false);
        animation22.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti5.clearAnimation();
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti3.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti3.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti3.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti3.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti3.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Moves goti3 into the centre goti5 by (-220, +200). It is the reverse of animation22.
        animation21 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaPositive);
        animation21.setDuration(duration);
        animation21.setFillAfter(false);
        animation21.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti3.clearAnimation();
                if(!isNetworkError)
                {
                    goti3.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Moves the centre goti5 straight up to goti2 by (0, -220). It is the reverse of
        // animation19.
        animation20 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation20.setDuration(duration);
        animation20.setFillAfter(false);
        animation20.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti5.clearAnimation();
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti2.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti2.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti2.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti2.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti2.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Moves goti2 straight down into the centre goti5 by (0, +200). It is the reverse of
        // animation20.
        animation19 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation19.setDuration(duration);
        animation19.setFillAfter(false);
        animation19.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti2.clearAnimation();
                if(!isNetworkError)
                {
                    goti2.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Moves the centre goti5 to the upper-left corner goti1 by (-220, -220). It is the reverse
        // of animation17.
        animation18 = new TranslateAnimation(0, xtoDeltaNegative, 0, ytoDeltaNegative);
        animation18.setDuration(duration);
        animation18.setFillAfter(false);
        animation18.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti5.clearAnimation();
                if(!isNetworkError)
                {
                    goti5.setVisibility(View.GONE);
                    goti1.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti1.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti1.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti1.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti1.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti1 into the centre goti5 by (+220, +200). It is the reverse of animation18.
        animation17 = new TranslateAnimation(0, xtoDeltaPositive, 0, ytoDeltaPositive);
        animation17.setDuration(duration);
        animation17.setFillAfter(false);
        animation17.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti1.clearAnimation();
                if(!isNetworkError)
                {
                    goti1.setVisibility(View.GONE);
                    goti5.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti5.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti5.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Last step of the second walk around the edge: goti2 to goti1 by (-220, 0). It is the
        // reverse of animation1.
        animation16 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation16.setDuration(duration);
        animation16.setFillAfter(false);
        animation16.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti2.clearAnimation();
                if(!isNetworkError)
                {
                    goti2.setVisibility(View.GONE);
                    goti1.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti1.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti1.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti1.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti1.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti3 to goti2 along the top row by (-220, 0). It is the reverse of animation2.
        animation15 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation15.setDuration(duration);
        animation15.setFillAfter(false);
        animation15.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti3.clearAnimation();
                if(!isNetworkError)
                {
                    goti3.setVisibility(View.GONE);
                    goti2.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti2.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti2.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti2.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti2.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        // Moves goti6 up to goti3 on the right column by (0, -220). It is the reverse of
        // animation3.
        animation14 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation14.setDuration(duration);
        animation14.setFillAfter(false);
        animation14.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti6.clearAnimation();
                if(!isNetworkError)
                {
                    goti6.setVisibility(View.GONE);
                    goti3.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti3.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti3.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti3.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti3.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });


        // Moves goti9 up to goti6 on the right column by (0, -220). It is the reverse of
        // animation4.
        animation13 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation13.setDuration(duration);
        animation13.setFillAfter(false);
        animation13.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti9.clearAnimation();
                if(!isNetworkError)
                {
                    goti9.setVisibility(View.GONE);
                    goti6.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti6.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti6.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti6.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti6.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });


        // Moves goti8 to goti9 along the bottom row by (+220, 0). It is the reverse of animation5.
        animation12 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation12.setDuration(duration);
        animation12.setFillAfter(false);
        animation12.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti8.clearAnimation();
                if(!isNetworkError)
                {
                    goti8.setVisibility(View.GONE);
                    goti9.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti9.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti9.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti9.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti9.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti7 to goti8 along the bottom row by (+220, 0). It is the reverse of animation6.
        animation11 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation11.setDuration(duration);
        animation11.setFillAfter(false);
        animation11.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti7.clearAnimation();
                if(!isNetworkError)
                {
                    goti7.setVisibility(View.GONE);
                    goti8.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti8.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti8.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti8.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti8.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti1 to goti2 by (+220, 0) and is the reverse of animation16. animation2, 11, 12,
        // 24 and 31 use the same delta, but each needs its own instance because the handler names
        // its own source and target cell.
        animation1 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation1.setDuration(duration);
        animation1.setFillAfter(false);
        animation1.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti1.clearAnimation();
                if(!isNetworkError)
                {
                    goti1.setVisibility(View.GONE);
                    goti2.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti2.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti2.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti2.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti2.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti2 to goti3 along the top row by (+220, 0). It is the reverse of animation15.
        animation2 = new TranslateAnimation(0, xtoDeltaPositive, 0, 0);
        animation2.setDuration(duration);
        animation2.setFillAfter(false);
        animation2.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti2.clearAnimation();
                if(!isNetworkError)
                {
                    goti2.setVisibility(View.GONE);
                    goti3.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti3.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti3.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti3.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti3.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti3 down to goti6 on the right column by (0, +200). It is the reverse of
        // animation14.
        animation3 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation3.setDuration(duration);
        animation3.setFillAfter(false);
        animation3.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti3.clearAnimation();
                if(!isNetworkError)
                {
                    goti3.setVisibility(View.GONE);
                    goti6.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti6.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti6.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti6.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti6.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti6 down to goti9 on the right column by (0, +200). It is the reverse of
        // animation13.
        animation4 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation4.setDuration(duration);
        animation4.setFillAfter(false);
        animation4.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti6.clearAnimation();
                if(!isNetworkError)
                {
                    goti6.setVisibility(View.GONE);
                    goti9.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti9.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti9.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti9.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti9.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti9 to goti8 along the bottom row by (-220, 0). It is the reverse of
        // animation12.
        animation5 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation5.setDuration(duration);
        animation5.setFillAfter(false);
        animation5.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti9.clearAnimation();
                if(!isNetworkError)
                {
                    goti9.setVisibility(View.GONE);
                    goti8.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti8.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti8.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti8.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti8.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti8 to goti7 along the bottom row by (-220, 0). It is the reverse of
        // animation11.
        animation6 = new TranslateAnimation(0, xtoDeltaNegative, 0, 0);
        animation6.setDuration(duration);
        animation6.setFillAfter(false);
        animation6.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti8.clearAnimation();
                if(!isNetworkError)
                {
                    goti8.setVisibility(View.GONE);
                    goti7.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti7.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti7.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti7.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti7.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti7 up to goti4 on the left column by (0, -220). It is the reverse of
        // animation10.
        animation7 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation7.setDuration(duration);
        animation7.setFillAfter(false);
        animation7.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti7.clearAnimation();
                if(!isNetworkError)
                {
                    goti7.setVisibility(View.GONE);
                    goti4.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti4.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti4.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti4.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti4.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Closes the first walk around the edge: goti4 up to goti1 by (0, -220). It is the reverse
        // of animation9.
        animation8 = new TranslateAnimation(0, 0, 0, ytoDeltaNegative);
        animation8.setDuration(duration);
        animation8.setFillAfter(false);
        animation8.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti4.clearAnimation();
                if(!isNetworkError)
                {
                    goti4.setVisibility(View.GONE);
                    goti1.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti1.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti1.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti1.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti1.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Starts the second walk around the edge: goti1 down to goti4 by (0, +200). It is the
        // reverse of animation8.
        animation9 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation9.setDuration(duration);
        animation9.setFillAfter(false);
        animation9.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti1.clearAnimation();
                if(!isNetworkError)
                {
                    goti1.setVisibility(View.GONE);
                    goti4.setVisibility(View.VISIBLE);
                }

                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti4.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti4.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti4.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti4.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        // Moves goti4 down to goti7 on the left column by (0, +200). It is the reverse of
        // animation7.
        animation10 = new TranslateAnimation(0, 0, 0, ytoDeltaPositive);
        animation10.setDuration(duration);
        animation10.setFillAfter(false);
        animation10.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                goti4.clearAnimation();
                if(!isNetworkError)
                {
                    goti4.setVisibility(View.GONE);
                    goti7.setVisibility(View.VISIBLE);
                }
                if (istimeStampgreater)
                {

                    if (isOppositionGoati)
                    {
                        goti7.setImageResource(R.mipmap.goti2);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti7.setImageResource(R.mipmap.goti);
                        checkUserWinningConditions();
                    }
                }
                else
                {
                    if (isOppositionGoati)
                    {
                        goti7.setImageResource(R.mipmap.goti);
                        isOppositionGoati = false;
                        checkOppositionWinningConditions();
                    }
                    else
                    {
                        goti7.setImageResource(R.mipmap.goti2);
                        checkUserWinningConditions();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
    }


    /**
     * Builds the emoji picker list. The resources are added in order, emoji1 through emoji9, at
     * indices 0 to 8.
     */
    private void getEmojis() {
        emojislst = new ArrayList<>();
        EmojiModel model = new EmojiModel();
        model.emoji = R.mipmap.emoji1;
        emojislst.add(model);
        model = new EmojiModel();
        model.emoji = R.mipmap.emoji2;
        emojislst.add(model);
        model = new EmojiModel();
        model.emoji = R.mipmap.emoji3;
        emojislst.add(model);
        model = new EmojiModel();
        model.emoji = R.mipmap.emoji4;
        emojislst.add(model);
        model = new EmojiModel();
        model.emoji = R.mipmap.emoji5;
        emojislst.add(model);

        model = new EmojiModel();
        model.emoji = R.mipmap.emoji6;
        emojislst.add(model);

        model = new EmojiModel();
        model.emoji = R.mipmap.emoji7;
        emojislst.add(model);
        model = new EmojiModel();
        model.emoji = R.mipmap.emoji8;
        emojislst.add(model);

        model = new EmojiModel();
        model.emoji = R.mipmap.emoji9;
        emojislst.add(model);

    }

    /**
     * The quick messages are read from string resources, so they follow the current locale.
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

    private void sendMessage(ChatModel model) {
        // Every message goes to the same fixed chat ID "000".
        String chatID = "000";

        mChatPresenter.sendMessage(this, model,chatID);
    }


    @Override
    public void onGetMessagesSuccess(ChatModel chat) {
        // While muted, incoming messages are dropped entirely: they are neither shown in a bubble
        // nor added to the chat list.
        if(!isMute)
        {
            if(chat.isEmoji)
            {
                emojiSound();
                // An emoji message carries a mipmap resource name, for example "emoji3". The "em"
                // test is case-sensitive, and the name is lowercased only afterwards.
                if(chat.message.startsWith("em"))
                {
                    try {

                        imageshow2.setVisibility(View.VISIBLE);

                        arrowwhite2.setVisibility(View.VISIBLE);

                        String string = chat.message;
                        string = string.toLowerCase();
                        // getIdentifier returns 0 when no mipmap of that name exists. Any
                        // exception from the lookup or image set is caught, so a bad name never
                        // crashes message handling.
                        int x = getResources().getIdentifier("mipmap/" + string, null, getPackageName());
                        messageImage2.setImageResource(x);

                        // The bubble hides after 2000 ms. TimerTask runs on a background thread,
                        // so the hide step is posted back to the UI thread.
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
                }else {
                    textshow2.setVisibility(View.VISIBLE);

                    arrowwhite2.setVisibility(View.VISIBLE);
                    messageText2.setText(chat.message);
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
            }
            else {
                // Text the local user sent is not echoed in the opponent bubble, but it is still
                // appended to the chat list below.
                if(!chat.senderUid.equalsIgnoreCase(userid)) {
                    textshow2.setVisibility(View.VISIBLE);
                    arrowwhite2.setVisibility(View.VISIBLE);
                    messageText2.setText(chat.message);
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

                // The adapter is created lazily on the first text message and captures
                // imgUrlReciever as it is at that moment.
                if (mChatRecyclerAdapter == null) {
                    mChatRecyclerAdapter = new ChatRecyclerAdapter(new ArrayList<ChatModel>(), this,imgUrlReciever);
                    mRecyclerViewChat.setAdapter(mChatRecyclerAdapter);
                }

                mChatRecyclerAdapter.add(chat);
                // After add() the count is at least 1, so the scroll target is never negative.
                mRecyclerViewChat.smoothScrollToPosition(mChatRecyclerAdapter.getItemCount() - 1);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // An open connecting dialog is closed first, so the quit confirmation never stacks on top
        // of it. Both branches then ask the same question.
        if(isConnectingDialog)
        {
            connectingDialog.cancel();
            isConnectingDialog=false;
            globalDialog("Are you sure, you want to quit game?");
        }else{
            globalDialog("Are you sure, you want to quit game?");
        }


    }

    /**
     * hideSoftInputFromWindow needs a window token. When nothing has focus, a throwaway view
     * supplies one.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Called on every exit from the table. It cancels all timers, detaches all listeners and then
     * clears this player's online and session state in Firestore.
     */
    private void disableAlarmsETC() {
        if(oppTimer!=null)
        {
            oppTimer.cancel();
        }

        if(arrowtimer!=null)
        {
            arrowtimer.cancel();
        }

        if(boxTimer!=null)
        {
            boxTimer.cancel();
        }

        if(matchTimer!=null)
        {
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

        if(datalistener!=null)
        {
            datalistener.remove();
        }

        if (datalistener2 != null) {
            datalistener2.remove();
        }

        if (valueEventListener != null) {
            // databaseReference must be non-null whenever valueEventListener is set. Clearing the
            // field makes a second call skip the removal.
            databaseReference.removeEventListener(valueEventListener);
            valueEventListener = null;
        }
        // userid must be set before this runs. The player is marked as not playing, and their
        // Players entry is deleted, on every exit path that calls this method.
        db.collection("Users").document(userid).update("isPlaying", false);
        db.collection("Players").document(userid).delete();
        try {
            // This is wrapped separately so that a failure building this path does not propagate
            // to the dialog handler that called this method.
            db.collection("GameSessions").document(Globals.datachild).update(userid, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is a single-button notice with the cancel button hidden. If the dialog cannot be built,
     * a toast is shown and the activity still finishes.
     */
    private void notificationExoiredDialog(String title) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Private_Table.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.globle_dialog, null);
            RelativeLayout done = dialogView.findViewById(R.id.donelayout);
            RelativeLayout cancel = dialogView.findViewById(R.id.cancel);
            TextView donetext = dialogView.findViewById(R.id.doneText);
            TextView textview = dialogView.findViewById(R.id.textview);
            TextView dummytext = dialogView.findViewById(R.id.dummy);
            textview.setText(title);
            dummytext.setText(getResources().getString(R.string.cantjoin)+":");
            donetext.setText("OK");
            dialogBuilder.setView(dialogView);
            cancel.setVisibility(View.GONE);
            final AlertDialog alertDialog = dialogBuilder.create();
            // The transparent window background lets the inflated layout's own shape show without
            // the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    alertDialog.cancel();
                    disableAlarmsETC();

                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }


                }
            });
            // The dialog cannot be dismissed by back or outside touch, so leaving always goes
            // through disableAlarmsETC.
            alertDialog.setCancelable(false);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(Private_Table.this, "Notification Expired", Toast.LENGTH_LONG).show();
            finish();
        }
    }


    /**
     * This is a two-button confirmation. The done button quits the game and records the quit, and
     * the cancel button only closes the dialog.
     */
    private void globalDialog(String title) {

        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Private_Table.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.globle_dialog, null);
            RelativeLayout done = dialogView.findViewById(R.id.donelayout);
            RelativeLayout cancel = dialogView.findViewById(R.id.cancel);
            TextView textview = dialogView.findViewById(R.id.textview);
            textview.setText(title);
            dialogBuilder.setView(dialogView);
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();

                    // Timers and listeners are stopped before the stats are written and the
                    // activity finishes, so no scheduled callback touches views after finish().
                    disableAlarmsETC();



                    // Quitting counts as a played game and resets the streak. Games_Won is left
                    // unchanged, so a quit lowers the win rate the same way a loss would.
                    total_Games=total_Games+1;
                    winstreakString=0;
                    // total_Games is raised before the division, so the divisor is at least 1
                    // whenever the stored count was not negative. Integer division truncates: 3
                    // won of 5 played becomes 3 of 6, and 300/6 gives "50%"; 2 of 6 gives 200/7 =
                    // 28, so "28%".
                    winrateString=String.valueOf((gameswonString*100)/total_Games)+"%";

                    FirebaseFirestore fStore = FirebaseFirestore.getInstance();
                    // Only these four fields go to Firestore. The SharedPreferences copy below
                    // also rewrites Signature and Games_Won with the values held in memory.
                    fStore.collection("Users").document(userid).update("Earned_Level_Points",Earned_Level_Points,"Total_Games",total_Games,"Win_Rate",winrateString,"Win_Streak",winstreakString);

                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    editor.putLong("Earned_Level_Points", Earned_Level_Points);
                    editor.putString("Signature", signatureString);
                    editor.putString("Win_Rate",winrateString);
                    editor.putLong("Total_Games",total_Games);
                    editor.putLong("Games_Won",gameswonString);
                    editor.putLong("Win_Streak",winstreakString);
                    editor.apply();


                    alertDialog.cancel();
                    try {
                        // The "back" flag is written under
                        // GameSessions/<datachild>/<userid>/<userid>. finish() runs on both paths,
                        // so a throw here never keeps the player at the table.
                        fStore.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("back",true);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    alertDialog.cancel();
                }
            });

            // The dialog is not cancelable, so back presses and outside touches cannot dismiss it;
            // only the two buttons can.
            alertDialog.setCancelable(false);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This method computes animation offsets. No ad is loaded here.
     */
    private void setMoveDistances() {
        try {

            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            Point size = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // getRealSize includes the system bars, so the full panel size is measured.
                display.getRealSize(size);
            } else {
                display.getSize(size);
            }

            long screenWidth = size.x;
            long screenHeight = size.y;


            // The two sides are swapped so that screenWidth always holds the longer side, whatever
            // the current orientation.
            if(screenHeight>screenWidth)
            {
                screenWidth=size.y;
                screenHeight=size.x;

            }
            // larger screens get wider animation offsets
            if(screenWidth>990)
            {
                xtoDeltaPositive = 410;
                xtoDeltaNegative = -410;
                ytoDeltaPositive = 410;
                ytoDeltaNegative = -410;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the local player's own profile, with the edit icon hidden.
     */
    private void showprofiledialog() {
        try {
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Private_Table.this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.profile_dialog, null);

            ImageView cross = dialogView.findViewById(R.id.crossimage);


            ImageView countryFlag = dialogView.findViewById(R.id.countryflag);
            ImageView profileImage = dialogView.findViewById(R.id.profile);
            ImageView edt = dialogView.findViewById(R.id.editicon);
            TextView country_text = dialogView.findViewById(R.id.countrytext);
            TextView username = dialogView.findViewById(R.id.usernameTextView);

            TextView level = dialogView.findViewById(R.id.level);
            TextView signature = dialogView.findViewById(R.id.signature);

            TextView totalearning = dialogView.findViewById(R.id.totalearning);
            TextView currentgold = dialogView.findViewById(R.id.currentgold);
            TextView playerid = dialogView.findViewById(R.id.playerid);
            TextView gameswon = dialogView.findViewById(R.id.gameswon);
            TextView winrate = dialogView.findViewById(R.id.winrate);
            TextView winstreak = dialogView.findViewById(R.id.winstreak);
            TextView rank = dialogView.findViewById(R.id.rankText);


            level.setText(String.valueOf(levelString));
            signature.setText(signatureString);
            edt.setVisibility(View.GONE);

            totalearning.setText(String.valueOf(totalearningString));
            currentgold.setText(withSuffix(coins));
            playerid.setText(playeridString);
            gameswon.setText(String.valueOf(gameswonString));
            winrate.setText(winrateString);
            winstreak.setText(String.valueOf(winstreakString));


            username.setText(name);

            country_text.setText(country);


            rank.setText(String.valueOf(levelString));

            // country must be non-null here. Otherwise toLowerCase throws, and the catch below
            // silently skips the whole dialog.
            setflaginImagview(countryFlag, country.toLowerCase());

            // A value starting with "av" is handed to loadImageDrawable. Anything else is loaded
            // through Glide, with the default user picture shown until the load completes.
            if (imageUrl.startsWith("av")) {

                loadImageDrawable(imageUrl, profileImage);
            } else {
                Glide.with(this).load(imageUrl).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(profileImage);

            }

            dialogBuilder.setView(dialogView);

            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    cross.startAnimation(myAnim);

                    alertDialog.cancel();

                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows the opponent's profile, together with the add-friend and mute controls.
     */
    private void showprofiledialogOpp() {
        try {
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Private_Table.this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.profile_dialogopp, null);

            ImageView cross = dialogView.findViewById(R.id.crossimage);


            ImageView countryFlag = dialogView.findViewById(R.id.countryflag);
            ImageView profileImage = dialogView.findViewById(R.id.profile);
            TextView country_text = dialogView.findViewById(R.id.countrytext);
            TextView username = dialogView.findViewById(R.id.usernameTextView);
            TextView level = dialogView.findViewById(R.id.level);
            TextView signature = dialogView.findViewById(R.id.signature);
            TextView totalearning = dialogView.findViewById(R.id.totalearning);
            TextView currentgold = dialogView.findViewById(R.id.currentgold);
            TextView playerid = dialogView.findViewById(R.id.playerid);
            TextView gameswon = dialogView.findViewById(R.id.gameswon);
            TextView winrate = dialogView.findViewById(R.id.winrate);
            TextView winstreak = dialogView.findViewById(R.id.winstreak);
            TextView rank = dialogView.findViewById(R.id.rankText);
            TextView mute = dialogView.findViewById(R.id.muteText);
            RelativeLayout mutebtn = dialogView.findViewById(R.id.mutebtn);
            ImageView addfriend = dialogView.findViewById(R.id.addfriend);
            TextView gamebuddy = dialogView.findViewById(R.id.gamebuddy);



            // The add-friend button is hidden after a rejection, when the opponent is already a
            // game buddy, or when neither player is a Facebook user.
            if(isRejected)
            {
                addfriend.setVisibility(View.GONE);
            }

            if(isGameBuddy)
            {
                addfriend.setVisibility(View.GONE);
                gamebuddy.setVisibility(View.VISIBLE);
            }

            // With the non-short-circuit &, both flags are always unboxed. These Boolean fields
            // must therefore never be set to null.
            if(!isFacebookopp & !isFacebookUser )
            {
                addfriend.setVisibility(View.GONE);
            }


            if(isMute)
            {
                mute.setText(getResources().getString(R.string.unmute));
            }else {
                mute.setText(getResources().getString(R.string.mute));
            }


            level.setText(String.valueOf(levelString2));
            signature.setText(signatureString2);


            totalearning.setText(String.valueOf(totalearningString2));
            currentgold.setText(withSuffix(coins2));
            playerid.setText(playeridString2);
            gameswon.setText(String.valueOf(gameswonString2));
            winrate.setText(winrateString2);
            winstreak.setText(String.valueOf(winstreakString2));


            username.setText(playerTwoName);

            country_text.setText(country2);


            rank.setText(String.valueOf(levelString2));

            setflaginImagview(countryFlag, country2.toLowerCase());

            // imgUrlopp must be non-null here, or the catch below drops the whole dialog.
            if (imgUrlopp.startsWith("av")) {

                loadImageDrawable(imgUrlopp, profileImage);
            } else {
                Glide.with(this).load(imgUrlopp).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(profileImage);

            }

            dialogBuilder.setView(dialogView);

            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            addfriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();

                    // Against a bot no request is written, but the same toast is shown, so both
                    // cases look identical to the user.
                    if(!isBotPlaying) {
                        db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("fRequest", "progress");
                    }
                    Toast.makeText(Private_Table.this,"Friend request sent",Toast.LENGTH_LONG).show();
                }
            });


            // This toggles the same isMute flag that onGetMessagesSuccess checks, so muting takes
            // effect on the next incoming message.
            mutebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    if(isMute)
                    {
                        mute.setText(getResources().getString(R.string.mute));
                        isMute=false;
                    }else {
                        mute.setText(getResources().getString(R.string.unmute));
                        isMute=true;

                    }
                }
            });

            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    cross.startAnimation(myAnim);

                    alertDialog.cancel();

                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //dialog for answering a friend request from the opponent
    private void requestDialog() {
        // The whole dialog build is wrapped so that any failure while showing it is only logged.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PauseDialog);
            final View view6 = this.getLayoutInflater().inflate(R.layout.frequest_dialog, null);
            final ImageView pro1 = view6.findViewById(R.id.profilepic1);
            TextView nameTxt = view6.findViewById(R.id.username);
            final RelativeLayout acceptlayout = view6.findViewById(R.id.acceptdialog);
            final RelativeLayout rejectlayout = view6.findViewById(R.id.rejectlayout);
            nameTxt.setText(playerTwoName);
            if (imgUrlopp.startsWith("av")) {
                loadImageDrawable(imgUrlopp, pro1);
            } else {
                Glide.with(this).load(imgUrlopp).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                        .into(pro1);
            }
            builder.setView(view6);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.TOP;
            // Clearing FLAG_DIM_BEHIND and pinning the dialog to the top keeps the table visible
            // and undimmed behind it.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            acceptlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isGameBuddy = true;
                    clickSound();
                    // The answer is stored as fRequest in this player's own session document.
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("fRequest", "accept");
                    Map<String, Object> friends = new HashMap<>();
                    friends.put("Id", userid);
                    friends.put("Challenge", false);

                    // The buddy link is written twice, once under each user's GameBuddies and
                    // keyed by the other user's id, so the pairing shows from both sides.
                    // Challenge starts as false.
                    db.collection("Users").document(oppositionId).collection("GameBuddies").document(userid).set(friends);
                    Map<String, Object> friends1 = new HashMap<>();
                    friends1.put("Id", oppositionId);
                    friends1.put("Challenge", false);
                    db.collection("Users").document(userid).collection("GameBuddies").document(oppositionId).set(friends1);

                    dialog.cancel();
                }
            });
            rejectlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).update("fRequest", "reject");
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //in case of accepting dialog
    private void requestAcceptDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PauseDialog);
            final View view6 = this.getLayoutInflater().inflate(R.layout.acceptdialog, null);
            final ImageView pro1 = view6.findViewById(R.id.profilepic1);
            TextView nameTxt = view6.findViewById(R.id.username);
            final RelativeLayout rejectlayout = view6.findViewById(R.id.rejectlayout);
            nameTxt.setText(playerTwoName);
            if (imgUrlopp.startsWith("av")) {
                loadImageDrawable(imgUrlopp, pro1);
            } else {
                Glide.with(this).load(imgUrlopp).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                        .into(pro1);
            }
            builder.setView(view6);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.TOP;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            rejectlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //in case of reject dialog
    private void requestRejectDialog() {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.PauseDialog);
            final View view6 = this.getLayoutInflater().inflate(R.layout.rejectdialog, null);
            final ImageView pro1 = view6.findViewById(R.id.profilepic1);
            TextView nameTxt = view6.findViewById(R.id.username);
            final RelativeLayout rejectlayout = view6.findViewById(R.id.rejectlayout);
            nameTxt.setText(playerTwoName);
            if (imgUrlopp.startsWith("av")) {
                loadImageDrawable(imgUrlopp, pro1);
            } else {
                Glide.with(this).load(imgUrlopp).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault))
                        .into(pro1);
            }
            builder.setView(view6);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.TOP;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            rejectlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    dialog.cancel();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //function for downloading the flag
    private void setflaginImagview(ImageView imageView, String countryname) {
        // Branches are tested top to bottom and the first match wins, mapping several spellings to
        // one flag file name. Matching ignores case, but the fallback appends countryname exactly
        // as given.
        if (countryname.toLowerCase().contains("america") || countryname.toLowerCase().equals("us") || countryname.toLowerCase().contains("usa"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "united_states_of_america.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().contains("united kingdom") || countryname.toLowerCase().equals("uk") || countryname.toLowerCase().contains("united-kingdom"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "united_kingdom.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().contains("south koria") || countryname.toLowerCase().contains("south-koria"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "south_korea.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().contains("north koria") || countryname.toLowerCase().contains("north-koria"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "north_korea.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().contains("uae") || countryname.toLowerCase().contains("united-arab-emirates") || countryname.toLowerCase().contains("united arab emirates"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "united_arab_emirates.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().contains("central african republic") || countryname.toLowerCase().contains("central-african-republic"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "central_african_republic.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().contains("new-zealand") || countryname.toLowerCase().contains("new zealand"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "new_zealand.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().contains("south-africa") || countryname.toLowerCase().contains("south africa"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "south_africa.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else if (countryname.toLowerCase().startsWith("saudi"))
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + "saudi_arabia.png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
        else
            Glide.with(Private_Table.this).load(Globals.flagBaseUrl + countryname + ".png").apply(new RequestOptions().placeholder(R.drawable.no_image)).into(imageView);
    }

    //@param count for the number count
    //@return number conversion
    public String withSuffix(long count) {
        // Values below 1000, including zero and negatives, are returned as they are, which also
        // keeps exp - 1 from going below zero.
        if (count < 1000) return "" + count;
        // exp counts how many times 1000 fits into the size of count, and the suffix letter is
        // taken at exp - 1. For example, 1500 gives exp 1 and "1.5 k", and 2,300,000 gives exp 2
        // and "2.3 M". The largest long reaches exp 6, which is the last letter 'E'.
        int exp = (int) (Math.log(count) / Math.log(1000));
        // The default locale picks the decimal separator, so some devices show "1,5 k" instead of
        // "1.5 k".
        return String.format(Locale.getDefault(), "%.1f %c",
                count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    //check the buddy
    private void BuddyCheck() {
        db.collection("Users").document(userid).collection("GameBuddies").document(oppositionId).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            // Only an existing document sets the flag; a failed read or a missing
                            // document leaves isGameBuddy unchanged.
                            if (document.exists()) {
                                isGameBuddy = true;
                            }
                        }
                    }
                });
    }

    //destroy the game
    private void destroyGame() {
        // Alarms and timers are stopped before the session is flagged and the activity finishes.
        disableAlarmsETC();
        // Sets back to true in this player's own session document.
        db.collection("GameSessions").document(Globals.datachild).collection(userid).document(userid).
                update("back", true);
        Globals.isGamePlay = false;
        finish();
    }

    //when activity goes down
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            Globals.showAd = true;
            // Each timer is cancelled so that no pending TimerTask fires after the activity is
            // gone.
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
            if (delayTimer2!=null)
            delayTimer2.cancel();
            if(delayTimer3!=null)
            delayTimer3.cancel();

            if (listenerRegistration != null)
                listenerRegistration.remove();
            if (datalistener != null)
                datalistener.remove();
            if (datalistener2 != null)
                datalistener2.remove();
            if (mChatPresenter != null)
                mChatPresenter.removeListener();

            // The listener is set to null after removal so a later pass does not remove it again.
            if (valueEventListener != null) {
                databaseReference.removeEventListener(valueEventListener);
                valueEventListener = null;
            }
            // This inner try stops a failure in these two writes from skipping the GameSessions
            // update below.
            try{
                db.collection("Users").document(userid).update("isPlaying", false);
                db.collection("Players").document(userid).delete();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            // Sets this user's field in the shared session document to false.
            db.collection("GameSessions").document(Globals.datachild).update(userid, false);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadImageDrawable(String name, ImageView imgView) {
        // Android resource names are lowercase, so the name is lowercased before the lookup.
        imgView.setImageResource(getResources().getIdentifier("drawable/" + name.toLowerCase(), null, getPackageName()));
    }

    //lets the bot move after a random delay
    private void botPlayerLogic() {
        // nextInt(4500) yields 0 to 4499, so the bot waits between 3500 and 7999 ms before moving.
        int randomTIme = new Random().nextInt(4500) + 3500;
        // onDestroy cancels whichever timer delayTimer2 holds at that moment.
        delayTimer2 = new Timer();
        delayTimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the timer's background thread, and the bot move touches
                // views, so the work is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // While oppositionBeadslist holds fewer than 3 entries the bot uses
                        // AutoGoatonQuestionBotAi, and from 3 on it uses AutoGoatMoveBotAi.
                        if (oppositionBeadslist.size() < 3)
                            AutoGoatonQuestionBotAi();
                        else
                            AutoGoatMoveBotAi();
                    }
                });
            }
        }, randomTIme);
    }


    // Picks the bot's next goat move from fixed board patterns; falls back to a random placement.
    private void AutoGoatMoveBotAi() {
        // The patterns treat p1..p9 as a 3x3 grid numbered row by row, with p5 in the centre. The
        // lines are the rows, the columns and the two diagonals through p5. Example: bot on p1, p2
        // and p6, with p3 not held by the user, so p6 goes to p3 and completes the top row
        // p1-p2-p3. Branches are tried in order and the first match wins. Reordering them changes
        // which move is made when several patterns hold at once. Each & evaluates both operands,
        // so every contains call in a condition runs even after one is false. The two arguments
        // are read as (from, to).
        if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        } else if (oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p4")) {
            moveGoatToNextPositionAutoBotAi("p5", "p4");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p5", "p2");
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p5", "p6");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p8")) {
            moveGoatToNextPositionAutoBotAi("p5", "p8");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p1", "p2");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p3", "p6");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p8")) {
            moveGoatToNextPositionAutoBotAi("p9", "p8");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p3", "p2");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p4")) {
            moveGoatToNextPositionAutoBotAi("p7", "p4");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p4")) {
            moveGoatToNextPositionAutoBotAi("p1", "p4");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p8")) {
            moveGoatToNextPositionAutoBotAi("p7", "p8");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p9", "p6");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p3", "p2");
        } else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        } else if (oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p5", "p7");
        } else if (oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p5", "p7");
        } else if (oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & !userBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        } else if (oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        } else if (oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p2") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p8") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        } else if (oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p1") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p3") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p4") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p6") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        } else if (oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & !userBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8")) {
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4")) {
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4")) {
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p8") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p1") & !oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8")) {
            moveGoatToNextPositionAutoBotAi("p8", "p7");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p9") & userBeadslist.contains("p2") & !oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p4")) {
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p6") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p1", "p2");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p3", "p6");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p9", "p8");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & userBeadslist.contains("p4") & !oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p8")) {
            moveGoatToNextPositionAutoBotAi("p8", "p7");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p7", "p4");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p1") & oppositionBeadslist.contains("p2")) {
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p7") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p4") & oppositionBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p1", "p4");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p3") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p7") & oppositionBeadslist.contains("p4")) {
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & userBeadslist.contains("p9") & !oppositionBeadslist.contains("p8") & oppositionBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p7", "p8");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p6") & !oppositionBeadslist.contains("p9") & oppositionBeadslist.contains("p8")) {
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p4") & userBeadslist.contains("p3") & !oppositionBeadslist.contains("p6") & oppositionBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p9", "p6");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p2") & userBeadslist.contains("p7") & !oppositionBeadslist.contains("p3") & oppositionBeadslist.contains("p6")) {
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        } else if (userBeadslist.contains("p5") & userBeadslist.contains("p1") & userBeadslist.contains("p8") & !oppositionBeadslist.contains("p2") & oppositionBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p3", "p2");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p6", "p3");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p8", "p9");
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p4", "p7");
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p2", "p1");
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p4", "p1");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p2", "p3");
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p6", "p9");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p8", "p7");
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        } else if (userBeadslist.contains("p9") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p5", "p7");
        } else if (userBeadslist.contains("p8") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p7")) {
            moveGoatToNextPositionAutoBotAi("p5", "p7");
        } else if (userBeadslist.contains("p6") & userBeadslist.contains("p3") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p9")) {
            moveGoatToNextPositionAutoBotAi("p5", "p9");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p2") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p3")) {
            moveGoatToNextPositionAutoBotAi("p5", "p3");
        } else if (userBeadslist.contains("p7") & userBeadslist.contains("p4") & oppositionBeadslist.contains("p5") & !oppositionBeadslist.contains("p1")) {
            moveGoatToNextPositionAutoBotAi("p5", "p1");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p3") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        } else if (userBeadslist.contains("p1") & userBeadslist.contains("p9") & oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p3") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        } else if (userBeadslist.contains("p2") & userBeadslist.contains("p8") & oppositionBeadslist.contains("p9") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p4") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p4", "p5");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p6") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p6", "p5");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        } else if (userBeadslist.contains("p3") & userBeadslist.contains("p7") & oppositionBeadslist.contains("p9") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p1") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p1", "p5");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p2") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p2", "p5");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p3") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p3", "p5");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p7") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p7", "p5");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p8") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p8", "p5");
        } else if (userBeadslist.contains("p4") & userBeadslist.contains("p6") & oppositionBeadslist.contains("p9") & !oppositionBeadslist.contains("p5")) {
            moveGoatToNextPositionAutoBotAi("p9", "p5");
        } else {
            // Reached when no pattern matches at all, including when either list is empty or the
            // bot holds fewer pieces than any pattern needs.
            GoatsRandomPlacementsBotAi();
        }
    }


    // Picks the strategy by how many goats each side has placed so far.
    private void AutoGoatonQuestionBotAi() {

        // Branches are tested top to bottom, so each later size test only sees what the earlier
        // ones let through. The first three branches cover every case with no opposition goats, so
        // from the fourth branch on the opposition holds at least one goat.
        if (oppositionBeadslist.size() < 1 & userBeadslist.isEmpty()) {
            questionClicked5BotAi();

        } else if (oppositionBeadslist.size() < 1 & !userBeadslist.contains("p5")) {

            // With no opposition goats, p5 is taken whenever the user does not hold it, whether or
            // not the user list is empty.
            questionClicked5BotAi();

        } else if (oppositionBeadslist.size() < 1 & userBeadslist.contains("p5")) {

            // p5 is already the user's here, so another free square is drawn.
            placeRandomGoatBotAi();

        } else if (oppositionBeadslist.size() < 2 & userBeadslist.size() < 2) {

            // Reached with one opposition goat and at most one user goat.
            placenextToOppositionGoatBotAi();

        } else if (oppositionBeadslist.size() < 2 & userBeadslist.size() < 3) {

            // Reached with one opposition goat and exactly two user goats.
            checkTwoGoatsofOppositionConditionsBotAi();

        } else if (oppositionBeadslist.size() < 3 & userBeadslist.size() < 3) {

            // Reached with two opposition goats and at most two user goats.
            checkTwoGoatsofUSerConditionsBotAi();

        } else {
            // Reached once either side holds three or more goats.
            placeGoat3ofUserBotAi();
        }
    }

    /**
     * Rules are checked in a fixed order: opposition pairs, then user triples, then user pairs,
     * then fixed five-square positions, then a random square. The first match makes the only call.
     * Reading p1 to p9 as a 3x3 grid row by row, each pair rule names the third square of the same
     * row, column or diagonal, e.g. p5 and p1 lead to p9. Lines through p5 come before the outer
     * rows and columns.
     */
    private void placeGoat3ofUserBotAi() {


        // & does not short-circuit, so every contains call in a condition runs even after one is
        // false.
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

            // The user triple rules come before the user pair rules. So a user holding p7, p5 and
            // p9 gets p8 here, not p3 from the later p5 and p7 pair rule.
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

        }

        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p7") & userBeadslist.contains("p8") &userBeadslist.contains("p3") ) {

            // Reached only when no pair or triple rule above matched. Each of these rules names
            // two opposition squares and three user squares exactly.
            questionClicked9BotAi();
        }

        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p4") &userBeadslist.contains("p2") ) {

            questionClicked7BotAi();

        }

        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p7") & userBeadslist.contains("p2") & userBeadslist.contains("p3") & userBeadslist.contains("p6")) {

            questionClicked9BotAi();
        }

        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p8") & userBeadslist.contains("p6")) {

            questionClicked3BotAi();
        }


        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p9") & userBeadslist.contains("p7") & userBeadslist.contains("p6") ) {

            questionClicked1BotAi();
        }
        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p1") & userBeadslist.contains("p9") & userBeadslist.contains("p7") & userBeadslist.contains("p4") ) {

            questionClicked3BotAi();
        }

        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p3") & userBeadslist.contains("p1") & userBeadslist.contains("p2") & userBeadslist.contains("p7") ) {

            questionClicked9BotAi();
        }

        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p3") & userBeadslist.contains("p6") ) {

            questionClicked7BotAi();
        }


        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p7") & userBeadslist.contains("p6") ) {

            questionClicked6BotAi();
        }


        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p7") & userBeadslist.contains("p6") ) {

            questionClicked6BotAi();
        }

        else if (oppositionBeadslist.contains("p5") & oppositionBeadslist.contains("p9") & userBeadslist.contains("p1") & userBeadslist.contains("p7") & userBeadslist.contains("p3") ) {

            questionClicked6BotAi();
        }

        else {
            // No rule matched, so any free square is picked.
            placeRandomGoatBotAi();
        }
    }

    /**
     * Finds two opposition squares on one line and calls the method for the third. It fires only
     * when that third square is not in userBeadslist. The rules and their order match the first
     * block of placeGoat3ofUserBotAi. When none fires, the user-pair check below runs before any
     * random choice.
     */
    private void checkTwoGoatsofUSerConditionsBotAi() {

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

        }


        else {
            checkTwoGoatsofOppositionConditionsBotAi();
        }
    }

    /**
     * Same lines as the method above with the lists swapped. It fires on two user squares on a
     * line when the third is not in oppositionBeadslist, and otherwise falls back to a random
     * square.
     */
    private void checkTwoGoatsofOppositionConditionsBotAi() {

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

        } else {
            placeRandomGoatBotAi();
        }
    }

    /**
     * Only userBeadslist is tested here. The first matching branch wins, so a user goat on p1 or
     * p3 leads to p2 before anything else is checked. After the corner branches, p2 and then p6
     * are tried when the user does not hold them, and a random square is the last resort.
     */
    private void placenextToOppositionGoatBotAi() {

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
     * Draws a square uniformly from p1 to p9 and draws again when either list already holds it.
     */
    private void placeRandomGoatBotAi() {


        // A new Random is created on every call, including each retry.
        Random rand = new Random();
        int randomNum = rand.nextInt(10 - 1) + 1; // generate random integer between 1-9
        String GoatQuestion = "p" + randomNum;

        if (oppositionBeadslist.contains(GoatQuestion) || userBeadslist.contains(GoatQuestion)) {
            // The retry is recursive and only stops on a square in neither list, so at least one
            // of p1 to p9 must be free before this is called. With all nine taken it never returns
            // and the stack overflows. With k free squares it needs about 9/k draws on average,
            // e.g. 9 draws when one square is left.
            placeRandomGoatBotAi();

        } else {

            // GoatQuestion is always a lowercase "p" followed by one digit from 1 to 9, so exactly
            // one branch below matches.
            if (GoatQuestion.equalsIgnoreCase("p1")) {
                questionClicked1BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p2")) {
                questionClicked2BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p3")) {
                questionClicked3BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p4")) {
                questionClicked4BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p5")) {
                questionClicked5BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p6")) {
                questionClicked6BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p7")) {
                questionClicked7BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p8")) {
                questionClicked8BotAi();

            } else if (GoatQuestion.equalsIgnoreCase("p9")) {
                questionClicked9BotAi();

            }


        }

    }

    //moves the bot's goti from oldpos to newpos, also in hybrid mode
    private void moveGoatToNextPositionAutoBotAi(String oldpos, String newpos) {
        // Rule: newpos must be a neighbour of oldpos, either along a row or column or to or from
        // p5, which touches all eight others. For any other pair, oldpos's flag is still cleared
        // and newpos is still added to the list, but no flag is set and nothing is animated.
        oppositionnewpos= newpos;

        if (oldpos.equalsIgnoreCase("p1")){

            postaken1= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2= true;
                animationfromg1tog2();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg1tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4= true;
                animationfromg1tog4();
            }

        }else if (oldpos.equalsIgnoreCase("p2")){

            postaken2= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3= true;
                animationfromg2tog3();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg2tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1= true;
                animationfromg2tog1();
            }

        }else if (oldpos.equalsIgnoreCase("p3")){

            postaken3= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2= true;
                animationfromg3tog2();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg3tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6= true;
                animationfromg3tog6();
            }

        }else if (oldpos.equalsIgnoreCase("p4")){

            postaken4= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1= true;
                animationfromg4tog1();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg4tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7= true;
                animationfromg4tog7();
            }

        }else if (oldpos.equalsIgnoreCase("p5")){

            postaken5= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p1")){
                postaken1= true;
                animationfromg5tog1();

            }else if (oppositionnewpos.equalsIgnoreCase("p2")){
                postaken2= true;
                animationfromg5tog2();

            }else if (oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3= true;
                animationfromg5tog3();

            }else if (oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4= true;
                animationfromg5tog4();

            }else if (oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6= true;
                animationfromg5tog6();

            }else if (oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7= true;
                animationfromg5tog7();

            }else if (oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8= true;
                animationfromg5tog8();

            }else if (oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9= true;
                animationfromg5tog9();
            }

        }else if (oldpos.equalsIgnoreCase("p6")){

            postaken6= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p3")){
                postaken3= true;
                animationfromg6tog3();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg6tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9= true;
                animationfromg6tog9();
            }

        }else if (oldpos.equalsIgnoreCase("p7")){

            postaken7= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p4")){
                postaken4= true;
                animationfromg7tog4();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg7tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8= true;
                animationfromg7tog8();
            }

        }else if (oldpos.equalsIgnoreCase("p8")){

            postaken8= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p7")){
                postaken7= true;
                animationfromg8tog7();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg8tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p9")){
                postaken9= true;
                animationfromg8tog9();
            }

        }else if (oldpos.equalsIgnoreCase("p9")){

            postaken9= false;
            playGoatMoveSound();
            oppositionBeadslist.add(oppositionnewpos);

            if (oppositionnewpos.equalsIgnoreCase("p6")){
                postaken6= true;
                animationfromg9tog6();

            }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                postaken5= true;
                animationfromg9tog5();

            }else if (oppositionnewpos.equalsIgnoreCase("p8")){
                postaken8= true;
                animationfromg9tog8();
            }
        }

        // Remote goatN fields are picked through oppsitionoldposN, not by the order of this list,
        // so the add before this remove does not change which field is written.
        oppositionBeadslist.remove(oldpos);

        //only in case of hybrid mode
        if (isHybrid){

            try {

                // Only the first field whose stored position equals oldpos is updated. Each goti
                // holds its own position, so at most one of them matches.
                if (oppsitionoldpos1.equalsIgnoreCase(oldpos)) {

                    // The path is GameSessions/Globals.datachild/oppositionId/oppositionId, with
                    // the opponent id used as both the subcollection and the document name. The
                    // update returns at once. The catch sees only exceptions thrown while building
                    // the call, not a rejected write, whose Task result is not observed.
                    db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                            .update("goat1", oppositionnewpos);
                    // This is set right after the write is issued, without waiting for it to
                    // finish, so the next move matches against the new position.
                    oppsitionoldpos1 = oppositionnewpos;

                } else if (oppsitionoldpos2.equalsIgnoreCase(oldpos)) {

                    db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                            .update("goat2", oppositionnewpos);
                    oppsitionoldpos2 = oppositionnewpos;


                } else if (oppsitionoldpos3.equalsIgnoreCase(oldpos)) {

                    db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                            .update("goat3", oppositionnewpos);
                    oppsitionoldpos3 = oppositionnewpos;
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    //moves a random goti of the bot to a random free position it can reach, retrying until one fits
    private void GoatsRandomPlacementsBotAi(){
        //generate random number between 0 and 2 and get the goat at the index.
        Random random = new Random();
        // index runs from 0 to 2, which assumes the list already holds three goti, as it does
        // after the third placement.
        int index = random.nextInt(3);
        String oldPosGoat= oppositionBeadslist.get(index);
        // Positions that checkifGoatcanMove reports as reachable from the chosen goti.
        MyArrayList checkedarraylist= checkifGoatcanMove(oldPosGoat);

        // nextInt(9) gives 0 to 8, and adding 1 makes 1 to 9. For example, 4 becomes "p5".
        int newnum= random.nextInt(9);
        newnum= newnum+1;
        oppositionnewpos= "p" +newnum;

        // Retry when the target is not reachable from this goti or is already held by either side.
        // The single | evaluates all three checks every time, and the result is the same as with
        // ||. Each retry adds a stack frame and draws a fresh goti and target. A call ends only
        // once some goti has a free reachable position; if no goti has one, the recursion does not
        // stop.
        if (!checkedarraylist.contains(oppositionnewpos) | oppositionBeadslist.contains(oppositionnewpos) | userBeadslist.contains(oppositionnewpos)){
            GoatsRandomPlacementsBotAi();
        }else {

            if (oldPosGoat.equalsIgnoreCase("p1")){

                postaken1= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p2")){
                    postaken2= true;
                    animationfromg1tog2();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg1tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p4")){
                    postaken4= true;
                    animationfromg1tog4();
                }

            }else if (oldPosGoat.equalsIgnoreCase("p2")){

                postaken2= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p3")){
                    postaken3= true;
                    animationfromg2tog3();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg2tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p1")){
                    postaken1= true;
                    animationfromg2tog1();
                }

            }else if (oldPosGoat.equalsIgnoreCase("p3")){

                postaken3= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p2")){
                    postaken2= true;
                    animationfromg3tog2();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg3tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p6")){
                    postaken6= true;
                    animationfromg3tog6();
                }

            }else if (oldPosGoat.equalsIgnoreCase("p4")){

                postaken4= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p1")){
                    postaken1= true;
                    animationfromg4tog1();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg4tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p7")){
                    postaken7= true;
                    animationfromg4tog7();
                }

            }else if (oldPosGoat.equalsIgnoreCase("p5")){

                postaken5= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p1")){
                    postaken1= true;
                    animationfromg5tog1();

                }else if (oppositionnewpos.equalsIgnoreCase("p2")){
                    postaken2= true;
                    animationfromg5tog2();

                }else if (oppositionnewpos.equalsIgnoreCase("p3")){
                    postaken3= true;
                    animationfromg5tog3();

                }else if (oppositionnewpos.equalsIgnoreCase("p4")){
                    postaken4= true;
                    animationfromg5tog4();

                }else if (oppositionnewpos.equalsIgnoreCase("p6")){
                    postaken6= true;
                    animationfromg5tog6();

                }else if (oppositionnewpos.equalsIgnoreCase("p7")){
                    postaken7= true;
                    animationfromg5tog7();

                }else if (oppositionnewpos.equalsIgnoreCase("p8")){
                    postaken8= true;
                    animationfromg5tog8();

                }else if (oppositionnewpos.equalsIgnoreCase("p9")){
                    postaken9= true;
                    animationfromg5tog9();
                }

            }else if (oldPosGoat.equalsIgnoreCase("p6")){

                postaken6= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p3")){
                    postaken3= true;
                    animationfromg6tog3();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg6tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p9")){
                    postaken9= true;
                    animationfromg6tog9();
                }

            }else if (oldPosGoat.equalsIgnoreCase("p7")){

                postaken7= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p4")){
                    postaken4= true;
                    animationfromg7tog4();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg7tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p8")){
                    postaken8= true;
                    animationfromg7tog8();

                }

            }else if (oldPosGoat.equalsIgnoreCase("p8")){

                postaken8= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p7")){
                    postaken7= true;
                    animationfromg8tog7();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg8tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p9")){
                    postaken9= true;
                    animationfromg8tog9();

                }

            }else if (oldPosGoat.equalsIgnoreCase("p9")){

                postaken9= false;
                playGoatMoveSound();
                oppositionBeadslist.add(oppositionnewpos);

                if (oppositionnewpos.equalsIgnoreCase("p6")){
                    postaken6= true;
                    animationfromg9tog6();

                }else if (oppositionnewpos.equalsIgnoreCase("p5")){
                    postaken5= true;
                    animationfromg9tog5();

                }else if (oppositionnewpos.equalsIgnoreCase("p8")){
                    postaken8= true;
                    animationfromg9tog8();

                }
            }

            // As in moveGoatToNextPositionAutoBotAi, list order does not decide which goatN field
            // is written.
            oppositionBeadslist.remove(oldPosGoat);

            //only in case of hybrid mode
            if (isHybrid){

                try {

                    // This is the same oldpos-to-goatN matching as in
                    // moveGoatToNextPositionAutoBotAi, and it must stay in step with it.
                    if (oppsitionoldpos1.equalsIgnoreCase(oldPosGoat)) {

                        db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                                .update("goat1", oppositionnewpos);
                        oppsitionoldpos1 = oppositionnewpos;

                    } else if (oppsitionoldpos2.equalsIgnoreCase(oldPosGoat)) {

                        db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                                .update("goat2", oppositionnewpos);
                        oppsitionoldpos2 = oppositionnewpos;


                    } else if (oppsitionoldpos3.equalsIgnoreCase(oldPosGoat)) {

                        db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                                .update("goat3", oppositionnewpos);
                        oppsitionoldpos3 = oppositionnewpos;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
    }

    //bot places a new goti on position p1
    private void questionClicked1BotAi(){
        // Placement step for the opponent. Nothing here checks that p1 is free, so the caller has
        // to.
        postaken1= true;
        playGoatMoveSound();
        // While isNetworkError is set, the goti stays hidden, but the flag, the list and the image
        // below are still updated.
        if (!isNetworkError) {
            goti1.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p1");

        // istimeStampgreater picks which of the two goti images the opponent's pieces use.
        if (istimeStampgreater){
            goti1.setImageResource(R.mipmap.goti2);
        }else {
            goti1.setImageResource(R.mipmap.goti);
        }

        //only in case of hybrid mode
        if (isHybrid){

            try {

                // The size is read after the add, so the first placement writes goat1, the second
                // goat2 and the third goat3. For example, two earlier placements and then this one
                // give size 3 and field "goat3".
                int size= oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                        .update("goat" +size, "p1");

                // Records which goatN field now holds p1, so that later moves can find it through
                // oppsitionoldposN.
                if (oppositionBeadslist.size()==1){
                    oppsitionoldpos1= "p1";
                }else if (oppositionBeadslist.size()==2){
                    oppsitionoldpos2= "p1";
                }else if (oppositionBeadslist.size()==3){
                    oppsitionoldpos3= "p1";
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // More than two entries means the third goti is down, so the winning conditions are
        // checked instead of handing the turn back. With one or two entries, the turn passes to
        // the player.
        if (oppositionBeadslist.size() > 2) {
            checkOppositionWinningConditions();
        } else {
            myturnSound();
            // Clears the opponent-turn flag and reopens the player's choices before the timer or
            // auto play starts.
            isOppositionGoati = false;
            enableAllQuestionMarks();

            if (isAutoPlay) {
                // Auto play takes the place of the turn timer.
                startAutoPlay();
            } else {
                startTimer();
            }
        }
    }

    private void questionClicked2BotAi(){
        // Same steps as questionClicked1BotAi, for p2. The goatN field comes from the list size
        // after the add, and the third placement ends the turn hand-back.
        postaken2= true;
        playGoatMoveSound();
        if (!isNetworkError) {
            goti2.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p2");

        if (istimeStampgreater){
            goti2.setImageResource(R.mipmap.goti2);
        }else {
            goti2.setImageResource(R.mipmap.goti);
        }

        //only in case of hybrid mode
        if (isHybrid){

            try {

                // Size after the add decides the field. For example, a first placement writes
                // goat1.
                int size= oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                        .update("goat" +size, "p2");

                if (oppositionBeadslist.size()==1){
                    oppsitionoldpos1= "p2";
                }else if (oppositionBeadslist.size()==2){
                    oppsitionoldpos2= "p2";
                }else if (oppositionBeadslist.size()==3){
                    oppsitionoldpos3= "p2";
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        if (oppositionBeadslist.size() > 2) {
            checkOppositionWinningConditions();
        } else {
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

    private void questionClicked3BotAi(){
        // Same steps as questionClicked1BotAi, for p3, with the same size-to-goatN rule.
        postaken3= true;
        playGoatMoveSound();
        if (!isNetworkError) {
            goti3.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p3");

        if (istimeStampgreater){
            goti3.setImageResource(R.mipmap.goti2);
        }else {
            goti3.setImageResource(R.mipmap.goti);
        }

        //only in case of hybrid mode
        if (isHybrid){

            try {

                int size= oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                        .update("goat" +size, "p3");

                if (oppositionBeadslist.size()==1){
                    oppsitionoldpos1= "p3";
                }else if (oppositionBeadslist.size()==2){
                    oppsitionoldpos2= "p3";
                }else if (oppositionBeadslist.size()==3){
                    oppsitionoldpos3= "p3";
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        if (oppositionBeadslist.size() > 2) {
            checkOppositionWinningConditions();
        } else {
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

    private void questionClicked4BotAi(){
        // Same steps as questionClicked1BotAi, for p4, with the same size-to-goatN rule.
        postaken4= true;
        playGoatMoveSound();
        if (!isNetworkError) {
            goti4.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p4");

        if (istimeStampgreater){
            goti4.setImageResource(R.mipmap.goti2);
        }else {
            goti4.setImageResource(R.mipmap.goti);
        }

        //only in case of hybrid mode
        if (isHybrid){

            try {

                int size= oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                        .update("goat" +size, "p4");

                if (oppositionBeadslist.size()==1){
                    oppsitionoldpos1= "p4";
                }else if (oppositionBeadslist.size()==2){
                    oppsitionoldpos2= "p4";
                }else if (oppositionBeadslist.size()==3){
                    oppsitionoldpos3= "p4";
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        if (oppositionBeadslist.size() > 2) {
            checkOppositionWinningConditions();
        } else {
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

    private void questionClicked5BotAi(){
        // Same steps as questionClicked1BotAi, for p5, the centre position, which neighbours all
        // eight others once moves begin.
        postaken5= true;
        playGoatMoveSound();
        if (!isNetworkError) {
            goti5.setVisibility(View.VISIBLE);
        }
        oppositionBeadslist.add("p5");

        if (istimeStampgreater){
            goti5.setImageResource(R.mipmap.goti2);
        }else {
            goti5.setImageResource(R.mipmap.goti);
        }

        //only in case of hybrid mode
        if (isHybrid){

            try {
                // Size after the add decides the field. For example, a third placement writes
                // goat3 and then leads to the winning check below.
                int size= oppositionBeadslist.size();
                db.collection("GameSessions").document(Globals.datachild).collection(oppositionId).document(oppositionId)
                        .update("goat" +size, "p5");

                if (oppositionBeadslist.size()==1){
                    oppsitionoldpos1= "p5";
                }else if (oppositionBeadslist.size()==2){
                    oppsitionoldpos2= "p5";
                }else if (oppositionBeadslist.size()==3){
                    oppsitionoldpos3= "p5";
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        if (oppositionBeadslist.size() > 2) {
            checkOppositionWinningConditions();
        } else {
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
                    } else if (oppositionBeadslist.size() == 2) {
                        oppsitionoldpos2 = "p6";
                    } else if (oppositionBeadslist.size() == 3) {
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
                    } else if (oppositionBeadslist.size() == 2) {
                        oppsitionoldpos2 = "p7";
                    } else if (oppositionBeadslist.size() == 3) {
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
                    } else if (oppositionBeadslist.size() == 2) {
                        oppsitionoldpos2 = "p8";
                    } else if (oppositionBeadslist.size() == 3) {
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
                    } else if (oppositionBeadslist.size() == 2) {
                        oppsitionoldpos2 = "p9";
                    } else if (oppositionBeadslist.size() == 3) {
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

                        setMoveDistances();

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

    /**
     * Walks the buddy query result one document at a time: each Users fetch is started only from
     * the previous fetch's callback, so the reads never overlap and they run in query order.
     * buddiesQueryTask must already have completed with at least one document. recursiveIndex2 is
     * not reset here, so a second call carries on from where the last walk stopped.
     */
    private void getBuddiesRecursive() {
        com.google.firebase.firestore.DocumentSnapshot document=buddiesQueryTask.getResult().getDocuments().get(recursiveIndex2);
        recursiveIndex2++;                                              
        final String buddyid=document.getId();
        db.collection("Users").document(buddyid).get().addOnCompleteListener(new OnCompleteListener<com.google.firebase.firestore.DocumentSnapshot>() {                            @Override                            public void onComplete(@NonNull Task<com.google.firebase.firestore.DocumentSnapshot> task) {
                if (task.isSuccessful() && task.getResult().exists()) {
                                                                                                    BuddyModel buddyModel=new BuddyModel();
                    buddyModel.Id=task.getResult().getString("Id");
                    buddyModel.ImageUrl=task.getResult().getString("ImageUrl");
                    buddyModel.FirebaseToken=task.getResult().getString("FirebaseToken");
                    buddyModel.Name=task.getResult().getString("Name");
                    buddyModel.Country=task.getResult().getString("Country");
                    buddyModel.City=task.getResult().getString("City");
                    buddyModel.Coins=task.getResult().getLong("Coins");
                    buddyModel.Level=task.getResult().getLong("Level");
                    buddyModel.Signature=task.getResult().getString("Signature");
                    buddyModel.Total_Earning=task.getResult().getLong("Total_Earning");
                    buddyModel.Playerid=task.getResult().getString("Playerid");
                    buddyModel.League=task.getResult().getString("League");
                    buddyModel.Games_Won=task.getResult().getLong("Games_Won");
                    buddyModel.Win_Rate=task.getResult().getString("Win_Rate");
                    buddyModel.Win_Streak=task.getResult().getLong("Win_Streak");
                    buddyModel.DeviceType=task.getResult().getString("DeviceType");
                    buddyModel.isPlaying=task.getResult().getBoolean("isPlaying");
                    buddyModel.isOnline=task.getResult().getBoolean("OnlineStatus");
                    buddyModel.Hide_Online=task.getResult().getBoolean("Hide_Online");
                    // Each freshly loaded buddy starts with no notification sent.
                    buddyModel.notificationSent=false;
                    // Visible online buddies go to the top of the list
                    if(!task.getResult().getBoolean("Hide_Online")&task.getResult().getBoolean("OnlineStatus")){
                        gameBuddies.add(0,buddyModel);
                    }else{
                        gameBuddies.add(buddyModel);
                    }
                                            // The next fetch is started after this one's entry has
                                            // been added, so the list only ever grows from the
                                            // front or the back in this sequence.
                                            if(recursiveIndex2<buddiesQueryTask.getResult().size()){                        getBuddiesRecursive();
                    }
                }

            }
        });
    }

    private void showfriendsDialog(){
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Private_Table.this);
            final View customLayout = getLayoutInflater().inflate(R.layout.friends_dialog, null);
            final RelativeLayout fbfriends=customLayout.findViewById(R.id.fbfriends);
            final RelativeLayout buddies=customLayout.findViewById(R.id.buddies);
            final RelativeLayout nofbfriendlayout=customLayout.findViewById(R.id.nofbfriendlayout);
            final RelativeLayout allowbtn=customLayout.findViewById(R.id.allowbtn);
            final TextView norecord=customLayout.findViewById(R.id.norecord);
            final RecyclerView gamebuddiesRecylerview=customLayout.findViewById(R.id.gamebuddies);
            final RecyclerView fbfriendlist=customLayout.findViewById(R.id.facebookfriends);
            final ImageView crossimage=customLayout.findViewById(R.id.crossimage);
            final ImageView invitelink=customLayout.findViewById(R.id.invitefblink);
            gamebuddiesRecylerview.setLayoutManager(new LinearLayoutManager(Private_Table.this));
            fbfriendlist.setLayoutManager(new LinearLayoutManager(Private_Table.this));
            // The initial tab is Facebook friends if there are any, otherwise buddies if there are
            // any. If both are empty, it is the Facebook tab with its empty-state layout.
            if(fbFriendItems.size()>0) {
                fbfriends.setBackground(getResources().getDrawable(R.drawable.fbfriendsselector));
                buddies.setBackground(getResources().getDrawable(R.drawable.savebg));
                gamebuddiesRecylerview.setVisibility(View.GONE);
                fbfriendlist.setVisibility(View.VISIBLE);
                norecord.setVisibility(View.GONE);
                nofbfriendlayout.setVisibility(View.GONE);
            }else if(gameBuddies.size()>0) {
                fbfriends.setBackground(getResources().getDrawable(R.drawable.savebg));
                buddies.setBackground(getResources().getDrawable(R.drawable.fbfriendsselector));
                nofbfriendlayout.setVisibility(View.GONE);
                gamebuddiesRecylerview.setVisibility(View.VISIBLE);
                norecord.setVisibility(View.GONE);
                fbfriendlist.setVisibility(View.GONE);
            }else{
                fbfriends.setBackground(getResources().getDrawable(R.drawable.fbfriendsselector));
                buddies.setBackground(getResources().getDrawable(R.drawable.savebg));
                gamebuddiesRecylerview.setVisibility(View.GONE);
                fbfriendlist.setVisibility(View.GONE);
                norecord.setVisibility(View.GONE);
                nofbfriendlayout.setVisibility(View.VISIBLE);
            }
            BuddyRecylerAdapter buddyRecylerAdapter = new BuddyRecylerAdapter(this, gameBuddies,issound,true);
            gamebuddiesRecylerview.setAdapter(buddyRecylerAdapter);
            // The Facebook adapter is attached only when there are friend items. Otherwise that
            // list has no adapter.
            if(fbFriendItems.size()>0) {
                FbFriendsRecyclerAdapter facebookfriendsRecylerAdapter = new FbFriendsRecyclerAdapter(this, buddyList, issound, true);
                fbfriendlist.setAdapter(facebookfriendsRecylerAdapter);
            }
            builder.setView(customLayout);
            // Kept in a field so sendInviteNotification can close it.
            alertDialog = builder.create();
            // The transparent window background lets the custom layout's own background and shape
            // show.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            fbfriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    fbfriends.setBackground(getResources().getDrawable(R.drawable.fbfriendsselector));
                    buddies.setBackground(getResources().getDrawable(R.drawable.savebg));
                    gamebuddiesRecylerview.setVisibility(View.GONE);
                    norecord.setVisibility(View.GONE);
                    // Sizes are checked again on each tab click, so the view reflects the lists as
                    // they are at that moment.
                    if(fbFriendItems.size()>0)
                    {
                        fbfriendlist.setVisibility(View.VISIBLE);
                        nofbfriendlayout.setVisibility(View.GONE);
                    }
                    else
                    {
                        fbfriendlist.setVisibility(View.GONE);
                        nofbfriendlayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            buddies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    fbfriends.setBackground(getResources().getDrawable(R.drawable.savebg));
                    buddies.setBackground(getResources().getDrawable(R.drawable.fbfriendsselector));
                    nofbfriendlayout.setVisibility(View.GONE);
                    fbfriendlist.setVisibility(View.GONE);
                    if(gameBuddies.size()>0) {
                        gamebuddiesRecylerview.setVisibility(View.VISIBLE);
                        norecord.setVisibility(View.GONE);
                    }
                    else
                    {
                        gamebuddiesRecylerview.setVisibility(View.GONE);
                        norecord.setVisibility(View.VISIBLE);
                    }
                }
            });
            crossimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    crossimage.startAnimation(myAnim);
                    alertDialog.cancel();
                }
            });
            alertDialog.show();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void sendInviteNotification(BuddyModel buddyModel){
        // Both dialogs are closed before sending, because the invite can be started from either
        // the friends list or a profile.
        if(profileDialog!=null)profileDialog.cancel();
        if(alertDialog!=null)alertDialog.cancel();
        if (buddyModel.DeviceType.toLowerCase().equalsIgnoreCase("android")) {
            // Sets the global device type as a side effect before sending the push.
            Globals.devicetype = "android";
            sendPushNotificationToReceiver(userid,name,buddyModel.FirebaseToken,betgold,!isUserTurn);
        }
        else {
            // Non-Android buddies who are not online get no invite at all. There is no push
            // fallback on this path.
            if (buddyModel.isOnline) {
                Map<String, Object> tableinviteData = new HashMap<>();
                tableinviteData.put("sendername", name);
                tableinviteData.put("senderid", userid);
                tableinviteData.put("betcoins", betgold);
                tableinviteData.put("imgUrl", imageUrl);
                tableinviteData.put("randomCode", randomCode);
                tableinviteData.put("isTableInvite", true);
                // The receiver is sent the opposite of this player's turn flag. The Android push
                // path passes the same negated value.
                tableinviteData.put("UserTurn", !isUserTurn);
                // The document id is the sender's id, so a repeated invite from the same sender
                // overwrites the earlier one instead of adding another.
                FirebaseFirestore.getInstance().collection("Users").document(buddyModel.Id).collection("Notifications").document(userid).set(tableinviteData);
            }
        }
    }

    private void sendPushNotificationToReceiver(String senderId,
                                                String senderName,
                                                String receiverFirebaseToken,
                                                long betcoins,
                                                boolean userTurn) {
        // The sender image and random code come from the fields, not the parameters. The bet is
        // sent as a string.
        FcmNotificationBuilder.initialize().senderid(senderId).sendername(senderName).senderImage(imageUrl).randomCode(randomCode).tableInvite(true)
                .receiverFirebaseToken(receiverFirebaseToken).betcoins(String.valueOf(betcoins)).userTurn(userTurn).send();
    }



    /**
     * Chat failure and success callbacks are ignored on this screen.
     */
    @Override
    public void onSendMessageFailure(String message) {
    }

    @Override
    public void onGetMessagesFailure(String message) {
    }

    @Override
    public void onSendMessageSuccess() {

    }


    /**
     * Builds and shows a read-only profile for a buddy. The mute and add-friend controls are
     * hidden.
     */
    public void userProfile(BuddyModel buddyModel,Boolean isFriend) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Private_Table.this);
            final View customLayout = getLayoutInflater().inflate(R.layout.profile_dialogopp, null);
            final ImageView crossimage=customLayout.findViewById(R.id.crossimage);
            final ImageView countryflag=customLayout.findViewById(R.id.countryflag);
            final TextView countrytext=customLayout.findViewById(R.id.countrytext);
            final ImageView profilepic=customLayout.findViewById(R.id.profile);
            // From here on, `name` is this TextView and hides the player-name field used for
            // invites.
            final TextView name=customLayout.findViewById(R.id.usernameTextView);
            final TextView level=customLayout.findViewById(R.id.level);
            final TextView signature=customLayout.findViewById(R.id.signature);
            final TextView totalearning=customLayout.findViewById(R.id.totalearning);
            final TextView currentgold=customLayout.findViewById(R.id.currentgold);
            final TextView playerid=customLayout.findViewById(R.id.playerid);
            final TextView gameswon=customLayout.findViewById(R.id.gameswon);
            final TextView winrate=customLayout.findViewById(R.id.winrate);
            final TextView winstreak=customLayout.findViewById(R.id.winstreak);
            final TextView rankText=customLayout.findViewById(R.id.rankText);
            final RelativeLayout mutebtn=customLayout.findViewById(R.id.mutebtn);
            final ImageView addfriend=customLayout.findViewById(R.id.addfriend);
            final TextView gamebuddy=customLayout.findViewById(R.id.gamebuddy);
            mutebtn.setVisibility(View.GONE);
            level.setText(String.valueOf(buddyModel.Level));
            signature.setText(buddyModel.Signature);
            totalearning.setText(String.valueOf(buddyModel.Total_Earning));
            // Coins are formatted with withSuffix. The other counters are shown as plain numbers.
            currentgold.setText(withSuffix(buddyModel.Coins));
            addfriend.setVisibility(View.GONE);
            playerid.setText(buddyModel.Playerid);
            gameswon.setText(String.valueOf(buddyModel.Games_Won));
            winrate.setText(buddyModel.Win_Rate);
            winstreak.setText(String.valueOf(buddyModel.Win_Streak));
            name.setText(buddyModel.Name);
            countrytext.setText(buddyModel.Country);
            // The rank text shows the level value.
            rankText.setText(String.valueOf(buddyModel.Level));
            // The country is lowercased before the flag lookup. The text label keeps the original
            // case.
            setflaginImagview(countryflag,buddyModel.Country.toLowerCase());
            // Image values starting with "av" go to loadImageDrawable. Anything else is loaded by
            // Glide as a URL, with the default picture shown until it arrives.
            if(buddyModel.ImageUrl.startsWith("av")) {
                loadImageDrawable(buddyModel.ImageUrl,profilepic);
            }
            else
            {
                Glide.with(this).load(buddyModel.ImageUrl).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(profilepic);
            }
            if (isFriend) {
                addfriend.setImageResource(R.mipmap.unfriendi);
            }else {
                addfriend.setVisibility(View.GONE);
            }
            builder.setView(customLayout);
            profileDialog = builder.create();
            // Kept in a field so sendInviteNotification can close it.
            profileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            crossimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSound();
                    crossimage.startAnimation(myAnim);
                    profileDialog.cancel();
                }
            });
            profileDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a message with a single OK button. The cancel button is hidden, and the dialog cannot
     * be dismissed by back or an outside tap.
     */
    private void codeExpireDialog(String title)
    {
        try {
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            final View customLayout = getLayoutInflater().inflate(R.layout.globle_dialog, null);
            final RelativeLayout donebtn=customLayout.findViewById(R.id.donelayout);
            final RelativeLayout cancel=customLayout.findViewById(R.id.cancel);
            final TextView done=customLayout.findViewById(R.id.doneText);
            final TextView text=customLayout.findViewById(R.id.textview);
            final TextView dummy=customLayout.findViewById(R.id.dummy);
            text.setText(title);
            dummy.setText(getResources().getString(R.string.cantjoin)+":");
            done.setText("OK");
            builder.setView(customLayout);
            cancel.setVisibility(View.GONE);
            // This dialog is local, so sendInviteNotification does not close it.
            AlertDialog dialog=builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            donebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
            // If the dialog cannot be built, a toast is shown instead.
            Toast.makeText(this, "Code Expired", Toast.LENGTH_LONG).show();
        }
    }
}
