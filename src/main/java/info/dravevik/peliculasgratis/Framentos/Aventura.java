/*
 * Lists adventure titles from the shared catalog in a three-column grid. onCreateView inflates the
 * layout and finds the progress text views and the grid. It builds a banner AdView in code, then
 * starts Progress and Funcion. Progress hides the grid for a fixed three seconds. Funcion
 * downloads the full catalog as a JSON array from Constant.UrlServe and parses each well-formed
 * element into an ArrayIds. It hands the list to MyAdapterAllContenidos with the key "R-Aventura"
 * and sets that adapter on the grid. The timed reveal and the download proceed separately.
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

public class Aventura extends Fragment {

    public RecyclerView recyclerview_co;
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    /**
     * Static, so common to all instances; the parsing loop's own i hides it and never changes it.
     */
    public static int i = 0;
    ArrayIds lista;
    View view;
    LinearLayout linearLayout;
    public TextView progressBar;
    public TextView progressBar2;
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    private Boolean isStarted = false;
    private Boolean isVisible = isStarted;

    /**
     * An empty overload of Fragment.setArguments taking this class in place of a Bundle; it stores
     * nothing.
     */
    public void setArguments(Aventura homeFragment) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the returned view is attached for the fragment; kept
        // because later callbacks find children through it.
        this.view = inflater.inflate(R.layout.fragment_elpidio, container, false);
        progressBar = this.view.findViewById(R.id.progressBar);
        progressBar2 = this.view.findViewById(R.id.progressBar2);
        recyclerview_co = this.view.findViewById(R.id.recyclerview_co);

        // The AdView is built from the activity context and given the standard banner size and an
        // ad unit id.
        AdView mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Starts each view creation with an empty list, so no entries carry over from an earlier
        // view.
        this.lstBook = new ArrayList<>();
        Progress();
        Funcion();
        return this.view;
    }

    /**
     * Shows the two progress views over a hidden grid and swaps them back after 3000 ms,
     * independent of the request. If the request fails, the grid appears with no items.
     */
    private void Progress(){
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);
        // The no-argument Handler attaches to the main looper here, so run may change views.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                recyclerview_co.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    /**
     * Volley runs both listeners on the main thread when the request completes, so they may change
     * the grid directly.
     */
    private void Funcion() {
        JsonArrayRequest arrayRequest = new JsonArrayRequest(Constant.UrlServe,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();
                        // Each element is parsed in its own try, so a malformed one is skipped: of
                        // 6 elements, one with a non-boolean "nEpisodio" leaves 5 entries.
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);
                                // All keys are required; any missing or unconvertible value throws
                                // JSONException and drops the element.
                                int id = jsonObject.getInt("id");
                                String image = jsonObject.getString("image");
                                String imagenes = jsonObject.getString("imagenPortada");
                                String title = jsonObject.getString("title");
                                String descripcion = jsonObject.getString("description");
                                String opcion1 = jsonObject.getString("opcion1");
                                String opcion2 = jsonObject.getString("opcion2");
                                String opcion3 = jsonObject.getString("opcion3");
                                String urlCapitulos = jsonObject.getString("urlCapitulos");
                                String urlTemporada = jsonObject.getString("urlTemporada");
                                int cantidadTemporada = jsonObject.getInt("cantidadTemporada");
                                String categorias = jsonObject.getString("categoria");
                                String calidad = jsonObject.getString("calidad");
                                String trailers = jsonObject.getString("triler");
                                // Read as a double and narrowed to float, keeping about seven
                                // significant digits.
                                float rating = (float) jsonObject.getDouble("rating");
                                String ano = jsonObject.getString("ano");
                                Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                                String icono = jsonObject.getString("icono");
                                lista = new ArrayIds(id, image, imagenes, title, descripcion, opcion1,
                                        opcion2, opcion3 , urlCapitulos, urlTemporada, cantidadTemporada, categorias, calidad, trailers, ano, nEpisodio, icono, rating);
                                lstBook.add(lista);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        manager.setReverseLayout(false);
                        manager.setStackFromEnd(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                        // The adapter receives every parsed entry; this key limits the grid to the
                        // matches found inside the adapter.
                        myAdapter.getFilter().filter("R-Aventura");

                        recyclerview_co = view.findViewById(R.id.recyclerview_co);
                        // Three columns filled row by row: 9 entries make 3 full rows, 10 add a
                        // row of 1.
                        recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        // Marks the grid's size as independent of its contents, so changing items
                        // does not resize it.
                        recyclerview_co.setHasFixedSize(true);
                        recyclerview_co.setNestedScrollingEnabled(false);
                        recyclerview_co.setAdapter(myAdapter);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Logs the error only; the list stays empty and the timer still shows an empty
                // grid.
                Log.e("Volley", error.toString());
            }
        });
        // Goes to the app's one shared request queue, so each onCreateView triggers one download.
        RequestQueue requestQueue = VDAppp.requestQueue(getActivity());
        requestQueue.add(arrayRequest);
    }
}
