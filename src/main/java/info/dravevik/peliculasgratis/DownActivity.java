/*
 * onCreate opens both Room databases, fills the views from Constant and then branches on
 * Constant.urlCapitulos. A film keeps the play button, while a series hides it and loads its
 * episodes through Volley. The favourite button reads and toggles the "favoritosmovie" row keyed
 * by Constant.Id, so Constant must be filled before this activity starts. Database calls run on
 * the main thread, which the builders allow.
 */
package info.dravevik.peliculasgratis;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.squareup.picasso.Picasso;

import info.dravevik.peliculasgratis.Adatadores.MyAdapterAllTemporada;
import info.dravevik.peliculasgratis.AddFavorite.FavoriteDatabase;
import info.dravevik.peliculasgratis.AddFavorite.FavoriteDatabaseMovie;
import info.dravevik.peliculasgratis.Array.ArrayCapitulo;
import info.dravevik.peliculasgratis.Array.FavoriteListMovie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The detail of the entry that a card copied into Constant: its images and data, the trailer, the
 * favourite button, and either a series' episodes by season or a film's play button; below them
 * the search bar and the browser that opens links and downloads.
 */
public class DownActivity extends AppCompatActivity {

    /**
     * This is static so the watched-episodes database ("favoritos") can be reached through the
     * class, and each onCreate replaces it with a new instance.
     */
    public static FavoriteDatabase favoriteDatabase;
    /**
     * This is static so the search bar can be reached through the class, and each onCreate
     * replaces it.
     */
    public static EditText searchTextBar;

