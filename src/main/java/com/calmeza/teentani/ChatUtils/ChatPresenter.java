package com.calmeza.teentani.ChatUtils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmeza.teentani.Chats.ChatModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Chat between two players through Firestore: one document per message under
 * Chats/{room}/Messages, where room is the two players' ids, the smaller first, so both players
 * write and read the same collection. Every message of the room (both players' and earlier
 * games') is handed to the view once, oldest first.
 */
public class ChatPresenter {

    private ChatContract.View mView;
    private Set<String> delivered = new HashSet<>();

    public ChatPresenter(ChatContract.View view) {
        mView = view;
    }

    private static CollectionReference messages(String uid1, String uid2) {
        String room = uid1.compareTo(uid2) < 0 ? uid1 + "_" + uid2 : uid2 + "_" + uid1;
        return FirebaseFirestore.getInstance().collection("Chats").document(room).collection("Messages");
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
        messages(chat.senderUid, chat.receiverUid)
                .document(chat.timestamp + "_" + chat.senderUid)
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
        messages(senderUid, receiverUid).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    mView.onGetMessagesFailure(e.getMessage());
                    return;
                }
                List<DocumentSnapshot> docs = new ArrayList<>(snapshot.getDocuments());
                Collections.sort(docs, new Comparator<DocumentSnapshot>() {
                    @Override
                    public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                        return Long.compare(Long.parseLong(a.getString("timestamp")), Long.parseLong(b.getString("timestamp")));
                    }
                });
                for (DocumentSnapshot doc : docs) {
                    if (delivered.add(doc.getId())) {
                        mView.onGetMessagesSuccess(new ChatModel(doc.getString("senderUid"),
                                doc.getString("receiverUid"),
                                doc.getString("message"),
                                doc.getString("timestamp"),
                                doc.getString("sender"),
                                doc.getString("receiver"),
                                doc.getBoolean("isEmoji")));
                    }
                }
            }
        });
    }
}
