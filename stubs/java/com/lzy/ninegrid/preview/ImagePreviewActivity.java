/*
 * Stand-in for the NineGridView library (com.lzy.ninegrid, not served by any registry):
 * ImagePreviewActivity shows, full screen on black, the image at extra "CURRENT_ITEM" of the ImageInfo
 * list in extra "IMAGE_INFO" (its big image, with the thumbnail while it loads), through Glide. A tap
 * closes it. Its view is built in code.
 */
package com.lzy.ninegrid.preview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;

import java.util.List;

public class ImagePreviewActivity extends Activity {
    private static final String IMAGE_INFO = "IMAGE_INFO";
    private static final String CURRENT_ITEM = "CURRENT_ITEM";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        List<ImageInfo> images = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        int current = getIntent().getIntExtra(CURRENT_ITEM, 0);
        // An index outside the list (e.g. -1 for an image not in it) shows the first image.
        ImageInfo image = images.get(current >= 0 && current < images.size() ? current : 0);

        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);

        Glide.with(this)
                .load(image.getBigImageUrl())
                .thumbnail(Glide.with(this).load(image.getThumbnailUrl()))
                .into(imageView);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
