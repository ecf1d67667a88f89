/*
 * Shows, in a three-column grid, the romance slice of a remote catalogue. onCreateView inflates
 * the layout, then calls Progress and Funcion, which run independently of each other. Progress
 * shows a loading display for a fixed three seconds. Funcion sends the catalogue request, and its
 * reply rebuilds lstBook, wraps the list in a new adapter filtered by the key "R-Romance" and
 * attaches that adapter to recyclerview_co. The timer and the reply both reach their widgets
 * through the shared view field.
 */
package info.dravevik.peliculasgratis.Framentos;

import android.content.Context;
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

public class Romance extends Fragment{



    LinearLayout linearLayout;
    View view;
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    public  RecyclerView recyclerview_co;
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    ArrayIds lista;
    public TextView progressBar,progressBar2;
    private Boolean isStarted = false;
    private Boolean isVisible = isStarted;
    public static int i;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_elpidio, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        progressBar2 = view.findViewById(R.id.progressBar2);
        Context context = getActivity();


        recyclerview_co = view.findViewById(R.id.recyclerview_co);
        lstBook = new ArrayList<>();
        Progress();
        Funcion();
        return view;

    }

    public void setArguments(Romance romance) {



    }

    /**
     * Shows both progress views and hides the grid, then swaps them back after 3000 ms. The reveal
     * is timed and not tied to the request, so the grid appears after 3 s whether or not
     * onResponse has set an adapter yet.
     */
    private void Progress() {
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);
        // Handler() binds to the calling thread's Looper. Since onCreateView runs on the main
        // thread, the Runnable may touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the view field when it fires, not when it is posted, so after a newer
                // onCreateView it acts on the newest layout.
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                recyclerview_co.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    /**
     * Queues one GET for the whole catalogue at Constant.UrlServe and sends no category, so the
     * romance narrowing happens only in the adapter's filter.
     */
    private void Funcion() {
        JsonArrayRequest solicitud = new JsonArrayRequest(Constant.UrlServe, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A repeated or late answer replaces the entries, adding no second copy.
                lstBook.clear();
                // Each element gets its own try, so a bad element is dropped and the rest are
                // kept. For example, with 5 objects where the third lacks "triler", getString
                // throws before add and lstBook ends with 4.
                for (int i = 0; i < response.length(); i++) {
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
                        float rating = (float) jsonObject.getDouble("rating");
                        String ano = jsonObject.getString("ano");
                        Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                        String icono = jsonObject.getString("icono");

                        // The arguments follow the ArrayIds constructor's order, not the order the
                        // fields were read above: ano comes before nEpisodio, and rating comes
                        // last.
                        lista = new ArrayIds(id, image, imagenPortada ,title, description, opcion1, opcion2, opcion3, urlCapitulos, urlTemporada,cantidadTemporada,categoria,calidad,triler,ano, nEpisodio, icono, rating);
                        lstBook.add(lista);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                linearLayoutManager.setReverseLayout(false);
                linearLayoutManager.setStackFromEnd(false);
                // Builds a new adapter over the full list for each reply and passes "R-Romance" to
                // its filter before it is attached; which entries that key keeps is decided inside
                // MyAdapterAllContenidos.
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                myAdapter.getFilter().filter("R-Romance");
                recyclerview_co = view.findViewById(R.id.recyclerview_co);
                recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                recyclerview_co.setHasFixedSize(true);
                recyclerview_co.setNestedScrollingEnabled(false);
                recyclerview_co.setAdapter(myAdapter);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // A failed request is only logged under the tag Volley. lstBook and the grid stay
                // as they were, and the Progress timer still reveals the grid.
                Log.e("Volley", e.toString());
            }
        });
        // Goes to the app's one shared request queue, so every new view sends one request.
        VDAppp.requestQueue(getActivity()).add(solicitud);
    }

}
