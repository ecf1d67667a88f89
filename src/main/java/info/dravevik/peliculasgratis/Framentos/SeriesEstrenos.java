/*
 * Shows, in a three-column grid, the series from the Constant.UrlServe catalogue that the adapter
 * keeps under the filter key "S-Estreno". Creating the view inflates fragment_elpidio and calls
 * Progress, which hides the grid behind two indicator TextViews and schedules initComponent to
 * reverse that after three seconds. It then calls Funcion to queue the download. The response
 * listener rebuilds lstBook, wraps it in a new adapter and attaches it, while the error listener
 * only logs. Content and visibility are driven separately, one by the callback and the other by
 * the timer.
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

import androidx.annotation.NonNull;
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

public class SeriesEstrenos extends Fragment{
    /**
     * TextViews used as loading indicators; they are visible exactly while the grid is gone.
     */
    public TextView progressBar,progressBar2;
    public RecyclerView recyclerview_co;
    /**
     * Scratch holder for the entry just parsed; overwritten for each array element.
     */
    ArrayIds lista;
    /**
     * The list the adapter is built over. Each new view gets a fresh instance in onCreateView, and
     * each response clears it before refilling it.
     */
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidosSeries myAdapter;
    LinearLayout linearLayout;
    private Boolean isStarted = false;
    private Boolean isVisible = isStarted;
    /**
     * Saved root view, read later by the timer runnable and by the response callback.
     */
    View view;
    public Button btn_navigate_to_b,btn_navigate_to_b1,btn_navigate_to_b2;
    public static int i;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager attaches the returned
        // view.
        view =inflater.inflate(R.layout.fragment_elpidio, container, false);
        progressBar2 = (TextView) view.findViewById(R.id.progressBar2);
        progressBar = (TextView) view.findViewById(R.id.progressBar);

        recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);
        // A recreated view starts with an empty list instead of entries from a previous response.
        lstBook = new ArrayList<>();

        // Hides the grid before the request is queued, so the grid cannot flash its contents
        // before the indicators are removed.
        Progress();
        // Called during onCreateView, so the view field is set before any callback can use it.
        Funcion();

        return view;
    }

    /**
     * Always waits a flat 3000 ms, whether or not data has arrived. A reply later than that fills
     * an already visible grid, and a failed request leaves it empty.
     */
    private void Progress(){
        //Iniciar el progress bar
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);

        // Posts to the main Looper, since the no-argument Handler takes the Looper of the thread
        // that creates it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses whichever view the field holds when the three seconds have passed.
                initComponent(view);
            }
        },3000);

    }
    /**
     * The two indicators are found through the parameter; the grid is taken from the field.
     */
    private void initComponent(View view){
        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
        recyclerview_co.setVisibility(View.VISIBLE);
    }

    /**
     * Adds nothing beyond the Fragment default.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Queues one GET for the whole catalogue on the app's one shared Volley queue. The result is
     * parsed and shown from the main-thread callback.
     */
    private void Funcion() {

        //JSONARRAYREQUEST PARA EXTRAER DATOS DEL SERVIDOR JSON VIA EXTERNA
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Constant.UrlServe,
                new Response.Listener<JSONArray>() {
                    // Builds the whole list first, then creates and attaches a new adapter;
                    // nothing else in the fragment fills the list.
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();
                        //JSON array
                        for (int i = 0; i< response.length(); i++){
                                JSONObject jsonObject= null;
                                try {
                                    // A non-object element throws here, and only that element is
                                    // skipped by the catch below.
                                    jsonObject = response.getJSONObject(i);
                                    // All eighteen reads below must succeed for an entry to be
                                    // kept. In a reply of 4 records where one has a non-numeric
                                    // "id", 3 entries remain.
                                    int id = jsonObject.getInt("id");
                                    String image=jsonObject.getString("image");
                                    String imagenPortada=jsonObject.getString("imagenPortada");
                                    String title=jsonObject.getString("title");
                                    String description=jsonObject.getString("description");
                                    String opcion1=jsonObject.getString("opcion1");
                                    String opcion2=jsonObject.getString("opcion2");
                                    String opcion3=jsonObject.getString("opcion3");
                                    String urlCapitulos=jsonObject.getString("urlCapitulos");
                                    String urlTemporada=jsonObject.getString("urlTemporada");
                                    int cantidadTemporada=jsonObject.getInt("cantidadTemporada");
                                    String categoria=jsonObject.getString("categoria");
                                    String Calidad=jsonObject.getString("calidad");
                                    // The key is the literal "triler"; a payload that spells it
                                    // differently makes every record fail.
                                    String trailer=jsonObject.getString("triler");
                                    // A double narrowed to float; for example, 6.75 fits exactly,
                                    // while 8.3 becomes the nearest float.
                                    float Puntuacion=(float) jsonObject.getDouble("rating");
                                    String Ano=jsonObject.getString("ano");
                                    Boolean nEpisodio=jsonObject.getBoolean("nEpisodio");
                                    String icono=jsonObject.getString("icono");

                                    // Positional arguments in the ArrayIds constructor order,
                                    // which places the rating after the year, the new-episode flag
                                    // and the icon.
                                    lista=new ArrayIds(
                                            id,
                                            image,
                                            imagenPortada,
                                            title,
                                            description,
                                            opcion1,
                                            opcion2,
                                            opcion3,
                                            urlCapitulos,
                                            urlTemporada,
                                            cantidadTemporada,
                                            categoria,
                                            Calidad,
                                            trailer,
                                            Ano, nEpisodio,icono,
                                            Puntuacion
                                    );

                                    // Only complete entries get here, appended in the order the
                                    // server sent them.
                                    lstBook.add(lista);
                                } catch (JSONException e) {
                                    // The stack trace is the only trace of a dropped record.
                                    e.printStackTrace();
                                }

                        }
                        //FIN
                        // CONFIG RECYCLERVIEW PARA  MOSTRAR  DATOS  DEL ARRAYLIST : lstBook
                        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(),
                                RecyclerView.HORIZONTAL, false);
                        linearLayoutManager.setReverseLayout(false);
                        linearLayoutManager.setStackFromEnd(false);
                        // A fresh adapter over the shared lstBook for every response. The filter
                        // key passed next is all that separates this tab's list from the sibling
                        // series fragments that use the same URL and parsing.
                        myAdapter =new MyAdapterAllContenidosSeries(getActivity(),lstBook);

                        //Filtrar la lista por tipo de serie
                        myAdapter.getFilter().filter("S-Estreno");
                        // Same id and same root view that onCreateView used.
                        recyclerview_co =(RecyclerView)view.findViewById(R.id.recyclerview_co);
                        // Three columns; this manager is the one actually attached to the grid.
                        recyclerview_co.setLayoutManager(new GridLayoutManager (getContext(),3));
                        // Lets RecyclerView skip resizing itself when its items change.
                        recyclerview_co.setHasFixedSize(true);
                        // Stops the grid from taking part in nested scrolling with a scrolling
                        // parent.
                        recyclerview_co.setNestedScrollingEnabled(false);
                        // Any adapter from an earlier response is dropped here.
                        recyclerview_co.setAdapter(myAdapter);



                    }

                    //FIN CONFIG RECYCLERVIEW
                },
                new Response.ErrorListener() {
                    // Reached on network errors, timeouts and replies that are not a JSON array.
                    // Only a log line is written; the list is left as it was, and the timer still
                    // shows the grid.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Volley", error.toString());
                    }
                }
        );
        //AGREGANDO LA REQUEST A LA COLA
        VDAppp.requestQueue(getActivity()).add(jsonArrayRequest);

        //FIN AGREGANDO LA REQUEST A LA COLA
    }

    /**
     * Takes a fragment, not a Bundle, so it is a separate overload of Fragment.setArguments. The
     * body is empty, so calling it has no effect.
     */
    public void setArguments(SeriesEstrenos seriesEstrenos) {
    }
}
