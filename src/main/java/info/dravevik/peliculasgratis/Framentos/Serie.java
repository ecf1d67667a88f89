/*
 * Downloads a JSON array of catalogue items and shows it as 22 horizontal rows. Each row has its
 * own RecyclerView, its own list holding every parsed item, and an adapter that is given one
 * filter string. onCreateView inflates the layout and replaces the lists with fresh ones, then
 * calls Progress and Funcion. Progress shows a loading state for a fixed three seconds. Funcion
 * starts the request, whose listener fills the lists and wires the rows. The timer and the request
 * run independently. They share the view, po and list fields, so the lists must be reset before
 * Funcion runs for each new view.
 */
package info.dravevik.peliculasgratis.Framentos;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import info.dravevik.peliculasgratis.Adatadores.MyAdapterAllContenidos;
import info.dravevik.peliculasgratis.Array.ArrayIds;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.R;
import info.dravevik.peliculasgratis.VDAppp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every row follows the same pattern: a RecyclerView field, a list field filled with the same
 * items, and a filter string applied in onResponse. Which items a row shows is decided by that
 * string, not by the field or list name.
 */
public class Serie extends Fragment {


    /**
     * Root of the currently inflated layout, replaced on each onCreateView. onResponse compares it
     * by identity against the view its request was made for. The delayed runnable in Progress also
     * reads it, at the moment the runnable fires.
     */
    View view;
    LinearLayout linearLayout;
    private Boolean isStarted = false;
    private Boolean isVisible = isStarted;
    public MyAdapterAllContenidos myAdapter;
    /**
     * Holds the most recently built item. It is overwritten on every successful loop pass in
     * onResponse, so after parsing it refers to the last entry that parsed without error.
     */
    ArrayIds lista;
    /**
     * Despite their names these are TextViews. Progress makes both visible while loading, and its
     * delayed runnable hides them again.
     */
    public TextView progressBar,progressBar2;
    public RecyclerView recyclerview_todas;
    public RecyclerView recyclerview_co;
    public RecyclerView recyclerview_saga;
    public RecyclerView recyclerview_accion;
    public RecyclerView recyclerview_animacion;
    public RecyclerView recyclerview_aventura;
    public RecyclerView recyclerview_belica;
    public RecyclerView recyclerview_cienciaficcion;
    public RecyclerView recyclerview_comedia;
    public RecyclerView recyclerview_crimen;
    public RecyclerView recyclerview_cristiana;
    public RecyclerView recyclerview_deportes;
    public RecyclerView recyclerview_documental;
    public RecyclerView recyclerview_drama;
    public RecyclerView recyclerview_fantasia;
    public RecyclerView recyclerview_historia;
    public RecyclerView recyclerview_horror;
    public RecyclerView recyclerview_misterio;
    public RecyclerView recyclerview_ninos;
    public RecyclerView recyclerview_romance;
    public RecyclerView recyclerview_suspenso;
    public RecyclerView recyclerview_terror;
    /**
     * The loop in onResponse declares its own local i, which shadows this static field, so parsing
     * never changes it.
     */
    public static  int i;
    /**
     * Every list below receives the same ArrayIds objects in the same order. lstBook feeds the
     * recyclerview_co row, while lstBookTodas feeds recyclerview_todas. onCreateView replaces
     * these initial instances before any request is made.
     */
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookAccion = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookSaga = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookAnimacion = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookAventura = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookBelica = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookcienciaficcion = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookComedia = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookCrimen = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookCristiana = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookDeportes = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookDocumental = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookDrama = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookFantasia = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookHistoria = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookHorror = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookMisterio = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookNinos = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookRomance = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookSuspenso = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookTerror = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookTodas = new ArrayList<>();
    /**
     * Container that is kept GONE during the loading delay and made VISIBLE when the delay ends.
     */
    public LinearLayout po;
    /**
     * Order matters here. The progressBar, progressBar2 and po lookups must come before Progress,
     * which dereferences those fields. view must be assigned before Funcion copies it for the
     * stale-answer check. The lists are recreated before the request, so a recreated view starts
     * empty. Without the reset, a second view's response would append onto lists already filled by
     * the first, and each series would appear twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_serie, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        progressBar2 = view.findViewById(R.id.progressBar2);


        po = view.findViewById(R.id.po);
        // The lists are replaced rather than cleared. Adapters built for a previous view were
        // handed the old list objects, and those objects are left as they were.
        lstBook = new ArrayList<>();
        lstBookAccion = new ArrayList<>();
        lstBookSaga = new ArrayList<>();
        lstBookAnimacion = new ArrayList<>();
        lstBookAventura = new ArrayList<>();
        lstBookBelica = new ArrayList<>();
        lstBookcienciaficcion = new ArrayList<>();
        lstBookComedia = new ArrayList<>();
        lstBookCrimen = new ArrayList<>();
        lstBookCristiana = new ArrayList<>();
        lstBookDeportes = new ArrayList<>();
        lstBookDocumental = new ArrayList<>();
        lstBookDrama = new ArrayList<>();
        lstBookFantasia = new ArrayList<>();
        lstBookHistoria = new ArrayList<>();
        lstBookHorror = new ArrayList<>();
        lstBookMisterio = new ArrayList<>();
        lstBookNinos = new ArrayList<>();
        lstBookRomance = new ArrayList<>();
        lstBookSuspenso = new ArrayList<>();
        lstBookTerror = new ArrayList<>();
        lstBookTodas = new ArrayList<>();

        // Both calls return at once. The rows may be filled before or after the loading texts
        // disappear, and po becomes visible after three seconds even if the request has failed or
        // has not answered yet.
        Progress();
        Funcion();

        return view;
    }

    /**
     * Shows the two loading texts and hides po, then posts a runnable that reverses this after
     * 3000 ms. Handler() binds to the Looper of the calling thread; onCreateView runs on the main
     * thread, so the runnable runs there too and may touch views. The delay is fixed and does not
     * depend on how long the request takes.
     */
    private void Progress(){

        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        po.setVisibility(View.GONE);
        // The anonymous runnable reads the view and po fields when it fires, not when it is
        // posted. If onCreateView ran again within the three seconds, it therefore acts on the
        // newer layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Código a ejecutar después de los 3 segundos
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                po.setVisibility(View.VISIBLE);
            }
        }, 3000); // El tiempo aquí se establece en milisegundos

    }
    /**
     * Downloads the whole catalogue from Constant.UrlServe and builds every horizontal row from
     * it. Each row gets its own list holding the same items, and its own adapter whose filter
     * decides what the row shows. Items are appended to the lists that onCreateView made for this
     * view; an answer that comes after the view was recreated is dropped.
     */
    private void Funcion(){
        // Fixed copy of the view this request belongs to. The view field may be reassigned before
        // the answer arrives, but this local cannot be.
        final View vista = view;



        // JsonArrayRequest expects a top-level JSON array. A network failure, or a body that does
        // not parse as an array, is delivered to the error listener instead of onResponse.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Constant.UrlServe,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A late answer meant for an earlier view would add a second copy to
                        // the new view's lists; that view's own request fills them.
                        if (vista != view) {
                            return;
                        }
                        // An empty array skips the loop entirely. Every row below still receives
                        // an adapter, just over an empty list.
                        for (int i = 0; i < response.length(); i++) {
                            // The try wraps a single item. A missing key or a value of the wrong
                            // type makes a getter throw before ArrayIds is built, so that item is
                            // added to none of the lists and the loop continues. For example, with
                            // three entries where the second lacks "icono", every list ends up
                            // holding only the first and third.
                            try {
                                JSONObject object = response.getJSONObject(i);
                                int id = object.getInt("id");
                                String image = object.getString("image");
                                String imagenPortada = object.getString("imagenPortada");
                                String title = object.getString("title");
                                String description = object.getString("description");
                                String opcion1 = object.getString("opcion1");
                                String opcion2 = object.getString("opcion2");
                                String opcion3 = object.getString("opcion3");
                                String urlCapitulos = object.getString("urlCapitulos");
                                String urlTemporada = object.getString("urlTemporada");
                                int cantidadTemporada = object.getInt("cantidadTemporada");
                                String categoria = object.getString("categoria");
                                String calidad = object.getString("calidad");
                                String triler = object.getString("triler");
                                // The rating is read as a double and narrowed to float to match
                                // the ArrayIds constructor, so some precision of the JSON number
                                // is lost.
                                float rating = (float) object.getDouble("rating");
                                String ano = object.getString("ano");
                                Boolean nEpisodio = object.getBoolean("nEpisodio");
                                String icono = object.getString("icono");
                                // The constructor argument order differs from the read order:
                                // rating is passed last even though it is read before ano.
                                lista = new ArrayIds(id,image,imagenPortada,title,description,opcion1,opcion2,opcion3,urlCapitulos,urlTemporada,cantidadTemporada,categoria,calidad,triler,ano,nEpisodio,icono,rating);
                                // The same object goes into all 22 lists, so the lists share items
                                // by reference. A change made to an item through one row's list is
                                // visible in every other row that holds it.
                                lstBook.add(lista);
                                lstBookAccion.add(lista);
                                lstBookSaga.add(lista);
                                lstBookAnimacion.add(lista);
                                lstBookAventura.add(lista);
                                lstBookBelica.add(lista);
                                lstBookcienciaficcion.add(lista);
                                lstBookComedia.add(lista);
                                lstBookCrimen.add(lista);
                                lstBookCristiana.add(lista);
                                lstBookDeportes.add(lista);
                                lstBookDocumental.add(lista);
                                lstBookDrama.add(lista);
                                lstBookFantasia.add(lista);
                                lstBookHistoria.add(lista);
                                lstBookHorror.add(lista);
                                lstBookMisterio.add(lista);
                                lstBookNinos.add(lista);
                                lstBookRomance.add(lista);
                                lstBookSuspenso.add(lista);
                                lstBookTerror.add(lista);
                                lstBookTodas.add(lista);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // The rows are wired only after the whole array has been parsed, so each
                        // adapter starts with the complete list. The identity check above ensures
                        // view is the layout this request was made for.
                        recyclerview_todas = view.findViewById(R.id.recyclerview_todas);
                        // Each row needs its own LinearLayoutManager, because a layout manager can
                        // be attached to only one RecyclerView. HORIZONTAL with reverseLayout
                        // false lays items out left to right.
                        LinearLayoutManager layoutManager_todas = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_todas.setLayoutManager(layoutManager_todas);
                        // Declares that the row's size does not depend on adapter contents.
                        // Changes to the content, such as a filter result, then do not trigger a
                        // full relayout of the row.
                        recyclerview_todas.setHasFixedSize(true);
                        recyclerview_todas.setNestedScrollingEnabled(false);
                        // myAdapter is reassigned for every row below. After onResponse finishes,
                        // it refers to the terror row's adapter.
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookTodas);
                        recyclerview_todas.setAdapter(myAdapter);
                        // Keeps up to 20 off-screen item views bound, so scrolling back within
                        // that range does not rebind them.
                        recyclerview_todas.setItemViewCacheSize(20);
                        // This string alone decides the row's content. The list handed to the
                        // adapter contains every parsed item; here the filter is given "Serie".
                        myAdapter.getFilter().filter("Serie");


                        // This row is backed by lstBook rather than a list named after it, and its
                        // filter is "S-Estreno".
                        recyclerview_co = view.findViewById(R.id.recyclerview_co);
                        LinearLayoutManager layoutManager_co = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_co.setLayoutManager(layoutManager_co);
                        recyclerview_co.setHasFixedSize(true);
                        recyclerview_co.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                        recyclerview_co.setAdapter(myAdapter);
                        recyclerview_co.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Estreno");

                        // The saga row filters with "S-Emicion". As with the other rows, the field
                        // and list names play no part in what is shown.
                        recyclerview_saga = view.findViewById(R.id.recyclerview_saga);
                        LinearLayoutManager layoutManager_saga = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_saga.setLayoutManager(layoutManager_saga);
                        recyclerview_saga.setHasFixedSize(true);
                        recyclerview_saga.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookSaga);
                        recyclerview_saga.setAdapter(myAdapter);
                        recyclerview_saga.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Emicion");


                        recyclerview_accion = view.findViewById(R.id.recyclerview_accion);
                        LinearLayoutManager accion = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_accion.setLayoutManager(accion);
                        recyclerview_accion.setHasFixedSize(true);
                        recyclerview_accion.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookAccion);
                        recyclerview_accion.setAdapter(myAdapter);
                        recyclerview_accion.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Accion");


                        recyclerview_animacion = view.findViewById(R.id.recyclerview_animacion);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_animacion.setLayoutManager(layoutManager);
                        recyclerview_animacion.setHasFixedSize(true);
                        recyclerview_animacion.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookAnimacion);
                        recyclerview_animacion.setAdapter(myAdapter);
                        recyclerview_animacion.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Animacion");

                        recyclerview_aventura = view.findViewById(R.id.recyclerview_aventura);
                        LinearLayoutManager layoutManager_aventura = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_aventura.setLayoutManager(layoutManager_aventura);
                        recyclerview_aventura.setHasFixedSize(true);
                        recyclerview_aventura.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookAventura);
                        recyclerview_aventura.setAdapter(myAdapter);
                        recyclerview_aventura.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Aventura");

                        // The belica row is given "S-Finalizada" as its filter string.
                        recyclerview_belica = view.findViewById(R.id.recyclerview_belica);
                        LinearLayoutManager layoutManager_recyclerview_belica = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_belica.setLayoutManager(layoutManager_recyclerview_belica);
                        recyclerview_belica.setHasFixedSize(true);
                        recyclerview_belica.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookBelica);
                        recyclerview_belica.setAdapter(myAdapter);
                        recyclerview_belica.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Finalizada");

                        recyclerview_cienciaficcion = view.findViewById(R.id.recyclerview_cienciaficcion);
                        LinearLayoutManager layoutManager_cienciaficcion = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_cienciaficcion.setLayoutManager(layoutManager_cienciaficcion);
                        recyclerview_cienciaficcion.setHasFixedSize(true);
                        recyclerview_cienciaficcion.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookcienciaficcion);
                        recyclerview_cienciaficcion.setAdapter(myAdapter);
                        recyclerview_cienciaficcion.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Ciencia ficcion");

                        recyclerview_comedia = view.findViewById(R.id.recyclerview_comedia);
                        LinearLayoutManager layoutManager_comedia = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_comedia.setLayoutManager(layoutManager_comedia);
                        recyclerview_comedia.setHasFixedSize(true);
                        recyclerview_comedia.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookComedia);
                        recyclerview_comedia.setAdapter(myAdapter);
                        recyclerview_comedia.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Comedia");

                        recyclerview_crimen = view.findViewById(R.id.recyclerview_crimen);
                        LinearLayoutManager layoutManager_crimen = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_crimen.setLayoutManager(layoutManager_crimen);
                        recyclerview_crimen.setHasFixedSize(true);
                        recyclerview_crimen.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookCrimen);
                        recyclerview_crimen.setAdapter(myAdapter);
                        recyclerview_crimen.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Crimen");

                        // Apart from the todas row's "Serie", this row's "N-Episodio" is the only
                        // filter string without the "S-" prefix.
                        recyclerview_cristiana = view.findViewById(R.id.recyclerview_cristiana);
                        LinearLayoutManager layoutManager_cristiana = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_cristiana.setLayoutManager(layoutManager_cristiana);
                        recyclerview_cristiana.setHasFixedSize(true);
                        recyclerview_cristiana.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookCristiana);
                        recyclerview_cristiana.setAdapter(myAdapter);
                        recyclerview_cristiana.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("N-Episodio");


                        recyclerview_deportes = view.findViewById(R.id.recyclerview_deportes);
                        LinearLayoutManager layoutManager_deportes = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_deportes.setLayoutManager(layoutManager_deportes);
                        recyclerview_deportes.setHasFixedSize(true);
                        recyclerview_deportes.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookDeportes);
                        recyclerview_deportes.setAdapter(myAdapter);
                        recyclerview_deportes.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Deportes");

                        recyclerview_documental = view.findViewById(R.id.recyclerview_documental);
                        LinearLayoutManager layoutManager_documental = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_documental.setLayoutManager(layoutManager_documental);
                        recyclerview_documental.setHasFixedSize(true);
                        recyclerview_documental.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookDocumental);
                        recyclerview_documental.setAdapter(myAdapter);
                        recyclerview_documental.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Documental");

                        recyclerview_drama = view.findViewById(R.id.recyclerview_drama);
                        LinearLayoutManager layoutManager_drama = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_drama.setLayoutManager(layoutManager_drama);
                        recyclerview_drama.setHasFixedSize(true);
                        recyclerview_drama.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookDrama);
                        recyclerview_drama.setAdapter(myAdapter);
                        recyclerview_drama.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Drama");

                        recyclerview_fantasia = view.findViewById(R.id.recyclerview_fantasia);
                        LinearLayoutManager layoutManager_fantasia = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_fantasia.setLayoutManager(layoutManager_fantasia);
                        recyclerview_fantasia.setHasFixedSize(true);
                        recyclerview_fantasia.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookFantasia);
                        recyclerview_fantasia.setAdapter(myAdapter);
                        recyclerview_fantasia.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Fantasia");

                        recyclerview_historia = view.findViewById(R.id.recyclerview_historia);
                        LinearLayoutManager layoutManager_historia = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_historia.setLayoutManager(layoutManager_historia);
                        recyclerview_historia.setHasFixedSize(true);
                        recyclerview_historia.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookHistoria);
                        recyclerview_historia.setAdapter(myAdapter);
                        recyclerview_historia.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Historia");

                        recyclerview_horror = view.findViewById(R.id.recyclerview_horror);
                        LinearLayoutManager layoutManager_horror = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_horror.setLayoutManager(layoutManager_horror);
                        recyclerview_horror.setHasFixedSize(true);
                        recyclerview_horror.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookHorror);
                        recyclerview_horror.setAdapter(myAdapter);
                        recyclerview_horror.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Horror");

                        recyclerview_misterio = view.findViewById(R.id.recyclerview_misterio);
                        LinearLayoutManager layoutManager_misterio = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_misterio.setLayoutManager(layoutManager_misterio);
                        recyclerview_misterio.setHasFixedSize(true);
                        recyclerview_misterio.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookMisterio);
                        recyclerview_misterio.setAdapter(myAdapter);
                        recyclerview_misterio.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Misterio");

                        // The code sets up romance before ninos. The on-screen order of the rows
                        // comes from the inflated layout, not from the order of setup here.
                        recyclerview_romance = view.findViewById(R.id.recyclerview_romance);
                        LinearLayoutManager layoutManager_romance = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_romance.setLayoutManager(layoutManager_romance);
                        recyclerview_romance.setHasFixedSize(true);
                        recyclerview_romance.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookRomance);
                        recyclerview_romance.setAdapter(myAdapter);
                        recyclerview_romance.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Romance");

                        recyclerview_ninos = view.findViewById(R.id.recyclerview_ninos);
                        LinearLayoutManager layoutManager_ninos = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_ninos.setLayoutManager(layoutManager_ninos);
                        recyclerview_ninos.setHasFixedSize(true);
                        recyclerview_ninos.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookNinos);
                        recyclerview_ninos.setAdapter(myAdapter);
                        recyclerview_ninos.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Ninos");

                        recyclerview_suspenso = view.findViewById(R.id.recyclerview_suspenso);
                        LinearLayoutManager layoutManager_suspenso = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_suspenso.setLayoutManager(layoutManager_suspenso);
                        recyclerview_suspenso.setHasFixedSize(true);
                        recyclerview_suspenso.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookSuspenso);
                        recyclerview_suspenso.setAdapter(myAdapter);
                        recyclerview_suspenso.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Suspenso");

                        // This is the last row. Nothing in onResponse touches the loading texts or
                        // po; showing the rows is left entirely to the timer in Progress.
                        recyclerview_terror = view.findViewById(R.id.recyclerview_terror);
                        LinearLayoutManager layoutManager_terror = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        recyclerview_terror.setLayoutManager(layoutManager_terror);
                        recyclerview_terror.setHasFixedSize(true);
                        recyclerview_terror.setNestedScrollingEnabled(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookTerror);
                        recyclerview_terror.setAdapter(myAdapter);
                        recyclerview_terror.setItemViewCacheSize(20);
                        myAdapter.getFilter().filter("S-Terror");



                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged, and no retry is made. A freshly created view then
                // keeps rows without adapters, while po still becomes visible when the
                // three-second delay ends.
                Log.e("Volley", error.toString());
            }
        });
        // Goes to the app's one shared request queue, and getActivity() must be non-null at this
        // point. Responses arrive on the main thread, which is why onResponse can touch views
        // directly.
        VDAppp.requestQueue(getActivity()).add(jsonArrayRequest);
    }

    /**
     * This overload takes a Serie rather than the Bundle that Fragment's setArguments takes. Its
     * body is empty, so calling it has no effect and leaves the fragment's arguments unchanged.
     */
    public void setArguments(Serie serie) {
    }
}
