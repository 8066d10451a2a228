/*
 * Gets one image through system screens and reports it as a single TResult to TakeResultListener.
 * The image comes from the gallery or the camera, may be cropped with the system crop action, and
 * may then be compressed with Luban. Each entry method stores its output Uri and crop options in
 * fields and starts an activity. The host Activity must forward onActivityResult, which dispatches
 * by request code to copying, cropping or delivering. The picker and camera run as other
 * activities, so the host must also forward onSaveInstanceState and onCreate; otherwise the
 * pending Uris and options are lost when the activity is recreated. deliver ends each successful
 * path, while fail and takeCancel end the others.
 */
package com.rentania.news.widget.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.rentania.news.R;
import com.rentania.news.widget.takephoto.compress.CompressConfig;
import com.rentania.news.widget.takephoto.model.CropOptions;
import com.rentania.news.widget.takephoto.model.LubanOptions;
import com.rentania.news.widget.takephoto.model.TImage;
import com.rentania.news.widget.takephoto.model.TResult;
import com.rentania.news.widget.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * Description:TakePhoto 的实现，全部交给系统界面完成：
 * 选图用 ACTION_PICK（没有相册时用 ACTION_GET_CONTENT），拍照用 ACTION_IMAGE_CAPTURE（EXTRA_OUTPUT 为媒体库中新建的一条，
 * 用完即删）。裁剪用系统的 "com.android.camera.action.CROP"，结果写到 outPutUri；设备没有提供这个裁剪时，
 * 不裁剪，直接把选到/拍到的原图复制到 outPutUri。
 * 不裁剪的选图把选到的图片复制到应用缓存目录。最后按 CompressConfig 用 Luban 压缩，结果交给 TakeResultListener。
 */
public class TakePhotoImpl implements TakePhoto {

    /**
     * Request codes for startActivityForResult. onActivityResult ignores every other code, so the
     * host can forward all of its results here. The two crop codes go on to cropOrDeliver, and
     * REQUEST_PICK_GALLERY copies straight into the cache.
     */
    private static final int REQUEST_PICK_GALLERY = 1901;
    private static final int REQUEST_PICK_GALLERY_CROP = 1902;
    private static final int REQUEST_CAPTURE_CROP = 1903;
    private static final int REQUEST_CROP = 1904;

    /**
     * Action of the system crop activity; cropOrDeliver resolves it first and falls back to a
     * plain copy when nothing handles it.
     */
    private static final String ACTION_CROP = "com.android.camera.action.CROP";

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; both must use the same keys, or a
     * value set before the picker opened is gone after recreation.
     */
    private static final String KEY_OUTPUT_URI = "takephoto_output_uri";
    private static final String KEY_CAPTURE_URI = "takephoto_capture_uri";
    private static final String KEY_CROP_OPTIONS = "takephoto_crop_options";
    private static final String KEY_COMPRESS_CONFIG = "takephoto_compress_config";
    private static final String KEY_SHOW_COMPRESS_DIALOG = "takephoto_show_compress_dialog";

    /**
     * Used to start activities and to reach the content resolver, string resources and the cache
     * directory.
     */
    private final Activity activity;
    /**
     * Receives exactly one of takeSuccess, takeFail or takeCancel for each result handled.
     */
    private final TakeResultListener listener;

