/*
 * Paths of one delivered image; TakePhotoImpl passes null as compressPath when compression is off
 * or fails.
 */
package com.rentania.news.widget.takephoto.model;

/**
 * Description:取到的一张照片：原图路径与压缩后的路径（未压缩时为 null）
 */
public class TImage {

    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
