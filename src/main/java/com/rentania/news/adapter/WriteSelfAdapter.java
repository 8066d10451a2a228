/*
 * Shows a list of MyWriteArticleResults rows in a RecyclerView, each in one of three layouts
 * chosen by the item's own view type: three images, one image, or none. getItemViewType reads that
 * type from the data, onCreateViewHolder inflates the matching layout and wraps it in the matching
 * holder, and onBindViewHolder fills that holder from the item at the same position. Sponsor and
 * reward taps are forwarded to an OnBtnClick set through setOnBtnClick, and whole-row taps go to
 * the base adapter's item-click callback. Every call reads the base class's data list, so
 * positions must stay in step with it.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.MyWriteArticleResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;

/**
 * 个人中心
 */
public class WriteSelfAdapter extends SimpleRecAdapter<MyWriteArticleResults, RecyclerView.ViewHolder> {

    /**多图*/
    public final static int TAG_VIEW_MULT_IMAGE = 1;
    /**一图*/
    public final static int TAG_VIEW_ONLY_ONE_IMAGE = 2;
    /**无图*/
    public final static int TAG_VIEW_NO_HAVE_IMAGE = 3;




    /**
     * Holder for the three-image layout, with left, center and right image views; unlike the other
     * two holders, it has no rbtnReport button.
     */
    public static class MultImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_left_img)
        ImageView ivLeftImg;
        @BindView(R.id.iv_center_img)
        ImageView ivCenterImg;
        @BindView(R.id.iv_right_img)
        ImageView ivRightImg;
        @BindView(R.id.tv_auth)
        TextView tvAuth;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comm)
        TextView tvComm;
        @BindView(R.id.rbtn_money)
        RadiusButton rbtnMoney;
        @BindView(R.id.rbtn_news)
        RadiusButton rbtnNews;
        @BindView(R.id.tv_spread_details)
        TextView tvSpreadDetails;
        @BindView(R.id.tv_sponsor_details)
        TextView tvSponsorDetails;
        @BindView(R.id.tv_reward_details)
        TextView tvRewardDetails;
        @BindView(R.id.v_divider)
        View vDivider;

        public MultImageViewHolder(View itemView) {
            super(itemView);
            // The @BindView fields are filled from itemView by this call, so they are ready when
            // onBindViewHolder uses them.
            KnifeKit.bind(this, itemView);
        }

    }

    /**
     * Holder for the one-image layout, whose single picture goes into ivRightImg.
     */
    public static class OnlyOneImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_right_img)
        ImageView ivRightImg;
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.tv_auth)
        TextView tvAuth;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comm)
        TextView tvComm;
        @BindView(R.id.rbtn_money)
        RadiusButton rbtnMoney;
        @BindView(R.id.rbtn_news)
        RadiusButton rbtnNews;
        @BindView(R.id.rbtn_report)
        RadiusButton rbtnReport;
        @BindView(R.id.tv_spread_details)
        TextView tvSpreadDetails;
        @BindView(R.id.tv_sponsor_details)
        TextView tvSponsorDetails;
        @BindView(R.id.tv_reward_details)
        TextView tvRewardDetails;
        @BindView(R.id.v_divider)
        View vDivider;

        public OnlyOneImageViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }

    }

    /**
     * Holder for the no-image layout: the same text, button and divider fields as the others,
     * without any ImageView.
     */
    public static class NoHaveImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_auth)
        TextView tvAuth;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comm)
        TextView tvComm;
        @BindView(R.id.rbtn_money)
        RadiusButton rbtnMoney;
        @BindView(R.id.rbtn_news)
        RadiusButton rbtnNews;
        @BindView(R.id.rbtn_report)
        RadiusButton rbtnReport;
        @BindView(R.id.tv_spread_details)
        TextView tvSpreadDetails;
        @BindView(R.id.tv_sponsor_details)
        TextView tvSponsorDetails;
        @BindView(R.id.tv_reward_details)
        TextView tvRewardDetails;
        @BindView(R.id.v_divider)
        View vDivider;

        public NoHaveImageViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }

    }

    /**
     * Every detail listener reads this at click time, so a listener set after rows were bound
     * still receives their clicks.
     */
    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    /**
     * Null until setOnBtnClick is called; while null, sponsor and reward taps do nothing.
     */
    private OnBtnClick onBtnClick = null;

    /**
     * Callbacks for the sponsor-details and reward-details views. Each receives the position and
     * item captured when the row was bound, plus the holder.
     */
    public interface OnBtnClick{

        /**
         * 赞助详情
         * @param position
         * @param item
         * @param holder
         */
        void onSponsorDetailsClick(int position,MyWriteArticleResults item,RecyclerView.ViewHolder holder);

        /**
         * 打赏详情
         * @param position
         * @param item
         * @param holder
         */
        void onRewardDetailsClick(int position,MyWriteArticleResults item,RecyclerView.ViewHolder holder);
    }


    /**
     * Log tag used by the catch in onBindViewHolder.
     */
    private static final String TAG = "SpreadCenterAdapter";

    public WriteSelfAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return null;
    }

    /**
     * Maps viewType 1, 2 or 3 to its layout and holder class. The values come from
     * getItemViewType, so an item whose getViewType is 2 gets the one-image layout. Inflating with
     * attachToRoot false lets the RecyclerView attach the row itself while the layout params still
     * come from parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TAG_VIEW_MULT_IMAGE == viewType) {//多图
            final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_headline_mult_image_layout, parent, false);
            return new MultImageViewHolder(rootView);
        }

        else if (TAG_VIEW_ONLY_ONE_IMAGE == viewType) {//一图
            final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_headline_only_one_image_layout, parent, false);
            return new OnlyOneImageViewHolder(rootView);
        }else if (TAG_VIEW_NO_HAVE_IMAGE == viewType){//无图

            final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spread_center_no_have_image_layout, parent, false);
            return new NoHaveImageViewHolder(rootView);
        }

        return null;

    }

    /**
     * 多图时通过服务器数据发现
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
            // The type comes straight from the item, not from its number of images, so an item
            // marked 1 is drawn with the three-image layout whatever its image list holds.
            MyWriteArticleResults itemResult = data.get(position);
            int viewType = itemResult.getViewType();
            return viewType;
    }

    /**
     * Dispatches on the holder's class rather than on viewType, so each branch runs only for the
     * holder that onCreateViewHolder built for that type.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Kept final so the click listeners below capture the item bound at this position.
        final MyWriteArticleResults item = data.get(position);

        // Any exception while filling the row, such as an index or null error from the image list,
        // is logged, and the rest of that branch is skipped.
        try {

            if (holder instanceof MultImageViewHolder){

                MultImageViewHolder multImageViewHolder = (MultImageViewHolder)holder;
                multImageViewHolder.tvTitle.setText(item.getTitle());
                // Pictures are loaded only when exactly three URLs are present; with two or four,
                // the three image views are not touched in this bind.
                if (item.getImages().size() == 3){
                    ILFactory.getLoader().loadNet(multImageViewHolder.ivLeftImg,item.getImages().get(0), BusinessUtils.getLoaderNormalOptions());
                    ILFactory.getLoader().loadNet(multImageViewHolder.ivCenterImg,item.getImages().get(1),BusinessUtils.getLoaderNormalOptions());
                    ILFactory.getLoader().loadNet(multImageViewHolder.ivRightImg,item.getImages().get(2),BusinessUtils.getLoaderNormalOptions());
                }

                multImageViewHolder.tvAuth.setText(item.getTarget());
                // The count is concatenated before the resource string: a like count of 12 yields
                // "12" followed by the optional_like text.
                multImageViewHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                multImageViewHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));

                //文字是否展示
                ViewUtils.showCtrl(multImageViewHolder.tvLike,item.getLikeCount() > 0);
                // A count of zero or below hides the view, so a row with 0 comments shows no
                // comment text even though its text was set above.
                ViewUtils.showCtrl(multImageViewHolder.tvComm,item.getCommCount() > 0);

                //赞助和打赏是否展示
                ViewUtils.showCtrl(multImageViewHolder.tvSponsorDetails, Utils.getBoolean(item.getIsHaveSponsor()));
                // Each detail view follows its own flag through Utils.getBoolean. The divider step
                // after this hides the divider only on the last position: with five items, rows 0
                // to 3 show it and row 4 does not.
                ViewUtils.showCtrl(multImageViewHolder.tvRewardDetails, Utils.getBoolean(item.getIsHaveReward()));

                //分割线是否被展示
                ViewUtils.showCtrl(multImageViewHolder.vDivider, position != data.size() - 1);
                ((MultImageViewHolder) holder).tvSponsorDetails.setOnClickListener(new View.OnClickListener() {
                    // A new listener is set on every bind and replaces the one left from the
                    // holder's previous row, so a tap reports the latest position and item.
                    @Override
                    public void onClick(View v) {

                        // The callback is fetched when the tap happens, not when the row is bound;
                        // with none set, the tap is ignored.
                        if (null != getOnBtnClick()){
                            getOnBtnClick().onSponsorDetailsClick(position,item,holder);
                        }
                    }
                });

                ((MultImageViewHolder) holder).tvRewardDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (null != getOnBtnClick()){
                            getOnBtnClick().onRewardDetailsClick(position,item,holder);
                        }
                    }
                });

            }else if (holder instanceof OnlyOneImageViewHolder){

                OnlyOneImageViewHolder onlyOneImageViewHolder = (OnlyOneImageViewHolder)holder;
                onlyOneImageViewHolder.tvTitle.setText(item.getTitle());
                // get(0) throws on an empty image list. The catch below then logs the error, and
                // this row's author, counts, visibility and detail listeners are not set in this
                // bind.
                ILFactory.getLoader().loadNet(onlyOneImageViewHolder.ivRightImg,item.getImages().get(0),BusinessUtils.getLoaderNormalOptions());

                onlyOneImageViewHolder.tvAuth.setText(item.getTarget());
                onlyOneImageViewHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                onlyOneImageViewHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));

                //文字是否展示
                ViewUtils.showCtrl(onlyOneImageViewHolder.tvLike,item.getLikeCount() > 0);
                // Same visibility rules as the multi-image branch: counts above zero show their
                // text, the two flags show the detail views, and only the last row hides its
                // divider.
                ViewUtils.showCtrl(onlyOneImageViewHolder.tvComm,item.getCommCount() > 0);

                //赞助和打赏是否展示
                ViewUtils.showCtrl(onlyOneImageViewHolder.tvSponsorDetails, Utils.getBoolean(item.getIsHaveSponsor()));
                ViewUtils.showCtrl(onlyOneImageViewHolder.tvRewardDetails, Utils.getBoolean(item.getIsHaveReward()));

                //分割线是否被展示
                ViewUtils.showCtrl(onlyOneImageViewHolder.vDivider, position != data.size() - 1);

                ((OnlyOneImageViewHolder) holder).tvSponsorDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (null != getOnBtnClick()){
                            getOnBtnClick().onSponsorDetailsClick(position,item,holder);
                        }
                    }
                });

                ((OnlyOneImageViewHolder) holder).tvRewardDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (null != getOnBtnClick()){
                            getOnBtnClick().onRewardDetailsClick(position,item,holder);
                        }
                    }
                });

            }else if (holder instanceof NoHaveImageViewHolder){

                // No image is loaded here; otherwise the fields are filled as in the other two
                // branches.
                NoHaveImageViewHolder noHaveImageViewHolder = (NoHaveImageViewHolder)holder;
                noHaveImageViewHolder.tvTitle.setText(item.getTitle());

                noHaveImageViewHolder.tvAuth.setText(item.getTarget());
                noHaveImageViewHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                noHaveImageViewHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));

                //文字是否展示
                ViewUtils.showCtrl(noHaveImageViewHolder.tvLike,item.getLikeCount() > 0);
                ViewUtils.showCtrl(noHaveImageViewHolder.tvComm,item.getCommCount() > 0);

                //赞助和打赏是否展示
                ViewUtils.showCtrl(noHaveImageViewHolder.tvSponsorDetails, Utils.getBoolean(item.getIsHaveSponsor()));
                ViewUtils.showCtrl(noHaveImageViewHolder.tvRewardDetails, Utils.getBoolean(item.getIsHaveReward()));

                //分割线是否被展示
                ViewUtils.showCtrl(noHaveImageViewHolder.vDivider, position != data.size() - 1);

                ((NoHaveImageViewHolder) holder).tvSponsorDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same dispatch as in the image branches: the callback receives this
                        // bind's position, item and holder.
                        if (null != getOnBtnClick()){
                            getOnBtnClick().onSponsorDetailsClick(position,item,holder);
                        }
                    }
                });

                ((NoHaveImageViewHolder) holder).tvRewardDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (null != getOnBtnClick()){
                            getOnBtnClick().onRewardDetailsClick(position,item,holder);
                        }
                    }
                });

            }

        }catch (Exception e){

            // Only the exception's text is logged, at debug level; the row-click listener below is
            // still attached.
            Log.d(TAG, "onBindViewHolder: " + e.toString());

        }
        // Set outside the try so every bound row reports taps, even one whose fields failed to
        // fill.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // getItemViewType reads data again at click time, so if the list changed after
                    // binding without a rebind, the type can belong to a different item than the
                    // captured one.
                    getRecItemClick().onItemClick(position, item, getItemViewType(position), holder);
                }
            }
        });
    }
}
