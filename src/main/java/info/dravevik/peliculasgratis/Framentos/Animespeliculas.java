/*
 * Lists anime films from the shared catalog in a three-column grid. onCreateView inflates the
 * layout, finds the two progress text views and the grid, then starts Progress and Funcion.
 * Progress masks the grid with the progress views for a fixed three seconds. Funcion downloads the
 * full catalog as a JSON array from Constant.UrlServe and converts each well-formed element into
 * an ArrayIds. It then gives the list to MyAdapterAllContenidosSeries, narrowed by the key
 * "PeliculasAnimes", and installs it on the grid. The reveal follows the clock, not the arrival of
 * the data.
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

import info.dravevik.peliculasgratis.Adatadores.MyAdapterAllContenidosSeries;
import info.dravevik.peliculasgratis.Array.ArrayIds;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.R;
import info.dravevik.peliculasgratis.VDAppp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Animespeliculas extends Fragment {

    public RecyclerView recyclerview_co;
    /**
     * Uses MyAdapterAllContenidosSeries rather than MyAdapterAllContenidos. Held per instance,
     * so it does not keep an earlier activity alive; each response replaces it.
     */
    public MyAdapterAllContenidosSeries myAdapter;
    /**
     * A single static value shared across instances; the loop in onResponse declares its own i,
     * hiding this field, which keeps its value.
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
     * An overload of Fragment.setArguments keyed on this class rather than a Bundle; its body is
     * empty, so nothing is stored.
     */
    public void setArguments(Animespeliculas homeFragment) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Held in a field because the delayed runnable and the response listener both read child
        // views through it after onCreateView has returned.
        this.view = inflater.inflate(R.layout.fragment_elpidio, container, false);
        progressBar2 = view.findViewById(R.id.progressBar2);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerview_co = view.findViewById(R.id.recyclerview_co);
        // A new list on each view creation, so a recreated view starts from no entries.
        this.lstBook = new ArrayList<>();
        Progress();
        Funcion();
        return view;
    }

    /**
     * Hides the grid behind both progress views and restores it 3000 ms later, with no check of
     * whether data arrived. A slow download of 4 s leaves the grid empty for about 1 s.
     */
    private void Progress(){
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);
        // Handler() uses the main looper here, since onCreateView runs on the main thread, so run
        // may change views.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                recyclerview_co.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    /**
     * Volley calls back on the main thread, so onResponse can build the adapter and attach it to
     * the grid directly.
     */
    private void Funcion() {
        JsonArrayRequest arrayRequest = new JsonArrayRequest(Constant.UrlServe,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();
                        // One try per element: a bad element is skipped and later ones still load,
                        // so 8 elements with one missing "title" give 7 entries.
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);
                                // A missing key or a value of the wrong type throws JSONException
                                // from the getter, and the catch then drops that element.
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
                                float rating = (float) jsonObject.getDouble("rating");
                                String ano = jsonObject.getString("ano");
                                Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                                String icono = jsonObject.getString("icono");
                                // Arguments follow the constructor's order, which puts rating last
                                // after icono, not where it is read.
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
                        // The series adapter gets the complete list; the key on the next line
                        // limits which entries it shows.
                        myAdapter = new MyAdapterAllContenidosSeries(getActivity(), lstBook);
                        // Matching against "PeliculasAnimes" is done inside
                        // MyAdapterAllContenidosSeries.
                        myAdapter.getFilter().filter("PeliculasAnimes");
                        recyclerview_co = view.findViewById(R.id.recyclerview_co);
                        // Three columns filled row by row: 4 entries give a row of 3 and a row of
                        // 1.
                        recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        recyclerview_co.setHasFixedSize(true);
                        recyclerview_co.setNestedScrollingEnabled(false);
                        recyclerview_co.setAdapter(myAdapter);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logs; with no adapter set, the grid shown after the timer is empty.
                Log.e("Volley", error.toString());
            }
        });
        // Goes to the app's one shared request queue, one request per view creation.
        RequestQueue requestQueue = VDAppp.requestQueue(getActivity());
        requestQueue.add(arrayRequest);
    }
}
