/*
 * Shows the same server feed as PeliculasAnimes, keeping the items the adapter's "Peliculas"
 * filter picks, and adds category buttons that each open another fragment in place of this one.
 * Unlike PeliculasAnimes, the three-second cover and the request start whenever onCreateView runs,
 * whatever the page's visibility. onCreateView inflates the layout and starts Progress and
 * Funcion; onViewCreated, which the framework calls next, binds twenty buttons to their fragments;
 * the response later fills lstBook and sets a new adapter on the grid. Each click replaces the
 * content of R.id.fragment_container and records a back-stack entry, so Back returns here.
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

import info.dravevik.peliculasgratis.Adatadores.MyAdapterAllContenidos;
import info.dravevik.peliculasgratis.Array.ArrayIds;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.R;
import info.dravevik.peliculasgratis.VDAppp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pelis extends Fragment {
    public RecyclerView recyclerview_co;
    /**
     * Bound in onViewCreated together with the category buttons and handled the same way.
     */
    public Button estreno;
    public TextView progressBar,progressBar2;
    /**
     * Replaced in onCreateView and cleared by each response before refilling, so it holds the
     * entries of the latest response only.
     */
    public ArrayList<ArrayIds> lstBook = new ArrayList<>();
    public static int i;
    ArrayIds lista;
    /**
     * Set by onCreateView and read later by the delayed runnable in Progress and by onResponse,
     * both of which look views up through it.
     */
    View view;
    /**
     * Held per instance, so it does not keep an earlier activity alive; each response
     * replaces it.
     */
    public MyAdapterAllContenidos myAdapter;
    LinearLayout linearLayout;
    private Boolean isStarted = false;
    private Boolean isVisible = isStarted;
    /**
     * Bound in onViewCreated; each id must exist in fragment_peliculas, since setOnClickListener
     * is called on every one of them without a null check.
     */
    public Button accion,animacion,aventura,belica,cienciaficcion,comedia,crimen,cristiana,deportes,drama,documental,fantasia,historia,horror,misterio,ninos,romance,suspenso,terror;


    /**
     * Covers the grid with the two text views for a fixed 3000 ms, independent of when or whether
     * the request answers.
     */
    private void Progress() {
        progressBar2.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        recyclerview_co.setVisibility(View.GONE);

        // A Handler built without a Looper uses the calling thread's looper; onCreateView runs on
        // the main thread, so the runnable runs there too.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                view.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                recyclerview_co.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the two cover views, the grid and all twenty button ids used in
        // onViewCreated.
        view = inflater.inflate(R.layout.fragment_peliculas, container, false);

        progressBar2 = (TextView) view.findViewById(R.id.progressBar2);
        progressBar = (TextView) view.findViewById(R.id.progressBar);




        //Recyclerview
        recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);
        // Replaced before the request starts, so a response arriving later fills this new list.
        lstBook = new ArrayList<>();
        // Starting here ties both steps to view creation: each re-creation of the view, such as
        // returning through Back from a category fragment, covers the grid again and sends a new
        // request.
        Progress();
        Funcion();
        return view;


    }




    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        // The view parameter is the layout onCreateView returned; it shadows the field, and inside
        // each onClick the clicked button's own parameter shadows it again.
        super.onViewCreated(view, savedInstanceState);

        accion=(Button)view.findViewById(R.id.accion);
        animacion=(Button)view.findViewById(R.id.animacion);
        aventura=(Button)view.findViewById(R.id.aventura);
        belica=(Button)view.findViewById(R.id.belica);
        cienciaficcion=(Button)view.findViewById(R.id.cienciaficcion);
        comedia =(Button)view.findViewById(R.id.comedia);
        crimen=(Button)view.findViewById(R.id.crimen);
        cristiana=(Button)view.findViewById(R.id.cristiana);
        deportes=(Button)view.findViewById(R.id.deportes);
        drama=(Button)view.findViewById(R.id.drama);
        documental=(Button)view.findViewById(R.id.documental);
        // Looked up among the category buttons although it opens the Estrenos fragment rather than
        // a genre.
        estreno=(Button)view.findViewById(R.id.estreno);
        fantasia =(Button)view.findViewById(R.id.fantasia);
        historia=(Button)view.findViewById(R.id.historia);
        horror=(Button)view.findViewById(R.id.horror);
        misterio=(Button)view.findViewById(R.id.misterio);
        ninos=(Button)view.findViewById(R.id.ninos);
        romance=(Button)view.findViewById(R.id.romance);
        suspenso=(Button)view.findViewById(R.id.suspenso);
        terror=(Button)view.findViewById(R.id.terror);


        // A new fragment instance is made per click: replace removes this fragment's view from
        // R.id.fragment_container, addToBackStack(null) records an unnamed entry so Back restores
        // Pelis, and commit schedules the change instead of applying it at once. Two quick taps
        // can therefore add two entries, needing two presses of Back.
        estreno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Estrenos fragment = new Estrenos();

                fragment.setArguments(fragment);
                // R.id.fragment_container must be a view in the hosting activity's layout, or the
                // transaction fails when it runs.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });



        // Each remaining listener repeats the estreno pattern with its own fragment class; adding
        // a category takes a button id in fragment_peliculas, a field, a findViewById call and one
        // more block like this.
        accion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Accion fragment = new Accion();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        animacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animacion fragment = new Animacion();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        aventura.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Aventura fragment = new Aventura();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        belica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Belica fragment = new Belica();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        // Listeners are attached in a different order than the buttons are looked up; order has no
        // effect, since each acts only on its own click.
        drama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Drama fragment = new Drama();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        cienciaficcion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CienciaFiccion fragment = new CienciaFiccion();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        comedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Comedia fragment = new Comedia();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        crimen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Crimen fragment = new Crimen();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        cristiana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Cristiana fragment = new Cristiana();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        deportes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Deportes fragment = new Deportes();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        documental.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Documental fragment = new Documental();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        fantasia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fantasia fragment = new Fantasia();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        historia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Historia fragment = new Historia();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        // horror and terror are separate buttons that open the distinct classes Horror and Terror.
        horror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Horror fragment = new Horror();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        misterio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Misterio fragment = new Misterio();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        ninos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ninos fragment = new Ninos();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        romance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Romance fragment = new Romance();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        suspenso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Suspenso fragment = new Suspenso();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        // Last of the twenty listeners; each button looked up above has one, so every category
        // opens its fragment once onViewCreated returns.
        terror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Terror fragment = new Terror();

                fragment.setArguments(fragment);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
    }



    /**
     * Same request and parsing as in PeliculasAnimes, with only the filter keyword differing; the
     * GET goes to Constant.UrlServe and Volley calls both listeners on the main thread.
     */
    private void Funcion() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Constant.UrlServe,

                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A repeated or late answer replaces the entries, adding no second copy.
                        lstBook.clear();


                        // An empty array skips the loop, leaving lstBook empty and the grid with
                        // no items.
                        for (int i = 0; i < response.length(); i++) {


                            // Any JSONException inside one entry is printed and skips just that
                            // entry; the loop carries on with the next index.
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
                                // getInt also accepts a numeric string or a decimal, so "3" gives
                                // 3 and 3.7 is cut to 3.
                                int cantidadTemporada = jsonObject.getInt("cantidadTemporada");
                                String categoria = jsonObject.getString("categoria");
                                String calidad = jsonObject.getString("calidad");
                                String triler = jsonObject.getString("triler");
                                float rating = (float) jsonObject.getDouble("rating");
                                String ano = jsonObject.getString("ano");
                                // getBoolean accepts a JSON boolean or the strings "true" and
                                // "false"; anything else throws and drops the entry.
                                Boolean nEpisodio = jsonObject.getBoolean("nEpisodio");
                                String icono = jsonObject.getString("icono");
                                // rating is passed last, after icono, although it is read before
                                // ano.
                                lista = new ArrayIds(id, image, imagenPortada, title, description, opcion1, opcion2, opcion3, urlCapitulos, urlTemporada, cantidadTemporada, categoria, calidad, triler, ano, nEpisodio, icono, rating);
                                lstBook.add(lista);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        mLinearLayoutManager.setReverseLayout(false);
                        mLinearLayoutManager.setStackFromEnd(false);

                        // A new adapter is built on each response from the current activity and
                        // the refilled list.
                        myAdapter = new MyAdapterAllContenidos(getActivity(), lstBook);
                        // Only entries that the adapter's filter matches against "Peliculas" end
                        // up shown; the list itself keeps every parsed entry.
                        myAdapter.getFilter().filter("Peliculas");
                        // Fetched again from view, so the response acts on the layout current when
                        // it arrives rather than one from an earlier view.
                        recyclerview_co = (RecyclerView) view.findViewById(R.id.recyclerview_co);
                        // Three cells per row; the layout manager and adapter are set anew on each
                        // response, so a second answer replaces the first grid's contents.
                        recyclerview_co.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        recyclerview_co.setHasFixedSize(true);
                        recyclerview_co.setNestedScrollingEnabled(false);
                        recyclerview_co.setAdapter(myAdapter);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure is only logged; the grid keeps its last adapter or stays empty, and
                // the cover still lifts after three seconds.
                Log.e("Volley", error.toString());

            }
        });


        // Goes to the app's one shared request queue.
        VDAppp.requestQueue(getActivity()).add(jsonArrayRequest);
    }


}
