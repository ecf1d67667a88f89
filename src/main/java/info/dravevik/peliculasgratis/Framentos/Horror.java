/*
 * Shows a three-column grid of catalogue entries fetched from the server, narrowed by the
 * adapter's filter to the "R-Horror" key. onCreateView inflates the layout, keeps its root in the
 * view field, and then calls two methods. Progress shows two loading TextViews and hides the grid
 * for a fixed 3000 ms. Funcion queues a Volley request for a JSON array; its listener turns each
 * element into an ArrayIds in lstBook and binds a fresh adapter to the grid. The timer and the
 * request run independently, so the grid is revealed after 3 s whether or not data has arrived.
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

import info.dravevik.peliculasgratis.Adatadores.MyAdapterAllContenidos;
import info.dravevik.peliculasgratis.Array.ArrayIds;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.R;
import info.dravevik.peliculasgratis.VDAppp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Horror extends Fragment {
    private Boolean isVisible=false;
    private Boolean isStarted=false;

    /**
     * Holds the whole parsed response, not only horror entries: the adapter receives all of it and
     * applies the filter itself. onCreateView replaces it with a new list, and each response
     * empties it first.
     */
    public ArrayList<ArrayIds> lstBook=new ArrayList<>();
    public RecyclerView recyclerview_co;
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;

    /**
     * Both TextViews act only as loading indicators: Progress makes them visible and its timer
     * hides them again.
     */
    public TextView progressBar;
    public TextView progressBar2;

    ArrayIds lista;
    /**
     * Root of the inflated layout. The delayed runnable and the response listener run after
     * onCreateView has returned, and they reach child views through this field.
     */
    View view;
    LinearLayout linearLayout;

    public static int i;

    public Horror() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View  view = inflater.inflate(R.layout.fragment_elpidio, container, false);
        // The local variable shadows this field, so this assignment is what fills it; without it
        // the timer and the listener would call findViewById on null.
        this.view=view;

        progressBar = (TextView)view.findViewById(R.id.progressBar);
        progressBar2 = (TextView)view.findViewById(R.id.progressBar2);



        recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);

        lstBook = new ArrayList<>();

        // Progress uses progressBar, progressBar2 and recyclerview_co, so it has to come after the
        // lookups above.
        Progress();

        Funcion();



        return view ;
    }

    private void Progress() {
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);

        // A Handler built with no arguments binds to the calling thread's Looper, here the main
        // thread, so the runnable may touch views. The delay is fixed and does not wait for the
        // request.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Hide the loading indicators after 3s = 3000ms
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                recyclerview_co.setVisibility(View.VISIBLE);

            }
        }, 3000);
    }
    /**
     * Sends one GET for the entire catalogue to Constant.UrlServe; only the filter key applied
     * later makes this screen differ from the others in this package.
     */
    private void Funcion() {
        JsonArrayRequest request = new JsonArrayRequest(Constant.UrlServe,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();

                        for (int i = 0; i < response.length(); i++) {
                            // The try sits inside the loop, so a JSONException skips only the
                            // current element. For example, three objects where the second lacks
                            // "triler" leave lstBook with the first and third.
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
                                String  categoria = object.getString("categoria");
                                String calidad= object.getString("calidad");
                                String triler = object.getString("triler");
                                float rating = (float) object.getDouble("rating");
                                // The JSON key is "ano", and its value is passed on as year.
                                String year = object.getString("ano");
                                Boolean nEpisodio  = object.getBoolean("nEpisodio");
                                String icono =  object.getString("icono");


                                // The argument order differs from the read order: year comes
                                // before nEpisodio and icono, and rating is passed last.
                                lista= new ArrayIds(id, image,imagenPortada, title,description,opcion1,opcion2,opcion3,urlCapitulos,urlTemporada,cantidadTemporada,categoria,calidad,triler,year,nEpisodio,icono,rating);
                                lstBook.add(lista);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(),
                                LinearLayoutManager.HORIZONTAL, false);
                        layoutManager2.setReverseLayout(false);
                        layoutManager2.setStackFromEnd(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                        // Only the "R-Horror" key is passed here; which entries match it is
                        // decided inside MyAdapterAllContenidos. Android's Filter runs its work
                        // asynchronously and publishes results later.
                        myAdapter.getFilter().filter("R-Horror");
                        recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);
                        // Three columns: ten shown items fill four rows of 3, 3, 3 and 1.
                        recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        recyclerview_co.setHasFixedSize(true);
                        recyclerview_co.setNestedScrollingEnabled(false);
                        recyclerview_co.setAdapter(myAdapter);

                    }
                }, new Response.ErrorListener() {
            // A failure only writes a log line. No adapter is attached, yet the timer still
            // reveals the grid after 3 s, so it appears empty.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", error.toString());
            }
        });
        // Goes to the app's one shared request queue.
        RequestQueue requestQueue = VDAppp.requestQueue(getActivity());
        requestQueue.add(request);
    }

    /**
     * Takes a Horror rather than a Bundle, so it overloads Fragment.setArguments(Bundle) instead
     * of replacing it. The body is empty, so a call changes nothing.
     */
    public void setArguments(Horror elpidio) {
    }


}
