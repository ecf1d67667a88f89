/*
 * Shows the entries of the JSON array at Constant.UrlServe that the adapter keeps for the
 * "R-Animación" filter string, laid out as a three-column grid. onCreateView inflates the layout,
 * then Progress hides the grid behind two loading labels for a fixed 3000 ms while Funcion queues
 * one Volley request for the whole array. onResponse rebuilds lstBook from that array, wraps it in
 * a new MyAdapterAllContenidos, applies the filter string and attaches the adapter to
 * recyclerview_co. The timer and the request run independently, so the grid is revealed by the
 * timer alone, whether or not the answer has arrived.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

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
 * The fragment keeps its root view, list and adapter in fields, so the delayed runnable and the
 * response callback act on whatever view and list are current when they run, not on the ones that
 * existed when they were scheduled.
 */
public class Animacion extends Fragment {
    LinearLayout linearLayout;
    public MyAdapterAllContenidos myAdapter;
    /**
     * Holds every entry parsed from the latest response; the adapter is built on this same list
     * object, and its filter decides which of the entries the grid shows.
     */
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    public static int i;
    public TextView progressBar;
    public TextView progressBar2;
    private Boolean isStarted = false, isVisible = isStarted;
    View view;
    ArrayIds lista;
    public RecyclerView recyclerview_co;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating a new root each time onCreateView runs also replaces view, which both the
        // delayed runnable and onResponse read only when they fire.
        view = inflater.inflate(R.layout.fragment_elpidio2, container, false);
        //progressBar
        progressBar = view.findViewById(R.id.progressBar);
        progressBar2 = view.findViewById(R.id.progressBar2);

        //Recycler
        recyclerview_co = view.findViewById(R.id.recyclerview_co);

        AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        // A recreated view starts from an empty list rather than one holding entries parsed for an
        // earlier view.
        lstBook = new ArrayList<>();
        //Call method
        Progress();
        // Progress runs first, so the grid is already hidden when the request is queued.
        Funcion();


        return view;
    }

    /**
     * Shows both loading labels and takes recyclerview_co out of the layout with GONE, then after
     * 3000 ms reverses all three. Handler() binds to the looper of the calling thread, here the
     * one running onCreateView, so the runnable later runs on that same thread.
     */
    private void Progress() {
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The labels are looked up again through view, so if the view was recreated within
                // the 3000 ms, it is the newer view's labels that get hidden.
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                // Nothing here checks whether onResponse has run: when the answer takes longer
                // than 3000 ms the grid becomes visible with no adapter, and fills once onResponse
                // attaches one.
                recyclerview_co.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }
    /**
     * Builds a GET request for the JSON array at Constant.UrlServe and queues it; all parsing and
     * UI work happens later in the two listeners.
     */
    private void Funcion() {
            JsonArrayRequest objectRequest = new JsonArrayRequest(
                    Constant.UrlServe,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            // A repeated or late answer replaces the entries, adding no second copy.
                            lstBook.clear();
                            // Each element becomes one ArrayIds, and the list keeps the array's
                            // index order.
                            for (int i = 0; i < response.length(); i++) {
                                // A missing key or a value of the wrong type throws JSONException,
                                // which skips only that element: for an array of 5 objects where
                                // the third lacks "icono", lstBook ends with 4 entries, from
                                // elements 1, 2, 4 and 5.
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
                                    // The rating is read as a double and narrowed to float, so 4.5
                                    // is stored exactly as 4.5f, while values with more digits
                                    // lose precision.
                                    float rating = (float)jsonObject.getDouble("rating");
                                    String ano = jsonObject.getString("ano");
                                    Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                                    String icono = jsonObject.getString("icono");
                               // The constructor takes rating last, after icono, not in the order
                               // the fields are read above.
                               lista = new ArrayIds(id,image, imagenPortada, title,description,opcion1,opcion2,opcion3,urlCapitulos,urlTemporada,
                                cantidadTemporada,categoria,calidad,triler,ano,nEpisodio,icono,rating);
                                    // Items are appended to the list that onResponse emptied
                                    // first, so a second call does not add a second copy.
                                    lstBook.add(lista);

                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                            }


                            LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false);
                            manager.setReverseLayout(false);
                            manager.setStackFromEnd(false);

                            // The adapter is kept in a field of this instance, replaced by each
                            // response.
                            myAdapter =new MyAdapterAllContenidos(getActivity() ,lstBook);
                            // The filter string goes to the adapter built on lstBook; which
                            // entries stay visible is decided inside MyAdapterAllContenidos.
                            myAdapter.getFilter().filter("R-Animación");
                                                        recyclerview_co = view.findViewById(R.id.recyclerview_co);
                            // A span count of 3 lays entries out three per row, so 7 entries fill
                            // rows of 3, 3 and 1; setHasFixedSize tells RecyclerView that its own
                            // size does not change with the adapter's content.
                            recyclerview_co.setLayoutManager((new GridLayoutManager(getContext(),3  )));                            recyclerview_co.setHasFixedSize(true);

                            // With nested scrolling off, this grid does not dispatch nested scroll
                            // events to a scrolling parent.
                            recyclerview_co.setNestedScrollingEnabled(false);
                            recyclerview_co.setAdapter(myAdapter);


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure only the log line is written: lstBook and any adapter
                            // stay as they were, and the timer still reveals recyclerview_co.
                            Log.e("Volley", error.toString());
                        }
                    }
            );

            // Goes to the app's one shared request queue.
            RequestQueue requestQueue = VDAppp.requestQueue(getActivity());
            requestQueue.add(objectRequest);


    }



    public void setArguments(Animacion ninos) {

    }
}
