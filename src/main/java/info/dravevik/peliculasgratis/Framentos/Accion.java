/*
 * Shows one screen of twenty-two horizontal rows of catalog items, all fed by a single JSON array
 * downloaded from Constant.UrlServe. onCreateView inflates the layout and resets every list. It
 * then calls Progress, which hides the content container po behind two loading views for a fixed
 * three seconds, and Funcion, which queues the request. When the answer arrives, each array
 * element becomes one ArrayIds that is appended to all twenty-two lists. Each list is then bound
 * to its own RecyclerView through a MyAdapterAllContenidos whose filter gets a different key per
 * row. The timer and the request run independently, so what the user sees first depends on which
 * of the two finishes first.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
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
 * The parsed items and the row references live in fields, so they outlive a single view;
 * onCreateView recreates the lists, and a response only rebinds rows when it belongs to the view
 * that is current.
 */
public class Accion extends Fragment {
    View view;
    /**
     * The parsing loop in onResponse declares its own local i, which hides this field inside the
     * loop, so the loop never writes it.
     */
    public static int i;
    public MyAdapterAllContenidos myAdapter;
    /**
     * After a successful response, each of these lists holds the same ArrayIds objects in the same
     * order, one per parsed element. Only the filter key of the row bound to each list differs.
     * lstBook feeds recyclerview_co and lstBookTodas feeds recyclerview_todas.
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
     * Reassigned for every parsed element, so after onResponse it refers to the last element that
     * parsed without error.
     */
    ArrayIds lista;
    /**
     * Assigned only inside onResponse, so every row field stays null until a response for the
     * current view has been handled.
     */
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
    public RecyclerView recyclerview_todas;
    public RecyclerView recyclerview_co;
    public RecyclerView recyclerview_saga;
    /**
     * findViewById casts its result to the declared type, so the views with these ids in
     * fragment_elpidio must be TextViews (or subclasses) or the assignment throws
     * ClassCastException.
     */
    public TextView progressBar;
    public TextView progressBar2;
    LinearLayout linearLayout;
    /**
     * Wraps the rows; Progress keeps it GONE, which takes no layout space, until the three-second
     * timer fires.
     */
    public LinearLayout po;
    /**
     * isVisible copies isStarted's value at construction, so both start false, and changing one
     * later does not change the other.
     */
    private Boolean isStarted = false, isVisible = isStarted;
    /**
     * The parameter type differs from Fragment.setArguments(Bundle), so this is an overload and
     * not an override. Its body is empty, so calling it leaves the fragment's arguments as they
     * were.
     */
    public void setArguments(Accion peliculas) {
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself; container is passed only so the root gets matching layout params.
        this.view = inflater.inflate(R.layout.fragment_elpidio, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        progressBar2 = view.findViewById(R.id.progressBar2);
        po = view.findViewById(R.id.po);
        // Fresh lists on every view creation mean a recreated view on the same fragment instance
        // starts empty instead of keeping the previous response's items, which would then appear
        // twice.
        this.lstBook = new ArrayList<>();
        this.lstBookAccion = new ArrayList<>();
        this.lstBookSaga = new ArrayList<>();
        this.lstBookAnimacion = new ArrayList<>();
        this.lstBookAventura = new ArrayList<>();
        this.lstBookBelica = new ArrayList<>();
        this.lstBookcienciaficcion = new ArrayList<>();
        this.lstBookComedia = new ArrayList<>();
        this.lstBookCrimen = new ArrayList<>();
        this.lstBookCristiana = new ArrayList<>();
        this.lstBookDeportes = new ArrayList<>();
        this.lstBookDocumental = new ArrayList<>();
        this.lstBookDrama = new ArrayList<>();
        this.lstBookFantasia = new ArrayList<>();
        this.lstBookHistoria = new ArrayList<>();
        this.lstBookHorror = new ArrayList<>();
        this.lstBookMisterio = new ArrayList<>();
        this.lstBookNinos = new ArrayList<>();
        this.lstBookRomance = new ArrayList<>();
        this.lstBookSuspenso = new ArrayList<>();
        this.lstBookTerror = new ArrayList<>();
        this.lstBookTodas = new ArrayList<>();

        // Progress runs first so po is hidden before any row can be bound. Both calls return at
        // once: the timer and the request complete later, on their own.
        Progress();
        Funcion();


        return view;
    }

    /**
     * Trace: if the response takes 5 s, po becomes visible at 3 s with its rows still unbound
     * until 5 s. If it takes 1 s, the rows are filled at 1 s but stay hidden until 3 s. A failed
     * request still reveals po at 3 s.
     */
    private void Progress(){
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        po.setVisibility(View.GONE);

        // Show the content after a fixed three-second delay
        new Handler().postDelayed(new Runnable() {
            // Runs on the Looper of the thread that created the Handler, which is the thread
            // running onCreateView, so touching views here is allowed.
            @Override
            public void run() {
                // These lookups use the view field as it is when the Runnable runs, three seconds
                // later, and not the view that existed when it was posted.
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                // Also read at run time, so it is whichever po the latest onCreateView found.
                po.setVisibility(View.VISIBLE);
            }
        },3000);
    }
    /**
     * Builds a GET request for a JSON array, since no method or body is passed, and hands it to
     * the shared queue. Everything else happens in the listeners once the queue delivers a result.
     */
    private void Funcion() {
        // Snapshot of the view this request was made for; onResponse compares it with the field to
        // tell whether the view has been recreated in the meantime.
        final View vista = view;
        //Recibo los elementos desde WebServe nos deriva a Constant para acceder al ApiServe

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Constant.UrlServe, new Response.Listener<JSONArray>() {
            // Receives the whole array at once. Parsing, filling all twenty-two lists and binding
            // all twenty-two rows happen in this one call.
            @Override
            public void onResponse(JSONArray response) {
                // A late answer meant for an earlier view would add a second copy to
                // the new view's lists; that view's own request fills them.
                if (vista != view) {
                    return;
                }
                // Each element is parsed on its own, so a bad element affects only itself and
                // later elements are still read.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        // Throws JSONException when the element is not an object; the catch below
                        // then skips just this index.
                        JSONObject jsonObject = response.getJSONObject(i);
                        // A missing key, or a value that cannot be coerced to the requested type,
                        // throws JSONException here or on any following line. That drops the whole
                        // element, not only that field.
                        int id = jsonObject.getInt("id");
                        String image = jsonObject.getString("image");
                        String imagenPortada = jsonObject.getString("imagenPortada");
                        String title = jsonObject.getString("title");
                        String description = jsonObject.getString("description");
                        String opcion1 = jsonObject.getString("opcion1");
                        String opcion2 = jsonObject.getString("opcion2");
                        String opcion3 = jsonObject.getString("opcion3");
                        String urlCapitulos = jsonObject.getString("urlCapitulos");
                        String urlTemporada = jsonObject.getString("urlTemporada");
                        int cantidadTemporada = jsonObject.getInt("cantidadTemporada");
                        String categoria = jsonObject.getString("categoria");
                        String calidad = jsonObject.getString("calidad");
                        String triler = jsonObject.getString("triler");
                        // The double is narrowed to float, so values keep only about seven
                        // significant digits; 7.3 is stored as the nearest float, 7.3000002.
                        float rating = (float)jsonObject.getDouble("rating");
                        String ano = jsonObject.getString("ano");
                        // org.json accepts a JSON boolean or the strings "true"/"false" in any
                        // letter case; the primitive result is autoboxed into Boolean.
                        Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                        String icono = jsonObject.getString("icono");


                        // Arguments follow the constructor's order, not the order the keys are
                        // read: ano comes before nEpisodio and rating comes last.
                        lista = new ArrayIds(id, image, imagenPortada, title, description, opcion1, opcion2, opcion3, urlCapitulos, urlTemporada, cantidadTemporada, categoria, calidad, triler, ano, nEpisodio, icono, rating);
                        // One ArrayIds instance is added to every list, so all twenty-two lists
                        // share it; changing its state through one list shows in all of them.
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
                        // The element is logged and left out of every list. For example, a
                        // ten-element array with one bad entry leaves nine items in each list.
                        e.printStackTrace();
                    }
                }

                // Rows are bound after the loop even when the array is empty or every element
                // failed; the adapters then start with empty lists.
                recyclerview_todas = view.findViewById(R.id.recyclerview_todas);
                // Horizontal with reverseLayout false, so items are laid out from the start edge
                // across.
                recyclerview_todas.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                // Promises that adapter changes do not resize the RecyclerView itself, letting it
                // skip a full relayout when the filter updates its items.
                recyclerview_todas.setHasFixedSize(true);
                // Stops this row from passing nested scroll events to its scrolling parent, so
                // dragging sideways in a row does not scroll the enclosing view.
                recyclerview_todas.setNestedScrollingEnabled(false);
                // Each row gets its own adapter over its own list, so the filter applied to one
                // row does not narrow the items shown by another. This only works because every
                // lstBook* list holds the full response. myAdapter is reassigned for each row, so
                // after onResponse finishes the field holds only the last adapter built,
                // the one for recyclerview_terror.
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookTodas);
                recyclerview_todas.setAdapter(myAdapter);
                // Keeps up to twenty off-screen item views ready for rebinding before they go to
                // the shared recycled pool.
                recyclerview_todas.setItemViewCacheSize(20);
                // Filter.filter is asynchronous: matching runs on a worker thread and the results
                // are published back on this thread, so the row may briefly show the unfiltered
                // list first.
                myAdapter.getFilter().filter("Peliculas");

                recyclerview_co = view.findViewById(R.id.recyclerview_co);
                recyclerview_co.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_co.setHasFixedSize(true);
                recyclerview_co.setNestedScrollingEnabled(false);
                // This row uses lstBook, the list that has no genre in its name, rather than a
                // list named after its key.
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                recyclerview_co.setAdapter(myAdapter);
                recyclerview_co.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Estreno");

                recyclerview_saga = view.findViewById(R.id.recyclerview_saga);
                recyclerview_saga.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_saga.setHasFixedSize(true);
                recyclerview_saga.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookSaga);
                recyclerview_saga.setAdapter(myAdapter);
                recyclerview_saga.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Plaz");

