package com.norrolio.l4_bottom_tab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrolio.l4_bottom_tab.model.api.APIFactory;
import com.norrolio.l4_bottom_tab.model.bean.User;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * The tests' backend: one stand-in server per test run, waiting for its answers, and the screen
 * helpers that the job tests share.
 */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    /** Starts the stand-in server on a free port (once) and points the app's settings at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // each Robolectric sandbox runs its own server: the app's settings point at this one
        System.setProperty("l4.url", server.baseUrl());
        enableClicks();
        return server;
    }

    /**
     * Logs in as a stored user through the app's own login call (the state the login screen
     * leaves: AppHolder's user), or logs out when phone is null.
     */
    public static User loginAs(String phone, String password) {
        server();
        User user = phone == null ? new User()
                : APIFactory.getApiInstance().login(phone, password, null, null).blockingFirst().getResults();
        AppHolder.getInstance().setUser(user);
        return user;
    }

    /**
     * Runs the main looper while the server answers, until the condition holds (30 s at most).
     * Time passes meanwhile (10 ms a turn), as it does while a user waits: a scroll animation that
     * re-posts itself on a stopped clock would otherwise never end.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (true) {
            for (int task = 0; task < 1000 && !looper.isIdle(); task++) looper.runOneTask();
            enableClicks();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        }
    }

    /** Lets the app's timers run: the main looper's clock moves on by the given time. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        enableClicks();
    }

    /**
     * ButterKnife's click debounce is a static switch that the next frame turns back on; the host
     * draws no frames on its own, so waiting turns it on here (else a later tap would be lost).
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a screen the way the system does and shows it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The screen that the activity started last, checked to be of the expected class. */
    public static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Lays the list out tall enough for every row. */
    public static RecyclerView rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }
}
