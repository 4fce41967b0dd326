// Stand-in for Banner 1.4 (com.youth.banner.loader.ImageLoader): the app's hook that fills a
// banner page's ImageView with the image of one item.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图图片加载器
 */
public abstract class ImageLoader {

    /** 把 path（setImages 列表中的一项）的图片显示到 imageView */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** 为一页创建 ImageView */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
