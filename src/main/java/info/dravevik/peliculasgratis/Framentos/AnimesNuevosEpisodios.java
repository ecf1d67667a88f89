/*
 * Shows the newest anime episodes from the shared catalog in a three-column grid. onCreateView
 * inflates the layout, finds the two progress text views and the grid, and starts both Progress
 * and Funcion. Progress hides the grid for a fixed three seconds behind the progress views.
 * Funcion fetches the full catalog as a JSON array from Constant.UrlServe, parses every
 * well-formed element into an ArrayIds, and hands the list to MyAdapterAllContenidos with the key
 * "AnimesNuevos". The resulting adapter is installed on the grid. The clock-driven reveal is not
 * tied to when the download finishes.
 */
package info.dravevik.peliculasgratis.Framentos;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class AnimesNuevosEpisodios extends Fragment {

    public RecyclerView recyclerview_co;
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    /**
     * One static value for all instances; the local i of the parsing loop hides it, so parsing
     * never changes it.
     */
    public static int i = 0;
    ArrayIds lista;
    View view;
    public Button btn_navigate_to_b, btn_navigate_to_b1, btn_navigate_to_b2;
    LinearLayout linearLayout;
    public TextView progressBar;
    public TextView progressBar2;
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    private Boolean isStarted = false;
    private Boolean isVisible = isStarted;

    /**
     * An empty overload of Fragment.setArguments that takes this class instead of a Bundle;
     * calling it has no effect.
     */
    public void setArguments(AnimesNuevosEpisodios homeFragment) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the returned view is attached by the fragment
        // machinery; stored so later callbacks can look up children.
        this.view = inflater.inflate(R.layout.fragment_elpidio, container, false);
        progressBar2 = view.findViewById(R.id.progressBar2);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerview_co = view.findViewById(R.id.recyclerview_co);
        // Replaces the list from any earlier view of this fragment, so a new view starts with no
        // entries.
        this.lstBook = new ArrayList<>();
        Progress();
        Funcion();
        return view;
    }

    /**
     * Shows both progress views and hides the grid, then after 3000 ms reverses that regardless of
     * the download's state. A failed request therefore ends in a visible, empty grid.
     */
    private void Progress(){
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);
        // Handler() posts to the looper of the thread running onCreateView, the main thread, so
        // the view changes in run are allowed.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                recyclerview_co.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    /**
     * Both listeners are called by Volley on the main thread after the reply or failure, so they
     * may update the grid.
     */
    private void Funcion() {
        JsonArrayRequest arrayRequest = new JsonArrayRequest(Constant.UrlServe,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();
                        // The try sits inside the loop, so one malformed element costs only that
                        // element: 10 elements with one lacking "rating" give 9 entries.
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);
                                // Each getter throws JSONException on a missing key or an
                                // unconvertible value, and the catch then drops the element.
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
                                // getDouble then a cast to float, so the rating keeps about seven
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
                        // The key decides which of the downloaded entries the adapter shows; the
                        // matching itself is in MyAdapterAllContenidos.
                        myAdapter.getFilter().filter("AnimesNuevos");
                        recyclerview_co = view.findViewById(R.id.recyclerview_co);
                        // A grid of 3 columns: 5 entries fill one full row and a second row of 2.
                        recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        // Declares the grid's own size independent of its items, so adapter
                        // changes do not resize the RecyclerView.
                        recyclerview_co.setHasFixedSize(true);
                        recyclerview_co.setNestedScrollingEnabled(false);
                        recyclerview_co.setAdapter(myAdapter);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Logs the failure and nothing else; the grid stays without an adapter.
                Log.e("Volley", error.toString());
            }
        });
        // Goes to the app's one shared request queue, so each onCreateView sends its own request.
        RequestQueue requestQueue = VDAppp.requestQueue(getActivity());
        requestQueue.add(arrayRequest);
    }
}
