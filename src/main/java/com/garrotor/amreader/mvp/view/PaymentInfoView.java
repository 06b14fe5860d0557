/*
 * Driven by PaymentInfoPresenterImpl, which shows progress, then hides it and shows either the
 * update section with the card or the add section.
 */
package com.garrotor.amreader.mvp.view;

import com.garrotor.android.core.model.CustomerPurchasedBrainTreeInfo;

/**
 * The payment-info screen as its presenter sees it.
 */
public interface PaymentInfoView {
    void showUpdateInfo();

    void hideUpdateInfo();

    void showAddInfo();

    void hideAddInfo();

    void showProgress();

    void hideProgress();

    void showPaymentInfo(CustomerPurchasedBrainTreeInfo payment, boolean cardExists);
}
