// Stand-in for the Facebook SDK's FacebookException (see login/LoginManager.java): a failed sign-in.
package com.facebook;

public class FacebookException extends RuntimeException {
}
