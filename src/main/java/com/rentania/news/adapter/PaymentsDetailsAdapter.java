/*
 * Shows payment history rows, each with a title built from the entry's type, a formatted time, an
 * optional detail line and a signed, coloured amount. newViewHolder wraps each row view and binds
 * its fields. onBindViewHolder sets the dividers by position, picks the title and sign in a switch
 * on getType, and then writes the text and colour. Row taps go to the inherited item-click
 * listener with the position, item and holder.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.PaymentsDetailsResults;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;

public class PaymentsDetailsAdapter extends SimpleRecAdapter<PaymentsDetailsResults.DataBean, PaymentsDetailsAdapter.ViewHolder> {

    private Context mContext = null;

    public PaymentsDetailsAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PaymentsDetailsResults.DataBean item = data.get(position);
        if (Utils.isEmpty(item)) {
            return;
        }

        // The top divider shows only on the first row, and the bottom divider shows on every row
        // except the last. With a single item, both checks hit position 0, so only the top divider
        // appears.
        if (position == 0) {
            ViewUtils.showCtrl(holder.vDivider, true);
        } else {
            ViewUtils.showCtrl(holder.vDivider, false);
        }

        if (data.size() - 1 != position) {
            ViewUtils.showCtrl(holder.vBottomDivider, true);
        } else {
            ViewUtils.showCtrl(holder.vBottomDivider, false);
        }

        // These defaults apply to any type outside 1 to 6: an empty title, a zero amount and no
        // detail line.
        String detailsStr = "";
        String title = "";
        double money = 0;

        // 1 top-up, 2 withdrawal, 3 reward given, 4 sponsorship, 5 reward received, 6 article red packet
        switch (item.getType()) {
            case 1:
                title = "充值 " + item.getMoney() + "圆";
                money = Utils.getTwoDecimal(item.getMoney());
                break;

            case 2:
                title = "提现 " + item.getMoney() + "圆";
                // Types 2, 3 and 4 negate the amount, while 1, 5 and 6 keep it positive. This sign
                // decides both the prefix and the colour below.
                money = -Utils.getTwoDecimal(item.getMoney());
                break;

            case 3:
                // Types 3 to 6 put item1 into the title and use item3 as the detail line.
                title = "打赏了 " + item.getItem1() + " " + item.getMoney() + "圆";
                money = -Utils.getTwoDecimal(item.getMoney());
                detailsStr = item.getItem3();
                break;

            case 4:
                title = "赞助 " + item.getItem1() + " " + item.getMoney() + "圆 用以推广";
                money = -Utils.getTwoDecimal(item.getMoney());
                detailsStr = item.getItem3();
                break;

            case 5:
                title = "收到 " + item.getItem1() + " " + item.getMoney() + "圆 打赏";
                money = Utils.getTwoDecimal(item.getMoney());
                detailsStr = item.getItem3();
                break;

            case 6:
                title = "领取 " + item.getItem1() + " " + item.getMoney() + "圆 文章红包";
                money = Utils.getTwoDecimal(item.getMoney());
                detailsStr = item.getItem3();
                break;

        }

        holder.tvTitle.setText(title);
        // The sub-title view tvdetails shows the formatted time. tvDetails shows detailsStr and is
        // hidden when detailsStr is empty.
        holder.tvdetails.setText(DateUtils.getNormalFormatDateTime(item.getTime()));
        holder.tvDetails.setText(detailsStr);
        ViewUtils.showCtrl(holder.tvDetails, !Utils.isEmpty(detailsStr));
        // Only positive amounts get an explicit plus, because negative values already carry a
        // minus. For example, 12.5 shows "+12.5", -3.0 shows "-3.0", and 0 shows "0.0" with no
        // sign.
        holder.tvRightTxt.setText(money > 0 ? ("+" + money) : (money + ""));

        // Zero falls to the else branch, so it gets the same colour as an outgoing amount.
        if (money > 0) {
            holder.tvRightTxt.setTextColor(ContextCompat.getColor(mContext, R.color.colorTheme));
        } else {
            holder.tvRightTxt.setTextColor(ContextCompat.getColor(mContext, R.color.colorNewMsg));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_payments_details_layout;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_sub_title)
        TextView tvdetails;

        @BindView(R.id.tv_right_txt)
        TextView tvRightTxt;

        @BindView(R.id.tv_details)
        TextView tvDetails;

        @BindView(R.id.v_divider)
        View vDivider;

        @BindView(R.id.v_bottom_divider)
        View vBottomDivider;

        @BindView(R.id.v_bottom_max_divider)
        View vBottomMaxDivider;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}
