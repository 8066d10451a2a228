/*
 * Shows a selectable list of bank cards, one row per item in data, each with an avatar, the branch
 * name with the card number's last four digits, and a check icon. The checked row is the one whose
 * position equals mChecked. Row taps go to the click listener held by the base adapter, which
 * decides what selecting a card means.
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
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.results.BinkCardListResults;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;

public class BankCardSelectAdapter extends SimpleRecAdapter<BinkCardListResults.DataBean, BankCardSelectAdapter.ViewHolder> {
    private ILoader.Options mOptions = new ILoader.Options(R.mipmap.ic_default_avatar,
            R.mipmap.ic_default_avatar);
    /**
     * Starts at 0, so the first card shows as checked until setCheckedIndex changes it.
     */
    private int mChecked=0;

    public BankCardSelectAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the index and announces no change, so the caller must refresh the list, for
     * example with notifyDataSetChanged, to move the check icon.
     */
    public void setCheckedIndex(int checkedIndex){
        mChecked=checkedIndex;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BinkCardListResults.DataBean model = data.get(position);
        ILFactory.getLoader().loadNetRoundImg(holder.ivAvatar, model.getPic(), mOptions);

        String cardNum="";
        if(!Utils.isEmpty(model.getCardnum())){
            // Keeps the last four characters: "6222021234567890" gives "7890". A non-empty number
            // is expected to hold at least four characters, since the start index is the length
            // minus four.
            cardNum=model.getCardnum().substring(model.getCardnum().length()-4,model.getCardnum().length());
        }

        // When the number is empty the brackets stay empty, giving the branch name followed by
        // "（）".
        holder.tvBankCardName.setText(model.getBranchname() + "（" +cardNum+ "）");

        if (mChecked == position) {
            holder.ivCheck.setImageResource(R.drawable.ic_check_active);
        } else {
            holder.ivCheck.setImageResource(R.drawable.ic_check_normal);
        }

        // Hides the divider under the last row only, so a list of three cards shows dividers on
        // rows 0 and 1.
        ViewUtils.showCtrl(holder.vDivider, position != data.size() - 1);

        holder.rlContent.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (getRecItemClick() != null) {
                    // Passes the position and model captured at bind time with tag 0; nothing
                    // happens when no listener is set.
                    getRecItemClick().onItemClick(position, model, 0, holder);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bank_card_select_layout;
    }

    /**************************************
     * ViewHolder
     **************************************/
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_bank_card_name)
        TextView tvBankCardName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}
