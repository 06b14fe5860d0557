package com.garrotor.amreader.mvp.presenter;

/**
 * Handles the pre-sign-in screen's layout and card clicks.
 */
public interface SignInPresenter {
    /**
     * isTablet true keeps the layout; false asks the view to adjust it for a phone.
     */
    void initLayout(boolean isTablet);

    void onPlaySubscriberClick();

    void onPrintSubscriberClick();
}
