/*
 * Tests Homepage's offer grid. offers writes one outlet and two offers, starts SavedDetails
 * straight from an intent that carries only Name and Age, and follows its homepage_s button into
 * Homepage, returning the grid. The tests then check the number of cards, one card's fields, and
 * that tapping a card opens its Details.
 */
package com.example.outletsonsale;

import static com.example.outletsonsale.MainActivityTest.card;
import static com.example.outletsonsale.MainActivityTest.database;
import static com.example.outletsonsale.MainActivityTest.open;
import static com.example.outletsonsale.MainActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomepageTest {
    static RecyclerView offers() throws Exception {
        database(new String[]{"shoes sale"}, "winter jackets", "bags");
        // Only Name and Age are set, which is enough for SavedDetails to start here.
        Intent saved = new Intent().putExtra("Name", "sale 0").putExtra("Age", "https://shop0.example.com");
        SavedDetails details = Robolectric.buildActivity(SavedDetails.class, saved).setup().get();
        return open(details, details.findViewById(R.id.homepage_s), Homepage.class).findViewById(R.id.myrecycler);
    }

    @Test
    public void homePageShowsEveryOffer() throws Exception {
        RecyclerView cards = offers();
        assertEquals(2, cards.getAdapter().getItemCount());
        View card = card(cards, 1);
        // Offers use the prefix offer, so position 1 has sale offer 1 and host offer1.
        assertEquals("offer 1", text(card, R.id.sale));
        assertEquals("bags", text(card, R.id.company));
        assertEquals("https://offer1.example.com", text(card, R.id.website));
        assertEquals("1 Dec", text(card, R.id.date));
    }

    @Test
    public void tappingAnOfferOpensItsDetails() throws Exception {
        RecyclerView cards = offers();
        // The grid's context is the Homepage it was inflated in.
        Homepage home = (Homepage) cards.getContext();
        Details details = open(home, card(cards, 0).findViewById(R.id.mylayout), Details.class);
        assertEquals("offer 0", text(details.getWindow().getDecorView(), R.id.company));
        assertEquals("winter jackets", text(details.getWindow().getDecorView(), R.id.description));
    }
}
