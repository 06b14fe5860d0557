package com.garrotor.amreader.mvp.presenter;

/**
 * Signs a print subscriber in.
 */
public interface SignInPresenter2 {
    /**
     * Empty fields go back to the view; otherwise the account service is asked.
     */
    void signIn(String email, String password);
}
