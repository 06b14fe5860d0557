/*
 * Robolectric tests for the sign-in dialog that opens from the main activity's print-subscriber
 * card. They check that its labels and visibility follow the static ServiceConfig fields and that
 * empty fields raise required errors. They check that an address AccountService refuses keeps the
 * dialog open while an accepted one closes it. They also check that the forgot-password and
 * customer-service links open a dialog, a browser or a mail intent. Each test gets a fresh
 * activity from openSignIn, and resetConfig restores ServiceConfig afterwards because those static
 * fields outlive a single test.
 */
package com.garrotor.amreader.fragments.accountSetting;

import static com.garrotor.amreader.fragments.accountSetting.PreSignInFragmentTest.dialog;
import static com.garrotor.amreader.fragments.accountSetting.PreSignInFragmentTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrotor.amreader.activity.MainActivity;
import com.garrotor.android.core.serviceAPI.AccountService;
import com.garrotor.android.core.serviceAPI.ServiceConfig;
import com.ten.superstreemag.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInDialogFragmentTest {
    /**
     * Set by openSignIn and then read by dialog(activity) and shadowOf(activity), so each test
     * must call openSignIn before using it.
     */
    private MainActivity activity;

    /**
     * Every call starts a new activity and replaces the field, so a second call sees whatever
     * ServiceConfig holds at that moment. idle() lets the fragment transaction commit before the
     * dialog's view is read.
     */
    private View openSignIn() {
        activity = PreSignInFragmentTest.start();
        activity.findViewById(R.id.card_view_print_subsriber).performClick();
        idle();
        return dialog(activity).getView();
    }

    /**
     * The id must name a TextView or a subclass such as EditText, otherwise the cast throws
     * ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * idle() runs the posted work, such as dismissing the dialog, showing a new one or starting an
     * activity, so the assertions after a click see its result.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * ServiceConfig fields are static and persist between tests in one run, so these values are
     * reset to the defaults that the first half of labelsComeFromTheConfig expects.
     */
    @After
    public void resetConfig() {
        ServiceConfig.googleId = "com.ten.superstreemag";
        ServiceConfig.emailLabel = "";
        ServiceConfig.digitalSubscriberLabel = "";
        ServiceConfig.forgotPasswordUrl = "In-app";
        ServiceConfig.emailCustomerServiceTab = true;
    }

    @Test
    public void labelsComeFromTheConfig() {
        View root = openSignIn();
        assertEquals("Email", text(root, R.id.tv_email_username));
        assertEquals("Password", text(root, R.id.tv3));
        assertEquals("Sign in", text(root, R.id.title_text_size));
        assertTrue(text(root, R.id.tv_subscription).contains("Email us"));
        assertTrue(root.findViewById(R.id.tv_forgot_password).isShown());
        assertTrue(root.findViewById(R.id.frame_subscription).isShown());
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelableOnTouchOutside());

        // The config is changed before the second openSignIn, so the new activity and dialog build
        // their labels from these values.
        ServiceConfig.googleId = "com.highlights.highfivemagazine";
        ServiceConfig.emailLabel = "Account email";
        ServiceConfig.digitalSubscriberLabel = "Digital subscriber";
        ServiceConfig.forgotPasswordUrl = "hidden";
        ServiceConfig.emailCustomerServiceTab = false;
        root = openSignIn();
        assertEquals("Account email", text(root, R.id.tv_email_username));
        assertEquals("Password or account number", text(root, R.id.tv3));
        assertEquals("Digital subscriber", text(root, R.id.title_text_size));
        assertEquals(View.GONE, root.findViewById(R.id.tv_forgot_password).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.frame_subscription).getVisibility());
    }

    @Test
    public void emptyFieldsGiveTheRequiredErrorAndLeaveTheButtonsWorking() {
        View root = openSignIn();
        // With both fields empty, the required error is asserted on the email field.
        click(root, R.id.btn_sign_in);
        assertEquals("This field is required", ((EditText) root.findViewById(R.id.edit_email)).getError().toString());
        assertTrue(root.findViewById(R.id.btn_cancel).isClickable());

        ((EditText) root.findViewById(R.id.edit_email)).setText("reader@example.com");
        click(root, R.id.btn_sign_in);
        assertEquals("This field is required", ((EditText) root.findViewById(R.id.edit_pass)).getError().toString());
        assertTrue(root.findViewById(R.id.tv_forgot_password).isClickable());
        assertTrue(root.findViewById(R.id.tv_subscription).isClickable());
        // The progress group stays GONE because validation stops the sign-in before any request is
        // made.
        assertEquals(View.GONE, root.findViewById(R.id.view_group_progressbar).getVisibility());
        assertTrue(dialog(activity) instanceof SignInDialogFragment);
    }

    @Test
    public void goodSignInClosesTheDialogAndRefusedOneKeepsIt() {
        View root = openSignIn();
        ((EditText) root.findViewById(R.id.edit_email)).setText("no-address");
        ((EditText) root.findViewById(R.id.edit_pass)).setText("secret");
        // "no-address" has no '@', so AccountService.signIn throws RefusedException and the dialog
        // stays open. The address set afterwards contains '@', so it is accepted and becomes the
        // signed-in user.
        click(root, R.id.btn_sign_in);
        assertTrue(dialog(activity) instanceof SignInDialogFragment);
        assertTrue(root.findViewById(R.id.btn_cancel).isClickable());

        ((EditText) root.findViewById(R.id.edit_email)).setText("reader@example.com");
        click(root, R.id.btn_sign_in);
        assertNull(dialog(activity));
        assertEquals("reader@example.com", AccountService.getSignedInUser().getEmail());
    }

    @Test
    public void cancelFocusAndMask() {
        View root = openSignIn();
        EditText pass = (EditText) root.findViewById(R.id.edit_pass);
        pass.setText("abc");
        // The password field shows a transformed text: the three characters "abc" are laid out as
        // three U+2022 bullet characters.
        assertEquals("\u2022\u2022\u2022", pass.getLayout().getText().toString());
        pass.requestFocus();
        TextView label = (TextView) root.findViewById(R.id.tv3);
        // While the password field has focus its label uses color_signin_blue. Moving focus to the
        // email field switches the label back to color_signin_edittext.
        assertEquals(activity.getResources().getColor(R.color.color_signin_blue), label.getCurrentTextColor());
        root.findViewById(R.id.edit_email).requestFocus();
        assertEquals(activity.getResources().getColor(R.color.color_signin_edittext), label.getCurrentTextColor());
        click(root, R.id.btn_cancel);
        assertNull(dialog(activity));
    }

    @Test
    public void forgotPasswordOpensTheInAppDialogOrTheUrl() {
        // With the default forgotPasswordUrl "In-app", the link replaces the sign-in dialog with
        // ForgotPassFragment.
        click(openSignIn(), R.id.tv_forgot_password);
        assertTrue(dialog(activity) instanceof ForgotPassFragment);

        ServiceConfig.forgotPasswordUrl = "https://example.com/reset";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(ServiceConfig.forgotPasswordUrl));
        // Registering a resolver lets the ACTION_VIEW intent for the URL resolve, so the link
        // closes the dialog and starts that intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, resolveInfo("com.browser"));
        click(openSignIn(), R.id.tv_forgot_password);
        assertNull(dialog(activity));
        // getNextStartedActivity removes the intent it returns from the shadow's queue.
        assertEquals(view.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void forgotPasswordDialogNeedsAnAddressThenSendsTheReset() {
        click(openSignIn(), R.id.tv_forgot_password);
        View root = dialog(activity).getView();
        // Sending with an empty address sets the required error and keeps ForgotPassFragment open.
        click(root, R.id.btn_send);
        assertEquals("This field is required", ((EditText) root.findViewById(R.id.edit_email)).getError().toString());
        assertTrue(dialog(activity) instanceof ForgotPassFragment);

        ((EditText) root.findViewById(R.id.edit_email)).setText("reader@example.com");
        click(root, R.id.btn_send);
        assertNull(dialog(activity));
        // A valid address closes the dialog and shows a toast naming that address.
        assertEquals("A password reset email was sent to reader@example.com", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceMailsTheContactAddressThroughGmailWhenInstalled() {
        // No ACTION_SEND handler is registered yet, so the link starts an ACTION_SENDTO intent
        // whose data's scheme-specific part is the contact address.
        click(openSignIn(), R.id.tv_subscription);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@example.com", mail.getData().getSchemeSpecificPart());

        Intent send = new Intent(Intent.ACTION_SEND).setType("*/*");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, resolveInfo("com.google.android.gm"));
        click(openSignIn(), R.id.tv_subscription);
        mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getComponent().getPackageName());
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /**
     * Builds the minimum the shadow package manager needs to name a resolved component: a package
     * and an activity name. For example, "com.browser" gives the activity "com.browser.Main".
     */
    private static ResolveInfo resolveInfo(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }
}
