/*
 * Lists the offline voice packages saved on the device and lets the user delete them. On every
 * resume, scanFile runs on an IO thread. It reads each saved scenic record from the LiteOrm
 * database and asks RxDownload whether a task still exists for it. Each record becomes an
 * EntityVoicePackage that holds either the -1 task marker or the summed bytes of its audio files,
 * and the sorted list is handed to the adapter on the main thread. Packages that still have a task
 * are watched by updateTask, and their status events trigger a rescan. Edit mode is turned on from
 * the toolbar button and left with the same button or with Back; it shows a bottom bar whose
 * delete icon removes the checked packages' files and rows before rescanning.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.download;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.support.recyclerview.adapter.BaseAdapter;
import com.norrolio.arad.utils.AndroidUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.DownloadListAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.bean.ScenicSaveEntity;
import com.norrolio.l4_bottom_tab.model.bean.voice.DownloadEntity;
import com.norrolio.l4_bottom_tab.model.bean.voice.DownloadVoice;
import com.norrolio.l4_bottom_tab.model.bean.voice.EntityVoicePackage;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;

/**
 * The activity is its own listener twice: once for the check-all box, which selects or clears
 * every row, and once for the adapter's per-row callback, which keeps the box in step with the
 * rows' selection.
 */
public class MyDownloadActivity extends STBaseActivity implements
        CompoundButton.OnCheckedChangeListener, DownloadListAdapter.OnCheckedChangeListener {
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.rb_check_all)
    CheckBox rbCheckAll;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.frame_bottom)
    FrameLayout frameBottom;

    /**
     * Created in initList; it holds the list, the edit flag and the checked-position array poi
     * that the delete handler reads.
     */
    private DownloadListAdapter adapter;

    /**
     * True while rows show selection and the bottom bar is up; the toolbar button flips it and
     * Back clears it.
     */
    private boolean editMode;

    /**
     * Holds only the latest status subscription, so each rescan replaces the previous watchers
     * instead of stacking them.
     */
    private Disposable statusDisposable;

    /**
     * Kept so onBackPressed can reset the label when it leaves edit mode; it stays null until the
     * toolbar button has been set up.
     */
    private TextView rightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_download);
        ButterKnife.bind(this);

        // The adapter must exist before the check-all listener is attached, because that listener
        // calls into it.
        initList();
        rbCheckAll.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescanning on each resume picks up downloads that finished or were removed while the
        // screen was away.
        show();
    }

    private void initList() {
        adapter = new DownloadListAdapter(this);
        adapter.setListener(this);
        listContent.setLayoutManager(new LinearLayoutManager(this));
        listContent.setAdapter(adapter);
    }

    private void show() {
        scanFile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<EntityVoicePackage>>() {


                    @Override
                    public void onNext(List<EntityVoicePackage> entityVoicePackages) {
                        // updateTask runs before the list is replaced, so the status watchers and
                        // the shown rows come from the same scan.
                        updateTask(entityVoicePackages);
                        // If the box was checked, unchecking it while its listener is attached
                        // runs onCheckedChanged and clears the adapter's selection, so positions
                        // from the old list are not carried over to the new one.
                        rbCheckAll.setChecked(false);
                        if (adapter != null)
                            adapter.setList(entityVoicePackages);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mRxManage.add(d);
                    }
                });
    }

    /**
     * Merges the status streams of every -1 package into one subscription; a scan with no such
     * package subscribes to an empty stream.
     */
    private void updateTask(List<EntityVoicePackage> entityVoicePackages) {
        Observable.fromIterable(entityVoicePackages)
                .filter(new Predicate<EntityVoicePackage>() {
                    @Override
                    public boolean test(@NonNull EntityVoicePackage entityVoicePackage) throws Exception {
                        // Only packages marked -1 (still holding a download task) are watched. Any
                        // status event except STARTED triggers a full rescan, so the list
                        // follows those tasks.
                        return entityVoicePackage.size == -1;
                    }
                })
                .flatMap(new Function<EntityVoicePackage, ObservableSource<DownloadEvent>>() {
                    @Override
                    public ObservableSource<DownloadEvent> apply(@NonNull EntityVoicePackage entityVoicePackage) throws Exception {
                        // Keyed by the scenic id, the same key scanFile passes to hasTask.
                        return RxDownload.getInstance(Arad.app).receiveDownloadStatus(entityVoicePackage.entity.getScenicId());
                    }
                })
                .filter(new Predicate<DownloadEvent>() {
                    @Override
                    public boolean test(@NonNull DownloadEvent downloadEvent) throws Exception {
                        return downloadEvent.getFlag() != DownloadFlag.STARTED;
                    }
                })
                .subscribe(new SimpleObserver<DownloadEvent>() {

                    // Errors from the status streams are dropped, so a failed watcher leaves the
                    // list as it was last scanned.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Disposing the previous chain keeps only one set of watchers alive across
                        // repeated show() calls.
                        if (statusDisposable != null) statusDisposable.dispose();
                        statusDisposable = d;
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(DownloadEvent downloadEvent) {
                        // Each qualifying event re-runs show(), which rebuilds the list and,
                        // through onSubscribe, replaces this subscription.
                        show();
                    }
                });
    }

    @Override
    public String setupToolBarTitle() {
        return "离线缓存";
    }


    @Override
    public boolean setupToolBarRightButton(View rightButton) {

        final TextView textView = rightButton.findViewById(R.id.text);
        rightText = textView;
        textView.setVisibility(View.VISIBLE);
        textView.setText(editMode ? "确定" : "编辑");
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.text_black));

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must flip before setEditMode, which reads it to choose the direction of
                // the animation.
                editMode = !editMode;
                setEditMode();
                textView.setText(editMode ? "确定" : "编辑");
            }
        });
        return true;

    }

    /**
     * notifyDataSetChanged rebinds every row so the adapter's new edit flag shows on each item.
     */
    private void setEditMode() {
        adapter.setEdit(editMode);
        adapter.notifyDataSetChanged();
        frameBottom.clearAnimation();
        if (editMode) {
            frameBottom
                    .animate()
                    .translationY(0)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Becoming visible when the slide starts lets the upward movement be
                            // seen.
                            frameBottom.setVisibility(View.VISIBLE);
                        }
                    }).start();

        } else {
            frameBottom
                    .animate()
                    .translationY(AndroidUtil.dp2px(this, 50))
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The bar is set to GONE only after the slide ends, so the downward
                            // movement stays visible.
                            frameBottom.post(new Runnable() {
                                @Override
                                public void run() {
                                    frameBottom.setVisibility(View.GONE);
                                }
                            });

                        }
                    }).start();
        }
    }

    /**
     * Emits exactly one list: the packages worth showing, newest first, or an empty list if any
     * step fails.
     */
    private Observable<List<EntityVoicePackage>> scanFile() {
        return Observable.create(new ObservableOnSubscribe<List<ScenicSaveEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ScenicSaveEntity>> e) throws Exception {
                // The whole table is read in one query; it runs on the IO thread because of the
                // subscribeOn below.
                e.onNext(Arad.db.getLiteOrm().query(ScenicSaveEntity.class));
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<List<ScenicSaveEntity>, ObservableSource<ScenicSaveEntity>>() {
                    @Override
                    public ObservableSource<ScenicSaveEntity> apply(@NonNull
                                                                            List<ScenicSaveEntity> scenicSaveEntities) throws Exception {
                        return Observable.fromIterable(scenicSaveEntities);
                    }
                })
                .flatMap(new Function<ScenicSaveEntity, ObservableSource<Pair<ScenicSaveEntity, Boolean>>>() {
                    @Override
                    public ObservableSource<Pair<ScenicSaveEntity, Boolean>> apply(@NonNull final ScenicSaveEntity entity) throws Exception {
                        // flatMap may deliver these pairs in any order, so the sort at the end of
                        // the chain sets the final order.
                        return RxDownload.getInstance(Arad.app).hasTask(entity.getScenicId())
                                .map(new Function<Boolean, Pair<ScenicSaveEntity, Boolean>>() {
                                    @Override
                                    public Pair<ScenicSaveEntity, Boolean> apply(@NonNull Boolean aBoolean) throws Exception {
                                        return Pair.create(entity, aBoolean);
                                    }
                                });
                    }
                })
                .map(new Function<Pair<ScenicSaveEntity, Boolean>, EntityVoicePackage>() {
                    @Override
                    public EntityVoicePackage apply(@NonNull Pair<ScenicSaveEntity, Boolean> entityListPair)
                            throws Exception {
                        EntityVoicePackage vp = new EntityVoicePackage();
                        vp.entity = entityListPair.first;
                        if (entityListPair.second) {
                            // -1 marks a package that still has a download task
                            vp.size = -1;
                        } else {
                            long size = 0;

                            // Voices are loaded only for packages without a task, so -1 packages
                            // keep voices null and deleteFiles skips them.
                            vp.voices = Arad.db.getLiteOrm().query(
                                    new QueryBuilder(DownloadVoice.class).whereEquals("scenicId", vp.entity.getScenicId()));
                            for (DownloadVoice voice : vp.voices) {
                                // The voice id is the DownloadEntity key. A missing row or file
                                // adds nothing: two files of 1000 and 2500 bytes plus one missing
                                // file give 3500.
                                DownloadEntity de = Arad.db.getLiteOrm().queryById(voice.getVoice(), DownloadEntity.class);
                                if (de != null) {
                                    File file = new File(de.getPath());
                                    if (file.exists() && file.isFile()) {
                                        size += file.length();
                                    }
                                }
                            }

                            vp.size = size;
                        }

                        return vp;
                    }
                })
                .filter(new Predicate<EntityVoicePackage>() {
                    @Override
                    public boolean test(@NonNull EntityVoicePackage entityVoicePackage) throws Exception {
                        // Drops packages with no bytes on disk; the -1 marker is nonzero, so
                        // packages with tasks stay.
                        return entityVoicePackage.size != 0;
                    }
                })
                .toList()
                .toObservable()
                .onErrorReturnItem(new ArrayList<EntityVoicePackage>())
                .map(new Function<List<EntityVoicePackage>, List<EntityVoicePackage>>() {
                    @Override
                    public List<EntityVoicePackage> apply(@NonNull List<EntityVoicePackage> entityVoicePackages) throws Exception {
                        Collections.sort(entityVoicePackages, new Comparator<EntityVoicePackage>() {
                            @Override
                            public int compare(EntityVoicePackage o1, EntityVoicePackage o2) {
                                // Newest first: with timestamps 200 and 100, res is 100, the
                                // method returns -1, and 200 sorts ahead. Using only the sign of
                                // the long difference avoids truncating it to an int.
                                long res = o1.entity.getTimestamp() - o2.entity.getTimestamp();
                                return res > 0 ? -1 : (res < 0 ? 1 : 0);
                            }
                        });
                        return entityVoicePackages;
                    }
                });
    }

    @OnClick(R.id.img_delete)
    public void onViewClicked() {
        final List<EntityVoicePackage> selected = new ArrayList<>();

        int count = adapter.getItemCount();

        // Maps adapter position to checked state; positions that were never set read as false.
        SparseBooleanArray poi = adapter.poi;

        for (int i = 0; i < count; i++) {
            if (poi.get(i)) {
                selected.add(adapter.getItem(i));
            }
        }

        if (selected.isEmpty()) {
            MessageUtils.showShortToast(this, "未选中任何项");
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title)
                .setMessage("是否删除选中的音频?")
                .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Files are removed only after confirmation; selected is final so this
                        // callback can use it.
                        deleteFiles(selected);
                    }
                })
                .setNegativeButton(R.string.alert_cancel, null)
                .create()
                .show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the check-all box reaches this listener; any other id falls through and nothing
        // happens.
        switch (buttonView.getId()) {
            case R.id.rb_check_all:
                if (isChecked) {
                    adapter.chooseAll();
                    rbCheckAll.setText(R.string.alert_cancel);
                } else {
                    adapter.cleanChoose();
                    rbCheckAll.setText("全选");
                }
                // Redraws every row so each item shows the new selection state.
                adapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Runs on an IO thread and ends with a rescan; packages are handled through their voices, not
     * as wholes.
     */
    private void deleteFiles(List<EntityVoicePackage> selected) {
        Observable.fromIterable(selected)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<EntityVoicePackage, ObservableSource<DownloadVoice>>() {
                    @Override
                    public ObservableSource<DownloadVoice> apply(@NonNull EntityVoicePackage entityVoicePackage)
                            throws Exception {
                        // Packages with a task have null voices and contribute nothing.
                        return entityVoicePackage.voices != null && !entityVoicePackage.voices.isEmpty()
                                ? Observable.fromIterable(entityVoicePackage.voices) : Observable.<DownloadVoice>empty();
                    }
                })
                .map(new Function<DownloadVoice, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull DownloadVoice downloadVoice) throws Exception {
                        LiteOrm orm = Arad.db.getLiteOrm();
                        boolean result = false;
                        // The audio file and its DownloadEntity are removed only when this is the
                        // sole DownloadVoice row for that voice id, so audio shared with another
                        // package stays.
                        if (orm.queryCount(new QueryBuilder(DownloadVoice.class).whereEquals("voice", downloadVoice.getVoice())) == 1) {
                            DownloadEntity entity = orm.queryById(downloadVoice.getVoice(), DownloadEntity.class);
                            if (entity != null) {
                                // Removes the download service's record for the voice; its
                                // completion is not awaited before the file is deleted.
                                RxDownload
                                        .getInstance(Arad.app)
                                        .deleteServiceDownload(downloadVoice.getVoice(), false)
                                        .subscribe(new SimpleObserver<Object>() {
                                        });
                                File f = new File(entity.getPath());
                                if (f.exists() && f.delete()) {
                                    result = true;
                                }
                                // The entity row is removed even when the file was already gone.
                                orm.delete(entity);
                            }

                        }
                        // The link row is removed in every case, shared or not.
                        orm.delete(downloadVoice);
                        return result;
                    }
                })
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onComplete() {
                        // Rescans once every voice has been processed, so deleted packages drop
                        // out of the list.
                        show();
                    }
                });

    }

    @Override
    public void onBackPressed() {
        // While in edit mode, Back only leaves edit mode and keeps the screen open.
        if (editMode){
            editMode =false;
            setEditMode();
            if (rightText != null) rightText.setText("编辑");
        }else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCheckedChange(BaseAdapter adapter, View view, SparseBooleanArray booleanArray) {
        int checkCount = 0;
        int count = adapter.getItemCount();
        if (booleanArray != null) {
            for (int i = 0; i < count; i++) {
                if (booleanArray.get(i)) {
                    checkCount++;
                }
            }
        }

        // The listener is detached so setChecked cannot run chooseAll or cleanChoose. For example,
        // with three rows and two checked, a box that was checked is set to false; without the
        // detach, that would clear the two rows the user chose.
        rbCheckAll.setOnCheckedChangeListener(null);
        // With an empty list both counts are 0, so the box shows checked.
        if (checkCount == count) {
            rbCheckAll.setChecked(true);
            rbCheckAll.setText(R.string.alert_cancel);
        } else {
            rbCheckAll.setChecked(false);
            rbCheckAll.setText("全选");
        }
        rbCheckAll.setOnCheckedChangeListener(this);

    }
}
