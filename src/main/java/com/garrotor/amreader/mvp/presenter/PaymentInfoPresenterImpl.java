/*
 * Loads the payment info through the shared PaymentInfoHelper and decides which section the view
 * shows: with a card, the update section and the card's details; without one, the add section.
 */
package com.garrotor.amreader.mvp.presenter;

import android.content.Context;

import com.garrotor.amreader.fragments.accountSetting.PaymentInfoHelper;
import com.garrotor.amreader.mvp.view.PaymentInfoView;
import com.garrotor.android.core.model.CustomerPurchasedBrainTreeInfo;

public class PaymentInfoPresenterImpl implements PaymentInfoPresenter,
        PaymentInfoHelper.PaymentInfoListener {
    private final Context context;
    private final PaymentInfoView view;

    public PaymentInfoPresenterImpl(Context context, PaymentInfoView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadPaymentInfo() {
        view.showProgress();
        // getInstance re-points the shared helper to this presenter, and fetchPaymentInfo answers
        // synchronously, so the progress shown above is hidden again before this call returns.
        PaymentInfoHelper.getInstance(context, this).fetchPaymentInfo();
    }

    /** showPaymentInfo reads the card, so it is only called with one on file. */
    @Override
    public void onPaymentInfoReceived(CustomerPurchasedBrainTreeInfo payment, boolean cardExists) {
        view.hideProgress();
        if (cardExists) {
            view.showUpdateInfo();
            view.showPaymentInfo(payment, true);
        } else {
            view.showAddInfo();
        }
    }
}
