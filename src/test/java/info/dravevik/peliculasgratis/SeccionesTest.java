/*
 * Opens MainActivity's section fragments the way a tile does, by setting Constant.Title and
 * calling MainActivity.ShowAdd. It then checks which catalogue entries each list shows once the
 * local content server answers. setUp points UrlServe and UrlServeMore at the catalogue and adult
 * files. The tests also cover genre buttons with back navigation, a server error, the single
 * Volley queue in VDAppp, a view rebuilt before its answer, an answer arriving after the section
 * is gone, and a page marked visible before its view exists.
 */
package info.dravevik.peliculasgratis;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;

import info.dravevik.peliculasgratis.Framentos.Animes;
import info.dravevik.peliculasgratis.Framentos.Documental;
import info.dravevik.peliculasgratis.Framentos.Ninos;
import info.dravevik.peliculasgratis.Framentos.Novelas;
import info.dravevik.peliculasgratis.Framentos.Pelis;
import info.dravevik.peliculasgratis.Framentos.Serie;
import info.dravevik.peliculasgratis.Framentos.SeriesFinalizadas;
import info.dravevik.peliculasgratis.Framentos.Suspenso;
import info.dravevik.peliculasgratis.Framentos.Terror;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SeccionesTest {

    static final String U = "http://127.0.0.1:8765";
    /**
     * Expected in the Pelis grid's order. The anime film is appended where a test needs it.
     */
    static final List<String> FILMS = asList("El Ultimo Tren", "Risas en Casa", "Mar de Fondo", "La Bruma", "Planeta Rojo",
            "Asesinos en Serie", "Reyes Antiguos", "La Copa", "Fe y Camino", "Dibujos Vivos", "Bajo el Hielo");
    static final List<String> SERIES = asList("Casa de Papel Azul", "Guardianes", "Trazos", "Fin de Ciclo", "Estadio",
            "Noche Oscura", "Amor en Lima");

    MainActivity home;

    @Before
    public void setUp() throws Exception {
        Pruebas.serve();
        Constant.UrlServe = U + "/catalogo.json";
        Constant.UrlServeMore = U + "/adultos.json";
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Fragment shown() {
        // Idling runs posted fragment work and delivered answers before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the tile's section before the stand-in's answer can arrive. */
    Fragment opening(String tile) {
        Constant.Title = tile;
        MainActivity.ShowAdd();
        // Commits the replace at once without idling the main looper, so no network answer has
        // been handed on yet.
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    Fragment tap(String tile) {
        opening(tile);
        return shown();
    }

    static RecyclerView list(Fragment section, int id) throws InterruptedException {
        RecyclerView list = section.getView().findViewById(id);
        // Waits only until an adapter is set. The wide exact width, the height spec 0
        // (UNSPECIFIED) and the 100000 square layout lay out every card of a horizontal or
        // vertical list, so getChildCount counts every entry.
        Pruebas.await(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 100000, 100000);
        return list;
    }

    /** The titles that a row or grid of the section shows, once the stand-in has answered. */
    static List<String> titles(Fragment section, int id) throws InterruptedException {
        RecyclerView list = list(section, id);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every card used here shows its title in book_title_id2.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.book_title_id2)).getText().toString());
        }
        return titles;
    }

    @Test
    public void eachTileShowsOnlyItsKeywordsEntriesAndDropsTheIncompleteOne() throws Exception {
        // Pelis shows all eleven films plus the anime film, twelve titles. Each row below gives a
        // tile, its fragment class and the exact titles expected.
        List<String> pelis = new ArrayList<>(FILMS);
        pelis.add("Luna de Acero: la pelicula");
        Object[][] tiles = {
                {"Peliculas", Pelis.class, pelis},
                {"Niños", Ninos.class, asList("Risas en Casa")},
                {"Documentales", Documental.class, asList("Bajo el Hielo")},
                {"Novelas", Novelas.class, asList("Corazon Salvaje")},
                {"Adultos", Pdultos.class, asList("Noche de Hotel", "Cita a Ciegas")},
        };
        for (Object[] tile : tiles) {
            Fragment section = tap((String) tile[0]);
            assertEquals(tile[1], section.getClass());
            // The tile name is the failure message, so a failing row is easy to tell apart.
            assertEquals((String) tile[0], tile[2], titles(section, R.id.recyclerview_co));
            // Back must empty the container, so the next tile starts from nothing.
            home.onBackPressed();
            assertNull(shown());
        }
    }

    @Test
    public void serieAndAnimesRowsShowTheirKeywordsEntries() throws Exception {
        Fragment serie = tap("Series");
        assertEquals(Serie.class, serie.getClass());
        List<String> todas = new ArrayList<>(SERIES);
        // The todas row expects Asesinos en Serie before the seven series, in this order.
        todas.add(0, "Asesinos en Serie");
        assertEquals(todas, titles(serie, R.id.recyclerview_todas));
        assertEquals(asList("Casa de Papel Azul"), titles(serie, R.id.recyclerview_co));
        assertEquals(asList("Guardianes"), titles(serie, R.id.recyclerview_saga));
        assertEquals(asList("Noche Oscura"), titles(serie, R.id.recyclerview_terror));
        home.onBackPressed();

        Fragment animes = tap("Animes");
        assertEquals(Animes.class, animes.getClass());
        // The anime film is listed here and also in Pelis.
        assertEquals(asList("Espada del Alba", "Ninja Celeste", "Luna de Acero: la pelicula"), titles(animes, R.id.recyclerview_todas));
        assertEquals(asList("Espada del Alba"), titles(animes, R.id.recyclerview_emicion));
        assertEquals(asList("Ninja Celeste"), titles(animes, R.id.recyclerview_finalizada));
        assertEquals(asList("Luna de Acero: la pelicula"), titles(animes, R.id.recyclerview_accion));
    }

    @Test
    public void genreButtonOpensItsFragmentAndBackReturnsToPelis() throws Exception {
        Fragment pelis = tap("Peliculas");
        // The genre button replaces Pelis with Suspenso on the back stack, so back returns to
        // Pelis.
        pelis.getView().findViewById(R.id.suspenso).performClick();
        Fragment suspenso = shown();
        assertEquals(Suspenso.class, suspenso.getClass());
        assertEquals(asList("El Ultimo Tren"), titles(suspenso, R.id.recyclerview_co));

        home.onBackPressed();
        Fragment back = shown();
        assertEquals(Pelis.class, back.getClass());
        back.getView().findViewById(R.id.terror).performClick();
        assertEquals(asList("La Bruma"), titles(shown(), R.id.recyclerview_co));
        assertEquals(Terror.class, shown().getClass());
    }

    @Test
    public void serverErrorLeavesTheGridEmptyAndTheScreenUp() throws Exception {
        // The missing file makes the request fail.
        Constant.UrlServe = U + "/no-existe.json";
        Fragment documental = tap("Documentales");
        // Each of the 40 rounds sleeps 25 ms and advances the looper clock by 100 ms, so retries
        // and the error callback have time to run. Afterwards the grid must still have no adapter
        // and the fragment must still be resumed.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecyclerView grid = documental.getView().findViewById(R.id.recyclerview_co);
        assertNull(grid.getAdapter());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertTrue(documental.isResumed());
    }

    /** Lets the stand-in's answers arrive and the main looper hand them on. */
    static void settle() throws InterruptedException {
        // Twenty rounds of 25 ms give about half a second for answers to arrive and be handed on.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static long dispatchers() {
        // Counts the live Volley NetworkDispatcher threads; each new queue would start more.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void sectionsShareOneRequestQueue() throws Exception {
        titles(tap("Documentales"), R.id.recyclerview_co);
        long threads = dispatchers();
        home.onBackPressed();
        titles(tap("Niños"), R.id.recyclerview_co);
        // The same count after a second section shows both sections used the one queue from
        // VDAppp.requestQueue.
        assertEquals(threads, dispatchers());
    }

    @Test
    public void aRebuiltSectionShowsEachEntryOnce() throws Exception {
        Fragment pelis = opening("Peliculas");
        FragmentManager manager = home.getSupportFragmentManager();
        // Covering Pelis with Suspenso and popping straight back rebuilds Pelis' view before its
        // first answer arrives. After settle, each of the twelve titles must appear once, not once
        // per request.
        pelis.getView().findViewById(R.id.suspenso).performClick();
        manager.executePendingTransactions();
        manager.popBackStackImmediate();
        settle();
        List<String> films = new ArrayList<>(FILMS);
        films.add("Luna de Acero: la pelicula");
        assertEquals(films, titles(pelis, R.id.recyclerview_co));

        pelis.getView().findViewById(R.id.accion).performClick();
        Fragment accion = shown();
        // The action genre fills recyclerview_documental.
        assertEquals(asList("Bajo el Hielo"), titles(accion, R.id.recyclerview_documental));
        tap("Niños");
        home.onBackPressed();
        // After Niños and back, the same Accion instance returns, and its list must still hold one
        // entry, not a repeat.
        assertEquals(accion, shown());
        assertEquals(asList("Bajo el Hielo"), titles(accion, R.id.recyclerview_documental));
    }

    @Test
    public void leavingAdultosBeforeItsAnswerClosesTheDialogAndDropsTheAnswer() throws Exception {
        Pdultos adultos = (Pdultos) opening("Adultos");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Leaving while the loading dialog is showing must close the dialog. After settle, the
        // answer that still arrives must not set myAdapter.
        home.getSupportFragmentManager().popBackStackImmediate();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertNull(adultos.myAdapter);
    }

    @Test
    public void aPageMarkedVisibleBeforeItsViewLoadsOnceShown() throws Exception {
        SeriesFinalizadas page = new SeriesFinalizadas();
        // The hint is set before the page is attached. The page must still load its list once
        // commitNow creates the view.
        page.setUserVisibleHint(true);
        home.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, page).commitNow();
        assertEquals(asList("Fin de Ciclo"), titles(page, R.id.recyclerview_co));
    }

    @Test
    public void cardTapOpensTheDetailWithThatEntry() throws Exception {
        RecyclerView grid = list(tap("Niños"), R.id.recyclerview_co);
        // Tapping the first Niños card must start DownActivity and set Constant.Title and
        // Constant.Opcion3 to that entry's title and third video.
        grid.getChildAt(0).findViewById(R.id.car).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DownActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Risas en Casa", Constant.Title);
        assertEquals(U + "/video/102-en.mp4", Constant.Opcion3);
    }
}
