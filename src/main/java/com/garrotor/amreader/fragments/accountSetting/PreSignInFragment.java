/*
 * Shows a pre-sign-in screen with play subscriber, print subscriber and create-account cards,
 * arranges those cards on phones, and routes taps to a sign-in presenter that calls back through
 * SignInView. onAttach builds the presenter and the pixel paddings. onCreateView then inflates and
 * binds the views, and onActivityCreated starts the presenter and lays out the cards, so each step
 * depends on the ones before it. A print subscriber either goes to SignInActivity, whose
 * successful result is passed to the host, or gets a sign-in dialog.
 */
package com.garrotor.amreader.fragments.accountSetting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrotor.amreader.DialogFragment.DialogGooglePlaySubscriber;
import com.garrotor.amreader.activity.SignInActivity;
import com.garrotor.amreader.listener.OnUserLoggedInListener;
import com.garrotor.amreader.fragments.BaseFragment;
import com.garrotor.amreader.mvp.view.SignInView;
import com.garrotor.amreader.mvp.presenter.SignInPresenter;
import com.garrotor.amreader.mvp.presenter.SignInPresenterImpl;
import com.garrotor.amreader.util.ScreenUtil;
import com.garrotor.android.core.util.DeviceUtils;
import com.garrotor.android.core.model.UserInfo;
import com.garrotor.android.core.serviceAPI.ServiceConfig;
import com.ten.superstreemag.R;
import com.zendesk.util.StringUtils;

public class PreSignInFragment extends BaseFragment implements SignInView {
    private static final String TAG = PreSignInFragment.class.getSimpleName();

    @Bind(R.id.card_view_play_subsriber)
    View cardPlaySubsriber;

    @Bind(R.id.card_view_print_subsriber)
    View cardPrintSubsriber;

    @Bind(R.id.card_view_new_account)
    View cardCreateAccount;

    View rootView;

    /**
     * Set once in onAttach. When it is true, updateCardLayout leaves the card layout from the XML
     * unchanged.
     */
    boolean isTablet;

    @Bind(R.id.rl_image_subsriber)
    RelativeLayout rlIconSubsriber;

    @Bind(R.id.rl_content_subsriber)
    RelativeLayout rlContentSubsriber;

    @Bind(R.id.rl_image_new_user)
    RelativeLayout rlIconNewAccount;

    @Bind(R.id.rl_content_new_user)
    RelativeLayout rlContentNewAccount;

    @Bind(R.id.btn_print_subsribe)
    Button btnPrint;

    /**
     * Left paddings in pixels, converted in onAttach from dp integer resources and applied by
     * adjustUI. tabContentPadding is also the side margin subtracted in both width calculations.
     */
    int mobileIconPadding;
    int mobileContentPadding;
    int tabIconPadding;
    int tabContentPadding;


    public static PreSignInFragment newInstance() {
        PreSignInFragment fragment = new PreSignInFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private SignInPresenter presenter;

    private Context context;

    /**
     * Calling measureScreen on this instance refreshes the static ScreenUtil.screenWidth that the
     * width calculations read.
     */
    ScreenUtil screenUtil = new ScreenUtil();

    public PreSignInFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The later lifecycle steps use the presenter and the paddings, so this setup has to
        // happen here, before onCreateView and onActivityCreated.
        context = activity;
        presenter = new SignInPresenterImpl(context, this);
        isTablet = DeviceUtils.isTablet(context);

        // Each integer resource holds a dp amount, which dpToPx turns into pixels for setPadding.
        mobileIconPadding = ScreenUtil.dpToPx(context, context.getResources().getInteger(R.integer.pre_signin_padding_left_icon));
        mobileContentPadding = ScreenUtil.dpToPx(context, context.getResources().getInteger(R.integer.pre_signin_padding_left_content));
        tabIconPadding = ScreenUtil.dpToPx(context, context.getResources().getInteger(R.integer.pre_signin_padding_left_icon));
        tabContentPadding = ScreenUtil.dpToPx(context, context.getResources().getInteger(R.integer.pre_signin_padding_left_content));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_pre_sign_in, null);

        CardView card = (CardView) rootView.findViewById(R.id.card_view_new);
        Log.d(TAG, "overrid null?: " + card);
        // This call fills every @Bind field and attaches the click handlers; until it runs, those
        // fields are null.
        ButterKnife.bind(this, rootView);

        Log.d(TAG, "overrid null?: " + cardPlaySubsriber + "|" + cardPrintSubsriber + "|" + cardCreateAccount);


