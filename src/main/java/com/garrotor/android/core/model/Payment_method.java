package com.garrotor.android.core.model;

/**
 * A stored card, as its type and masked number.
 */
public class Payment_method {
    private final String cardType;
    private final String maskedNumber;

    public Payment_method(String cardType, String maskedNumber) {
        this.cardType = cardType;
        this.maskedNumber = maskedNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getMaskedNumber() {
        // Stored as given, already masked, for example "411111******1111".
        return maskedNumber;
    }
}
