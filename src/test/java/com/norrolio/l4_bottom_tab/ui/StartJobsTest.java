/*
 * Checks the first launch and the stored-login path through real activities under Robolectric.
 * Each step launches the splash screen through launch(), which advances the looper until the
 * splash has started its next screen, then builds that screen from the captured intent.
 * Preferences written by one launch decide the path the next launch takes within the same test.
 */
package com.norrolio.l4_bottom_tab.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.Base64Coder;
import com.norrolio.l4_bottom_tab.Backend;
import com.norrolio.l4_bottom_tab.R;
import com.norrolio.l4_bottom_tab.util.AppHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J01 first launch (splash, guide, main screen) and J02 staying logged in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void backend() {
        Backend.server();
    }

    /** Launches StartActivity and waits for the splash to hand on; returns the started intent. */
    private static Intent launch() throws Exception {
        // setup() runs the splash to resumed; idleFor lets timers within 2.5 s fire, and idleUntil
        // then waits until a start is recorded, which peek leaves in place for the final get.
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        Backend.idleFor(2500);
        Backend.idleUntil(() -> shadowOf(start.get()).peekNextStartedActivity() != null);
        return shadowOf(start.get()).getNextStartedActivity();
    }

    @Test
    public void j01_firstLaunchShowsTheGuideThenTheTabs_laterLaunchesSkipIt() throws Exception {
        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        View enter = guide.findViewById(R.id.bt_enter);
        ((ViewPager) guide.findViewById(R.id.pager_content)).setCurrentItem(3);
        // The enter button is checked on the fourth page, index 3, before it is tapped.
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();

        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Entering the guide stores false under this key, whose default for a missing entry is
        // true; j02 stores the same false to start past the guide.
        assertFalse(Arad.preferences.getBoolean("asfaagdse", true));
        MainActivity tabs = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        android.view.ViewGroup bar = tabs.findViewById(R.id.nav_bar_tabs);
        assertEquals(5, bar.getChildCount());
        // The main screen opens on the tab tagged "home" among the five in the bar.
        assertEquals("home", tabs.getmTabHost().getCurrentTabTag());

        // A second launch in the same test reads the stored value and goes straight to the main
        // screen.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void j02_storedLoginLogsInAgain_undecodablePasswordClearsIt() throws Exception {
        // The password is stored Base64-encoded, the form the start-up login decodes.
        Arad.preferences.putBoolean("asfaagdse", false).putString("name", "13800000001")
                .putString("password", Base64Coder.encodeString("123456")).flush();
        launch();
        // The launch logs in with the stored phone and password, leaving the server's user u1 in
        // AppHolder.
        assertEquals("u1", AppHolder.getInstance().user.getUserId());

        // "%%%" is not valid Base64, so the stored login cannot be decoded.
        Arad.preferences.putString("password", "%%%").flush();
        launch();
        // The failed decode clears the stored name and leaves an empty user in AppHolder rather
        // than null.
        assertTrue(TextUtils.isEmpty(Arad.preferences.getString("name")));
        assertNotNull(AppHolder.getInstance().user);
        assertTrue(TextUtils.isEmpty(AppHolder.getInstance().user.getUserId()));
    }
}
