package com.garrotor.amreader.mvp.presenter;

import android.content.Context;

import com.garrotor.amreader.mvp.view.SignInView2;
import com.garrotor.android.core.serviceAPI.AccountService;
import com.zendesk.util.StringUtils;

public class SignInPresenterImpl2 implements SignInPresenter2 {
    private final SignInView2 view;

    public SignInPresenterImpl2(Context context, SignInView2 view) {
        this.view = view;
    }

    /**
     * A missing field is reported to the view without asking the server; the progress is hidden
     * in every case so that the view's buttons work again.
     */
    @Override
    public void signIn(String email, String password) {
        // Email is checked first, so with both fields empty only the email error shows.
        if (StringUtils.isEmpty(email)) {
            view.showEmailRequiredError();
        } else if (StringUtils.isEmpty(password)) {
            view.showPasswordRequiredError();
        } else {
            view.showSignInProgress();
            try {
                // Success or error reaches the view before the progress is hidden below.
                view.onLoginSuccess(AccountService.signIn(email, password));
            } catch (AccountService.RefusedException e) {
                view.onLoginError(e.getMessage());
            }
        }
        view.hideSignInProgress();
    }
}
