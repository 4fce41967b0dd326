/*
 * Shows the logged-in user's saved parking positions in a list. Tapping an entry opens navigation
 * to it, and an edit mode lets the user delete one position or several. loadData fetches the list
 * and hands it to the adapter, and deletePos sends the chosen positions to the delete endpoint and
 * then reloads. The toolbar right button toggles editMode, which the adapter, the sliding
 * select-all bar and the item click handler all read. The select-all checkbox and the adapter's
 * per-item callbacks keep each other in step through preventClearCheckAll, and an add-position
 * event on the bus also triggers a reload.
 */
package com.norrolio.l4_bottom_tab.ui.module1.find_my_car;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.error.AradException;
import com.norrolio.arad.support.recyclerview.OnItemClickListener;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.ParkingListAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.EventModel;
import com.norrolio.l4_bottom_tab.model.RxHelper;
import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.ParkingPosition;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.norrolio.l4_bottom_tab.ui.common.navi.NavigationActivity;
import com.norrolio.l4_bottom_tab.util.AppHolder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 停车列表页面
 */
public class ParkingListActivity extends STBaseActivity implements ParkingListAdapter.Callback {
    @BindView(R.id.toolbar_rightbtn)
    TextView toolbarRightbtn;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.frame_check_all)
    FrameLayout frameCheckAll;

    /**
     * True while the list is in delete mode; in that mode item taps do not navigate and the
     * select-all bar is shown.
     */
    boolean editMode = false;

    private ParkingListAdapter adapter;
    /**
     * The activity's copy of the last fetched list, cleared and refilled on each successful load
     * and indexed by the click and delete callbacks.
     */
    private List<ParkingPosition> dataList = new ArrayList<>();

    /**
     * Set by onItemChecked just before it unticks the select-all box, so the change event this
     * causes is consumed without calling adapter.checkAll(false).
     */
    private boolean preventClearCheckAll = false;//防止点击全选之后 又触发了Item的选择事件 而影响了全选

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_list);
        ButterKnife.bind(this);
        initList();
        loadData();

        // The bus is registered after the first load has started, and add-position events arrive
        // from here until onDestroy unregisters it.
        Arad.bus.register(this);
    }

    @Override
    protected void onDestroy() {
        Arad.bus.unregister(this);
        super.onDestroy();
    }

    private void initList() {
        adapter = new ParkingListAdapter(this);
        adapter.setCallback(this);

        listContent.setLayoutManager(new LinearLayoutManager(this));
        listContent.setAdapter(adapter);
        listContent.addOnItemTouchListener(new OnItemClickListener(listContent) {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // Row 0 is never treated as a parking entry, and the other rows are shifted down
                // by one to index dataList, so a tap on row 3 navigates to dataList.get(2); all
                // taps are ignored in edit mode.
                if (position != 0 && !editMode) {
                    ParkingPosition pp = dataList.get(position - 1);
                    Intent intent = new Intent(ParkingListActivity.this, NavigationActivity.class);
                    intent.putExtra("destLat", pp.getMapx());
                    intent.putExtra("destLng", pp.getMapy());
                    intent.putExtra("destIcon", R.drawable.my_car);
                    intent.putExtra("address", pp.getAddress());
                    startActivity(intent);
                }
            }
        });
    }

    private void loadData() {
        showProgress();
        // Fetches the positions for the current user, with handleResult unwrapping the response;
        // the progress indicator is hidden on both the success path and the error path.
        APIFactory.getApiInstance()
                .getParkingList(AppHolder.getInstance().user.getUserId())
                .compose(RxHelper.<List<ParkingPosition>>handleResult())
                .subscribe(new SimpleObserver<List<ParkingPosition>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        hideProgress();
                        // AradException messages are shown as they are, and any other failure is
                        // reported as a network problem.
                        if (throwable instanceof AradException) {
                            MessageUtils.showShortToast(ParkingListActivity.this, throwable.getMessage());
                        } else {
                            MessageUtils.showShortToast(ParkingListActivity.this, "请检查网络");
                        }

                    }

                    @Override
                    public void onNext(List<ParkingPosition> list) {
                        hideProgress();
                        // Clearing before adding replaces the old contents instead of appending,
                        // so a reload after a delete or an add shows only the server's current
                        // list.
                        dataList.clear();
                        dataList.addAll(list);
                        adapter.setList(dataList);
                    }
                });
    }

    @Override
    public String setupToolBarTitle() {
        return "停车列表";
    }

    @Override
    public boolean setupToolBarRightButton(View rightBtn) {
        // Returning true keeps the right button; its label follows the current editMode, and each
        // click flips the mode.
        if (editMode) {
            toolbarRightbtn.setText("完成");
        } else {
            toolbarRightbtn.setText("编辑");
        }
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMode();

            }
        });
        return true;
    }

    private void toggleMode() {
        // Flips the mode and pushes it to the adapter, then animates the select-all bar. Entering
        // edit mode makes the bar visible as its slide back to 0 starts, and leaving edit mode
        // slides it down by 50dp and hides it after the 200 ms animation ends.
        editMode = !editMode;
        adapter.setEditMode(editMode);
        if (editMode) {
            toolbarRightbtn.setText("完成");

            //expand
            frameCheckAll.clearAnimation();
            frameCheckAll.animate()
                    .translationY(AndroidUtil.dp2px(this, 0))
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            frameCheckAll.setVisibility(View.VISIBLE);
                        }
                    }).start();
        } else {
            toolbarRightbtn.setText("编辑");
            //collapse
            frameCheckAll.clearAnimation();
            frameCheckAll.animate()
                    .translationY(AndroidUtil.dp2px(this, 50))
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The visibility change runs in a posted runnable, so it takes effect
                            // on a later pass of the main thread after the end callback has
                            // returned.
                            frameCheckAll.post(new Runnable() {
                                @Override
                                public void run() {
                                    frameCheckAll.setVisibility(View.GONE);
                                }
                            });
                        }
                    }).start();
        }
    }

    @OnCheckedChanged({R.id.check_all})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.check_all:
                if (adapter != null) {
                    // When onItemChecked has just unticked this box because one item was cleared,
                    // the flag is reset and the event is dropped, so the other checked items stay
                    // checked; otherwise every item follows the box.
                    if (preventClearCheckAll) {
                        preventClearCheckAll = false;
                        break;
                    }
                    adapter.checkAll(isChecked);
                }
                break;
        }


    }

    @OnClick({R.id.img_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.alert_title)
                        .setMessage("是否删除所有选中的停车位置")
                        .setNegativeButton(R.string.alert_cancel, null)
                        .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes whatever the adapter reports as checked at the moment OK
                                // is pressed.
                                deletePos(adapter.getCheckedItems());
                            }
                        })
                        .create()
                        .show();
                break;
        }
    }


    private void deletePos(List<ParkingPosition> parkingPositions) {
        showProgress();
        // The positions are joined with commas, each through its toString, into a single request
        // argument.
        APIFactory.getApiInstance().delParkCard(TextUtils.join(",", parkingPositions))
                .compose(RxHelper.<JsonObject>handleJsonResult())
                .subscribe(new SimpleObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable throwable) {
                        hideProgress();
                        if (throwable instanceof AradException) {
                            MessageUtils.showShortToast(ParkingListActivity.this, throwable.getMessage());
                        } else {
                            MessageUtils.showShortToast(ParkingListActivity.this, "请检查网络");
                        }
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        hideProgress();
                        // On success edit mode is left. The adapter is reset directly, and
                        // toggleMode runs only if the activity is still in edit mode, so it
                        // collapses the bar instead of reopening it; the list is then fetched
                        // again.
                        adapter.setEditMode(false);
                        if (editMode) {
                            toggleMode();
                        }
                        loadData();
                    }
                });
    }

    @Override
    public void onItemChecked(ParkingListAdapter adapter, View convertView, int position, boolean checked) {
        // If every fetched item is checked, the box is ticked, which also fires
        // adapter.checkAll(true). Otherwise the flag records whether the box was ticked, because
        // only then does setChecked(false) raise a change event, and onCheckedChanged swallows
        // that event. Example: with 3 items all selected, unchecking one gives a count of 2 of 3,
        // the flag becomes true, the box clears and the other two stay selected.
        if (adapter.getCheckedCount() == dataList.size()) {
            checkAll.setChecked(true);
        } else {
            preventClearCheckAll = checkAll.isChecked();
            checkAll.setChecked(false);
        }
    }

    @Override
    public void onDeleteBtnClick(ParkingListAdapter adapter, View convertView, final int position) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title)
                .setMessage("是否删除第" + (position + 1) + "项停车位置")
                .setNegativeButton(R.string.alert_cancel, null)
                .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<ParkingPosition> list = new ArrayList<ParkingPosition>();
                        // The adapter's position is used directly as the dataList index, while the
                        // message shows it one-based, so position 0 reads as item 1.
                        list.add(dataList.get(position));
                        deletePos(list);
                    }
                })
                .create()
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPosEvent(EventModel.AddPosEvent event) {
        // Only events of type add_car_pos reload the list; they are delivered on the main thread,
        // so the adapter can be updated directly.
        if ("add_car_pos".equals(event.type)) {
            loadData();
        }
    }
}
