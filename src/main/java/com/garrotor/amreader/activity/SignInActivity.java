/*
 * Collects an email and password and hands them to SignInPresenterImpl2, which reports back
 * through the SignInView2 callbacks: field errors go onto the inputs, progress toggles one view
 * group, a refusal shows a toast, and a success puts the account into the result and closes the
 * activity. The remaining callbacks are left empty.
 */
package com.garrotor.amreader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garrotor.amreader.mvp.presenter.SignInPresenter2;
import com.garrotor.amreader.mvp.presenter.SignInPresenterImpl2;
import com.garrotor.amreader.mvp.view.SignInView2;
import com.garrotor.android.core.model.CustomerPurchasedBrainTreeInfo;
import com.garrotor.android.core.model.UserInfo;
import com.ten.superstreemag.R;

/**
 * Third-party sign-in: on success it returns the UserInfo under "user_logged_info".
 */
public class SignInActivity extends FragmentActivity implements SignInView2, View.OnClickListener {
    private EditText editEmail;
    private EditText editPass;
    private View progress;
    private SignInPresenter2 presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        editEmail = (EditText) findViewById(R.id.edit_email);
        editPass = (EditText) findViewById(R.id.edit_pass);
        progress = findViewById(R.id.view_group_progressbar);
        findViewById(R.id.btn_sign_in).setOnClickListener(this);
        // Built after the views are looked up, since the presenter calls back into them.
        presenter = new SignInPresenterImpl2(this, this);
    }

    @Override public void onClick(View v) {
        // The fields are read at click time; the presenter validates them and answers through the
        // callbacks below before this call returns.
        presenter.signIn(editEmail.getText().toString(), editPass.getText().toString());
    }

    @Override public void showEmailRequiredError() {
        editEmail.setError(getString(R.string.text_this_field_is_required));
    }

    @Override public void showPasswordRequiredError() {
        editPass.setError(getString(R.string.text_this_field_is_required));
    }

    @Override public void hideSignInProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override public void showSignInProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override public void onLoginSuccess(UserInfo userInfo) {
        // The extra key is what the caller reads back; setResult has to come before finish for the
        // result to reach it.
        setResult(RESULT_OK, new Intent().putExtra("user_logged_info", userInfo));
        finish();
    }

    @Override public void onLoginError(String msg) {
        // The fields keep their text, so the user can correct them and try again.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The presenter this activity builds calls none of these callbacks, so they do nothing.
     */
    @Override public void onRequestStarted() {
    }

    @Override public void onRequestFinished() {
    }

    @Override public void onNetworkError() {
    }

    @Override public void onSessionExpired() {
    }

    @Override public void onLoginWarning(String msg) {
    }

    @Override public void onFetchStarted() {
    }

    @Override public void onFetchFinished() {
    }

    @Override public void onCancelled() {
    }

    @Override public void onReset() {
    }

    /**
     * Generic loading maps onto the same progress view as the sign-in.
     */
    @Override public void showLoading() {
        showSignInProgress();
    }

    @Override public void hideLoading() {
        hideSignInProgress();
    }

    @Override public void onPaymentInfoReceived(CustomerPurchasedBrainTreeInfo payment, boolean isCardExists) {
    }
}