    /** 裁剪结果写入的文件 */
    private Uri outPutUri;
    /**
     * Null for a plain gallery pick; only its two aspect values are read, in cropOrDeliver.
     */
    private CropOptions cropOptions;
    /** 拍照时相机写入的媒体库条目 */
    private Uri captureUri;
    /**
     * Null means no compression; deliver reads it when the result arrives, not when the flow
     * starts.
     */
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    /** 只记下来：没有自带相册，见 TakePhotoOptions */
    private TakePhotoOptions takePhotoOptions;
    /**
     * Created in onStart of the Luban callback and cleared by dismissCompressDialog.
     */
    private ProgressDialog compressDialog;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        // Clears crop state left by an earlier flow, so this pick is copied into the cache and not
        // cropped or written to an old output Uri.
        outPutUri = null;
        cropOptions = null;
        startPick(REQUEST_PICK_GALLERY);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        // A file Uri is written to directly by outputFile; any other Uri is replaced there by a
        // new cache file.
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        startPick(REQUEST_PICK_GALLERY_CROP);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        // Inserts an empty MediaStore image entry for the camera to write into, named IMG_ plus
        // the current time in milliseconds.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert can return null, for example when the provider refuses; this is reported with the
        // no-camera message.
        if (captureUri == null) {
            fail(null, R.string.ret_takephoto_no_camera);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        // Lets the camera app write to the content Uri it was given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CAPTURE_CROP);
        } catch (ActivityNotFoundException e) {
            // The entry was already inserted, so it is removed before reporting that no camera was
            // found.
            deleteCaptureEntry();
            fail(null, R.string.ret_takephoto_no_camera);
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Null on first creation; otherwise restores what onSaveInstanceState stored, so a result
        // that arrives after recreation still finds its output Uri, capture entry and options.
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable(KEY_OUTPUT_URI);
        captureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
        // A missing key gives null here, which keeps the no-crop and no-compress meaning of these
        // fields.
        cropOptions = (CropOptions) savedInstanceState.getSerializable(KEY_CROP_OPTIONS);
        compressConfig = (CompressConfig) savedInstanceState.getSerializable(KEY_COMPRESS_CONFIG);
        showCompressDialog = savedInstanceState.getBoolean(KEY_SHOW_COMPRESS_DIALOG);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT_URI, outPutUri);
        outState.putParcelable(KEY_CAPTURE_URI, captureUri);
        outState.putSerializable(KEY_CROP_OPTIONS, cropOptions);
        outState.putSerializable(KEY_COMPRESS_CONFIG, compressConfig);
        outState.putBoolean(KEY_SHOW_COMPRESS_DIALOG, showCompressDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are left to the host.
        if (requestCode != REQUEST_PICK_GALLERY && requestCode != REQUEST_PICK_GALLERY_CROP
                && requestCode != REQUEST_CAPTURE_CROP && requestCode != REQUEST_CROP) {
            return;
        }
        // Any result other than OK, including a cancelled camera or crop, removes a pending
        // capture entry and reports a cancel.
        if (resultCode != Activity.RESULT_OK) {
            deleteCaptureEntry();
            listener.takeCancel();
            return;
        }
        // Pickers and some crop apps return a Uri in data; the camera result is not read from
        // data, because the camera wrote to captureUri.
        Uri picked = data == null ? null : data.getData();
        switch (requestCode) {
            case REQUEST_PICK_GALLERY:
                if (picked == null) {
                    fail(null, R.string.ret_takephoto_read_failed);
                    return;
                }
                // Each copy gets a new cache file named by the current millisecond, so earlier
                // picks stay unless two fall in the same millisecond.
                File copy = newCacheFile();
                if (copyTo(picked, copy)) {
                    deliver(copy);
                } else {
                    fail(null, R.string.ret_takephoto_read_failed);
                }
                break;
            case REQUEST_PICK_GALLERY_CROP:
                if (picked == null) {
                    fail(null, R.string.ret_takephoto_read_failed);
                    return;
                }
                cropOrDeliver(picked);
                break;
            case REQUEST_CAPTURE_CROP:
                // captureUri is the entry the camera wrote to, possibly restored in onCreate after
                // recreation.
                cropOrDeliver(captureUri);
                break;
            case REQUEST_CROP:
            default:
                // cropOrDeliver already called outputFile, which left outPutUri as a file Uri, so
                // this call returns that same file rather than a new one.
                File cropped = outputFile();
                // 有的裁剪程序不写 EXTRA_OUTPUT，而是返回自己保存的结果
                if (cropped.length() == 0 && picked != null) {
                    copyTo(picked, cropped);
                }
                // The capture entry is no longer needed once the crop has finished reading it.
                deleteCaptureEntry();
                // Length 0 means neither the crop activity nor the fallback copy wrote anything.
                if (cropped.length() > 0) {
                    deliver(cropped);
                } else {
                    fail(null, R.string.ret_takephoto_crop_failed);
                }
                break;
        }
    }

