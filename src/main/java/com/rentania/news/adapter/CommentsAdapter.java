/*
 * Lists comments on an article, filling each row with the commenter, time, reply count, like count
 * and like state, and the comment text. Taps and long presses on the whole row go to the base
 * adapter's item click listener with tag TAG_VIEW, while taps on the avatar, reply or like
 * controls go to the OnPageClick set through setOnPageClick. Those control taps call it directly,
 * so setOnPageClick must run before the list can be tapped.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.CommentsResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RoundImageView;

public class CommentsAdapter extends SimpleRecAdapter<CommentsResults.DataBean, CommentsAdapter.ViewHolder> {
    /**
     * Tag passed with every row tap and long press; it is the only tag this adapter sends.
     */
    public static final int TAG_VIEW = 0x00;

    private OnPageClick onPageClick=null;

    public CommentsAdapter(Context context) {
        super(context);
    }

    public OnPageClick getOnPageClick() {
        return onPageClick;
    }

    public void setOnPageClick(OnPageClick onPageClick) {
        this.onPageClick = onPageClick;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CommentsResults.DataBean model = data.get(position);
        ILFactory.getLoader().loadNet(holder.ivIcon, model.getUserImage(), BusinessUtils.getLoaderUserOptions());
        holder.tvUserName.setText(model.getUserName());
        // A reply count shows only when positive: 3 gives "3", 0 leaves the field blank. Likes
        // always show a number, so 0 gives "0".
        holder.tvReply.setText(model.getComments() > 0 ? "" + model.getComments() : "");
        holder.tvFabulous.setText("" + model.getDiggs());
        holder.tvDateTime.setText(DateUtils.getNormalFormatDateTime(model.getCommentTime()));
        holder.tvCommContent.setText(model.getContent());


        // Hides the divider below the last comment only.
        ViewUtils.showCtrl(holder.vDivider, position != data.size() - 1);

        // The like icon follows isdigg as read by Utils.getBoolean and is set in both branches, so
        // a recycled row cannot keep another comment's state.
        if (Utils.getBoolean(model.getIsdigg())) {
            holder.ivFabulous.setImageResource(R.drawable.ic_like_active);
        } else {
            holder.ivFabulous.setImageResource(R.drawable.ic_like_normal);
        }

        holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, model, TAG_VIEW, holder);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new android.view.View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemLongClick(position, model, TAG_VIEW, holder);
                }
                // Returning true consumes the long press, so the row's click listener does not
                // also fire, even when no item listener is set.
                return true;
            }
        });

        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnPageClick().onImageClick(position,model,holder);
            }
        });

        holder.tvReplyLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply label and reply count share onReplyClick, and the like icon and like
                // count share onFabulousClick, so both targets of each pair act the same.
                getOnPageClick().onReplyClick(position,model,holder);
            }
        });

        holder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnPageClick().onReplyClick(position,model,holder);
            }
        });

        holder.ivFabulous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnPageClick().onFabulousClick(position,model,holder);
            }
        });

        holder.tvFabulous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnPageClick().onFabulousClick(position,model,holder);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article_details_comm;
    }

    /**************************************
     * ViewHolder
     **************************************/
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_icon)
        RoundImageView ivIcon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.tv_reply_label)
        TextView tvReplyLabel;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        /**
         * Public so an OnPageClick handler can update the like icon and count of the tapped row in
         * place.
         */
        @BindView(R.id.iv_fabulous)
        public ImageView ivFabulous;
        @BindView(R.id.tv_fabulous)
        public TextView tvFabulous;
        @BindView(R.id.tv_comm_content)
        TextView tvCommContent;
        @BindView(R.id.v_divider)
        View vDivider;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

    /**
     * Receives taps on a comment's controls, with the row position, the comment and the holder
     * captured when the row was bound.
     */
    public interface OnPageClick{
        void onImageClick(int position,CommentsResults.DataBean comment,ViewHolder holder);
        void onReplyClick(int position,CommentsResults.DataBean comment,ViewHolder holder);
        void onFabulousClick(int position,CommentsResults.DataBean comment,ViewHolder holder);
    }
}
