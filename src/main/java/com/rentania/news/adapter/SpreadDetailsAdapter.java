/*
 * Fills each row of a promotion-details list with one recipient's avatar, name and receive date.
 * The first row also gets a summary of the whole promotion, built as coloured HTML. The row
 * records come from the adapter's data list, while the summary reads the SpreadTransmit held in
 * parentData. Tapping a row's centre area passes its position and record to the item-click
 * listener, if one is set.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.SpreadDetailsResults;
import com.rentania.news.model.transmit.SpreadTransmit;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RoundImageView;

/**
 * 功  能： 推广明细
 */

public class SpreadDetailsAdapter extends SimpleRecAdapter<SpreadDetailsResults.DataBean, SpreadDetailsAdapter.ViewHolder> {
    private Context mContext = null;
    private OnBtnClick onBtnClick = null;

    public interface OnBtnClick {
        void onAvatarClick(int position, SpreadDetailsResults data, ViewHolder holder); //头像的点击事件

        void onNickNameClick(int position, SpreadDetailsResults data, ViewHolder holder); //昵称的点击事件
    }


    public SpreadDetailsAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    /**
     * Layout inflated for every row; its ids must match those bound in ViewHolder, or binding
     * throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_spread_details_layout;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The header text comes from the whole promotion passed in as parentData, not from the
        // row's own record. A null parentData leaves the header hidden.
        final SpreadTransmit spreadTransmit = (SpreadTransmit) parentData;
        final SpreadDetailsResults.DataBean mData = data.get(position);
        //判断数据是否为空
        if (Utils.isEmpty(mData)) {
            return;
        }
        try {
            // The divider shows on every row except the last: with five rows, rows 0 to 3 show it
            // and row 4 hides it.
            ViewUtils.showCtrl(holder.vDivider, (position != data.size() - 1));
            // The summary header appears on row 0 only, and only when a promotion was passed in.
            ViewUtils.showCtrl(holder.tvSection, (position == 0 && spreadTransmit != null));
            if (spreadTransmit != null) {
                // Total is price times count; price 0.5 and total 20 give 10. Both amounts are shown
                // as money (at most two decimals), so 0.8 times 12 shows 9.6.
                double mDamount = spreadTransmit.getPrice() * spreadTransmit.getTotal();// 推广总金额
            
                // The remaining amount is the total minus fetched times price, and the remaining
                // count is total minus fetched: price 0.5, total 20 and fetched 8 give 10 − 4 = 6
                // and 12.
                String section =
                        "推广时间：" + DateUtils.getNormalFormatDateTime(spreadTransmit.getSprtime())
                        + "<br/>单篇阅读红包金额为<font color='" + ResUtil.getColor(R.color.colorDayOneTxt) + "'" + ">"
                        + spreadTransmit.getPrice() + "</font>"
                        + "圆<br/>共推了<font color='" + ResUtil.getColor(R.color.colorDayOneTxt) + "'" + ">"
                        + Utils.getNormalNumber(mDamount) + "</font>圆，可被领取"
                        + "<font color='" + ResUtil.getColor(R.color.colorDayOneTxt) + "'" + ">"
                        + spreadTransmit.getTotal() + "</font>次"
                        + "<br/>还剩余<font color='" + ResUtil.getColor(R.color.colorDayOneTxt) + "'" + ">"
                        + Utils.getNormalNumber(mDamount - spreadTransmit.getFetched() * spreadTransmit.getPrice())
                        + "</font>圆，可被领取"
                        + "<font color='" + ResUtil.getColor(R.color.colorDayOneTxt) + "'" + ">"
                       + (spreadTransmit.getTotal() - spreadTransmit.getFetched()) + "</font>次";
                // Html.fromHtml turns the br tags into line breaks and the font tags into coloured
                // spans.
                holder.tvSection.setText(Html.fromHtml(section));
            }
            //头像 昵称
            ILFactory.getLoader().loadNetRoundImg(holder.ivIcon, mData.getImage(), BusinessUtils.getLoaderUserOptions());
            holder.tvUserName.setText(mData.getName());
            holder.tvDateTime.setText(DateUtils.getNormalFormatDate(mData.getFetchedTime()));
            
        } catch (Exception e) {
            Log.d("SpreadDetailsAdapter", "onBindViewHolder: " + e.toString());
        }
        holder.rlCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // Passes the position captured at bind time, the row's record and 0 as the
                    // extra argument.
                    getRecItemClick().onItemClick(position, mData, 0, holder);
                }
            }
        });
        
    }
    
    /**
     * The fields are package-visible because the binding class assigns them directly, and
     * KnifeKit.bind fills them in the constructor.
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
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.rl_center)
        RelativeLayout rlCenter;
        
        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}
