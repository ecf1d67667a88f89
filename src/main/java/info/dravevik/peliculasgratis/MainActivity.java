/*
 * onCreate stores this activity and the interstitial in static fields so that the static ShowAdd
 * can reach them, which means ShowAdd works only after onCreate has run. The sections grid is
 * built once. The favourites row is rebuilt from the database on each resume, and the ad listener
 * loads the next interstitial after each one closes.
 */
package info.dravevik.peliculasgratis;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import info.dravevik.peliculasgratis.Adapter.FavoriteAdapterHome;
import info.dravevik.peliculasgratis.AddFavorite.FavoriteDatabaseMovie;
import info.dravevik.peliculasgratis.Framentos.Animes;
import info.dravevik.peliculasgratis.Framentos.Documental;
import info.dravevik.peliculasgratis.Framentos.Ninos;
import info.dravevik.peliculasgratis.Framentos.Novelas;
import info.dravevik.peliculasgratis.Framentos.Pelis;
import info.dravevik.peliculasgratis.Framentos.Serie;

/**
 * The home: a grid of the content sections and, under it, the favourite films. A tile stores its title in Constant.Title and calls
 * ShowAdd(), which shows a loaded interstitial and opens the section when it closes, or opens the
 * section at once.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * This is static so the static ShowAdd and the ad listener can call OpenSection; it points to
     * the most recently created instance.
     */
    private static MainActivity activity;
    /**
     * A single interstitial is reused: after it closes, it is loaded again for the next tap.
     */
    private static InterstitialAd mInterstitialAd;
    private FavoriteDatabaseMovie favoriteDatabaseMovie;
    private RecyclerView favoritos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;

        RecyclerView sites = (RecyclerView) findViewById(R.id.recyclerview_sites);
        sites.setLayoutManager(new GridLayoutManager(this, 3));
        sites.setAdapter(new VideoSitesList(this));

        // This is the same "favoritosmovie" file that DownActivity writes its favourites to.
        favoriteDatabaseMovie = DownActivity.FavoriteMovies(this);
        favoritos = (RecyclerView) findViewById(R.id.recyclerview_favoritos);
        favoritos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        mInterstitialAd = new InterstitialAd(this);
        // The ad unit comes from the remote configuration, so Constant.intertisAdmob must be
        // loaded before this activity starts.
        mInterstitialAd.setAdUnitId(Constant.intertisAdmob);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The section opens only after the ad closes, using the title the tile stored in
                // Constant.Title.
                activity.OpenSection();
                // The next ad is loaded so the following tap can show one.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The favourites are read again on every resume, so changes made in DownActivity appear on
        // return.
        favoritos.setAdapter(new FavoriteAdapterHome(favoriteDatabaseMovie.favoriteDaoMovie().getFavoriteDataMovie(), this));
    }

    public static void ShowAdd() {
        // When no ad is ready, the section opens at once, so a tap never waits for an ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            activity.OpenSection();
        }
    }

    /** Opens the section named by Constant.Title. */
    private void OpenSection() {
        // Each case must match a tile title exactly, including "Tv Oline"; any other title does
        // nothing.
        switch (Constant.Title) {
            case "Series":
                ShowFragment(new Serie());
                break;
            case "Peliculas":
                ShowFragment(new Pelis());
                break;
            case "Animes":
                ShowFragment(new Animes());
                break;
            case "Novelas":
                ShowFragment(new Novelas());
                break;
            case "Niños":
                ShowFragment(new Ninos());
                break;
            case "Documentales":
                ShowFragment(new Documental());
                break;
            case "Adultos":
                ShowFragment(new Pdultos());
                break;
            case "Tv Oline":
                // These two entries open an outside url through ACTION_VIEW instead of showing a
                // fragment.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.UrlPlayTv)));
                break;
            case "Redes Sociales":
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.Url)));
                break;
        }
    }

    private void ShowFragment(Fragment fragment) {
        // Because the replacement is on the back stack, Back pops it and restores what the
        // container held before.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
