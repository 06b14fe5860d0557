/*
 * Callbacks a sign-in presenter drives; SignInPresenterImpl2 uses only the two field errors, the
 * progress pair and the login success and error, so an implementer may leave the rest empty.
 */
package com.garrotor.amreader.mvp.view;

import com.garrotor.android.core.model.CustomerPurchasedBrainTreeInfo;
import com.garrotor.android.core.model.UserInfo;

/**
 * A sign-in form as its presenter sees it.
 */
public interface SignInView2 {
    void showEmailRequiredError();

    void showPasswordRequiredError();

    void hideSignInProgress();

    void showSignInProgress();

    void onRequestStarted();

    void onRequestFinished();

    void onNetworkError();

    /**
     * Carries the account that SignInActivity returns to its caller.
     */
    void onLoginSuccess(UserInfo userInfo);

    void onSessionExpired();

    void onLoginError(String msg);

    void onLoginWarning(String msg);

    void onFetchStarted();

    void onFetchFinished();

    void onCancelled();

    void onReset();

    void showLoading();

    void hideLoading();

    void onPaymentInfoReceived(CustomerPurchasedBrainTreeInfo payment, boolean isCardExists);
}
