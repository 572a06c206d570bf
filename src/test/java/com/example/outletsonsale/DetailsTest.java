/*
 * Robolectric tests that reach Details and SavedDetails the way a user would, by tapping cards,
 * using MainActivityTest's helpers. tapOutlet opens the Details of one outlet card. saveAndView
 * saves several outlets in a given order and follows view_saved to the saved list. The last test
 * calls PersonDBHelper directly. The counts assume saved.db starts empty in every test, as
 * Robolectric gives each test fresh app storage.
 */
package com.example.outletsonsale;

import static com.example.outletsonsale.MainActivityTest.card;
import static com.example.outletsonsale.MainActivityTest.chosen;
import static com.example.outletsonsale.MainActivityTest.launch;
import static com.example.outletsonsale.MainActivityTest.open;
import static com.example.outletsonsale.MainActivityTest.started;
import static com.example.outletsonsale.MainActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.example.outletsonsale.Utils.PersonDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    static Details tapOutlet(MainActivity list, int position) {
        RecyclerView cards = list.findViewById(R.id.myrecycler);
        return open(list, card(cards, position).findViewById(R.id.mylayout), Details.class);
    }

    /** Saves the outlets at the given positions from their Details, then opens view saved. */
    static MainActivity_Saved saveAndView(int... positions) throws Exception {
        // Position i is the outlet with sale i, the i-th description and website host shop i.
        MainActivity list = launch("shoes sale", "big shoes", "watches");
        Details details = null;
        for (int position : positions) {
            // Each save comes from a fresh Details. details ends as the last one opened, which
            // supplies view_saved, so at least one position is needed or details stays null.
            details = tapOutlet(list, position);
            details.findViewById(R.id.save).performClick();
            assertEquals(details.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        }
        return open(details, details.findViewById(R.id.view_saved), MainActivity_Saved.class);
    }

    @Test
    public void cardTapOpensDetailsWhoseButtonsWork() throws Exception {
        // Through ENTRY's format, position 1 carries sale 1, big shoes and website host shop1.
        Details details = tapOutlet(launch("shoes sale", "big shoes"), 1);
        assertEquals("sale 1", text(details.getWindow().getDecorView(), R.id.company));
        assertEquals("big shoes", text(details.getWindow().getDecorView(), R.id.description));
        assertEquals("1 Dec", text(details.getWindow().getDecorView(), R.id.date));
        Intent visit = started(details, R.id.button);
        assertEquals(Intent.ACTION_VIEW, visit.getAction());
        assertEquals(Uri.parse("https://shop1.example.com"), visit.getData());
        assertEquals("https://shop1.example.com", chosen(started(details, R.id.share)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(MainActivity_Saved.class.getName(), started(details, R.id.view_saved).getComponent().getClassName());
        assertEquals(Homepage.class.getName(), started(details, R.id.homepage).getComponent().getClassName());
    }

    @Test
    public void savedEntriesAreListedInTheOrderSaved() throws Exception {
        // Saving 2 then 0 must list watches before shoes sale, which is saving order, not the
        // outlet list's order; the company view holds the description here.
        RecyclerView cards = saveAndView(2, 0).findViewById(R.id.recyclerView);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("watches", text(card(cards, 0), R.id.company));
        assertEquals("shoes sale", text(card(cards, 1), R.id.company));
    }

    @Test
    public void tappingASavedEntryOpensSavedDetailsWhoseButtonsWork() throws Exception {
        MainActivity_Saved saved = saveAndView(1);
        RecyclerView cards = saved.findViewById(R.id.recyclerView);
        SavedDetails details = open(saved, card(cards, 0).findViewById(R.id.mylayout), SavedDetails.class);
        // SavedDetails uses _s ids; company_s shows the sale it got under Name.
        assertEquals("sale 1", text(details.getWindow().getDecorView(), R.id.company_s));
        assertEquals("big shoes", text(details.getWindow().getDecorView(), R.id.description_s));
        assertEquals(Uri.parse("https://shop1.example.com"), started(details, R.id.button_s).getData());
        assertEquals("https://shop1.example.com", chosen(started(details, R.id.share_s)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(MainActivity_Saved.class.getName(), started(details, R.id.view_saved_s).getComponent().getClassName());
        assertEquals(Homepage.class.getName(), started(details, R.id.homepage_s).getComponent().getClassName());
    }

    @Test
    public void peopleListKeepsDescriptionsThatStartWithTheFilter() {
        PersonDBHelper helper = new PersonDBHelper(RuntimeEnvironment.getApplication());
        // The three descriptions give one mixed-case prefix match, one where sh appears only
        // mid-string, and one with both quote characters.
        for (String description : new String[]{"Shoes sale", "big shoes", "it's a \"deal\""}) {
            helper.saveNewPerson(new Outlets("sale", description, "https://a.example.com", "1 Dec", "https://a.example.com/a.png"));
        }
        assertEquals(3, helper.peopleList("").size());
        List<Outlets> shoes = helper.peopleList("sh");
        // Only Shoes sale matches sh: case is folded, and big shoes has sh at position 5.
        assertEquals(1, shoes.size());
        assertEquals("Shoes sale", shoes.get(0).getDescription());
        // The apostrophe and the double quotes survive both in storage and in the filter, since
        // both go through bound values.
        assertEquals("it's a \"deal\"", helper.peopleList("it's").get(0).getDescription());
    }
}
