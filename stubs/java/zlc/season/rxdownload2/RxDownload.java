/*
 * Stand-in for RxDownload 2.x (zlc.season:rxdownload2, not served by any registry):
 * class zlc.season.rxdownload2.RxDownload, a download service with RxJava 2 Observables. Files are
 * really fetched over HTTP (java.net.HttpURLConnection) into savePath/saveName on worker threads;
 * state changes and progress are published per url and per mission id as DownloadEvents, and the
 * download records are kept in an Android SQLite database so finished tasks are known after a
 * restart.
 */
package zlc.season.rxdownload2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * 下载服务。
 * <ul>
 * <li>serviceMultiDownload:把一组文件作为一个任务(missionId)加入队列,最多 3 个文件同时下载;</li>
 * <li>receiveDownloadStatus(url 或 missionId):该 url / 任务的状态事件流(在主线程上发出,
 * 订阅时先收到当前状态;没有进行中的任务时为 NORMAL,或已完成文件的 COMPLETED);</li>
 * <li>hasTask(url 或 missionId):是否有排队中、下载中或已完成(文件还在)的下载;失败的下载不留记录,
 * 可以重新加入;</li>
 * <li>deleteServiceDownload:取消并删除一个 url 的下载记录(可选删文件);</li>
 * <li>download:不经队列,直接下载一个文件,发出进度。</li>
 * </ul>
 */
public class RxDownload {

    private static final String TAG = "RxDownload";
    private static final int MAX_DOWNLOAD_NUMBER = 3;
    /** 进度事件的最小间隔 */
    private static final long PROGRESS_INTERVAL_MS = 100;
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;
    /** 下载中的临时文件后缀,完成后改名为 saveName */
    private static final String TEMP_SUFFIX = ".download";

    private static RxDownload instance;

    private final Context context;
    private final RecordDb records;
    private final ExecutorService executor;
    /** url / missionId → 状态事件 */
    private final Map<String, Subject<DownloadEvent>> subjects = new HashMap<>();
    /** url → 排队中或下载中的文件 */
    private final Map<String, SingleMission> singleMissions = new HashMap<>();
    /** missionId → 任务(结束后仍保留,状态流停在最后的事件) */
    private final Map<String, MultiMission> multiMissions = new HashMap<>();

