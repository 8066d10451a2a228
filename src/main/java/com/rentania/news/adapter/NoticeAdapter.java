/*
 * Shows notice entries in a RecyclerView, one NoticeResults.Item per item_notice row.
 * onBindViewHolder writes the title prefixed by its target, the target on its own, and the like
 * and comment counts followed by string-resource suffixes. It also writes the release date as
 * given and draws a divider under every row but the last. Row taps reach the SimpleRecAdapter item
 * click callback with TAG_VIEW.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.NoticeResults;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.ViewUtils;

/**
 * 公告专区
 */
public class NoticeAdapter extends SimpleRecAdapter<NoticeResults.Item, NoticeAdapter.ViewHolder> {

    public static final int TAG_VIEW = 0;

    public NoticeAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public ViewHolder newViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NoticeResults.Item item = data.get(position);

        // Joins target and title with a full-width colon; for example, a target of A and a title
        // of B shows as A：B.
        holder.tvTitle.setText(item.getTarget() + "：" + item.getTitle());
        holder.tvAuth.setText(item.getTarget());
        // Each count is concatenated as text before its string resource, so a like count of 12
        // shows 12 followed by the optional_like text.
        holder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
        holder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));
        holder.tvDateTime.setText(item.getReleaseDate());

        // The divider is hidden only on the last row; with 3 items, that is position 2.
        ViewUtils.showCtrl(holder.vDivider, !(position == data.size() - 1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notice;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_auth)
        TextView tvAuth;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comm)
        TextView tvComm;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.v_divider)
        View vDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }

    }

}
