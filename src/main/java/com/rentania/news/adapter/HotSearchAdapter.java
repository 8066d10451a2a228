/*
 * Shows a ranked list of hot search names in a RecyclerView, one HotSearchResults.DataBean per row
 * inflated from item_home_search. SimpleRecAdapter supplies the data list, the inflation through
 * getLayoutId and newViewHolder, and the item click callback. onBindViewHolder fills in the name,
 * gives the first three rows a numbered badge with its own background, and forwards row taps to
 * that callback.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.HotSearchResults;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.ViewUtils;

public class HotSearchAdapter extends SimpleRecAdapter<HotSearchResults.DataBean, HotSearchAdapter.ViewHolder> {

    private ILoader.Options mOptions = new ILoader.Options(R.color.colorLight, R.color.colorLight);

    public HotSearchAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public ViewHolder newViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HotSearchResults.DataBean item = data.get(position);

        holder.tvHotSearch.setText(item.getName());

        // Ranks follow adapter position, so position 0 shows "1", position 1 shows "2" and
        // position 2 shows "3". Every branch sets the badge's visibility because a recycled holder
        // may still carry the badge state of its previous row.
        if (position == 0) {
            ViewUtils.showCtrl(holder.tvRanking, true);
            holder.tvRanking.setText("1");
            holder.tvRanking.setBackground(ResUtil.getDrawable(R.drawable.bg_ranking_one));
        } else if (position == 1) {
            ViewUtils.showCtrl(holder.tvRanking, true);
            holder.tvRanking.setText("2");
            holder.tvRanking.setBackground(ResUtil.getDrawable(R.drawable.bg_ranking_two));
        } else if (position == 2) {
            ViewUtils.showCtrl(holder.tvRanking, true);
            holder.tvRanking.setText("3");
            holder.tvRanking.setBackground(ResUtil.getDrawable(R.drawable.bg_ranking_three));
        } else {
            // From position 3 on, the badge is hidden through showCtrlForInVisiable rather than
            // showCtrl.
            ViewUtils.showCtrlForInVisiable(holder.tvRanking, false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is fixed at 0, and the callback is looked up at tap time, so a listener
                // set after binding still receives the tap.
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, item, 0, holder);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_search;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.tv_hot_search)
        TextView tvHotSearch;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }

    }
}
