/*
 * Loads content items from Constant.UrlServe with Volley and shows them in a three-column grid,
 * with the adapter's filter given the text Serie. onCreateView inflates fragment_elpidio, resets
 * lstBook and calls Funcion, which sends the request. The response listener parses every JSON
 * object into an ArrayIds and builds the adapter over lstBook. onDestroyView cancels the requests
 * tagged with this fragment and closes the dialog.
 */
package info.dravevik.peliculasgratis;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import info.dravevik.peliculasgratis.Adatadores.MyAdapterAllContenidos;
import info.dravevik.peliculasgratis.Array.ArrayIds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Series extends Fragment {
    public MyAdapterAllContenidos myAdapter;
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    public RecyclerView recyclerview_co;
    public static int i=0;
    ArrayIds lista;
    LinearLayout linearLayout;

    View view;
    ProgressDialog progressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        view =inflater.inflate(R.layout.fragment_elpidio, container, false);


        // A fresh list each time the view is created keeps a reload from appending duplicates of
        // the items already parsed.
        lstBook = new ArrayList<>();

        Funcion();
        return view;

    }

    /**
     * Opens a progress dialog, then queues a request for the JSON array on the queue VDAppp
     * returns, tagged with this fragment. The grid is built only inside the response listener, so
     * the list shows nothing until the answer arrives.
     */
    private void Funcion() {

        progressDialog =new ProgressDialog(getActivity());
        progressDialog.setMessage("Cargando Contenido...");
        progressDialog.show();
        JsonArrayRequest  jsonArrayRequest = new JsonArrayRequest(
                Constant.UrlServe, new Response.Listener<JSONArray>() {

            public void onResponse(JSONArray response) {

                // Each element is parsed on its own; an element with a missing or mistyped key
                // throws, lands in the catch and is left out while the loop continues.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);

                        int id = jsonObject.getInt("id");
                        String image = jsonObject.getString("image");
                        String imagenPortada = jsonObject.getString("imagenPortada");
                        String title = jsonObject.getString("title");
                        String description = jsonObject.getString("description");
                        String opcion1 = jsonObject.getString("opcion1");
                        String opcion2 = jsonObject.getString("opcion2");
                        String opcion3 = jsonObject.getString("opcion3");
                        String urlCapitulos = jsonObject.getString("urlCapitulos");
                        String urlTemporada = jsonObject.getString("urlTemporada");
                        int cantidadTemporada = jsonObject.getInt("cantidadTemporada");
                        String categoria = jsonObject.getString("categoria");
                        String calidad = jsonObject.getString("calidad");
                        String triler = jsonObject.getString("triler");
                        // The double is narrowed to float; ArrayIds receives it as its
                        // constructor's last argument.
                        float rating = (float) jsonObject.getDouble("rating");
                        String ano = jsonObject.getString("ano");
                        Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                        String icono = jsonObject.getString("icono");



                         lista=new ArrayIds(id,image,imagenPortada,title,description,opcion1,opcion2,opcion3,urlCapitulos,
                                urlTemporada,cantidadTemporada,categoria,calidad,triler,ano,nEpisodio,icono,rating);


                        lstBook.add(lista);


                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
                // Runs after the loop whatever happened inside it, so an empty array or an
                // all-failed parse still closes the dialog and shows an empty grid.
                progressDialog.dismiss();
                final LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                linearLayout.setReverseLayout(false);
                linearLayout.setStackFromEnd(false);


                recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);
                recyclerview_co.setLayoutManager(linearLayout);


                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                // The filter text is handed to the adapter before it is attached to the view;
                // which items stay visible is decided by the adapter's own filter, not here.
                myAdapter.getFilter().filter("Serie");


                // Replaces the horizontal manager set just above, giving three columns.
                recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(),3));
                recyclerview_co.setAdapter(myAdapter);

                recyclerview_co.setVisibility(View.VISIBLE);



            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // On failure no grid is built and nothing retries; the error is only logged.
                Log.e("Volley", error.toString());
                progressDialog.dismiss();
            }
        });
        RequestQueue requestQueue = VDAppp.requestQueue(getActivity());
        // onDestroyView passes this same tag to cancelAll to find the request.
        jsonArrayRequest.setTag(this);
        requestQueue.add(jsonArrayRequest);

    }

    /**
     * Leaving the screen before the answer arrives cancels the request and closes the dialog, so
     * no answer reaches a fragment without its activity. A new view loads again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VDAppp.requestQueue(getActivity()).cancelAll(this);
        progressDialog.dismiss();
    }
}
