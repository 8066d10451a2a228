/*
 * Shows a list of TodayModel.Item news entries in a RecyclerView using three row layouts, chosen
 * per item by its getViewType value: 1 for three images, 2 for one image, 3 for none.
 * onCreateViewHolder inflates the layout for the type and wraps it in the matching holder, whose
 * fields are bound in its constructor. onBindViewHolder then picks a branch by holder class, fills
 * text and images, and sets visibility from the item and its neighbour in data. Each row's content
 * area forwards clicks to the registered item-click callback, and any exception thrown while
 * binding is logged and ignored.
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
import com.rentania.news.model.TodayModel;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RadiusButton;

import java.math.BigDecimal;

/**
 * The item list lives in the base class's data field, which every method here reads by position.
 */
public class CompanyNewsAdapter extends SimpleRecAdapter<TodayModel.Item, RecyclerView.ViewHolder> {
    /**
     * Log tag, used only by the catch in onBindViewHolder.
     */
    private static final String TAG = "TodayAdapter";
    /**
     * 多图
     */
    public final static int TAG_VIEW_MULT_IMAGE = 1;
    /**
     * 单图
     */
    public final static int TAG_VIEW_ONLY_ONE_IMAGE = 2;
    /**
     * 无图
     */
    public final static int TAG_VIEW_NO_HAVE_IMAGE = 3;
    //图片加载属性
    private ILoader.Options mOptions = new ILoader.Options(R.color.colorLight, R.color.colorLight);

