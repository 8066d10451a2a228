/*
 * Shows investigation notices in a RecyclerView, one InvestigationNoticeResults.DataBean per
 * item_investigation_notice_layout row. onBindViewHolder fills in the company, research object,
 * date, type and description, and loads the company logo as a rounded network image. It shows the
 * location only for type 1. Taps go out on two channels: the whole row goes through the
 * SimpleRecAdapter item click callback with TAG_VIEW, while the logo, the company name and the
 * entrustment button go through the OnBtnClick listener kept here, which a caller sets with
 * setOnBtnClick.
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
import com.rentania.news.model.results.InvestigationNoticeResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

/**
 * 调研公告
 */
public class InvestigationNoticeAdapter extends SimpleRecAdapter<InvestigationNoticeResults.DataBean, InvestigationNoticeAdapter.ViewHolder> {

    /**
     * This tag is passed with whole-row taps to the item click callback.
     */
    public static final int TAG_VIEW = 0;
    /**
     * Stays null until setOnBtnClick is called, and until then the button listeners ignore taps.
     */
    private OnBtnClick onBtnClick = null;

    public InvestigationNoticeAdapter(Context ctx) {
        super(ctx);
    }

    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    @Override
    public ViewHolder newViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final InvestigationNoticeResults.DataBean item = data.get(position);

        holder.tvCompanyName.setText(item.getCompanyName());
        holder.tvInvestigationObject.setText(item.getResearchObject());

        // Type 1 takes the home_investigation_type_scene label and is the only type that shows the
        // location. Any other value, such as 0 or 2, hides both the location text and its label
        // and takes home_investigation_type_phone. Both views are toggled in both branches so that
        // a recycled row does not keep the previous row's state.
        if (item.getType() == 1) {
            ViewUtils.showCtrl(holder.tvInvestigationAddress, true);
            ViewUtils.showCtrl(holder.tvInvestigationAddressLabel, true);
            holder.tvInvestigationAddress.setText(item.getResearchLocation());
        } else {
            ViewUtils.showCtrl(holder.tvInvestigationAddress, false);
            ViewUtils.showCtrl(holder.tvInvestigationAddressLabel, false);
        }
        holder.tvInvestigationType.setText(ResUtil.getString(item.getType() == 1 ?
                R.string.home_investigation_type_scene : R.string.home_investigation_type_phone));
        holder.tvInvestigationDate.setText(DateUtils.getNormalFormatDate(item.getResearchTime()));
        holder.tvActivityDesc.setText(item.getDescription());

        ILFactory.getLoader().loadNetRoundImg(holder.ivAvatar, item.getCompanyLogo(),
                BusinessUtils.getLoaderNormalOptions());

        // Draws a divider under every row except the last; for example, with 10 rows it is hidden
        // only at position 9.
        ViewUtils.showCtrl(holder.vDivider, !(position == data.size() - 1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
            }
        });

        // The logo and the company name both call onCompanyLogoClick, so the listener cannot tell
        // the two apart.
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.isEmpty is checked on the listener at tap time, so setting or clearing it
                // after binding takes effect without a rebind.
                if (Utils.isEmpty(getOnBtnClick())) return;
                getOnBtnClick().onCompanyLogoClick(position, item, holder);
            }
        });

        holder.tvCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) return;
                getOnBtnClick().onCompanyLogoClick(position, item, holder);
            }
        });

        // The entrustment button reports through its own callback, separate from both the row and
        // the logo.
        holder.rbtnEntrustmentInvestigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) return;
                getOnBtnClick().onEntrustmentInvestigationClick(position, item, holder);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_investigation_notice_layout;
    }

    /**
     * Unlike the holders of the other adapters here, this is a non-static inner class, so each
     * holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_investigation_object)
        TextView tvInvestigationObject;
        @BindView(R.id.tv_investigation_date)
        TextView tvInvestigationDate;
        @BindView(R.id.tv_investigation_address)
        TextView tvInvestigationAddress;
        @BindView(R.id.tv_investigation_address_label)
        TextView tvInvestigationAddressLabel;
        @BindView(R.id.tv_investigation_type)
        TextView tvInvestigationType;
        @BindView(R.id.tv_activity_desc)
        TextView tvActivityDesc;
        @BindView(R.id.rbtn_entrustment_investigation)
        RadiusButton rbtnEntrustmentInvestigation;
        @BindView(R.id.v_divider)
        View vDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }

    }

    /**
     * Callbacks for the tappable parts inside a row. Each receives the adapter position captured
     * at bind time, the bound item and its holder.
     */
    public interface OnBtnClick {
        void onCompanyLogoClick(int pos, InvestigationNoticeResults.DataBean item,
                                ViewHolder holder);

        void onEntrustmentInvestigationClick(int pos, InvestigationNoticeResults.DataBean item,
                                             ViewHolder holder);
    }

}
