package id.fensalin.pdmlontar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, run by the README's start command: Robolectric hosts the app here. Starts the
 * manifest's launcher activity, lets the splash's 3 s pass and reports the screen then showing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = show(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        if (activity.isFinishing()) {
            activity = show(shadowOf(activity).getNextStartedActivity());
        }
        System.out.println("Showing: " + activity.getLocalClassName());
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        System.out.println("Starting: " + intent.getComponent().getShortClassName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