        // The print button keeps its layout text unless the service config supplies a non-empty
        // label.
        if(!StringUtils.isEmpty(ServiceConfig.digitalSubscriberLabel)){
            btnPrint.setText(ServiceConfig.digitalSubscriberLabel);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView, so the bound views exist when the presenter starts and
        // when the cards are resized.
        super.onActivityCreated(savedInstanceState);
        initPresenter();
        updateCardLayout();
    }

    private void initPresenter() {
        presenter.initLayout(isTablet);
    }

    /**
     * Within each subscriber option, the card and its button call the same presenter method, so
     * tapping either one gives the same result.
     */
    @OnClick(R.id.btn_play_subsribe)
    void clickPlaySubsriber(){
        presenter.onPlaySubscriberClick();
        Log.d(TAG, "overrid clickPlaySubsriber");

    }

    @OnClick(R.id.card_view_play_subsriber)
    void clickCardPlay(){
        presenter.onPlaySubscriberClick();
        Log.d(TAG, "overrid clickCardPlay");

    }


    @OnClick(R.id.btn_print_subsribe)
    void clickPrintSubsriber(){
        presenter.onPrintSubscriberClick();
        Log.d(TAG, "overrid clickPrintSubsriber");

    }

    @OnClick(R.id.card_view_print_subsriber)
    void clickCardPrint(){
        presenter.onPrintSubscriberClick();
        Log.d(TAG, "overrid clickCardPrint");

    }

    @Override
    public void showPlaySubscriber() {
        Log.d(TAG, "override showPalySubsriber");
        DialogGooglePlaySubscriber fragment = new DialogGooglePlaySubscriber();
        fragment.show(getFragmentManager(), "tag");
    }

    private RelativeLayout.LayoutParams belowPlayCardParams() {
        // Stacks the print card below the play card
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width starts as MATCH_PARENT, but updateCardLayout overwrites it with the computed
        // card width after applying these params.
        params.addRule(RelativeLayout.BELOW, R.id.card_view_play_subsriber);

        return params;
    }

    /**
     * The margin is used as raw pixels, with no dp conversion.
     */
    private RelativeLayout.LayoutParams rightOfPlayCardParams(int margin) {
        // Places the print card to the right of the play card
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.card_view_play_subsriber);

