/*
 * Fetches a JSON array of catalogue entries from Constant.UrlServe and fills a three-column grid,
 * passing the "R-Ciencia ficción" key to the adapter's filter. onCreateView inflates the layout,
 * binds the two loading texts and the grid, and then calls Progress and Funcion. Progress hides
 * the grid behind the texts for 3 seconds and then shows it. Funcion's listener parses each
 * element into an ArrayIds in lstBook and attaches a new adapter. The request runs once per
 * created view, and nothing waits on the other path.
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

public class CienciaFiccion extends Fragment {
    public RecyclerView recyclerview_co;
    ArrayIds lista;

    /**
     * Stored so the delayed Runnable and the response listener can look views up after
     * onCreateView has returned.
     */
    View view;
    /**
     * The entries of the latest response, shared by reference with the adapter built from them.
     */
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    /**
     * One static value shared across instances; the parsing loop uses its own local i instead.
     */
    public static int i =0 ;
    LinearLayout linearLayout;
    public TextView progressBar, progressBar2;

    private Boolean isStarted = false;
    private Boolean isVisible = isStarted;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Shares its layout with Belica and Comedia; the three ids looked up below must exist in
        // it.
        View view = inflater.inflate(R.layout.fragment_elpidio, container, false);

        // Bound before Progress, which changes their visibility immediately.
        progressBar= view.findViewById(R.id.progressBar);
        progressBar2= view.findViewById(R.id.progressBar2);

        recyclerview_co = (RecyclerView)view.findViewById(R.id.recyclerview_co);
        this.view = view;
        // A fresh list for each created view, so a recreated view starts empty until its own
        // response comes back.
        lstBook = new ArrayList<>();
        Progress();
        Funcion();

        return view;
    }

    // Shows the loading texts for 3 seconds, then the list
    private void Progress() {
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);
        // Bound to the main thread's Looper because it is created on the main thread, so the
        // Runnable may change views.
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {

                // Looked up again through the stored view rather than the bound fields, reaching
                // the same two texts.
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);

                recyclerview_co.setVisibility(View.VISIBLE);

            }
        };

        // Fires after a fixed 3000 ms whatever the request's state; if no response has arrived,
        // the revealed grid has no adapter yet.
        handler.postDelayed(r, 3000);
    }

    private  void Funcion(){
        // A GET request, since no body is given; Volley calls the listener on the main thread.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Constant.UrlServe,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();
                        // Array order is kept: element 0 becomes the first entry, and any skipped
                        // element leaves no gap.
                        for(int i =0 ; i< response.length(); i++){

                            // Each element has its own try, so one bad field, such as a missing
                            // "triler" key, drops only that element.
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
                                // Narrowed to float, keeping about 7 significant digits of the
                                // server's value.
                                float rating = (float) jsonObject.getDouble("rating");
                                String ano = jsonObject.getString("ano");
                                Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                                String icono = jsonObject.getString("icono");
                                // Rating is passed as the last constructor argument, after icono.
                                lista = new ArrayIds(id, image,  imagenportada, title, description, opcion1, opcion2, opcion3, urlCapitulos, urlTemporada, cantidadTemporada, categoria, calidad, triler, ano, nEpisodio,icono, rating);
                                lstBook.add(lista);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false );
                        linearLayoutManager.setReverseLayout(false);
                        linearLayoutManager.setStackFromEnd(false);
                        // A new adapter is built per response over the same lstBook object,
                        // replacing any previous one.
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                        // The accented key is passed exactly as written; matching against entries
                        // happens in the adapter.
                        myAdapter.getFilter().filter("R-Ciencia ficción");
                        // Re-read from the stored view so the adapter goes to the current layout's
                        // grid.
                        recyclerview_co = (RecyclerView)view.findViewById(R.id.recyclerview_co);
                        // A grid of 3 columns: 8 matches give rows of 3, 3 and 2.
                        recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        recyclerview_co.setHasFixedSize(true);
                        recyclerview_co.setNestedScrollingEnabled(false);
                        // Set last, so the layout manager and size settings are in place when the
                        // items are first laid out.
                        recyclerview_co.setAdapter(myAdapter);


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is only logged; no retry is made here, and the grid shows whatever
                // lstBook held before.
                Log.e("Volley", error.toString());

            }
        });
        // Goes to the app's one shared request queue; getActivity() must be non-null here.
        RequestQueue re = VDAppp.requestQueue(getActivity());
        re.add(jsonArrayRequest);
    }

    public void setArguments(CienciaFiccion cienciaFiccion) {
    }


}
