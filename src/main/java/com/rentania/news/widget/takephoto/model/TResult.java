/*
 * Wraps a list of TImage. of builds a result holding one image, and getImage returns the first
 * entry or null when the list is empty.
 */
package com.rentania.news.widget.takephoto.model;

import java.util.ArrayList;

/**
 * Description:取照片的结果（本实现每次只取一张）
 */
public class TResult {

    private final ArrayList<TImage> images = new ArrayList<>();

    public static TResult of(TImage image) {
        TResult result = new TResult();
        result.images.add(image);
        return result;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
