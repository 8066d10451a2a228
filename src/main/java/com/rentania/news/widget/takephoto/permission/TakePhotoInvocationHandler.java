/*
 * Wraps a TakePhoto implementation in a java.lang.reflect.Proxy so every call is first passed to
 * InvokeListener as an InvokeParam. A WAIT answer drops the call and returns null, leaving it for
 * a later replay; any other answer forwards it to the delegate. bind must run before the proxy is
 * used, since it sets the delegate each invoke relies on.
 */
package com.rentania.news.widget.takephoto.permission;

import com.rentania.news.widget.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Description:TakePhoto 的动态代理：每次调用前先问 InvokeListener，回答不是 WAIT 才调用真正的实现
 */
public class TakePhotoInvocationHandler implements InvocationHandler {

    private final InvokeListener listener;
    private Object delegate;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    /**
     * @return 实现了 delegate 全部接口的代理对象
     */
    public Object bind(Object delegate) {
        // One handler holds one delegate; binding again retargets every proxy already made from
        // this handler.
        this.delegate = delegate;
        return Proxy.newProxyInstance(delegate.getClass().getClassLoader(), delegate.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        PermissionManager.TPermissionType type = listener.invoke(new InvokeParam(delegate, method, args));
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // TakePhoto 的方法都没有返回值
            return null;
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so proxy callers get the exception the real method
            // threw.
            throw e.getCause();
        }
    }
}
