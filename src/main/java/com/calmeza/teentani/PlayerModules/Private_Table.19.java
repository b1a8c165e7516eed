package com.calmeza.teentani.PlayerModules;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.calmeza.teentani.Adapters.BuddyRecylerAdapter;
import com.calmeza.teentani.Adapters.FbFriendsRecyclerAdapter;
import com.calmeza.teentani.ChatUtils.ChatContract;
import com.calmeza.teentani.Globals;
import com.calmeza.teentani.LocalizationActivity;
import com.calmeza.teentani.Models.BuddyModel;
import com.calmeza.teentani.Models.FriendItem;
import com.calmeza.teentani.R;
import com.calmeza.teentani.fcm.FcmNotificationBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Private table screen that loads the player's buddies, shows friend and buddy lists and profiles,
 * and sends table invites by push or by a Firestore notification document.
 */
public class Private_Table extends LocalizationActivity implements ChatContract.View {
    AlertDialog alertDialog,profileDialog;
    private String randomCode,userid,name,imageUrl;
    ArrayList<BuddyModel> buddyList;
    ArrayList<FriendItem> fbFriendItems;
    private long betgold;
    private FirebaseFirestore db;
    ArrayList<BuddyModel> gameBuddies;
    private Animation myAnim;
    Task<QuerySnapshot> buddiesQueryTask;
    private Boolean issound=true;
    private Boolean isUserTurn=false;
    /**
     * Index of the next document to read from buddiesQueryTask's results.
     */
    private int recursiveIndex2=0;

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
