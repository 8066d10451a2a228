package com.rentania.news.widget.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rentania.news.widget.takephoto.compress.CompressConfig;
import com.rentania.news.widget.takephoto.model.CropOptions;
import com.rentania.news.widget.takephoto.model.TResult;
import com.rentania.news.widget.takephoto.model.TakePhotoOptions;

/**
 * Description:从相册选图或拍照（可裁剪、可压缩）。
 * 使用的 Activity 须把 onCreate、onSaveInstanceState、onActivityResult 转给它，结果通过 TakeResultListener 返回。
 */
public interface TakePhoto {

    /**
     * 从相册选一张图，不裁剪
     */
    void onPickFromGallery();

    /**
     * 从相册选一张图并裁剪
     *
     * @param outPutUri 裁剪结果写入的文件（file Uri）
     */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /**
     * 拍照并裁剪
     *
     * @param outPutUri 裁剪结果写入的文件（file Uri）
     */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /**
     * 启用压缩
     *
     * @param config             null 为不压缩
     * @param showCompressDialog 压缩时是否显示进度框
     */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Description:取照片的结果
     */
    interface TakeResultListener {

        void takeSuccess(TResult result);

        /**
         * @param result 失败时已取到的照片（可能为 null 或只有原图）
         */
        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