    public CompanyNewsAdapter(Context context) {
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is whatever getItemViewType returned, that is, the item's own getViewType. A
        // value other than 1, 2 or 3 falls through to return null.
        if (TAG_VIEW_MULT_IMAGE == viewType) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params, while leaving attachment to RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_news_mult_image_layout,
                    parent, false);
            return new MultImageViewHolder(view);
        } else if (TAG_VIEW_ONLY_ONE_IMAGE == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_news_only_one_image_layout,
                    parent, false);
            return new OnlyOneImageViewHolder(view);
        } else if (TAG_VIEW_NO_HAVE_IMAGE == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_news_no_have_image_layout,
                    parent, false);
            return new NoHaveImageViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // No mapping is applied here, so the model itself must supply one of the three TAG_VIEW
        // constants.
        TodayModel.Item item = data.get(position);
        return item.getViewType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Final so the click listener below can capture it.
        final TodayModel.Item item = data.get(position);
        // Any exception in the branches below, such as a null image list or day string, is caught.
        // The remaining setters for this row are then skipped, and its views keep their earlier
        // state.
        try {
            // Branches on the holder's class rather than on viewType, so the holder built in
            // onCreateViewHolder decides which fields are filled.
            if (holder instanceof MultImageViewHolder) {
                MultImageViewHolder mHolder = (MultImageViewHolder) holder;
                mHolder.tvDayTime.setText(item.getDayTime());
                mHolder.tvTitle.setText(item.getTitle());
                // Images load only when the list holds exactly three URLs. With two, for example,
                // none of the three image views is updated.
                if (item.getImages().size() == 3) {
                    ILFactory.getLoader().loadNet(mHolder.ivLeftImg, item.getImages().get(0), mOptions);
                    ILFactory.getLoader().loadNet(mHolder.ivCenterImg, item.getImages().get(1), mOptions);
                    ILFactory.getLoader().loadNet(mHolder.ivRightImg, item.getImages().get(2), mOptions);
                }
                mHolder.tvAuth.setText(item.getTarget());
                // The count and the string resource are concatenated, e.g. 12 followed by the like
                // suffix. The text is set even when the view is hidden further down.
                mHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                mHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));
                // getMoney is a BigDecimal (it is compared below), so its toString comes before
                // the money suffix.
                mHolder.rbtnMoney.setText(item.getMoney() + ResUtil.getString(R.string.home_money));
                //如果是第一个数据默认显示 ，其他的判断如果前一个数据和当前时间不相同则显示日期
                if (position > 0) {
                    // The date header and thick divider appear only where the day changes. For
                    // days A, A, B, the second row hides both and the third row shows both.
                    boolean bl = !item.getDayTime().equals(data.get(position - 1).getDayTime());
                    ViewUtils.showCtrl(mHolder.tvDayTime, bl);
                    ViewUtils.showCtrl(mHolder.vMaxDivider, bl);
                } else {
                    // The first row always shows its date, but never the thick divider above it.
                    ViewUtils.showCtrl(mHolder.tvDayTime, true);
                    ViewUtils.showCtrl(mHolder.vMaxDivider, false);
                }

                // Zero or negative counts hide the like and comment labels.
                ViewUtils.showCtrl(mHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(mHolder.tvComm, item.getCommCount() > 0);
                // The Utils.isEmpty check is evaluated first, so compareTo runs only when it
                // returns false. compareTo ignores scale, so 0.00 counts as zero and hides the
                // button, while 0.01 shows it.
                ViewUtils.showCtrl(mHolder.rbtnMoney, !Utils.isEmpty(item.getMoney()) && item.getMoney().compareTo(new BigDecimal("0")) > 0);
                ViewUtils.showCtrl(mHolder.rbtnNews, Utils.getBoolean(item.getShowNews()));
                //最后一个数据隐藏分割线
                ViewUtils.showCtrl(mHolder.vDivider, position < data.size() - 1);

                // A new listener is set on every bind, replacing the previous one. It captures
                // position and item as they were at this bind.
                mHolder.rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击事件回调
                        if (getRecItemClick() != null) {
                            // getItemViewType reads data again at click time, while item is still
                            // the object captured at bind time.
                            getRecItemClick().onItemClick(position, item, getItemViewType(position), holder);
                        }
                    }
                });
            } else if (holder instanceof OnlyOneImageViewHolder) {
                OnlyOneImageViewHolder oHolder = (OnlyOneImageViewHolder) holder;
                oHolder.tvDayTime.setText(item.getDayTime());
                oHolder.tvTitle.setText(item.getTitle());
                // Only the first URL is used. With an empty list, get(0) throws, the catch logs
                // it, and the remaining fields of this row stay as they were.
                ILFactory.getLoader().loadNet(oHolder.ivRightImg, item.getImages().get(0), mOptions);
                oHolder.tvAuth.setText(item.getTarget());
                oHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                oHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));
                oHolder.rbtnMoney.setText(item.getMoney() + ResUtil.getString(R.string.home_money));
                //如果是第一个数据默认显示 ，其他的判断如果前一个数据和当前时间不相同则显示日期
                if (position > 0) {
                    // Same day-change rule as in the multi-image branch.
                    boolean bl = !item.getDayTime().equals(data.get(position - 1).getDayTime());
                    ViewUtils.showCtrl(oHolder.tvDayTime, bl);
                    ViewUtils.showCtrl(oHolder.vMaxDivider, bl);
                } else {
                    ViewUtils.showCtrl(oHolder.tvDayTime, true);
                    ViewUtils.showCtrl(oHolder.vMaxDivider, false);
                }

                ViewUtils.showCtrl(oHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(oHolder.tvComm, item.getCommCount() > 0);
                ViewUtils.showCtrl(oHolder.rbtnMoney, !Utils.isEmpty(item.getMoney()) && item.getMoney().compareTo(new BigDecimal("0")) > 0);
                ViewUtils.showCtrl(oHolder.rbtnNews, Utils.getBoolean(item.getShowNews()));
                // The report button exists only in the one-image layout.
                ViewUtils.showCtrl(oHolder.rbtnReport, Utils.getBoolean(item.getShowReport()));
                //最后一个数据隐藏分割线
                ViewUtils.showCtrl(oHolder.vDivider, position < data.size() - 1);

                oHolder.rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getRecItemClick() != null) {
                            getRecItemClick().onItemClick(position, item, getItemViewType(position), holder);
                        }
                    }
                });

            } else if (holder instanceof NoHaveImageViewHolder) {
                NoHaveImageViewHolder nHolder = (NoHaveImageViewHolder) holder;
                nHolder.tvDayTime.setText(item.getDayTime());
                nHolder.tvTitle.setText(item.getTitle());
                nHolder.tvAuth.setText(item.getTarget());
                nHolder.tvLike.setText(item.getLikeCount() + ResUtil.getString(R.string.optional_like));
                nHolder.tvComm.setText(item.getCommCount() + ResUtil.getString(R.string.optional_comm));
                // Only the no-image row shows the notice date, taken from getNoticeDate rather
                // than getDayTime.
                nHolder.tvDateTime.setText(item.getNoticeDate());
                //如果是第一个数据默认显示 ，其他的判断如果前一个数据和当前时间不相同则显示日期
                if (position > 0) {
                    // The date header is shown when this row's day differs from the previous
                    // item's day, whatever layout that item uses.
                    boolean bl = !item.getDayTime().equals(data.get(position - 1).getDayTime());
                    ViewUtils.showCtrl(nHolder.tvDayTime, bl);
                    ViewUtils.showCtrl(nHolder.vMaxDivider, bl);
                } else {
                    ViewUtils.showCtrl(nHolder.tvDayTime, true);
                    ViewUtils.showCtrl(nHolder.vMaxDivider, false);
                }

                ViewUtils.showCtrl(nHolder.tvLike, item.getLikeCount() > 0);
                ViewUtils.showCtrl(nHolder.tvComm, item.getCommCount() > 0);
                // This layout has no money or news button; the notice flag alone drives its one
                // button.
                ViewUtils.showCtrl(nHolder.rbtnNotice, Utils.getBoolean(item.getShowNotice()));
                //最后一个数据隐藏分割线
                ViewUtils.showCtrl(nHolder.vDivider, position < data.size() - 1);

                nHolder.rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getRecItemClick() != null) {
                            getRecItemClick().onItemClick(position, item, getItemViewType(position), holder);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Logged at debug level only. The error is not rethrown, so a bad item leaves a partly
            // filled row.
            Log.d(TAG, "onBindViewHolder: " + e.toString());
        }
    }


    /**
     * 多图视图
     */
    public static class MultImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row date header, shown or hidden by the day-change rule in onBindViewHolder.
         */
        @BindView(R.id.tv_day_time)
        TextView tvDayTime;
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
        /**
         * Thin divider under the row, hidden for the last item. v_max_divider is the thick one
         * shown at day changes.
         */
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.v_max_divider)
        View vMaxDivider;
        /**
         * Clickable area whose listener reports item clicks.
         */
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        public MultImageViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);

        }
    }

    /**
     * 单图视图
     */
    public static class OnlyOneImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day_time)
        TextView tvDayTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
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
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.v_max_divider)
        View vMaxDivider;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        /**
         * Report button, declared only in this holder.
         */
        @BindView(R.id.rbtn_report)
        RadiusButton rbtnReport;


        /**
         * Binds the fields on construction, after super has stored itemView.
         */
        public OnlyOneImageViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);

        }
    }

    /**
     * 无图视图
     */
    public static class NoHaveImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day_time)
        TextView tvDayTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_auth)
        TextView tvAuth;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comm)
        TextView tvComm;
        /**
         * Notice date label, filled from getNoticeDate.
         */
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.rbtn_notice)
        RadiusButton rbtnNotice;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.v_max_divider)
        View vMaxDivider;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        /**
         * Binding in the constructor means the holder's views are set as soon as
         * onCreateViewHolder returns it.
         */
        public NoHaveImageViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);

        }
    }

}
