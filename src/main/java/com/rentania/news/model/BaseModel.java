/*
 * Implements IModel with fixed answers: not null, no auth error, no business error and a null
 * message. A subclass gets these answers unless it overrides them.
 */
package com.rentania.news.model;

import java.io.Serializable;

import cn.droidlover.xdroidmvp.net.IModel;

/**
 * Description:所有实体的基类；服务端的code/msg由各子类自己读取，这里不拦截
 */
public class BaseModel implements IModel, Serializable {

    public BaseModel() {
    }

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public boolean isAuthError() {
        return false;
    }

    @Override
    public boolean isBizError() {
        return false;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }
}
