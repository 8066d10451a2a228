/*
 * Lets the user fill in and submit a request for a custom investigation of a company. initData
 * fills two pick lists, one for the person to be investigated and one for on-site or phone mode,
 * and presets the form. The company arrives as an EventBus OptionalTransmit event; it is kept in
 * mOptionalTransmit and its logo and name are shown in the header. Taps on form fields open list
 * or date dialogs. The submit button checks the fields in order, and applyDiyInvestigation turns
 * them into a request body for the inherited one-argument overload. When respSuccess receives an
 * InvestigationDiyResults, it shows a tip dialog and clears the company and text fields.
 */
package com.rentania.news.ui.home.investigation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.rentania.news.R;
import com.rentania.news.model.request.InvestigationDiyParams;
import com.rentania.news.model.results.InvestigationDiyResults;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.ui.comm.DateSelectCallBack;
import com.rentania.news.ui.home.CompanyListActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.RegexUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomDialog.ShowDlgAction;
import com.rentania.news.widget.CustomDialog.adapter.DialogAdapter;
import com.rentania.news.widget.CustomDialog.model.DialogItem;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@SuppressLint("ValidFragment")
public class InvestigationDiyFragment extends BasePagerFragment<PBaseFragmentPager> {
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_investigation_object)
    TextView tvInvestigationObject;
    @BindView(R.id.edt_investigation_address)
    EditText edtInvestigationAddress;
    @BindView(R.id.tv_investigation_start_time)
    TextView tvInvestigationStartTime;
    @BindView(R.id.tv_investigation_end_time)
    TextView tvInvestigationEndTime;
    @BindView(R.id.edt_investigation_contact)
    EditText edtInvestigationContact;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_txt_count)
    TextView tvTxtCount;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rbtn_entrustment_investigation)
    RadiusButton rbtnEntrustmentInvestigation;
    @BindView(R.id.tv_investigation_type)
    TextView tvInvestigationType;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    /**
     * Choices for the person to be investigated, shown by the list dialog; the chosen menu name
     * ends up in tvInvestigationObject and is submitted as personName.
     */
    private List<DialogItem> objItems = new ArrayList<>();
    /**
     * Investigation modes; comparing the chosen name with the phone string decides both the
     * address row's visibility and the checkMode sent on submit.
     */
    private List<DialogItem> typeItems = new ArrayList<>();
    /**
     * Company from the last OptionalTransmit event; its ID is read on submit and it is set back to
     * null after a successful request.
     */
    private OptionalTransmit mOptionalTransmit;
    private static final String TAG = "InvestigationDiyFragmen";

    /**
     * Returning true opts this fragment into EventBus delivery, which onEventMainThread relies on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The base setup runs first, so the bound views below are used only after it.
        super.initData(savedInstanceState);
        //对象
        objItems.add(new DialogItem(ResUtil.getString(R.string.home_investigation_obj_chairman)));
        objItems.add(new DialogItem(ResUtil.getString(R.string.home_investigation_obj_general_manager)));
        objItems.add(new DialogItem(ResUtil.getString(R.string.home_investigation_obj_vice_general_manager)));
        objItems.add(new DialogItem(ResUtil.getString(R.string.home_investigation_obj_secretary)));
        objItems.add(new DialogItem(ResUtil.getString(R.string.home_investigation_obj_cfo)));
        objItems.add(new DialogItem(ResUtil.getString(R.string.home_investigation_obj_zhengdai)));
        //方式
        typeItems.add(new DialogItem(ResUtil.getString(R.string.home_investigation_type_scene)));
        typeItems.add(new DialogItem(ResUtil.getString(R.string.home_investigation_type_phone)));
        // Any exception here is only logged, and every view after the failing statement keeps its
        // layout default.
        try {
            tvInvestigationObject.setText(objItems.get(0).getMenuName());
            tvInvestigationType.setText(typeItems.get(0).getMenuName());
            // The address row is shown unless the selected mode equals the phone string; the type
            // dialog repeats the same test.
            ViewUtils.showCtrl(rlAddress, !typeItems.get(0).getMenuName().equals(ResUtil.getString(R.string.home_investigation_type_phone)));
            tvInvestigationStartTime.setText(DateUtils.getDate());
            // The default end date is one month after today; if the next month is shorter,
            // Calendar clamps the day to that month's last day.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.MONTH, 1);
            tvInvestigationEndTime.setText(DateUtils.formatDate(calendar.getTime()));
            // The fee shown is a fixed 200 plus the currency string and is not part of the
            // submitted request.
            tvPay.setText("200" + ResUtil.getString(R.string.home_money));
            // The counter text is the current character count followed by the suffix string, for
            // example "0" plus the suffix for an empty field.
            tvTxtCount.setText(edtContent.getText().toString().length() + ResUtil.getString(R.string.home_investigation_input_count));
        } catch (Exception e) {
            Log.d(TAG, "initData: " + e.toString());
        }
    }

    /**
     * Takes a company selection event and loads that company into the header, replacing any
     * earlier one.
     */
    @Subscribe
    public void onEventMainThread(OptionalTransmit optionalTransmit) {
        mOptionalTransmit = optionalTransmit;
        // Scrolling to the top keeps the updated company header in view.
        mScrollView.smoothScrollTo(0, 0);
        ILFactory.getLoader().loadNet(ivAvatar, optionalTransmit.getCompanyLogo(), BusinessUtils.getLoaderNormalOptions());
        tvCompanyName.setText(optionalTransmit.getCompanyName());
        ViewUtils.hideKeyboard(context);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Keeps tvTxtCount in step with edtContent on every edit, including the programmatic clear
        // in respSuccess.
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvTxtCount.setText(charSequence.length() + ResUtil.getString(R.string.home_investigation_input_count));
                // The warning appears only when the length is exactly 500.
                if (charSequence.length() == 500) {
                    ViewUtils.toast(ResUtil.getString(R.string.home_msg_introduction_txt_too_much));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_investigation_diy;
    }

    @Override
    public void showEmptyLayout(String txt) {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void showBottomLayout() {

    }

    /**
     * This form has no list and no refresh layout, so both getters return null.
     */
    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }

    /**
     * Only an InvestigationDiyResults reply counts as success; other data types pass through the
     * base class only.
     */
    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        if (data instanceof InvestigationDiyResults) {
            ShowDlgAction.showInfoDialogOfCustom(context, ResUtil.getString(R.string.dialog_title_tips), ResUtil.getString(R.string.home_msg_investigation_diy_success),
                    ResUtil.getString(R.string.dialog_btn_ok), BusinessUtils.getCancelClick());
            // With the company and its name cleared, the next submit stops at the company check
            // until a new event arrives.
            mOptionalTransmit = null;
            ILFactory.getLoader().loadNet(ivAvatar, "", BusinessUtils.getLoaderNormalOptions());
            tvCompanyName.setText("");
            edtInvestigationAddress.setText("");
            edtInvestigationContact.setText("");
            // Clearing the content fires the text watcher, which resets the counter. The object,
            // type and dates keep their last values.
            edtContent.setText("");
        }
    }

    // checkMode: 2 for a phone investigation, 1 for an on-site one
    private void applyDiyInvestigation(int companyID, String personName, String personAddress, String checkStartTime, String checkEndTime,
                                       String contact, String txtContent, int checkMode) {
        // The fields and the session ID are wrapped in a DataBean, turned into a request body and
        // passed to the single-argument applyDiyInvestigation.
        applyDiyInvestigation(BusinessUtils.getRequestBody(new InvestigationDiyParams(new InvestigationDiyParams.DataBean(companyID, personName,
                personAddress, checkStartTime, checkEndTime, contact, txtContent, checkMode),
                BusinessUtils.returnSessionID())));
    }

    @Override
    public PBaseFragmentPager newP() {
        return new PBaseFragmentPager();
    }

    /**
     * Handles every clickable control on the form, dispatching by view ID.
     */
    @OnClick({R.id.tv_company_name, R.id.tv_investigation_object, R.id.tv_investigation_type, R.id.tv_investigation_start_time,
            R.id.tv_investigation_end_time, R.id.rbtn_entrustment_investigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_company_name: {
                CompanyListActivity.launch(context);
                break;
            }
            case R.id.tv_investigation_object: {
                ShowDlgAction.showListDialog(context, objItems, new RecyclerItemCallback<DialogItem, DialogAdapter.ViewHolder>() {
                    @Override
                    public void onItemClick(int position, DialogItem model, int tag, DialogAdapter.ViewHolder holder) {
                        super.onItemClick(position, model, tag, holder);
                        // The submit step reads the chosen person from this text view.
                        tvInvestigationObject.setText(model.getMenuName());
                    }
                });
                break;
            }
            case R.id.tv_investigation_type: {
                ShowDlgAction.showListDialog(context, typeItems, new RecyclerItemCallback<DialogItem, DialogAdapter.ViewHolder>() {
                    @Override
                    public void onItemClick(int position, DialogItem model, int tag, DialogAdapter.ViewHolder holder) {
                        super.onItemClick(position, model, tag, holder);
                        // The address row is updated before the label, using the same phone-string
                        // test as initData.
                        ViewUtils.showCtrl(rlAddress, !model.getMenuName().equals(ResUtil.getString(R.string.home_investigation_type_phone)));
                        tvInvestigationType.setText(model.getMenuName());
                    }
                });
                break;
            }
            case R.id.tv_investigation_start_time: {
                BusinessUtils.showDataDialog(context, new DateSelectCallBack() {
                    @Override
                    public void onDateSet(String date) {
                        // A date before today is rejected first; if it passes, it is checked
                        // against the end date.
                        if (DateUtils.compareDateIsLessThanCurrDate(date)) {
                            ViewUtils.toast(ResUtil.getString(R.string.home_msg_introduction_less_currdate));
                            return;
                        }
                        // The end date's text is passed through DateUtils.formatDate before
                        // comparison, while the picked date is used as given. If
                        // compareDateIsBefour returns true for (picked, end), the pick is
                        // rejected.
                        if (DateUtils.compareDateIsBefour(date, DateUtils.formatDate(tvInvestigationEndTime.getText().toString()))) {
                            ViewUtils.toast(ResUtil.getString(R.string.home_msg_introduction_greater_than_enddate));
                            return;
                        }
                        tvInvestigationStartTime.setText(date);
                    }
                });
                break;
            }
            case R.id.tv_investigation_end_time: {
                BusinessUtils.showDataDialog(context, new DateSelectCallBack() {
                    @Override
                    public void onDateSet(String date) {
                        if (DateUtils.compareDateIsLessThanCurrDate(date)) {
                            ViewUtils.toast(ResUtil.getString(R.string.home_msg_introduction_less_currdate));
                            return;
                        }
                        // The argument order is the reverse of the start-date check: (start,
                        // picked). A true result rejects the new end date.
                        if (DateUtils.compareDateIsBefour(DateUtils.formatDate(tvInvestigationStartTime.getText().toString()), date)) {
                            ViewUtils.toast(ResUtil.getString(R.string.home_msg_introduction_less_startdate));
                            return;
                        }
                        tvInvestigationEndTime.setText(date);
                    }
                });
                break;
            }
            case R.id.rbtn_entrustment_investigation: {
                // The checks run in this order: company, contact present, contact matching
                // checkMobile, content. The first failure shows its message and aborts.
                if (Utils.isEmpty(tvCompanyName.getText().toString())) {
                    ViewUtils.hideKeyboard(context);
                    // Scrolls back to the company row at the top, which the user must tap to
                    // choose a company.
                    mScrollView.smoothScrollTo(0, 0);
                    ViewUtils.toast(ResUtil.getString(R.string.home_msg_introduction_no_company));
                    return;
                }
                if (Utils.isEmpty(edtInvestigationContact.getText().toString())) {
                    edtInvestigationContact.requestFocus();
                    ViewUtils.toast(ResUtil.getString(R.string.home_hint_diy_phone));
                    return;
                }
                if (!RegexUtils.checkMobile(edtInvestigationContact.getText().toString())) {
                    edtInvestigationContact.requestFocus();
                    ViewUtils.toast(ResUtil.getString(R.string.login_msg_no_phone));
                    return;
                }
                if (Utils.isEmpty(edtContent.getText().toString())) {
                    edtContent.requestFocus();
                    ViewUtils.toast(ResUtil.getString(R.string.home_msg_introduction_no_content));
                    return;
                }
                ViewUtils.hideKeyboard(context);
                // An empty address, as in phone mode with the row hidden, is replaced by the hint
                // string. Both dates are passed through formatDate. The mode is 2 when the type
                // text equals the phone string and 1 otherwise.
                applyDiyInvestigation(mOptionalTransmit.getCompanyID(), tvInvestigationObject.getText().toString(),
                        Utils.isEmpty(edtInvestigationAddress.getText().toString()) ? ResUtil.getString(R.string.home_hint_diy_address) : edtInvestigationAddress.getText().toString(),
                        DateUtils.formatDate(tvInvestigationStartTime.getText().toString()),
                        DateUtils.formatDate(tvInvestigationEndTime.getText().toString()),
                        edtInvestigationContact.getText().toString(), edtContent.getText().toString(),
                        tvInvestigationType.getText().toString().equals(ResUtil.getString(R.string.home_investigation_type_phone)) ? 2 : 1);
                break;
            }
        }
    }
}
