/*
 * Checks the category screen and its unit rows against pdm.json: the number of units, each row's
 * Normal/Warning/Danger figures, the OHRP extras, the empty-data text, the download link and what
 * a tap on a pie slice starts. Helpers start the screen from a title extra, read a row's text
 * views, and tap a row's pie at points scaled to its height, returning the intent that the tap
 * started. The last test calls UnitAdapter and OverviewUnitAdapter directly to pin down how they
 * count and filter levels.
 */
package id.fensalin.pdmlontar;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CategoryTest extends AppTestBase {

    static RecyclerView units(String title) {
        // DetailTest also uses this and text through static imports to reach a category's first
        // unit.
        return start(CategoryActivity.class, "title", title).findViewById(R.id.recycler_view);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A unit row's Normal/Warning/Danger figures. */
    private static String figures(View row) {
        return text(row, R.id.txtJmlNormal) + "/" + text(row, R.id.txtJmlWarning) + "/" + text(row, R.id.txtJmlDanger);
    }

    /** Taps a unit row's pie at a point given in fractions of its height from the centre. */
    private static Intent tapPie(View row, float dx, float dy) {
        View pie = row.findViewById(R.id.piechart);
        // The offsets scale with the pie's height, so the same fractions hit the same spot
        // whatever size the row lays out to; with 0.25 and -0.25 the point sits about 0.35 of the
        // height from the centre.
        tap(pie, pie.getHeight() * dx, pie.getHeight() * dy);
        return next();
    }

    /** Taps a pie's ring just right of the top, which is in its first slice. */
    static Intent tapFirstSlice(View row) {
        // In the stub chart's angles this point lies 45 degrees clockwise from the top, so it hits
        // the first slice whenever that slice covers more than an eighth of the pie.
        return tapPie(row, 0.25f, -0.25f);
    }

    @Test
    public void categoryListsItsUnitsWithTheirLevelFigures() {
        CategoryActivity activity = start(CategoryActivity.class, "title", "Vibration");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // An empty text here means the screen found data, unlike the IRT case below, which keeps
        // the empty-data text.
        assertEquals("", ((TextView) activity.findViewById(R.id.txtKosong)).getText().toString());
        View unit1 = row(list, 0);
        assertEquals("Unit 1", text(unit1, R.id.unitName));
        assertEquals("2/1/1", figures(unit1));
        // llKocak stays hidden outside OHRP; the next test shows it for an OHRP unit.
        assertEquals(View.GONE, unit1.findViewById(R.id.llKocak).getVisibility());
        // A unit without details shows its stored counts, danger not counted as normal again.
        assertEquals("10/5/2", figures(row(list, 1)));
    }

    @Test
    public void ohrpShowsLegendSubtitleAndScope2() {
        CategoryActivity activity = start(CategoryActivity.class, "title", "OHRP");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.KeteranganOHRP).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_subtitle).getVisibility());
        View unit = row((RecyclerView) activity.findViewById(R.id.recycler_view), 0);
        assertEquals(View.VISIBLE, unit.findViewById(R.id.llKocak).getVisibility());
        assertEquals("2", text(unit, R.id.txtJmlScope2));
        assertEquals("3", text(unit, R.id.txtJmlNormal));
        assertEquals("Scope 4 :", text(unit, R.id.scope4));
    }

    @Test
    public void categoryWithoutDataKeepsTheEmptyText() {
        CategoryActivity activity = start(CategoryActivity.class, "title", "IRT");
        assertEquals("Data Kosong", ((TextView) activity.findViewById(R.id.txtKosong)).getText().toString());
        // When a category has no data the list gets no adapter at all, rather than an empty one.
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void downloadOpensTheUnitSheet() {
        row(units("Vibration"), 0).findViewById(R.id.btnDownload).performClick();
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("http://files.example/uploads/u1.xlsx"), intent.getData());
    }

    @Test
    public void tappingASliceOpensThatLevelsDetails() {
        RecyclerView list = units("Vibration");
        View unit = row(list, 0);
        Intent intent = tapFirstSlice(unit);
        // The tap shows the level's name as a toast before it starts DetailActivity, and the title
        // extra joins the category, the unit name and the level.
        assertEquals("Normal", ShadowToast.getTextOfLatestToast());
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Vibration Unit 1 : Normal", intent.getStringExtra("judulDetail"));
        ArrayList<Detail> details = (ArrayList<Detail>) intent.getSerializableExtra("dataDetail");
        assertEquals(2, details.size());

        // Normal holds half of Unit 1's details, so the bottom-left quarter is Warning's slice.
        assertEquals("Vibration Unit 1 : Warning", tapPie(unit, -0.25f, 0.25f).getStringExtra("judulDetail"));
        // The Warning tap above sits 225 degrees clockwise from the top, past the 180 degrees that
        // Normal's half covers. The centre falls in the hole, where the stub reports nothing
        // selected, so no activity starts and next gives null.
        assertNull(tapPie(unit, 0, 0));

        // A unit without details opens an empty list.
        assertEquals(0, ((ArrayList<Detail>) tapFirstSlice(row(list, 1)).getSerializableExtra("dataDetail")).size());
    }

    private static Detail detail(String level) {
        Detail detail = new Detail();
        detail.setLevel(level);
        return detail;
    }

    @Test
    public void levelCountsAndFilters() {
        HashMap<String, Detail> details = new HashMap<>();
        details.put("a", detail("A"));
        details.put("b", detail("B"));
        details.put("c", detail("C"));
        details.put("x", detail("X"));
        // Only the title differs between the two adapters, and it changes what the B filter keeps:
        // two of the four details under Vibration, one under OHRP.
        UnitAdapter other = new UnitAdapter(null, RuntimeEnvironment.getApplication(), "Vibration");
        UnitAdapter ohrp = new UnitAdapter(null, RuntimeEnvironment.getApplication(), "OHRP");
        assertEquals(2, other.toArrayList(details, "B").size());
        assertEquals(1, ohrp.toArrayList(details, "B").size());
        // With one detail each at A, B, C and X, the overview adapter gives three figures, while
        // UnitAdapter's countLevel below gives four.
        assertEquals("[2.0, 1.0, 0.0]", new OverviewUnitAdapter(null).countLevel(details).toString());

        // A detail without a level counts as A; the Warning filter skips it with a toast.
        details.put("n", detail(null));
        assertEquals("[2.0, 1.0, 1.0, 0.0]", other.countLevel(details).toString());
        assertEquals(1, other.toArrayList(details, "C").size());
        // Robolectric clears toasts between tests, so this single toast is the one raised by the
        // skipped level-less detail.
        assertEquals(1, ShadowToast.shownToastCount());
        // The Normal and OHRP filters leave it out.
        assertEquals(2, other.toArrayList(details, "B").size());
        assertEquals(1, ohrp.toArrayList(details, "B").size());
    }
}
