/*
 * Supplies banner pages that each show one network image and may open a link when tapped. The page
 * count lives in mSize, taken either from the image list or from a size given directly. addItem
 * and removeItem move that count without changing either list. Pages beyond the image list are
 * shown without an image.
 */
package com.rentania.news.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.rentania.news.R;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页banner适配器
 */
public class HomeBannerPicAdapter extends CommBannerPicAdapter {
    private Activity mActivity;
    /**
     * Page count returned by getCount. It can exceed mImgList.size(), for example after the
     * size-only constructor or after addItem.
     */
    private int mSize;

    /**
     * 0 selects the default banner layout; any other value is used as the layout resource for
     * every page.
     */
    private int mResId = 0;
    private List<String> mImgList = new ArrayList<>();
    private List<String> mLinkUrlList = new ArrayList<>();

    public HomeBannerPicAdapter(Activity activity, int size){
        mActivity = activity;
        this.mSize = size;
    }

    public HomeBannerPicAdapter(Activity activity, List<String> imgList){
        mActivity = activity;
        mImgList = imgList;

        mSize = imgList.size();
    }

    public HomeBannerPicAdapter(Activity activity, List<String> imgList, int resId){
        mActivity = activity;
        mImgList = imgList;
        mResId = resId;

        mSize = imgList.size();
    }

    public HomeBannerPicAdapter(Activity activity, List<String> imgList, List<String> linkList){
        mActivity = activity;
        mImgList = imgList;
        mLinkUrlList = linkList;

        mSize = imgList.size();
    }

    @Override
    public int getCount() {
        return mSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's key object is its own view, because instantiateItem returns the view it adds to
        // the container.
        return (view == object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view;
        if(mResId == 0){
            view = LayoutInflater.from(mActivity.getApplicationContext()).inflate(R.layout.banner_home_page_item, container, false);
        }else{
            view = LayoutInflater.from(mActivity.getApplicationContext()).inflate(mResId, container, false);
        }

        RadiusImageView imageView = (RadiusImageView) view.findViewById(R.id.image);
        // An image is loaded only when position lies inside mImgList. For example, page 3 of a
        // two-image list shows the layout with no image loaded.
        for(int i=0; i<mImgList.size(); i++){
            if(position == i){
                ILFactory.getLoader().loadNet(imageView, mImgList.get(i), BusinessUtils.getLoaderNormalOptions());
            }
        }

        imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click opens a link only when a non-empty link exists;
                    // pages past the end of the link list open nothing.
                    if (!Utils.isEmpty(mLinkUrlList) && position < mLinkUrlList.size() && !Utils.isEmpty(mLinkUrlList.get(position))){
                        BusinessUtils.intoAdvTargetPage(mActivity, mLinkUrlList.get(position));
                    }
                }
            });

        container.addView(view);

        return view;
    }

    /**
     * Only the count grows, so the new last page has no image unless mImgList already holds a URL
     * for it.
     */
    public void addItem(){
        mSize++;
        notifyDataSetChanged();
    }

    public void removeItem(){
        mSize--;
        // The count is clamped so it never goes below zero. For example, calling removeItem on an
        // empty banner keeps 0.
        mSize = mSize<0 ? 0 : mSize;
        notifyDataSetChanged();
    }
}
