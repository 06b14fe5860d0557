/*
 * Hosts the account screens in the window's content frame: it starts on the pre-sign-in screen,
 * swaps in a fresh payment-info screen after a sign-in, and carries out the card actions that
 * screen sends back through AccountSettingListener. Every switch goes through show, which replaces
 * whatever screen is there.
 */
package com.garrotor.amreader.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.garrotor.amreader.fragments.NavigationDrawerFragment;
import com.garrotor.amreader.fragments.accountSetting.PaymentInfoFragment;
import com.garrotor.amreader.fragments.accountSetting.PreSignInFragment;
import com.garrotor.amreader.listener.AccountSettingListener;
import com.garrotor.amreader.listener.OnUserLoggedInListener;
import com.garrotor.android.core.model.UserInfo;
import com.garrotor.android.core.serviceAPI.AccountService;

/**
 * The app's start: shows the pre-sign-in screen, then the payment info once a user signed in.
 */
public class MainActivity extends FragmentActivity implements AccountSettingListener,
        NavigationDrawerFragment.NavigationDrawerCallbacks, OnUserLoggedInListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the screen already shown, so a screen is
        // only added on a fresh start.
        if (savedInstanceState == null) {
            show(PreSignInFragment.newInstance());
        }
    }

    private void show(Fragment fragment) {
        // The transaction commits asynchronously, which is why the tests idle the main looper
        // before looking at the new screen.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }

    private void showPaymentInfo() {
        // A new fragment each time makes the screen load the payment info again, and the listener
        // lets its add and update buttons reach this activity.
        PaymentInfoFragment fragment = new PaymentInfoFragment();
        fragment.setAccountListener(this);
        show(fragment);
    }

    @Override
    public void onUserLoggedIn(UserInfo userInfo) {
        showPaymentInfo();
    }

    /** Hands the customer to the billing provider's card form, then shows what it stored. */
    @Override
    public void onAddCardDetail() {
        AccountService.openCardForm(this, AccountService.getSignedInUser().getEmail());
        showPaymentInfo();
    }

    /**
     * Updating goes through the same card form and reload as adding a card.
     */
    @Override
    public void onUpdatePaymentInfo() {
        onAddCardDetail();
    }
}
