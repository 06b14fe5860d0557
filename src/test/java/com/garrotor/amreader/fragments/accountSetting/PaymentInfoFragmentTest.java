/*
 * Drives the account flow under Robolectric: the third-party sign-in round trip, SignInActivity's
 * field checks, the add and update sections for a customer without and with a stored card, and the
 * shared PaymentInfoHelper's state across the activity's teardown. The main looper is idled after
 * each action so fragment transactions have run before the checks.
 */
package com.garrotor.amreader.fragments.accountSetting;

import static com.garrotor.amreader.fragments.accountSetting.PreSignInFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrotor.amreader.activity.MainActivity;
import com.garrotor.amreader.activity.SignInActivity;
import com.garrotor.android.core.model.CustomerPurchasedBrainTreeInfo;
import com.garrotor.android.core.model.Payment_method;
import com.garrotor.android.core.serviceAPI.AccountService;
import com.garrotor.android.core.serviceAPI.ServiceConfig;
import com.ten.superstreemag.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PaymentInfoFragmentTest {

    /**
     * ServiceConfig keeps its settings in static fields, so the flag one test turns on is put back
     * to its default for the others.
     */
    @After
    public void resetConfig() {
        ServiceConfig.thirdPartyIntegration = false;
    }

    /**
     * Skips SignInActivity and reports the sign-in to the host directly, then idles so the payment
     * screen has replaced the pre-sign-in one.
     */
    private static MainActivity signedIn(String email) throws Exception {
        MainActivity activity = PreSignInFragmentTest.start();
        activity.onUserLoggedIn(AccountService.signIn(email, "secret"));
        idle();
        return activity;
    }

    /**
     * MainActivity.show puts every screen into this frame.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static SignInActivity signInActivity(Intent intent) {
        return Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
    }

    @Test
    public void thirdPartySignInLeadsTheHostToThePaymentInfo() {
        // With third-party integration on, the print card is expected to start SignInActivity for
        // a result.
        ServiceConfig.thirdPartyIntegration = true;
        MainActivity activity = PreSignInFragmentTest.start();
        activity.findViewById(R.id.card_view_print_subsriber).performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), started.intent.getComponent().getClassName());

        SignInActivity signIn = signInActivity(started.intent);
        ((EditText) signIn.findViewById(R.id.edit_email)).setText("third@example.com");
        ((EditText) signIn.findViewById(R.id.edit_pass)).setText("secret");
        signIn.findViewById(R.id.btn_sign_in).performClick();
        // The presenter answers synchronously, so by now the activity has set its result and is
        // finishing.
        assertTrue(signIn.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());

        // Hands that result back to the host as if SignInActivity had returned; idling then lets
        // the payment screen replace the pre-sign-in one.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(signIn).getResultIntent());
        idle();
        assertTrue(shown(activity) instanceof PaymentInfoFragment);
        // No card is stored for this address here, so the add button shows.
        assertTrue(activity.findViewById(R.id.btn_add_card_detail).isShown());
    }

    @Test
    public void signInActivityAsksForBothFields() {
        SignInActivity signIn = signInActivity(new Intent());
        // With both fields empty only the email error is expected, because the presenter stops at
        // the first missing field.
        signIn.findViewById(R.id.btn_sign_in).performClick();
        assertEquals("This field is required", ((EditText) signIn.findViewById(R.id.edit_email)).getError().toString());
        ((EditText) signIn.findViewById(R.id.edit_email)).setText("reader@example.com");
        signIn.findViewById(R.id.btn_sign_in).performClick();
        assertEquals("This field is required", ((EditText) signIn.findViewById(R.id.edit_pass)).getError().toString());
        // The presenter hides the progress after every attempt, including one that never reached
        // the server.
        assertEquals(View.GONE, signIn.findViewById(R.id.view_group_progressbar).getVisibility());
        // No attempt reached the server, so no result is set and the activity stays open.
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void unpaidCustomerGetsAddCardWhichReachesTheHostAndReloads() throws Exception {
        // Nothing is stored for this address, so the helper reports no card and the add section
        // shows alone.
        MainActivity activity = signedIn("unpaid@example.com");
        Fragment before = shown(activity);
        assertTrue(activity.findViewById(R.id.ln_add_info).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.ln_update_info).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.img_update_info).getVisibility());
        // The helper answers within the load call, so the progress is already hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.view_group_progressbar).getVisibility());

        activity.findViewById(R.id.btn_add_card_detail).performClick();
        idle();
        // Adding a card goes to MainActivity.onAddCardDetail, which replaces the screen with a new
        // instance that loads again.
        assertNotSame(before, shown(activity));
        assertTrue(activity.findViewById(R.id.ln_add_info).isShown());
    }

    @Test
    public void cardOnFileShowsTheUpdateSectionAndTheDestroyResetsTheHelper() throws Exception {
        // Stored before the sign-in so the first fetch finds a card with a payment method.
        AccountService.setPaymentInfo("paid@example.com",
                new CustomerPurchasedBrainTreeInfo("Ann Reader", new Payment_method("Visa", "411111******1111")));
        // A controller, rather than start(), is kept so the test can tear the activity down at its
        // end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();
        activity.onUserLoggedIn(AccountService.signIn("paid@example.com", "secret"));
        idle();
        assertTrue(activity.findViewById(R.id.ln_update_info).isShown());
        assertTrue(activity.findViewById(R.id.img_update_info).isShown());
        assertTrue(activity.findViewById(R.id.tv_payment_info_desc).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.ln_add_info).getVisibility());
        assertEquals("Ann Reader", text(activity, R.id.edit_payment_card_restore_name));
        // The card line is expected as the type, two spaces, then the masked number.
        assertEquals("Visa  411111******1111", text(activity, R.id.edit_payment_card_details_number));

        Fragment before = shown(activity);
        // The update image leads through onUpdatePaymentInfo to the same card form and a fresh
        // screen.
        activity.findViewById(R.id.img_update_info).performClick();
        idle();
        assertNotSame(before, shown(activity));

        // getInstance also sets the helper's listener, here to null, so reading the state this way
        // detaches whatever screen was listening.
        assertEquals(PaymentInfoHelper.STATE_RECEIVED, PaymentInfoHelper.getInstance(activity, null).getState());
        controller.pause().stop().destroy();
        // Tearing the activity down is expected to put the shared helper back to STATE_IDLE for
        // the next load.
        assertEquals(PaymentInfoHelper.STATE_IDLE, PaymentInfoHelper.getInstance(activity, null).getState());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
