/*
 * Fetches the full list of catalogue entries from Constant.UrlServe and shows the ones the
 * adapter's filter keeps for "R-Documental" in a three-column grid. onCreateView inflates the
 * shared layout, then Progress hides the grid behind two text views, and Funcion queues a Volley
 * request. On success, each JSON element is turned into an ArrayIds and stored in lstBook. A new
 * adapter is then built on that list and placed on the grid. A fixed 3-second timer, not the
 * request, decides when the grid becomes visible.
 */
package info.dravevik.peliculasgratis.Framentos;

import android.app.Activity;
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

public class Documental extends Fragment {

    public RecyclerView recyclerview_co;
    /**
     * Source list for the adapter. It is replaced with an empty list in onCreateView and cleared
     * when a response arrives, so entries never pile up.
     */
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    /**
     * Scratch reference to the entry built for the current element; each loop pass overwrites it.
     */
    ArrayIds lista;
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    public static int i;
    public TextView progressBar;
    public TextView progressBar2;
    private Boolean isStarted = false;
    private Boolean isVisible = isStarted;
    LinearLayout linearLayout;
    View view;

    
    public Documental() {
        // Required empty public constructor
    }
    public void setArguments(Documental documental){
        
    }

    /**
     * Field assignment precedes the two calls because Progress uses the widgets immediately and
     * the later response handler uses view to reach the grid.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_elpidio, container, false);

        progressBar = (TextView) view.findViewById(R.id.progressBar);
        progressBar2 = (TextView) view.findViewById(R.id.progressBar2);
        Activity mContext = getActivity();
        recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);
        lstBook = new ArrayList<>();
        Progress();
        Funcion();

        return view;
    }



    private void Progress(){
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);

        // new Handler() attaches to the main thread's looper here, so the posted runnable can
        // safely change visibility. It runs a single time after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Triggered by time only. If the response is late or never comes, the grid appears
                // with no items.
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                recyclerview_co.setVisibility(View.VISIBLE);
            }
        },3000);
    }



    private void Funcion(){
        // Given only a URL, JsonArrayRequest sends a GET and expects the body to be a JSON array.
        // Results and errors are delivered on the main thread.
        JsonArrayRequest array = new JsonArrayRequest(Constant.UrlServe, new com.android.volley.Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A repeated or late answer replaces the entries, adding no second copy.
                lstBook.clear();
                // Ciclo para iterar
                for (int i=0;i < response.length(); i++){
                    // The try covers one element, so a JSONException from an absent or mistyped
                    // key loses just that element. An array of 6 with one bad "ano"-less record
                    // yields 5 entries.
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        Integer id = jsonObject.getInt("id");
                        String poster = jsonObject.getString("image");
                        String imagenPortada = jsonObject.getString("imagenPortada");
                        String title = jsonObject.getString("title");
                        String description = jsonObject.getString("description");
                        String opcion1 = jsonObject.getString("opcion1");
                        String opcion2 = jsonObject.getString("opcion2");
                        String opcion3 = jsonObject.getString("opcion3");
                        String urlCapitulos = jsonObject.getString("urlCapitulos");
                        String urlTemporada = jsonObject.getString("urlTemporada");
                        Integer cantidadTemporada = jsonObject.getInt("cantidadTemporada");
                        String categoria = jsonObject.getString("categoria");
                        String calidad = jsonObject.getString("calidad");
                        String triler = jsonObject.getString("triler");
                        Double rating = jsonObject.getDouble("rating");
                        String ano = jsonObject.getString("ano");
                        Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                        String icono = jsonObject.getString("icono");


                        lista = new ArrayIds(id,poster, imagenPortada, title,description,opcion1,opcion2,
                                opcion3, urlCapitulos, urlTemporada, cantidadTemporada,categoria,
                                calidad,triler,ano,nEpisodio,icono,(float) rating.doubleValue());


                        lstBook.add(lista);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                linearLayoutManager.setReverseLayout(false);
                linearLayoutManager.setStackFromEnd(false);
                // A fresh adapter over lstBook replaces the old one each time. The following
                // filter call with "R-Documental" decides which entries the grid shows.
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);

                //This is the code to provide a sectioned list
                myAdapter.getFilter().filter("R-Documental");
                // Looked up through view at response time, so the grid set up is the one in the
                // fragment's current view.
                recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);
                // Three columns per row. setHasFixedSize tells RecyclerView that content changes
                // do not resize it, and nested scrolling is turned off so an enclosing scroll
                // parent handles scrolling.
                recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                recyclerview_co.setHasFixedSize(true);
                recyclerview_co.setNestedScrollingEnabled(false);
                recyclerview_co.setAdapter(myAdapter);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is logged only. No retry happens, and the grid keeps whatever
                // it had.
                Log.e("Volley", error.toString());
            }

        });
        // Goes to the app's one shared request queue; getActivity() must be non-null here.
        RequestQueue requestQueue = VDAppp.requestQueue(getActivity());
        // Enqueuing returns at once; parsing happens later in onResponse.
        requestQueue.add(array);
    }



}
