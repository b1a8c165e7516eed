package com.calmeza.teentani.Utils;

import android.app.Activity;

import com.calmeza.teentani.Models.FriendItem;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Reads the local Realm for the screens.
 */
public class RealmController {

    private static RealmController instance;
    private final Realm realm;

    private RealmController() {
        realm = Realm.getDefaultInstance();
    }

    public static RealmController with(Activity activity) {
        if (instance == null) {
            instance = new RealmController();
        }
        return instance;
    }

    /** The Facebook friends stored on this device. */
    public RealmResults<FriendItem> getFbFriendsList() {
        return realm.where(FriendItem.class).findAll();
    }
}
