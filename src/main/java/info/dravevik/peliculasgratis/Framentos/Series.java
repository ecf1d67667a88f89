/*
 * Shows the catalogue entries that the adapter's filter keeps for the key "Serie", in a
 * three-column grid inflated from fragment_serieestreno. onCreateView finds the widgets, then
 * calls Progress and Funcion in that order. Progress hides the grid behind two progress views for
 * three seconds, while Funcion fetches the whole catalogue as a JSON array. On reply, the array
 * becomes ArrayIds entries in lstBook, which go to a new MyAdapterAllContenidos attached to
 * recyclerview_co. The timer and the reply both reach their widgets through the shared view field.
 */
package info.dravevik.peliculasgratis.Framentos;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class Series extends Fragment {


    LinearLayout linearLayout;
    View view;
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    public RecyclerView recyclerview_co;
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    ArrayIds lista;
    public Button btn_navigate_to_b;
    public Button btn_navigate_to_b1;
    public Button btn_navigate_to_b2;
    public TextView progressBar,progressBar2;
    private Boolean isStarted = false;
    private Boolean isVisible = isStarted;
    public static int i;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates a different layout from the other category pages, but it must still contain
        // progressBar, progressBar2 and recyclerview_co, or Progress fails on null.
        view = inflater.inflate(R.layout.fragment_serieestreno, container, false);
        progressBar2 = view.findViewById(R.id.progressBar2);
        progressBar = view.findViewById(R.id.progressBar);
        Context context = getActivity();
        recyclerview_co = view.findViewById(R.id.recyclerview_co);
        // A new list object means an adapter from an earlier view keeps its own list and is not
        // emptied by this view's reply.
        lstBook = new ArrayList<>();
        // Progress runs first so the grid is hidden before any reply can attach an adapter.
        Progress();
        Funcion();
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only defers to Fragment; all setup happens in onCreateView.
        super.onViewCreated(view, savedInstanceState);

    }

    private void setArguments(Series series) {
    }

    private void Progress() {
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Finds the views by id at fire time through the view field rather than using the
                // progressBar fields.
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                recyclerview_co.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    private void Funcion() {
        JsonArrayRequest solicitud = new JsonArrayRequest(Constant.UrlServe, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A repeated or late answer replaces the entries, adding no second copy.
                lstBook.clear();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        // getInt and getString coerce where they can: a numeric string yields an
                        // int, and a number yields its text. A missing key or a value that cannot
                        // be coerced throws JSONException, which skips the element.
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
                        // getDouble narrowed to float, so the rating keeps only float precision.
                        float rating = (float) jsonObject.getDouble("rating");
                        String ano = jsonObject.getString("ano");
                        // getBoolean also accepts the strings "true" and "false" in any case.
                        Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                        String icono = jsonObject.getString("icono");

                        lista = new ArrayIds(id, image, imagenPortada ,title, description, opcion1, opcion2, opcion3, urlCapitulos, urlTemporada,cantidadTemporada,categoria,calidad,triler,ano, nEpisodio, icono, rating);
                        lstBook.add(lista);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                linearLayoutManager.setReverseLayout(false);
                linearLayoutManager.setStackFromEnd(false);
                // Creates a fresh adapter per reply over the whole list, and the filter key
                // narrows what it shows. The horizontal manager built above is not the one
                // attached.
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                myAdapter.getFilter().filter("Serie");
                // Looked up again from the current view field, so the grid belongs to the layout
                // that exists when the reply lands.
                recyclerview_co = view.findViewById(R.id.recyclerview_co);
                recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                // With a fixed size, RecyclerView skips re-measuring itself when adapter contents
                // change. With nested scrolling off, the grid does not dispatch nested scroll
                // events to a scrolling parent.
                recyclerview_co.setHasFixedSize(true);
                recyclerview_co.setNestedScrollingEnabled(false);
                recyclerview_co.setAdapter(myAdapter);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Log.e("Volley", e.toString());
            }
        });
        // Goes to the app's one shared request queue.
        VDAppp.requestQueue(getActivity()).add(solicitud);
    }

}
