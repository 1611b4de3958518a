/*
 * Checks how the app moves between screens: the splash's timed hand-off to login, the login check,
 * the home slideshow timer, and the home buttons, bottom navigation and More cards that start
 * other screens. Each test builds its activity with Robolectric directly and advances the paused
 * main looper by exact amounts where timing matters. The started intent is then read with next.
 */
package id.fensalin.pdmlontar;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.widget.EditText;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavigationTest extends AppTestBase {

    @Test
    public void splashOpensLoginAfterThreeSeconds() {
        splashscreen splash = Robolectric.buildActivity(splashscreen.class).setup().get();
        assertTrue(splash.findViewById(android.R.id.content).isShown());
        // At 2.9 s the splash is still open, and 100 ms more reaches 3 s and starts login, which
        // pins the delay to that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ActivityLogin.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static ActivityLogin logIn(String username, String password) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(username);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loginOpensMainOnlyForTheRightPair() {
        ActivityLogin login = logIn("admin", "YOUR_PASSWORD");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // The failing pairs include an empty username and admin with a trailing space, so the
        // username must match exactly as typed, with no trimming.
        for (String[] pair : new String[][]{{"admin", "wrong"}, {"", "YOUR_PASSWORD"}, {"admin ", "YOUR_PASSWORD"}}) {
            login = logIn(pair[0], pair[1]);
            assertEquals("Password / Username Salah", ShadowToast.getTextOfLatestToast());
            // A failed login starts nothing and leaves the login screen open.
            assertNull(next());
            assertFalse(login.isFinishing());
        }
    }

    @Test
    public void homeSlideshowFlipsEveryThreeAndAHalfSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewFlipper flipper = main.findViewById(R.id.bckgrndViewFlipper1);
        // The flipper needs at least two children for a flip to change the shown index.
        assertTrue(flipper.getChildCount() >= 2);
        assertEquals(0, flipper.getDisplayedChild());
        // Exactly 3.5 s of looper time moves the flipper from child 0 to child 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(1, flipper.getDisplayedChild());
    }

    @Test
    public void homeButtonsOpenTheirCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // buttons and titles are parallel arrays: each button must start CategoryActivity with the
        // title at the same index.
        int[] buttons = {R.id.btnAssetWellness, R.id.btnTribology, R.id.btnVibration, R.id.btnIRT, R.id.btnMCSA, R.id.btnPD, R.id.btnDGA};
        String[] titles = {"Asset Wellness", "Tribology", "Vibration", "IRT", "MCSA", "Partial Discharge", "Disolve Gas Analisys"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = next();
            assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
        }
    }

    @Test
    public void bottomNavigationOpensItsScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        int[] items = {R.id.navigation_overview, R.id.navigation_remaks, R.id.navigation_top5, R.id.navigation_ohrp};
        Class<?>[] screens = {Overview.class, RemaksActivity.class, Top5Activity.class, CategoryActivity.class};
        Intent intent = null;
        for (int i = 0; i < items.length; i++) {
            // Selecting an item by id runs the same listener as a tap on it.
            navigation.setSelectedItemId(items[i]);
            intent = next();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        // Only the last item, OHRP, is checked for a title, since it reuses the category screen.
        assertEquals("OHRP", intent.getStringExtra("title"));
    }

    @Test
    public void moreCardsOpenTheirCategory() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        int[] cards = {R.id.cvTribology, R.id.cvPD, R.id.cvMCSA, R.id.cvGas};
        String[] titles = {"Tribology", "Partial Discharge", "MCSA", "Disolve Gas Analisys"};
        for (int i = 0; i < cards.length; i++) {
            more.findViewById(cards[i]).performClick();
            assertEquals(titles[i], next().getStringExtra("title"));
        }
        // About Us starts no activity, so next gives null.
        more.findViewById(R.id.cvAboutUs).performClick();
        assertNull(next());
    }
}
