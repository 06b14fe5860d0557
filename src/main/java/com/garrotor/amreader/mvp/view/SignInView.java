package com.garrotor.amreader.mvp.view;

/**
 * The pre-sign-in screen as its presenter sees it.
 */
public interface SignInView {
    void showPlaySubscriber();

    void onPrintSubscriber();

    /**
     * Receives true for a device that is not a tablet.
     */
    void adjustUI(boolean isMobile);
}