        // From API 17, the start margin follows layout direction, so the gap lands on the left for
        // left-to-right layouts and on the right for right-to-left. Older versions only get a
        // fixed left margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Log.d(TAG , " SDK >=17");
            params.setMarginStart(margin);
        }else{
            Log.d(TAG , " SDK <17");
            params.setMargins(margin, 0, 0, 0);
        }

        return params;
    }

    public void startSignIn() {
        // onActivityResult checks for request code 1 to recognise this sign-in result.
        startActivityForResult(new Intent(getActivity(), SignInActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (1 == requestCode) {
            // Cancelled results and a missing Intent are ignored. The user info, which may be null
            // if the extra is absent, is passed on only when the host activity implements
            // OnUserLoggedInListener; otherwise it is dropped.
            if (Activity.RESULT_OK == resultCode && null != data) {
                final UserInfo userInfo = data.getParcelableExtra("user_logged_info");
                final FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity instanceof OnUserLoggedInListener) {
                    ((OnUserLoggedInListener) fragmentActivity).onUserLoggedIn(userInfo);
                }
            }
        }
    }

    @Override
    public void onPrintSubscriber() {
        // With third-party integration enabled, sign-in happens in SignInActivity and comes back
        // through onActivityResult. Otherwise a SignInDialogFragment handles it in place.
        if(ServiceConfig.isThirdPartyIntegrationEnabled()){
            startSignIn();
        }else{
            Log.d(TAG, "override showPrintSubscriber");
            SignInDialogFragment fragment = new SignInDialogFragment();
            fragment.show(getFragmentManager(), "tag");
        }

    }

    @Override
    public void adjustUI(boolean isMobile) {
        Log.d(TAG, "override adjustUI mobile?: " + isMobile);

        if(isMobile){
            // Double.compare with 4 matches only an exact density of 4.0. A density such as 3.5
            // takes the regular mobile paddings.
            if(Double.compare(ScreenUtil.getDensity(context), 4) == 0){
                int padding_icon_xxxhdpi = ScreenUtil.dpToPx(context, context.getResources().getInteger(R.integer.pre_signin_padding_left_icon_xxx));
                int padding_content_xxxhdpi = ScreenUtil.dpToPx(context, context.getResources().getInteger(R.integer.pre_signin_padding_left_content_xxx));
                Log.d(TAG, "override adjustUI mobile xxxdpi: " + padding_icon_xxxhdpi+ "|" + padding_content_xxxhdpi);
                // Icon containers get only a left padding, while content containers get equal left
                // and right padding.
                rlIconSubsriber.setPadding(padding_icon_xxxhdpi,0, 0, 0);
                rlContentSubsriber.setPadding(padding_content_xxxhdpi,0, padding_content_xxxhdpi, 0);
                rlIconNewAccount.setPadding(padding_icon_xxxhdpi,0, 0, 0);
                rlContentNewAccount.setPadding(padding_content_xxxhdpi,0, padding_content_xxxhdpi, 0);
            }else{
                Log.d(TAG, "override adjustUI mobile: " + mobileIconPadding+ "|" + mobileContentPadding);
                rlIconSubsriber.setPadding(mobileIconPadding, 0, 0, 0);
                rlContentSubsriber.setPadding(mobileContentPadding, 0, mobileContentPadding, 0);
                rlIconNewAccount.setPadding(mobileIconPadding, 0, 0, 0);
                rlContentNewAccount.setPadding(mobileContentPadding, 0, mobileContentPadding, 0);
            }
        }else{
            Log.d(TAG, "override adjustUI tab: " + tabIconPadding+ "|" + tabContentPadding);

            rlIconSubsriber.setPadding(tabIconPadding,0,0,0);
            rlIconNewAccount.setPadding(tabIconPadding,0,0,0);
            rlContentSubsriber.setPadding(tabContentPadding,0,tabContentPadding,0);
            rlContentNewAccount.setPadding(tabContentPadding,0,tabContentPadding,0);
        }
    }

    /**
     * This is only reached when the host activity handles configuration changes itself. The cards
     * are then re-laid out for the new orientation without rebuilding the view.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateCardLayout();
    }

    private void updateCardLayout(){
        // Tablets match neither branch, so pCardPrint stays null and the layout is not changed.
        RelativeLayout.LayoutParams pCardPrint = null;
        int cardWidth = 0;

        if(!isTablet && DeviceUtils.isLandscape(context)){
            // In phone landscape, the print card sits 10 px to the right of the play card, and all
            // three cards get half of the remaining width.
            pCardPrint = rightOfPlayCardParams(10);
            cardWidth = calculateCardWidth(10);
            cardPrintSubsriber.getLayoutParams().width = cardWidth;
            cardPlaySubsriber.getLayoutParams().width = cardWidth;
            cardCreateAccount.getLayoutParams().width = cardWidth;
        }else if(!isTablet && !DeviceUtils.isLandscape(context)){
            // In phone portrait, the cards span the screen width minus both side paddings, and the
            // print card is stacked below the play card.
            cardWidth = calculateFullWidth();
            cardPrintSubsriber.getLayoutParams().width = cardWidth;
            cardPlaySubsriber.getLayoutParams().width = cardWidth;
            cardCreateAccount.getLayoutParams().width = cardWidth;
            pCardPrint = belowPlayCardParams();
        }

        if(null != pCardPrint){
            cardPrintSubsriber.setLayoutParams(pCardPrint);
            // The new params carry their own default width, so the computed width has to be set
            // again after setLayoutParams. Without this, the print card would fall back to
            // WRAP_CONTENT or MATCH_PARENT.
            cardPrintSubsriber.getLayoutParams().width = cardWidth;
        }
    }

    private int calculateCardWidth( int margin){
        // measureScreen has to run first, because the subtraction reads the static screenWidth
        // that it fills.
        screenUtil.measureScreen(context);
        int remainingWidth = ScreenUtil.screenWidth - (tabContentPadding * 2);
        Log.d(TAG, "remain width0: " + remainingWidth);
        remainingWidth = remainingWidth - margin;
        Log.d(TAG, "remain width1: " + remainingWidth);
        // For example, screenWidth 1920 and tabContentPadding 48 give 1920 - 96 - 10 = 1814, which
        // halves to 907. Integer division drops the odd pixel when the remainder is odd.
        int cardWidth = remainingWidth/2;
        Log.d(TAG, " width: " + cardWidth);

        return cardWidth;
    }

    private int calculateFullWidth(){
        screenUtil.measureScreen(context);
        // For example, 1080 - 2 × 48 gives 984 px for each card in portrait.
        return ScreenUtil.screenWidth - (tabContentPadding * 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here nulls the view fields, so nothing may use them after onDestroy.
        ButterKnife.unbind(this);
    }
}
