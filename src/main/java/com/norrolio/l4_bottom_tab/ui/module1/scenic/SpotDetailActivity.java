/*
 * Shows a swipeable pager of scenic spots, each with an image and text, and plays each spot's
 * audio. A checkbox toggles playback and shows the elapsed time. The spot list and starting index
 * come from the launching intent. onPageSelected sets the title and reuses or creates the page's
 * MusicPlayer, cached in players by page index. It also pauses the previous page's player and
 * detaches its listener, so only the current player reports progress to onPlaying. Pausing the
 * activity pauses every cached player, resuming restarts the current one if the box is checked,
 * and destroying it releases them all.
 */
package com.norrolio.l4_bottom_tab.ui.module1.scenic;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnPageChange;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.bean.ScenicSpot;
import com.norrolio.l4_bottom_tab.util.MusicPlayer;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

public class SpotDetailActivity extends STBaseActivity implements MusicPlayer.OnPlayingListener {
  @BindView(R.id.check_music) CheckBox checkMusic;
  @BindView(R.id.pager_content) ViewPager pagerContent;
  @BindView(R.id.toolbar_title) TextView toolbarTitle;

  private List<ScenicSpot> list;
  private int position;

  /**
   * Keys are page indexes. A player is created on the first visit to its page and kept for the
   * rest of the activity's life.
   */
  private SparseArray<MusicPlayer> players = new SparseArray<>();
  private MusicPlayer curMusicPlayer;
  /**
   * -1 means no page has been selected yet. players.get(-1) returns null, so the first selection
   * pauses nothing.
   */
  private int lastPos = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_spot_detail);
    ButterKnife.bind(this);

    // list must be non-null and position must be within it, because setupToolBarTitle and
    // onPageSelected index into it directly.
    list = getIntent().getParcelableArrayListExtra("list");
    position = getIntent().getIntExtra("position", 0);

    initPager();

    // Playback is on by default. If this changes the box's state, onCheckedChanged starts the
    // current player when one exists.
    checkMusic.setChecked(true);
  }

  @Override
  public String setupToolBarTitle() {
    // Any title already shown wins. Only an empty title falls back to the spot name at the
    // starting position.
    String rowTitle = toolbarTitle.getText().toString();
    if (TextUtils.isEmpty(rowTitle)) {
      rowTitle = list.get(position).getSpotName();
    }
    return rowTitle;
  }

  @OnCheckedChanged(R.id.check_music)
  public void onCheckedChanged(CompoundButton check, boolean checked) {
    switch (check.getId()) {
      case R.id.check_music:
        if (curMusicPlayer != null) {
          if (checked)
            curMusicPlayer.start();
          else
            curMusicPlayer.pause();
        }
    }
  }

  @OnPageChange(R.id.pager_content)
  public void onPageSelected(int newPosition) {
    toolbarTitle.setText(list.get(newPosition).getSpotName());

    curMusicPlayer = players.get(newPosition);
    if (curMusicPlayer == null) {//null,重新设置
      curMusicPlayer = new MusicPlayer(list.get(newPosition).getVoice());
      // A new player auto-plays only if the box is checked at the moment it is created.
      curMusicPlayer.setAutoPlay(checkMusic.isChecked());
      curMusicPlayer.setOnPlayingListener(this);
      players.put(newPosition,curMusicPlayer);
    } else {//不是null,保持原来的状态
      if (checkMusic.isChecked())
        curMusicPlayer.start();
      else
        curMusicPlayer.pause();
    }
    // The time shows 00:00 until the new player's next onPlaying callback.
    checkMusic.setText("00:00");
    //重新设置监听器，将旧player的监听器清空
    curMusicPlayer.setOnPlayingListener(this);
    // lastPos is the page just left. Pausing its player and removing its listener keeps it from
    // changing the shared time label.
    MusicPlayer lastPlayer = players.get(lastPos);
    if (lastPlayer != null) {
      //清空
      lastPlayer.pause();
      lastPlayer.setOnPlayingListener(null);
    }

    // Recorded last, so the next selection can find this page's player to pause.
    lastPos = newPosition;
  }

  @Override
  protected void onResume() {
    super.onResume();
    if(curMusicPlayer != null && checkMusic.isChecked()) {
      curMusicPlayer.start();
    }
  }

  @Override
  protected void onPause() {
    // Keys are page indexes and may have gaps, so entries are reached through keyAt rather than by
    // index.
    int count = players.size();
    for (int i = 0; i < count; i++) {
      MusicPlayer player = players.get(players.keyAt(i));
      if (player != null)
        player.pause();
    }
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    //释放资源
    int count = players.size();
    for (int i = 0; i < count; i++) {
      MusicPlayer player = players.get(players.keyAt(i));
      if (player != null)
        player.onDestroy();
    }
    // Clearing after release stops later code from reaching destroyed players.
    players.clear();

    super.onDestroy();
  }

  @Override
  public void onPlaying(MediaPlayer mp, long position, long duration) {
    // Example: position 125000 ms gives second 125, shown as "02:05". Past 99 minutes the minute
    // field just grows wider.
    long second = position / 1000;
    checkMusic.setText(String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60));
  }

  private void initPager() {
    pagerContent.setAdapter(new ViewPagerAdapter(this, list));
    // setCurrentItem leads to onPageSelected for a nonzero start, which creates that page's
    // player.
    pagerContent.setCurrentItem(position);
    // ViewPager reports no selection for the page it already shows (0), so that page is selected here.
    if (position == 0) onPageSelected(0);
  }

  /**
   * Builds each spot page fresh on demand; nothing is cached between instantiateItem calls.
   */
  private static class ViewPagerAdapter extends PagerAdapter {

    List<ScenicSpot> list;
    Context context;
    LayoutInflater inflater;

    public ViewPagerAdapter(Context context, List<ScenicSpot> list) {
      this.list = list;
      this.context = context;
      inflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      //取出园区的数据
      ScenicSpot item = list.get(position);

      // Inflated without attaching, so the page is added to the container exactly once, below.
      LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_spot_detail, container, false);

      ImageView imgCenter = (ImageView) layout.findViewById(R.id.img_center);
      TextView textTop = (TextView) layout.findViewById(R.id.text_top);
      TextView textBottom = (TextView) layout.findViewById(R.id.text_bottom);

      //偶数显示下，奇数显示上
      if (position % 2 == 0) {
        layout.findViewById(R.id.frame_top).setVisibility(View.GONE);
        layout.findViewById(R.id.frame_bottom).setVisibility(View.VISIBLE);
        textBottom.setText(item.getContnet());

      } else {
        layout.findViewById(R.id.frame_top).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.frame_bottom).setVisibility(View.GONE);
        textTop.setText(item.getContnet());
      }

      // Glide loads the spot image into the center view without blocking this call.
      Glide.with(context).load(item.getImage()).into(imgCenter);

      container.addView(layout);

      return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes the page only while it is still a child of this container.
      if (object instanceof View) {
        ViewParent parent = ((View) object).getParent();
        if (parent == container) {
          container.removeView((View) object);
        }
      }
    }

    @Override
    public int getCount() {
      // A null list yields zero pages instead of throwing.
      return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself, so identity comparison matches a page to its
      // key.
      return view == object;
    }
  }
}
