/*
 * Fetches a JSON array of catalogue entries from Constant.UrlServe and shows the entries in a
 * three-column grid, passing the "R-Comedia" key to the adapter's filter. onCreateView binds the
 * loading texts and the grid, and then runs Progress before Funcion. Progress covers the grid for
 * 3 seconds. Funcion's listener turns each JSON element into an ArrayIds in lstBook and attaches a
 * fresh adapter. Because the timer and the request are independent, a response later than 3
 * seconds fills a grid that is already visible.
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

public class Comedia extends Fragment {
    public RecyclerView recyclerview_co;
    ArrayIds lista;
    /**
     * Kept so that code running after onCreateView, such as the delayed Runnable and the response
     * listener, can reach the inflated views.
     */
    View view;
    /**
     * Filled only by the response listener and passed by reference to each adapter it builds.
     */
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    /**
     * Static, so shared by all instances; the parse loop's local i hides it.
     */
    public static int i =0 ;
    LinearLayout linearLayout;
    public TextView progressBar, progressBar2;

    private Boolean isStarted = false;
    private Boolean isVisible = isStarted;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must provide progressBar, progressBar2 and recyclerview_co, which are looked
        // up next.
        View view = inflater.inflate(R.layout.fragment_elpidio, container, false);

        // Bound before Progress, since Progress uses these fields at once.
        progressBar= view.findViewById(R.id.progressBar);
        progressBar2= view.findViewById(R.id.progressBar2);


        recyclerview_co = (RecyclerView)view.findViewById(R.id.recyclerview_co);
        this.view = view;
        // Replaced per created view, so entries from an earlier view are not carried into this
        // one.
        lstBook = new ArrayList<>();
        // Hiding the grid first means a fast response cannot show items before the 3-second cover
        // ends.
        Progress();
        Funcion();
        return view;
    }

    // Shows the loading texts for 3 seconds, then the list
    private void Progress() {
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);
        // Created on the main thread, so the posted Runnable also runs there and may update views.
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {

                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);

                // Shown unconditionally when the timer fires, with or without entries.
                recyclerview_co.setVisibility(View.VISIBLE);

            }
        };

        // The 3000 ms delay is fixed and is not tied to the request finishing.
        handler.postDelayed(r, 3000);
    }

    private  void Funcion(){
        // Sent as GET because no request body is given; responses arrive on the main thread.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Constant.UrlServe,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();
                        // Walks every element in order; with 0 elements, lstBook stays empty and
                        // the new adapter has nothing to show.
                        for(int i =0 ; i< response.length(); i++){

                            // Per-element try: one JSONException, for a missing key or a wrong
                            // type, skips only that element.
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
                                // The double becomes a float; 3.5 is kept exactly, while 3.3 is
                                // rounded to the nearest float.
                                float rating = (float) jsonObject.getDouble("rating");
                                String ano = jsonObject.getString("ano");
                                Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                                String icono = jsonObject.getString("icono");
                                // The constructor expects rating last, after icono, though it is
                                // read earlier.
                                lista = new ArrayIds(id, image,  imagenportada, title, description, opcion1, opcion2, opcion3, urlCapitulos, urlTemporada, cantidadTemporada, categoria, calidad, triler, ano, nEpisodio,icono, rating);
                                lstBook.add(lista);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false );
                        linearLayoutManager.setReverseLayout(false);
                        linearLayoutManager.setStackFromEnd(false);
                        // A fresh adapter per response, sharing the same lstBook instance.
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                        // The key is handed to the adapter's filter, which decides which entries
                        // count as a match.
                        myAdapter.getFilter().filter("R-Comedia");
                        recyclerview_co = (RecyclerView)view.findViewById(R.id.recyclerview_co);
                        // Three columns, so 4 matches occupy two rows, of 3 and 1.
                        recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        recyclerview_co.setHasFixedSize(true);
                        recyclerview_co.setNestedScrollingEnabled(false);
                        // Attaching the adapter after the layout manager and settings lets the
                        // first layout use the grid.
                        recyclerview_co.setAdapter(myAdapter);


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged; no adapter is attached, so the grid stays empty after
                // the timer reveals it.
                Log.e("Volley", error.toString());
            }
        });

        // Goes to the app's one shared request queue; this fails if the fragment is no longer
        // attached to an activity.
        RequestQueue re = VDAppp.requestQueue(getActivity());
        re.add(jsonArrayRequest);
    }


    public void setArguments(Comedia estreno) {
    }

}
