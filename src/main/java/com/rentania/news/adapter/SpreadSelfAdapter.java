/*
 * Shows SpreadCenterResults.Item rows in a RecyclerView using three row layouts, chosen by each
 * item's own view type: three images, one image, or text only. getItemViewType reads the type from
 * the item, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder fills
 * title, author, like and comment counts, loads images with the shared ILoader options, and hides
 * the divider under the last row. Clicks leave the adapter through two callbacks, the OnBtnClick
 * listener for the details text and the base class's item click listener for the whole row. Both
 * are looked up when the click happens.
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
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.SpreadCenterResults;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;

public class SpreadSelfAdapter extends SimpleRecAdapter<SpreadCenterResults.Item, RecyclerView.ViewHolder> {
    private static final String TAG ="SpreadCenterAdapter";
    /**
     * These must match what Item.getViewType returns. For example, an item reporting 2 gets the
     * one-image layout and an OnlyOneImageViewHolder.
     */
    public static final int TAG_VIEW_MULT_IMAGE = 1;
    public static final int TAG_VIEW_ONLY_ONE_IMAGE = 2;
    public static final int TAG_VIEW_NO_HAVE_IMAGE = 3;
    /**
     * Image loading options shared by every row; both arguments use the same colour resource.
     */
    private ILoader.Options mOptions;

    /**
     * Receives clicks on the details text. It may stay null, and every handler checks it before
     * calling.
     */
    private OnBtnClick onBtnClick;

    public OnBtnClick getOnBtnClick() {
        return onBtnClick;
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    public SpreadSelfAdapter(Context context){
        super(context);
        mOptions = new ILoader.Options(R.color.colorLight, R.color.colorLight);

        // Rows bound before a listener is set still reach it later, because the handlers call
        // getOnBtnClick at click time.
        onBtnClick = null;
    }


    /**
     * Holders come from the onCreateViewHolder override below, which picks a layout per view type.
     * So this single-layout hook returns 0, and newViewHolder returns null.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflating against parent with attachToRoot false applies the parent's layout params
        // without adding the view; RecyclerView attaches it itself.
        View selfView;
        if (TAG_VIEW_MULT_IMAGE == type) {
            selfView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_headline_mult_image_layout, parent, false);
            return new MultImageViewHolder(selfView);
        } else if (TAG_VIEW_ONLY_ONE_IMAGE == type) {
            selfView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_headline_only_one_image_layout, parent, false);
            return new OnlyOneImageViewHolder(selfView);
        } else if (TAG_VIEW_NO_HAVE_IMAGE == type) {
            selfView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_spread_center_no_have_image_layout, parent, false);
            return new NoHaveImageViewHolder(selfView);
        }

        // A type other than 1, 2 or 3 falls through to here and yields no holder.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The item decides its own layout, so the data list is indexed straight by position.
        return data.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // item and position are final because the click listeners below capture them. A click
        // reports the values from this holder's most recent bind.
        final SpreadCenterResults.Item item = data.get(position);
        // Any exception while filling a holder is only logged, leaving that row partly filled. The
        // row click listener after the catch is still attached.
        try {
            if (holder instanceof MultImageViewHolder) {
                MultImageViewHolder multImageViewHolder = (MultImageViewHolder) holder;
                multImageViewHolder.tvTitle.setText(item.getTitle());
                // Images load only when there are exactly three. With any other count, the three
                // ImageViews are not touched and keep their current content.
                if (item.getImages().size() == 3) {
                    ILFactory.getLoader().loadNet(
                            multImageViewHolder.ivLeftImg,
                            item.getImages().get(0),
                            mOptions);
                    ILFactory.getLoader().loadNet(
                            multImageViewHolder.ivCenterImg,
                            item.getImages().get(1),
                            mOptions);
                    ILFactory.getLoader().loadNet(
                            multImageViewHolder.ivRightImg,
                            item.getImages().get(2),
                            mOptions);
                }

                // get string from xml
                multImageViewHolder.tvAuth.setText(item.getTarget());
                // The count is concatenated before the label, so 12 likes gives "12" followed by
                // the optional_like string.
                multImageViewHolder.tvLike.setText(
                        item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                multImageViewHolder.tvComm.setText(
                        item.getCommCount() + ResUtil.getString(R.string.optional_comm));

                // A count of zero or below hides its text; for example, a row with 0 comments
                // shows no comment label.
                ViewUtils.showCtrl(multImageViewHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(multImageViewHolder.tvComm, item.getCommCount() > 0);
                ViewUtils.showCtrl(multImageViewHolder.tvSpreadDetails, true);
                // Only the last row loses its divider. With 5 items, position 4 has none and
                // positions 0 to 3 keep theirs.
                ViewUtils.showCtrl(multImageViewHolder.vDivider, position != data.size() - 1);
                ((MultImageViewHolder) holder).tvSpreadDetails.setOnClickListener(
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getOnBtnClick() != null) {
                            getOnBtnClick().onSperadDetailsClick(
                                    position, item, holder);
                        }
                    }
                });

            } else if (holder instanceof OnlyOneImageViewHolder) {
                OnlyOneImageViewHolder onlyOneImageViewHolder = (OnlyOneImageViewHolder) holder;
                onlyOneImageViewHolder.tvTitle.setText(item.getTitle());

                // Only the first image is used. An empty image list makes get(0) throw, which the
                // catch below logs, so the rest of this row's text and its details listener are
                // skipped.
                ILFactory.getLoader().loadNet(
                        onlyOneImageViewHolder.ivRightImg,
                        item.getImages().get(0),
                        mOptions);

                // get string from xml
                onlyOneImageViewHolder.tvAuth.setText(item.getTarget());
                onlyOneImageViewHolder.tvLike.setText(
                        item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                onlyOneImageViewHolder.tvComm.setText(
                        item.getCommCount() + ResUtil.getString(R.string.optional_comm));

                ViewUtils.showCtrl(onlyOneImageViewHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(onlyOneImageViewHolder.tvComm, item.getCommCount() > 0);
                ViewUtils.showCtrl(onlyOneImageViewHolder.tvSpreadDetails, true);
                ViewUtils.showCtrl(onlyOneImageViewHolder.vDivider, position != data.size() - 1);
                ((OnlyOneImageViewHolder) holder).tvSpreadDetails.setOnClickListener(
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getOnBtnClick() != null) {
                            getOnBtnClick().onSperadDetailsClick(
                                    position, item, holder);
                        }
                    }
                    });
            } else if (holder instanceof NoHaveImageViewHolder) {
                // Text-only row, so no image is loaded.
                NoHaveImageViewHolder noHaveImageViewHolder = (NoHaveImageViewHolder) holder;
                noHaveImageViewHolder.tvTitle.setText(item.getTitle());

                // get string from xml
                noHaveImageViewHolder.tvAuth.setText(item.getTarget());
                noHaveImageViewHolder.tvLike.setText(
                        item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                noHaveImageViewHolder.tvComm.setText(
                        item.getCommCount() + ResUtil.getString(R.string.optional_comm));

                ViewUtils.showCtrl(noHaveImageViewHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(noHaveImageViewHolder.tvComm, item.getCommCount() > 0);
                ViewUtils.showCtrl(noHaveImageViewHolder.tvSpreadDetails, true);
                ViewUtils.showCtrl(noHaveImageViewHolder.vDivider, position != data.size() - 1);
                ((NoHaveImageViewHolder) holder).tvSpreadDetails.setOnClickListener(
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getOnBtnClick() != null) {
                            getOnBtnClick().onSperadDetailsClick(
                                    position, item, holder);
                        }
                    }
                });
            }
        } catch (Exception ex) {
            // The error is only written at debug level, and binding continues to the row click
            // listener.
            Log.d(TAG, "onBindViewHolder: " + ex.toString());
        }

        // This is set for every holder type, outside the try, so whole-row clicks work even after
        // a binding error. It reports the view type along with the position, item and holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(
                            position,
                            item,
                            getItemViewType(position),
                            holder);
                }
            }
        });
    }

    /**
     * Callback for the details text of any row type. It receives the position, item and holder
     * from the bind that set the listener.
     */
    public interface OnBtnClick {
        void onSperadDetailsClick(int position, SpreadCenterResults.Item item, RecyclerView.ViewHolder holder);
    }

    /**
     * Holder for the three-image layout. KnifeKit.bind in the constructor fills its annotated
     * fields from itemView, using the same ids that
     * SpreadSelfAdapter$MultImageViewHolder_ViewBinding looks up.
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
        @BindView(R.id.v_divider)
        View vDivider;

        public MultImageViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Holder for the one-image layout, filled from itemView by KnifeKit.bind in the same way as
     * MultImageViewHolder.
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
        @BindView(R.id.v_divider)
        View vDivider;

        public OnlyOneImageViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);

        }
    }

    /**
     * Holder for the text-only layout. It has no image fields, so onBindViewHolder loads no image
     * for it.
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
        @BindView(R.id.v_divider)
        View vDivider;

        public NoHaveImageViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);

        }
    }
}
