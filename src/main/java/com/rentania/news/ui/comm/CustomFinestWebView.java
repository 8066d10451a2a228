/*
 * Shows a web page in an Activity whose whole layout is built in code: a fixed-height title bar, a
 * thin horizontal progress bar, and a WebView that fills the rest. The nested Builder gathers
 * settings, and show() packs them into Intent extras under the EXTRA_ keys, which onCreate reads
 * back; for every int setting, 0 means not set, so the default look is kept. The back key steps
 * through web history before closing, finish() plays the close animations, and onDestroy detaches
 * and destroys the WebView.
 */
package com.rentania.news.ui.comm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Description:应用内网页页面。顶部标题栏 + 加载进度条 + WebView，页面内的链接仍在本页打开，
 * 返回键先在网页内后退。通过 Builder 配置标题、颜色、标题字号和进出场动画后 show(url) 打开
 */
public class CustomFinestWebView extends Activity {

    /**
     * Keys shared by Builder.show() and onCreate; renaming one side only makes that setting
     * silently read its default of 0 or null.
     */
    private static final String EXTRA_URL = "CustomFinestWebView.url";
    private static final String EXTRA_TITLE = "CustomFinestWebView.title";
    private static final String EXTRA_STATUS_BAR_COLOR = "CustomFinestWebView.statusBarColorRes";
    private static final String EXTRA_TOOLBAR_COLOR = "CustomFinestWebView.toolbarColorRes";
    private static final String EXTRA_TITLE_COLOR = "CustomFinestWebView.titleColorRes";
    private static final String EXTRA_PROGRESS_BAR_COLOR = "CustomFinestWebView.progressBarColorRes";
    private static final String EXTRA_TITLE_SIZE = "CustomFinestWebView.titleSize";
    private static final String EXTRA_CLOSE_ENTER_ANIM = "CustomFinestWebView.closeEnterAnim";
    private static final String EXTRA_CLOSE_EXIT_ANIM = "CustomFinestWebView.closeExitAnim";

    private WebView mWebView;
    /**
     * Saved in fields because finish() runs long after onCreate and needs them; if both are 0, the
     * system transition plays.
     */
    private int mCloseEnterAnim;
    private int mCloseExitAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        mCloseEnterAnim = intent.getIntExtra(EXTRA_CLOSE_ENTER_ANIM, 0);
        mCloseExitAnim = intent.getIntExtra(EXTRA_CLOSE_EXIT_ANIM, 0);
        // Pixels per dp, used for every size below; at density 3.0 the 48dp title bar is 144 px
        // tall.
        float density = getResources().getDisplayMetrics().density;

