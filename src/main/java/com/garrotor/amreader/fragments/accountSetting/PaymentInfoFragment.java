/*
 * Shows a customer's stored payment card and hands the add-card and update-info actions to a host
 * listener. onAttach creates a PaymentInfoPresenterImpl with this fragment as its view, and the
 * PaymentInfoView methods below are how results reach the screen. Once the activity exists, the
 * views are bound, the clicks are wired, both info panels are hidden and the payment info is
 * requested. The listener comes from setAccountListener, and without one the clicks do nothing. On
 * destroy the shared PaymentInfoHelper state is set back to idle.
 */
package com.garrotor.amreader.fragments.accountSetting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrotor.amreader.fragments.BaseFragment;
import com.garrotor.amreader.listener.AccountSettingListener;
import com.garrotor.amreader.mvp.presenter.PaymentInfoPresenter;
import com.garrotor.amreader.mvp.presenter.PaymentInfoPresenterImpl;
import com.garrotor.amreader.mvp.view.PaymentInfoView;
import com.garrotor.android.core.model.CustomerPurchasedBrainTreeInfo;
import com.garrotor.android.core.model.Payment_method;
import com.ten.superstreemag.R;

public class PaymentInfoFragment extends BaseFragment implements View.OnClickListener,
        PaymentInfoView {
    private ImageView updateInfoImage;

    private RelativeLayout progressLayout;
    private Button addCardButton;
    private TextView descriptionText;
    private EditText restoreNameEdit;
    private EditText cardNumberEdit;

    private LinearLayout addInfoLayout;
    private LinearLayout updateInfoLayout;

    private View rootView;
    /**
     * The activity captured in onAttach, used to build the presenter and again in onDestroy.
     */
    private Context context;

    private PaymentInfoPresenter presenter;
    private AccountSettingListener accountListener;

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.context = activity;

        this.presenter = new PaymentInfoPresenterImpl(context, this);
    }

    public void setAccountListener(AccountSettingListener accountListener) {
        this.accountListener = accountListener;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the layout's root element are not
        // applied. The fragment attaches the returned view to its container itself.
        rootView = inflater.inflate(R.layout.payment_info, null);
        return rootView;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindViews must run first because setClickListeners and setupInitialState dereference the
        // fields it fills. It can run here because onCreateView has already set rootView.
        bindViews();
        setClickListeners();
        setupInitialState();
    }

    private void setupInitialState() {
        // Both panels start hidden, so neither shows until the loaded payment info decides which
        // one applies.
        hideAddInfo();
        hideUpdateInfo();
        // Loads through the presenter, which was created in onAttach, so onAttach must already
        // have run.
        presenter.loadPaymentInfo();
    }

    private void setClickListeners() {
        updateInfoImage.setOnClickListener(this);
        addCardButton.setOnClickListener(this);
    }

    private void bindViews() {
        updateInfoImage = (ImageView) rootView.findViewById(R.id.img_update_info);

        addInfoLayout = (LinearLayout) rootView.findViewById(R.id.ln_add_info);
        updateInfoLayout = (LinearLayout) rootView.findViewById(R.id.ln_update_info);

        progressLayout =
                (RelativeLayout) rootView.findViewById(R.id.view_group_progressbar);
        addCardButton = (Button) rootView.findViewById(R.id.btn_add_card_detail);
        descriptionText = (TextView) rootView.findViewById(R.id.tv_payment_info_desc);
        restoreNameEdit = (EditText) rootView.findViewById(R.id.edit_payment_card_restore_name);
        cardNumberEdit = (EditText) rootView.findViewById(R.id.edit_payment_card_details_number);
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        // Compares against the bound views' own ids, so the dispatch follows whatever ids the
        // layout assigns.
        if (id == updateInfoImage.getId()) {
            onUpdateInfoClicked();
        } else if (id == addCardButton.getId()) {
            onAddCardClicked();
        }
    }

    private void onAddCardClicked() {
        if (accountListener != null) {
            accountListener.onAddCardDetail();
        }
    }

    private void onUpdateInfoClicked() {
        if (accountListener != null) {
            accountListener.onUpdatePaymentInfo();
        }
    }

    /**
     * The update image is shown here and hidden by showAddInfo. hideUpdateInfo leaves it as it is,
     * so the image follows the last show call.
     */
    @Override public void showUpdateInfo() {
        updateInfoLayout.setVisibility(View.VISIBLE);
        updateInfoImage.setVisibility(View.VISIBLE);
    }

    @Override public void hideUpdateInfo() {
        updateInfoLayout.setVisibility(View.GONE);
    }

    @Override public void showAddInfo() {
        addInfoLayout.setVisibility(View.VISIBLE);
        updateInfoImage.setVisibility(View.GONE);
    }

    @Override public void hideAddInfo() {
        addInfoLayout.setVisibility(View.GONE);
    }

    @Override public void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override public void showPaymentInfo(CustomerPurchasedBrainTreeInfo payment,
                                          boolean cardExists) {
        // The description line is visible only when a card exists.
        if(cardExists) {
            descriptionText.setVisibility(View.VISIBLE);
        } else {
            descriptionText.setVisibility(View.GONE);
        }
        // Both payment and its payment method must be non-null, because both are dereferenced
        // below.
        final Payment_method  paymentMethodDetail=payment.getPaymentMethod();
        restoreNameEdit.setText(payment.getName());
        // Card type and masked number are joined with two spaces. For example, type T and masked
        // number ****1234 give "T  ****1234".
        cardNumberEdit.setText(paymentMethodDetail.getCardType() + "  " + paymentMethodDetail.getMaskedNumber());
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Resets the shared helper state to idle when the fragment is destroyed.
        PaymentInfoHelper.getInstance(context, null)
                .setState(PaymentInfoHelper.STATE_IDLE);
    }
}
