/*
 * Checks the overview, top five and remarks screens against pdm.json, then takes all four screens
 * that read the database through two failure cases. READERS and LISTS are parallel arrays: entry i
 * of LISTS is the list that screen i fills. reader builds each screen's intent with the Vibration
 * title extra that the category screen is started with elsewhere.
 */
package id.fensalin.pdmlontar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static id.fensalin.pdmlontar.CategoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends AppTestBase {

    @Test
    public void overviewShowsMeasurementCategoriesWithUnitGrids() {
        RecyclerView list = start(Overview.class, new Intent()).findViewById(R.id.rvOverview);
        assertEquals(2, list.getAdapter().getItemCount());
        View tribology = row(list, 0);
        assertEquals("Tribology", text(tribology, R.id.categoryName));
        View vibration = row(list, 1);
        assertEquals("Vibration", text(vibration, R.id.categoryName));
        RecyclerView grid = vibration.findViewById(R.id.rvUnit);
        // Each category's units sit in a two-column grid, so Unit 2 is the second cell of the
        // first line.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Unit 2", text(row(grid, 1), R.id.txtUnit));
    }

    @Test
    public void top5ListsEntriesByNumberAndOpensTheirDialog() {
        RecyclerView list = start(Top5Activity.class, new Intent()).findViewById(R.id.rvTop5);
        View unit = row(list, 0);
        assertEquals("Unit 1", text(unit, R.id.unitNameTop));
        RecyclerView entries = unit.findViewById(R.id.rvTopTop);
        String[] expected = {"1. A1", "2. B2", "3. C3"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], text(row(entries, i), R.id.txtEquipmentTop));
        }
        assertEquals("MCSA", text(row(entries, 0), R.id.txtTeknologiTop));
        row(entries, 0).findViewById(R.id.cvDetailTop).performClick();
        // The top five dialog uses the same three labels as the detail dialog in DetailTest.
        assertEquals("Analisa: \nan 1\n\nRekomendasi : \nrek 1\n\nCatatan : \ncat 1",
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void remarksAreNumberedInKeyOrder() {
        RecyclerView list = start(RemaksActivity.class, new Intent()).findViewById(R.id.rvRemaks);
        String[] expected = {"1. first", "2. second", "3. third"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], text(row(list, i), R.id.txtRemaks));
        }
    }

    /** The four screens that read the database, each with the list it fills. */
    private static final Class<?>[] READERS = {CategoryActivity.class, Overview.class, RemaksActivity.class, Top5Activity.class};
    private static final int[] LISTS = {R.id.recycler_view, R.id.rvOverview, R.id.rvRemaks, R.id.rvTop5};

    private static Intent reader(int i) {
        return new Intent(RuntimeEnvironment.getApplication(), READERS[i]).putExtra("title", "Vibration");
    }

    @Test
    public void unreadableDataClosesTheProgressDialogWithItsError() {
        // This replaces the path set by the base class's @Before, so every read in this test
        // fails.
        System.setProperty("firebase.database", "/nonexistent/pdm.json");
        for (int i = 0; i < READERS.length; i++) {
            Activity activity = start(READERS[i].asSubclass(Activity.class), reader(i));
            // On failure each screen must dismiss its progress dialog rather than leave it
            // showing, and the toast must name the path that could not be read.
            assertFalse(READERS[i].getName(), ShadowDialog.getLatestDialog().isShowing());
            assertTrue(ShadowToast.getTextOfLatestToast().contains("/nonexistent/pdm.json"));
            // A failed read sets no adapter.
            assertNull(((RecyclerView) activity.findViewById(LISTS[i])).getAdapter());
        }
    }

    @Test
    public void aLeftScreenIsNoLongerUpdated() {
        for (int i = 0; i < READERS.length; i++) {
            // The screen is destroyed before the looper runs, so anything its read posts runs only
            // after destroy; the null adapter shows that the screen did not fill its list.
            Activity activity = Robolectric.buildActivity(READERS[i].asSubclass(Activity.class), reader(i)).create().destroy().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(READERS[i].getName(), ((RecyclerView) activity.findViewById(LISTS[i])).getAdapter());
        }
    }
}
