/*
 * Exercises DownActivity, the detail screen, the way a user reaches it: open() taps a card in the
 * home grid's adapter and builds the activity from the intent that home starts. FILM has three
 * video links and no chapter list, so it offers playing, downloading and casting through two
 * chained dialogs. SERIE has a chapter-list URL and two seasons, so it hides the play button and
 * loads its episodes over the network. The helpers wait for those answers, press dialog buttons
 * through the main looper and lay lists out so their rows exist.
 */
package info.dravevik.peliculasgratis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import info.dravevik.peliculasgratis.Adatadores.MyAdapterAllContenidos;
import info.dravevik.peliculasgratis.Array.ArrayIds;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownActivityTest {

    /**
     * This is the base of the local content server, and every link in the two entries points under
     * it.
     */
    static final String U = "http://127.0.0.1:8765";
    /**
     * Arguments follow ArrayIds' constructor order: the three video links are filled, the
     * chapter-list URL is empty, and the count after it is 0.
     */
    static final ArrayIds FILM = new ArrayIds(101, U + "/img/poster.png", U + "/img/portada.png", "El Ultimo Tren",
            "Pelicula de estreno.", U + "/video/101-lat.mp4", U + "/video/101-es.mp4", U + "/video/101-en.mp4", "", "", 0,
            "Peliculas R-Estreno R-Accion R-Suspenso", "HD", U + "/trailer/101.html", "2020", false, U + "/img/poster.png", 4.0f);
    /**
     * The three video links are empty, and a chapter-list URL is followed by 2, which matches the
     * two season buttons the series test expects.
     */
    static final ArrayIds SERIE = new ArrayIds(201, U + "/img/poster.png", U + "/img/portada.png", "Casa de Papel Azul",
            "Serie de dos temporadas.", "", "", "", U + "/capitulos/serie-201.json", "", 2,
            "Serie S-Estreno S-Drama S-Crimen N-Episodio", "HD", U + "/trailer/201.html", "2019", false, U + "/img/poster.png", 4.0f);

    /**
     * Rebuilt in setUp for each test. open() uses it as the adapter's context and reads the intent
     * that it starts.
     */
    MainActivity home;

    @Before
    public void setUp() throws Exception {
        Pruebas.serve();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the entry's card in the home's grid adapter and opens the detail that it starts. */
    DownActivity open(ArrayIds entry) {
        ArrayList<ArrayIds> list = new ArrayList<>();
        list.add(entry);
        // A one-entry adapter, so the card for the entry is at position 0.
        MyAdapterAllContenidos cards = new MyAdapterAllContenidos(home, list);
        // createViewHolder and bindViewHolder run the adapter's own create and bind, so the card
        // gets its click listener without a laid-out list. The FrameLayout only serves as the
        // parent for inflation.
        RecyclerView.ViewHolder card = cards.createViewHolder(new FrameLayout(home), 0);
        cards.bindViewHolder((MyAdapterAllContenidos.MyViewHolder) card, 0);
        card.itemView.findViewById(R.id.car).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        // Building DownActivity from the started intent means it sees the entry exactly as the
        // card passes it.
        return Robolectric.buildActivity(DownActivity.class, detail).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static AlertDialog dialog() {
        // The latest dialog shown anywhere, cast to the AndroidX AlertDialog the detail screen
        // uses.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the dialog on top; the dialog hands the press on through the main looper. */
    static void press(int which) {
        dialog().getButton(which).performClick();
        // Idling lets the posted click handling run, so the next dialog or intent exists before
        // the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView episodes(DownActivity down) throws InterruptedException {
        RecyclerView list = down.findViewById(R.id.episodios);
        // Pruebas.await retries 200 times with 25 ms sleeps, about 5 s in all. It stops once the
        // episode adapter is set and has rows, because the chapter list comes back on a network
        // thread.
        Pruebas.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // RecyclerView only creates child views on layout, and 1080 by 4000 leaves room for the
        // rows the tests read.
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void filmShowsItsEntryAndPlaysTheChosenLanguage() {
        DownActivity down = open(FILM);
        assertEquals("El Ultimo Tren", text(down.getWindow().getDecorView(), R.id.titulo));
        assertEquals("Pelicula de estreno.", text(down.getWindow().getDecorView(), R.id.descripcion));
        assertEquals("2020", text(down.getWindow().getDecorView(), R.id.ano));
        assertEquals("HD", text(down.getWindow().getDecorView(), R.id.calidad));
        assertEquals("Peliculas R-Estreno R-Accion R-Suspenso", text(down.getWindow().getDecorView(), R.id.categoria));
        assertEquals(4.0f, ((RatingBar) down.findViewById(R.id.rating)).getRating(), 0f);

        down.findViewById(R.id.triler).performClick();
        // The trailer button opens the entry's trailer link.
        assertEquals(U + "/trailer/101.html", shadowOf(down).getNextStartedActivity().getDataString());

        down.findViewById(R.id.reproducir).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent play = shadowOf(down).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals(U + "/video/101-es.mp4", play.getDataString());
    }

    @Test
    public void seriesLoadsItsEpisodesAndASeasonButtonNarrowsThem() throws Exception {
        DownActivity down = open(SERIE);
        // A series has no single video, so reproducir is hidden.
        assertEquals(View.GONE, down.findViewById(R.id.reproducir).getVisibility());
        RecyclerView list = episodes(down);
        // Before any season is chosen, all five episodes of both seasons are listed.
        assertEquals(5, list.getAdapter().getItemCount());
        LinearLayout temporadas = down.findViewById(R.id.temporadas);
        assertEquals(2, temporadas.getChildCount());

        // The second season button narrows the list to its two episodes. The change may arrive
        // later, so the test waits for the count and lays the list out again before reading rows.
        temporadas.getChildAt(1).performClick();
        Pruebas.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals("Capitulo 1", text(list.getChildAt(0), R.id.book_title_id2));
        assertEquals("Temporada 2, capitulo 1.", text(list.getChildAt(0), R.id.book_title_id3));
    }

    @Test
    public void tappedEpisodeIsWatchedAndOffersOnlyItsLanguages() throws Exception {
        DownActivity down = open(SERIE);
        RecyclerView list = episodes(down);
        View second = list.getChildAt(1);
        ImageView visto = second.findViewById(R.id.visto);
        // A new episode starts unwatched.
        assertEquals(R.drawable.ic_visto_no, shadowOf(visto.getDrawable()).getCreatedFromResId());

        second.findViewById(R.id.cardview_id).performClick();
        // The tap marks the episode watched at once and also opens the language dialog.
        assertEquals(R.drawable.ic_remove_red, shadowOf(visto.getDrawable()).getCreatedFromResId());
        AlertDialog idiomas = dialog();
        // Only the positive button is shown, so this episode offers a single language. The other
        // two buttons are hidden, not removed.
        assertEquals(View.VISIBLE, idiomas.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, idiomas.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.GONE, idiomas.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());

        // A fresh detail screen shows the mark persisted, and only for the second episode.
        RecyclerView again = episodes(open(SERIE));
        ImageView marked = again.getChildAt(1).findViewById(R.id.visto);
        assertEquals(R.drawable.ic_remove_red, shadowOf(marked.getDrawable()).getCreatedFromResId());
        ImageView unmarked = again.getChildAt(0).findViewById(R.id.visto);
        assertEquals(R.drawable.ic_visto_no, shadowOf(unmarked.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aReusedEpisodeRowShowsThatEpisodesOwnMarkAndImage() throws Exception {
        RecyclerView list = episodes(open(SERIE));
        // Row 0 is marked watched and given an unrelated poster, then the same holder is rebound
        // to position 4. Binding must reset both, so the row shows the fifth episode's own
        // unwatched mark and the R.mipmap.error image instead of what row 0 left.
        list.getChildAt(0).findViewById(R.id.cardview_id).performClick();
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(0));
        ImageView poster = row.itemView.findViewById(R.id.book_img_id);
        poster.setImageResource(R.drawable.series);

        list.getAdapter().bindViewHolder(row, 4);
        ImageView visto = row.itemView.findViewById(R.id.visto);
        assertEquals(R.drawable.ic_visto_no, shadowOf(visto.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.error, shadowOf(poster.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void descargarPutsTheLinkInTheBarAndGoOpensItInTheBrowser() {
        DownActivity down = open(FILM);
        down.findViewById(R.id.reproducir).performClick();
        // Positive picks the first video (101-lat), and negative sends its link to the static
        // searchTextBar instead of playing it.
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(U + "/video/101-lat.mp4", DownActivity.searchTextBar.getText().toString());

        // GO on a link loads it in the browser view and makes that view visible.
        DownActivity.searchTextBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        WebView web = (WebView) down.getBrowserManager().getView();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(U + "/video/101-lat.mp4", shadowOf(web).getLastLoadedUrl());

        // The test calls the WebView's download listener directly, and the listener must queue
        // exactly one DownloadManager request.
        shadowOf(web).getDownloadListener().onDownloadStart(U + "/video/101-lat.mp4", "", "", "video/mp4", 10);
        DownloadManager downloads = (DownloadManager) down.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void wordsInTheBarOpenASearch() {
        DownActivity down = open(FILM);
        // Text that is not a link becomes a search query, with each space encoded as %20.
        DownActivity.searchTextBar.setText("casa de papel");
        DownActivity.searchTextBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://google.com/search?q=casa%20de%20papel",
                shadowOf((WebView) down.getBrowserManager().getView()).getLastLoadedUrl());
    }

    @Test
    public void favouriteButtonAddsTheHomeListsItAndASecondTapRemoves() {
        DownActivity down = open(FILM);
        Button favorito = down.findViewById(R.id.favorito);
        assertEquals("Agregar a Favoritos", favorito.getText().toString());
        favorito.performClick();
        assertEquals("Quitar de Favoritos", favorito.getText().toString());

        // A new MainActivity must list the film in its favourites row, so the choice is stored,
        // not kept in the detail screen. The row is laid out before getChildAt can return a card.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView favoritos = again.findViewById(R.id.recyclerview_favoritos);
        favoritos.measure(0, 0);
        favoritos.layout(0, 0, 1080, 600);
        assertEquals(1, favoritos.getAdapter().getItemCount());
        assertEquals("El Ultimo Tren", text(favoritos.getChildAt(0), R.id.book_title_id));

        // The second tap removes it, and a newer home shows an empty favourites row.
        favorito.performClick();
        assertEquals("Agregar a Favoritos", favorito.getText().toString());
        assertEquals(0, Robolectric.buildActivity(MainActivity.class).setup().get()
                .<RecyclerView>findViewById(R.id.recyclerview_favoritos).getAdapter().getItemCount());
    }

    @Test
    public void playEnTvWithoutTheCastAppOpensItsStorePage() {
        DownActivity down = open(FILM);
        down.findViewById(R.id.reproducir).performClick();
        // The first neutral picks the third video (101-en), and the second casts it to TV.
        // Robolectric has no cast app installed, so a store page intent is started, and URLPlay
        // must already hold the chosen link.
        press(DialogInterface.BUTTON_NEUTRAL);
        press(DialogInterface.BUTTON_NEUTRAL);
        Intent store = shadowOf(down).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith("details?id=com.instantbits.cast.webvideo"));
        assertEquals(Constant.Opcion3, Constant.URLPlay);
    }
}
