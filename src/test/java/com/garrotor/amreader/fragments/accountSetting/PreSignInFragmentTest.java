/*
 * Checks the pre-sign-in screen's card layout for a portrait phone, a landscape phone, density 4
 * and a tablet, the configured print label, and what the play and print controls open. Its start,
 * idle and dialog helpers are shared with PaymentInfoFragmentTest.
 */
package com.garrotor.amreader.fragments.accountSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.garrotor.amreader.DialogFragment.DialogGooglePlaySubscriber;
import com.garrotor.amreader.activity.MainActivity;
import com.garrotor.android.core.serviceAPI.ServiceConfig;
import com.ten.superstreemag.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PreSignInFragmentTest {

    /**
     * Runs create, start and resume, then idles so the committed PreSignInFragment is in place.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The dialogs these tests expect are added under the tag "tag".
     */
    static Fragment dialog(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("tag");
    }

    @After
    public void resetConfig() {
        // The label is static, so a test that sets it restores the empty default, which keeps the
        // layout's own text.
        ServiceConfig.digitalSubscriberLabel = "";
    }

    @Test
    public void startShowsThreeCardsFullWidthWithPrintBelowPlay() {
        MainActivity activity = start();
        View play = activity.findViewById(R.id.card_view_play_subsriber);
        View print = activity.findViewById(R.id.card_view_print_subsriber);
        View account = activity.findViewById(R.id.card_view_new_account);
        assertTrue(play.isShown() && print.isShown() && account.isShown());
        assertEquals("Print subscriber", ((Button) activity.findViewById(R.id.btn_print_subsribe)).getText().toString());
        // 320px wide at mdpi, less 16dp content padding on each side.
        assertEquals(288, play.getLayoutParams().width);
        assertEquals(288, print.getLayoutParams().width);
        assertEquals(288, account.getLayoutParams().width);
        // In portrait the print card stacks under the play card.
        assertEquals(R.id.card_view_play_subsriber,
                ((RelativeLayout.LayoutParams) print.getLayoutParams()).getRules()[RelativeLayout.BELOW]);
        // At mdpi, density 1, the 16dp content padding is 16 pixels.
        assertEquals(16, activity.findViewById(R.id.rl_content_subsriber).getPaddingRight());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapePhoneGetsHalfWidthCardsSideBySide() {
        MainActivity activity = start();
        View print = activity.findViewById(R.id.card_view_print_subsriber);
        // (470 - 2 * 16 - 10) / 2
        assertEquals(214, print.getLayoutParams().width);
        assertEquals(214, activity.findViewById(R.id.card_view_play_subsriber).getLayoutParams().width);
        // Side by side: print sits to the right of play instead of below it.
        assertEquals(R.id.card_view_play_subsriber,
                ((RelativeLayout.LayoutParams) print.getLayoutParams()).getRules()[RelativeLayout.RIGHT_OF]);
    }

    @Test
    @Config(qualifiers = "xxxhdpi")
    public void densityFourUsesTheXxxPaddings() {
        MainActivity activity = start();
        // At density 4 these phone paddings are expected to be 48 pixels.
        assertEquals(48, activity.findViewById(R.id.rl_image_subsriber).getPaddingLeft());
        assertEquals(48, activity.findViewById(R.id.rl_content_new_user).getPaddingRight());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletKeepsTheXmlLayout() {
        MainActivity activity = start();
        View print = activity.findViewById(R.id.card_view_print_subsriber);
        // A smallest width of 600dp is the tablet threshold in DeviceUtils.isTablet; here the
        // cards keep the XML's MATCH_PARENT width and a 16-pixel padding.
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, print.getLayoutParams().width);
        assertEquals(16, activity.findViewById(R.id.rl_image_new_user).getPaddingLeft());
    }

    @Test
    public void configuredLabelReplacesThePrintButtonText() {
        // Set before start so it is in place when the screen is built.
        ServiceConfig.digitalSubscriberLabel = "Digital subscriber";
        MainActivity activity = start();
        assertEquals("Digital subscriber", ((Button) activity.findViewById(R.id.btn_print_subsribe)).getText().toString());
    }

    @Test
    public void playCardOpensTheGooglePlayDialogAndItsButtonClosesIt() {
        MainActivity activity = start();
        activity.findViewById(R.id.card_view_play_subsriber).performClick();
        idle();
        Fragment dialog = dialog(activity);
        assertTrue(dialog instanceof DialogGooglePlaySubscriber);
        // The OK button calls dismiss, and idling lets the removal run, so the tag then finds
        // nothing.
        dialog.getView().findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(null, dialog(activity));
    }

    @Test
    public void printButtonOpensTheSignInDialog() {
        MainActivity activity = start();
        // With third-party integration off by default, the print button is expected to open
        // SignInDialogFragment rather than start SignInActivity.
        activity.findViewById(R.id.btn_print_subsribe).performClick();
        idle();
        assertTrue(dialog(activity) instanceof SignInDialogFragment);
    }
}
