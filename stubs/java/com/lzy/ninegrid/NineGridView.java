// Stand-in for NineGridView (com.lzy.ninegrid.NineGridView): a view that lays the adapter's
// pictures out in a grid (one big picture alone, 2 x 2 for four, otherwise three per row, nine at
// most), makes each ImageView through the adapter and has the app's static ImageLoader fill it
// with the thumbnail URL; a tap on a picture goes to the adapter.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格图片控件
 */
public class NineGridView extends ViewGroup {

    /** 图片加载器（由应用在启动时设置） */
    public interface ImageLoader {
        /** 把 url 的图片显示到 imageView */
        void onDisplayImage(Context context, ImageView imageView, String url);

        /** 缓存中的图片，没有时为 null */
        Bitmap getCacheImage(String url);
    }

    private static ImageLoader imageLoader;

    /**
     * The cap is fixed at nine here, and so are the 3dp spacing and the 250dp single-image size
     * set in the constructor; NineGridView lets the maximum be set with setMaxSize and lets the
     * spacing and single-image size be changed too.
     */
    private static final int MAX_SIZE = 9;

    private final int gridSpacing;
    private final int singleImageSize;

    private NineGridViewAdapter adapter;
    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private int gridHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        gridSpacing = Math.round(3 * density);
        singleImageSize = Math.round(250 * density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public NineGridViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * 设置图片并重建九宫格
     */
    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        if (infos == null || infos.isEmpty()) {
            columnCount = rowCount = 0;
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Pictures after the ninth are dropped without a mark here, unlike NineGridView, whose
        // last cell shows a "+N" count of the pictures not shown.
        int count = Math.min(infos.size(), MAX_SIZE);
        if (count == 4) {
            columnCount = 2;
        } else {
            columnCount = Math.min(count, 3);
        }
        rowCount = (count + columnCount - 1) / columnCount;

        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NineGridViewAdapter a = NineGridView.this.adapter;
                    if (a != null) {
                        a.onImageItemClick(getContext(), NineGridView.this, index, a.getImageInfo());
                    }
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), imageView, infos.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = singleImageSize;
        }
        int height = 0;
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        if (getChildCount() > 0 && totalWidth > 0) {
            if (getChildCount() == 1) {
                // 单张图片：宽度不超过 singleImageSize 的正方形
                gridWidth = gridHeight = Math.min(singleImageSize, totalWidth);
            } else {
                // 多张图片：始终按三列计算格子大小
                gridWidth = gridHeight = (totalWidth - gridSpacing * 2) / 3;
            }
            int spec = MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(spec, spec);
            }
            width = gridWidth * columnCount + gridSpacing * (columnCount - 1) + getPaddingLeft() + getPaddingRight();
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columnCount;
            int column = i % columnCount;
            int left = (gridWidth + gridSpacing) * column + getPaddingLeft();
            int top = (gridHeight + gridSpacing) * row + getPaddingTop();
            getChildAt(i).layout(left, top, left + gridWidth, top + gridHeight);
        }
    }
}
