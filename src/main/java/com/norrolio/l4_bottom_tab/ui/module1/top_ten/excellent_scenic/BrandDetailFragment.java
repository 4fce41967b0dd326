/*
 * Shows one brand. A Glide-loaded top image has its bottom-strip dominant colour animated into a
 * gradient behind it, and below it sits a two-page inner pager, an intro web page and a scenic
 * list. The brand is handed over by newInstant. The scenic list's RecyclerView is built only when
 * the pager instantiates page 1, which also gives the presenter the brandId, starts the first
 * load, and receives results in loadDataComplete. The radio group and the pager drive each other:
 * a checked button moves the pager, and a selected page checks the matching button.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten.excellent_scenic;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.support.recyclerview.OnItemClickListener;
import com.norrolio.arad.support.recyclerview.adapter.EndlessRecyclerOnScrollListener;
import com.norrolio.arad.support.recyclerview.divider.HorizontalDividerItemDecoration;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.model.bean.BrandScenic;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.multi_type.common.LoadMoreMultiAdapter;
import com.norrolio.l4_bottom_tab.multi_type.top_ten.BrandScenicItemViewProvider;
import com.norrolio.l4_bottom_tab.mvp.contract.BrandDetailContract;
import com.norrolio.l4_bottom_tab.mvp.model.BrandDetailModelImpl;
import com.norrolio.l4_bottom_tab.mvp.presenter.BrandDetailPresenterImpl;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.ScenicDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class BrandDetailFragment extends ToolBarFragment<BrandDetailPresenterImpl, BrandDetailModelImpl> implements BrandDetailContract.View, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {


    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.view_cover)
    View viewCover;
    @BindView(R.id.des_content)
    ViewPager desContent;
    @BindView(R.id.rb_intro)
    RadioButton rbIntro;
    @BindView(R.id.rb_scenic)
    RadioButton rbScenic;
    @BindView(R.id.rg_category)
    RadioGroup rgCategory;
    @BindView(R.id.frame_content)
    FrameLayout frameContent;

    Unbinder unbinder;
    /**
     * Stays null until ContentAdapter builds page 1.
     */
    private RecyclerView listContent;//只按需求创建

    private final int translucenceWhite = Color.parseColor("#80ffffff");//半透明白
    private boolean foreground = true;

    /**
     * Assigned in initList, so it exists only once the list page has been built.
     */
    private LoadMoreMultiAdapter adapter;
    /**
     * Request parameters handed to the presenter; holds "brandId" when a brand is set.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();

    /**
     * Set as a plain field by newInstant, not through the arguments bundle, which is why the code
     * checks it for null before every use.
     */
    private BrandScenic brandItem;

    public static BrandDetailFragment newInstant(BrandScenic brandItem) {
        BrandDetailFragment fragment = new BrandDetailFragment();
        fragment.brandItem = brandItem;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_detail, container, false);
        // Kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rgCategory.setOnCheckedChangeListener(this);
        desContent.setAdapter(new ContentAdapter());
        desContent.addOnPageChangeListener(this);

        // Without a brand, no image is loaded and the cover gets no gradient.
        if (brandItem != null) {
            setupTopImage(brandItem.getPicture());
        }

    }

    @Override
    public String setupToolBarTitle() {
        // Empty title, so the header shows the image rather than text.
        return "";
    }

    @Override
    public void loadDataComplete(List<Scenic> beans) {
        // Replaces the adapter's items with the presenter's result and redraws every row.
        adapter.setItems(beans);
        adapter.notifyDataSetChanged();
    }

    private void initList() {
        // The adapter is backed by the presenter's own list, and the presenter is passed in as
        // well.
        adapter = new LoadMoreMultiAdapter(mPresenter.getList(), mPresenter);
        adapter.register(Scenic.class, new BrandScenicItemViewProvider());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);
        // When the scroll listener reaches the end of the list, onLoadMore asks the presenter for
        // the next page.
        listContent.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager, mPresenter) {
            @Override
            public void onLoadMore() {
                mPresenter.loadDataNext();
            }
        });
        listContent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1)
                .color(getResources().getColor(R.color.line_color)).build());
        listContent.addOnItemTouchListener(new OnItemClickListener(listContent) {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // The position indexes the presenter's list, which is the list backing the
                // adapter. The cast relies on Scenic being the only type registered.
                Object bean = mPresenter.getList().get(position);
                Scenic item = (Scenic) bean;
                Intent intent = new Intent(getContext(), ScenicDetailActivity.class);
                intent.putExtra("scenicId", item.getScenicId());
                intent.putExtra("picture", item.getPicture());
                // Shared-element transition: the row's img_cover view is matched to the view named
                // "top_img" in ScenicDetailActivity.
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(
                        getActivity(), view.findViewById(R.id.img_cover), "top_img").toBundle());
            }
        });
    }

    private void setupTopImage(String imgUrl) {
        // Loaded as a Bitmap so Palette can read its pixels once it is shown.
        Glide.with(this).load(imgUrl).asBitmap().into(new BitmapImageViewTarget(imgTop) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);

                // Samples only the bottom 50-pixel strip. For a 400-pixel-high image, the region
                // is rows 350 to 400. White is the fallback when no dominant colour is found.
                int lightColor = new Palette.Builder(resource).setRegion(0, resource.getHeight() - 50, resource.getWidth(), resource.getHeight()).generate().getDominantColor(Color.WHITE);
                // The animator sets the "color" property on ColorHolder, so every frame passes
                // through setColor and repaints the gradient. ArgbEvaluator blends each channel
                // separately; interpolating the raw ints would pass through unrelated colours.
                ValueAnimator colorAnim = ObjectAnimator.ofInt(new ColorHolder(), "color", Color.WHITE, lightColor);
                colorAnim.setEvaluator(new ArgbEvaluator());
                colorAnim.setDuration(1500);
                colorAnim.start();

                // Checked because the view may have been unbound before the image arrived.
                if (imgTop != null) {
                    ValueAnimator alphaAnim = ObjectAnimator.ofFloat(imgTop, "alpha", 0.0f, 1.0f);
                    alphaAnim.setDuration(1500);
                    alphaAnim.start();
                }
            }
        });
    }


    /**
     * Paints viewCover with a vertical gradient: a transparent copy of color at the top, the full
     * color at 10% of the height, and white from 80% down (CLAMP extends it). The mask clears the
     * alpha byte, so 0xFF3366CC becomes 0x003366CC, the same hue fully transparent.
     */
    private void setColorForBg(final int color) {
        // Called from animator frames that can outlive the bound views.
        if (viewCover != null) {
            ShapeDrawable.ShaderFactory sf = new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int width, int height) {
                    LinearGradient lg = new LinearGradient(0, 0, 0, height,
                            new int[]{color & 0x00FFFFFF, color, Color.WHITE},
                            new float[]{0, 0.1F, 0.8f}, Shader.TileMode.CLAMP
                    );
                    return lg;
                }
            };
            PaintDrawable p = new PaintDrawable();
            p.setShape(new RectShape());
            p.setShaderFactory(sf);
            viewCover.setBackgroundDrawable(p);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps each button to its page index in desContent.
        switch (checkedId) {
            case R.id.rb_intro://简介
                desContent.setCurrentItem(0);
                break;
            case R.id.rb_scenic://风景
                desContent.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any page other than 0 checks the scenic button. The check fires onCheckedChanged again,
        // which sets the pager to the page it already shows.
        if (position == 0) {
            rgCategory.check(R.id.rb_intro);
        } else {
            rgCategory.check(R.id.rb_scenic);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    private class ContentAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Fixed two pages: 0 is the intro, 1 is the scenic list.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its view itself, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            if (position == 0) {
                // The brand's getConent value is loaded as a URL.
                WebView webView = new WebView(getContext());
                if (brandItem != null){
                    webView.loadUrl(brandItem.getConent());
                }
                view = webView;
            } else {
                // Building this page creates a new RecyclerView, replaces listContent, and sets up
                // a new adapter through initList.
                listContent = new RecyclerView(getContext());
                initList();
                if (brandItem != null) {
                    params.put("brandId", brandItem.getBrandId());
                }
                // Parameters must be set before loadDataFirst so the first request carries the
                // brandId.
                mPresenter.initLoadDataParams(params);
                mPresenter.loadDataFirst();
                view = listContent;
            }

            // This local variable shadows the params field; the field was already handed to the
            // presenter above.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page view from whatever parent it is still attached to.
            if (object instanceof View) {
                ViewGroup parent = (ViewGroup) ((View) object).getParent();
                if (parent != null) {
                    parent.removeView((View) object);
                }
            }
        }
    }

    /** 渐变颜色 */
    private class ColorHolder {
        int color;

        public void setColor(int color) {
            this.color = color;
            setColorForBg(color);
        }

        public int getColor() {
            return color;
        }
    }

}
