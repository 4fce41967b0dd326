/*
 * Shows the downloaded voice records stored for one scenic spot, read from the LiteOrm database by
 * the "scenicId" extra, with the "title" extra as the toolbar title. The toolbar trash button asks
 * for confirmation and then passes every listed record to deleteFiles. There each record's
 * database row is removed, and its downloaded file and download entry go only when no other record
 * shares the same voice key. The screen closes when all records are done and stays open with a
 * failure toast on error.
 */
package com.norrolio.l4_bottom_tab.ui.module5.child.download;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.adapter.DownloadVoiceAdapter;
import com.norrolio.l4_bottom_tab.base.STBaseActivity;
import com.norrolio.l4_bottom_tab.model.bean.voice.DownloadEntity;
import com.norrolio.l4_bottom_tab.model.bean.voice.DownloadVoice;
import com.norrolio.l4_bottom_tab.support.SimpleObserver;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;

public class DownloadDetailActivity extends STBaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private DownloadVoiceAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_rv);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Only records whose scenicId equals the intent extra are shown.
        List<DownloadVoice> voices = Arad.db.getLiteOrm().query(new QueryBuilder<>(DownloadVoice.class).whereEquals("scenicId", getIntent().getStringExtra("scenicId")));

        mAdapter = new DownloadVoiceAdapter(this, voices);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
    }

    @Override
    public String setupToolBarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public boolean setupToolBarRightButton(View rightButton) {
        // Shows the img_1 icon inside the right button and turns it into a trash icon.
        rightButton.findViewById(R.id.img_1).setVisibility(View.VISIBLE);
        ((ImageView) rightButton.findViewById(R.id.img_1)).setImageResource(R.drawable.sel_trash);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(DownloadDetailActivity.this)
                        .setTitle(R.string.alert_title)
                        .setMessage("是否删除语音缓存吗?")
                        .setPositiveButton(R.string.alert_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes everything the adapter currently lists, not just one
                                // item.
                                deleteFiles(mAdapter.getList());
                            }
                        })
                        .setNegativeButton(R.string.alert_cancel, null)
                        .create().show();
            }
        });
        return true;
    }

    @Override
    protected void onDestroy() {
        // The adapter is shut down before the activity's own teardown.
        mAdapter.onDestroy();
        super.onDestroy();
    }

    private void scanFile() {
    }

    private void deleteFiles(List<DownloadVoice> voices) {
        showProgress();
        // No scheduler is set, so the stream runs synchronously on the thread that subscribes,
        // here the dialog's click callback.
        Observable.fromIterable(voices)
                .map(new Function<DownloadVoice, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull DownloadVoice downloadVoice) throws Exception {
                        boolean result = false;
                        LiteOrm orm = Arad.db.getLiteOrm();
                        // the downloaded file is removed only when no other voice record refers to it
                        if (orm.queryCount(new QueryBuilder<>(DownloadVoice.class).whereEquals("voice", downloadVoice.getVoice())) == 1) {
                            // The download entry is looked up with the voice value as its id.
                            DownloadEntity entity = orm.queryById(downloadVoice.getVoice(), DownloadEntity.class);
                            if (entity != null) {
                                // Subscribed with an observer that adds no handling of its own.
                                RxDownload.getInstance(Arad.app).deleteServiceDownload(downloadVoice.getVoice(), false)
                                        .subscribe(new SimpleObserver<Object>() {
                                        });

                                File f = new File(entity.getPath());
                                // result is true only when the file existed and was deleted.
                                if (f.exists() && f.delete()) {
                                    result = true;
                                }
                                // The entry row is removed even when its file was already gone.
                                orm.delete(entity);
                            }
                        }
                        // The record itself is always removed, shared voice or not.
                        orm.delete(downloadVoice);
                        return result;
                    }
                })
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onComplete() {
                        hideProgress();
                        MessageUtils.showShortToast(DownloadDetailActivity.this, "删除成功");
                        // The screen closes rather than refreshing its now emptied list.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream at the failing record, and records already
                        // handled stay deleted.
                        hideProgress();
                        MessageUtils.showShortToast(DownloadDetailActivity.this, "删除失败");
                    }
                });
    }
}
