/*
 * Loads one JSON feed from the app's server, turns its entries into ArrayIds items and shows those
 * that the adapter's "Animes" filter picks in a three-column grid. Progress and Funcion always run
 * as a pair: Progress hides the grid behind two text views for three seconds, and Funcion sends
 * the request whose response rebuilds lstBook and sets a new adapter on the grid. The pair starts
 * from onCreateView if the page is already visible, or from setUserVisibleHint once the page turns
 * visible after its view exists.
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

import androidx.annotation.Nullable;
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

public class PeliculasAnimes extends Fragment {
    public RecyclerView recyclerview_co;
    public TextView progressBar,progressBar2;
    /**
     * Replaced with a fresh list in onCreateView, and emptied by each response before it adds
     * the feed's entries, so a visibility change does not add another copy.
     */
    public ArrayList<ArrayIds> lstBook=new ArrayList<>();
    public static int i;
    ArrayIds lista;
    View view;
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    LinearLayout linearLayout;
    private Boolean isStarted = false;
    private Boolean isVisible = isStarted;


    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_elpidio,container,false);
        progressBar = (TextView)view.findViewById(R.id.progressBar);
        progressBar2=(TextView)view.findViewById(R.id.progressBar2);



        //Recyclerview
        recyclerview_co=(RecyclerView)view.findViewById(R.id.recyclerview_co);
        lstBook=new ArrayList<>();
        // A pager may mark the page visible before its view exists; the load then starts here.
        if (getUserVisibleHint()) {
            Progress();
            Funcion();
        }

        return view;


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every switch to visible once the view exists, so each switch starts a new
        // 3-second cover and a new request.
        if(isVisibleToUser && view != null){

            Progress();
            Funcion();

        }

    }

    /**
     * Shows the two cover views and hides the grid, then reverses that 3000 ms (3 s) later on the
     * main thread, since both callers are lifecycle methods on it. The timer does not wait for the
     * request: a response after 3 s fills a grid that is already showing, and a failed request
     * leaves the grid with whatever adapter it last had.
     */
    private void Progress() {
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Looked up again through the view field, so the runnable acts on whichever layout
                // that field holds when it fires.
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                recyclerview_co.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }



    /**
     * Queues a GET for the JSON array at Constant.UrlServe; Volley calls both listeners on the
     * main thread, so they can touch lstBook and the views directly.
     */
    private void Funcion() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Constant.UrlServe,

                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();




                        for(int i=0;i<response.length();i++){


                            // Each entry must be an object carrying all eighteen keys read below
                            // with readable values; a missing key or bad value throws
                            // JSONException, which is printed and skips only that entry, so a feed
                            // of 10 entries with one broken yields 9 items.
                            try {
                                JSONObject jsonObject=response.getJSONObject(i);
                                int id = jsonObject.getInt("id");
                                String image=jsonObject.getString("image");
                                String imagenPortada=jsonObject.getString("imagenPortada");
                                String title=jsonObject.getString("title");
                                String description=jsonObject.getString("description");
                                String opcion1=jsonObject.getString("opcion1");
                                String  opcion2 =jsonObject.getString("opcion2");
                                String  opcion3 =jsonObject.getString("opcion3");
                                String urlCapitulos =jsonObject.getString("urlCapitulos");
                                String urlTemporada =jsonObject.getString("urlTemporada");
                                int cantidadTemporada =jsonObject.getInt("cantidadTemporada");
                                String categoria=jsonObject.getString("categoria");
                                String calidad=jsonObject.getString("calidad");
                                String triler=jsonObject.getString("triler");
                                // Read as a double and narrowed to float, so a value such as 7.85
                                // is stored as the nearest float.
                                float rating=(float) jsonObject.getDouble("rating");
                                String ano=jsonObject.getString("ano");
                                Boolean nEpisodio =jsonObject.getBoolean("nEpisodio");
                                String  icono=jsonObject.getString("icono");

                                // The constructor takes ano, nEpisodio and icono before rating,
                                // which comes last, unlike the order the keys are read in.
                                lista =new ArrayIds(id,image,imagenPortada,title,description,opcion1,opcion2,opcion3,urlCapitulos,urlTemporada,cantidadTemporada,categoria,calidad,triler,ano,nEpisodio,icono,rating);

                                lstBook.add(lista);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }



                        }

                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mLinearLayoutManager.setReverseLayout(false);
                        mLinearLayoutManager.setStackFromEnd(false);

                        // The adapter gets the whole list plus the keyword "Animes"; which entries
                        // appear depends on how its filter matches that keyword. An empty feed
                        // gives an empty grid.
                        myAdapter =new MyAdapterAllContenidos(getActivity(),lstBook);
                        myAdapter.getFilter().filter("Animes");
                        // Fetched again from view, so the response acts on the layout that is
                        // current when it arrives.
                        recyclerview_co=(RecyclerView) view.findViewById(R.id.recyclerview_co);
                        // Three cells per row; fixed size tells the grid that adapter changes do
                        // not alter its own size, and nested scrolling is turned off so it does
                        // not dispatch nested scroll events to its parent.
                        recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        recyclerview_co.setHasFixedSize(true);
                        recyclerview_co.setNestedScrollingEnabled(false);
                        recyclerview_co.setAdapter(myAdapter);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure is only logged; nothing here retries, and the grid keeps its last
                // adapter or stays empty.
                Log.e("Volley",error.toString());

            }
        });


        // Goes to the app's one shared request queue.
        VDAppp.requestQueue(getActivity()).add(jsonArrayRequest);
    }




}
