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
import androidx.appcompat.app.AlertDialog;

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
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Models.EmojiModel;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyArrayList;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.lucasr.twowayview.TwoWayView;

/*
 * Private game table between two players: names and avatars, emoji and chat panels,
 * question and goat click handlers, and the Firestore listeners for the game session.
 */
public class Private_Table extends LocalizationActivity implements ChatContract.View{
    private ImageView profile2;
    private ImageView profile1;
    private TextView player1Text;
    private TextView player2Text;

    AlertDialog alertDialog;

    private FirebaseFirestore db;
    private ListenerRegistration datalistener;
    private String userid;
    private String oppositionId;
    private String playerOneName;
    private String playerTwoName;
    private String imageUrl;
    private String imgUrlopp;
    /**
     * A size under three means the user is still placing beads.
     */
    private MyArrayList userBeadslist;
    /**
     * The target position "p1" to "p9" chosen by a question tap once all three beads are placed.
     */
    private String usernewpos;
    /**
     * These three hold the positions of the user's three goats, read by
     * getAllgoatsMovementPositions, which requires all three to be non-null.
     */
    private String useroldpos1;
    private String useroldpos2;
    private String useroldpos3;
    private ImageView question1;
    private ImageView question2;
    private ImageView question3;
    private ImageView question4;
    private ImageView question5;
    private ImageView question6;
    private ImageView question7;
    private ImageView question8;
    private ImageView question9;

    /**
     * While true, all question taps are ignored.
     */
    private Boolean isAutoPlay = false;
    /**
     * True until the first opponent snapshot arrives, which is skipped.
     */
    private Boolean isGameStart2 = true;
    private Boolean isOppositionGoati = false;
    private Boolean istimeStampgreater = false;
    private Boolean isRejected = false;
    private Boolean isGameBuddy = false;
    private Boolean isWinner = false;
    private ArrayList<String> messageslst;
    private ChatPresenter mChatPresenter;
    private EditText mETxtMessage;
    private ImageView sendMessageBtn;
    private Boolean isgoatEnabled = false;
    private ArrayList<EmojiModel> emojislst;
    private GridView gridView;
    private Boolean isOppLeft = false;
    private ImageView goticolor;
    private ImageView goticolor2;
    private RelativeLayout textshow;
    private RelativeLayout imageshow;
    private ImageView messageImage;
    private TextView messageText;
    private ImageView arrowwhite;
    private Timer delayTimer3;
    private Animation myAnim;
    private ImageView emojicrossbtn;
    private TwoWayView twowayview;
    private ImageView chatcrossbtn;
    private ImageView arrowdownemoji;
    private ImageView arrowdownemoji2;
    private ImageView goti2;
    private RelativeLayout emojibtn;
    private RelativeLayout chatbtn;
    private LinearLayout emojilayout;
    private LinearLayout chatlayout;
    private RelativeLayout autolayout;
    private Boolean removeAutoPlay = false;
    private Boolean isUserTurn = false;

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
        // writes "create" back to document oppositionId in the user's own collection.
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
                                             .collection(userid).document(oppositionId)
                                             .update("fRequest", "create");
                                     requestRejectDialog();
                                 }
                                 if(snapshot.getString("fRequest").equalsIgnoreCase("accept")){
                                     isGameBuddy = true;
                                     db.collection("GameSessions").document(Globals.datachild)
                                             .collection(userid).document(oppositionId)
                                             .update("fRequest", "create");
                                     requestAcceptDialog();
                                 }
                                 if(snapshot.getString("fRequest").equalsIgnoreCase("progress")){
                                     requestDialog();
                                     db.collection("GameSessions").document(Globals.datachild)
                                             .collection(userid).document(oppositionId)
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
}
