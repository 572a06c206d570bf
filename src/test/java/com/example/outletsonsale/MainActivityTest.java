package com.example.outletsonsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String ENTRY = "{\"Sale\":\"%s\",\"Description\":\"%s\",\"Website\":\"https://%s.example.com\","
            + "\"Date\":\"1 Dec\",\"ImageLink\":\"https://%s.example.com/logo.png\"}";

    /** Writes the Firebase stand-in's file with the given descriptions under Outlets and Offers. */
    static void database(String[] outlets, String... offers) throws Exception {
        StringBuilder json = new StringBuilder("{\"Outlets\":{");
        for (int i = 0; i < outlets.length; i++) {
            json.append(i > 0 ? "," : "").append("\"o").append(i).append("\":")
                    .append(String.format(ENTRY, "sale " + i, outlets[i], "shop" + i, "shop" + i));
        }
        json.append("},\"Offers\":{");
        for (int i = 0; i < offers.length; i++) {
            json.append(i > 0 ? "," : "").append("\"f").append(i).append("\":")
                    .append(String.format(ENTRY, "offer " + i, offers[i], "offer" + i, "offer" + i));
        }
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.append("}}").toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    static MainActivity launch(String... descriptions) throws Exception {
        database(descriptions, "winter jackets");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String text(RecyclerView recycler, int position, int id) {
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 3000);
        View card = recycler.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void launchShowsEveryOutletAsACard() throws Exception {
        MainActivity activity = launch("shoes sale", "big shoes", "Watches");
        RecyclerView recycler = activity.findViewById(R.id.myrecycler);
        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals(2, ((androidx.recyclerview.widget.StaggeredGridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals("sale 1", text(recycler, 1, R.id.sale));
        assertEquals("big shoes", text(recycler, 1, R.id.company));
        assertEquals("https://shop1.example.com", text(recycler, 1, R.id.website));
        assertEquals("1 Dec", text(recycler, 1, R.id.date));
    }

    @Test
    public void searchKeepsDescriptionsThatStartWithTheTextAndSubmitCollapses() throws Exception {
        MainActivity activity = launch("shoes sale", "big shoes", "Shirts", "watches");
        RecyclerView recycler = activity.findViewById(R.id.myrecycler);
        activity.searchView.setIconified(false);
        activity.searchView.setQuery("Sh", false);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("shoes sale", text(recycler, 0, R.id.company));
        assertEquals("Shirts", text(recycler, 1, R.id.company));
        activity.searchView.setQuery("SHOES", false);
        assertEquals(1, recycler.getAdapter().getItemCount());
        activity.searchView.setQuery("", false);
        assertEquals(4, recycler.getAdapter().getItemCount());
        activity.searchView.setQuery("w", true);
        assertTrue(activity.searchView.isIconified());
    }

    @Test
    public void aboutOpensTheAboutScreen() throws Exception {
        MainActivity activity = launch("shoes sale");
        shadowOf(activity).clickMenuItem(R.id.about);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(about.class.getName(), intent.getComponent().getClassName());
        about screen = Robolectric.buildActivity(about.class, intent).setup().get();
        TextView says = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.about_text), says.getText().toString());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() throws Exception {
        MainActivity activity = launch("shoes sale");
        shadowOf(activity).clickMenuItem(R.id.share1);
        Intent sent = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.example.outletsonsale"));
    }

    @Test
    public void backAndHomeCloseTheListSinceNoAdLoads() throws Exception {
        MainActivity activity = launch("shoes sale");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(other.isFinishing());
    }
}
