/*
 * Lists the spots of one scenic area in a two-column staggered grid under a collapsing header, and
 * opens SpotDetailActivity at the tapped spot. onCreate reads the area's id, name, description,
 * cover and spot count from the intent and hands the last known location to the adapter. It then
 * builds the header and list and loads the spots by area id. Loaded spots replace the contents of
 * list, the same ArrayList the adapter shows and the detail intent carries. As the app bar
 * scrolls, a fraction from 0 to 1 fades in the toolbar background, shadow and title, and crossing
 * 0.4 swaps the toolbar icons.
 */
package com.norrolio.l4_bottom_tab.ui.module1.scenic;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.baidu.location.BDLocation;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.support.recyclerview.OnItemClickListener;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.utils.statusbar.StatusBarUtil;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.SpotListAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.ScenicSpot;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.util.LocationManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

public class SpotListActivity extends STBaseActivity {
  @BindView(R.id.appbar) SmoothAppBarLayout appbar;
  @BindView(R.id.img_cover) ImageView imgCover;
  @BindView(R.id.list_content) RecyclerView listContent;
  @BindView(R.id.text_desc) TextView textDesc;
  @BindView(R.id.text_name) TextView textName;
  @BindView(R.id.text_spot_count) Button textSpotCount;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_leftbtn) ImageView toolbarLeftbtn;
  @BindView(R.id.toolbar_rightbtn) CheckBox toolbarRightbtn;
  @BindView(R.id.toolbar_title) TextView toolbarTitle;

  @BindView(R.id.view_shadow) View viewShadow;
  @BindView(R.id.view_toolbar_bg) View viewToolbarBg;

  /**
   * Remember the icon resources now shown, so the scroll listener changes them only when the 0.4
   * threshold is crossed.
   */
  private int leftSrc = R.drawable.back_1;
  private int rightSrc = R.drawable.sel_music;

  private String scenicId;
  private String scenicName;
  private String title;
  private String picture;
  private int spotCount;

  SpotListAdapter adapter;
  /**
   * This one instance is shared: the adapter shows it, and onLoadDataComplete refills it in place
   * so the adapter sees the new items.
   */
  ArrayList<ScenicSpot> list = new ArrayList<>();
  private double lat;
  private double lng;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_scenic_list);
    ButterKnife.bind(this);

    scenicId = getIntent().getStringExtra("scenicId");
    scenicName = getIntent().getStringExtra("scenicName");
    title = getIntent().getStringExtra("title");
    picture = getIntent().getStringExtra("picture");
    spotCount = getIntent().getIntExtra("spotCount", 0);
    // With no valid location, lat and lng stay 0.0 and the adapter still gets those values.
    BDLocation bdLocation = LocationManager.getInstance().getLastValidLocation();
    if (bdLocation != null) {
      lat = bdLocation.getLatitude();
      lng = bdLocation.getLongitude();
    }

    // fraction is still its default 0 here because no offset has been reported yet, so this passes
    // 0.
    StatusBarUtil.setTranslucentForImageView(this, (int) (64 * fraction), toolbar);
    initAppbar();
    initTop();
    initList();
    loadData();
  }

  @Override
  protected void setStatusBar() {
    //设置透明状态栏
    StatusBarUtil.setTranslucentForImageView(this, getToolbar());
  }

  @Override
  public boolean setupToolBarLeftButton(View leftButton) {
    ((ImageView) leftButton).setImageResource(R.drawable.back_1);
    leftButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

    return true;
  }

  @Override
  public boolean setupToolBarRightButton(View rightButton) {
    // Claims the right button without changing it; its checked state is handled by
    // onCheckedChanged.
    return true;
  }

  /**
   * Toolbar中间的标题
   */
  @Override
  public String setupToolBarTitle() {
    return scenicName;
  }

  private void initTop() {
    Glide.with(this).load(picture).into(imgCover);
    textName.setText(scenicName);
    textDesc.setText(title);
    // For example, a count of 12 shows "12景点"; a missing extra shows "0景点".
    textSpotCount.setText(spotCount + "景点");
  }

  private void initList() {
    adapter = new SpotListAdapter(this, list);
    adapter.setLatAndLng(lat, lng);
    listContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    listContent.setAdapter(adapter);
    listContent.addOnItemTouchListener(new OnItemClickListener(listContent) {
      @Override
      public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // Touches at positions 0 and 1 are ignored. Later positions are shifted down by 2, so grid
        // position 2 opens list index 0.
        if (position >= 2) {
          Intent intent = new Intent(SpotListActivity.this, SpotDetailActivity.class);
          // The whole list goes along with the index, so the detail pager can swipe across every
          // spot.
          intent.putExtra("list", list);
          intent.putExtra("position", position - 2);
          startActivity(intent);
        }
      }
    });
  }

  private float fraction;
  /**
   * -1 cannot equal any clamped fraction, so the first valid offset is always applied.
   */
  private float lastFraction = -1f;

  private void initAppbar() {
    appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example: a height of 600, a shadow bottom of 150 and an offset of -225 give 225 / 450 =
        // 0.5. A zero denominator gives NaN for a zero offset, or an infinity that the clamps
        // below turn into 0 or 1.
        fraction = (float) -verticalOffset / (appBarLayout.getHeight() - viewShadow.getBottom());

        if (Float.isNaN(fraction))
          return;
        if (fraction < 0)
          fraction = 0;
        if (fraction > 1)
          fraction = 1;

        // Skips all view updates when the clamped fraction has not changed.
        if (lastFraction != fraction) {
          lastFraction = fraction;
          StatusBarUtil.setTranslucentForImageView(SpotListActivity.this, (int) (64 * fraction), toolbar);
          viewToolbarBg.setAlpha(fraction);
          viewShadow.setAlpha(fraction);
          // Below the 0.4 threshold this alpha is overridden with 0, so the title appears only
          // once the bar is mostly collapsed.
          toolbarTitle.setAlpha(fraction);

          if(fraction>0.4f){
            toolbarTitle.setAlpha(fraction);
            if (leftSrc != R.drawable.sel_back) {
              leftSrc = R.drawable.sel_back;
              toolbarLeftbtn.setImageResource(leftSrc);
            }

            if (rightSrc != R.drawable.sel_music2) {
              rightSrc = R.drawable.sel_music2;
              toolbarRightbtn.setBackgroundResource(rightSrc);
              // The new background starts in its default animation state, so playAnim makes it
              // match the checkbox again.
              playAnim(toolbarRightbtn.getBackground(), toolbarRightbtn.isChecked());
            }
          }else{
            toolbarTitle.setAlpha(0);
            if (leftSrc != R.drawable.back_1) {
              leftSrc = R.drawable.back_1;
              toolbarLeftbtn.setImageResource(leftSrc);
            }

            // Switches back to the starting icons only if the scroll-up branch had changed them.
            if (rightSrc != R.drawable.sel_music) {
              rightSrc = R.drawable.sel_music;
              toolbarRightbtn.setBackgroundResource(rightSrc);
              playAnim(toolbarRightbtn.getBackground(), toolbarRightbtn.isChecked());
            }
          }
        }
      }
    });
  }

  private void loadData() {
    showProgress();

    APIFactory.getApiInstance().getSpotList(scenicId)
            .compose(RxHelper.<List<ScenicSpot>>handleResult())
            .subscribe(new SimpleObserver<List<ScenicSpot>>() {
              @Override
              public void onError(Throwable e) {
                hideProgress();

                // An AradException shows its own message; any other error shows a generic prompt
                // to check the network.
                if (e instanceof AradException)
                  MessageUtils.showShortToast(SpotListActivity.this, e.getMessage());
                else
                  MessageUtils.showShortToast(SpotListActivity.this, "请检查网络");
              }

              @Override
              public void onNext(List<ScenicSpot> spots) {
                hideProgress();

                onLoadDataComplete(spots);
              }
            });
  }

  private void onLoadDataComplete(List<ScenicSpot> beans) {
    // Refilling the existing list in place, instead of assigning a new one, keeps the adapter and
    // the intents on the same instance.
    list.clear();
    list.addAll(beans);
    adapter.notifyDataSetChanged();
  }

  @OnCheckedChanged(R.id.toolbar_rightbtn)
  public void onCheckedChanged(CompoundButton checkBox, boolean checked) {
    // Only the animation changes; no other behavior hangs on this checkbox here.
    playAnim(checkBox.getBackground(), checked);
  }

  private Drawable playAnim(Drawable drawable, boolean isPlay) {
    // Only a StateListDrawable whose current state drawable is an AnimationDrawable is started or
    // stopped. Any other drawable is returned untouched.
    if (drawable instanceof StateListDrawable) {
      StateListDrawable sld = (StateListDrawable) drawable;
      Drawable d = sld.getCurrent();
      if (d instanceof AnimationDrawable) {
        if (isPlay) {
          ((AnimationDrawable) d).start();
        } else {
          ((AnimationDrawable) d).stop();
        }
      }
    }
    return drawable;
  }

}
