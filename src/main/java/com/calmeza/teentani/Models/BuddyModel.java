package com.calmeza.teentani.Models;

/**
 * A game buddy or Facebook friend as the private table's friends dialog lists it: the fields of
 * the friend's Users document, plus whether the table invite was already sent to them.
 */
public class BuddyModel {

    public String Id, ImageUrl, FirebaseToken, Name, Country, City, Signature, Playerid, League,
            Win_Rate, DeviceType;
    public Long Coins, Level, Total_Earning, Games_Won, Win_Streak;
    public Boolean isPlaying, isOnline, Hide_Online, notificationSent = false;

    public BuddyModel() {
    }
}
