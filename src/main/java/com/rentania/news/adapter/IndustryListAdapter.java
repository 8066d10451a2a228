/*
 * Lists entries by name in a RecyclerView using item_company_list_layout, one
 * IndustryListResults.DataBean per row. onBindViewHolder sets the name, keeps the code text hidden
 * and shows a divider under every row but the last. It reports row taps to the SimpleRecAdapter
 * item click callback with tag 0.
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
import com.rentania.news.model.results.IndustryListResults;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;

public class IndustryListAdapter extends SimpleRecAdapter<IndustryListResults.DataBean, IndustryListAdapter.ViewHolder> {

    public IndustryListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public ViewHolder newViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final IndustryListResults.DataBean item = data.get(position);

        // Stops before any view is touched when Utils.isEmpty reports the item empty.
        if (Utils.isEmpty(item)) return;

        holder.tvCompanyName.setText(item.getName());

        // The code text is hidden on every bind, and item data never fills it.
        ViewUtils.showCtrl(holder.tvCompanyCode, false);
        // Last-row check: with 5 items, only position 4 gets false and loses its divider.
        ViewUtils.showCtrl(holder.vDivider, !(position == data.size() - 1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, item, 0, holder);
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
