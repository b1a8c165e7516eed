package com.calmeza.teentani.Models;

import io.realm.RealmObject;

/**
 * A Facebook friend kept in the local Realm: the friend's user id and picture.
 */
public class FriendItem extends RealmObject {

    private String userId;
    private String pictureURL;

    public String getUserId() {
        return userId;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }
}