        int statusBarColorRes = intent.getIntExtra(EXTRA_STATUS_BAR_COLOR, 0);
        // setStatusBarColor exists only from API 21, hence the version check; a resource of 0
        // keeps the theme's status bar.
        if (statusBarColorRes != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarColor = ContextCompat.getColor(this, statusBarColorRes);
            // Without this flag the window does not draw the status bar background, so the color
            // set next would not show.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(statusBarColor);
            // 浅色状态栏配深色图标
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLightColor(statusBarColor)) {
                View decorView = getWindow().getDecorView();
                // OR-ing keeps the flags already set; SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API
                // 23, which the check above guards.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        // 标题栏
        TextView tvTitle = new TextView(this);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Equal 48dp padding on both sides keeps a centered title centered and clear of the edges;
        // overlong titles end in an ellipsis.
        tvTitle.setPadding((int) (48 * density), 0, (int) (48 * density), 0);
        tvTitle.setText(intent.getStringExtra(EXTRA_TITLE));
        int toolbarColorRes = intent.getIntExtra(EXTRA_TOOLBAR_COLOR, 0);
        if (toolbarColorRes != 0) {
            tvTitle.setBackgroundColor(ContextCompat.getColor(this, toolbarColorRes));
        }
        int titleColorRes = intent.getIntExtra(EXTRA_TITLE_COLOR, 0);
        if (titleColorRes != 0) {
            tvTitle.setTextColor(ContextCompat.getColor(this, titleColorRes));
        }
        int titleSize = intent.getIntExtra(EXTRA_TITLE_SIZE, 0);
        if (titleSize > 0) {
            // The unit is raw pixels, not sp, so 54 means 54 px on every screen and ignores the
            // user's font scale.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        // 加载进度条
        final ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int progressBarColorRes = intent.getIntExtra(EXTRA_PROGRESS_BAR_COLOR, 0);
        // The null check skips the tint when the bar has no progress drawable; SRC_IN replaces the
        // drawable's colors with the given one while keeping its alpha shape.
        if (progressBarColorRes != 0 && progressBar.getProgressDrawable() != null) {
            progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, progressBarColorRes), PorterDuff.Mode.SRC_IN);
        }
        // The height is 2dp but never below 1 px: at density 0.4, 2 * 0.4 truncates to 0 and
        // Math.max lifts it to 1; at 3.0 it is 6 px.
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (2 * density))));

        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes link clicks load inside this WebView instead of being handed
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100 to match setMax(100); the bar hides at 100 and
                // reappears when a later load reports less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // A height of 0 with weight 1 gives the WebView all the space left under the title and
        // progress bar.
        root.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        // A missing or empty URL leaves a blank page rather than loading anything.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Weighted RGB brightness on a 0–255 scale, where above 186 counts as light: yellow
     * (255,255,0) gives 76.2 + 149.7 = 225.9, which is light, while mid grey 128 gives 128, which
     * is dark.
     */
    private static boolean isLightColor(int color) {
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance > 186;
    }

    @Override
    public void onBackPressed() {
        // The null check covers the field cleared in onDestroy; when there is history, back only
        // steps the page back and the activity stays open.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (mCloseEnterAnim != 0 || mCloseExitAnim != 0) {
            // overridePendingTransition applies to the transition started by the finish() just
            // before it, so it must come after that call.
            overridePendingTransition(mCloseEnterAnim, mCloseExitAnim);
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * 网页页面的配置。本页面没有的功能（工具栏滚动、网址栏、图标菜单、下拉刷新、分隔线等）的设置只接收不使用
     */
    public static class Builder {
        private final Context context;
        private String title;
        private int statusBarColorRes;
        private int toolbarColorRes;
        private int titleColorRes;
        private int progressBarColorRes;
        private int titleSize;
        /**
         * Open animations are never put in the Intent: show() applies them on the calling Activity
         * right after starting this page.
         */
        private int openEnterAnim;
        private int openExitAnim;
        private int closeEnterAnim;
        private int closeExitAnim;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder titleDefault(String title) {
            this.title = title;
            return this;
        }

        /**
         * 不使用（标题栏不随网页滚动）
         */
        public Builder toolbarScrollFlags(int flags) {
            return this;
        }

        public Builder statusBarColorRes(int colorRes) {
            this.statusBarColorRes = colorRes;
            return this;
        }

        public Builder toolbarColorRes(int colorRes) {
            this.toolbarColorRes = colorRes;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            this.titleColorRes = colorRes;
            return this;
        }

        /**
         * 不使用（不显示网址）
         */
        public Builder urlColorRes(int colorRes) {
            return this;
        }

        /**
         * 不使用（没有图标按钮）
         */
        public Builder iconDefaultColorRes(int colorRes) {
            return this;
        }

        /**
         * 不使用（没有图标按钮）
         */
        public Builder iconSelector(int selectorRes) {
            return this;
        }

        public Builder progressBarColorRes(int colorRes) {
            this.progressBarColorRes = colorRes;
            return this;
        }

        /**
         * 不使用（没有下拉刷新）
         */
        public Builder showSwipeRefreshLayout(boolean show) {
            return this;
        }

        /**
         * 不使用（没有分隔线）
         */
        public Builder dividerHeight(int height) {
            return this;
        }

        /**
         * 不使用（不显示网址）
         */
        public Builder showUrl(boolean show) {
            return this;
        }

        /**
         * 不使用（没有图标菜单）
         */
        public Builder showIconMenu(boolean show) {
            return this;
        }

        /**
         * @param titleSize 标题字号（像素）
         */
        public Builder titleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        /**
         * 不使用（没有分隔线）
         */
        public Builder gradientDivider(boolean gradient) {
            return this;
        }

        /**
         * 打开页面与关闭页面的动画
         */
        public Builder setCustomAnimations(int openEnter, int openExit, int closeEnter, int closeExit) {
            // Only the close pair travels in the extras, for finish(); show() uses the open pair
            // itself.
            this.openEnterAnim = openEnter;
            this.openExitAnim = openExit;
            this.closeEnterAnim = closeEnter;
            this.closeExitAnim = closeExit;
            return this;
        }

        /**
         * 打开网页页面
         */
        public void show(String url) {
            Intent intent = new Intent(context, CustomFinestWebView.class);
            intent.putExtra(EXTRA_URL, url);
            intent.putExtra(EXTRA_TITLE, title);
            intent.putExtra(EXTRA_STATUS_BAR_COLOR, statusBarColorRes);
            intent.putExtra(EXTRA_TOOLBAR_COLOR, toolbarColorRes);
            intent.putExtra(EXTRA_TITLE_COLOR, titleColorRes);
            intent.putExtra(EXTRA_PROGRESS_BAR_COLOR, progressBarColorRes);
            intent.putExtra(EXTRA_TITLE_SIZE, titleSize);
            intent.putExtra(EXTRA_CLOSE_ENTER_ANIM, closeEnterAnim);
            intent.putExtra(EXTRA_CLOSE_EXIT_ANIM, closeExitAnim);
            // A non-Activity context has no task to start in, so without FLAG_ACTIVITY_NEW_TASK,
            // startActivity would throw.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // Open animations need an Activity to be applied on; from any other context the
            // default transition plays.
            if (context instanceof Activity && (openEnterAnim != 0 || openExitAnim != 0)) {
                ((Activity) context).overridePendingTransition(openEnterAnim, openExitAnim);
            }
        }
    }
}
