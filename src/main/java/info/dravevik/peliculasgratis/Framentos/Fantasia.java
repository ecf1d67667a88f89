/*
 * Requests a JSON array from Constant.UrlServe, builds one ArrayIds entry per valid object and
 * shows them in a three-column grid via MyAdapterAllContenidos, whose filter receives the key
 * "R-Fantasia". Creating the view runs two independent steps. Progress covers the grid for a fixed
 * three seconds, and Funcion queues the request whose listener builds the adapter. Both reach the
 * layout through the view field, and lstBook carries the parsed entries from the listener to the
 * adapter.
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

public class Fantasia extends Fragment {


    View view;

    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    public RecyclerView recyclerview_co;
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    /**
     * Holds the entry just built; after a response it is the last object that parsed fully.
     */
    ArrayIds lista;
    public static int i = 0;
    LinearLayout linearLayout;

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


        // Reset here as well as at declaration, so a view created again starts from an empty list.
        lstBook = new ArrayList<>();

        Progress();
        Funcion();
        return view;
    }




    /**
     * The loading texts show for exactly 3000 ms. The grid then becomes visible even if no adapter
     * has been set yet, and a later answer fills it in place.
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





    private void Funcion()
    {

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Constant.UrlServe, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // A repeated or late answer replaces the entries, adding no second copy.
                lstBook.clear();

                // A bad object only costs itself. Because the add follows all reads, a
                // JSONException leaves no half-built entry; it prints its stack trace and the loop
                // moves to the next index.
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


                        // All eighteen keys must be present. getInt and getString coerce where
                        // they can, so "cantidadTemporada": "3" reads as 3 and a numeric "title"
                        // reads as its text.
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
                        // Read as double and cast to float, so 8.25 is kept exactly while 6.3 is
                        // stored as the nearest float.
                        rating = (float) jsonObject.getDouble("rating");
                        ano = jsonObject.getString("ano");
                        nEpisodio = jsonObject.getBoolean ("nEpisodio");
                        icono = jsonObject.getString("icono");


                        // Argument order differs from the read order: rating goes last, after
                        // icono.
                        lista = new ArrayIds(id, image, imagenPortada, title, description, opcion1, opcion2,opcion3,  urlCapitulos,urlTemporada, cantidadTemporada, categoria, calidad, triler,ano, nEpisodio, icono, rating);

                        lstBook.add(lista);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                LinearLayoutManager linearlayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                linearlayout.setReverseLayout(false);
                linearlayout.setStackFromEnd(false);


                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                // Filtering starts right after the adapter is built; what "R-Fantasia" keeps
                // depends on the adapter's filter.
                myAdapter.getFilter().filter("R-Fantasia");
                // Looked up again from the view field, so the adapter lands in the layout current
                // at response time.
                recyclerview_co = (RecyclerView)view.findViewById(R.id.recyclerview_co);
                recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(),3));
                recyclerview_co.setHasFixedSize(true);
                recyclerview_co.setNestedScrollingEnabled(false);
                recyclerview_co.setAdapter(myAdapter);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request leaves only this log entry under the tag "Volley". The grid
                // gets no adapter, and the timer still uncovers it.
                Log.e("Volley", error.toString());

            }
        });


        // Goes to the app's one shared request queue.
        VDAppp.requestQueue(getActivity()).add(jsonArrayRequest);
    }

    public void setArguments(Fantasia fantasia) {

    }

}