                recyclerview_accion = view.findViewById(R.id.recyclerview_accion);
                recyclerview_accion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_accion.setHasFixedSize(true);
                recyclerview_accion.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookAccion);
                recyclerview_accion.setAdapter(myAdapter);
                recyclerview_accion.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Accion");

                recyclerview_animacion = view.findViewById(R.id.recyclerview_animacion);
                recyclerview_animacion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_animacion.setHasFixedSize(true);
                recyclerview_animacion.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookAnimacion);
                recyclerview_animacion.setAdapter(myAdapter);
                recyclerview_animacion.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Animacion");

                recyclerview_aventura = view.findViewById(R.id.recyclerview_aventura);
                recyclerview_aventura.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_aventura.setHasFixedSize(true);
                recyclerview_aventura.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookAventura);
                recyclerview_aventura.setAdapter(myAdapter);
                recyclerview_aventura.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Aventura");

                recyclerview_belica = view.findViewById(R.id.recyclerview_belica);
                recyclerview_belica.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_belica.setHasFixedSize(true);
                recyclerview_belica.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookBelica);
                recyclerview_belica.setAdapter(myAdapter);
                recyclerview_belica.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Belica");

                recyclerview_cienciaficcion = view.findViewById(R.id.recyclerview_cienciaficcion);
                recyclerview_cienciaficcion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_cienciaficcion.setHasFixedSize(true);
                recyclerview_cienciaficcion.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookcienciaficcion);
                recyclerview_cienciaficcion.setAdapter(myAdapter);
                recyclerview_cienciaficcion.setItemViewCacheSize(20);
                // The key contains a space; it is passed to the filter as written.
                myAdapter.getFilter().filter("R-Ciencia ficcion");

                recyclerview_comedia = view.findViewById(R.id.recyclerview_comedia);
                recyclerview_comedia.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_comedia.setHasFixedSize(true);
                recyclerview_comedia.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookComedia);
                recyclerview_comedia.setAdapter(myAdapter);
                recyclerview_comedia.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Comedia");

                recyclerview_crimen = view.findViewById(R.id.recyclerview_crimen);
                recyclerview_crimen.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_crimen.setHasFixedSize(true);
                recyclerview_crimen.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookCrimen);
                recyclerview_crimen.setAdapter(myAdapter);
                recyclerview_crimen.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Crimen");

                recyclerview_cristiana = view.findViewById(R.id.recyclerview_cristiana);
                recyclerview_cristiana.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_cristiana.setHasFixedSize(true);
                recyclerview_cristiana.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookCristiana);
                recyclerview_cristiana.setAdapter(myAdapter);
                recyclerview_cristiana.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Cristiana");

                recyclerview_deportes = view.findViewById(R.id.recyclerview_deportes);
                recyclerview_deportes.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_deportes.setHasFixedSize(true);
                recyclerview_deportes.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookDeportes);
                recyclerview_deportes.setAdapter(myAdapter);
                recyclerview_deportes.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Deportes");

                recyclerview_documental = view.findViewById(R.id.recyclerview_documental);
                recyclerview_documental.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_documental.setHasFixedSize(true);
                recyclerview_documental.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookDocumental);
                recyclerview_documental.setAdapter(myAdapter);
                recyclerview_documental.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Documental");

                recyclerview_drama = view.findViewById(R.id.recyclerview_drama);
                recyclerview_drama.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_drama.setHasFixedSize(true);
                recyclerview_drama.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookDrama);
                recyclerview_drama.setAdapter(myAdapter);
                recyclerview_drama.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Drama");

                recyclerview_fantasia = view.findViewById(R.id.recyclerview_fantasia);
                recyclerview_fantasia.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_fantasia.setHasFixedSize(true);
                recyclerview_fantasia.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookFantasia);
                recyclerview_fantasia.setAdapter(myAdapter);
                recyclerview_fantasia.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Fantasia");

                recyclerview_historia = view.findViewById(R.id.recyclerview_historia);
                recyclerview_historia.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_historia.setHasFixedSize(true);
                recyclerview_historia.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookHistoria);
                recyclerview_historia.setAdapter(myAdapter);
                recyclerview_historia.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Historia");

                recyclerview_horror = view.findViewById(R.id.recyclerview_horror);
                recyclerview_horror.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_horror.setHasFixedSize(true);
                recyclerview_horror.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookHorror);
                recyclerview_horror.setAdapter(myAdapter);
                recyclerview_horror.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Horror");

                recyclerview_misterio = view.findViewById(R.id.recyclerview_misterio);
                recyclerview_misterio.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_misterio.setHasFixedSize(true);
                recyclerview_misterio.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookMisterio);
                recyclerview_misterio.setAdapter(myAdapter);
                recyclerview_misterio.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Misterio");

                // Rows are wired in this order, romance before ninos, but their on-screen order
                // comes from the layout, not from this sequence.
                recyclerview_romance = view.findViewById(R.id.recyclerview_romance);
                recyclerview_romance.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_romance.setHasFixedSize(true);
                recyclerview_romance.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookRomance);
                recyclerview_romance.setAdapter(myAdapter);
                recyclerview_romance.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Romance");

                recyclerview_ninos = view.findViewById(R.id.recyclerview_ninos);
                recyclerview_ninos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_ninos.setHasFixedSize(true);
                recyclerview_ninos.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookNinos);
                recyclerview_ninos.setAdapter(myAdapter);
                recyclerview_ninos.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Ninos");

                recyclerview_suspenso = view.findViewById(R.id.recyclerview_suspenso);
                recyclerview_suspenso.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_suspenso.setHasFixedSize(true);
                recyclerview_suspenso.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookSuspenso);
                recyclerview_suspenso.setAdapter(myAdapter);
                recyclerview_suspenso.setItemViewCacheSize(20);
                myAdapter.getFilter().filter("R-Suspenso");

                recyclerview_terror = view.findViewById(R.id.recyclerview_terror);
                recyclerview_terror.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerview_terror.setHasFixedSize(true);
                recyclerview_terror.setNestedScrollingEnabled(false);
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBookTerror);
                recyclerview_terror.setAdapter(myAdapter);
                recyclerview_terror.setItemViewCacheSize(20);
                // This is the last row built, which is why myAdapter ends up referring to the
                // terror adapter.
                myAdapter.getFilter().filter("R-Terror");
                }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("Volley", error.toString());
            }
        });

        // Goes to the app's one shared request queue, whose dispatcher threads start only once.
        RequestQueue requestQueue = VDAppp.requestQueue(getActivity());
        // The queue performs the network call off the calling thread; this method returns as soon
        // as the request is queued.
        requestQueue.add(jsonArrayRequest);



    }
}
