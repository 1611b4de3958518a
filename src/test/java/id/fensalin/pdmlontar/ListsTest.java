package id.fensalin.pdmlontar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static id.fensalin.pdmlontar.CategoryTest.text;
import static org.junit.Assert.assertEquals;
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

    @Test
    public void unreadableDataLeavesTheProgressDialogUp() {
        System.setProperty("firebase.database", "/nonexistent/pdm.json");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        CategoryActivity activity;
        try {
            activity = start(CategoryActivity.class, "title", "Vibration");
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("/nonexistent/pdm.json"));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());
        assertEquals("Data Kosong", ((TextView) activity.findViewById(R.id.txtKosong)).getText().toString());
    }
}
