/*
 * Glide-backed image loader for two widget libraries. The banner's displayImage and the
 * nine-grid's onDisplayImage both load into the ImageView with the same loading placeholder, error
 * drawable and full disk caching. getCacheImage returns null, so the nine-grid is never given a
 * cached bitmap.
 */
package com.norrolio.l4_bottom_tab.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.ServiceResponse;
import com.norrolio.l4_bottom_tab.model.bean.Strategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.ninegrid.NineGridView;
import com.youth.banner.loader.ImageLoader;

/**
 * <p/>
 * Describe: Glide图片加载工具
 */
public class GlideImageLoader extends ImageLoader implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {

        Glide.with(context)
                .load(url)
                // 占位图
                .placeholder(R.drawable.shape_photo_loading)
                .error(R.drawable.shape_photo_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                .into(imageView);

    }

    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // 图片加载
        if (path instanceof Strategy) {
            // Strategy and BannerItem objects are replaced by their image value. Any other path,
            // such as a URL string, is passed to Glide unchanged.
            path = ((Strategy) path).getImg();
        } else if(path instanceof ServiceResponse.BannerItem){
            path = ((ServiceResponse.BannerItem) path).getImg();
        }

        Glide.with(context)
                .load(path)
                // 占位图
                .placeholder(R.drawable.shape_photo_loading)
                .error(R.drawable.shape_photo_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                .into(imageView);
    }
}
