package com.garrotor.amreader.listener;

/**
 * Account actions that the host activity carries out.
 */
public interface AccountSettingListener {
    /**
     * MainActivity handles both methods the same way.
     */
    void onAddCardDetail();

    void onUpdatePaymentInfo();
}
