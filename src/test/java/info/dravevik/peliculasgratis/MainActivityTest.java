/*
 * Checks the home screen's tile grid. After layout it must hold nine tiles titled in TITLES order,
 * and tapping the sixth tile, Tv Oline, must set Constant.Title and open Constant.UrlPlayTv as an
 * ACTION_VIEW intent.
 */
package info.dravevik.peliculasgratis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final String[] TITLES = {"Series", "Peliculas", "Animes", "Novelas", "Niños", "Tv Oline",
            "Documentales", "Adultos", "Redes Sociales"};

    @Test
    public void nineTilesAndTvOlineOpensTheChannel() {
        // Set before the activity is built, so the link the tile opens is known to the test.
        Constant.UrlPlayTv = "http://127.0.0.1:8765/tv.html";
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sites = home.findViewById(R.id.recyclerview_sites);
        sites.measure(0, 0);
        // RecyclerView creates children only on layout, and 1080 by 2400 fits all nine tiles.
        sites.layout(0, 0, 1080, 2400);
        assertEquals(9, sites.getChildCount());
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(TITLES[i], ((TextView) sites.getChildAt(i).findViewById(R.id.ivVideoSiteName)).getText().toString());
        }

        // Index 5 is the sixth entry of TITLES, Tv Oline.
        sites.getChildAt(5).performClick();
        assertEquals("Tv Oline", Constant.Title);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Constant.UrlPlayTv, view.getDataString());
    }
}
