/*
 * Serializable Luban limits built through Builder and read in TakePhotoImpl.deliver, which passes
 * width and height as given and converts maxSize from bytes to kilobytes.
 */
package com.rentania.news.widget.takephoto.model;

import java.io.Serializable;

/**
 * Description:Luban 压缩参数：最大宽高（像素）与最大文件大小（字节，交给 Luban 时换算为 KB，向上取整）；0 为不限
 */
public class LubanOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    private int maxWidth;
    private int maxHeight;
    /**
     * In bytes; for example 150000 becomes (150000+1023)/1024 = 147 KB when handed to Luban.
     */
    private int maxSize;

    private LubanOptions() {
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {

        /**
         * Setters change this one instance, so every create call returns the same object.
         */
        private final LubanOptions options = new LubanOptions();

        public Builder setMaxWidth(int maxWidth) {
            options.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            options.maxHeight = maxHeight;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
