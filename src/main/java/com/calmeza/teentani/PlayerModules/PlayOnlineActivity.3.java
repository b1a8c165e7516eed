package com.calmeza.teentani.PlayerModules;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.calmeza.teentani.Adapters.MessagesAdapter;
import com.calmeza.teentani.Adapters.TwowayviewAdapter;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.ChatUtils.ChatPresenter;
import com.calmeza.teentani.Chats.ChatModel;
import com.calmeza.teentani.Chats.ChatRecyclerAdapter;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Models.EmojiModel;
import com.calmeza.teentani.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.lucasr.twowayview.TwoWayView;

/**
 * Online play screen. It decides who moves first, shows the players, and carries quick messages,
 * emojis and typed chat. It also watches both players' Firestore session documents for leaving,
 * challenge and friend-request changes.
 */
public class PlayOnlineActivity extends LocalizationActivity implements ChatContract.View {

    private ImageView goticolor2,goticolor,goti2,chatcrossbtn,emojicrossbtn,arrowdownemoji,arrowdownemoji2,messageImage,profile1,arrowwhite,profile2;
    private RelativeLayout autolayout,textshow,imageshow,emojibtn,chatbtn;
    private Long oppsitionTimetamp,userTimestamp;
    private TextView messageText,player1Text,player2Text;
    private String userid,playerOneName,playerTwoName,oppositionId,imgUrlopp,imageUrl;
    private LinearLayout emojilayout,chatlayout;
    private GridView gridView;
    private ArrayList<EmojiModel> emojislst;
    private ArrayList<String> messageslst;
    private TwoWayView twowayview;
    private FirebaseFirestore db;
    private ListenerRegistration datalistener;
    private Timer delayTimer3;
    private Animation myAnim;
    private EditText mETxtMessage;
    private ImageView sendMessageBtn;
    private RecyclerView mRecyclerViewChat;
    private ChatRecyclerAdapter mChatRecyclerAdapter;
    private ChatPresenter mChatPresenter;

    private Boolean isAutoPlay=false;

    /**
     * isGameStart2 starts true so the first snapshot of the opponent's session document is
     * ignored. The other flags start false until a listener or click sets them.
     */
    private Boolean isGameStart2 = true, isOppositionGoati=false, istimeStampgreater=false, isRejected=false,isGameBuddy=false,
           isChallenge=false, isWinner =false, isBotPlaying =false, isOppLeft = false, removeAutoPlay=false, isUserTurn=false;

    private String imgUrlReciever = "";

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
                                // and resetting it to create
                                if (snapshot.getString("fRequest").equalsIgnoreCase("reject")) {
                                    isRejected = true;
                                    db.collection("GameSessions")
                                            .document(Globals.datachild)
                                            .collection(userid)
                                            .document(oppositionId).update("fRequest","create");
                                    requestRejectDialog();
                                }
                                if (snapshot.getString("fRequest").equalsIgnoreCase("accept")) {
                                    isGameBuddy = true;
                                    db.collection("GameSessions")
                                            .document(Globals.datachild)
                                            .collection(userid)
                                            .document(oppositionId).update("fRequest","create");
                                    requestAcceptDialog();
                                }
                                if (snapshot.getString("fRequest").equalsIgnoreCase("progress")) {
                                    requestDialog();
                                    db.collection("GameSessions")
                                            .document(Globals.datachild)
                                            .collection(userid)
                                            .document(oppositionId).update("fRequest","create");
                                }
                            }
                        }
                    });
        }
    }

}
