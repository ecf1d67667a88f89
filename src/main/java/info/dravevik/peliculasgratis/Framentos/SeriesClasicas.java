/*
 * Shows the entries that MyAdapterAllContenidosSeries keeps for the key "S-Clasica", in a
 * three-column grid. A load is started from onCreateView when the user-visible hint is already
 * true, and from setUserVisibleHint when it becomes true once a view exists. Each load pairs
 * Progress, a three-second loading display, with Funcion, a fetch of the whole catalogue as a JSON
 * array. Funcion's reply rebuilds lstBook and attaches a freshly filtered adapter to
 * recyclerview_co. The timer and the reply both find their widgets through the shared view field.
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

import info.dravevik.peliculasgratis.Adatadores.MyAdapterAllContenidosSeries;
import info.dravevik.peliculasgratis.Array.ArrayIds;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.R;
import info.dravevik.peliculasgratis.VDAppp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesClasicas extends Fragment {


    LinearLayout linearLayout;
    View view;
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidosSeries myAdapter;
    public RecyclerView recyclerview_co;
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    ArrayIds lista;
    public TextView progressBar,progressBar2;
    private Boolean isStarted = false;
    private Boolean isVisible = isStarted;
    public static int i;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Shares fragment_elpidio with the Romance and animated-series pages, so all three depend
        // on the same view ids.
        view = inflater.inflate(R.layout.fragment_elpidio, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        progressBar2 = view.findViewById(R.id.progressBar2);
        Context context = getActivity();
        recyclerview_co = view.findViewById(R.id.recyclerview_co);
        // Reset per view; each response also empties it before adding, so a visibility-triggered
        // load does not add the whole response again.
        lstBook = new ArrayList<>();
        // A pager may mark the page visible before its view exists; the load then starts here.
        if (getUserVisibleHint()) {
            // Fragment's hint defaults to true, so outside a host that lowers it, every
            // onCreateView starts a load here.
            Progress();
            Funcion();
        }
        return view;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May run before the view exists, while the views used in Progress are still null;
        // onCreateView starts the load then.
        if (isVisibleToUser && view != null) {
            // Repeats on each call with true once a view exists, queuing one more request and
            // posting one more timer each time.
            Progress();
            Funcion();
        }
    }

    /**
     * Hides the grid behind both progress views, then shows it again after 3000 ms, whether or not
     * the reply has arrived.
     */
    private void Progress() {
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the view field at fire time, so a timer from an earlier view acts on the
                // current layout.
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                recyclerview_co.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    private void Funcion() {
        // A GET for the whole catalogue; the narrowing to classic series happens only in the
        // adapter's filter.
        JsonArrayRequest solicitud = new JsonArrayRequest(Constant.UrlServe, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A repeated or late answer replaces the entries, adding no second copy.
                lstBook.clear();
                // Each element is parsed in its own try. For example, if 2 of 10 objects lack
                // "calidad", lstBook ends with 8 entries.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);

                        // getInt accepts numeric strings, and getString turns numbers into text;
                        // absent keys throw JSONException and skip the element.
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

                        // The arguments follow the constructor's order, so rating goes last even
                        // though it was read before ano.
                        lista = new ArrayIds(id, image, imagenPortada ,title, description, opcion1, opcion2, opcion3, urlCapitulos, urlTemporada,cantidadTemporada,categoria,calidad,triler,ano, nEpisodio, icono, rating);
                        lstBook.add(lista);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                linearLayoutManager.setReverseLayout(false);
                linearLayoutManager.setStackFromEnd(false);
                // Creates a new adapter per reply, built over the whole list before the filter key
                // is applied.
                myAdapter = new MyAdapterAllContenidosSeries(getActivity(), lstBook);
                // The classic series, under the same "S-" key form as S-Estreno and S-Finalizada.
                myAdapter.getFilter().filter("S-Clasica");
                recyclerview_co = view.findViewById(R.id.recyclerview_co);
                // Three columns per row. Setting the manager on every reply replaces the earlier
                // one.
                recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                // A fixed size spares RecyclerView a re-measure when contents change. With nested
                // scrolling off, it does not dispatch nested scroll events to a scrolling parent.
                recyclerview_co.setHasFixedSize(true);
                recyclerview_co.setNestedScrollingEnabled(false);
                recyclerview_co.setAdapter(myAdapter);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // The failure is only logged. lstBook is left unchanged, and the Progress timer
                // still reveals the grid.
                Log.e("Volley", e.toString());
            }
        });
        // Each load goes to the app's one shared request queue.
        VDAppp.requestQueue(getActivity()).add(solicitud);
    }

}
