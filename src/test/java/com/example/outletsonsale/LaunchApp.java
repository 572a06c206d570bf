/*
 * Registers Picasso's provider, builds MainActivity and idles the main looper, so posted work has
 * run before the cards are read. Native graphics mode makes the drawn bitmap hold real pixels.
 */
package com.example.outletsonsale;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start, kept out of the test run: launches the launcher activity with stubs/database.json,
 * prints the texts of each card it shows and draws the screen into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup cards = activity.findViewById(R.id.myrecycler);
        // Only cards the RecyclerView has laid out as children are printed, not every item in its
        // adapter.
        for (int i = 0; i < cards.getChildCount(); i++) {
            ViewGroup texts = cards.getChildAt(i).findViewById(R.id.mylayout);
            StringBuilder line = new StringBuilder("card " + (i + 1) + ":");
            // Child 0 of each layout is skipped, and every later child is cast to TextView, so any
            // other view type there fails the run.
            for (int j = 1; j < texts.getChildCount(); j++) {
                line.append(" | ").append(((TextView) texts.getChildAt(j)).getText());
            }
            System.out.println(line);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist. PNG is lossless, so the quality value 100 is
        // ignored.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