    private RxDownload(Context context) {
        this.context = context;
        this.records = new RecordDb(context);
        this.executor = Executors.newFixedThreadPool(MAX_DOWNLOAD_NUMBER, new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "RxDownload-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        // 上次进程里没下完的记录作废(临时文件删掉),这些文件可以重新加入下载
        records.dropUnfinished();
    }

    /**
     * 同一个 Application 共用一个实例。
     */
    public static synchronized RxDownload getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            if (instance != null) {
                instance.executor.shutdownNow();
            }
            instance = new RxDownload(app);
        }
        return instance;
    }

    // ---------------- 对外 API ----------------

    /**
     * 直接下载一个文件到 savePath/saveName(不进队列、不留记录),依次发出进度,完成时 onComplete。
     * 在订阅它的线程上下载。
     */
    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        return Observable.create(new ObservableOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(final ObservableEmitter<DownloadStatus> emitter) throws Exception {
                final long[] last = {0};
                DownloadStatus status = transfer(url, new File(savePath, saveName), new Transfer() {
                    @Override
                    public boolean isCancelled() {
                        return emitter.isDisposed();
                    }

                    @Override
                    public void onProgress(DownloadStatus status, boolean force) {
                        long now = System.currentTimeMillis();
                        if (force || now - last[0] >= PROGRESS_INTERVAL_MS) {
                            last[0] = now;
                            emitter.onNext(status);
                        }
                    }
                });
                if (status != null) {
                    // 最后一次进度(100%)已由 onProgress 发出
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * 把一组文件作为任务 missionId 加入下载队列。加入后发出一个对象并结束(在主线程上)。
     * 同一 url 已在下载时不重复下载,任务会等它完成。
     */
    public Observable<?> serviceMultiDownload(final List<DownloadBean> beans, final String missionId) {
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                addMultiMission(beans, missionId);
                return new Object();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * url 或 missionId 的状态事件流,在主线程上发出,不会结束。
     */
    public Observable<DownloadEvent> receiveDownloadStatus(final String key) {
        return Observable.defer(new Callable<ObservableSource<DownloadEvent>>() {
            @Override
            public ObservableSource<DownloadEvent> call() throws Exception {
                synchronized (RxDownload.this) {
                    Subject<DownloadEvent> subject = subject(key);
                    if (!singleMissions.containsKey(key) && !multiMissions.containsKey(key)) {
                        subject.onNext(restingEvent(key));
                    }
                    return subject;
                }
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否存在该 url(或 missionId)的下载:排队中、下载中,或已完成且文件还在。
     */
    public Observable<Boolean> hasTask(final String key) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return hasTaskNow(key);
            }
        });
    }

    /**
     * 取消该 url 的下载并删除记录;deleteFile 为 true 时同时删除文件。发出一个对象并结束。
     */
    public Observable<?> deleteServiceDownload(final String url, final boolean deleteFile) {
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                deleteNow(url, deleteFile);
                return new Object();
            }
        });
    }

    // ---------------- 任务管理 ----------------

    private synchronized Subject<DownloadEvent> subject(String key) {
        Subject<DownloadEvent> subject = subjects.get(key);
        if (subject == null) {
            subject = BehaviorSubject.<DownloadEvent>create().toSerialized();
            subjects.put(key, subject);
        }
        return subject;
    }

    private void publish(String key, int flag, DownloadStatus status, Throwable error) {
        subject(key).onNext(new DownloadEvent(flag, status, error));
    }

    /**
     * 没有进行中的任务时的状态:有已完成的记录且文件还在 → 记录的状态,否则 NORMAL。
     */
    private DownloadEvent restingEvent(String key) {
        Record r = records.read(key);
        if (r != null && r.file().exists()) {
            return new DownloadEvent(r.flag, new DownloadStatus(false, r.downloadSize, r.totalSize), null);
        }
        return new DownloadEvent(DownloadFlag.NORMAL, null, null);
    }

    private synchronized boolean hasTaskNow(String key) {
        if (singleMissions.containsKey(key)) {
            return true;
        }
        MultiMission m = multiMissions.get(key);
        if (m != null && !m.finished) {
            return true;
        }
        Record r = records.read(key);
        if (r == null) {
            return false;
        }
        if (!r.file().exists()) {
            // 已完成的文件被删掉了:记录作废
            records.delete(key);
            return false;
        }
        return true;
    }

    private synchronized void addMultiMission(List<DownloadBean> beans, String missionId) {
        MultiMission mission = multiMissions.get(missionId);
        if (mission == null || mission.finished) {
            mission = new MultiMission(missionId);
            multiMissions.put(missionId, mission);
        }
        publish(missionId, DownloadFlag.WAITING, mission.status(), null);
        if (beans != null) {
            for (DownloadBean bean : beans) {
                SingleMission single = singleMissions.get(bean.getUrl());
                if (single == null) {
                    single = new SingleMission(bean, missionId);
                    singleMissions.put(bean.getUrl(), single);
                    records.save(single, DownloadFlag.WAITING);
                    publish(single.url, DownloadFlag.WAITING, single.status, null);
                    executor.execute(single);
                }
                if (!mission.singles.contains(single)) {
                    mission.singles.add(single);
                    single.missions.add(mission);
                }
            }
        }
        mission.checkFinished();
    }

    private void deleteNow(String url, boolean deleteFile) {
        Record r;
        SingleMission single;
        synchronized (this) {
            single = singleMissions.remove(url);
            r = records.read(url);
            records.delete(url);
        }
        File file = null;
        if (single != null) {
            single.cancelled = true;
            file = single.file();
            single.finish(DownloadFlag.DELETED, new IOException("download deleted: " + url));
        } else if (r != null) {
            file = r.file();
        }
        if (file != null) {
            new File(file.getPath() + TEMP_SUFFIX).delete();
            if (deleteFile) {
                file.delete();
            }
        }
        publish(url, DownloadFlag.DELETED, null, null);
    }

    /**
     * 队列里的一个文件。
     */
    private class SingleMission implements Runnable {
        final String url;
        final String saveName;
        final String savePath;
        final String missionId;
        final List<MultiMission> missions = new ArrayList<>();
        volatile DownloadStatus status = new DownloadStatus();
        volatile boolean cancelled;
        /** 已结束(完成 / 失败 / 删除),由 RxDownload.this 保护 */
        boolean done;
        private long lastProgress;

        SingleMission(DownloadBean bean, String missionId) {
            this.url = bean.getUrl();
            this.saveName = bean.getSaveName();
            this.savePath = bean.getSavePath();
            this.missionId = missionId;
        }

        File file() {
            return new File(savePath, saveName);
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            synchronized (RxDownload.this) {
                if (done) {
                    return;
                }
                records.updateFlag(url, DownloadFlag.STARTED, status);
            }
            publish(url, DownloadFlag.STARTED, status, null);
            try {
                DownloadStatus result = transfer(url, file(), new Transfer() {
                    @Override
                    public boolean isCancelled() {
                        return cancelled;
                    }

                    @Override
                    public void onProgress(DownloadStatus s, boolean force) {
                        status = s;
                        long now = System.currentTimeMillis();
                        if (force || now - lastProgress >= PROGRESS_INTERVAL_MS) {
                            lastProgress = now;
                            publish(url, DownloadFlag.STARTED, s, null);
                            List<MultiMission> ms;
                            synchronized (RxDownload.this) {
                                ms = new ArrayList<>(missions);
                            }
                            for (MultiMission m : ms) {
                                m.onProgress();
                            }
                        }
                    }
                });
                if (result != null) {
                    status = result;
                    finish(DownloadFlag.COMPLETED, null);
                }
            } catch (Exception e) {
                if (!cancelled) {
                    Log.w(TAG, "download failed: " + url, e);
                    finish(DownloadFlag.FAILED, e);
                }
            }
        }

        /**
         * 结束这个文件:更新记录、发出事件、通知所属任务。只生效一次。
         */
        void finish(int flag, Throwable error) {
            List<MultiMission> ms;
            synchronized (RxDownload.this) {
                if (done) {
                    return;
                }
                done = true;
                if (singleMissions.get(url) == this) {
                    singleMissions.remove(url);
                }
                if (flag == DownloadFlag.COMPLETED) {
                    records.updateFlag(url, flag, status);
                } else if (flag == DownloadFlag.FAILED) {
                    // 失败不留记录:之后可以重新加入
                    records.delete(url);
                }
                ms = new ArrayList<>(missions);
            }
            if (flag != DownloadFlag.DELETED) {
                publish(url, flag, status, error);
            }
            for (MultiMission m : ms) {
                m.onSingleFinished(error);
            }
        }
    }

    /**
     * 一个任务(missionId),包含若干文件;全部成功为 COMPLETED,有失败为 FAILED。
     */
    private class MultiMission {
        final String missionId;
        final List<SingleMission> singles = new ArrayList<>();
        /** 由 RxDownload.this 保护 */
        boolean finished;
        int finishedCount;
        Throwable firstError;
        private long lastProgress;

        MultiMission(String missionId) {
            this.missionId = missionId;
        }

        /** 所有文件进度之和 */
        DownloadStatus status() {
            long done = 0;
            long total = 0;
            boolean chunked = false;
            synchronized (RxDownload.this) {
                for (SingleMission s : singles) {
                    DownloadStatus st = s.status;
                    done += st.getDownloadSize();
                    if (st.isChunked()) {
                        chunked = true;
                    } else {
                        total += st.getTotalSize();
                    }
                }
            }
            return new DownloadStatus(chunked, done, total);
        }

        void onProgress() {
            synchronized (RxDownload.this) {
                if (finished) {
                    return;
                }
            }
            long now = System.currentTimeMillis();
            synchronized (this) {
                if (now - lastProgress < PROGRESS_INTERVAL_MS) {
                    return;
                }
                lastProgress = now;
            }
            publish(missionId, DownloadFlag.STARTED, status(), null);
        }

        void onSingleFinished(Throwable error) {
            synchronized (RxDownload.this) {
                finishedCount++;
                if (error != null && firstError == null) {
                    firstError = error;
                }
                checkFinished();
            }
        }

        /** 全部文件结束时发出最终状态 */
        void checkFinished() {
            synchronized (RxDownload.this) {
                if (finished || finishedCount < singles.size()) {
                    return;
                }
                finished = true;
            }
            if (firstError == null) {
                publish(missionId, DownloadFlag.COMPLETED, status(), null);
            } else {
                publish(missionId, DownloadFlag.FAILED, status(), firstError);
            }
        }
    }

    // ---------------- HTTP ----------------

    private interface Transfer {
        boolean isCancelled();

        void onProgress(DownloadStatus status, boolean force);
    }

    /**
     * GET url,写入 target(先写临时文件,完成后改名)。取消时返回 null;HTTP 非 2xx 或 IO 错误时抛异常。
     */
    private static DownloadStatus transfer(String url, File target, Transfer callback) throws IOException {
        File parent = target.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            throw new IOException("can not create folder " + parent);
        }
        File temp = new File(target.getPath() + TEMP_SUFFIX);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestMethod("GET");
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long total = conn.getContentLengthLong();
            boolean chunked = total < 0;
            long done = 0;
            callback.onProgress(new DownloadStatus(chunked, 0, chunked ? 0 : total), true);
            InputStream in = conn.getInputStream();
            // The temporary file is opened afresh and the request carries no Range header, so each
            // transfer starts again from byte zero and earlier partial bytes are thrown away,
            // unlike RxDownload, which resumes an interrupted download from where it stopped.
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (callback.isCancelled() || Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    callback.onProgress(new DownloadStatus(chunked, done, chunked ? 0 : total), false);
                }
            } finally {
                out.close();
                in.close();
            }
            if (callback.isCancelled() || Thread.currentThread().isInterrupted()) {
                temp.delete();
                if (!callback.isCancelled()) {
                    throw new InterruptedIOException("download interrupted: " + url);
                }
                return null;
            }
            if (!chunked && done != total) {
                temp.delete();
                throw new IOException("incomplete download of " + url + ": " + done + "/" + total);
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("can not replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("can not move " + temp + " to " + target);
            }
            DownloadStatus status = new DownloadStatus(false, done, done);
            callback.onProgress(status, true);
            return status;
        } catch (IOException e) {
            temp.delete();
            throw e;
        } finally {
            conn.disconnect();
        }
    }

    // ---------------- 下载记录(SQLite) ----------------

    private static class Record {
        String url;
        String saveName;
        String savePath;
        String missionId;
        int flag;
        long downloadSize;
        long totalSize;

        File file() {
            return new File(savePath, saveName);
        }
    }

    private static class RecordDb extends SQLiteOpenHelper {
        private static final String TABLE = "download_record";

        RecordDb(Context context) {
            super(context, "rxdownload2.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, save_name TEXT, save_path TEXT, "
                    + "mission_id TEXT, flag INTEGER, download_size INTEGER, total_size INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        void save(SingleMission m, int flag) {
            ContentValues v = new ContentValues();
            v.put("url", m.url);
            v.put("save_name", m.saveName);
            v.put("save_path", m.savePath);
            v.put("mission_id", m.missionId);
            v.put("flag", flag);
            v.put("download_size", 0L);
            v.put("total_size", 0L);
            getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
        }

        void updateFlag(String url, int flag, DownloadStatus status) {
            ContentValues v = new ContentValues();
            v.put("flag", flag);
            v.put("download_size", status.getDownloadSize());
            v.put("total_size", status.getTotalSize());
            getWritableDatabase().update(TABLE, v, "url = ?", new String[]{url});
        }

        void delete(String url) {
            getWritableDatabase().delete(TABLE, "url = ?", new String[]{url});
        }

        Record read(String url) {
            if (url == null) {
                return null;
            }
            Cursor c = getWritableDatabase().query(TABLE, null, "url = ?", new String[]{url}, null, null, null);
            try {
                if (!c.moveToFirst()) {
                    return null;
                }
                Record r = new Record();
                r.url = c.getString(c.getColumnIndex("url"));
                r.saveName = c.getString(c.getColumnIndex("save_name"));
                r.savePath = c.getString(c.getColumnIndex("save_path"));
                r.missionId = c.getString(c.getColumnIndex("mission_id"));
                r.flag = c.getInt(c.getColumnIndex("flag"));
                r.downloadSize = c.getLong(c.getColumnIndex("download_size"));
                r.totalSize = c.getLong(c.getColumnIndex("total_size"));
                return r;
            } finally {
                c.close();
            }
        }

        /**
         * 删掉没有完成的记录和它们的临时文件。
         */
        void dropUnfinished() {
            SQLiteDatabase db = getWritableDatabase();
            String[] args = {String.valueOf(DownloadFlag.COMPLETED)};
            Cursor c = db.query(TABLE, new String[]{"save_name", "save_path"}, "flag != ?", args, null, null, null);
            try {
                while (c.moveToNext()) {
                    new File(new File(c.getString(1), c.getString(0)).getPath() + TEMP_SUFFIX).delete();
                }
            } finally {
                c.close();
            }
            db.delete(TABLE, "flag != ?", args);
        }
    }
}
