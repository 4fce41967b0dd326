/*
 * Renders the home page header: a grid of eight fixed shortcut actions and a vertical list of
 * playing-method rows built from the bound IndexHeader. The provider is also the click listener
 * for both, so grid taps arrive in onCategoryItemClick by position, and row taps arrive in onClick
 * carrying the row's day from a view tag. Most shortcut taps open screens; the voice-guide entry
 * instead asks the presenter to start a Bluetooth scan, guarded by the presenter's isScanning
 * flag.
 */
package com.norrolio.l4_bottom_tab.multi_type.index;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.CategoryAdapter;
import com.norrolio.l4_bottom_tab.adapter.IndexPlayingAdapter;
import com.norrolio.l4_bottom_tab.model.bean.CategoryMenu;
import com.norrolio.l4_bottom_tab.mvp.contract.HomeContract;
import com.norrolio.l4_bottom_tab.ui.module1.child.BtScanActivity;
import com.norrolio.l4_bottom_tab.ui.module1.dialog.TurnOnBtDialogFragment;
import com.norrolio.l4_bottom_tab.ui.module1.find_my_car.FindMyCarActivity;
import com.norrolio.l4_bottom_tab.ui.module1.strategy.StrategyListActivity;
import com.norrolio.l4_bottom_tab.ui.module1.top_ten.ExcellentScenicActivity;
import com.norrolio.l4_bottom_tab.ui.module1.top_ten.MustEatActivity;
import com.norrolio.l4_bottom_tab.ui.module1.top_ten.MustVisitActivity;
import com.norrolio.l4_bottom_tab.ui.module3.NearbyUserActivity;
import com.norrolio.l4_bottom_tab.ui.module4.ShakeActivity;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 首页的HeaderView
 */

public class IndexHeaderViewProvider extends ItemViewProvider<IndexHeader, IndexHeaderViewProvider.ViewHolder> implements View.OnClickListener, CategoryAdapter.OnCategoryItemClickListener {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.grid_actions)
        GridView gridActions;
        @BindView(R.id.text_title_playing)
        TextView textTitlePlaying;
        @BindView(R.id.list_playing_method)
        LinearLayout listPlayingMethod;
        @BindView(R.id.text_title_scenic)
        TextView textTitleScenic;
        @BindView(R.id.playing_wrapper)
        LinearLayout playingWrapper;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    private HomeContract.Presenter mvpPresenter;
    @NonNull
    private HomeContract.View mvpView;
    /**
     * Header from the most recent bind; each bind overwrites it.
     */
    private IndexHeader indexHeader;

    public IndexHeaderViewProvider(@NonNull HomeContract.Presenter mvpPresenter, @NonNull HomeContract.View mvpView) {
        this.mvpPresenter = mvpPresenter;
        this.mvpView = mvpView;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_index_header, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IndexHeader indexHeader) {
        this.indexHeader = indexHeader;
        final Context context = holder.itemView.getContext();
        // A fresh adapter and action list are built on every bind, with this provider as the
        // grid's click handler.
        CategoryAdapter actionAdapter = new CategoryAdapter(context, getActions(), R.layout.item_index_action);
        actionAdapter.setOnCategoryItemClickListener(this);
        holder.gridActions.setAdapter(actionAdapter);

        // 在数据和适配器相关联
        holder.listPlayingMethod.removeAllViews();

        IndexPlayingAdapter playingMethodAdapter = new IndexPlayingAdapter(context, indexHeader.playingMethodItems);
        int count = playingMethodAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each row gets no view to reuse, as rows added to the layout are never recycled.
            View itemView = playingMethodAdapter.getView(i, null, holder.listPlayingMethod);
            // The day stored here is what onClick reads back and casts to Integer when opening the
            // strategy list.
            itemView.setTag(R.id.tag, indexHeader.playingMethodItems.get(i).getDay());
            holder.listPlayingMethod.addView(itemView);
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        switch (v.getId()) {
            // Only views with this id are handled; taps on views with other ids do nothing.
            case R.id.item_index_playing_method:
                Intent intent1 = new Intent(context, StrategyListActivity.class);
                // For example, a row whose tag holds 3 opens the strategy list with the extra day
                // = 3.
                intent1.putExtra("day", (Integer) v.getTag(R.id.tag));
                context.startActivity(intent1);
                break;
        }
    }

    /**
     * 获取ActionItem
     *
     * @return actionItems
     */
    private List<CategoryMenu> getActions() {
        // Pairs icons and labels by index, so both arrays must stay the same length; the resulting
        // order defines the positions handled in onCategoryItemClick.
        List<CategoryMenu> actions = new ArrayList<>();
        for (int i = 0; i < actionImgIds.length; i++) {
            actions.add(new CategoryMenu(actionImgIds[i], actionTexts[i]));
        }
        return actions;
    }

    /**
     * Icons for the eight shortcuts, in grid order; entry i pairs with actionTexts[i].
     */
    private int[] actionImgIds = new int[]{R.drawable.shidabiguang, R.drawable.shidabichi,
            R.drawable.jingpinjingqu, R.drawable.shouye_yaoyiyao,
            R.drawable.shouye_yuyinjieshuo, R.drawable.shouye_yijianxunce,
            R.drawable.shouye_yijianxunche, R.drawable.shouye_jiaoyou};
    private String[] actionTexts = new String[]{"十大必逛", "十大必吃", "精品景区",
            "摇一摇", "语音解说", "一键寻厕",
            "一键寻车", "交友"};

    @Override
    public void onCategoryItemClick(View v, int position) {
        Context context = v.getContext();
        // Positions follow the order of getActions: 0 to 2 open the top-ten and featured scenic
        // screens, 3 opens shake, 6 opens find my car, and 7 opens nearby users.
        switch (position) {
            case 0:
                context.startActivity(new Intent(context, MustVisitActivity.class));
                break;
            case 1:
                context.startActivity(new Intent(context, MustEatActivity.class));
                break;
            case 2:
                context.startActivity(new Intent(context, ExcellentScenicActivity.class));
                break;
            case 3:// 摇一摇
                context.startActivity(new Intent(context, ShakeActivity.class));
                break;
            case 4:// 语音解说
                // The flag is set before startScanBt, so repeated taps start at most one scan
                // until something clears the flag.
                if (!mvpPresenter.isScanning) {
                    mvpPresenter.isScanning = true;
                    mvpPresenter.startScanBt();
                }
                break;
            case 5:// 一键寻厕
                // Opens the scan screen only when the dialog helper returns true; the cast
                // requires the row to live in a FragmentActivity, or it throws ClassCastException.
                if (TurnOnBtDialogFragment.showDialogIfNeeded(((FragmentActivity) context).getSupportFragmentManager())) {
                    Intent intent = new Intent(context, BtScanActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 6:// 一键寻车
                context.startActivity(new Intent(context, FindMyCarActivity.class));
                break;
            case 7:// 交友
                Intent intent = new Intent(context, NearbyUserActivity.class);
                // Passes "map" under the first extra for the nearby-users screen to read.
                intent.putExtra("first", "map");
                context.startActivity(intent);
                break;
        }
    }
}
