package com.garrotor.amreader.DialogFragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs: inflates getLayoutId(), binds it with ButterKnife, then calls
 * setupViews() and setupPasswordField(). Dialogs without a binder look their views up in
 * getView().
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayoutId();

    protected abstract void setupViews();

    /** Does nothing unless a dialog with a password overrides it. */
    protected void setupPasswordField() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With false the inflater returns the layout itself and leaves attaching it to the
        // fragment.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound fields are set before setupViews and setupPasswordField run, so both may use them.
        ButterKnife.bind(this, view);
        setupViews();
        setupPasswordField();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is gone keeps the bound fields from holding the destroyed
        // layout.
        ButterKnife.unbind(this);
    }
}
