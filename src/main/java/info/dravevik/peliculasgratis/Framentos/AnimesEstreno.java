/*
 * Shows one category of the shared catalog in a three-column grid. onCreateView inflates the
 * layout, keeps the two progress text views and the grid, then starts Progress and Funcion.
 * Progress hides the grid behind the progress views for three seconds. Funcion downloads the whole
 * catalog as a JSON array from Constant.UrlServe. Its response handler turns each readable element
 * into an ArrayIds, gives the full list to MyAdapterAllContenidos with the key "AnimesEstreno",
 * and installs that adapter on the grid. The timer and the download run separately, and neither
 * waits for the other.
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

public class AnimesEstreno extends Fragment {

    public RecyclerView recyclerview_co;
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    /**
     * Static, so one value is shared by every instance; the loop in onResponse declares its own i,
     * which hides this field and leaves it unchanged.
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
     * Overloads Fragment.setArguments(Bundle) by parameter type and has an empty body, so calling
     * it stores nothing.
     */
    public void setArguments(AnimesEstreno homeFragment) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the delayed runnable and the response handler both find child
        // views through it after this method has returned.
        this.view = inflater.inflate(R.layout.fragment_elpidio, container, false);
        progressBar2 = view.findViewById(R.id.progressBar2);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerview_co = view.findViewById(R.id.recyclerview_co);
        // A fresh list for each view creation, so entries from an earlier view of this fragment
        // are not handed to the new adapter.
        this.lstBook = new ArrayList<>();
        Progress();
        Funcion();
        return view;
    }

    /**
     * Times the loading state by clock alone: after 3000 ms the progress views go and the grid
     * appears, whether or not data has come. If the download takes 5 s, the grid shows empty for
     * about 2 s.
     */
    private void Progress(){
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);
        // The no-argument Handler binds to the calling thread's looper, the main thread here, so
        // the runnable may change views.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                recyclerview_co.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    /**
     * Volley delivers onResponse or onErrorResponse on the main thread, which is why both
     * listeners touch views directly.
     */
    private void Funcion() {
        JsonArrayRequest arrayRequest = new JsonArrayRequest(Constant.UrlServe,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();
                        // Each element is parsed in its own try, so a bad element is dropped and
                        // the rest kept: of 5 elements where the third lacks "icono", 4 reach
                        // lstBook, in server order.
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);
                                // Every key is required; a missing key or a wrong type makes its
                                // getter throw JSONException, which skips the whole element.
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
                                // The constructor takes ano, nEpisodio and icono before rating,
                                // which goes last, unlike the reading order above.
                                lista = new ArrayIds(id, image, imagenes, title, descripcion, opcion1,
                                        opcion2, opcion3 , urlCapitulos, urlTemporada,
                                        cantidadTemporada, categorias, calidad, trailers, ano, nEpisodio, icono, rating);
                                lstBook.add(lista);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        manager.setReverseLayout(false);
                        manager.setStackFromEnd(false);
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                        // The adapter holds the complete list; this key picks which entries it
                        // shows, by matching done inside the adapter.
                        myAdapter.getFilter().filter("AnimesEstreno");
                        recyclerview_co = view.findViewById(R.id.recyclerview_co);
                        // Three columns filled row by row: 7 matching entries give rows of 3, 3
                        // and 1.
                        recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        recyclerview_co.setHasFixedSize(true);
                        recyclerview_co.setNestedScrollingEnabled(false);
                        recyclerview_co.setAdapter(myAdapter);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logs; the list stays empty and the three-second timer still reveals an
                // empty grid.
                Log.e("Volley", error.toString());
            }
        });
        // Goes to the app's one shared request queue, so each view creation issues one fresh
        // request.
        RequestQueue requestQueue = VDAppp.requestQueue(getActivity());
        requestQueue.add(arrayRequest);
    }
}
