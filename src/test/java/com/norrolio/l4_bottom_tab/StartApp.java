/*
 * Drives a full launch under Robolectric with native graphics: the splash screen, then the guide
 * when the started intent names it, then the main screen. The main screen's rendered window is
 * saved as a PNG and its visible texts are printed. Each screen is built from the intent the
 * previous one started, and the looper and clock are advanced between steps so timed hand-offs
 * fire.
 */
package com.norrolio.l4_bottom_tab;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolio.l4_bottom_tab.ui.GuideActivity;
import com.norrolio.l4_bottom_tab.ui.MainActivity;
import com.norrolio.l4_bottom_tab.ui.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the app the way Android would, under Robolectric, with the stand-in server
 * (README: "Start"). Splash, the guide on the first run with its "enter" tapped, then the main
 * screen: saves target/screenshots/main.png and prints the visible texts. Not a test of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + Backend.server().baseUrl());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Moves the main looper's clock 2.5 s so timers the splash posts within that time can run;
        // idleUntil then covers any server round trip before the next screen starts.
        Backend.idleFor(2500);
        Backend.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        // Only a first run goes through the guide; otherwise next already names the main screen.
        if (GuideActivity.class.getName().equals(next.getComponent().getClassName())) {
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            ((ViewPager) guide.findViewById(R.id.pager_content)).setCurrentItem(3);
            // Paging to item 3 first, as the job test does, is what makes the enter button
            // visible.
            guide.findViewById(R.id.bt_enter).performClick();
            next = shadowOf(guide).getNextStartedActivity();
        }
        // visible() attaches the window so the decor view gets a real size; createBitmap rejects a
        // zero width.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        Backend.idleFor(1000);
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main.png");
        // Creates target/screenshots when missing; when it already exists mkdirs returns false,
        // which is ignored.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
        System.out.println("visible texts:");
        printTexts(root);
    }

    /**
     * A view that is not VISIBLE is skipped with its whole subtree, so texts under an INVISIBLE or
     * GONE parent are not printed even if the children are visible.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields extend TextView, so their labels and contents are printed too;
        // empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
