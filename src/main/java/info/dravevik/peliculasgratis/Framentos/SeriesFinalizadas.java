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

import info.dravevik.peliculasgratis.Adatadores.MyAdapterAllContenidosSeries;
import info.dravevik.peliculasgratis.Array.ArrayIds;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.R;
import info.dravevik.peliculasgratis.VDAppp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that lists the series tagged "S-Finalizada" in a three-column grid. Unlike its
 * siblings, it loads only when it is marked visible to the user.
 */
public class SeriesFinalizadas extends Fragment {

    public TextView progressBar,progressBar2;
    public RecyclerView recyclerview_co;
    ArrayIds lista;
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidosSeries myAdapter;
    LinearLayout linearLayout;
    private Boolean isStarted = false;
    public static int i;
    View view;
    private Boolean isVisible = isStarted;

    /**
     * Only looks up the views here. Loading starts from setUserVisibleHint, so these fields must
     * be set before the fragment is first shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =inflater.inflate(R.layout.fragment_elpidio, container, false);
        progressBar = (TextView) view.findViewById(R.id.progressBar);
        progressBar2 = (TextView) view.findViewById(R.id.progressBar2);
        recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);
        lstBook = new ArrayList<>();
        // A pager may mark the page visible before its view exists; the load then starts here.
        if (getUserVisibleHint()) {
            Progress();
            Funcion();
        }

        return view;
    }

    /** Este método se ejecuta cuando el Framen se vuelve visible o invisible
     * y carga los datos cada vez que el fragmento pasa a ser visible */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every change to visible sends a new request once the view exists. Each response empties
        // lstBook before adding, so items from earlier responses do not stay in the list.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && view != null) {

            Progress();
            Funcion();

        }
    }
    /**
     * Hides the list behind the two indicators. After 3000 ms it is shown again, with no link to
     * when the response arrives.
     */
    private void Progress() {
        //Iniciar el progress bar
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initComponent(view);
            }
        },3000);

    }
    /**
     * Finds the indicators through the passed layout, the same one held in view.
     */
    private void initComponent(View view){
        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
        recyclerview_co.setVisibility(View.VISIBLE);
    }

    /**
     * Sends one GET to Constant.UrlServe on the app's one shared Volley queue. A JSON array
     * reply is handled on the main thread.
     */
    private void Funcion(){

        //JSONARRAYREQUEST PARA EXTRAER DATOS DEL SERVIDOR JSON VIA EXTERNA
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Constant.UrlServe,
                new Response.Listener <JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();
                        //JSON array
                        for (int i = 0; i< response.length(); i++){
                            // A missing or mistyped key throws JSONException, and only that
                            // element is left out of lstBook.
                            JSONObject jsonObject= null;
                            try {
                                jsonObject = response.getJSONObject(i);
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
                                String trailer=jsonObject.getString("triler");
                                // The double rating is cast to float for ArrayIds, which drops
                                // precision beyond about seven significant digits.
                                float Puntuacion=(float) jsonObject.getDouble("rating");
                                String Ano=jsonObject.getString("ano");
                                Boolean nEpisodio=jsonObject.getBoolean("nEpisodio");
                                String icono=jsonObject.getString("icono");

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

                                // Appends in server order to lstBook, emptied when the response
                                // arrived.
                                lstBook.add(lista);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        //FIN
                        // CONFIG RECYCLERVIEW PARA  MOSTRAR  DATOS  DEL ARRAYLIST : lstBook
                        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(),
                                RecyclerView.HORIZONTAL, false);
                        linearLayoutManager.setReverseLayout(false);
                        linearLayoutManager.setStackFromEnd(false);
                        // A new adapter is built over the whole list on each response, and the
                        // filter string picks the finished series.
                        myAdapter =new MyAdapterAllContenidosSeries(getActivity(),lstBook);

                        //Filtrar la lista por tipo de serie
                        myAdapter.getFilter().filter("S-Finalizada");
                        // The same RecyclerView is looked up again within the held layout.
                        recyclerview_co =(RecyclerView)view.findViewById(R.id.recyclerview_co);
                        // Three columns per row; the LinearLayoutManager built above is not
                        // attached.
                        recyclerview_co.setLayoutManager(new GridLayoutManager (getContext(),3));
                        recyclerview_co.setHasFixedSize(true);
                        recyclerview_co.setNestedScrollingEnabled(false);
                        recyclerview_co.setAdapter(myAdapter );

                    }

                    //FIN CONFIG RECYCLERVIEW
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are only logged; the previous adapter, if any, stays on screen.
                        Log.e("Volley", error.toString());
                    }
                }
        );
        //AGREGANDO LA REQUEST A LA COLA
        VDAppp.requestQueue(getActivity()).add(jsonArrayRequest);

        //FIN AGREGANDO LA REQUEST A LA COLA
    }

}
