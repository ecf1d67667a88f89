/*
 * onCreateView shows two progress texts, hides the grid for three seconds and sends one Volley
 * request. The response handler rebuilds lstBook from the JSON, wraps it in a new adapter, applies
 * keyword() as the filter and attaches the adapter to a three-column grid. The timer and the
 * request do not wait on each other. keyword() is the only hook a subclass changes.
 */
package info.dravevik.peliculasgratis.Framentos;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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

/**
 * Fragment that loads the full catalogue from Constant.UrlServe and shows only the entries the
 * adapter's filter keeps for "R-Suspenso", in a three-column grid.
 */
public class Suspenso extends Fragment {

    /**
     * This list is rebuilt from each response, and the adapter made in onResponse holds it.
     */
    public ArrayList<ArrayIds> lstBook=new ArrayList<>();
    public RecyclerView recyclerview_co;
    public MyAdapterAllContenidos myAdapter;

    public TextView progressBar;
    public TextView progressBar2;

    /**
     * lista only holds the entry being parsed; each loop pass overwrites it.
     */
    ArrayIds lista;
    /**
     * The view is kept so that Progress and the response callback can find their views after
     * onCreateView returns.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This local variable shadows the field, which the next line assigns.
        View  view = inflater.inflate(R.layout.fragment_elpidio, container, false);
        this.view=view;

        progressBar = (TextView)view.findViewById(R.id.progressBar);
        progressBar2 = (TextView)view.findViewById(R.id.progressBar2);

        recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);
        // The list is reset before the request so that a recreated view starts empty.
        lstBook = new ArrayList<>();
        Progress();

        Funcion();

        return view;
    }

    /**
     * The grid appears after 3000 ms even if no response has arrived, and it stays hidden for the
     * full delay even if the response came sooner.
     */
    private void Progress() {
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);
        // new Handler() binds to the calling thread's looper, which here is the UI thread, so run
        // can change views.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                recyclerview_co.setVisibility(View.VISIBLE);

            }
        }, 3000);
    }

    private void Funcion() {
        JsonArrayRequest request = new JsonArrayRequest(Constant.UrlServe,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();
                        for (int i = 0; i < response.length(); i++) {
                            // Each entry has its own try, so an entry with a missing or mistyped
                            // field is logged and skipped, and the rest still load.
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
                                // The JSON number is read as a double and narrowed to float.
                                float rating = (float) object.getDouble("rating");
                                String year = object.getString("ano");
                                Boolean nEpisodio  = object.getBoolean("nEpisodio");
                                String icono =  object.getString("icono");

                                // The arguments follow the ArrayIds constructor's order: rating
                                // comes last even though it is parsed earlier.
                                lista= new ArrayIds(id, image,imagenPortada, title,description,opcion1,opcion2,opcion3,urlCapitulos,urlTemporada,cantidadTemporada,categoria,calidad,triler,year,nEpisodio,icono,rating);
                                lstBook.add(lista);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Each response gets a new adapter over the same lstBook.
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                        // Filter.filter works asynchronously and publishes its result on the UI
                        // thread; the adapter decides how the keyword matches an entry.
                        myAdapter.getFilter().filter(keyword());
                        recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);
                        recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        // Fixed size tells the RecyclerView that item changes never resize it, and
                        // turning off nested scrolling lets it scroll with the layout around it.
                        recyclerview_co.setHasFixedSize(true);
                        recyclerview_co.setNestedScrollingEnabled(false);
                        recyclerview_co.setAdapter(myAdapter);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure is only logged; the progress texts still hide after three seconds and
                // leave an empty grid.
                Log.e("Volley", error.toString());
            }
        });
        // The request goes on the shared queue from VDAppp.
        RequestQueue requestQueue = VDAppp.requestQueue(getActivity());
        requestQueue.add(request);
    }

    /** The keyword of the entries this fragment shows; Terror gives its own. */
    String keyword() {
        // The response handler passes this to the adapter's filter once per response.
        return "R-Suspenso";
    }

    public void setArguments(Suspenso elpidio) {
    }

}
