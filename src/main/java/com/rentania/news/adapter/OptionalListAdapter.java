/*
 * Shows one row per company with labelled counts of news, research reports, notices and comments.
 * Each bind reads the item at its position from the inherited data list and formats each count
 * through BusinessUtils.returnMsgCount. It colors the news, report and notice labels by whether
 * the company id appears in the matching static list on MainActivity, and hides any label whose
 * count is empty. Taps on a row go to the base class's item listener with 0 as the third argument.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.OptionalListResults;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RoundImageView;

public class OptionalListAdapter extends SimpleRecAdapter<OptionalListResults.DataBean, OptionalListAdapter.ViewHolder> {
    public OptionalListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_optional_list_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is fetched once and kept final, so the click listener below reports this row's
        // item.
        final OptionalListResults.DataBean item = data.get(position);

        // Null or empty items return before any view changes.
        if (Utils.isEmpty(item)) {
            return;
        }

        // The top divider shows only on the first row and the bottom one on every row but the
        // last. A single-item list shows the top divider and hides the bottom one; with 3 items,
        // row 1 shows only the bottom divider.
        ViewUtils.showCtrl(holder.vDivider, position == 0);
        ViewUtils.showCtrl(holder.vBottomDivider, position != (data.size() - 1));

        ILFactory.getLoader().loadNetRoundImg(holder.ivIcon,
                item.getLogo(), BusinessUtils.getLoaderUserOptions());
        holder.tvCompanyName.setText(item.getName());
        // Each label reads "<text>(<count>)", with the text from a string resource and the count
        // from returnMsgCount.
        holder.tvNews.setText(ResUtil.getString(R.string.optional_news) + "(" + BusinessUtils.returnMsgCount(item.getNews()) + ")");
        holder.tvResearchReport.setText(ResUtil.getString(R.string.optional_research_report) + "(" + BusinessUtils.returnMsgCount(item.getResearchs()) + ")");
        holder.tvNotice.setText(ResUtil.getString(R.string.optional_notice) + "(" + BusinessUtils.returnMsgCount(item.getAnnounces()) + ")");
        holder.tvComment.setText(ResUtil.getString(R.string.optional_comment) + "(" + BusinessUtils.returnMsgCount(item.getComments()) + ")");

        // The highlight color depends on MainActivity's static id lists as they stand at bind
        // time. A later change to a list shows only once the row is bound again.
        if (MainActivity.companyIDNewsList.contains(item.getId())) {
            holder.tvNews.setTextColor(ResUtil.getColor(R.color.colorMainNewMsg));
        } else {
            holder.tvNews.setTextColor(ResUtil.getColor(R.color.colorDayThreeTxt));
        }

        // Report and notice labels follow the same rule with their own lists. The comment label
        // has no list, so its color is never set here.
        if (MainActivity.companyIDReportList.contains(item.getId())) {
            holder.tvResearchReport.setTextColor(ResUtil.getColor(R.color.colorMainNewMsg));
        } else {
            holder.tvResearchReport.setTextColor(ResUtil.getColor(R.color.colorDayThreeTxt));
        }

        if (MainActivity.companyIDNoticeList.contains(item.getId())) {
            holder.tvNotice.setTextColor(ResUtil.getColor(R.color.colorMainNewMsg));
        } else {
            holder.tvNotice.setTextColor(ResUtil.getColor(R.color.colorDayThreeTxt));
        }

        // Each label's visibility is decided separately by Utils.isEmpty on its raw count, so a
        // row can show any subset of the four labels.
        ViewUtils.showCtrl(holder.tvNews, !Utils.isEmpty(item.getNews()));
        ViewUtils.showCtrl(holder.tvResearchReport, !Utils.isEmpty(item.getResearchs()));
        ViewUtils.showCtrl(holder.tvNotice, !Utils.isEmpty(item.getAnnounces()));
        ViewUtils.showCtrl(holder.tvComment, !Utils.isEmpty(item.getComments()));

        // A new listener is set on every bind, replacing the one from the holder's previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getRecItemClick()) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });
    }

    /**
     * Fields are package-visible so the binding class can fill them when KnifeKit.bind runs in the
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;
        @BindView(R.id.tv_user_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_news)
        TextView tvNews;
        @BindView(R.id.tv_research_report)
        TextView tvResearchReport;
        @BindView(R.id.tv_notice)
        TextView tvNotice;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.v_bottom_divider)
        View vBottomDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
