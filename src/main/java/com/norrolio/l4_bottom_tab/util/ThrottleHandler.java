/*
 * Debounces tasks by message id. Each post cancels the pending message with that id and replaces
 * its task, so only the last task of a burst runs, delayTime after the last post. For example,
 * post(1, 500, A) followed 200 ms later by post(1, 500, B) runs only B.
 */
package com.norrolio.l4_bottom_tab.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

/**
 * post 方法在 handleMessage之后会自动remove
 */
public class ThrottleHandler extends Handler{

    private final SparseArray<Runnable> tasks = new SparseArray<>();

    public ThrottleHandler() {
        super();
    }

    public ThrottleHandler(Callback callback) {
        super(callback);
    }

    public ThrottleHandler(Looper looper) {
        super(looper);
    }

    public ThrottleHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    public void post(int messageId, long delayTime, Runnable task) {
        removeMessages(messageId);
        synchronized (tasks) {
            tasks.put(messageId, task);
        }
        sendEmptyMessageDelayed(messageId, delayTime);
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (tasks) {
            // Removing the entry before running makes each posted task run at most once.
            Runnable task = tasks.get(msg.what);
            tasks.remove(msg.what);
            if(task != null)
                task.run();
        }

        super.handleMessage(msg);
    }
}
