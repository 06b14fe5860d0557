/*
 * Wires the fragment's views and click handlers for ButterKnife. bind finds each required view in
 * source, stores it on the target and, for clickable views, attaches a listener that forwards to a
 * target method. unbind clears the stored references. bind has to run after the layout is
 * inflated, because every lookup requires the view to exist.
 */
package com.garrotor.amreader.fragments.accountSetting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ten.superstreemag.R;

public class PreSignInFragment$$ViewBinder<T extends PreSignInFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The one view variable is reused for each lookup. Each findRequiredView fails with the
        // quoted field or method description when the id is absent, so binding stops at the first
        // missing id.
        View view;
        view = finder.findRequiredView(source, R.id.card_view_play_subsriber, "field 'cardPlaySubsriber' and method 'clickCardPlay'");
        target.cardPlaySubsriber = view;
        // The debouncing listener collapses rapid repeated taps into one doClick call, so the
        // target method runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCardPlay();
            }
        });
        view = finder.findRequiredView(source, R.id.card_view_print_subsriber, "field 'cardPrintSubsriber' and method 'clickCardPrint'");
        target.cardPrintSubsriber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCardPrint();
            }
        });
        view = finder.findRequiredView(source, R.id.card_view_new_account, "field 'cardCreateAccount'");
        target.cardCreateAccount = view;
        view = finder.findRequiredView(source, R.id.rl_image_subsriber, "field 'rlIconSubsriber'");
        // castView converts the found view to the field's declared type, here RelativeLayout, and
        // reports the description if the type does not match.
        target.rlIconSubsriber = finder.castView(view, R.id.rl_image_subsriber, "field 'rlIconSubsriber'");
        view = finder.findRequiredView(source, R.id.rl_content_subsriber, "field 'rlContentSubsriber'");
        target.rlContentSubsriber = finder.castView(view, R.id.rl_content_subsriber, "field 'rlContentSubsriber'");
        view = finder.findRequiredView(source, R.id.rl_image_new_user, "field 'rlIconNewAccount'");
        target.rlIconNewAccount = finder.castView(view, R.id.rl_image_new_user, "field 'rlIconNewAccount'");
        view = finder.findRequiredView(source, R.id.rl_content_new_user, "field 'rlContentNewAccount'");
        target.rlContentNewAccount = finder.castView(view, R.id.rl_content_new_user, "field 'rlContentNewAccount'");
        view = finder.findRequiredView(source, R.id.btn_print_subsribe, "field 'btnPrint' and method 'clickPrintSubsriber'");
        target.btnPrint = finder.castView(view, R.id.btn_print_subsribe, "field 'btnPrint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPrintSubsriber();
            }
        });
        // This button only gets a click handler. No field keeps a reference to it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_play_subsribe, "method 'clickPlaySubsriber'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPlaySubsriber();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.cardPlaySubsriber = null;
        target.cardPrintSubsriber = null;
        target.cardCreateAccount = null;
        target.rlIconSubsriber = null;
        target.rlContentSubsriber = null;
        target.rlIconNewAccount = null;
        target.rlContentNewAccount = null;
        target.btnPrint = null;
    }
}
