/*
 * Fills rows of a company search list with logo, name, stock code, like and dislike counts, a
 * selection count and one add or already-added button. onBindViewHolder takes the row item from
 * data, resets the like and dislike icons, sets the texts and attaches new listeners on every
 * bind. Clicks on the center area go to the base adapter's item-click callback; clicks on the two
 * add buttons and the two icons go to the OnBtnClick given to setOnBtnClick and are ignored while
 * none is set.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.SearchCompanyListResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

public class SearchCompanyListAdapter extends SimpleRecAdapter<SearchCompanyListResults.DataBean, SearchCompanyListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Receiver for button and icon clicks, null until setOnBtnClick and read again at each click.
     */
    private OnBtnClick onBtnClick;

    public SearchCompanyListAdapter(Context context) {
        super(context);
        mContext = null;
        onBtnClick = null;
        mContext = context;
    }

    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // Row layout inflated by the base adapter; its IDs must match the holder's @BindView
        // annotations.
        return R.layout.item_optional_add_layout;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SearchCompanyListResults.DataBean dataBean = data.get(position); //详情数据

        // Returning here leaves the reused holder's previous views and listeners in place.
        if (Utils.isEmpty(dataBean)) {
            return;
        }

        //不是最后一个Item，则显示分割线
        ViewUtils.showCtrl(holder.vDivider, position != data.size() - 1);

        //默认的
        holder.ivFabulous.setImageResource(R.drawable.ic_like_normal);
        // Both icons are reset to their normal images on every bind, so a holder reused from
        // another row does not keep that row's icons. The counts below are turned into text by
        // concatenation, e.g. 8 selections shows "8人自选".
        holder.ivTrample.setImageResource(R.drawable.ic_dislike_normal);

        //公司图标
        ILFactory.getLoader().loadNetRoundImg(holder.ivIcon, dataBean.getLogo(), BusinessUtils.getLoaderNormalOptions());
        //公司名称
        holder.tvCompanyName.setText(dataBean.getName());
        //股票代码
        holder.tvStockCode.setText(dataBean.getCode());
        //喜欢数量
        holder.tvFabulous.setText(dataBean.getDiggs() + "");
        //不喜欢数量
        holder.tvTrample.setText(dataBean.getDowns() + "");
        //自选的人数
        holder.tvOptionalCount.setText(dataBean.getSelections() + "人自选");

        //按钮 加自选股
        ViewUtils.showCtrl(holder.rBtnOptionalAdd, !Utils.getBoolean(dataBean.getIsFollowed()));
        // Exactly one add button is on: rBtnOptionalAdd when Utils.getBoolean(getIsFollowed()) is
        // false, rBtnOptionalAlreadyAdd when it is true.
        ViewUtils.showCtrl(holder.rBtnOptionalAlreadyAdd, Utils.getBoolean(dataBean.getIsFollowed()));

        // This area always passes 0 as the third argument of onItemClick, along with this bind's
        // position and item.
        holder.rlCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, dataBean, 0, holder);
                }
            }
        });

        // Button and icon listeners check the receiver at click time and forward position, item
        // and holder, so the receiver can update the holder's public views.
        holder.rBtnOptionalAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }
                getOnBtnClick().onOptionalAddClick(position, dataBean, holder);
            }
        });

        holder.rBtnOptionalAlreadyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }
                getOnBtnClick().onOptionalAlreadyAddClick(position, dataBean, holder);
            }
        });

        // Any change of icon or count after a like or dislike is left to the receiver, and the
        // reset at the top of the next bind restores the normal images.
        holder.ivFabulous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }
                getOnBtnClick().onFabulousClick(position, dataBean, holder);
            }
        });

        holder.ivTrample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }
                getOnBtnClick().onTrampleClick(position, dataBean, holder);
            }
        });


    }


    /**
     * Buttons, icons and their counts are public so an OnBtnClick receiver outside this package
     * can change them; the other fields are package-private.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_section)
        TextView tvSection;

        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;

        @BindView(R.id.tv_user_name)
        TextView tvCompanyName;

        @BindView(R.id.tv_date_time)
        TextView tvStockCode;

        @BindView(R.id.rbtn_optional_add)
        public RadiusButton rBtnOptionalAdd;
        @BindView(R.id.rbtn_optional_already_add)
        public RadiusButton rBtnOptionalAlreadyAdd;

        @BindView(R.id.iv_fabulous)
        public ImageView ivFabulous;

        @BindView(R.id.tv_fabulous)
        public TextView tvFabulous;

        @BindView(R.id.iv_trample)
        public ImageView ivTrample;

        @BindView(R.id.tv_trample)
        public TextView tvTrample;

        @BindView(R.id.tv_sponsor_money)
        TextView tvOptionalCount;

        @BindView(R.id.v_divider)
        View vDivider;

        @BindView(R.id.rl_center)
        RelativeLayout rlCenter;


        public ViewHolder(View itemView) {
            super(itemView);
            // Called with this holder and its item view so the @BindView fields are filled before
            // onBindViewHolder reads them.
            KnifeKit.bind(this, itemView);

        }
    }


    /**
     * Each callback receives the row position, that row's item and its holder.
     */
    public interface OnBtnClick {
        void onOptionalAddClick(int pos, SearchCompanyListResults.DataBean dataBean, ViewHolder viewHolder);

        void onOptionalAlreadyAddClick(int pos, SearchCompanyListResults.DataBean dataBean, ViewHolder viewHolder);

        void onFabulousClick(int pos, SearchCompanyListResults.DataBean dataBean, ViewHolder viewHolder);

        void onTrampleClick(int pos, SearchCompanyListResults.DataBean dataBean, ViewHolder viewHolder);
    }
}
