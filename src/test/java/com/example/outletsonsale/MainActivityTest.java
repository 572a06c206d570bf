/*
 * Tests of MainActivity's list, search, menu and back handling, plus static helpers that the other
 * test classes import. database writes its JSON to a temporary file and points the
 * firebase.database property at it. launch then starts MainActivity, whose cards come from that
 * file. card, text, open, started and chosen lay out a card, read a text view, follow a click into
 * the activity it starts, capture what a click starts, and unwrap a share chooser.
 */
package com.example.outletsonsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The arguments, in order, are the key prefix and index, the sale word and index, the
     * description, the website host prefix and index, and the image host prefix and index. For o,
     * 1, sale, 1, big shoes, shop, 1, shop, 1 it gives key o1 with Sale sale 1 and website host
     * shop1. The description goes in unescaped, so it must not hold a double quote or a backslash.
     */
    static final String ENTRY = "\"%s%d\":{\"Sale\":\"%s %d\",\"Description\":\"%s\",\"Website\":\"https://%s%d.example.com\","
            + "\"Date\":\"1 Dec\",\"ImageLink\":\"https://%s%d.example.com/logo.png\"}";

    /** Writes the Firebase stand-in's file: entries o0, o1, … under Outlets and f0, f1, … under Offers. */
    static void database(String[] outlets, String... offers) throws Exception {
        StringBuilder json = new StringBuilder("{\"Outlets\":{");
        for (int i = 0; i < outlets.length; i++) {
            // A comma precedes every entry except the first, so an empty array gives an empty
            // node.
            json.append(i > 0 ? "," : "").append(String.format(ENTRY, "o", i, "sale", i, outlets[i], "shop", i, "shop", i));
        }
        json.append("},\"Offers\":{");
        for (int i = 0; i < offers.length; i++) {
            json.append(i > 0 ? "," : "").append(String.format(ENTRY, "f", i, "offer", i, offers[i], "offer", i, "offer", i));
        }
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.append("}}").toString().getBytes(StandardCharsets.UTF_8));
        // Each call replaces the path, so only the latest file counts for activities built
        // afterwards.
        System.setProperty("firebase.database", file.getPath());
        // Picasso needs its provider registered before the adapters call Picasso.get().
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    static MainActivity launch(String... descriptions) throws Exception {
        database(descriptions, "winter jackets", "bags");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The card at position, laid out as the screen shows it. */
    static View card(RecyclerView cards, int position) {
        // A measure spec of 0 is UNSPECIFIED. The fixed 1000 by 3000 layout makes holders only for
        // the positions that fit, and a position outside it gives a null holder and a
        // NullPointerException.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 3000);
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Clicks the view and opens the activity that the click starts, as the system would. */
    static <T extends Activity> T open(Activity from, View clicked, Class<T> type) {
        clicked.performClick();
        // Takes the next started intent off the shadow's queue and asserts its target before
        // building the activity with it, so its extras reach the new activity; a click that starts
        // nothing fails on the null intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view with the given id and returns what that starts. */
    static Intent started(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click starts nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        return sent;
    }

    @Test
    public void launchShowsEveryOutletAsACard() throws Exception {
        RecyclerView cards = launch("shoes sale", "big shoes", "Watches").findViewById(R.id.myrecycler);
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) cards.getLayoutManager()).getSpanCount());
        View card = card(cards, 1);
        assertEquals("sale 1", text(card, R.id.sale));
        assertEquals("big shoes", text(card, R.id.company));
        assertEquals("https://shop1.example.com", text(card, R.id.website));
        assertEquals("1 Dec", text(card, R.id.date));
    }

    @Test
    public void searchKeepsDescriptionsThatStartWithTheTextAndSubmitCollapses() throws Exception {
        MainActivity activity = launch("shoes sale", "big shoes", "Shirts", "watches");
        RecyclerView cards = activity.findViewById(R.id.myrecycler);
        activity.searchView.setIconified(false);
        // Sh keeps shoes sale and Shirts but not big shoes, as a case-insensitive prefix match.
        activity.searchView.setQuery("Sh", false);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("shoes sale", text(card(cards, 0), R.id.company));
        assertEquals("Shirts", text(card(cards, 1), R.id.company));
        activity.searchView.setQuery("SHOES", false);
        assertEquals(1, cards.getAdapter().getItemCount());
        activity.searchView.setQuery("", false);
        assertEquals(4, cards.getAdapter().getItemCount());
        // Submitting the query collapses the search view back to its icon.
        activity.searchView.setQuery("w", true);
        assertTrue(activity.searchView.isIconified());
        // With a path that does not exist, the list never gets an adapter, and typing a query does
        // not give it one.
        System.setProperty("firebase.database", "no-such-file.json");
        MainActivity unread = Robolectric.buildActivity(MainActivity.class).setup().get();
        unread.searchView.setQuery("Sh", false);
        assertEquals(null, ((RecyclerView) unread.findViewById(R.id.myrecycler)).getAdapter());
    }

    @Test
    public void aboutOpensTheAboutScreen() throws Exception {
        MainActivity activity = launch("shoes sale");
        shadowOf(activity).clickMenuItem(R.id.about);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(about.class.getName(), intent.getComponent().getClassName());
        about screen = Robolectric.buildActivity(about.class, intent).setup().get();
        // The layout's root, the first child of the content frame, is expected to be the TextView
        // that shows about_text.
        View says = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.about_text), ((TextView) says).getText().toString());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() throws Exception {
        MainActivity activity = launch("shoes sale");
        shadowOf(activity).clickMenuItem(R.id.share1);
        Intent sent = chosen(shadowOf(activity).getNextStartedActivity());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.example.outletsonsale"));
    }

    @Test
    public void backAndHomeCloseTheListSinceNoAdLoads() throws Exception {
        MainActivity activity = launch("shoes sale");
        // Back and the home item are each expected to finish the list while no ad has loaded.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(other.isFinishing());
    }
}
