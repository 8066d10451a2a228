/*
 * Exercises the picture paths of the personal centre: the avatar from the gallery or the camera,
 * the camera's storage-permission request, and the ID photo sent with real-name certification.
 * Activity results are fed back through Robolectric's ShadowActivity. The outcome is checked in
 * the Store user's fields and in the uploaded files the Store keeps. photo() and isJpeg() tie the
 * two ends together: the source picture is the Store's img-1.png, and each upload must start with
 * the JPEG marker, which shows the app re-encoded it.
 */
package com.rentania.news.user;

import static com.rentania.news.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.rentania.news.AppTestSupport;
import com.rentania.news.R;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.personalcenter.user.RealNameCertificationActivity;
import com.rentania.news.ui.personalcenter.user.UserInfoActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserPhotoTest {

    /**
     * Taken once per test instance; photo() and isJpeg() read its files.
     */
    private final Store store = AppTestSupport.backend().store();

    @Test
    public void theAvatarFromTheGalleryOrTheCameraIsCompressedAndUploaded() throws IOException {
        // Storage and camera are granted up front so neither picker path stops for a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = UserFlow.personalCentre("17713130040");
        main.findViewById(R.id.iv_avatar).performClick();
        UserInfoActivity info = AppTestSupport.next(main, UserInfoActivity.class);
        Store.User me = UserFlow.user("17713130040");

        AppTestSupport.tap(info.findViewById(R.id.iv_avatar));
        UserFlow.tapInDialog("从相册选择");
        // The gallery pick must be an ACTION_PICK started for a result; answering it with a file
        // URI acts as the user's choice.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // me is the Store's user object, read without locking, so waitFor polls its avatar until
        // the upload sets it.
        waitFor("the gallery avatar uploaded", () -> me.avatar != null);
        String fromGallery = me.avatar;
        assertTrue(fromGallery, fromGallery.endsWith(".jpg") && isJpeg(fromGallery));

        AppTestSupport.tap(info.findViewById(R.id.iv_avatar));
        UserFlow.tapInDialog("拍照");
        ShadowActivity.IntentForResult capture = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera writes to the EXTRA_OUTPUT URI, not into the result. Registering img-2.png's
        // bytes for that URI on the shadow content resolver gives the app what it reads there,
        // which is why the result's data is null.
        Uri shot = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(info.getContentResolver()).registerInputStream(shot, new ByteArrayInputStream(store.file("img-2.png").bytes));
        shadowOf(info).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The camera upload is detected by the avatar path changing from the gallery one.
        waitFor("the camera avatar uploaded", () -> !fromGallery.equals(me.avatar));
        assertTrue(me.avatar, isJpeg(me.avatar));

        AppTestSupport.tap(info.findViewById(R.id.iv_avatar));
        UserFlow.tapInDialog("从相册选择");
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A cancelled gallery pick must leave the avatar as the camera set it.
        String fromCamera = me.avatar;
        waitFor("a while", () -> true);
        assertEquals("a cancelled pick uploads nothing", fromCamera, me.avatar);
    }

    @Test
    public void theCameraOpensOnceTheUserAlsoAllowsStorage() {
        // Only CAMERA is granted, so taking a photo has to ask for storage first; Robolectric
        // records that request as a started activity with ACTION_REQUEST_PERMISSIONS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = UserFlow.personalCentre("17713130042");
        main.findViewById(R.id.iv_avatar).performClick();
        UserInfoActivity info = AppTestSupport.next(main, UserInfoActivity.class);

        AppTestSupport.tap(info.findViewById(R.id.iv_avatar));
        UserFlow.tapInDialog("拍照");
        assertEquals("storage is asked for first", PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(info).getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so every asked
        // permission is reported granted. They are also granted on the application, so a later
        // permission check agrees.
        int[] granted = new int[asked.requestedPermissions.length];
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(info).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void realNameCertificationSendsTheNameTheNumberAndTheIdPhoto() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = UserFlow.personalCentre("17713130041");
        RealNameCertificationActivity.launch(main);
        RealNameCertificationActivity certify = AppTestSupport.next(main, RealNameCertificationActivity.class);

        // Each submit with a missing field toasts the first one missing, in order: name, ID
        // number, photo; filling one moves the toast on to the next.
        AppTestSupport.tap(certify.findViewById(R.id.rbtn_sumbit_info));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) certify.findViewById(R.id.edt_real_name)).setText("王小明");
        AppTestSupport.tap(certify.findViewById(R.id.rbtn_sumbit_info));
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) certify.findViewById(R.id.edt_id_card)).setText("110101199003071234");
        AppTestSupport.tap(certify.findViewById(R.id.rbtn_sumbit_info));
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());

        AppTestSupport.tap(certify.findViewById(R.id.iv_upload_id_card_bg));
        ShadowActivity.IntentForResult pick = shadowOf(certify).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(certify).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // The preview turning visible shows the picked photo was taken in before submit is
        // pressed.
        waitFor("the preview", () -> certify.findViewById(R.id.iv_upload_id_card).getVisibility() == View.VISIBLE);
        AppTestSupport.tap(certify.findViewById(R.id.rbtn_sumbit_info));

        Store.User me = UserFlow.user("17713130041");
        // Waits for the ID image, then checks that the name, number and image were all stored on
        // the user and that the confirmation dialog appears.
        waitFor("the certification sent", () -> me.idCardImage != null);
        assertEquals("王小明", me.realName);
        assertEquals("110101199003071234", me.idCard);
        assertTrue(me.idCardImage, isJpeg(me.idCardImage));
        waitFor("the answer's dialog", () -> ShadowDialog.getLatestDialog() != null
                && UserFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "实名认证资料已提交，请等待审核") != null);
    }

    /** A picture in the phone's storage, as the gallery or the camera keeps it. */
    private File photo() throws IOException {
        // nanoTime in the name keeps each call's file apart in the cache dir; the bytes are the
        // Store's img-1.png, copied as is.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(store.file("img-1.png").bytes);
        }
        return photo;
    }

    private boolean isJpeg(String path) {
        // The path must start with /files/, which is cut off by length to get the Store's file
        // name. 0xFF 0xD8 is the JPEG start-of-image marker.
        byte[] bytes = store.file(path.substring("/files/".length())).bytes;
        return bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
    }
}
