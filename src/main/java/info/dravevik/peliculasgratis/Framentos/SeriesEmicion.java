/*
 * Fetches a JSON array of series from Constant.UrlServe and shows the entries chosen by the
 * adapter filter key "S-Emicion" in a three-column grid. Each onCreateView inflates the shared
 * fragment_elpidio layout, calls Progress to show the two indicator TextViews and hide the grid,
 * and then calls Funcion to queue the request. The grid's contents come only from the response
 * callback, which rebuilds lstBook and attaches a new adapter. Its visibility comes only from a
 * fixed three-second timer that swaps the indicators back out. Failures are logged and nothing
 * else.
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

public class SeriesEmicion extends Fragment {

    /**
     * Both are TextViews. Progress makes them visible and initComponent hides them, and the grid
     * is always in the opposite state.
     */
    public TextView progressBar,progressBar2;
    public RecyclerView recyclerview_co;
    /**
     * Holds only the entry built most recently in onResponse; each parsed element overwrites it
     * before it is added to lstBook.
     */
    ArrayIds lista;
    /**
     * Backing list handed to the adapter. onCreateView replaces it with a fresh list for each new
     * view, and every response clears and refills it in server order.
     */
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidosSeries myAdapter;
    LinearLayout linearLayout;
    private Boolean isStarted = false;
    public static int i;
    /**
     * Root of the inflated layout, kept so the delayed runnable and the response callback can
     * still find views after onCreateView has returned.
     */
    View view;
    private Boolean isVisible = isStarted;
    public Button btn_navigate_to_b,btn_navigate_to_b1,btn_navigate_to_b2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_elpidio, container, false);
        progressBar2 = (TextView) view.findViewById(R.id.progressBar2);
        progressBar = (TextView) view.findViewById(R.id.progressBar);
        recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);
        lstBook = new ArrayList<>();
        // Progress runs first so the grid is already hidden when the request goes out. A fast
        // reply then fills a grid that stays hidden until the timer fires.
        Progress();
        // Queued while onCreateView is still running, so the view field is already set by the time
        // the callback reads it.
        Funcion();
        return view;
    }

    /**
     * After a fixed 3000 ms, the saved view is handed to initComponent. The delay does not depend
     * on the request: on a slow reply the grid appears empty and fills in later, and after an
     * error it stays empty.
     */
    private void Progress(){
        //Iniciar el progress bar
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);

        // The no-argument Handler binds to the calling thread's Looper, which is the main thread
        // because onCreateView runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the view field at the moment the runnable runs, not the value it had when
                // the runnable was posted.
                initComponent(view);
            }
        },3000);

    }
    /**
     * Undoes Progress. The indicators are looked up through the passed view, while the grid is
     * reached through the recyclerview_co field.
     */
    private void initComponent(View view){
        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
        recyclerview_co.setVisibility(View.VISIBLE);
    }

    /**
     * Only defers to Fragment; all setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Sends one GET to Constant.UrlServe on the app's one shared Volley queue. The reply must
     * be a JSON array, and Volley delivers both callbacks on the main thread.
     */
    private void Funcion() {

        //JSONARRAYREQUEST PARA EXTRAER DATOS DEL SERVIDOR JSON VIA EXTERNA
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Constant.UrlServe,
                new Response.Listener<JSONArray>() {
                    // The only place the list and adapter are filled: the list is rebuilt from
                    // scratch, then a new adapter is built over it and attached.
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();
                        //JSON array
                        for (int i = 0; i< response.length(); i++){
                                JSONObject jsonObject= null;
                                try {
                                    // Throws JSONException when element i is not an object. The
                                    // catch below skips only that element, and the loop moves on
                                    // to the next index.
                                    jsonObject = response.getJSONObject(i);
                                    // Every key read here is required. One missing or unreadable
                                    // field throws and drops the whole entry, so a 10-element
                                    // reply in which one record lacks "icono" yields 9 entries.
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
                                    // The server key is spelled "triler" and must match that
                                    // spelling exactly.
                                    String trailer=jsonObject.getString("triler");
                                    // The rating is read as a double and narrowed to float, so 8.3
                                    // is stored as the nearest float value.
                                    float Puntuacion=(float) jsonObject.getDouble("rating");
                                    String Ano=jsonObject.getString("ano");
                                    Boolean nEpisodio=jsonObject.getBoolean("nEpisodio");
                                    String icono=jsonObject.getString("icono");

                                    // Arguments are positional and must follow the ArrayIds
                                    // constructor order. The rating goes last, after the year, the
                                    // new-episode flag and the icon, which is not the order in
                                    // which the fields were read.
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
                                            urlTemporada,cantidadTemporada,
                                            categoria,
                                            Calidad,
                                            trailer,
                                            Ano, nEpisodio,icono,
                                            Puntuacion
                                    );

                                    // Reached only after every field read has succeeded, so no
                                    // partly filled entry ever enters the list.
                                    lstBook.add(lista);
                                } catch (JSONException e) {
                                    // Only printed. The failed element is left out and parsing
                                    // continues.
                                    e.printStackTrace();
                                }

                        }
                        //FIN
                        // CONFIG RECYCLERVIEW PARA  MOSTRAR  DATOS  DEL ARRAYLIST : lstBook
                        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(),
                                RecyclerView.HORIZONTAL, false);
                        linearLayoutManager.setReverseLayout(false);
                        linearLayoutManager.setStackFromEnd(false);
                        // A new adapter is built on every response over the same lstBook, with the
                        // host activity as context. The filter key applied next is what separates
                        // this tab from the sibling series fragments that share this URL and
                        // parsing.
                        myAdapter =new MyAdapterAllContenidosSeries(getActivity(),lstBook);

                        //Filtrar la lista por tipo de serie
                        myAdapter.getFilter().filter("S-Emicion");
                        // Looks the grid up again through the saved root view, the same view
                        // onCreateView searched.
                        recyclerview_co =(RecyclerView)view.findViewById(R.id.recyclerview_co);
                        // Three columns per row; this grid manager is the one actually attached to
                        // the RecyclerView.
                        recyclerview_co.setLayoutManager(new GridLayoutManager (getContext(),3));
                        // Tells RecyclerView that adapter changes never alter its own size, so
                        // item updates need no relayout of the view itself.
                        recyclerview_co.setHasFixedSize(true);
                        // Keeps the grid from taking part in a scrolling parent's nested
                        // scrolling.
                        recyclerview_co.setNestedScrollingEnabled(false);
                        // Replaces any adapter set by an earlier response.
                        recyclerview_co.setAdapter(myAdapter);

                    }

                    //FIN CONFIG RECYCLERVIEW
                },
                new Response.ErrorListener() {
                    // Network, timeout and non-array parse failures all end here with only a log
                    // line. lstBook keeps what it had, and the timer still reveals the grid.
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
     * Overloads with a fragment parameter instead of a Bundle, so it does not replace
     * Fragment.setArguments(Bundle). Its body is empty, and a call changes nothing.
     */
    public void setArguments(SeriesEmicion seriesEmicion) {
    }
}
