/*
 * Holds one intercepted call, its target, reflected Method and arguments, so it can be checked for
 * permissions and replayed later through Method.invoke.
 */
package com.rentania.news.widget.takephoto.model;

import java.lang.reflect.Method;

/**
 * Description:TakePhoto 的一次方法调用，交给 InvokeListener 判断权限
 */
public class InvokeParam {

    private final Object target;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public Object getTarget() {
        return target;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
