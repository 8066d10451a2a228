/*
 * Request body for deleting an image already uploaded while writing an article: the image file
 * name goes in a DataBean beside the session id.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:删除写文章时已上传到服务器的图片
 */
public class WriteBarImgDelParams implements Serializable {
    /**
     * data : {"ImgName":"a.jpg"}
     * sessionId :
     */

    private static final long serialVersionUID = 5997889662417905292L;

    private DataBean data;
    private String sessionId;

    public WriteBarImgDelParams(DataBean data, String sessionId) {
        this.data = data;
        this.sessionId = sessionId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public static class DataBean {
        /**
         * ImgName : a.jpg
         */

        private String ImgName;

        /**
         * Only a file name is carried, not a full address; a name such as the sample a.jpg is
         * stored as is, with no trimming or path check here.
         */
        public DataBean(String imgName) {
            ImgName = imgName;
        }

        public String getImgName() {
            return ImgName;
        }

        public void setImgName(String imgName) {
            ImgName = imgName;
        }
    }
}
