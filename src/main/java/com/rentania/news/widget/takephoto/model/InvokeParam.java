package com.rentania.news.widget.takephoto.model;

import java.lang.reflect.Method;

/**
 * Description:TakePhoto 的一次方法调用，交给 InvokeListener 判断权限
 */
public class InvokeParam {

    /**
     * Only the Method is carried; PermissionManager picks the needed permissions from its name
     * alone.
     */
    private final Method method;

    public InvokeParam(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
