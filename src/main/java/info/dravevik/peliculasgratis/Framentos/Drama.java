/*
 * Downloads one JSON array from Constant.UrlServe, turns each object into an ArrayIds entry and
 * shows the entries in a three-column grid through MyAdapterAllContenidos, narrowed by the adapter
 * filter with the key "R-Drama". onCreateView inflates the layout, starts a fixed three-second
 * loading phase and then queues the request. The two run apart, so the timer uncovers the grid,
 * not the answer. The timer and the response listener reach the views through the shared view
 * field, and lstBook is the list each answer refills and gives to a new adapter.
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

public class Drama extends Fragment {


    /**
     * Root of the inflated layout. The delayed runnable and the response listener read this field
     * when they run, so they act on whichever layout it holds at that moment.
     */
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


        // A fresh list each time the view is created, so a recreated view never starts with
        // entries from an earlier load.
        lstBook = new ArrayList<>();

        Progress();
        Funcion();
        return view;
    }




    /**
     * Hides the grid behind both loading texts and uncovers it after a fixed 3000 ms, whether or
     * not the request has answered. With a slow answer the grid is first shown empty and filled
     * later, and after an error it stays empty.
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

                // Each index is parsed on its own, and a JSONException skips only that object,
                // since the add comes after every read. For three objects where the second lacks
                // "icono", the list ends with the first and third, in that order.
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


                        // Every key is required: each get call throws JSONException when the key
                        // is absent or its value can't be coerced. So "id": "12" reads as 12,
                        // while "id": "abc" drops the object.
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


                        // The constructor takes rating last, after ano, nEpisodio and icono, not
                        // in the order the keys are read; keep that argument order when either
                        // side changes.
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
                // Only this key differs between the category fragments. Which entries it keeps is
                // decided by the adapter's filter, not by the request.
                myAdapter.getFilter().filter("R-Drama");
                recyclerview_co = (RecyclerView)view.findViewById(R.id.recyclerview_co);
                recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(),3));
                recyclerview_co.setHasFixedSize(true);
                recyclerview_co.setNestedScrollingEnabled(false);
                recyclerview_co.setAdapter(myAdapter);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a log line is written. No adapter is set and this listener sends no new
                // request, so the view holds no data until it is created again.
                Log.e("Volley", error.toString());

            }
        });


        // Goes to the app's one shared request queue. getActivity() must be non-null here, which
        // holds during onCreateView.
        VDAppp.requestQueue(getActivity()).add(jsonArrayRequest);
    }

    public void setArguments(Drama drama) {

    }

}
