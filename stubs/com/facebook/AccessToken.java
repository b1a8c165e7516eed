// Stand-in for the Facebook SDK's AccessToken (see login/LoginManager.java): names the signed-in
// user by its app-scoped id.
package com.facebook;

public class AccessToken {

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
