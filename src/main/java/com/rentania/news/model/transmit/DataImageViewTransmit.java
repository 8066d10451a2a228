/*
 * Pairs an image address with a string flag that tells receivers how to treat that address. The
 * only way to build one is the two-argument constructor, and the setters can change either value
 * later.
 */
package com.rentania.news.model.transmit;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;

public class DataImageViewTransmit extends BaseModel implements Serializable {

    private static final long serialVersionUID = -6561630741580342773L;


    private String eventBusFlag; // 是网络图片还是本地图片
    private String imgUrl; // 图片地址

    /**
     * Both values are stored as given; neither argument is checked for null or for a known flag
     * value.
     */
    public DataImageViewTransmit(String eventBusFlag, String imgUrl) {
        super();
        this.eventBusFlag = eventBusFlag;
        this.imgUrl = imgUrl;
    }

    public String getEventBusFlag() {
        return eventBusFlag;
    }

    public void setEventBusFlag(String eventBusFlag) {
        this.eventBusFlag = eventBusFlag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
