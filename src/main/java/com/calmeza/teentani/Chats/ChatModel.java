package com.calmeza.teentani.Chats;

/**
 * One chat message. isEmoji is true for emoji and quick messages (shown in a bubble only), false
 * for typed text (also added to the chat list).
 */
public class ChatModel {

    public String senderUid;
    public String receiverUid;
    public String message;
    public String timestamp;
    public String sender;
    public String receiver;
    public boolean isEmoji;

    public ChatModel(String senderUid, String receiverUid, String message, String timestamp,
                     String sender, String receiver, Boolean isEmoji) {
        this.senderUid = senderUid;
        this.receiverUid = receiverUid;
        this.message = message;
        this.timestamp = timestamp;
        this.sender = sender;
        this.receiver = receiver;
        this.isEmoji = isEmoji;
    }
}
