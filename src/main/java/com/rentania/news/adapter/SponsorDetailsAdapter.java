/*
 * Fills each row of a sponsor-details list from one sponsor item plus shared parent data, and
 * routes taps on the row and its follow buttons to listeners the caller sets. onBindViewHolder
 * reads the item at the position and the parent's totals. It writes the header, avatar, name, time
 * and amount, then decides which of the four follow buttons are visible. On the logged-in user's
 * own row none are visible; otherwise followCtrl picks a pair by user type and one button of that
 * pair by follow state. Taps on the centre area go to the base adapter's item listener, and taps
 * on the buttons go to the OnBtnClick set here.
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
import com.rentania.news.model.results.SponsorDetailsResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

/***
 * 打赏详情页
 */
public class SponsorDetailsAdapter extends SimpleRecAdapter<SponsorDetailsResults.DataBean.ItemsBean, SponsorDetailsAdapter.ViewHolder> {
    private Context mContext = null;
    /**
     * Receives the four follow-button taps; it may stay null, and those taps then do nothing.
     */
    private SponsorDetailsAdapter.OnBtnClick onBtnClick = null;

    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    /**
     * Each callback gets the bound position, the item and the holder, whose four follow buttons
     * are public fields.
     */
    public interface OnBtnClick {
        void onOptionalAddClick(final int position, SponsorDetailsResults.DataBean.ItemsBean itemsBean, final SponsorDetailsAdapter.ViewHolder holder);

        void onOptionalAlreadyAddClick(final int position, SponsorDetailsResults.DataBean.ItemsBean itemsBean, final SponsorDetailsAdapter.ViewHolder holder);

        void onCareClick(final int position, SponsorDetailsResults.DataBean.ItemsBean itemsBean, final SponsorDetailsAdapter.ViewHolder holder);

        void onAlreadyCareClick(final int position, SponsorDetailsResults.DataBean.ItemsBean itemsBean, final SponsorDetailsAdapter.ViewHolder holder);
    }

    public SponsorDetailsAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // Row layout for this adapter; it must contain every id bound in ViewHolder, since each of
        // those bindings is required.
        return R.layout.item_sponsor_details_layout;
    }

    @Override
    public void onBindViewHolder(final SponsorDetailsAdapter.ViewHolder holder, final int position) {
        final SponsorDetailsResults.DataBean.ItemsBean item = data.get(position);
        // parentData holds the list-level totals and is cast to DataBean, so it must be of that
        // type before rows are bound.
        SponsorDetailsResults.DataBean dataBean = (SponsorDetailsResults.DataBean) parentData;

        // With a missing item or missing parent data, the row keeps whatever the recycled holder
        // last showed.
        if (Utils.isEmpty(item)) return;
        if (Utils.isEmpty(dataBean)) return;
        // The divider shows on every row but the last: with three rows, positions 0 and 1 show it
        // and position 2 does not.
        ViewUtils.showCtrl(holder.vDivider, position != data.size() - 1);
        // The totals header is shown only above the first row, e.g. a count of 5 and money of 20
        // give one line saying 5 people sponsored 20 in all.
        ViewUtils.showCtrl(holder.tvSection, position == 0);
        holder.tvSection.setText("共" + dataBean.getCount() + "人" + "赞助了" + dataBean.getMoney() + "圆");
        ILFactory.getLoader().loadNetRoundImg(holder.ivIcon, item.getUserImage(), BusinessUtils.getLoaderUserOptions());
        holder.tvUserName.setText(item.getUserName());
        holder.tvDateTime.setText(DateUtils.getNormalFormatDate(item.getSprTime()));
        holder.tvSponsorMoney.setText("赞助了" + item.getSprMoney() + "圆");

        // With no logged-in user every row gets follow buttons. With one, the user's own row hides
        // all four. Each branch sets all four buttons, so a recycled holder keeps no stale state.
        if (Utils.isEmpty(App.userInfo)) {
            followCtrl(holder, item);
        } else {
            if (item.getUserId() != App.userInfo.getData().getUserInfo().getUserId()) {
                followCtrl(holder, item);
            } else {
                ViewUtils.showCtrl(holder.rbtnCare, false);
                ViewUtils.showCtrl(holder.rbtnAlreadyCare, false);

                ViewUtils.showCtrl(holder.rbtnOptionalAdd, false);
                ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd, false);
            }
        }
        // Listeners are reset on every bind and capture this bind's position and item, so a tap
        // reports the data the row was bound with; 0 is always passed for centre-area taps.
        holder.rlCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, item, 0, holder);
            }
        });
        holder.rbtnOptionalAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each tap rather than at bind time, so a listener set after binding
                // still receives taps.
                if (Utils.isEmpty(getOnBtnClick())) return;
                getOnBtnClick().onOptionalAddClick(position, item, holder);
            }
        });
        holder.rbtnOptionalAlreadyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) return;
                getOnBtnClick().onOptionalAlreadyAddClick(position, item, holder);
            }
        });
        holder.rbtnCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) return;
                getOnBtnClick().onCareClick(position, item, holder);
            }
        });
        holder.rbtnAlreadyCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) return;
                getOnBtnClick().onAlreadyCareClick(position, item, holder);
            }
        });
    }

    /**
     * userType 2 uses the optional add/already-add pair; every other type uses the care pair. The
     * other pair is hidden, so a recycled holder shows only the pair for that type.
     */
    private void followCtrl(SponsorDetailsAdapter.ViewHolder holder, SponsorDetailsResults.DataBean.ItemsBean item) {
        if (item.getUserType() == 2) {
            ViewUtils.showCtrl(holder.rbtnOptionalAdd, !Utils.getBoolean(item.getIsFollowed()));
            ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd, Utils.getBoolean(item.getIsFollowed()));
            ViewUtils.showCtrl(holder.rbtnCare, false);
            ViewUtils.showCtrl(holder.rbtnAlreadyCare, false);
        } else {
            ViewUtils.showCtrl(holder.rbtnOptionalAdd, false);
            ViewUtils.showCtrl(holder.rbtnOptionalAlreadyAdd, false);
            ViewUtils.showCtrl(holder.rbtnCare, !Utils.getBoolean(item.getIsFollowed()));
            ViewUtils.showCtrl(holder.rbtnAlreadyCare, Utils.getBoolean(item.getIsFollowed()));
        }
    }

    /**
     * Follow buttons are public so OnBtnClick receivers can reach them through the holder.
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

        public ViewHolder(View v) {
            super(v);
            // Fills the @BindView fields from the row view once, when the holder is created,
            // before any bind.
            KnifeKit.bind(this, v);
        }
    }
}
