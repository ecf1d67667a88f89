/*
 * Builds a screen of six horizontal rows, each a RecyclerView with its own MyAdapterAllContenidos
 * and filter string, all fed from one Volley request for the JSON array at Constant.UrlServe.
 * onCreateView inflates the layout and recreates every list, Progress hides the po container
 * behind two loading labels for 3000 ms, and Funcion queues the request. onResponse first checks
 * that the view it was issued for is still current, then parses each element into one ArrayIds
 * added to every list, and finally sets up the six rows. The reveal of po depends only on the
 * timer, not on the response.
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
 * All state lives in instance fields: the lists and root view are replaced on each onCreateView,
 * while the callbacks read the fields at the moment they run.
 */
public class Animes extends Fragment {

    /**
     * Reassigned once for each row in onResponse; each earlier adapter stays reachable only
     * through the RecyclerView it was attached to.
     */
    public MyAdapterAllContenidos myAdapter;
    LinearLayout linearLayout;
    /**
     * Every list receives every parsed entry; the rows differ only in which list object and which
     * filter string their adapter is given.
     */
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookAccion = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookSaga = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookAnimacion = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookAventura = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookemicion = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookcienciaficcion = new ArrayList<>();
    public ArrayList<ArrayIds> lstBookFinalizada = new ArrayList<>();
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



    public static int i;
    public TextView progressBar;
    public TextView progressBar2;
    private Boolean isStarted = false, isVisible = isStarted;
    View view;
    ArrayIds lista;
    /**
     * Six of these are assigned, all inside onResponse: todas, emicion, co, finalizada, saga and
     * accion.
     */
    public RecyclerView recyclerview_accion, recyclerview_saga, recyclerview_cienciaficcion, recyclerview_co,
  recyclerview_drama, recyclerview_terror, recyclerview_horror, recyclerview_belica, recyclerview_crimen,
            recyclerview_documental, recyclerview_misterio, recyclerview_historia, recyclerview_suspenso,
            recyclerview_deportes, recyclerview_cristiana, recyclerview_comedia, recyclerview_romance,
            recyclerview_fantasia, recyclerview_ninos, recyclerview_todas,recyclerview_emicion,
            recyclerview_finalizada;
    /**
     * Progress hides and shows po as a whole, rather than toggling each row one by one.
     */
    public LinearLayout po;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A new root replaces view; the guard in onResponse compares against this field, so
        // inflating again makes any request already in flight return early.
        view = inflater.inflate(R.layout.fragment_animes, container, false);
        //progressBar
        progressBar = view.findViewById(R.id.progressBar);
        progressBar2 = view.findViewById(R.id.progressBar2);

        // po has to be found before Progress runs, since Progress uses it straight away.
        po = view.findViewById(R.id.po);

        // The lists are recreated here so that a new view starts from empty.
        lstBook = new ArrayList<>();
        lstBookAccion = new ArrayList<>();
        lstBookSaga = new ArrayList<>();
        lstBookAnimacion = new ArrayList<>();
        lstBookAventura = new ArrayList<>();
        lstBookemicion = new ArrayList<>();
        lstBookcienciaficcion = new ArrayList<>();
        lstBookFinalizada = new ArrayList<>();
        lstBookCrimen= new ArrayList<>();
        lstBookCristiana= new ArrayList<>();
        lstBookDeportes= new ArrayList<>();
        lstBookDocumental= new ArrayList<>();
        lstBookDrama= new ArrayList<>();
        lstBookFantasia= new ArrayList<>();
        lstBookHistoria= new ArrayList<>();
        lstBookHorror= new ArrayList<>();
        lstBookMisterio= new ArrayList<>();
        lstBookNinos= new ArrayList<>();
        lstBookRomance= new ArrayList<>();
        lstBookSuspenso= new ArrayList<>();
        lstBookTerror= new ArrayList<>();
        lstBookTodas= new ArrayList<>();

        //Call method
        Progress();
        // Funcion runs after Progress, so po is already hidden when the request is queued.
        Funcion();



