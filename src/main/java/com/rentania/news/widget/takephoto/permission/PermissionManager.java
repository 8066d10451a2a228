/*
 * Decides from a method name which runtime permissions a TakePhoto call needs, asks only for those
 * not yet granted, and turns the user's answer into a decision. checkPermission returns WAIT after
 * starting a request; the Activity's permission callback then goes through
 * onRequestPermissionsResult, and its answer plus the waiting InvokeParam go to
 * handlePermissionsResult, which replays the call or reports a cancel.
 */
package com.rentania.news.widget.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.rentania.news.widget.takephoto.app.TakePhoto;
import com.rentania.news.widget.takephoto.model.InvokeParam;
import com.rentania.news.widget.takephoto.model.TContextWrap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:TakePhoto 方法所需的运行时权限。
 * 从相册取图需要存储读写权限，拍照还需要相机权限（拍照结果先写入媒体库），其他方法不需要权限。
 */
public class PermissionManager {

    /**
     * Marks requests made by checkPermission; onRequestPermissionsResult treats any other code as
     * not its own.
     */
    public static final int REQUEST_CODE_PERMISSION = 2000;

    public enum TPermissionType {
        /** 已有全部所需权限 */
        GRANTED,
        /** 被拒绝 */
        DENIED,
        /** 缺少权限，已向用户申请，这次调用不执行 */
        WAIT,
        /** 不需要权限 */
        NOT_NEED
    }

    /**
     * 检查方法所需的权限：都已授予返回 GRANTED；缺少时向用户申请缺少的权限并返回 WAIT；不需要权限返回 NOT_NEED
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String[] needed = neededPermissions(method.getName());
        if (needed.length == 0) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            // Collects only permissions not yet granted, e.g. a capture call with the camera
            // already allowed asks just for WRITE_EXTERNAL_STORAGE.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        // The request is asynchronous, so the current call is not run now; its outcome comes later
        // through the Activity callback.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        return TPermissionType.WAIT;
    }

    /**
     * 用户回答了 checkPermission 发出的申请：全部授予返回 GRANTED，否则返回 DENIED；不是这里发出的申请返回 WAIT
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return TPermissionType.WAIT;
        }
        // An empty result array counts as denied rather than granted.
        if (grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /**
     * GRANTED 时重放等待权限的那次调用，DENIED 时按取消处理
     */
    public static void handlePermissionsResult(TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
        // GRANTED with a null invokeParam, and WAIT or NOT_NEED, do nothing.
        if (TPermissionType.GRANTED.equals(type) && invokeParam != null) {
            try {
                // Replays on the stored target with the stored args; any exception, including a
                // wrapped one from the method itself, is reported through takeFail with a null
                // result.
                invokeParam.getMethod().invoke(invokeParam.getTarget(), invokeParam.getArgs());
            } catch (Exception e) {
                listener.takeFail(null, e.toString());
            }
        } else if (TPermissionType.DENIED.equals(type)) {
            listener.takeCancel();
        }
    }

    private static String[] neededPermissions(String methodName) {
        // Matched by name prefix, so every overload starting with these names shares the rule; all
        // other names need nothing.
        if (methodName.startsWith("onPickFromGallery")) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (methodName.startsWith("onPickFromCapture")) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[0];
    }
}
