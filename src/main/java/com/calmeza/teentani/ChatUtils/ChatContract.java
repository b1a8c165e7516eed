package com.calmeza.teentani.ChatUtils;

import com.calmeza.teentani.Chats.ChatModel;

/**
 * What the chat presenter reports back to a game screen.
 */
public interface ChatContract {

    interface View {
        void onSendMessageSuccess();

        void onSendMessageFailure(String message);

        void onGetMessagesSuccess(ChatModel chat);

        void onGetMessagesFailure(String message);
    }
}
