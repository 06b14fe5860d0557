/*
 * Dialog that collects an email address and, when Send is pressed with a non-empty one, asks the
 * account service for a password reset, closes itself and confirms with a toast naming the
 * address.
 */
package com.garrotor.amreader.fragments.accountSetting;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garrotor.amreader.DialogFragment.BaseDialogFragment;
import com.garrotor.android.core.serviceAPI.AccountService;
import com.ten.superstreemag.R;
import com.zendesk.util.StringUtils;

/**
 * Asks for an email address and sends a password-reset request for it to the account service.
 */
public class ForgotPassFragment extends BaseDialogFragment implements View.OnClickListener {
    private EditText editEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.forgot_pass_dialog;
    }

    @Override
    protected void setupViews() {
        getDialog().setTitle(R.string.forgot_password);
        editEmail = (EditText) getView().findViewById(R.id.edit_email);
        getView().findViewById(R.id.btn_send).setOnClickListener(this);
        getView().findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener; any click that is not Cancel counts as Send.
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
            return;
        }
        String email = editEmail.getText().toString();
        // An empty address marks the field and keeps the dialog open, so no request goes out.
        if (StringUtils.isEmpty(email)) {
            editEmail.setError(getString(R.string.text_this_field_is_required));
            return;
        }
        AccountService.requestPasswordReset(email);
        dismiss();
        // The address is formatted into the confirmation string.
        Toast.makeText(getActivity(), getString(R.string.text_reset_password_sent, email),
                Toast.LENGTH_LONG).show();
    }
}
