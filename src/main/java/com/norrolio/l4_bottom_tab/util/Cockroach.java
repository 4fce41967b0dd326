/*
 * Installs one process-wide default handler; later installs only swap the handler that dispatch
 * reads. A crash on a worker thread is dispatched and that thread ends. A crash on the main thread
 * is dispatched and then Looper.loop is run again, so each later exception is dispatched and the
 * loop restarted.
 */
package com.norrolio.l4_bottom_tab.util;

import android.os.Looper;

/**
 * 小强: 未捕获的异常不再让程序退出, 而是交给 {@link ExceptionHandler} 处理.
 * <p>
 * 子线程的异常: 交给 handler 后该线程正常结束.
 * 主线程的异常: 交给 handler 后在主线程上重新进入 Looper.loop(), 之后再抛出的异常也一样
 * 交给 handler, 主线程的消息循环因此一直活着. 在循环里抛出 {@link QuitCockroachException}
 * 会结束这个保活循环.
 */
public final class Cockroach {

    private static ExceptionHandler sExceptionHandler;
    /**
     * Read and written only inside the synchronized install, so the default handler is set once.
     */
    private static boolean sInstalled = false;

    private Cockroach() {
    }

    public interface ExceptionHandler {

        void handlerException(Thread thread, Throwable throwable);
    }

    /**
     * 安装. 重复调用时只替换 handler.
     */
    public static synchronized void install(ExceptionHandler exceptionHandler) {
        sExceptionHandler = exceptionHandler;
        if (sInstalled) {
            return;
        }
        sInstalled = true;

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // This exception ends its thread quietly, without reaching the handler.
                if (e instanceof QuitCockroachException) {
                    return;
                }
                dispatch(t, e);

                Looper mainLooper = Looper.getMainLooper();
                // On any other thread the handler simply returns and that thread finishes.
                if (mainLooper != null && t == mainLooper.getThread()) {
                    // 主线程的 loop 已经因为异常退出了, 重新把消息循环跑起来
                    keepMainLoopAlive(t);
                }
            }
        });
    }

    private static void keepMainLoopAlive(Thread mainThread) {
        while (true) {
            try {
                Looper.loop();
                // loop() 只有在 looper 被 quit 时才会正常返回
                return;
            } catch (Throwable e) {
                if (e instanceof QuitCockroachException) {
                    return;
                }
                dispatch(mainThread, e);
            }
        }
    }

    private static void dispatch(Thread t, Throwable e) {
        // Read once into a local, so the null check and the call use the same handler.
        ExceptionHandler handler = sExceptionHandler;
        if (handler != null) {
            try {
                // Anything the handler throws is swallowed here, so it cannot escape the
                // keep-alive loop.
                handler.handlerException(t, e);
            } catch (Throwable ignored) {
                // handler 自己出错不能再让程序崩溃
            }
        }
    }
}
