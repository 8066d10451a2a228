package com.rentania.news.widget.takephoto.permission;

import com.rentania.news.widget.takephoto.model.InvokeParam;

/**
 * Description:TakePhoto 每次方法调用之前的权限判断（由使用 TakePhoto 的 Activity 实现），
 * 返回 WAIT 时这次调用不执行
 */
public interface InvokeListener {

    /**
     * Any value other than WAIT lets the call run, DENIED included.
     */
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
