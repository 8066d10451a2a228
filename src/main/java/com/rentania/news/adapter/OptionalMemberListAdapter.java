/*
 * Binds a list of member entries to rows showing an avatar, a name, article and fan counts, and
 * one of two follow-state buttons. getLayoutId supplies the row layout, newViewHolder wraps each
 * row view, and onBindViewHolder fills that holder from data at the given position. Taps on a
 * whole row go to the inherited item-click listener. The two buttons report through OnBtnClick,
 * which callers register with setOnBtnClick; button taps are ignored while it is unset.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.OptionalMemberListResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

public class OptionalMemberListAdapter extends SimpleRecAdapter<OptionalMemberListResults.DataBean,
        OptionalMemberListAdapter.ViewHolder> {

    /**
     * The default avatar is passed as both resource arguments of the image options used when
     * loading each member picture.
     */
    private ILoader.Options mOptions = new ILoader.Options(R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);


    private Context mContext = null;

    public OptionalMemberListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    private OptionalMemberListAdapter.OnBtnClick onBtnClick = null;

    public OptionalMemberListAdapter.OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OptionalMemberListAdapter.OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OptionalMemberListResults.DataBean item = data.get(position);
        // Rows with an empty item return early, so their recycled views keep whatever they showed
        // before.
        if (Utils.isEmpty(item)) {
            return;
        }

        // The divider is hidden only on the last row: with 5 items, position 4 gives 5 - 1 == 4,
        // so it is hidden there.
        ViewUtils.showCtrl(holder.vDivider, data.size() - 1 != position);

        ILFactory.getLoader().loadNetRoundImg(holder.ivIcon, item.getImage(), mOptions);

        holder.tvUserName.setText(item.getName());

        // Each count is concatenated with a resource suffix string, so the number comes first.
        holder.tvArticleCount.setText(item.getArticles() + ResUtil.getString(R.string.optional_article));
        holder.tvFansCount.setText(item.getFans() + ResUtil.getString(R.string.optional_fans));

        // At most one of the two buttons shows: follow when not followed, already-following when
        // followed, and neither on the entry whose id matches the current user's id.
        ViewUtils.showCtrl(holder.rbtnOptionalCare, !Utils.getBoolean(item.getIsFollowed()) && item.getId() != BusinessUtils.returnUserID());
        ViewUtils.showCtrl(holder.rbtnOptionalAlreadyCare, Utils.getBoolean(item.getIsFollowed()) && item.getId() != BusinessUtils.returnUserID());

        // Listeners are set again on every bind because the holder is recycled. The captured
        // position and item are the ones from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });

        holder.rbtnOptionalCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }
                // The callback receives the holder, so it can change the public button fields
                // directly.
                getOnBtnClick().onOptionalCareClick(position, item, holder);
            }
        });

        holder.rbtnOptionalAlreadyCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }
                getOnBtnClick().onOptionalAlreadyCareClick(position, item, holder);
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.item_optional_member_list_layout;
    }

    /**
     * KnifeKit.bind in the constructor fills these fields. The two buttons are public, so an
     * OnBtnClick implementation can reach them through the holder it receives.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;

        @BindView(R.id.tv_user_name)
        TextView tvUserName;

        @BindView(R.id.tv_article_count)
        TextView tvArticleCount;

        @BindView(R.id.tv_fans_count)
        TextView tvFansCount;

        @BindView(R.id.rbtn_optional_care)
        public RadiusButton rbtnOptionalCare;

        @BindView(R.id.rbtn_optional_already_care)
        public RadiusButton rbtnOptionalAlreadyCare;

        @BindView(R.id.v_divider)
        View vDivider;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

    /**
     * Receives taps on the follow and already-following buttons, together with the row's position,
     * item and holder.
     */
    public interface OnBtnClick {

        void onOptionalCareClick(int position, OptionalMemberListResults.DataBean item, OptionalMemberListAdapter.ViewHolder holder);

        void onOptionalAlreadyCareClick(int position, OptionalMemberListResults.DataBean item, OptionalMemberListAdapter.ViewHolder holder);

    }
}