    private void startPick(int requestCode) {
        // Tries ACTION_PICK on the MediaStore images collection first. If nothing handles it, it
        // falls back to ACTION_GET_CONTENT with CATEGORY_OPENABLE, so that copyTo can open the
        // returned Uri as a stream.
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(pick, requestCode);
            return;
        } catch (ActivityNotFoundException e) {
            // 没有相册，改用系统文件选择
        }
        Intent content = new Intent(Intent.ACTION_GET_CONTENT);
        content.setType("image/*");
        content.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(content, requestCode);
        } catch (ActivityNotFoundException e) {
            // Neither a gallery nor a document picker is available.
            fail(null, R.string.ret_takephoto_no_picker);
        }
    }

    /**
     * 设备提供系统裁剪时交给它裁剪（结果写到 outPutUri），否则不裁剪，把原图复制到 outPutUri
     */
    private void cropOrDeliver(Uri source) {
        // Getting the file here also sets outPutUri to a file Uri, which the REQUEST_CROP branch
        // of onActivityResult relies on to find the same file.
        File output = outputFile();
        Intent crop = new Intent(ACTION_CROP);
        crop.setDataAndType(source, "image/*");
        // The source may be a content Uri such as the capture entry, so the crop app needs read
        // access to it.
        crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        crop.putExtra("crop", "true");
        // Aspect extras are sent only when both values are positive; with 0 no ratio is passed.
        if (cropOptions != null && cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            crop.putExtra("aspectX", cropOptions.getAspectX());
            crop.putExtra("aspectY", cropOptions.getAspectY());
        }
        crop.putExtra("scale", true);
        // Asks for the result to be written to the EXTRA_OUTPUT file instead of being returned as
        // bitmap data.
        crop.putExtra("return-data", false);
        crop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        crop.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        // A device without the crop action goes straight to the copy fallback; a start failure in
        // the catch takes the same route.
        if (crop.resolveActivity(activity.getPackageManager()) != null) {
            try {
                activity.startActivityForResult(crop, REQUEST_CROP);
                return;
            } catch (ActivityNotFoundException e) {
                // 当作没有系统裁剪
            }
        }
        // The copy reads the capture entry, so that entry is deleted only after copying.
        boolean copied = copyTo(source, output);
        deleteCaptureEntry();
        if (copied) {
            deliver(output);
        } else {
            fail(null, R.string.ret_takephoto_read_failed);
        }
    }

    /**
     * 按压缩配置压缩后交给 takeSuccess；没有压缩配置时 compressPath 为 null
     */
    private void deliver(final File original) {
        final String originalPath = original.getPath();
        if (compressConfig == null) {
            listener.takeSuccess(TResult.of(new TImage(originalPath, null)));
            return;
        }
        // Captured as final so the callbacks use the config in force when compression started,
        // even if onEnableCompress replaces it meanwhile.
        final CompressConfig config = compressConfig;
        Luban luban = Luban.compress(activity, original);
        LubanOptions options = config.getLubanOptions();
        if (options != null) {
            // Max size is rounded up from bytes to KB: 100 gives (100+1023)/1024 = 1, 2048 gives
            // 2, 2049 gives 3, and 0 or less passes 0.
            luban.setMaxWidth(options.getMaxWidth())
                    .setMaxHeight(options.getMaxHeight())
                    // LubanOptions 以字节为单位，Luban 以 KB 为单位
                    .setMaxSize(options.getMaxSize() <= 0 ? 0 : (options.getMaxSize() + 1023) / 1024);
        }
        luban.launch(new OnCompressListener() {
            @Override
            public void onStart() {
                // Not shown while the activity is finishing, so no dialog is opened on a window
                // that is going away.
                if (showCompressDialog && !activity.isFinishing()) {
                    compressDialog = new ProgressDialog(activity);
                    compressDialog.setMessage(activity.getString(R.string.ret_takephoto_compressing));
                    compressDialog.setCancelable(false);
                    compressDialog.show();
                }
            }

            @Override
            public void onSuccess(File file) {
                dismissCompressDialog();
                // The original is deleted only when reserveRaw is false and Luban produced a
                // different file; if Luban returned the original itself, deleting it would lose
                // the only copy. originalPath is still reported after deletion.
                if (!config.isReserveRaw() && !file.equals(original)) {
                    original.delete();
                }
                listener.takeSuccess(TResult.of(new TImage(originalPath, file.getPath())));
            }

            @Override
            public void onError(Throwable e) {
                dismissCompressDialog();
                // On failure the uncompressed original is still handed back in the TResult, so the
                // caller can use it.
                fail(TResult.of(new TImage(originalPath, null)), R.string.ret_takephoto_compress_failed);
            }
        });
    }

    private void dismissCompressDialog() {
        if (compressDialog != null && compressDialog.isShowing()) {
            compressDialog.dismiss();
        }
        // Cleared even when not showing, so the next compression creates a new dialog.
        compressDialog = null;
    }

    private void fail(TResult result, int msgRes) {
        // result is null on every path except compression failure.
        listener.takeFail(result, activity.getString(msgRes));
    }

    /**
     * 裁剪结果文件：outPutUri 为 file Uri 时就是它，否则为缓存目录中的新文件
     */
    private File outputFile() {
        // A file Uri is used as is, with missing parent directories created. A null or non-file
        // Uri is replaced by a new file in the cache directory's takephoto folder, and outPutUri
        // is pointed at it.
        if (outPutUri != null && ContentResolver.SCHEME_FILE.equals(outPutUri.getScheme())) {
            File file = new File(outPutUri.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return file;
        }
        File file = newCacheFile();
        outPutUri = Uri.fromFile(file);
        return file;
    }

    private File newCacheFile() {
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 把 Uri（content 或 file）的内容复制到文件；同一个文件时不复制
     */
    private boolean copyTo(Uri source, File target) {
        if (source == null) {
            return false;
        }
        boolean isFile = ContentResolver.SCHEME_FILE.equals(source.getScheme());
        // Source and target are the same file. Opening the output stream would truncate it before
        // reading, so the method only reports whether the file has content.
        if (isFile && new File(source.getPath()).equals(target)) {
            return target.length() > 0;
        }
        // Both streams are closed by try-with-resources; openInputStream may return null, which is
        // checked below.
        try (InputStream in = isFile ? new FileInputStream(source.getPath()) : activity.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // An empty copy counts as failure, since callers treat a zero-length file as no
            // result.
            return target.length() > 0;
        } catch (IOException | SecurityException e) {
            // IOException and SecurityException, such as missing read permission on the Uri, both
            // give false.
            return false;
        }
    }

    /**
     * 拍照流程结束后删除为相机新建的媒体库条目
     */
    private void deleteCaptureEntry() {
        if (captureUri != null) {
            try {
                activity.getContentResolver().delete(captureUri, null, null);
            } catch (RuntimeException e) {
                // 条目已不存在
            }
            // Cleared even when the delete threw, so later calls do nothing.
            captureUri = null;
        }
    }
}
