/*
 * Loads the full JSON array at Constant.UrlServe, parses each object into an ArrayIds entry and
 * lists them in a three-column grid through MyAdapterAllContenidos, with the adapter filter given
 * the key "R-Estreno". onCreateView looks up the views, starts a three-second loading timer in
 * Progress and only then sends the request in Funcion. This way the loading texts and the grid are
 * set up before any answer comes back. The timer decides when the grid becomes visible; the answer
 * only decides what it holds.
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

public class Estrenos extends Fragment {


    View view;

    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    public RecyclerView recyclerview_co;
    /**
     * Entries in the order the server sent them; the same list object is handed to every adapter
     * built in onResponse.
     */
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

        progressBar2 =(TextView)view.findViewById(R.id.progressBar2);
        progressBar =(TextView)view.findViewById(R.id.progressBar);
        recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);


        lstBook = new ArrayList<>();

        // Progress uses the three view fields at once, so it has to follow the lookups above.
        Progress();
        Funcion();
        return view;
    }




    private void Progress()
    {
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);


        // new Handler() takes the looper of the calling thread, here the main thread in
        // onCreateView, so the runnable changes the views on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                // Found again through the view field rather than the progress fields, so it acts
                // on the layout held when the timer fires.
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                recyclerview_co.setVisibility(View.VISIBLE);



            }
        }, 3000);
    }





    /**
     * Builds a GET request for the whole array. The URL is the same constant used by every
     * category fragment here, and the category is chosen only later by the filter key.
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
                        // The double is narrowed to float: 7.5 stays 7.5f, while 7.1 becomes the
                        // nearest float value.
                        rating = (float) jsonObject.getDouble("rating");
                        ano = jsonObject.getString("ano");
                        // getBoolean accepts JSON true/false or the strings "true"/"false" in any
                        // case; any other value throws and drops this object.
                        nEpisodio = jsonObject.getBoolean ("nEpisodio");
                        icono = jsonObject.getString("icono");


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
                // The key "R-Estreno" is the only line that sets this fragment apart from the
                // other category fragments; how it is matched lives in the adapter.
                myAdapter.getFilter().filter("R-Estreno");
                recyclerview_co = (RecyclerView)view.findViewById(R.id.recyclerview_co);
                // Three columns, filled row by row: seven shown entries give rows of 3, 3 and 1.
                recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(),3));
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


        // Adding the request starts it; both listeners run later, after onCreateView has returned
        // the view they use.
        VDAppp.requestQueue(getActivity()).add(jsonArrayRequest);
    }

    public void setArguments(Estrenos estrenos) {

    }

}
