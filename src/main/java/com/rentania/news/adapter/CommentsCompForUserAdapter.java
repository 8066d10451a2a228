/*
 * Lists comments on companies, written by the signed-in user or by another user, in the same row
 * layout used for article comments. The constructor checks the context's exact class once, and
 * that selects where the header avatar and nickname come from: the shared current-user accessors
 * or the user info held by UserCommentsActivity. Each row puts the comment text in the quote box
 * and the company name in the object line, and hides the separate content line. Taps on a row's
 * content block go to an optional OnBtnClick.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.CommentsCompResults;
import com.rentania.news.ui.personalcenter.user.MyCommentActivity;
import com.rentania.news.ui.personalcenter.user.UserCommentsActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RoundImageView;

public class CommentsCompForUserAdapter extends
        SimpleRecAdapter<CommentsCompResults.DataBean, CommentsCompForUserAdapter.ViewHolder> {

    private OnBtnClick onBtnClick = null;
    /**
     * Set only in the constructor: false for a MyCommentActivity context, true for any other.
     */
    private boolean isOtherUser = false; //他人评论

    public CommentsCompForUserAdapter(Context context) {
        super(context);
        Class aClass = context.getClass();
        if (aClass.equals(MyCommentActivity.class)) {
            isOtherUser = false;
        } else {
            isOtherUser = true;
        }
    }

    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    /**
     * Implemented by the screen to react to a tap on a row's content block; it receives the row's
     * position, DataBean and holder.
     */
    public interface OnBtnClick {
        void onCommQuoteClick(final int position, CommentsCompResults.DataBean item, ViewHolder holder);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CommentsCompResults.DataBean item = data.get(position);

        String avatar = "", nickName = "";
        if (isOtherUser) {
            // A context of another class, or missing user info, throws here. The exception is
            // logged and the row falls back to the initial avatar and nickName values.
            try {
                //他人评论
                UserCommentsActivity activity = (UserCommentsActivity) context;
                avatar = activity.mUserInfoTransmit.getAvatar();
                nickName = activity.mUserInfoTransmit.getNikeName();
            } catch (Exception e) {
                Log.d("CommentsComFUsAdapter", "onBindViewHolder: " + e.toString());
            }
        } else {
            //自己的评论
            avatar = BusinessUtils.returnUserAvatar();
            nickName = BusinessUtils.returnUserNickName();
        }
        ILFactory.getLoader().loadNetRoundImg(holder.ivAvatar, avatar, BusinessUtils.getLoaderUserOptions());
        holder.tvUserName.setText(nickName);
        holder.tvDynamicDateTime.setText(DateUtils.getNormalFormatDate(item.getCommentTime()));
        holder.tvFabulous.setText("" + item.getDiggs());
        // The comment text goes into tvQuote, not tvContent, and tvContent is hidden below, so a
        // company comment shows a single text box.
        holder.tvQuote.setText(item.getContent());
        holder.tvObject.setText(item.getName());

        ViewUtils.showCtrl(holder.tvContent, false);
        // The divider is hidden only on the last position; a list of 2 shows it on row 0 only.
        ViewUtils.showCtrl(holder.vDivider, (position != data.size() - 1));
        // An empty comment also hides the quote box, leaving only the header and the company name.
        ViewUtils.showCtrl(holder.tvQuote, !Utils.isEmpty(item.getContent()));

        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are dropped. getOnBtnClick is read on each tap, so
                // a later setOnBtnClick takes effect without rebinding.
                if (Utils.isEmpty(getOnBtnClick())) {
                    return;
                }
                getOnBtnClick().onCommQuoteClick(position, item, holder);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comments_self_layout;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_header)
        RelativeLayout rlHeader;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_dynamic_date_time)
        TextView tvDynamicDateTime;
        @BindView(R.id.tv_fabulous)
        public TextView tvFabulous;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_quote)
        TextView tvQuote;
        @BindView(R.id.tv_object)
        TextView tvObject;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.ll_content)
        LinearLayout llContent;


        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

}
