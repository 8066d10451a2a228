/*
 * Stand-in for the AdvancedLuban library (me.shaohui.advancedluban, not served by any registry): Luban
 * compresses images for upload. Each image is decoded with the power-of-two inSampleSize that fits the
 * max width/height (when set), then written as JPEG, lowering the quality until the file is within the max
 * size in KB (when set). Work runs on a background thread; callbacks come on the main thread. Output goes to
 * the given folder, or to "luban" in the app cache dir.
 */
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Luban {
    /** The stand-in has one mode: the limits set by setMaxSize / setMaxWidth / setMaxHeight. */
    public static final int CUSTOM_GEAR = 4;

    private static final AtomicInteger COUNTER = new AtomicInteger();

    private final List<File> mFiles;
    private final File mCacheDir;
    private int mMaxSize;
    private int mMaxWidth;
    private int mMaxHeight;

    private Luban(List<File> files, File cacheDir) {
        mFiles = files;
        mCacheDir = cacheDir;
    }

    public static Luban compress(File file, File cacheDir) {
        return new Luban(Collections.singletonList(file), cacheDir);
    }

    public static Luban compress(Context context, File file) {
        return new Luban(Collections.singletonList(file), new File(context.getCacheDir(), "luban"));
    }

    public static Luban compress(Context context, List<File> files) {
        return new Luban(new ArrayList<>(files), new File(context.getCacheDir(), "luban"));
    }

    /**
     * The gear is ignored here, so the set limits always apply; AdvancedLuban itself chooses its
     * compression rules by gear.
     */
    public Luban putGear(int gear) {
        return this;
    }

    /** @param maxSize largest output file in KB; 0 for no limit */
    public Luban setMaxSize(int maxSize) {
        mMaxSize = maxSize;
        return this;
    }

    /** @param maxWidth largest output width in pixels; 0 for no limit */
    public Luban setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
        return this;
    }

    /** @param maxHeight largest output height in pixels; 0 for no limit */
    public Luban setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                final File out = compressOne(mFiles.get(0));
                main.post(() -> listener.onSuccess(out));
            } catch (final Throwable e) {
                main.post(() -> listener.onError(e));
            }
        }, "luban").start();
    }

    public void launch(final OnMultiCompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                final List<File> out = new ArrayList<>();
                for (File file : mFiles) {
                    out.add(compressOne(file));
                }
                main.post(() -> listener.onSuccess(out));
            } catch (final Throwable e) {
                main.post(() -> listener.onError(e));
            }
        }, "luban").start();
    }

    private File compressOne(File source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a readable image: " + source);
        }
        int sample = 1;
        while ((mMaxWidth > 0 && bounds.outWidth / sample > mMaxWidth)
                || (mMaxHeight > 0 && bounds.outHeight / sample > mMaxHeight)) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + source);
        }

        byte[] jpeg;
        int quality = 90;
        try {
            while (true) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                jpeg = stream.toByteArray();
                if (mMaxSize <= 0 || jpeg.length <= mMaxSize * 1024L || quality <= 10) {
                    break;
                }
                quality -= 10;
            }
        } finally {
            bitmap.recycle();
        }

        if (!mCacheDir.exists() && !mCacheDir.mkdirs()) {
            throw new IOException("Cannot create folder " + mCacheDir);
        }
        File out = new File(mCacheDir, "luban_" + System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            fos.write(jpeg);
        }
        return out;
    }
}
