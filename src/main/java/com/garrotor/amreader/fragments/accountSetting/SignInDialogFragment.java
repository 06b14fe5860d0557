/*
 * Sign-in dialog that collects an email and password and passes them to a SignInPresenterImpl2,
 * then shows progress, required-field errors and success. onAttach requires the host activity to
 * implement both AccountSettingListener and NavigationDrawerCallbacks, and throws
 * ClassCastException otherwise. Views and handlers are attached through the annotations, then
 * setupViews applies labels and visibility from ServiceConfig. Starting a sign-in disables the
 * cancel, forgot-password and subscription links until hideSignInProgress turns them back on. The
 * links open an email app, an in-app forgot-password dialog or a URL.
 */
package com.garrotor.amreader.fragments.accountSetting;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.garrotor.amreader.DialogFragment.BaseDialogFragment;
import com.garrotor.amreader.customizeView.TextViewCustomFont;
import com.garrotor.amreader.fragments.NavigationDrawerFragment;
import com.garrotor.amreader.listener.AccountSettingListener;
import com.garrotor.amreader.mvp.presenter.SignInPresenter2;
import com.garrotor.amreader.mvp.presenter.SignInPresenterImpl2;
import com.garrotor.amreader.mvp.view.SignInView2;
import com.garrotor.amreader.util.PasswordMaskTransformation;
import com.garrotor.android.core.model.CustomerPurchasedBrainTreeInfo;
import com.garrotor.android.core.model.UserInfo;
import com.garrotor.android.core.serviceAPI.ServiceConfig;
import com.garrotor.android.core.util.DeviceUtils;
import com.ten.superstreemag.R;
import com.zendesk.util.StringUtils;

import java.util.List;

public class SignInDialogFragment extends BaseDialogFragment implements SignInView2 {
    /**
     * Used as the log tag in sendEmail.
     */
    public static final String TAG = SignInDialogFragment.class.getSimpleName();

    @Bind(R.id.frame_subscription) LinearLayout frameSubscription;
    @Bind(R.id.tv_subscription) TextViewCustomFont tvSubscription;
    @Bind(R.id.tv_forgot_password) TextView tvForgotPass;
    @Bind(R.id.tv_email_username) TextViewCustomFont tvEmail;
    @Bind(R.id.tv3) TextViewCustomFont tvPassword;
    @Bind(R.id.title_text_size) TextViewCustomFont tvTitle;

    @Bind(R.id.edit_email) EditText mEditTextEmail;
    @Bind(R.id.edit_pass) EditText mEditTextPass;
    @Bind(R.id.view_group_progressbar) RelativeLayout mRlProgressBar;
    @Bind(R.id.btn_cancel) TextView btnCancel;


    private SignInPresenter2 presenter;
    private AccountSettingListener listener;
    private Context context;
    private NavigationDrawerFragment.NavigationDrawerCallbacks drawerCallbacks;
    private boolean isTablet;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

        this.context = context;
        this.presenter = new SignInPresenterImpl2(this.context, this);

        // Any failure of the cast is rethrown as ClassCastException naming the host class.
        try {
            listener = (AccountSettingListener) context;
        } catch (Exception ex) {
            throw new ClassCastException(context.getClass().getName()
                    + "must implement IAccountSettingListener");
        }

