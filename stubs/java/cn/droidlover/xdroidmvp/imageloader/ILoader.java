package cn.droidlover.xdroidmvp.imageloader;

import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

/**
 * Stand-in for XDroidMvp's ILoader (the library is not served by any registry): loads an image
 * from the net, a Uri or a file into an ImageView, showing the Options' placeholder while loading
 * and its error image on failure; loadNetRoundImg crops to a circle.
 */
public interface ILoader {

    void loadNet(ImageView target, String url, Options options);

    void loadNetRoundImg(ImageView target, String url, Options options);

    void loadUri(ImageView target, Uri uri, Options options);

    void loadFile(ImageView target, File file, Options options);

    class Options {
        public int loadingResId;
        public int loadErrorResId;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
    }
}
