/*
 * Turns the displayed image into a slider puzzle. createCaptcha renders the image as it is
 * currently scaled and cuts a piece out at a random notch position. onDraw then paints a shadowed
 * notch, plus the piece at the current swipe offset on the notch's row. A slider feeds
 * setCurrentSwipeValue, and matchCaptcha compares that offset with the notch's x before calling
 * the callback; after a match the overlay is no longer drawn. createCaptcha needs a laid-out view
 * with an image, so an early call sets a pending flag that onLayout acts on, and a size change
 * sets the flag again once a piece exists.
 */
package com.rentania.news.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rentania.news.R;

import java.util.Random;

/**
 * Description:拼图滑动验证码。createCaptcha() 在图片上随机挖出一块拼图缺口，拼图块从左边开始，
 * setCurrentSwipeValue() 把拼图块水平移到对应位置（像素，0..getMaxSwipeValue()），
 * matchCaptcha() 判断拼图块与缺口的距离是否在误差内，并回调 OnCaptchaMatchCallback；
 * 验证成功后显示完整图片，resetCaptcha() 把拼图块移回起点
 */
public class SwipeCaptchaView extends ImageView {

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView swipeCaptchaView);

        void matchFailed(SwipeCaptchaView swipeCaptchaView);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * 判定为拼合的最大误差（dp）
     */
    private static final float MATCH_DEVIATION_DP = 4f;

    private final Random mRandom = new Random();
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPiecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * 拼图块形状（以拼图块左上角为原点）
     */
    private final Path mPiecePath = new Path();
    /**
     * The tolerance in pixels: at density 2.5, a piece within 10px of the notch counts as matched.
     */
    private final float mMatchDeviation;

    private OnCaptchaMatchCallback mOnCaptchaMatchCallback;
    private Bitmap mPieceBitmap;
    /**
     * The side of the piece's bounding square in pixels. It also shortens the swipe range, and it
     * stays 0 until the first createCaptcha.
     */
    private int mPieceSize;
    /**
     * The notch's top-left corner in view pixels. The piece is drawn at the same y, so matching
     * compares x only.
     */
    private int mNotchX;
    private int mNotchY;
    private int mSwipeValue;
    /**
     * Set on success; onDraw then skips the notch and the piece, so only the full image shows.
     */
    private boolean mMatched;
    /**
     * 控件还没有尺寸时请求的 createCaptcha，布局后再执行
     */
    private boolean mPendingCreate;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mMatchDeviation = MATCH_DEVIATION_DP * density;
        mShadowPaint.setColor(ContextCompat.getColor(context, R.color.wv_captcha_shadow));
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setStrokeWidth(Math.max(1, density));
        mOutlinePaint.setColor(ContextCompat.getColor(context, R.color.wv_white));
        // 高度为 wrap_content 时按图片比例确定高度
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "adjustViewBounds") == null) {
            setAdjustViewBounds(true);
        }
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback onCaptchaMatchCallback) {
        mOnCaptchaMatchCallback = onCaptchaMatchCallback;
    }

    /**
     * 生成新的验证码：随机位置的缺口，拼图块回到起点
     */
    public void createCaptcha() {
        mMatched = false;
        mSwipeValue = 0;
        int width = getWidth();
        int height = getHeight();
        Drawable drawable = getDrawable();
        // With no size or no image yet, creation is deferred to onLayout, and any previous piece
        // keeps being drawn from the start position until then.
        if (width == 0 || height == 0 || drawable == null) {
            mPendingCreate = true;
            return;
        }
        mPendingCreate = false;

        // The piece is one third of the shorter side, at least 1, so a 300x150 view gets 50px
        // pieces.
        mPieceSize = Math.max(1, Math.min(width, height) / 3);
        buildPiecePath(mPieceSize);
        // 缺口不与起点处的拼图块重叠
        int minX = Math.min(mPieceSize, width - mPieceSize);
        // With width 300 and piece 50, minX is 50 and rangeX is 200, so the notch x falls in
        // 50..249. That keeps it clear of the piece's start and inside the view. The max(1, …)
        // keeps the bound positive, because nextInt rejects zero or negative bounds.
        int rangeX = Math.max(1, width - mPieceSize - minX);
        mNotchX = minX + mRandom.nextInt(rangeX);
        // The notch y runs from 0 to height minus piece size minus 1, so the piece fits
        // vertically.
        mNotchY = mRandom.nextInt(Math.max(1, height - mPieceSize));

        // 按控件当前显示的样子画出整张图，再从缺口处取出拼图块
        Bitmap full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas fullCanvas = new Canvas(full);
        // Applying the padding and the image matrix repeats ImageView's own placement of the
        // drawable, so the pixels cut at the notch match what is on screen.
        fullCanvas.translate(getPaddingLeft(), getPaddingTop());
        fullCanvas.concat(getImageMatrix());
        drawable.draw(fullCanvas);

        // The previous piece's pixels are released before it is replaced.
        if (mPieceBitmap != null) {
            mPieceBitmap.recycle();
        }
        mPieceBitmap = Bitmap.createBitmap(mPieceSize, mPieceSize, Bitmap.Config.ARGB_8888);
        Canvas pieceCanvas = new Canvas(mPieceBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path is drawn first as a mask. SRC_IN then keeps image pixels only where the mask is
        // opaque, and the negative notch offset moves the notch area onto the piece's origin.
        pieceCanvas.drawPath(mPiecePath, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        pieceCanvas.drawBitmap(full, -mNotchX, -mNotchY, paint);
        full.recycle();
        invalidate();
    }

    /**
     * 拼图块：方块的上边和右边各有一个半圆凸起，外接正方形边长为 size
     */
    private void buildPiecePath(int size) {
        // Traced for size 60: r is 10 and body is 50, so the square body spans x 0..50 and y
        // 10..60. The top bump is centred at x 25 and reaches y 0, and the right bump is centred
        // at y 35 and reaches x 60.
        float r = size / 6f;
        float body = size - r;
        float topCenterX = body / 2f;
        float rightCenterY = r + body / 2f;
        mPiecePath.reset();
        mPiecePath.moveTo(0, r);
        mPiecePath.lineTo(topCenterX - r, r);
        // With forceMoveTo false, each arc joins the current point with a line. A start of 180 and
        // a sweep of 180 run clockwise through the top, and the next arc's -90 and 180 run through
        // the right side.
        mPiecePath.arcTo(new RectF(topCenterX - r, 0, topCenterX + r, 2 * r), 180, 180, false);
        mPiecePath.lineTo(body, r);
        mPiecePath.lineTo(body, rightCenterY - r);
        mPiecePath.arcTo(new RectF(body - r, rightCenterY - r, body + r, rightCenterY + r), -90, 180, false);
        mPiecePath.lineTo(body, size);
        mPiecePath.lineTo(0, size);
        mPiecePath.close();
    }

    /**
     * 拼图块移动到的水平位置（像素）
     */
    public void setCurrentSwipeValue(int value) {
        // Clamps into 0..getMaxSwipeValue(), so -5 becomes 0; the slider's maximum should use the
        // same getMaxSwipeValue.
        mSwipeValue = Math.max(0, Math.min(getMaxSwipeValue(), value));
        invalidate();
    }

    /**
     * 拼图块可移动的最大距离（像素），用作拖动条的最大值
     */
    public int getMaxSwipeValue() {
        // Before any captcha exists mPieceSize is 0, so this returns the full width.
        return Math.max(0, getWidth() - mPieceSize);
    }

    /**
     * 判断拼图块是否已拼到缺口处，回调验证结果
     */
    public void matchCaptcha() {
        // Fails whenever no piece exists. Only x is compared, because the piece and the notch
        // share a row. A failure leaves the piece where it is, and resetCaptcha moves it back.
        boolean success = mPieceBitmap != null && Math.abs(mSwipeValue - mNotchX) <= mMatchDeviation;
        if (success) {
            mMatched = true;
            invalidate();
        }
        if (mOnCaptchaMatchCallback != null) {
            if (success) {
                mOnCaptchaMatchCallback.matchSuccess(this);
            } else {
                mOnCaptchaMatchCallback.matchFailed(this);
            }
        }
    }

    /**
     * 拼图块回到起点（缺口不变）
     */
    public void resetCaptcha() {
        mMatched = false;
        mSwipeValue = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸变化后缺口位置失效，布局后重新生成
        if (mPieceBitmap != null) {
            mPendingCreate = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 图片矩阵在 setFrame 之后才更新，所以在这里（而不是 onSizeChanged）生成
        if (mPendingCreate) {
            createCaptcha();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After a match, only the plain image drawn by super remains.
        if (mPieceBitmap == null || mMatched) {
            return;
        }
        canvas.save();
        canvas.translate(mNotchX, mNotchY);
        // The notch is the piece shape filled with the shadow colour at the notch position.
        canvas.drawPath(mPiecePath, mShadowPaint);
        canvas.restore();

        // Draws the piece at the current swipe x on the notch row, then outlines it with the same
        // path.
        canvas.drawBitmap(mPieceBitmap, mSwipeValue, mNotchY, mPiecePaint);
        canvas.save();
        canvas.translate(mSwipeValue, mNotchY);
        canvas.drawPath(mPiecePath, mOutlinePaint);
        canvas.restore();
    }
}
