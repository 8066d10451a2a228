/*
 * Holds the user profile returned by the external login's user-info call: a status in ret, a
 * message, a nickname, a gender and an avatar address, each stored as set.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:QQ 登录后 get_user_info 返回的用户资料（ret 为 0 表示成功）
 */
public class TencentLoginResults extends BaseModel {
    /**
     * ret : 0
     * msg :
     * nickname :
     * gender : 男
     * figureurl_qq_2 : http://qzapp.qlogo.cn/qzapp/.../100
     */

    private int ret;
    private String msg;
    private String nickname;
    /**
     * gender is a String here, holding a word in the sample, unlike the int gender in
     * SelfUserDetailInfoResults, so a value from here cannot be passed to that setter as is.
     */
    private String gender;
    private String figureurl_qq_2;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }
}
