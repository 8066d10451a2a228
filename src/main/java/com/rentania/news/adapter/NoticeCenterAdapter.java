/*
 * Shows a list of message rows in a RecyclerView, one row per NoticeCenterResults.DataBean.
 * getLayoutId and newViewHolder supply the row layout and the holder type to SimpleRecAdapter.
 * onBindViewHolder fills a row from the item at its position in the inherited data list. It also
 * decides which optional parts show: divider, unread badge and VIP mark. Taps on a row go to the
 * item listener held by the base class.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.NoticeCenterResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RoundImageView;

public class NoticeCenterAdapter extends SimpleRecAdapter<NoticeCenterResults.DataBean, NoticeCenterAdapter.ViewHolder> {
    public NoticeCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public NoticeCenterAdapter.ViewHolder newViewHolder(View view) {
        return new NoticeCenterAdapter.ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notice_center;
    }


    @Override
    public void onBindViewHolder(NoticeCenterAdapter.ViewHolder holder, int position) {
        // The item is fetched once and kept final, so the click listener below reports the same
        // item this row was bound with.
        final NoticeCenterResults.DataBean item = data.get(position);

        ILFactory.getLoader().loadNetRoundImg(holder.ivAvatar,
                item.getImage(), BusinessUtils.getLoaderUserOptions());
        holder.tvName.setText(item.getUserName());
        holder.tvDateTime.setText(DateUtils.getMsgDateTime(item.getLastTime()));
        holder.tvIntroduction.setText(item.getLastContent());
        // Unread counts above 99 display as "99+". A count of 150 shows "99+" and a count of 7
        // shows "7".
        holder.tvMsgCount.setText(item.getUnRead() > 99 ? "99+" : (item.getUnRead() + ""));

        // The divider is hidden only on the last row. With 3 items, rows 0 and 1 show it and row 2
        // does not.
        ViewUtils.showCtrl(holder.vDivider, position != (data.size() - 1));
        // The badge shows only for a positive count, so an unread count of 0 hides it even though
        // its text was just set to "0".
        ViewUtils.showCtrl(holder.tvMsgCount, item.getUnRead() > 0);
        // The VIP mark shows when Utils.getBoolean turns the item's getIsBigV value into true.
        ViewUtils.showCtrl(holder.ivVip, Utils.getBoolean(item.getIsBigV()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up when the tap happens, so a listener set after binding
                // still receives it. With no listener the tap is ignored. The third argument is
                // always 0 here.
                if (null != getRecItemClick()) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_title)
        TextView tvName;
        @BindView(R.id.tv_introduction)
        TextView tvIntroduction;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.tv_msg_count)
        TextView tvMsgCount;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
