/*
 * A toolbar that inflates a fixed navigation layout of left and right texts and icons, a title
 * with a small icon beside it and a line view, and then configures those child views from XML
 * styled attributes. The constructor inflates the layout before reading attributes, because every
 * setter writes to children found during inflation. Most setters share one rule: empty text or
 * resource id 0 hides the view, and any other value sets it and shows it. Clicks on seven of the
 * children go to one listener, which is registered through setAction.
 */
package com.rentania.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.utils.ViewUtils;

public class CustomTitlebar extends Toolbar implements View.OnClickListener {

    private TextView mTvLeft, mTvTilte, mTvRight;
    private ImageView mIvLeft,mIvLeftTwo, mIvRight,mIvRightOne;
    private ImageView mIvTitleRIcon;
    private RelativeLayout mRelativeLayout;
    private View line;
    /**
     * These fields hold values read in initAttrs. Each is passed to its setter once there and is
     * not read anywhere else.
     */
    private int right_one_button_image_id;
    private int left_button_imageId;
    private int right_button_image_id;
    private String right_button_text;
    private int right_button_textColor;
    private int right_button_textSize;
    private String left_button_text;
    private int left_button_textColor;
    private int left_button_textSize;
    private int title_textColor;
    private int title_textSize;
    private int title_background_color;
    private int title_r_button_imageId;
    private String title_text;



    /**
     * Null or empty text hides the title with GONE, so it takes no space. Otherwise the text is
     * set and the title is shown.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            mTvTilte.setVisibility(GONE);
        } else {
            mTvTilte.setText(title);
            mTvTilte.setVisibility(VISIBLE);
        }
    }

    /**
     * The size is taken in pixels, not sp, so callers pass a value that is already converted, as
     * initAttrs does with sp2px.
     */
    public void setTitleTextSize(int titleTextSize) {
        this.mTvTilte.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
    }

    public void setTitle_textColor(int titleTextColor) {
        this.mTvTilte.setTextColor(titleTextColor);
    }

    public void setTvLeft(String tvLeft) {
        if (TextUtils.isEmpty(tvLeft)) {
            mTvLeft.setVisibility(GONE);
        } else {
            mTvLeft.setVisibility(VISIBLE);
            mTvLeft.setText(tvLeft);
        }

    }

