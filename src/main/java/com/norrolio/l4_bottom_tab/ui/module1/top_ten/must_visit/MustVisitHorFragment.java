/*
 * Shows scenic spots as a horizontal pager in which the centred card is full size and its
 * neighbours shrink toward 75%, with collect and share buttons that act on the current card. The
 * data comes from outside through setList. The inflated view is cached, so init runs once per
 * fragment instance. init wires the scroll scaling, the scaling applied at layout time,
 * tap-to-detail, the adapter and the two buttons. liked resets the tapped button after 300 ms,
 * then either toggles a collection through the API after a login check or opens a share dialog.
 */
package com.norrolio.l4_bottom_tab.ui.module1.top_ten.must_visit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrolio.arad.base.ToolBarFragment;
import com.norrolio.arad.support.recyclerview.OnItemClickListener;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.MustVisitHorAdapter;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.Scenic;
import com.norrolio.l4_bottom_tab.support.DefaultShareResultListener;
import com.norrolio.l4_bottom_tab.support.IListView;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.common.ShareDialogFragment;
import com.norrolio.l4_bottom_tab.ui.module1.scenic.ScenicDetailActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.norrolio.l4_bottom_tab.util.Constants;
import com.norrolio.l4_bottom_tab.util.LoginUtil;
import com.google.gson.JsonObject;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 必游景区（横向展示)
 */

public class MustVisitHorFragment extends ToolBarFragment implements IListView<Scenic>, OnLikeListener {

    @BindView(R.id.list_content)
    RecyclerViewPager listContent;

    @BindView(R.id.bt_collect)
    LikeButton btCollect;
    @BindView(R.id.bt_share)
    LikeButton btShare;

    Unbinder unbinder;

    MustVisitHorAdapter adapter;
    /**
     * Keeps the inflated view across onCreateView calls, so that init's listeners and adapter are
     * not added a second time.
     */
    private View cacheView;

    /**
     * May still be null when init runs; setList later replaces it and passes the new list on to
     * the adapter.
     */
    List<Scenic> scenicList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (cacheView == null) {
            // This fragment gives us this back; where we can inflate and return the view.
            cacheView = inflater.inflate(R.layout.fragment_must_visit_hor, container, false);
            ButterKnife.bind(this, cacheView);

            init();
        }

