/*
 * Stand-in for the publisher's account server (sign-in, password reset) and its billing provider
 * (the card form and the stored payment info), which are not rebuilt here. It signs in any address
 * that holds an '@', whatever its password, and remembers who is signed in. Billing answers
 * unpaid: no customer has a card on file and the card form saves none, unless a test's own call
 * to setPaymentInfo has given that customer one.
 */
package com.garrotor.android.core.serviceAPI;

import android.content.Context;
import android.util.Log;

import com.garrotor.android.core.model.CustomerPurchasedBrainTreeInfo;
import com.garrotor.android.core.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class AccountService {
    private static final String TAG = AccountService.class.getSimpleName();

    private static final Map<String, CustomerPurchasedBrainTreeInfo> paymentInfos = new HashMap<>();
    private static UserInfo signedInUser;

    /** The server's refusal, with its message. */
    public static class RefusedException extends Exception {
        public RefusedException(String message) {
            super(message);
        }
    }

    public static UserInfo signIn(String email, String password) throws RefusedException {
        if (email == null || !email.contains("@")) {
            throw new RefusedException("No account is known for " + email);
        }
        signedInUser = new UserInfo(email);
        return signedInUser;
    }

    /** The signed-in account, or null before any sign-in. */
    public static UserInfo getSignedInUser() {
        return signedInUser;
    }

    public static void requestPasswordReset(String email) {
        Log.d(TAG, "password reset requested for " + email);
    }

    /** The customer's stored payment info, or null with no card on file. */
    public static CustomerPurchasedBrainTreeInfo getPaymentInfo(String customer) {
        return paymentInfos.get(customer);
    }

    /** The billing provider's card form: this stand-in takes no card, so nothing is saved. */
    public static void openCardForm(Context context, String customer) {
        Log.d(TAG, "card form opened for " + customer);
    }

    /** For tests only: gives the customer a card on file. */
    public static void setPaymentInfo(String customer, CustomerPurchasedBrainTreeInfo info) {
        paymentInfos.put(customer, info);
    }
}
