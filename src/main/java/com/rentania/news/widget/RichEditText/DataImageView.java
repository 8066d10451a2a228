/*
 * One image block in the editor. It holds child views found after inflation, a local source Uri,
 * an uploaded URL and an upload status. setUploadStatus drives the overlay text and visibility.
 * doUpload hands the block back to its owning RichEditText, which starts the upload.
 * setUploadProgress changes the overlay only while the status is uploading.
 */
package com.rentania.news.widget.RichEditText;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentania.news.R;

/**
 * Description:富文本编辑器中的一张图片（布局 ret_image_block）：图片、上传状态遮罩、右上角删除按钮，下方为图片描述。
 * 本地插入的图片带有 sourceUri（用于上传、重新上传），上传成功或从 HTML 载入的图片带有 imageUrl（写入 HTML 的地址）。
 */
public class DataImageView extends LinearLayout {

    /** 上传中 */
    static final int UPLOAD_STATUS_UPLOADING = 2;
    /** 已上传 */
    static final int UPLOAD_STATUS_SUCCESS = 3;
    /** 上传失败 */
    static final int UPLOAD_STATUS_FAILED = 4;

    private ImageView mImageView;
    private TextView mStatusView;
    private View mDeleteView;
    private EditText mDescView;

    private RichEditText mOwner;
    private Uri mSourceUri;
    private String mImageUrl;
    /**
     * Starts at 0, which matches none of the constants. It hides the overlay like a success, yet
     * doUpload still lets it upload.
     */
    private int mUploadStatus;

    public DataImageView(Context context) {
        super(context);
    }

    public DataImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation from ret_image_block. A block constructed
        // directly has null fields here, so status, progress and the view getters need the
        // inflated layout.
        mImageView = findViewById(R.id.ret_iv_image);
        mStatusView = findViewById(R.id.ret_tv_upload_status);
        mDeleteView = findViewById(R.id.ret_tv_delete);
        mDescView = findViewById(R.id.ret_edt_image_desc);
    }

    /**
     * 设置上传状态并显示：3 已上传（隐藏遮罩），4 上传失败（遮罩提示点击重试），2 上传中（遮罩提示上传中）
     */
    public void setUploadStatus(int status) {
        mUploadStatus = status;
        // Any status other than uploading or failed hides the overlay, including success and the
        // initial 0.
        switch (status) {
            case UPLOAD_STATUS_UPLOADING:
                mStatusView.setText(R.string.ret_image_uploading);
                mStatusView.setVisibility(VISIBLE);
                break;
            case UPLOAD_STATUS_FAILED:
                mStatusView.setText(R.string.ret_image_upload_failed);
                mStatusView.setVisibility(VISIBLE);
                break;
            default:
                mStatusView.setVisibility(GONE);
                break;
        }
    }

    /**
     * 重新上传本地图片；已上传、正在上传或不是本地插入的图片不做任何事
     */
    public void doUpload() {
        // The owner is set only by RichEditText.createImageBlock, and blocks loaded from HTML have
        // a URL but no source Uri. Either case returns without uploading.
        if (mOwner == null || mSourceUri == null
                || mUploadStatus == UPLOAD_STATUS_UPLOADING || mUploadStatus == UPLOAD_STATUS_SUCCESS) {
            return;
        }
        mOwner.startUpload(this);
    }

    void setUploadProgress(int percent) {
        // Progress that arrives after the status has changed is ignored, so it cannot overwrite
        // the final success or failure text.
        if (mUploadStatus == UPLOAD_STATUS_UPLOADING) {
            // The format string receives the percent as its only argument.
            mStatusView.setText(getResources().getString(R.string.ret_image_uploading_progress, percent));
        }
    }

    int getUploadStatus() {
        return mUploadStatus;
    }

    void setOwner(RichEditText owner) {
        mOwner = owner;
    }

    ImageView getImageView() {
        return mImageView;
    }

    View getDeleteView() {
        return mDeleteView;
    }

    EditText getDescView() {
        return mDescView;
    }

    Uri getSourceUri() {
        return mSourceUri;
    }

    void setSourceUri(Uri sourceUri) {
        mSourceUri = sourceUri;
    }

    String getImageUrl() {
        return mImageUrl;
    }

    void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }
}
