package com.garrotor.amreader.mvp.presenter;

/**
 * Loads the signed-in customer's payment info into the payment-info screen.
 */
public interface PaymentInfoPresenter {
    /**
     * Shows progress, then either the add section or the update section.
     */
    void loadPaymentInfo();
}
