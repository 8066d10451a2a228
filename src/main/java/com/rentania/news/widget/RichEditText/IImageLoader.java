/*
 * Loads an image Uri into an ImageView; RichEditText skips loading while no loader is set.
 */
package com.rentania.news.widget.RichEditText;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Description:富文本编辑器的图片加载接口，由使用方提供（本地图片为选图得到的 Uri，已上传的图片为网络地址的 Uri）
 */
public interface IImageLoader {

    void loadIntoImageView(ImageView imageView, Uri uri);
}
