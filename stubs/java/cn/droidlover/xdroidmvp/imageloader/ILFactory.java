package cn.droidlover.xdroidmvp.imageloader;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Stand-in for XDroidMvp's ILFactory (the library is not served by any registry): gives out the
 * one ILoader, which hands every load on to Glide.
 */
public class ILFactory {
    private static final ILoader LOADER = new GlideLoader();

    public static ILoader getLoader() {
        return LOADER;
    }

    private static class GlideLoader implements ILoader {

        @Override
        public void loadNet(ImageView target, String url, Options options) {
            load(Glide.with(target.getContext()).load(url), options, false).into(target);
        }

        @Override
        public void loadNetRoundImg(ImageView target, String url, Options options) {
            load(Glide.with(target.getContext()).load(url), options, true).into(target);
        }

        @Override
        public void loadUri(ImageView target, Uri uri, Options options) {
            load(Glide.with(target.getContext()).load(uri), options, false).into(target);
        }

        @Override
        public void loadFile(ImageView target, File file, Options options) {
            load(Glide.with(target.getContext()).load(file), options, false).into(target);
        }

        private static <T> RequestBuilder<T> load(RequestBuilder<T> builder, Options options, boolean circle) {
            RequestOptions requestOptions = new RequestOptions();
            if (options != null) {
                requestOptions = requestOptions.placeholder(options.loadingResId).error(options.loadErrorResId);
            }
            if (circle) {
                requestOptions = requestOptions.circleCrop();
            }
            return builder.apply(requestOptions);
        }
    }
}