        return view;
    }

    /**
     * Shows both loading labels and removes po from the layout with GONE, then after 3000 ms
     * reverses all three. Handler() binds to the looper of the thread running onCreateView, so the
     * runnable runs there, reading view and po as they are when it fires.
     */
    private void Progress() {
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        po.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                // po is shown after 3000 ms whether or not onResponse has run; if the answer is
                // slower, the rows appear without items and fill once their adapters are attached.
                po.setVisibility(View.VISIBLE);
            }
           }, 3000);
    }
    private void Funcion() {
            // vista captures the root at the moment the request is issued, so the listener can
            // compare it with the field when the answer arrives.
            final View vista = view;
            JsonArrayRequest objectRequest = new JsonArrayRequest(
                    Constant.UrlServe,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            // A late answer meant for an earlier view would add a second copy to
                            // the new view's lists; that view's own request fills them.
                            if (vista != view) {
                                return;
                            }
                            for (int i = 0; i < response.length(); i++) {
                                // A missing key or a value of the wrong type throws JSONException
                                // and skips just that element, so for 5 objects with a bad third
                                // one, each list ends with 4 entries, from elements 1, 2, 4 and 5.
                                try {
                                    JSONObject jsonObject = response.getJSONObject(i);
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
                                    float rating = (float)jsonObject.getDouble("rating");
                                    String ano = jsonObject.getString("ano");
                                    Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                                    String icono = jsonObject.getString("icono");
                                    // The same ArrayIds object is added to every list below, so
                                    // the lists share their entries: a change made to one entry is
                                    // seen through every list.
                                    lista = new ArrayIds(id,image, imagenPortada, title,description,opcion1,opcion2,opcion3,urlCapitulos,urlTemporada,
                                            cantidadTemporada,categoria,calidad,triler,ano,nEpisodio,icono,rating);
                                    // The adds sit inside the try, so an element that failed to
                                    // parse reaches no list, and all lists keep the same length
                                    // and order.
                                    lstBook.add(lista);
                                    lstBookAccion.add(lista);
                                    lstBookSaga.add(lista);
                                    lstBookAnimacion.add(lista);
                                    lstBookAventura.add(lista);
                                    lstBookemicion.add(lista);
                                    lstBookcienciaficcion.add(lista);
                                    lstBookFinalizada.add(lista);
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

                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                            }


                            // Each row repeats one setup: look the RecyclerView up in the current
                            // view, give it a horizontal left-to-right LinearLayoutManager, mark
                            // it fixed-size, turn off nested scrolling, attach a new adapter on
                            // its own list, and keep up to 20 off-screen item views cached before
                            // they go back to the recycled pool.
                            recyclerview_todas = (RecyclerView)view.findViewById(R.id.recyclerview_todas);
                            recyclerview_todas.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            recyclerview_todas.setHasFixedSize(true);
                            recyclerview_todas.setNestedScrollingEnabled(false);
                            myAdapter =new MyAdapterAllContenidos(getActivity() ,lstBookTodas);
                            recyclerview_todas.setAdapter(myAdapter);
                            recyclerview_todas.setItemViewCacheSize(20);

                            // This call filters the todas adapter created just above, not the
                            // emicion row that follows; each filter line belongs to the row set up
                            // before it.
                            myAdapter.getFilter().filter("Animes");
                            recyclerview_emicion = (RecyclerView)view.findViewById(R.id.recyclerview_emicion);
                            recyclerview_emicion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            recyclerview_emicion.setHasFixedSize(true);
                            recyclerview_emicion.setNestedScrollingEnabled(false);
                            myAdapter =new MyAdapterAllContenidos(getActivity() ,lstBookemicion);
                            recyclerview_emicion.setAdapter(myAdapter);
                            recyclerview_emicion.setItemViewCacheSize(20);

                            // Filters the emicion adapter built on lstBookemicion.
                            myAdapter.getFilter().filter("A-Emicion");
                            recyclerview_co = (RecyclerView)view.findViewById(R.id.recyclerview_co);
                            recyclerview_co.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            recyclerview_co.setHasFixedSize(true);
                            recyclerview_co.setNestedScrollingEnabled(false);
                            myAdapter =new MyAdapterAllContenidos(getActivity() ,lstBook);
                            recyclerview_co.setAdapter(myAdapter);
                            recyclerview_co.setItemViewCacheSize(20);

                            // Filters the co adapter, the one built on lstBook.
                            myAdapter.getFilter().filter("A-Estreno");
                            recyclerview_finalizada = (RecyclerView)view.findViewById(R.id.recyclerview_finalizada);
                            recyclerview_finalizada.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            recyclerview_finalizada.setHasFixedSize(true);
                            recyclerview_finalizada.setNestedScrollingEnabled(false);
                            myAdapter =new MyAdapterAllContenidos(getActivity() ,lstBookFinalizada);
                            recyclerview_finalizada.setAdapter(myAdapter);
                            recyclerview_finalizada.setItemViewCacheSize(20);

                            // Filters the finalizada adapter built on lstBookFinalizada.
                            myAdapter.getFilter().filter("A-Finalizada");
                            recyclerview_saga = (RecyclerView)view.findViewById(R.id.recyclerview_saga);
                            recyclerview_saga.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            recyclerview_saga.setHasFixedSize(true);
                            recyclerview_saga.setNestedScrollingEnabled(false);
                            myAdapter =new MyAdapterAllContenidos(getActivity() ,lstBookSaga);
                            recyclerview_saga.setAdapter(myAdapter);
                            recyclerview_saga.setItemViewCacheSize(20);

                            // Filters the saga adapter built on lstBookSaga.
                            myAdapter.getFilter().filter("A-Episodios");

                            recyclerview_accion = (RecyclerView)view.findViewById(R.id.recyclerview_accion);
                            recyclerview_accion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            recyclerview_accion.setHasFixedSize(true);
                            recyclerview_accion.setNestedScrollingEnabled(false);
                            myAdapter =new MyAdapterAllContenidos(getActivity() ,lstBookAccion);
                            recyclerview_accion.setAdapter(myAdapter);
                            recyclerview_accion.setItemViewCacheSize(20);

                            // Filters the "accion" adapter. Because this is the last assignment,
                            // this adapter is the one left in the field.
                            myAdapter.getFilter().filter("PeliculasAnimes");

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure only the log line is written: the lists stay as they
                            // were, no adapters are attached, and the timer still shows po.
                            Log.e("Volley", error.toString());
                        }
                    }
            );

            // Goes to the app's one shared request queue.
            RequestQueue requestQueue = VDAppp.requestQueue(getActivity());
            requestQueue.add(objectRequest);


    }

    public void setArguments(Accion accion) {

    }
}
