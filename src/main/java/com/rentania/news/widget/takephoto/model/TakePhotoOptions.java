/*
 * Serializable options with one flag, set only through Builder and passed to
 * TakePhotoImpl.setTakePhotoOptions.
 */
package com.rentania.news.widget.takephoto.model;

import java.io.Serializable;

/**
 * Description:取照片选项。
 * 本实现没有自带的相册，withOwnGallery 只是记下来，选图总是用系统相册（ACTION_PICK，没有时 ACTION_GET_CONTENT）。
 */
public class TakePhotoOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean withOwnGallery;

    private TakePhotoOptions() {
    }

    public static class Builder {

        /**
         * Setters change this single instance, so create returns the same object each time.
         */
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
