/*
 * Fetches a JSON array of catalogue entries from Constant.UrlServe and shows them in a
 * three-column grid, passing the "R-Belica" key to the adapter's filter. onCreateView binds the
 * two loading texts and the grid, then calls Progress and Funcion in that order. Progress hides
 * the grid behind the loading texts for a fixed 3 seconds. Funcion queues the request, and its
 * listener turns each array element into an ArrayIds, stores it in lstBook and attaches a fresh
 * adapter. The two paths are not linked, so the grid reappears after 3 seconds whether or not the
 * answer has arrived.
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

public class Belica extends Fragment {
    /**
     * Reassigned from this.view in every response, so it points at the grid of the most recently
     * inflated view.
     */
    public RecyclerView recyclerview_co;
    /**
     * Scratch slot: each parsed element is written here and then added to lstBook, so after a
     * response it holds the last entry parsed.
     */
    ArrayIds lista;
    View view;
    /**
     * Owned by this fragment and handed to each new adapter by reference; onCreateView swaps in a
     * new list, and each response clears it before refilling.
     */
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    /**
     * Static, so one value is shared by every instance of the class; the loop in the response
     * handler declares its own i, which hides this one.
     */
    public static int i =0 ;
    LinearLayout linearLayout;
    public TextView progressBar, progressBar2;

    private Boolean isStarted = false;
    private Boolean isVisible = isStarted;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must hold views with the ids progressBar, progressBar2 and recyclerview_co,
        // because they are looked up right below and Progress uses them at once.
        View view = inflater.inflate(R.layout.fragment_elpidio, container, false);

        // Bound before Progress runs, since Progress sets their visibility straight away and would
        // throw on a null field.
        progressBar= view.findViewById(R.id.progressBar);
        progressBar2= view.findViewById(R.id.progressBar2);

        recyclerview_co = (RecyclerView)view.findViewById(R.id.recyclerview_co);
        final AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Kept in the field because the delayed Runnable in Progress and the response listener
        // both look views up through it after this method has returned.
        this.view = view;

        lstBook = new ArrayList<>();
        // Progress goes first, so the grid is already hidden if a quick response attaches the
        // adapter.
        Progress();
        Funcion();
        return view;
    }

    // Shows the loading texts for 3 seconds, then the list
    private void Progress() {
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);
        // A Handler built with no Looper binds to the calling thread, here the main thread, so the
        // Runnable may touch views.
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {

                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);

                recyclerview_co.setVisibility(View.VISIBLE);

            }
        };

        // The 3000 ms delay is fixed and never cancelled, so it fires even when the response is
        // slow or fails, and then reveals an empty grid.
        handler.postDelayed(r, 3000);
    }

    private  void Funcion(){
        // A JsonArrayRequest with no body is sent as GET, and Volley delivers the parsed array to
        // this listener on the main thread.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Constant.UrlServe,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();
                        // Elements are read in array order, so lstBook keeps the server's order; a
                        // 10-element array with one bad element yields 9 entries.
                        for(int i =0 ; i< response.length(); i++){

                            // The try covers one element: a missing key or an unconvertible value
                            // throws JSONException, which drops only that element before the loop
                            // continues.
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
                                // Narrowed from double to float: 4.5 stays exact, while 4.7
                                // becomes the nearest float value.
                                float rating = (float) jsonObject.getDouble("rating");
                                String ano = jsonObject.getString("ano");
                                Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                                String icono = jsonObject.getString("icono");
                                // The argument order differs from the read order: rating, read
                                // before ano, is passed last, after icono.
                                lista = new ArrayIds(id, image,  imagenportada, title, description, opcion1, opcion2, opcion3, urlCapitulos, urlTemporada, cantidadTemporada, categoria, calidad, triler, ano, nEpisodio,icono, rating);
                                lstBook.add(lista);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false );
                        linearLayoutManager.setReverseLayout(false);
                        linearLayoutManager.setStackFromEnd(false);
                        // A new adapter is built on every response over the same lstBook object,
                        // with the activity as its context.
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                        // Only the category key is given here; which entries match it is decided
                        // inside the adapter's filter.
                        myAdapter.getFilter().filter("R-Belica");
                        recyclerview_co = (RecyclerView)view.findViewById(R.id.recyclerview_co);
                        // Three equal columns filled row by row, so 7 matching entries take 3 rows
                        // holding 3, 3 and 1.
                        recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        // Declares that the grid's own size does not depend on its content, so
                        // adapter changes do not resize the grid itself.
                        recyclerview_co.setHasFixedSize(true);
                        recyclerview_co.setNestedScrollingEnabled(false);
                        recyclerview_co.setAdapter(myAdapter);


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logged under the tag Volley; lstBook and the grid are left as they were, so
                // a failed first load leaves the grid empty once Progress reveals it.
                Log.e("Volley", error.toString());
            }
        });

        // Goes to the app's one shared request queue; getActivity() must be non-null here, so the
        // fragment has to be attached.
        RequestQueue re = VDAppp.requestQueue(getActivity());
        re.add(jsonArrayRequest);
    }
    public void setArguments(Belica estreno) {
    }

}
