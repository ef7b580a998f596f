/*
 * Robolectric tests of the launcher screen. launch() finds the launcher activity through the
 * package manager and brings it to the resumed state. The tests then check its text views against
 * the Display's own metrics, check the pr link and check the Start button. TesterTest also uses
 * startTester(), opening Tester with the intent that this button sends.
 */
package net.zenvoto.android.deadpixeltester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeadPixelTesterTest {
    /** Starts the activity that the manifest names as the launcher, as Android does. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent points at the activity the manifest marks as MAIN and LAUNCHER, so the
        // test follows the manifest instead of a hard-coded class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity, so a wrong
        // manifest entry fails here.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the views have their
        // text before the tests read them.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherShowsTheDisplaysFigures() throws Exception {
        Activity activity = launch();
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Expected strings come from the same DisplayMetrics the activity reads, so they match
        // whatever display Robolectric reports; a width of 320 would be expected as "Width: 320
        // pixels".
        assertEquals("Width: " + dm.widthPixels + " pixels", text(activity, R.id.tv11));
        assertEquals("Height: " + dm.heightPixels + " pixels", text(activity, R.id.tv12));
        assertEquals("X density: " + dm.xdpi + " dpi", text(activity, R.id.tv21));
        assertEquals("Y density: " + dm.ydpi + " dpi", text(activity, R.id.tv22));
        // getRefreshRate returns a float, so the text carries a decimal, such as "60.0 Hz".
        assertEquals("Refresh rate: " + display.getRefreshRate() + " Hz", text(activity, R.id.tv3));
    }

    @Test
    public void prLinkIsFollowable() throws Exception {
        TextView pr = launch().findViewById(R.id.pr);
        Spanned text = (Spanned) pr.getText();
        // The text must hold exactly one URLSpan, and the LinkMovementMethod checked next is what
        // lets taps on that span open it.
        assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
        assertTrue(pr.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void startButtonOpensTester() throws Exception {
        assertEquals(Tester.class.getName(), startTester().getComponent().getClassName());
    }

    /** Presses Start on the launcher screen and returns the intent that it sent. */
    static Intent startTester() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.Button01).performClick();
        // The shadow only records the started intent and removes it from its queue, so no Tester
        // is created here.
        return shadowOf(activity).getNextStartedActivity();
    }
}
