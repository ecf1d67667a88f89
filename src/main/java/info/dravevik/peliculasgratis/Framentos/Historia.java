/*
 * Fetches every entry from Constant.UrlServe as a JSON array, converts each object to ArrayIds and
 * shows the set in a three-column grid through MyAdapterAllContenidos, filtered with the key
 * "R-Historia". onCreateView first hides the grid behind two loading texts for three seconds, then
 * queues the request. The response listener fills lstBook and builds a fresh adapter each time it
 * runs. Neither step waits for the other; both find their views through the view field.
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
 * Takes no setup from its arguments; each instance loads its own data when its view is created.
 */
public class Historia extends Fragment {


    View view;

    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    public RecyclerView recyclerview_co;
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    ArrayIds lista;
    public static int i = 0;
    LinearLayout linearLayout;

    /**
     * Both loading indicators are TextViews from the layout, shown while the grid is hidden.
     */
    public TextView progressBar;

    public TextView progressBar2;

    private Boolean isStarted = false;




    private Boolean isVisible = isStarted;





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_elpidio, container, false);

        progressBar =(TextView)view.findViewById(R.id.progressBar);
        progressBar2 =(TextView)view.findViewById(R.id.progressBar2);


        recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);


        lstBook = new ArrayList<>();

        // Progress must come after the lookups, because it sets the visibility of those three
        // fields right away.
        Progress();
        Funcion();
        return view;
    }




    /**
     * Timed, not tied to the request: after 3000 ms the texts go and the grid shows, so an answer
     * after that fills a grid already on screen.
     */
    private void Progress()
    {
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                recyclerview_co.setVisibility(View.VISIBLE);



            }
        }, 3000);
    }




    /**
     * Sends a GET for the whole array. The listener does all parsing and view setup on the answer,
     * and the error listener only logs.
     */
    private void Funcion()
    {

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Constant.UrlServe, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A repeated or late answer replaces the entries, adding no second copy.
                lstBook.clear();

                for (int i = 0; i < response.length(); i++){

                    try {


                        int id;
                        String image;
                        String imagenPortada;
                        String title;
                        String description;
                        String opcion1;
                        String opcion2;
                        String opcion3;
                        String urlCapitulos;
                        String urlTemporada;
                        int cantidadTemporada;
                        String categoria;
                        String calidad;
                        String triler;
                        float rating;
                        String ano;
                        boolean nEpisodio;
                        String icono;


                        JSONObject jsonObject = response.getJSONObject(i);


                        // Any absent key, or a value that can't be coerced to the requested type,
                        // throws and drops this one object; "id": "7" still reads as 7.
                        id = jsonObject.getInt("id");
                        image = jsonObject.getString("image");
                        imagenPortada = jsonObject.getString("imagenPortada");
                        title = jsonObject.getString("title");
                        description = jsonObject.getString("description");
                        opcion1 = jsonObject.getString("opcion1");
                        opcion2 = jsonObject.getString("opcion2");
                        opcion3 = jsonObject.getString("opcion3");
                        urlCapitulos = jsonObject.getString("urlCapitulos");
                        urlTemporada = jsonObject.getString("urlTemporada");
                        cantidadTemporada = jsonObject.getInt("cantidadTemporada");
                        categoria = jsonObject.getString("categoria");
                        calidad = jsonObject.getString("calidad");
                        triler = jsonObject.getString("triler");
                        rating = (float) jsonObject.getDouble("rating");
                        ano = jsonObject.getString("ano");
                        nEpisodio = jsonObject.getBoolean ("nEpisodio");
                        icono = jsonObject.getString("icono");


                        // Note the argument order: ano, nEpisodio and icono come before rating,
                        // which was read earlier.
                        lista = new ArrayIds(id, image, imagenPortada, title, description, opcion1, opcion2,opcion3,  urlCapitulos,urlTemporada, cantidadTemporada, categoria, calidad, triler,ano, nEpisodio, icono, rating);

                        lstBook.add(lista);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                LinearLayoutManager linearlayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                linearlayout.setReverseLayout(false);
                linearlayout.setStackFromEnd(false);


                // Every answer makes a new adapter over lstBook. The key "R-Historia" passed to
                // its filter is what sets this grid apart from the other category fragments.
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                myAdapter.getFilter().filter("R-Historia");
                recyclerview_co = (RecyclerView)view.findViewById(R.id.recyclerview_co);
                recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(),3));
                // With fixed size set, changes in the adapter's contents do not make the
                // RecyclerView ask its parent for a new layout.
                recyclerview_co.setHasFixedSize(true);
                recyclerview_co.setNestedScrollingEnabled(false);
                recyclerview_co.setAdapter(myAdapter);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", error.toString());

            }
        });


        // The request starts once added; its listeners run after onCreateView has already
        // returned.
        VDAppp.requestQueue(getActivity()).add(jsonArrayRequest);
    }

    public void setArguments(Historia historia) {

    }

}
