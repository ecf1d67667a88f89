/*
 * Fetches a JSON array of content items from Constant.UrlServeMore with Volley and shows them as a
 * three-column grid. onCreateView inflates the layout, empties lstBook and calls Funcion, which
 * queues the request on VDAppp's queue, tagged with the fragment. The response listener turns each
 * JSON object into an ArrayIds, appends it to lstBook and attaches a MyAdapterAllContenidos over
 * that list. The error listener only logs and closes the dialog. onDestroyView cancels by the same
 * tag.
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
import info.dravevik.peliculasgratis.ui.main.MainFragment;
import info.dravevik.peliculasgratis.ui.main.MainViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pdultos extends Fragment {
    private MainViewModel mViewModel;
    public MyAdapterAllContenidos myAdapter;
    /**
     * Parsed items in server order; the adapter reads this same list, and onCreateView swaps in a
     * fresh one.
     */
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    public RecyclerView recyclerview_co;
    public static int i=0;
    ArrayIds lista;
    LinearLayout linearLayout;

    /**
     * Inflated root, kept because the response callback runs later and finds the RecyclerView
     * through it.
     */
    View view;
    ProgressDialog progressDialog;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        view =inflater.inflate(R.layout.fragment_serieestreno, container, false);


        // Matters when the fragment instance outlives its view: without a fresh list, the reload
        // would append a second copy of every item.
        lstBook = new ArrayList<>();

        Funcion();
        return view;

    }

    /**
     * Shows a blocking progress dialog, requests the JSON array and builds the grid when it
     * arrives. The request goes to the app's one shared request queue.
     */
    private void Funcion() {

        progressDialog =new ProgressDialog(getActivity());
        progressDialog.setMessage("Cargando Contenido...");
        progressDialog.show();
        JsonArrayRequest  jsonArrayRequest = new JsonArrayRequest(
                Constant.UrlServeMore, new Response.Listener<JSONArray>() {

            public void onResponse(JSONArray response) {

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
                        // Read as a double and narrowed to float, which keeps about seven
                        // significant digits, so 7.123456789 becomes roughly 7.123457.
                        float rating = (float) jsonObject.getDouble("rating");
                        String ano = jsonObject.getString("ano");
                        Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                        String icono = jsonObject.getString("icono");

                         // Arguments follow the ArrayIds constructor order, which takes rating
                         // last although it is read before ano.
                         lista=new ArrayIds(id,image,imagenPortada,title,description,opcion1,opcion2,opcion3,urlCapitulos,
                                urlTemporada,cantidadTemporada,categoria,calidad,triler,ano,nEpisodio,icono,rating);


                        lstBook.add(lista);


                    } catch (JSONException e) {
                        // A missing or mistyped key throws before add, so only this element is
                        // left out and the loop goes on with the next one.
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
                // Reached after every element is tried, even for an empty array or when each
                // element failed, so the dialog closes and an empty grid is still shown.
                progressDialog.dismiss();
                final LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                linearLayout.setReverseLayout(false);
                linearLayout.setStackFromEnd(false);


                recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);
                recyclerview_co.setLayoutManager(linearLayout);


                // Kept in a field of this instance; the next load overwrites it.
                myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);

                // Replaces the horizontal manager set just above, so the items lay out in three
                // columns.
                recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(),3));
                recyclerview_co.setAdapter(myAdapter);

                recyclerview_co.setVisibility(View.VISIBLE);



            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // On failure no grid is built and nothing retries; the error goes only to the log.
                Log.e("Volley", error.toString());
                progressDialog.dismiss();
            }
        });
        RequestQueue requestQueue = VDAppp.requestQueue(getActivity());
        // This tag is what onDestroyView passes to cancelAll to find the request.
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
