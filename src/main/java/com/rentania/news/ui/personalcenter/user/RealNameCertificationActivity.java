/*
 * Collects a real name, an ID number and an ID card photo and submits them as one multipart
 * upload. Tapping the photo area asks for storage permissions; if they are granted, the gallery
 * opens through TakePhoto with a size-capping compression config. takeSuccess takes the first
 * picked image's compressed path and compresses it again into the cache folder. The result is kept
 * in mUploadImgFile and previewed. The submit button checks the name, ID number and photo in that
 * order, then sends the text fields and the file part. TakePhoto is created lazily and receives
 * the activity's create, save-state, result and permission callbacks.
 */
package com.rentania.news.ui.personalcenter.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.model.results.IDCardImgUploadResults;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomDialog.ShowDlgAction;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.takephoto.app.TakePhoto;
import com.rentania.news.widget.takephoto.app.TakePhotoImpl;
import com.rentania.news.widget.takephoto.compress.CompressConfig;
import com.rentania.news.widget.takephoto.model.InvokeParam;
import com.rentania.news.widget.takephoto.model.LubanOptions;
import com.rentania.news.widget.takephoto.model.TContextWrap;
import com.rentania.news.widget.takephoto.model.TImage;
import com.rentania.news.widget.takephoto.model.TResult;
import com.rentania.news.widget.takephoto.model.TakePhotoOptions;
import com.rentania.news.widget.takephoto.permission.InvokeListener;
import com.rentania.news.widget.takephoto.permission.PermissionManager;
import com.rentania.news.widget.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RealNameCertificationActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener, TakePhoto.TakeResultListener, InvokeListener {
    private static final String TAG = "RealNameCertificationAc";
    /**
     * 10 * 1024 = 10240, the size cap passed to both the gallery compression and the later
     * recompression.
     */
    private static final int PHOTO_MAX_SIZE = 10 * 1024;

    /**
     * Width and height caps for the gallery compression.
     */
    private static final int PHOTO_WIDTH = 1000;
    private static final int PHOTO_HEIGHT = 1000;

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.iv_upload_id_card)
    ImageView ivUploadIdCard;
    @BindView(R.id.iv_upload_id_card_bg)
    ImageView ivUploadIdCardBg;
    @BindView(R.id.rbtn_sumbit_info)
    RadiusButton rbtnSumbitInfo;

    /**
     * Created by getTakePhoto, which onCreate calls before anything else, so it is non-null when
     * getPickFromGallery uses it.
     */
    private TakePhoto takePhoto;
    // 等待授权时保存的调用参数
    private InvokeParam invokeParam;

    // 上传图片的文件
    private File mUploadImgFile;

    public static void launch(Activity activity) {
        Router.newIntent(activity).to(RealNameCertificationActivity.class).data(new Bundle()).launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    @Override
    public void performAction(View v) {
        switch (v.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
        }
    }

    @OnClick({R.id.rbtn_sumbit_info, R.id.iv_upload_id_card_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbtn_sumbit_info:
                // Each check covers both a null Editable and empty text. The order decides which
                // missing field the toast names first.
                if (Utils.isEmpty(edtRealName.getText()) || Utils.isEmpty(edtRealName.getText().toString())) {
                    ViewUtils.toast(ResUtil.getString(R.string.user_msg_real_auth_realname_is_empty));
                } else if (Utils.isEmpty(edtIdCard.getText()) || Utils.isEmpty(edtIdCard.getText().toString())) {
                    ViewUtils.toast(ResUtil.getString(R.string.user_msg_real_auth_idcard_is_empty));
                } else if (Utils.isEmpty(mUploadImgFile)) {
                    ViewUtils.toast(ResUtil.getString(R.string.user_msg_real_auth_img_is_empty));
                } else {
                    RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), mUploadImgFile);
                    // The image goes in a part named "file" under the file's own name.
                    MultipartBody.Part file = MultipartBody.Part.createFormData("file", mUploadImgFile.getName(), reqFile);
                    // The text parts are sessionId, RealName and IDCard, sent as typed without
                    // trimming.
                    Map<String, String> textBody = new HashMap<>();
                    textBody.put("sessionId", BusinessUtils.returnSessionID());
                    textBody.put("RealName", edtRealName.getText().toString());
                    textBody.put("IDCard", edtIdCard.getText().toString());
                    // Calls the inherited two-argument upload, a different overload from the File
                    // method below.
                    uploadIDCardImage(textBody, file);
                }
                break;
            case R.id.iv_upload_id_card_bg:
                // Both read and write storage access are required. If they are denied, the app's
                // settings page opens and a toast explains why.
                getRxPermissions()
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                getPickFromGallery();
                            } else {
                                Utils.goAppDetailSettingIntent(context);
                                ViewUtils.toast(ResUtil.getString(R.string.permission_save_sdcard_not_open));
                            }
                        });
                break;
        }
    }

    @Override
    public void respSuccess(Object o) {
        super.respSuccess(o);
        if (o instanceof IDCardImgUploadResults) {
            // Only an IDCardImgUploadResults reply shows the success dialog; its button uses
            // BusinessUtils' cancel click.
            ShowDlgAction.showInfoDialogOfCustom(context, ResUtil.getString(R.string.dialog_title_tips),
                    ResUtil.getString(R.string.user_msg_real_auth_submit_success),
                    ResUtil.getString(R.string.dialog_btn_ok),
                    BusinessUtils.getCancelClick()
            );
        }
    }

    /**
     * Recompresses the picked image into the app's private cache folder and, on success,
     * stores and previews the result as the file to upload.
     */
    public void uploadIDCardImage(File photo) {
        // A subfolder of the app's cache directory, created on first use.
        File dir = new File(getCacheDir(), "JiuDianCaiJing");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Luban compressObj = Luban.compress(photo, dir);
        compressObj.setMaxSize(PHOTO_MAX_SIZE);
        compressObj.launch(new OnCompressListener() {
            @Override
            public void onStart() {
                // The loading indicator shown here is dismissed in both onSuccess and onError.
                showLoading(context, ResUtil.getString(R.string.tip_compress));
            }

            @Override
            public void onSuccess(File file) {
                dismissLoading();
                // Replaces any earlier photo and makes the preview visible before loading the new
                // file into it.
                mUploadImgFile = file;
                ViewUtils.showCtrl(ivUploadIdCard, true);
                ILFactory.getLoader().loadFile(ivUploadIdCard, mUploadImgFile, BusinessUtils.getLoaderNormalOptions());
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                ViewUtils.toast(ResUtil.getString(R.string.msg_compress_failed));
            }
        });
    }

    private void getPickFromGallery() {
        File file = new File(Environment.getExternalStorageDirectory(), "/JiuDianCaiJing/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        CompressConfig config;
        // Caps the picked image at 1000 x 1000 and the PHOTO_MAX_SIZE limit.
        config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(PHOTO_HEIGHT)
                .setMaxWidth(PHOTO_WIDTH)
                .setMaxSize(PHOTO_MAX_SIZE)
                .create());
        config.enableReserveRaw(true);
        // Compression must be on before picking, because takeSuccess reads each image's compressed
        // path.
        takePhoto.onEnableCompress(config, true);

        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        takePhoto.setTakePhotoOptions(builder.create());
        takePhoto.onPickFromGallery();
    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        // Only the first picked image is used.
        String path = images.get(0).getCompressPath();
        // The already compressed image goes through a second compression before upload.
        uploadIDCardImage(new File(path));
    }

    /**
     * takeFail and takeCancel do nothing, so any previously chosen photo stays selected.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the TakePhoto instance exists and gets the saved state
        // first.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the gallery result to TakePhoto, which then reports through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The implementation is wrapped by TakePhotoInvocationHandler bound to this activity,
            // so its calls pass through invoke() for permission checks. The activity also serves
            // as the result listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }

        return takePhoto;
    }

    /**
     * 处理权限申请回调
     *
     * @param invokeParam 申请权限
     * @return 权限类型
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result saves the call, so onRequestPermissionsResult can replay it after the
        // user answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Replays the call stored in invokeParam once the user has answered the permission request.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(type, invokeParam, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_certification;
    }

    @Override
    public void showEmptyLayout(String tipText) {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // No list on this screen, so no adapter.
        return null;
    }
}
