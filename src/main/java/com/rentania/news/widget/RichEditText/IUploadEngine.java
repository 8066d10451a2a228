package com.rentania.news.widget.RichEditText;

import android.net.Uri;

/**
 * Description:富文本编辑器的图片上传接口，由使用方提供。编辑器插入图片或重新上传时调用 uploadImage，
 * 删除还在上传中的图片时调用 cancelUpload。上传结果由使用方通过 RichEditText.upDateImgPath 和
 * DataImageView.setUploadStatus 告知编辑器。
 */
public interface IUploadEngine {

    /**
     * The listener updates only the image that started this upload, and it ignores the Uri passed
     * back.
     */
    void uploadImage(Uri sourceUri, UploadProgressListener listener);

    /**
     * Called only for an image that is still uploading when it is deleted.
     */
    void cancelUpload(Uri sourceUri);

    /**
     * Description:上传进度回调，进度显示在图片的状态遮罩上
     */
    interface UploadProgressListener {

        /**
         * @param percent 0 到 100
         */
        void onUploadProgress(Uri sourceUri, int percent);
    }
}
