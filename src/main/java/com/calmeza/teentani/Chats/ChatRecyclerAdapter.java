/*
 * Holds the messages a game screen shows and appends new ones at the end through add. Rows are
 * matched to the own player by comparing each message's sender id with an id read once from
 * preferences when the adapter is built.
 */
package com.calmeza.teentani.Chats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calmeza.teentani.R;

import java.util.List;

/**
 * The typed-chat list: sender's name and text per message; the other player's messages also show
 * the receiver's picture (imgUrl), the own ones (sender id = "id" in userdata) do not.
 */
public class ChatRecyclerAdapter extends RecyclerView.Adapter<ChatRecyclerAdapter.ChatViewHolder> {

    private List<ChatModel> chats;
    private Context context;
    private String imgUrl;
    private String userid;

    public ChatRecyclerAdapter(List<ChatModel> chats, Context context, String imgUrl) {
        this.chats = chats;
        this.context = context;
        this.imgUrl = imgUrl;
        // Read once here, so every bind compares against the same id; with no stored id the
        // default is empty, which matches only a message whose sender id is also empty.
        userid = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).getString("id", "");
    }

    public void add(ChatModel chat) {
        chats.add(chat);
        // Only the new last position is announced, so the rows already shown are not rebound.
        notifyItemInserted(chats.size() - 1);
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.chatrow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        ChatModel chat = chats.get(position);
        holder.sender.setText(chat.sender);
        holder.message.setText(chat.message);
        // The picture is hidden for the own messages and whenever no picture URL was given;
        // visibility is set in both branches because a recycled row may carry the other state.
        if (chat.senderUid.equalsIgnoreCase(userid) || imgUrl == null || imgUrl.isEmpty()) {
            holder.picture.setVisibility(View.GONE);
        } else {
            holder.picture.setVisibility(View.VISIBLE);
            Glide.with(context).load(imgUrl).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(holder.picture);
        }
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView sender;
        TextView message;

        ChatViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.chatpicture);
            sender = itemView.findViewById(R.id.chatsender);
            message = itemView.findViewById(R.id.chatmessage);
        }
    }
}
