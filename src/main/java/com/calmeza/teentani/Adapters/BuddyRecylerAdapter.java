/*
 * Fills the private table's friends dialog from a list of BuddyModel entries, one row each with
 * the buddy's name and picture. Both taps in a row play the click sound when sound is on and pass
 * the row's model to the hosting Private_Table screen. That screen must be the context given to
 * the constructor, since the listeners cast it. The invite tap also marks the model as notified,
 * which the row's label reads on its next bind.
 */
package com.calmeza.teentani.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calmeza.teentani.Models.BuddyModel;
import com.calmeza.teentani.PlayerModules.Private_Table;
import com.calmeza.teentani.R;
import com.calmeza.teentani.Utils.MyPlayer;

import java.util.ArrayList;

/**
 * The game buddies tab of the private table's friends dialog: one row per buddy with the
 * picture (tap: the buddy's profile) and an invite button (sends the table invite).
 */
public class BuddyRecylerAdapter extends RecyclerView.Adapter<BuddyRecylerAdapter.ViewHolder> {

    private Context context;
    private ArrayList<BuddyModel> buddyList;
    private Boolean issound;
    private boolean isInvite;
    // game buddies open the profile as a friend; FbFriendsRecyclerAdapter's rows do not
    boolean isFriend = true;

    /**
     * The list is kept as passed, not copied; isInvite applies to every row and decides whether
     * the invite button is shown.
     */
    public BuddyRecylerAdapter(Context context, ArrayList<BuddyModel> buddyList, Boolean issound, boolean isInvite) {
        this.context = context;
        this.buddyList = buddyList;
        this.issound = issound;
        this.isInvite = isInvite;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.buddyitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BuddyModel buddyModel = buddyList.get(position);
        holder.username.setText(buddyModel.Name);
        // Picture names starting with "av" are bundled avatars, looked up as a drawable of this
        // package by the lowercased name, e.g. "AV1" becomes drawable/av1; any other value is
        // loaded as a URL.
        if (buddyModel.ImageUrl.startsWith("av")) {
            holder.profilepic.setImageResource(context.getResources().getIdentifier("drawable/" + buddyModel.ImageUrl.toLowerCase(), null, context.getPackageName()));
        } else {
            // The default user picture shows while the URL loads.
            Glide.with(context).load(buddyModel.ImageUrl).apply(new RequestOptions().placeholder(R.mipmap.userpicdefault)).into(holder.profilepic);
        }
        // The label is set on every bind from the model's own flag, so a recycled row never keeps
        // another buddy's state.
        holder.inviteText.setText(buddyModel.notificationSent ? R.string.pvt_invitesent : R.string.pvt_invite);
        holder.invitebtn.setVisibility(isInvite ? View.VISIBLE : View.GONE);
        holder.invitebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSound();
                // The flag is set before the screen sends the invite, so the next bind of this row
                // shows the sent label.
                buddyModel.notificationSent = true;
                ((Private_Table) context).sendInviteNotification(buddyModel);
            }
        });
        holder.profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSound();
                ((Private_Table) context).userProfile(buddyModel, isFriend);
            }
        });
    }

    @Override
    public int getItemCount() {
        return buddyList.size();
    }

    /**
     * A new MyPlayer plays each click, and only when the sound setting given to the constructor is
     * on.
     */
    private void clickSound() {
        if (issound) {
            new MyPlayer().PlayMusic(context, "click");
        }
    }

    /**
     * Finds the four views once per inflated row, so binding only sets their content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView profilepic;
        TextView username, inviteText;
        RelativeLayout invitebtn;

        ViewHolder(View itemView) {
            super(itemView);
            profilepic = itemView.findViewById(R.id.profilepic);
            username = itemView.findViewById(R.id.username);
            inviteText = itemView.findViewById(R.id.inviteText);
            invitebtn = itemView.findViewById(R.id.invitebtn);
        }
    }
}
