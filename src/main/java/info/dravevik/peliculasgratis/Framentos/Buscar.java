/*
 * Fetches a JSON array of catalogue entries from Constant.UrlServe and shows them in a
 * three-column grid, passing the "R-Estreno" key to the adapter's filter. Unlike Belica, the work
 * runs both in onCreateView and in every onResume. Each run hides the grid behind two loading
 * texts for 3 seconds (Progress) and queues a fresh request (Funcion). Each response rebuilds
 * lstBook in array order and attaches a new adapter over it, so the last response to arrive
 * decides what is shown.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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

public class Buscar extends Fragment {
    public RecyclerView recyclerview_co;
    ArrayIds lista;

    /**
     * Handed by reference to every adapter built here; it is cleared and refilled by each
     * response, including those started from onResume.
     */
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    /**
     * Static, so all instances share one value; the response loop declares its own i and never
     * touches this one.
     */
    public static int i =0 ;
    LinearLayout linearLayout;
    /**
     * Set in onCreateView and read later by the delayed Runnable and by the response listener, so
     * both reach the most recently inflated view.
     */
    View view;
    public TextView progressBar, progressBar2;

    private Boolean isStarted = false;
    private Boolean isVisible = isStarted;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This screen uses its own layout, which must still contain progressBar, progressBar2 and
        // recyclerview_co.
        View view = inflater.inflate(R.layout.fragment_elpidio2, container, false);
        // Both texts are bound before Progress is called, since Progress sets their visibility
        // immediately.
        progressBar2= view.findViewById(R.id.progressBar2);
        progressBar= view.findViewById(R.id.progressBar);
        this.view = view;
        recyclerview_co = (RecyclerView)view.findViewById(R.id.recyclerview_co);
        // Replaced here; each response also empties it before adding, so a resume does not add
        // a second copy of the response.
        lstBook = new ArrayList<>();
        Progress();
        // onResume runs right after onCreateView on first display, so two requests are sent at
        // startup; the later response replaces the earlier one's entries.
        Funcion();
        return view;
    }

    // Shows the loading texts for 3 seconds, then the list
    private void Progress() {
        // Each call shows the texts and hides the grid again, so every resume blanks the screen
        // for 3 seconds even when entries are already loaded.
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);
        // A Handler bound to the calling main thread, so the Runnable can safely change view
        // visibility.
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {

                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);

                recyclerview_co.setVisibility(View.VISIBLE);

            }
        };

        // Each Progress call posts its own Runnable, so two are pending after startup; both do the
        // same hiding and showing, so the second changes nothing.
        handler.postDelayed(r, 3000);
    }
    private  void Funcion(){
        // A JsonArrayRequest with only a URL is sent as GET, and Volley delivers the array to this
        // listener on the main thread.
        final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Constant.UrlServe,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();
                        // Reads elements in array order; with 5 elements of which the third is
                        // malformed, lstBook ends with 4 entries in server order.
                        for(int i =0 ; i< response.length(); i++){

                            // A JSONException from any field read, whether a missing key or a
                            // wrong type, skips only the current element.
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);

                                int id = jsonObject.getInt("id");
                                String image = jsonObject.getString("image");
                                String imagenportada = jsonObject.getString("imagenPortada");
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
                                // The double is narrowed to float, so a rating such as 4.7 is
                                // stored as the nearest float value.
                                float rating = (float) jsonObject.getDouble("rating");
                                String ano = jsonObject.getString("ano");
                                Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                                String icono = jsonObject.getString("icono");
                                // The constructor takes rating as its last argument, after icono,
                                // even though it is read before ano.
                                lista = new ArrayIds(id, image,  imagenportada, title, description, opcion1, opcion2, opcion3, urlCapitulos, urlTemporada, cantidadTemporada, categoria, calidad, triler, ano, nEpisodio,icono, rating);
                                lstBook.add(lista);

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false );
                        linearLayoutManager.setReverseLayout(false);
                        linearLayoutManager.setStackFromEnd(false);
                        // Each response gets a new adapter over the same lstBook, replacing
                        // whichever adapter an earlier response attached.
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                        // The adapter's filter receives this key; how entries are matched against
                        // it is up to the adapter.
                        myAdapter.getFilter().filter("R-Estreno");

                        // Looked up again through the stored view, so the adapter lands on the
                        // grid of the latest inflated layout.
                        recyclerview_co = (RecyclerView)view.findViewById(R.id.recyclerview_co);
                        // Three columns; 10 matching entries fill rows of 3, 3, 3 and 1.
                        recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        recyclerview_co.setHasFixedSize(true);
                        recyclerview_co.setNestedScrollingEnabled(false);
                        // The adapter is attached after the layout manager, so the entries appear
                        // as a grid at once.
                        recyclerview_co.setAdapter(myAdapter);




                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logs the failure; the entries and adapter from an earlier response, if any,
                // stay on screen.
                Log.e("Volley", error.toString());
            }
        });
        // Goes to the app's one shared request queue, on each resume as well; getActivity() must
        // be non-null here.
        RequestQueue re = VDAppp.requestQueue(getActivity());
        re.add(jsonArrayRequest);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Progress runs first so the grid is hidden before the new request can answer; on first
        // display this repeats what onCreateView just did.
        Progress();
        Funcion();
    }
}