        try {
            drawerCallbacks = (NavigationDrawerFragment.NavigationDrawerCallbacks) context;
        } catch (Exception ex) {
            throw new ClassCastException(context.getClass().getName()
                    + "must implement NavigationDrawerCallbacks");
        }
        isTablet = DeviceUtils
                .isTablet(context);
    }

    @Override protected int getLayoutId() {
        return R.layout.sign_in_dialog_frag;
    }

    @Override protected void setupViews() {
        // The subscriber_notice string is parsed as HTML, so any markup in it renders as
        // formatting.
        tvSubscription.setText(Html.fromHtml(getString(R.string.subscriber_notice)));
        // Custom email and password labels are used for exactly two googleId values.
        if(ServiceConfig.googleId.equals("com.highlights.highfivemagazine")||ServiceConfig.googleId.equals("com.highlights.highlightsmagazine") ) {
            tvEmail.setText(getContext().getString(R.string.EmailUserCustom));
            tvPassword.setText(getContext().getString(R.string.PasswordTextCustom));

        }

        // These checks run after the googleId ones, so a non-empty configured label replaces any
        // label set above.
        if(!StringUtils.isEmpty(ServiceConfig.emailLabel))
            tvEmail.setText(ServiceConfig.emailLabel);
        if(!StringUtils.isEmpty(ServiceConfig.passwordLabel))
            tvPassword.setText(ServiceConfig.passwordLabel);
        if(!StringUtils.isEmpty(ServiceConfig.digitalSubscriberLabel))
            tvTitle.setText(ServiceConfig.digitalSubscriberLabel);

        // The value "hidden" removes the forgot-password link. handleForgotPass deals with every
        // other value.
        if("hidden".equals(ServiceConfig.forgotPasswordUrl)){
            tvForgotPass.setVisibility(View.GONE);
        }
        if (!ServiceConfig.emailCustomerServiceTab) {
            frameSubscription.setVisibility(View.GONE);
        }
        // The dialog ignores touches outside it, so it closes only through its own controls.
        getDialog().setCanceledOnTouchOutside(false);

    }

    @Override
    protected void setupPasswordField() {
        mEditTextPass.setTransformationMethod(new PasswordMaskTransformation());
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the title bar, and a theme of 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @OnClick(R.id.btn_cancel) public void closeSignInDialog() {
        dismiss();
    }

    @OnClick(R.id.btn_sign_in) public void handleSignIn() {
        // The links are disabled before the request starts, so they cannot be tapped while it
        // runs. Only hideSignInProgress turns them back on.
        disableButtons();
        hideKeyboard();
        getDialog().setCanceledOnTouchOutside(false);
        // The raw field text is sent even when empty. Required-field problems come back through
        // showEmailRequiredError and showPasswordRequiredError.
        presenter.signIn(mEditTextEmail.getText().toString(),
                mEditTextPass.getText().toString());
    }

    @OnClick(R.id.tv_subscription) public void handleSendEmail() {
        hideKeyboard();
        sendEmail();
    }

    private void sendEmail() {
        try {
            // The default is a mailto: SENDTO intent to defaultContactEmail, which lets any mail
            // app handle it.
            Intent emailIntent =
                    new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", ServiceConfig.defaultContactEmail, null));
            Log.d("EMAIL", "default email: " + ServiceConfig.defaultContactEmail);
            PackageManager packageManager = context.getPackageManager();
            // This intent is never started. It only lists the apps that accept ACTION_SEND for any
            // type.
            Intent testIntent = new Intent(Intent.ACTION_SEND);
            testIntent.setType("*/*");
            List<ResolveInfo> list = packageManager.queryIntentActivities(testIntent, 0);
            // Target the Gmail app directly when it is installed
            for (int i = 0; i < list.size(); i++) {
                ResolveInfo info = list.get(i);
                // A matching package turns the intent into an explicit ACTION_SEND with recipient,
                // type and placeholder subject and text. The loop does not stop, so when several
                // apps match, the last one wins.
                if (info.activityInfo.packageName.contains("android.gm") || info.activityInfo.packageName.contains("gmail")) {
                    emailIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                    emailIntent.setAction(Intent.ACTION_SEND);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ServiceConfig.defaultContactEmail});
                    emailIntent.setType("plain/text");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Content");
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                }
            }
            startActivity(emailIntent);
        } catch (Exception e) {
            Log.d(TAG, TAG + e);
            Toast.makeText(context, "Sorry, Gmail isnot available. Please install!", Toast.LENGTH_LONG).show();
        }
    }

    private void hideKeyboard() {
        // Sets the dialog window's soft-input mode and also hides any open keyboard through this
        // fragment's window token, so getView() must be non-null.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(this.getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @OnClick(R.id.btn_cancel) public void handleCancelBtn() {
        dismissDialog();
    }

    private void dismissDialog() {
        // The context check skips dismiss once the fragment is detached.
        if (getContext() != null) {
            dismiss();
        }
    }

    @OnClick(R.id.tv_forgot_password) public void handleForgotPass() {
        // The dialog is dismissed before the next screen or URL opens.
        dismissDialog();
        // forgotPasswordUrl "In-app" selects the in-app dialog, and any other value is opened as a
        // URL.
        if ("In-app".equals(ServiceConfig.forgotPasswordUrl)) {
            showForgotPasswordDialog();
        } else {
            openUrl(ServiceConfig.forgotPasswordUrl);
        }
    }

    private void showForgotPasswordDialog() {
        ForgotPassFragment forgotPassFragment = new ForgotPassFragment();
        forgotPassFragment.show(getFragmentManager(), "tag");
    }

    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // When no app can open the URL, nothing happens and no error is shown.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @OnFocusChange(R.id.edit_pass) void onPasswordFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // The label turns to the highlight colour while its field has focus and goes back to
            // the normal colour when focus leaves.
            tvPassword.setTextColor(getResources().getColor(R.color.color_signin_blue));
        } else {
            tvPassword.setTextColor(getResources().getColor(R.color.color_signin_edittext));
        }
    }

    @OnFocusChange(R.id.edit_email) void onEmailFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            tvEmail.setTextColor(getResources().getColor(R.color.color_signin_blue));
        } else {
            tvEmail.setTextColor(getResources().getColor(R.color.color_signin_edittext));
        }
    }

    @Override public void showEmailRequiredError() {
        mEditTextEmail.setError(getString(R.string.text_this_field_is_required));
    }

    @Override public void showPasswordRequiredError() {
        mEditTextPass.setError(getString(R.string.text_this_field_is_required));
    }

    /**
     * disableButtons and enableButtons must be used as a pair. Sign-in disables the links and
     * hideSignInProgress restores them.
     */
    private void disableButtons() {
        btnCancel.setClickable(false);
        tvForgotPass.setClickable(false);
        tvSubscription.setClickable(false);
    }

    private void enableButtons() {
        btnCancel.setClickable(true);
        tvForgotPass.setClickable(true);
        tvSubscription.setClickable(true);
    }

    @Override public void hideSignInProgress() {
        // A late callback, after the dialog is detached or before its views are bound, changes
        // nothing. The buttons stay disabled in that case.
        if (getContext() != null && mRlProgressBar != null) {
            enableButtons();
            mRlProgressBar.setVisibility(View.GONE);
        }

    }

    @Override public void showSignInProgress() {
        mRlProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * These SignInView2 callbacks have empty bodies and have no effect in this dialog.
     */
    @Override public void onRequestStarted() {

    }

    @Override public void onRequestFinished() {

    }

    @Override public void onNetworkError() {

    }

    @Override public void onLoginSuccess(UserInfo userInfo) {
        // Closes through dismissDialog, so a success that arrives after detaching dismisses
        // nothing.
        dismissDialog();
    }

    @Override public void onSessionExpired() {

    }

    @Override public void onLoginError(String msg) {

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
     * Uses the same progress overlay as showSignInProgress, so either pair of calls controls one
     * view.
     */
    @Override public void showLoading() {
        mRlProgressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoading() {
        mRlProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPaymentInfoReceived(CustomerPurchasedBrainTreeInfo payment, boolean isCardExists) {

    }
}
