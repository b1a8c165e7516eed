package com.calmeza.teentani.Adapters;

import android.content.Context;

import com.calmeza.teentani.Models.BuddyModel;

import java.util.ArrayList;

/**
 * The Facebook friends tab of the private table's friends dialog: the same rows as the game
 * buddies tab (picture: the friend's profile, not as a game buddy; invite button: the table invite).
 */
public class FbFriendsRecyclerAdapter extends BuddyRecylerAdapter {

    public FbFriendsRecyclerAdapter(Context context, ArrayList<BuddyModel> buddyList, Boolean issound, boolean isInvite) {
        super(context, buddyList, issound, isInvite);
        isFriend = false;
    }
}
