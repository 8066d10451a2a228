/*
 * Fills each row of a followed-users list from UserCareListResults.DataBean items, using a row
 * layout shared with the fans and optional adapters. getLayoutId and newViewHolder give
 * SimpleRecAdapter that layout and its holder, and onBindViewHolder then writes the avatar, name
 * and counts and picks which follow button shows. Row taps go to the base class's item click
 * listener. Taps on the two follow buttons go to the OnBtnClick set through setOnBtnClick, which
 * is read again on every click.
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
import com.rentania.news.model.results.UserCareListResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.RoundImageView;

public class UserCareListAdapter extends SimpleRecAdapter<UserCareListResults.DataBean, UserCareListAdapter.ViewHolder>{

    /**
     * Receiver of follow-button clicks. It is null until setOnBtnClick is called, and each click
     * checks it with Utils.isEmpty before using it.
     */
    private OnBtnClick onBtnClick=null;

    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    public UserCareListAdapter(Context ctx){super(ctx);}

    @Override
    public int getLayoutId() {
        return R.layout.item_user_fans_or_care_layout;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Returning here for an item that Utils.isEmpty rejects leaves a recycled holder showing
        // the previous row's content.
        UserCareListResults.DataBean item = data.get(position);
        if(Utils.isEmpty(item))return;

        ILFactory.getLoader().loadNetRoundImg(holder.ivAvatar,item.getImage(),BusinessUtils.getLoaderUserOptions());
        holder.tvUserName.setText(item.getName());
        // Joins the count with a string resource: 12 articles gives "12" followed by the
        // home_article text.
        holder.tvArticle.setText(item.getArticles() + ResUtil.getString(R.string.home_article));
        holder.tvFans.setText(item.getFans() + ResUtil.getString(R.string.home_fans));

        // On the current user's own row both follow buttons are hidden. On any other row exactly
        // one shows: care when the user is not followed, already-care when they are.
        ViewUtils.showCtrl(holder.rbtnCare,(!Utils.getBoolean(item.getIsFollowed()))&&(!BusinessUtils.isMe(item.getId())));
        ViewUtils.showCtrl(holder.rbtnAlreadyCare,(Utils.getBoolean(item.getIsFollowed()))&&(!BusinessUtils.isMe(item.getId())));
        // Only the last row hides its divider: with 5 items, position 4 hides it and positions 0
        // to 3 show it.
        ViewUtils.showCtrl(holder.vDivider,!(position==data.size()-1));
        // A count of zero or less hides its label.
        ViewUtils.showCtrl(holder.tvArticle,item.getArticles()>0);
        ViewUtils.showCtrl(holder.tvFans,item.getFans()>0);

        // The listeners are set again on every bind and capture this bind's position and item,
        // replacing those of the row the holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when no item click listener is set; 0 is passed as the third
                // argument.
                if(getRecItemClick()!=null){getRecItemClick().onItemClick(position,item,0,holder);}
            }
        });

        holder.rbtnCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the listener is read at click time, one set after binding is still used.
                // It receives the row's position, item and holder.
                if(Utils.isEmpty(getOnBtnClick()))return;
                getOnBtnClick().onCareClick(position,item,holder);
            }
        });

        holder.rbtnAlreadyCare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utils.isEmpty(getOnBtnClick()))return;
                getOnBtnClick().onAlreadyCareClick(position,item,holder);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_article)
        TextView tvArticle;
        @BindView(R.id.tv_fans)
        TextView tvFans;
        @BindView(R.id.rbtn_optional_add)
        public RadiusButton rbtnOptionalAdd;
        @BindView(R.id.rbtn_optional_already_add)
        public RadiusButton rbtnOptionalAlreadyAdd;
        @BindView(R.id.rbtn_care)
        public RadiusButton rbtnCare;
        @BindView(R.id.rbtn_already_care)
        public RadiusButton rbtnAlreadyCare;
        @BindView(R.id.v_divider)
        View vDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            // This must run in the constructor, before onBindViewHolder reads any field.
            KnifeKit.bind(this,itemView);
        }

    }

    /**
     * Callbacks for the care and already-care buttons. Each one gets the row's position, item and
     * holder.
     */
    public interface OnBtnClick{
        void onCareClick(int position, UserCareListResults.DataBean item, UserCareListAdapter.ViewHolder holder);
        void onAlreadyCareClick(int position, UserCareListResults.DataBean item, UserCareListAdapter.ViewHolder holder);

    }

}
