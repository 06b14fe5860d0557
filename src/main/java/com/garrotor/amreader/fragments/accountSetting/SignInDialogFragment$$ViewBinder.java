/*
 * Connects SignInDialogFragment's fields and handler methods to views through ButterKnife's
 * ViewBinder contract. bind looks up each view in source, casts it into the target's
 * package-private field and attaches listeners that call the target's annotated methods. unbind
 * clears the same fields. findRequiredView fails, quoting the description string, when an id is
 * missing, so every id here must exist in the inflated layout.
 */
package com.garrotor.amreader.fragments.accountSetting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ten.superstreemag.R;

public class SignInDialogFragment$$ViewBinder<T extends com.garrotor.amreader.fragments.accountSetting.SignInDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_subscription is both a bound field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_subscription, "field 'tvSubscription' and method 'handleSendEmail'");
    target.tvSubscription = finder.castView(view, R.id.tv_subscription, "field 'tvSubscription'");
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSendEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPass' and method 'handleForgotPass'");
    target.tvForgotPass = finder.castView(view, R.id.tv_forgot_password, "field 'tvForgotPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleForgotPass();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_email_username, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email_username, "field 'tvEmail'");
    // The view with id tv3 fills the tvPassword field, which is the password label.
    view = finder.findRequiredView(source, R.id.tv3, "field 'tvPassword'");
    target.tvPassword = finder.castView(view, R.id.tv3, "field 'tvPassword'");
    view = finder.findRequiredView(source, R.id.title_text_size, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title_text_size, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edit_email, "field 'mEditTextEmail' and method 'onEmailFocusChanged'");
    target.mEditTextEmail = finder.castView(view, R.id.edit_email, "field 'mEditTextEmail'");
    // Only the hasFocus flag, p1, is passed on, and the target uses it to recolour its label.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEmailFocusChanged(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_pass, "field 'mEditTextPass' and method 'onPasswordFocusChanged'");
    target.mEditTextPass = finder.castView(view, R.id.edit_pass, "field 'mEditTextPass'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPasswordFocusChanged(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.view_group_progressbar, "field 'mRlProgressBar'");
    target.mRlProgressBar = finder.castView(view, R.id.view_group_progressbar, "field 'mRlProgressBar'");
    view = finder.findRequiredView(source, R.id.frame_subscription, "field 'frameSubscription'");
    target.frameSubscription = finder.castView(view, R.id.frame_subscription, "field 'frameSubscription'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel', method 'closeSignInDialog', and method 'handleCancelBtn'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // Two methods are bound to btn_cancel, and they run in this order: closeSignInDialog, then
    // handleCancelBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSignInDialog();
        target.handleCancelBtn();
      }
    });
    // The sign-in button is bound only to a method and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_sign_in, "method 'handleSignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSignIn();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The listeners set in bind stay on the views.
    target.tvSubscription = null;
    target.tvForgotPass = null;
    target.tvEmail = null;
    target.tvPassword = null;
    target.tvTitle = null;
    target.mEditTextEmail = null;
    target.mEditTextPass = null;
    target.mRlProgressBar = null;
    target.frameSubscription = null;
    target.btnCancel = null;
  }
}
