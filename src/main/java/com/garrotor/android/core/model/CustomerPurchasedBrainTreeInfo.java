package com.garrotor.android.core.model;

/**
 * A customer's stored payment info: the name on it and the card.
 */
public class CustomerPurchasedBrainTreeInfo {
    private final String name;
    /**
     * Null when no card is stored. PaymentInfoHelper then reports no card on file.
     */
    private final Payment_method paymentMethod;

    public CustomerPurchasedBrainTreeInfo(String name, Payment_method paymentMethod) {
        this.name = name;
        this.paymentMethod = paymentMethod;
    }

    public String getName() {
        return name;
    }

    public Payment_method getPaymentMethod() {
        return paymentMethod;
    }
}