    private FavoriteDatabaseMovie favoriteDatabaseMovie;
    private MyAdapterAllTemporada adapter;
    private Button favorito;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down);
        // allowMainThreadQueries lets the DAO calls run on the UI thread, as the click handlers
        // here do.
        favoriteDatabase = Room.databaseBuilder(this, FavoriteDatabase.class, "favoritos").allowMainThreadQueries().build();
        favoriteDatabaseMovie = FavoriteMovies(this);

        // The same error image serves as the placeholder while loading and as the image when
        // loading fails.
        Picasso.with(this).load(Constant.Image).placeholder(R.mipmap.error).error(R.mipmap.error).into((ImageView) findViewById(R.id.poster));
        Picasso.with(this).load(Constant.ImagePortada).placeholder(R.mipmap.error).error(R.mipmap.error).into((ImageView) findViewById(R.id.portada));
        ((TextView) findViewById(R.id.titulo)).setText(Constant.Title);
        ((TextView) findViewById(R.id.descripcion)).setText(Constant.Descripcion);
        ((TextView) findViewById(R.id.ano)).setText(Constant.Año);
        ((TextView) findViewById(R.id.calidad)).setText(Constant.Calidad);
        ((TextView) findViewById(R.id.categoria)).setText(Constant.Categoria);
        ((RatingBar) findViewById(R.id.rating)).setRating(Constant.Raring);

        findViewById(R.id.triler).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trailer url is handed to whichever app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.Triler)));
            }
        });

        favorito = (Button) findViewById(R.id.favorito);
        // The label is set from the stored state before the first click.
        ShowFavorite();
        favorito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavoriteListMovie favoriteListMovie = new FavoriteListMovie();
                favoriteListMovie.setId(Constant.Id);
                // isFavorite returns 1 for a stored film. A stored film is deleted using an object
                // that has only its id set; otherwise a full copy of the entry is built from
                // Constant and inserted.
                if (favoriteDatabaseMovie.favoriteDaoMovie().isFavorite(Constant.Id) == 1) {
                    favoriteDatabaseMovie.favoriteDaoMovie().delete(favoriteListMovie);
                } else {
                    favoriteListMovie.setImage(Constant.Image);
                    favoriteListMovie.setImagenPortada(Constant.ImagePortada);
                    favoriteListMovie.setTitle(Constant.Title);
                    favoriteListMovie.setDescription(Constant.Descripcion);
                    favoriteListMovie.setOpcion1(Constant.Opcion1);
                    favoriteListMovie.setOpcion2(Constant.Opcion2);
                    favoriteListMovie.setOpcion3(Constant.Opcion3);
                    favoriteListMovie.seturlCapitulos(Constant.urlCapitulos);
                    favoriteListMovie.setUrlTemporada(Constant.Temporada);
                    favoriteListMovie.setCantidadTemporada(Constant.cantidadTemporada);
                    favoriteListMovie.setCategoria(Constant.Categoria);
                    favoriteListMovie.setCalidad(Constant.Calidad);
                    favoriteListMovie.setTriler(Constant.Triler);
                    favoriteListMovie.setAño(Constant.Año);
                    favoriteListMovie.setRating(Constant.Raring);
                    favoriteListMovie.setIcono(Constant.Icono);
                    favoriteDatabaseMovie.favoriteDaoMovie().addData(favoriteListMovie);
                }
                // The label is read back from the database after the change rather than flipped,
                // so it shows the stored state.
                ShowFavorite();
            }
        });

        // The adapter starts with an empty list so the field is never null. For a series,
        // Capitulos replaces it when the episodes arrive, and the season buttons use whichever
        // adapter the field holds when they are clicked.
        adapter = new MyAdapterAllTemporada(this, new ArrayList<ArrayCapitulo>());
        Button reproducir = (Button) findViewById(R.id.reproducir);
        // An empty urlCapitulos means a film, so the play button stays and calls PlayCapitulo on
        // the adapter. Otherwise the button is hidden and the episodes are loaded.
        if (Constant.urlCapitulos.isEmpty()) {
            reproducir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.PlayCapitulo();
                }
            });
        } else {
            reproducir.setVisibility(View.GONE);
            Capitulos();
        }

        searchTextBar = (EditText) findViewById(R.id.searchTextBar);
        // Any editor action, such as pressing Enter, starts the search, and returning true
        // consumes the event.
        searchTextBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                new WebConnect(searchTextBar, DownActivity.this).connect();
                return true;
            }
        });
    }

    /** The favourite films, which DownActivity writes and the home lists. */
    static FavoriteDatabaseMovie FavoriteMovies(Context context) {
        // Each call builds a new database object on the same "favoritosmovie" file; both
        // MainActivity and DownActivity call it.
        return Room.databaseBuilder(context, FavoriteDatabaseMovie.class, "favoritosmovie").allowMainThreadQueries().build();
    }

    private void ShowFavorite() {
        favorito.setText(favoriteDatabaseMovie.favoriteDaoMovie().isFavorite(Constant.Id) == 1 ? "Quitar de Favoritos" : "Agregar a Favoritos");
    }

    /** Loads the series' episodes, then adds one button per season that narrows the list to it. */
    private void Capitulos() {
        // Volley delivers the response on the main thread, so the callback can touch views
        // directly.
        JsonArrayRequest request = new JsonArrayRequest(Constant.urlCapitulos, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                ArrayList<ArrayCapitulo> capitulos = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    // An episode with a missing or mistyped field is logged and skipped, and the
                    // other episodes still load.
                    try {
                        JSONObject capitulo = response.getJSONObject(i);
                        capitulos.add(new ArrayCapitulo(capitulo.getInt("id"), capitulo.getString("capitulo"),
                                capitulo.getString("urlEspanol"), capitulo.getString("url2"), capitulo.getString("urlEnglish"),
                                capitulo.getString("temporada"), capitulo.getString("fecha"),
                                capitulo.getString("descripcion"), capitulo.getString("image")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // This replaces the empty starting adapter with the parsed episodes.
                adapter = new MyAdapterAllTemporada(DownActivity.this, capitulos);
                RecyclerView episodios = (RecyclerView) findViewById(R.id.episodios);
                episodios.setLayoutManager(new LinearLayoutManager(DownActivity.this));
                episodios.setAdapter(adapter);

                LinearLayout temporadas = (LinearLayout) findViewById(R.id.temporadas);
                // For example, cantidadTemporada 3 adds buttons "Temporada 1" to "Temporada 3"
                // with filter keys t1, t2 and t3.
                for (int n = 1; n <= Constant.cantidadTemporada; n++) {
                    // The filter key is "t" followed by the season number; how it is matched to an
                    // episode's temporada is decided inside the adapter.
                    final String temporada = "t" + n;
                    Button button = new Button(DownActivity.this);
                    button.setText("Temporada " + n);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapter.getFilter().filter(temporada);
                        }
                    });
                    // Buttons are appended to the row once for each response that arrives.
                    temporadas.addView(button);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or parse failure is only logged, so no list is attached and no season
                // buttons appear.
                Log.e("Volley", error.toString());
            }
        });
        VDAppp.requestQueue(this).add(request);
    }

    public BrowserManager getBrowserManager() {
        // This returns the fragment declared in the layout with id browser, cast to
        // BrowserManager; it is null if no such fragment is attached.
        return (BrowserManager) getSupportFragmentManager().findFragmentById(R.id.browser);
    }
}
