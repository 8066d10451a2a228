/*
 * Fills rows of a reward list: each row shows a tipper's avatar, name, time and amount plus one
 * pair of follow buttons, and the first row also shows a list-wide total line. onBindViewHolder
 * reads the row item from data and the totals from the base adapter's parentData, then sets the
 * views and attaches fresh click listeners on every bind. Clicks on the center area go to the base
 * adapter's item-click callback, and clicks on the four buttons go to the OnBtnClick given to
 * setOnBtnClick; with no receiver set, those clicks do nothing. followCtrl holds the rule for
 * which button pair appears.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.model.results.RewardDetailsResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

public class RewardDetailsAdapter extends SimpleRecAdapter<RewardDetailsResults.DataBean.ItemsBean, RewardDetailsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Receiver for the four button clicks, null until setOnBtnClick. Each listener reads it at
     * click time, so it may be set after rows are bound.
     */
    private OnBtnClick onBtnClick;

    public RewardDetailsAdapter(Context context) {
        super(context);
        mContext = null;
        onBtnClick = null;
        mContext = context;
    }

    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new RewardDetailsAdapter.ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // Row layout inflated by the base adapter; its IDs must match the @BindView annotations in
        // ViewHolder.
        return R.layout.item_sponsor_details_layout;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RewardDetailsResults.DataBean.ItemsBean itemsBean = data.get(position); //详情数据
        // parentData is cast to DataBean, so a non-null parentData of another type makes this cast
        // throw ClassCastException.
        final RewardDetailsResults.DataBean dataBean = (RewardDetailsResults.DataBean) parentData;
        // Returning here leaves every view exactly as the reused holder last had it, because
        // nothing has been set yet.
        if (Utils.isEmpty(itemsBean)) {
            return;
        }

        if (Utils.isEmpty(dataBean)) {
            return;
        }

        {
            //不是最后一个Item，则显示分割线
            ViewUtils.showCtrl(holder.vDivider, position != data.size() - 1);

            // With five items, the divider flag above is true for positions 0 to 3 and false for
            // 4, and this section flag is true only at 0. The total text is still set on every
            // row, e.g. count 3 and money 50 give "共3人打赏了50圆".
            ViewUtils.showCtrl(holder.tvSection,position == 0);

            //共有多少人打赏 金额是多少
            holder.tvSection.setText("共" + dataBean.getCount() +
                    "人打赏了" + dataBean.getMoney() + "圆");


            //头像
            ILFactory.getLoader().loadNetRoundImg(holder.ivIcon, itemsBean.getUserImage(), BusinessUtils.getLoaderUserOptions());

            //用户名
            holder.tvUserName.setText(itemsBean.getUserName());

            //时间
            holder.tvDateTime.setText(DateUtils.getNormalFormatDate(itemsBean.getRewaTime()));

            //赞助金额
            holder.tvSponsorMoney.setText("打赏了" + itemsBean.getRewaMoney() + "圆");

            //按钮 关注，加自选股
            if (Utils.isEmpty(App.userInfo)) {
                //没登录
                followCtrl(holder, itemsBean);

            } else {
                //登录了
                if (itemsBean.getUserId() != App.userInfo.getData().getUserInfo().getUserId()) {
                    //条目的用户和登录用的用户信息不一样
                    followCtrl(holder, itemsBean);
                } else {
                    //条目的用户和登录用的用户信息一样，则隐藏四个按钮
                    ViewUtils.showCtrl(holder.rbtnCare, false);
                    // All four buttons are turned off on this path, and followCtrl sets all four
                    // on the other paths, so every bind decides every button and a reused holder
                    // keeps no stale button state.
                    ViewUtils.showCtrl(holder.rbtnAlreadyCare, false);
                    ViewUtils.showCtrl(holder.rbtnOptionalAdd, false);
                    ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd, false);
                }
            }


            // Listeners are replaced on each bind and capture this bind's position and item; this
            // area always passes 0 as the third argument of onItemClick.
            holder.rlCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, itemsBean, 0, holder);
                    }

                }
            });

            // Each button listener checks the receiver at click time and forwards position, item
            // and holder, so the receiver can switch the holder's public buttons itself.
            holder.rbtnOptionalAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isEmpty(getOnBtnClick())) {
                        return;
                    }
                    getOnBtnClick().onOptionalAddClick(position, itemsBean, holder);
                }
            });

            holder.rbtnOptionalAlreadyAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isEmpty(getOnBtnClick())) {
                        return;
                    }
                    getOnBtnClick().onOptionalAlreadyAddClick(position, itemsBean, holder);
                }
            });

            holder.rbtnCare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isEmpty(getOnBtnClick())) {
                        return;
                    }
                    getOnBtnClick().onCareClick(position, itemsBean, holder);
                }
            });


            holder.rbtnAlreadyCare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isEmpty(getOnBtnClick())) {
                        return;
                    }
                    getOnBtnClick().onAlreadyCareClick(position, itemsBean, holder);
                }
            });
        }


    }


    /**
     * userType 2 selects the optional-add pair and any other value selects the care pair; within
     * the chosen pair the "already" button is on when Utils.getBoolean(getIsFollowed()) is true
     * and its partner when false, while the other pair is off. E.g. type 2 and true: only
     * rbtnOptionalAlreadyAdd is on.
     */
    private void followCtrl(ViewHolder holder, RewardDetailsResults.DataBean.ItemsBean itemsBean) {
        if (itemsBean.getUserType() == 2) {
            //是公司
            ViewUtils.showCtrl(holder.rbtnOptionalAdd, !Utils.getBoolean(itemsBean.getIsFollowed()));
            ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd, Utils.getBoolean(itemsBean.getIsFollowed()));
            ViewUtils.showCtrl(holder.rbtnCare, false);
            ViewUtils.showCtrl(holder.rbtnAlreadyCare, false);
        } else {
            //是用户
            ViewUtils.showCtrl(holder.rbtnCare, !Utils.getBoolean(itemsBean.getIsFollowed()));
            ViewUtils.showCtrl(holder.rbtnAlreadyCare, Utils.getBoolean(itemsBean.getIsFollowed()));
            ViewUtils.showCtrl(holder.rbtnOptionalAdd, false);
            ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd, false);
        }
    }

    /**
     * The four buttons are public so an OnBtnClick receiver outside this package can flip them
     * after a click; the other fields are package-private.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_section)
        TextView tvSection;

        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;

        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;

        @BindView(R.id.rbtn_optional_add)
        public RadiusButton rbtnOptionalAdd;
        @BindView(R.id.rbtn_optional_already_add)
        public RadiusButton rbtnOptionalAlreadyAdd;
        @BindView(R.id.rbtn_care)
        public RadiusButton rbtnCare;
        @BindView(R.id.rbtn_already_care)
        public RadiusButton rbtnAlreadyCare;

        @BindView(R.id.tv_sponsor_money)
        TextView tvSponsorMoney;

        @BindView(R.id.v_divider)
        View vDivider;

        @BindView(R.id.rl_center)
        RelativeLayout rlCenter;


        public ViewHolder(View itemView) {
            super(itemView);
            // Called with this holder and its item view so the @BindView fields are filled before
            // onBindViewHolder reads them.
            KnifeKit.bind(this, itemView);

        }
    }


    /**
     * Each callback receives the row position, that row's item and its holder.
     */
    public interface OnBtnClick {
        void onOptionalAddClick(int pos, RewardDetailsResults.DataBean.ItemsBean itemsBean, ViewHolder viewHolder);

        void onOptionalAlreadyAddClick(int pos, RewardDetailsResults.DataBean.ItemsBean itemsBean, ViewHolder viewHolder);

        void onCareClick(int pos, RewardDetailsResults.DataBean.ItemsBean itemsBean, ViewHolder viewHolder);

        void onAlreadyCareClick(int pos, RewardDetailsResults.DataBean.ItemsBean itemsBean, ViewHolder viewHolder);
    }
}
