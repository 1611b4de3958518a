/*
 * Checks DetailActivity's lists, dialogs and toolbar, and how Detail's setters convert values.
 * Most tests reach the screen the way the app does: they open a category's first unit, tap its
 * first slice and start DetailActivity with the intent that tap produced. The judulDetail title
 * and dataDetail list therefore come from pdm.json through UnitAdapter. The colour test instead
 * builds its intents by hand with an empty list, and the last test calls Detail's setters
 * directly.
 */
package id.fensalin.pdmlontar;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static id.fensalin.pdmlontar.CategoryTest.tapFirstSlice;
import static id.fensalin.pdmlontar.CategoryTest.text;
import static id.fensalin.pdmlontar.CategoryTest.units;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class DetailTest extends AppTestBase {

    /** Opens a category's first unit, taps its first slice and starts the details it asks for. */
    private static DetailActivity firstLevel(String category) {
        // The intent from the tap goes straight to start, so the screen receives exactly the
        // extras the app would pass.
        return start(DetailActivity.class, tapFirstSlice(row(units(category), 0)));
    }

    private static int color(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    private static int toolbarColor(DetailActivity activity) {
        // The cast requires the toolbar's background to be a ColorDrawable.
        return ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    private static String dialogMessage(View card) {
        card.performClick();
        // The click must show an AlertDialog; ShadowAlertDialog returns the latest dialog shown,
        // which is the one this card opened.
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void detailsListNewestFirstAndOpenTheirDialog() {
        DetailActivity activity = firstLevel("Vibration");
        // Vibration's first slice is Normal, which gives the Normal toolbar colour with white
        // title text.
        assertEquals(color(R.color.Normal), toolbarColor(activity));
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.toolbar_title)).getCurrentTextColor());
        RecyclerView list = activity.findViewById(R.id.rvDetail);
        // Row 0 holds the newer detail, dated 03/02/2019, ahead of the older one in row 1.
        View newest = row(list, 0);
        assertEquals("New", text(newest, R.id.txtEquipment));
        assertEquals("03/02/2019", text(newest, R.id.txtTanggal));
        assertEquals("Nilai : 4", text(newest, R.id.txtNilai));
        assertEquals("Level : B", text(newest, R.id.txtJudgement));
        assertEquals("Trend : Naik", text(newest, R.id.txtTrend));
        assertEquals("Running Hour : 120", text(newest, R.id.txtRunningHour));
        View oldest = row(list, 1);
        assertEquals("Old", text(oldest, R.id.txtEquipment));
        // A detail without a running hour leaves the field blank rather than showing its label
        // with no value.
        assertEquals("", text(oldest, R.id.txtRunningHour));
        // The dialog joins the analysis, recommendation and note under their labels, with a blank
        // line between each part.
        assertEquals("Analisa: \nan A\n\nRekomendasi : \nrek A\n\nCatatan : \nket A", dialogMessage(oldest.findViewById(R.id.cvDetail)));

        // A row bound again to an item with no trend and no running hour shows neither.
        RecyclerView.Adapter adapter = list.getAdapter();
        // View holders are reused, so binding row 0's holder to the item at position 1 checks that
        // a bind clears the fields the previous item filled.
        adapter.bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals("", text(newest, R.id.txtTrend));
        assertEquals("", text(newest, R.id.txtRunningHour));
    }

    @Test
    public void assetWellnessRowsAreSearchedByDescription() {
        DetailActivity activity = firstLevel("Asset Wellness");
        RecyclerView list = activity.findViewById(R.id.rvDetail);
        EditText search = activity.findViewById(R.id.edSearch);
        // Only Asset Wellness shows the search box; the OHRP test below finds it gone.
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Setting the text filters the list straight away, with no other action; BEAR keeps one of
        // the two rows, and clearing the text below brings both back.
        search.setText("BEAR");
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("Pump", text(row, R.id.txtAssets));
        assertEquals("Week : 13", text(row, R.id.txtWeek));
        assertEquals("Judgement : H", text(row, R.id.txtJudgement));
        assertEquals(color(R.color.Normal), ((TextView) row.findViewById(R.id.txtJudgement)).getCurrentTextColor());
        // Asset Wellness rows open their own dialog, labelled Current Condition, Recomendation and
        // Note.
        assertEquals("Current Condition: \nHot\n\nRecomendation : \n-\n\nNote : \n-", dialogMessage(row.findViewById(R.id.cvDetailAW)));
        search.setText("");
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void ohrpRowsShowMarkingAndRunningHour() {
        DetailActivity activity = firstLevel("OHRP");
        // OHRP's first slice colours the toolbar with New rather than Normal.
        assertEquals(color(R.color.New), toolbarColor(activity));
        View row = row((RecyclerView) activity.findViewById(R.id.rvDetail), 0);
        assertEquals("BFP", text(row, R.id.txtEquipment));
        assertEquals("Marking PDM : Hijau", text(row, R.id.txtMarking));
        assertEquals(View.GONE, activity.findViewById(R.id.edSearch).getVisibility());
    }

    @Test
    public void toolbarColourFollowsTheTitle() {
        String[] titles = {"OHRP Unit 1 : SCOPE 2", "OHRP Unit 1 : SCOPE 3", "OHRP Unit 1 : SCOPE 4", "Vibration Unit 1 : Danger", "Vibration Unit 1 : Warning"};
        int[] colors = {R.color.Normal, R.color.Warning, R.color.Danger, R.color.Danger, R.color.Warning};
        // The toolbar colour follows the level at the end of the title: SCOPE 2 gives Normal,
        // SCOPE 3 Warning, SCOPE 4 Danger, and Danger and Warning their own colours.
        for (int i = 0; i < titles.length; i++) {
            // An empty list is enough here, because only the title decides the colour.
            Intent intent = new Intent().putExtra("judulDetail", titles[i]).putExtra("dataDetail", new ArrayList<Detail>());
            DetailActivity activity = start(DetailActivity.class, intent);
            assertEquals(titles[i], color(colors[i]), toolbarColor(activity));
            // Dark text stays on the yellow Warning toolbar.
            int title = ((TextView) activity.findViewById(R.id.toolbar_title)).getCurrentTextColor();
            // The comparison holds only when the colour is Warning, the one toolbar whose title
            // text is not white.
            assertEquals(titles[i], colors[i] == R.color.Warning, title != Color.WHITE);
        }
    }

    @Test
    public void detailSettersConvertWhatTheDatabaseGives() {
        Detail detail = new Detail();
        // After two setScope calls the later value wins and reads back as text, and getLevel
        // already gives C although no judgement was set.
        detail.setScope(3);
        detail.setScope(5);
        assertEquals("5", detail.getScope());
        assertEquals("C", detail.getLevel());
        detail.setJudgement("b");
        assertEquals("B", detail.getLevel());
        // Lower-case b reads back as B, and k gives C.
        detail.setJudgement("k");
        assertEquals("C", detail.getLevel());
        // 12.4 comes back as 12, with no fraction.
        detail.setWeek(12.4f);
        assertEquals("12", detail.getWeek());
        // An impossible date is not rejected: 31/02/2019 runs 3 days past 28 February 2019 and
        // lands on 03/03/2019.
        detail.setTanggal("31/02/2019");
        assertEquals("03/03/2019", new SimpleDateFormat("dd/MM/yyyy").format(detail.getTanggal()));
        Date before = new Date();
        detail.setTanggal("not a date");
        // Text that cannot be parsed throws nothing and leaves a date no earlier than a moment
        // before the call.
        assertFalse(detail.getTanggal().before(before));
    }
}
