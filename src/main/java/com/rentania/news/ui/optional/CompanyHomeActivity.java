/*
 * Shows one company's home screen: a header with logo, code, like and dislike counts and an
 * add/remove toggle, above a four-tab pager of notices, news, research reports and comments for
 * that company. initData reads the OptionalTransmit from the launching intent, builds the tabs,
 * then requests the company info; respSuccess stores the reply in mCompanyInfoResults and fills
 * the header from it. Header taps send a request and at once change the stored counts and flags
 * and the views, without waiting for the reply, so mCompanyInfoResults is the one local copy the
 * header is drawn from. Every header click case except the member list does nothing until that
 * reply has arrived.
 */
package com.rentania.news.ui.optional;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.TabLayoutFragmentAdapter;
import com.rentania.news.model.TabTopTitle;
import com.rentania.news.model.request.CompanyFabulousOrCancelParams;
import com.rentania.news.model.request.CompanyInfoParams;
import com.rentania.news.model.request.CompanyTrampleOrCancelParams;
import com.rentania.news.model.results.CompanyFabOrTrampleResults;
import com.rentania.news.model.results.CompanyInfoResults;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.home.maintab.ReportFragment;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @description 公司主页
 */
public class CompanyHomeActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    /**
     * Used both as the extra key under which launch stores the OptionalTransmit and as the key
     * initView reads it back with, so the two must stay equal.
     */
    public static final String TAG = "CompanyHomeActivity";

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.iv_icon)
    RoundImageView ivIcon;
    @BindView(R.id.tv_user_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_date_time)
    TextView tvStockCode;
    @BindView(R.id.rbtn_optional_add)
    RadiusButton rBtnOptionalAdd;
    @BindView(R.id.rbtn_optional_already_add)
    RadiusButton rBtnOptionalAlreadyAdd;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_fabulous)
    ImageView ivFabulous;
    @BindView(R.id.tv_fabulous)
    TextView tvFabulous;
    @BindView(R.id.iv_trample)
    ImageView ivTrample;
    @BindView(R.id.tv_trample)
    TextView tvTrample;
    @BindView(R.id.tv_sponsor_money)
    TextView tvOptionalCount;
    @BindView(R.id.tab_company_home)
    MagicIndicator tabLayout;
    @BindView(R.id.vp_company_home)
    ViewPager viewPager;

    /**
     * Null until the company info reply arrives; the click cases check for null, while
     * initHeaderData and the like/dislike helpers assume it is already set.
     */
    public CompanyInfoResults mCompanyInfoResults;
    /**
     * Set by initView from the intent; launch must have put a non-null value, since initView and
     * the request builders dereference it directly.
     */
    private OptionalTransmit optionalTransmit;

    /**
     * The transmit object travels as a Serializable extra keyed by TAG, and initView casts it back
     * to OptionalTransmit.
     */
    public static void launch(Activity context, OptionalTransmit optional) {
        Router.newIntent(context)
                .to(CompanyHomeActivity.class)
                .putSerializable(TAG, optional)
                .launch();
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // No list adapter: the content here is the ViewPager of fragments built in initView.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_home;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Routes title bar clicks to performAction.
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initView must run first: it reads optionalTransmit from the intent, which the next line
        // needs for the company id.
        initView();
        loadCompanyInfoData(optionalTransmit.getCompanyID());
    }

    /**
     * 为FragmentPagerAdapter 添加数据
     */
    private TabLayoutFragmentAdapter adapter;
    /**
     * Fragments in tab order; index i must match index i of tabTitles, as both lists go to the
     * same adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<TabTopTitle> tabTitles = new ArrayList<>();

    /**
     * Builds four tab titles and, by index, the matching fragment for each, every fragment
     * receiving the company id from the intent.
     */
    private void initView(){
        optionalTransmit = (OptionalTransmit) getIntent().getSerializableExtra(TAG);

        ctNav.setTitle(optionalTransmit.getCompanyName());

        // Clearing first keeps a repeated call from adding the fragments twice.
        fragmentList.clear();

        tabTitles.add(new TabTopTitle(getString(R.string.optional_notice), 0));
        tabTitles.add(new TabTopTitle(getString(R.string.optional_news), 0));
        tabTitles.add(new TabTopTitle(getString(R.string.optional_research_report), 0));
        tabTitles.add(new TabTopTitle(getString(R.string.optional_comment), 0));
        // tabCount is 4 here; the switch maps index 0 to notices, 1 to news, 2 to reports and 3 to
        // comments, so a new title needs a new case or it gets no fragment.
        int tabCount = tabTitles.size();
        for (int i = 0; i < tabCount; i++) {
            switch (i) {
                case 0:
                    fragmentList.add(new NoticeFragment(optionalTransmit.getCompanyID()));
                    break;
                case 1:
                    fragmentList.add(new CompanyNewsFragment(optionalTransmit.getCompanyID()));
                    break;
                case 2:
                    fragmentList.add(new ReportFragment(optionalTransmit.getCompanyID()));
                    break;
                case 3:
                    fragmentList.add(new CompanyCommentsFragment(optionalTransmit.getCompanyID()));
                    break;
            }
        }

        // Created only once; later calls reuse it, which still holds the same list objects.
        if (adapter == null) {
            adapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        }
        viewPager.setAdapter(adapter);
        // With a limit of 4 and four pages, all tab fragments stay alive together instead of being
        // destroyed when scrolled away.
        viewPager.setOffscreenPageLimit(tabCount);

        // Ties the tab indicator to the same titles and pager.
        BusinessUtils.initMagicIndicator(context, tabLayout, tabTitles, viewPager, true, false);

    }

    /**
     * Fills the header from mCompanyInfoResults, so it may only run after that field is set, as
     * respSuccess ensures.
     */
    public void initHeaderData(){
        tvCompanyName.setText(optionalTransmit.getCompanyName());
        ILFactory.getLoader().loadNet(ivIcon,mCompanyInfoResults.getData().getLogo(), BusinessUtils.getLoaderNormalOptions());
        tvStockCode.setText(mCompanyInfoResults.getData().getCode());
        tvFabulous.setText(mCompanyInfoResults.getData().getDiggs() + "");
        tvTrample.setText(mCompanyInfoResults.getData().getDowns() + "");
        tvOptionalCount.setText(mCompanyInfoResults.getData().getSelections() + ResUtil.getString(R.string.optional_add_count));
        // Exactly one of the add and already-added buttons is shown, both chosen by the same
        // isSelfSelected flag.
        ViewUtils.showCtrl(rBtnOptionalAdd,!Utils.getBoolean(mCompanyInfoResults.getData().getIsSelfSelected()));
        ViewUtils.showCtrl(rBtnOptionalAlreadyAdd,Utils.getBoolean(mCompanyInfoResults.getData().getIsSelfSelected()));
        // The dislike flag is checked first, so a reply marking both shows only dislike as active;
        // with neither flag set both icons are normal.
        if(Utils.getBoolean(mCompanyInfoResults.getData().getIsDowned())){
            ivFabulous.setImageResource(R.drawable.ic_like_normal);
            ivTrample.setImageResource(R.drawable.ic_dislike_active);
        }else if(Utils.getBoolean(mCompanyInfoResults.getData().getIsDigged())){
            ivFabulous.setImageResource(R.drawable.ic_like_active);
            ivTrample.setImageResource(R.drawable.ic_dislike_normal);
        }else {
            ivFabulous.setImageResource(R.drawable.ic_like_normal);
            ivTrample.setImageResource(R.drawable.ic_dislike_normal);
        }
    }

    /**
     * 公司信息
     */
    private void loadCompanyInfoData(int companyID) {
        // The request wraps the company id and the session id; respSuccess handles the reply when
        // it arrives as a CompanyInfoResults.
        CompanyInfoParams params = new CompanyInfoParams(new CompanyInfoParams.DataBean(companyID), BusinessUtils.returnSessionID());
        getCompanyInfoData(BusinessUtils.getRequestBody(params));
    }

    /**
     * 公司点赞/取消点赞
     */
    private void fabulousOrCancelCompany(int fabulousType) {
        // fabulousType comes from onViewClicked: 1 when the company is not yet liked, 0 when it
        // is.
        CompanyFabulousOrCancelParams fabulousOrCancelParams =
                new CompanyFabulousOrCancelParams(new CompanyFabulousOrCancelParams.DataBean(optionalTransmit.getCompanyID(), fabulousType), BusinessUtils.returnSessionID());
        // Calls the overload taking a request body, not this method, since the argument type
        // differs.
        fabulousOrCancelCompany(BusinessUtils.getRequestBody(fabulousOrCancelParams));
    }

    /**
     * 公司贬/取消贬
     */
    private void trampleOrCancelCompany(int trampleType) {
        // Same shape as the like request, carrying the dislike type for the dislike action.
        CompanyTrampleOrCancelParams fabulousOrCancelParams =
                new CompanyTrampleOrCancelParams(new CompanyTrampleOrCancelParams.DataBean(optionalTransmit.getCompanyID(), trampleType), BusinessUtils.returnSessionID());
        trampleOrCancelCompany(BusinessUtils.getRequestBody(fabulousOrCancelParams));
    }

    @Override
    public void respSuccess(Object data) {
        // Dispatches on the reply's type: company info fills the header, while a like or dislike
        // reply only broadcasts a refresh event and leaves the already updated local counts as
        // they are.
        super.respSuccess(data);
        if (data instanceof CompanyInfoResults) {
            mCompanyInfoResults = (CompanyInfoResults)data;
            initHeaderData();
        }else if (data instanceof CompanyFabOrTrampleResults) {
            //通过EventBus,通知自选专区更新自选数据
            BusProvider.getBus().post("EBUS_OPTIONAL_LIST_REFRESH");
        }
    }

    @Override
    public void performAction(View view) {
        // Only the left navigation icon is handled; it closes the screen.
        if (view.getId() == R.id.iv_nav_left) {
            context.finish();
        }
    }

    /**
     * These state hooks are left empty, so error, bottom and empty states show nothing extra on
     * this screen.
     */
    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void showEmptyLayout(String msg) {

    }

    /**
     * Time in milliseconds of the last accepted like or dislike tap; both cases share it.
     */
    private long mLasttime=0;
    /**
     * The add/remove and like/dislike cases need a logged-in user and a loaded reply, and update
     * local state and views right after sending the request.
     */
    @OnClick({R.id.rbtn_optional_add,R.id.rbtn_optional_already_add, R.id.iv_fabulous, R.id.iv_trample,R.id.tv_sponsor_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //加自选
            case R.id.rbtn_optional_add:
                if(BusinessUtils.validateIsLogin(context) && mCompanyInfoResults != null){
                    // The arguments 2 and 1 go to followUserOrCompany as given; the remove case
                    // differs only in passing 2 last.
                    followUserOrCompany(2,mCompanyInfoResults.getData().getId(),1);
                    ViewUtils.showCtrl(rBtnOptionalAdd,false);
                    ViewUtils.showCtrl(rBtnOptionalAlreadyAdd,true);
                    mCompanyInfoResults.getData().setIsSelfSelected(1);
                    // The count moves locally: 10 becomes 11 here, and the remove case takes it
                    // back to 10.
                    mCompanyInfoResults.getData().setSelections(mCompanyInfoResults.getData().getSelections() + 1);
                    tvOptionalCount.setText(mCompanyInfoResults.getData().getSelections() + ResUtil.getString(R.string.optional_add_count));
                }
                break;
            //取消自选
            case R.id.rbtn_optional_already_add:
                if(BusinessUtils.validateIsLogin(context) && mCompanyInfoResults != null){
                    followUserOrCompany(2,mCompanyInfoResults.getData().getId(),2);
                    ViewUtils.showCtrl(rBtnOptionalAdd,true);
                    ViewUtils.showCtrl(rBtnOptionalAlreadyAdd,false);
                    mCompanyInfoResults.getData().setIsSelfSelected(0);
                    mCompanyInfoResults.getData().setSelections(mCompanyInfoResults.getData().getSelections() - 1);
                    tvOptionalCount.setText(mCompanyInfoResults.getData().getSelections() + ResUtil.getString(R.string.optional_add_count));
                }
                break;
            //公司点赞/取消点赞
            case R.id.iv_fabulous:
                // Ignores a tap within 700 ms of the last accepted like or dislike tap; since both
                // cases share mLasttime, a dislike 500 ms after a like is dropped too.
                if(System.currentTimeMillis()-mLasttime<700){
                    return;
                }

                // The timestamp is taken before the login check, so a tap that fails that check
                // still starts a new 700 ms window.
                mLasttime=System.currentTimeMillis();

                if(BusinessUtils.validateIsLogin(context) && mCompanyInfoResults != null){
                    // The type is read from the flag before fabulousCtrl flips it, so this order
                    // matters: not liked sends 1, liked sends 0.
                    fabulousOrCancelCompany(Utils.getBoolean(mCompanyInfoResults.getData().getIsDigged())?0:1);
                    fabulousCtrl();
                }
                break;
            //公司贬/取消贬
            case R.id.iv_trample:
                if(System.currentTimeMillis()-mLasttime<700){
                    return;
                }
                mLasttime=System.currentTimeMillis();

                if(BusinessUtils.validateIsLogin(context) && mCompanyInfoResults != null){
                    // As with likes, the type is read before trampleCtrl flips the flag: not
                    // disliked sends 1, disliked sends 0.
                    trampleOrCancelCompany(Utils.getBoolean(mCompanyInfoResults.getData().getIsDowned())?0:1);
                    trampleCtrl();
                }
                break;
            //自选该公司的用户列表
            case R.id.tv_sponsor_money:
                // Needs no loaded reply, as it uses the company id from the intent.
                OptionalMemberListActivity.launch(context,optionalTransmit.getCompanyID());
                break;
        }
    }

    /**
     * Toggles the dislike locally while keeping like and dislike exclusive: with 5 likes, 3
     * dislikes and like set, a tap gives 4 likes, 4 dislikes, like cleared and dislike set; a
     * second tap gives 3 dislikes and clears dislike.
     */
    private void trampleCtrl(){

        if (!Utils.getBoolean(mCompanyInfoResults.getData().getIsDowned())) {
            if (Utils.getBoolean(mCompanyInfoResults.getData().getIsDigged())) {
                ivFabulous.setImageResource(R.drawable.ic_like_normal);
                mCompanyInfoResults.getData().setDiggs(mCompanyInfoResults.getData().getDiggs() - 1);
                mCompanyInfoResults.getData().setIsDigged(0);
                tvFabulous.setText(mCompanyInfoResults.getData().getDiggs() + "");
            }

            ivTrample.setImageResource(R.drawable.ic_dislike_active);
            mCompanyInfoResults.getData().setDowns(mCompanyInfoResults.getData().getDowns() + 1);
            mCompanyInfoResults.getData().setIsDowned(1);
            tvTrample.setText(mCompanyInfoResults.getData().getDowns() + "");
        }else {
            ivTrample.setImageResource(R.drawable.ic_dislike_normal);
            mCompanyInfoResults.getData().setDowns(mCompanyInfoResults.getData().getDowns() - 1);
            mCompanyInfoResults.getData().setIsDowned(0);
            tvTrample.setText(mCompanyInfoResults.getData().getDowns() + "");
        }
    }

    /**
     * Mirror of trampleCtrl: with 5 likes, 3 dislikes and dislike set, a tap gives 6 likes, 2
     * dislikes, dislike cleared and like set; tapping again returns to 5 likes, leaving dislikes
     * at 2.
     */
    private void fabulousCtrl(){

        if (!Utils.getBoolean(mCompanyInfoResults.getData().getIsDigged())) {
            if (Utils.getBoolean(mCompanyInfoResults.getData().getIsDowned())) {
                ivTrample.setImageResource(R.drawable.ic_dislike_normal);
                mCompanyInfoResults.getData().setDowns(mCompanyInfoResults.getData().getDowns() - 1);
                mCompanyInfoResults.getData().setIsDowned(0);
                tvTrample.setText(mCompanyInfoResults.getData().getDowns() + "");
            }

            ivFabulous.setImageResource(R.drawable.ic_like_active);
            mCompanyInfoResults.getData().setDiggs(mCompanyInfoResults.getData().getDiggs() + 1);
            mCompanyInfoResults.getData().setIsDigged(1);
            tvFabulous.setText(mCompanyInfoResults.getData().getDiggs() + "");
        }else {
            ivFabulous.setImageResource(R.drawable.ic_like_normal);
            mCompanyInfoResults.getData().setDiggs(mCompanyInfoResults.getData().getDiggs() - 1);
            mCompanyInfoResults.getData().setIsDigged(0);
            tvFabulous.setText(mCompanyInfoResults.getData().getDiggs() + "");
        }
    }
}
