package com.calmeza.teentani.ChatUtils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmeza.teentani.Chats.ChatModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.HashMap;
import java.util.Map;

/**
 * Chat between two players through Firestore: the document Chats/{room}, where room is the two
 * players' ids joined by "_", the smaller first, holds the latest message. Sending replaces it;
 * both players listen to it, so every message sent after getMessage (the player's own ones
 * too) reaches the view, until removeListener (when the screen is destroyed).
 */
public class ChatPresenter {

    private ChatContract.View mView;
    // the listener's first snapshot is the message left from an earlier game: not delivered
    private boolean isFirstSnapshot = true;
    private ListenerRegistration messageListener;

    public ChatPresenter(ChatContract.View view) {
        mView = view;
    }

    private static DocumentReference chatRoom(String uid1, String uid2) {
        String room = uid1.compareTo(uid2) < 0 ? uid1 + "_" + uid2 : uid2 + "_" + uid1;
        return FirebaseFirestore.getInstance().collection("Chats").document(room);
    }

    /**
     * receiverFirebaseToken is the receiver's push token; no push is sent here (the callers pass
     * "000"), the other player gets the message through its getMessage listener.
     */
    public void sendMessage(Context context, ChatModel chat, String receiverFirebaseToken) {
        Map<String, Object> message = new HashMap<>();
        message.put("senderUid", chat.senderUid);
        message.put("receiverUid", chat.receiverUid);
        message.put("message", chat.message);
        message.put("timestamp", chat.timestamp);
        message.put("sender", chat.sender);
        message.put("receiver", chat.receiver);
        message.put("isEmoji", chat.isEmoji);
        chatRoom(chat.senderUid, chat.receiverUid)
                .set(message)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            mView.onSendMessageSuccess();
                        } else {
                            mView.onSendMessageFailure(String.valueOf(task.getException()));
                        }
                    }
                });
    }

    public void getMessage(String senderUid, String receiverUid) {
        messageListener = chatRoom(senderUid, receiverUid).addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    mView.onGetMessagesFailure(e.getMessage());
                    return;
                }
                if (isFirstSnapshot) {
                    isFirstSnapshot = false;
                    return;
                }
                if (snapshot.exists()) {
                    mView.onGetMessagesSuccess(new ChatModel(snapshot.getString("senderUid"),
                            snapshot.getString("receiverUid"),
                            snapshot.getString("message"),
                            snapshot.getString("timestamp"),
                            snapshot.getString("sender"),
                            snapshot.getString("receiver"),
                            snapshot.getBoolean("isEmoji")));
                }
            }
        });
    }

    public void removeListener() {
        messageListener.remove();
    }
}
