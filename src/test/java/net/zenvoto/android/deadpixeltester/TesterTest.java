/*
 * Robolectric tests of the Tester screen, opened with the intent that the launcher's Start button
 * sends. They check the full-screen window, the toast and the starting colour. They also check
 * that taps step through COLORS and wrap, and that a long press or a pause finishes the activity.
 */
package net.zenvoto.android.deadpixeltester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TesterTest {
    private ActivityController<Tester> open() throws Exception {
        // Building from the launcher's real intent covers the path from the Start button to
        // Tester, not a hand-made intent.
        return Robolectric.buildActivity(Tester.class, DeadPixelTesterTest.startTester()).setup();
    }

    private static int color(Tester tester) {
        // The cast assumes the view's background is a plain colour; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) tester.findViewById(R.id.testerView).getBackground()).getColor();
    }

    @Test
    public void opensFullScreenOnBlueWithTheToast() throws Exception {
        Tester tester = open().get();
        Window window = tester.getWindow();
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        // No action bar is expected because FEATURE_NO_TITLE was requested.
        assertNull(tester.getActionBar());
        assertEquals(tester.getString(R.string.toast), ShadowToast.getTextOfLatestToast());
        assertEquals(Color.BLUE, color(tester));
    }

    @Test
    public void eachTapShowsTheNextColourAndWrapsToBlue() throws Exception {
        Tester tester = open().get();
        View view = tester.findViewById(R.id.testerView);
        // Counting from 1 matches the index each tap should show: with four colours, taps give
        // indices 1, 2, 3, then 0.
        for (int i = 1; i <= tester.COLORS.length; i++) {
            view.performClick();
            assertEquals(tester.COLORS[i % tester.COLORS.length], color(tester));
        }
        // After a full cycle index 0 is showing, so this passes only if COLORS[0] is blue.
        assertEquals(Color.BLUE, color(tester));
    }

    @Test
    public void longPressFinishes() throws Exception {
        Tester tester = open().get();
        tester.findViewById(R.id.testerView).performLongClick();
        assertTrue(tester.isFinishing());
    }

    @Test
    public void leavingFinishes() throws Exception {
        ActivityController<Tester> controller = open();
        // Checked before pausing, so that finishing is shown to come from the pause and not from
        // setup.
        assertFalse(controller.get().isFinishing());
        assertTrue(controller.pause().get().isFinishing());
    }
}
