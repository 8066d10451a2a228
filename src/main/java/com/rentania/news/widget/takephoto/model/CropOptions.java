/*
 * Serializable crop settings built through Builder and saved with TakePhotoImpl's instance state;
 * cropOrDeliver reads only the two aspect values and passes them only when both are positive.
 */
package com.rentania.news.widget.takephoto.model;

import java.io.Serializable;

/**
 * Description:裁剪参数：裁剪框宽高比。
 * 本实现没有自带的裁剪界面，withOwnCrop 只是记下来，裁剪总是交给系统裁剪（有的话）。
 */
public class CropOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both default to 0, which means no ratio is requested.
     */
    private int aspectX;
    private int aspectY;
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {

        /**
         * One instance is filled in place, so create returns the same object each time and later
         * setter calls change it.
         */
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
