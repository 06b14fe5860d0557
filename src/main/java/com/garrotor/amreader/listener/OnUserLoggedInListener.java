package com.garrotor.amreader.listener;

import com.garrotor.android.core.model.UserInfo;

/**
 * Told by the pre-sign-in screen when a sign-in in SignInActivity succeeded.
 */
public interface OnUserLoggedInListener {
    /**
     * Gets the account returned in the sign-in result.
     */
    void onUserLoggedIn(UserInfo userInfo);
}
