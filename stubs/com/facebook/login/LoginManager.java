// Stand-in for Facebook Login (the Facebook SDK's com.facebook.login and com.facebook): a sign-in
// service, not rebuilt (see README). There is no dialog of Facebook's: logIn signs in at once the
// player the app names (its own user id, name and picture, as the player would stand at
// Facebook's dialog) and answers the registered FacebookCallback with a LoginResult on the main
// thread. The app-scoped Facebook user id it hands out is the app's own user id, so a friend's
// id is that friend's id in the app.
// It keeps every player who signed in, in memory, one list per process (as Facebook's servers
// would); the player's friends who use this app are the other players who signed in. Tests call
// LoginManager.resetStore() to forget them. The whole surface:
//   LoginManager.getInstance().registerCallback(FacebookCallback<LoginResult>)
//   LoginManager.getInstance().logIn(userId, name, pictureUrl)
//   GraphRequest.newMeRequest(loginResult.getAccessToken(), GraphJSONObjectCallback).executeAsync()
//     answers {"id", "name", "picture": {"data": {"url"}}, "friends": {"data": [the same per friend]}}
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    // app-scoped user id -> {id, name, picture url}, in sign-in order
    private static final Map<String, String[]> players = new LinkedHashMap<>();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public static synchronized void resetStore() {
        players.clear();
    }

    public void registerCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logIn(String userId, String name, String pictureUrl) {
        synchronized (LoginManager.class) {
            players.put(userId, new String[]{userId, name, pictureUrl});
        }
        final FacebookCallback<LoginResult> answer = callback;
        final LoginResult result = new LoginResult(new AccessToken(userId));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer.onSuccess(result);
            }
        });
    }

    /** The Graph API's /me for a signed-in user (GraphRequest's answer). */
    public static synchronized JSONObject me(String userId) {
        try {
            JSONArray friends = new JSONArray();
            for (String[] player : players.values()) {
                if (!player[0].equals(userId)) {
                    friends.put(profile(player));
                }
            }
            return profile(players.get(userId)).put("friends", new JSONObject().put("data", friends));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject profile(String[] player) throws JSONException {
        JSONObject picture = new JSONObject().put("data", new JSONObject().put("url", player[2]));
        return new JSONObject().put("id", player[0]).put("name", player[1]).put("picture", picture);
    }
}
