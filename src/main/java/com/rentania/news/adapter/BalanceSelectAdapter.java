/*
 * Lists recharge options, each showing a coin amount and a price, and highlights the row whose
 * position equals the checked index. setCheckedIndex and clearChecked only store the index;
 * nothing here redraws rows, so the caller must refresh the list for the highlight to move. Row
 * taps go to the item click listener with tag 0.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.BalanceModel;
import com.rentania.news.utils.ResUtil;

public class BalanceSelectAdapter extends SimpleRecAdapter<BalanceModel, BalanceSelectAdapter.ViewHolder> {

    /**
     * 图片加载的配置
     */
    private ILoader.Options mOptions = new ILoader.Options(R.color.colorLight, R.color.colorLight);

    /**
     * -1 means no option is checked, since no position matches it.
     */
    private int mChecked = -1;

    public BalanceSelectAdapter(Context context) {
        super(context);
    }

    public void setCheckedIndex(int index) {
        mChecked = index;
    }

    public int getCheckedIndex() {
        return mChecked;
    }

    public void clearChecked() {
        mChecked = -1;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BalanceModel item = data.get(position);
        holder.tvVirtualCoin.setText(item.getStrVirtualCoin());
        holder.tvMoney.setText(item.getStrMoney());
        // Both branches set the background and both text colours, so a recycled holder never keeps
        // another row's highlight.
        if (mChecked == position) {
            holder.rlParent.setBackgroundColor(ResUtil.getColor(R.color.colorTheme));
            holder.tvMoney.setTextColor(ResUtil.getColor(R.color.colorWhite));
            holder.tvVirtualCoin.setTextColor(ResUtil.getColor(R.color.colorWhite));
        } else {
            holder.rlParent.setBackgroundColor(ResUtil.getColor(R.color.colorDarkDivider));
            holder.tvMoney.setTextColor(ResUtil.getColor(R.color.colorDayThreeTxt));
            holder.tvVirtualCoin.setTextColor(ResUtil.getColor(R.color.colorDayOneTxt));
        }
        // The listener is set again on each bind so that it reports this row's position and model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_balance_recharge_select;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_virtual_coin)
        TextView tvVirtualCoin;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
