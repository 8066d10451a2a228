/*
 * Shows listed companies as rows of abbreviation and code, with a divider between rows.
 * onBindViewHolder reads each DataBean from the adapter's data list. A tap anywhere on a row is
 * forwarded to the item-click listener inherited from SimpleRecAdapter.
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
import com.rentania.news.model.results.CompanyListResults;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;

/**
 * @描述：用于上市公司列表
 */

public class CompanyListAdapter extends
        SimpleRecAdapter<CompanyListResults.DataBean, CompanyListAdapter.ViewHolder> {

    public CompanyListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        final CompanyListResults.DataBean item = data.get(position);

        // An empty item leaves the holder untouched and sets no click listener for that bind.
        if (Utils.isEmpty(item)) {
            return;
        }

        holder.tvCompanyName.setText(item.getAbbr());
        holder.tvCompanyCode.setText(item.getCode());

        // Every row except the last gets a divider; with 5 companies, rows 0 to 3 show it.
        ViewUtils.showCtrl(holder.vDivider, (position != data.size() - 1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up on each tap, so clicks are ignored until one is set.
                // The fixed 0 is passed through unchanged.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_company_list_layout;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_company_code)
        TextView tvCompanyCode;
        @BindView(R.id.v_divider)
        View vDivider;


        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

}
