/*
 * Base class for the app's Robolectric tests. Before each test it points the system property
 * firebase.database at the pdm.json test resource. Subclasses start screens with start, read the
 * intent the app last asked to start with next, lay a list out with row so its view holders exist,
 * and send a down/up pair to a view with tap.
 */
package id.fensalin.pdmlontar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app's screens under Robolectric on the test data file pdm.json. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void useTestData() throws Exception {
        // Runs before every test, so any screen started later in the test sees this path; a test
        // that sets the property again, as ListsTest does, replaces it for that test only.
        System.setProperty("firebase.database", new File(getClass().getResource("/pdm.json").toURI()).getPath());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling the paused main looper runs whatever was posted during setup, so the test reads
        // views only after that work is done.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> type, String extra, String value) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, value));
    }

    static Intent next() {
        // Robolectric removes the intent it returns, so each call sees the next one, and the call
        // gives null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The row at a position, laid out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView creates no view holders, so
        // findViewHolderForAdapterPosition would give null; the 20000 px height leaves room for
        // every row these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view at a point relative to its centre. */
    static void tap(View view, float dx, float dy) {
        float x = view.getWidth() / 2f + dx, y = view.getHeight() / 2f + dy;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
