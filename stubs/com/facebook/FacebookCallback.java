// Stand-in for the Facebook SDK's FacebookCallback (see login/LoginManager.java for the whole
// stand-in): how a sign-in answers.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