    public void setTvLeftTextSize(int tvLeftTextSize) {
        this.mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,tvLeftTextSize);
    }

    public void setTvLeftTextColor(int tvLeftTextColor) {
        this.mTvLeft.setTextColor(tvLeftTextColor);
    }

    public void setTvRight(String tvRight) {
        if (TextUtils.isEmpty(tvRight)) {
            mTvRight.setVisibility(GONE);
        } else {
            mTvRight.setVisibility(VISIBLE);
            mTvRight.setText(tvRight);
        }
    }

    public void setTvRightTextSize(int tvRightTextSize) {
        this.mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvRightTextSize);
    }

    /**
     * This only shows the second left icon through ViewUtils.showCtrl. No property of the title
     * view is changed here.
     */
    public void setTitleGravityCenter(){
        ViewUtils.showCtrl(mIvLeftTwo, true);
    }
    public void setTvRightTextColor(int tvRightTextColor) {
        this.mTvRight.setTextColor(tvRightTextColor);
    }

    /**
     * Id 0 hides the icon with GONE and leaves its previous image in place.
     */
    public void setLeftIcon(int resId) {
        if (resId == 0) {
            mIvLeft.setVisibility(GONE);
        } else {
            mIvLeft.setVisibility(VISIBLE);
            mIvLeft.setImageResource(resId);
        }

    }

    /**
     *
     * @param resId the res id for the right of title text
     *         设置标题右边的图标资源
     */
    public void setTitleRIcon(int resId){
        if (resId == 0) {
            mIvTitleRIcon.setVisibility(GONE);
        } else {
            mIvTitleRIcon.setVisibility(VISIBLE);
            mIvTitleRIcon.setImageResource(resId);
        }
    }

    /**
     *
     * @param visiable
     *    true to show
     *     the Yes or No for the right of title text
     *     设置是否标题右边的小ICON显示
     */
    public void setTitleRIconVisiable(boolean visiable){
        ViewUtils.showCtrl(mIvTitleRIcon, visiable);
    }

    /**
     * Unlike the other icon setters, id 0 gives INVISIBLE, so the right icon keeps its space in
     * the layout. The image is replaced only for a nonzero id.
     */
    public void setRightIcon(int resId) {
        int visiable;
        if (resId == 0) {
            visiable = INVISIBLE;
        } else {
            visiable = VISIBLE;
            mIvRight.setImageResource(resId);
        }

        mIvRight.setVisibility(visiable);

    }

    /**
     *
     * @param visiable true to show
     *     设置右边第一个图标是否显示
     */
    public void setRightOneIconVisiable(boolean visiable){
        // This goes through ViewUtils.showCtrlForInVisiable, whereas setTitleRIconVisiable uses
        // showCtrl.
        ViewUtils.showCtrlForInVisiable(mIvRightOne, visiable);
    }

    public void setRightOneIcon(int resId){
        if (resId == 0) {
            mIvRightOne.setVisibility(GONE);
        } else {
            mIvRightOne.setVisibility(VISIBLE);
            mIvRightOne.setImageResource(resId);
        }

    }


    /**
     * Passes null attributes, so obtainStyledAttributes supplies no XML values and every field
     * below falls back to its default.
     */
    public CustomTitlebar(Context context) {
        this(context, null);
    }


    public CustomTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run first, because initAttrs calls setters that use the child views; the
        // views are still null before inflation.
        initView(context);
        initAttrs(context, attrs);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout as children of the toolbar, so
        // the findViewById calls below search it.
        View.inflate(context, R.layout.view_actionbar, this);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.relay_nav_background);
        mTvLeft = (TextView) findViewById(R.id.tv_nav_left);
        mTvTilte = (TextView) findViewById(R.id.tv_nav_title);
        mIvTitleRIcon = (ImageView) findViewById(R.id.iv_nav_title_r_icon);
        mTvRight = (TextView) findViewById(R.id.tv_nav_right);
        mIvLeft = (ImageView) findViewById(R.id.iv_nav_left);
        mIvLeftTwo = (ImageView) findViewById(R.id.iv_nav_left_2);
        mIvRight = (ImageView) findViewById(R.id.iv_nav_right);
        mIvRightOne = (ImageView) findViewById(R.id.iv_nav_right_1);
        line = findViewById(R.id.nav_line);
    }


    //获取自定义属性
    private void initAttrs(Context context, AttributeSet attrs) {
        // Each number below is a position within R.styleable.CustomTitlebar. Reordering that
        // declaration changes which value each line reads.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomTitlebar);
        left_button_imageId = array.getResourceId(1, 0);
        title_r_button_imageId = array.getResourceId(2, 0);
        left_button_text = array.getString(3);
        // The default colors are resolved from App.getContext(), not from the context passed in.
        left_button_textColor = array.getColor(4, ContextCompat.getColor(App.getContext(), R.color.colorDayOneTxt));
        // The default sizes are given in sp and converted to pixels. For example, at a scaled
        // density of 3.0, 14sp becomes 42 px and the title's 16sp becomes 48 px.
        left_button_textSize = array.getDimensionPixelSize(5, sp2px(context, 14));
        title_background_color = array.getColor(0, ContextCompat.getColor(App.getContext(), R.color.colorStatusBar));
        title_text = array.getString(6);
        title_textColor = array.getColor(7, ContextCompat.getColor(App.getContext(), R.color.colorDayOneTxt));
        title_textSize = array.getDimensionPixelSize(8, sp2px(context, 16));
        right_button_image_id = array.getResourceId(9, 0);
        right_one_button_image_id = array.getResourceId(10, 0);
        right_button_text = array.getString(11);
        right_button_textColor = array.getColor(12, ContextCompat.getColor(App.getContext(), R.color.colorDayOneTxt));
        right_button_textSize = array.getDimensionPixelSize(13, sp2px(context, 14));
        boolean show_button_line = array.getBoolean(14, true);
        //根据获取的属性给控件设置值
        setTitleBarBackground(title_background_color);
        //设置粗体
        mTvTilte.getPaint().setFakeBoldText(true);
        // A title attribute that is absent reads as null, which hides the title view.
        setTitle(title_text);
        setTitleTextSize(title_textSize);
        setTitle_textColor(title_textColor);
        setTitleRIcon(title_r_button_imageId);
        setRightOneIcon(right_one_button_image_id);
        setLeftIcon(left_button_imageId);
        setTvLeft(left_button_text);
        setTvLeftTextSize(left_button_textSize);
        setTvLeftTextColor(left_button_textColor);
        setRightIcon(right_button_image_id);
        setTvRight(right_button_text);
        setTvRightTextColor(right_button_textColor);
        setTvRightTextSize(right_button_textSize);
        // The typed array is released only after all reads, and it must not be used after this
        // call.
        array.recycle();
    }

    /**
     * dp转px
     *
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        // The cast truncates toward zero. For example, 1.3 dp at density 1.5 gives 1.95, which
        // becomes 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Unlike dp2px, this uses the sp unit, so the result follows the user's font scale. The cast
     * truncates the result in the same way.
     */
    public static int sp2px(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }


    /**
     * The callback receives the clicked child view itself, so an implementer can tell which one
     * was clicked by comparing ids.
     */
    public interface TitleBarOnClickListener {
        /**
         * 实现点击事件监听
         *
         * @param v
         */
        void performAction(View v);

    }

    private TitleBarOnClickListener mTitleBarOnClickListener;

    /**
     * 对外暴露实现点击接口的方法
     *
     * @param mTitleBarOnClickListener
     */
    public void setAction(final TitleBarOnClickListener mTitleBarOnClickListener) {
        // Click listeners are attached only here, so these views ignore clicks until setAction is
        // called. The second left icon and the line view are never wired.
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mIvRightOne.setOnClickListener(this);
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvTilte.setOnClickListener(this);
        mIvTitleRIcon.setOnClickListener(this);
        this.mTitleBarOnClickListener = mTitleBarOnClickListener;
    }

    /**
     * Takes a raw View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setLineIsVisible(int visibility) {
        line.setVisibility(visibility);
    }

    /**
     * Shows or hides the right text and right icon together with INVISIBLE, so they keep their
     * space. This happens whether or not they hold text or an image.
     */
    public void setShowRightButton(boolean isShow) {
        mTvRight.setVisibility(isShow? VISIBLE: INVISIBLE);
        mIvRight.setVisibility(isShow? VISIBLE:INVISIBLE);
    }

    /**
     * Works the same way as setShowRightButton, but for the left text and left icon.
     */
    public void setShow_left_button(boolean showLeftButton) {
        mTvLeft.setVisibility(showLeftButton? VISIBLE: INVISIBLE);
        mIvLeft.setVisibility(showLeftButton? VISIBLE: INVISIBLE);
    }

    public void setTitleBarBackground(int color) {
        // The color is applied to the inner layout, not to the toolbar itself.
        mRelativeLayout.setBackgroundColor(color);
    }

    @Override
    public void onClick(View v) {
        // Every wired child forwards its click here, and the click goes to whichever listener
        // setAction stored last.
        mTitleBarOnClickListener.performAction(v);
    }
}
