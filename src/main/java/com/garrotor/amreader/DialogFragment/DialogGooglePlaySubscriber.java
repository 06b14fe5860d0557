package com.garrotor.amreader.DialogFragment;

import android.view.View;

import com.ten.superstreemag.R;

/**
 * Tells a Google Play subscriber that their subscription is read through the Google account
 * they bought it with.
 */
public class DialogGooglePlaySubscriber extends BaseDialogFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_google_play_subscriber;
    }

    @Override
    protected void setupViews() {
        // getDialog() exists only while the fragment is shown as a dialog; it is null for an
        // embedded fragment.
        getDialog().setTitle(R.string.btn_play_subscriber);
        // This dialog has no bound fields, so it looks the button up in getView().
        getView().findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
