package com.garrotor.amreader.fragments.accountSetting;

import android.content.Context;

import com.garrotor.android.core.model.CustomerPurchasedBrainTreeInfo;
import com.garrotor.android.core.model.UserInfo;
import com.garrotor.android.core.serviceAPI.AccountService;

/**
 * The one shared helper that fetches the signed-in customer's payment info from the billing
 * service and hands it to the current listener.
 */
public class PaymentInfoHelper {
    /** Nothing under way. */
    public static final int STATE_IDLE = -1;
    /** The payment info was handed to the listener. */
    public static final int STATE_RECEIVED = 1;

    /** Told of the payment info; SignInView2 declares the same callback. */
    public interface PaymentInfoListener {
        void onPaymentInfoReceived(CustomerPurchasedBrainTreeInfo payment, boolean cardExists);
    }

    /**
     * The instance lives for the whole process, so its state carries across screens until setState
     * changes it.
     */
    private static PaymentInfoHelper instance;

    private PaymentInfoListener listener;
    private int state = STATE_IDLE;

    private PaymentInfoHelper() {
    }

    /** The shared helper, now telling the given listener (null: nobody). */
    public static PaymentInfoHelper getInstance(Context context, PaymentInfoListener listener) {
        if (instance == null) {
            instance = new PaymentInfoHelper();
        }
        // Each call replaces the listener, so only the latest caller is told. Passing null means
        // nobody is told.
        instance.listener = listener;
        return instance;
    }

    public void fetchPaymentInfo() {
        UserInfo user = AccountService.getSignedInUser();
        // With no signed-in user, the payment is null and cardExists is false.
        CustomerPurchasedBrainTreeInfo payment =
                user == null ? null : AccountService.getPaymentInfo(user.getEmail());
        // The state is set before the listener runs, so a listener that reads getState sees
        // RECEIVED. It is set even when nobody listens.
        state = STATE_RECEIVED;
        if (listener != null) {
            // A card counts as on file only when the payment info has a payment method.
            listener.onPaymentInfoReceived(payment, payment != null && payment.getPaymentMethod() != null);
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Callers set STATE_IDLE here to reset the shared helper.
     */
    public void setState(int state) {
        this.state = state;
    }
}
