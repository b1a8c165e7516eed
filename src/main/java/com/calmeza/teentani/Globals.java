package com.calmeza.teentani;

/**
 * State shared between the screens for the running process.
 */
public class Globals {

    /** The current game session: the document under GameSessions ("" when none). */
    public static String datachild = "";
    /** The opponent's DeviceType; "android" sends the invite as a push message. */
    public static String devicetype = "";
    /** The id of the player who sends an invite. */
    public static String senderfirebaseid = "";
    /** Where the country flags are: flagBaseUrl + name + ".png". */
    public static String flagBaseUrl = "";

    public static boolean isGamePlay = false;
    /** Set by the result screen of a game against the computer when the player plays again. */
    public static boolean isReplay = false;
    public static boolean showAd = false;
}
