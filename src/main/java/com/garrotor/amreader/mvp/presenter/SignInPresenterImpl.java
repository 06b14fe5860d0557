/*
 * Passes the pre-sign-in screen's events straight to its view, keeping no state of its own.
 */
package com.garrotor.amreader.mvp.presenter;

import android.content.Context;

import com.garrotor.amreader.mvp.view.SignInView;

public class SignInPresenterImpl implements SignInPresenter {
    private final SignInView view;

    public SignInPresenterImpl(Context context, SignInView view) {
        this.view = view;
    }

    @Override
    public void initLayout(boolean isTablet) {
        // Anything that is not a tablet is laid out as a phone: initLayout(true) gives
        // adjustUI(false).
        view.adjustUI(!isTablet);
    }

    @Override
    public void onPlaySubscriberClick() {
        view.showPlaySubscriber();
    }

    @Override
    public void onPrintSubscriberClick() {
        view.onPrintSubscriber();
    }
}
