// Stand-in for the Facebook SDK's GraphRequest (see login/LoginManager.java): only the /me
// request, answered from the players kept by the LoginManager stand-in, on the main thread.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void executeAsync() {
        final JSONObject me = LoginManager.me(accessToken.getUserId());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me);
            }
        });
    }
}