        // Binds on every onCreateView call, so unbinder always belongs to the current pass that
        // onDestroyView releases.
        unbinder = ButterKnife.bind(this, cacheView);
        return cacheView;
    }

    private void init() {
        listContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int childCount = listContent.getChildCount();
                int midLeft = listContent.getChildAt(0).getWidth();
                // The first child's width stands in for the card width, and startX is the left
                // edge a card of that width has when centred. For example, a 1080px pager with
                // 720px cards gives startX = (1080 - 720) / 2 = 180.
                int startX = (listContent.getWidth() - midLeft) / 2;
                //遍历子View改变其大小
                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    float ratio = 0f;

                    // A card at or left of the centre slot gets ratio = distance moved past startX
                    // divided by its width, capped at 1 once it is a full width away. Its scale is
                    // 1 - 0.25 * ratio. With startX 180 and width 720, left = -180 gives ratio 0.5
                    // and scale 0.875.
                    if (v.getLeft() <= startX) {
                        if (v.getLeft() >= startX - v.getWidth()) {
                            ratio = (startX - v.getLeft()) * 1.0f / v.getWidth();
                        } else {
                            ratio = 1;
                        }

                        float result = 1 - ratio * 0.25f;
                        v.setScaleY(result);
                        v.setScaleX(result);

                    } else {
                        // A card right of centre gets ratio = (pager width - startX - left) / card
                        // width, or 0 if it starts beyond that point, and its scale is 0.75 + 0.25
                        // * ratio. With a width of 1080, left = 540 gives (900 - 540) / 720 = 0.5,
                        // which is 0.875.
                        if (v.getLeft() <= recyclerView.getWidth() - startX) {
                            ratio = (recyclerView.getWidth() - startX - v.getLeft()) * 1.0f / v.getWidth();
                        }
                        v.setScaleY(0.75f + ratio * 0.25f);
                        v.setScaleX(0.75f + ratio * 0.25f);
                    }
                }
            }
        });
        listContent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Sets the starting sizes before any scroll. With fewer than three children, child
                // 1 is shrunk. Otherwise children 0 and 2 are shrunk, so the middle card keeps its
                // scale.
                if (listContent.getChildCount() < 3) {
                    if (listContent.getChildAt(1) != null) {
                        View v1 = listContent.getChildAt(1);
                        v1.setScaleY(0.75f);
                        v1.setScaleX(0.75f);
                    }
                } else {
                    if (listContent.getChildAt(0) != null) {
                        View v0 = listContent.getChildAt(0);
                        v0.setScaleY(0.75f);
                        v0.setScaleX(0.75f);
                    }
                    if (listContent.getChildAt(2) != null) {
                        View v2 = listContent.getChildAt(2);
                        v2.setScaleY(0.75f);
                        v2.setScaleX(0.75f);
                    }
                }
            }

        });

        listContent.addOnItemTouchListener(new OnItemClickListener(listContent) {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // The adapter position indexes scenicList directly.
                Scenic item = scenicList.get(position);


                Intent intent = new Intent(getContext(), ScenicDetailActivity.class);
                intent.putExtra("scenicId", item.getScenicId());
                intent.putExtra("picture" ,item.getPicture());

                // Shares the tapped card's img_cover under the transition name "top_img" with the
                // detail screen.
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.img_cover), "top_img").toBundle());
            }
        });
        adapter = new MustVisitHorAdapter(getContext(), scenicList);
        listContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        listContent.setAdapter(adapter);

        // Both buttons use this one listener; liked tells them apart by view id.
        btCollect.setOnLikeListener(this);
        btShare.setOnLikeListener(this);
    }

    @Override
    public void setList(List<Scenic> list) {
        this.scenicList = list;
        if (adapter != null) {
            adapter.setList(scenicList);
        }
    }

    @Override
    public List<Scenic> getList() {
        return scenicList;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. cacheView survives, and the next onCreateView binds the fields
        // again.
        unbinder.unbind();
    }

    @Override
    public void liked(final LikeButton likeButton) {
        // Turns the button back to unliked after 300 ms, so each tap fires liked again; unLiked
        // does nothing.
        likeButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                likeButton.setLiked(false);
            }
        }, 300);

        // Without data only the visual reset happens.
        if (scenicList == null) {
            return;
        }

        if (likeButton.getId() == R.id.bt_collect) {
            if (!LoginUtil.ensureLogin(getContext(), true)) {
                return;
            }
            /**
             * 收藏功能 userId collectionObjectId collectionType
             */
            final Scenic detail = scenicList.get(listContent.getCurrentPosition());

            showProgress();
            // Sends the user id, the scenic id and "1", then "1" when the type is 0 or "2" for any
            // other type.
            APIFactory.getApiInstance()
                    .myCollection(AppHolder.getInstance().user.getUserId(),
                            detail.getScenicId(),
                            "1",
                            detail.getType() == 0 ? "1" : "2")
                    .compose(RxHelper.handleJsonResult())
                    .subscribe(new SimpleObserver<JsonObject>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideProgress();
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            super.onSubscribe(d);
                            // Tracks the request in mRxManage from the base fragment.
                            mRxManage.add(d);
                        }

                        @Override
                        public void onNext(JsonObject jsonObject) {
                            hideProgress();
                            // 1 - type swaps 0 and 1, and the toast text is chosen from the new
                            // value.
                            detail.setType(1 - detail.getType());
                            MessageUtils.showShortToast(getContext(), detail.getType() == 0 ? "已取消收藏" : "已收藏");
                        }
                    });

        } else if (likeButton.getId() == R.id.bt_share) {
            // Sharing needs no login; the link is SHARE_SCENIC_URL with "?Id=" and the scenic id
            // appended.
            final Scenic detail = scenicList.get(listContent.getCurrentPosition());
            new ShareDialogFragment.Builder()
                    .setTitle(detail.getTitle())
                    .setSummer("点击查看详情")
                    .setUrl(Constants.SHARE_SCENIC_URL + "?Id=" + detail.getScenicId())
                    .setListener(new DefaultShareResultListener())
                    .build()
                    .show(getChildFragmentManager(), "share");
        }
    }

    @Override
    public void unLiked(LikeButton likeButton) {

    }
}
