/*
 * Shows a code-entry screen that first downloads a JSON array and copies its fields into the
 * shared static fields of Constant. It then chooses where to go. If the Bloqueo flag is set, it
 * hands over to bloq. If a saved "Myinicio" flag shows a correct code was entered before, it goes
 * straight to SplashActivity. Otherwise it shows a policy dialog and waits for the user to submit
 * a code. Logins checks the code, Loging persists the flag, and MostrarPolitica builds the dialog.
 */
package info.dravevik.peliculasgratis.Actividades;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.Funciones;
import info.dravevik.peliculasgratis.SplashActivity;
import info.dravevik.peliculasgratis.NewApp;
import info.dravevik.peliculasgratis.R;
import info.dravevik.peliculasgratis.bloq;

import org.json.JSONArray;
import org.json.JSONObject;

public class Login extends AppCompatActivity {


    EditText correo, clave ;
    Button incioSesion,buttonFacebook, buttonWhatsapp;
    /**
     * Hidden label that the Facebook button makes visible; it is the only view this activity
     * changes after layout.
     */
    TextView textView;

    private View parent_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_simple_dark);
        parent_view = findViewById(android.R.id.content);

        incioSesion = (Button) findViewById(R.id.inicioSesion);
        buttonFacebook = (Button) findViewById(R.id.buttonFacebook);
        buttonWhatsapp = (Button) findViewById(R.id.buttonWhatsapp);
        textView = (TextView) findViewById(R.id.a);

        // Written only by Loging after a correct code, so a first run reads the default false.
        SharedPreferences preferences = getSharedPreferences("inicio", Context.MODE_PRIVATE);
        Boolean dato = preferences.getBoolean("Myinicio", false);


        // the remote configuration is fetched on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // permitAll drops StrictMode's network check for this thread, so the blocking fetch below
        // does not throw for running on the main thread; the screen waits until it returns.
        StrictMode.setThreadPolicy(policy);


        JSONArray data = null;
        try {
            // Each object in the array overwrites the same static fields, so with several objects
            // the last one wins and an empty array leaves every field as it was.
            data = Funciones.getJSONFromUrlBlogger("https://config.example/2020/03/control-play-rayo.html");
            for (int i = 0; i < data.length(); i++) {
                JSONObject jObject = data.getJSONObject(i);


                // getString, getBoolean and getInt throw when a key is missing or has the wrong
                // type. The jump to the catch leaves the fields before the failing key updated and
                // those after it holding their earlier values.
                Constant.intertisAdmob = jObject.getString("intertisAdmob");
                Constant.BannerAdmob = jObject.getString("BannerAdmob");
                Constant.BannerGrandeFB = jObject.getString("BannerGrandeFB");
                Constant.Bonificado = jObject.getString("intertisBonificado");
                Constant.Url = jObject.getString("Url");
                Constant.Phone = jObject.getString("Phone");
                Constant.BannerFB = jObject.getString("BannerFB");
                Constant.intertisFB = jObject.getString("intertisFB");
                Constant.tutorial = jObject.getString("tutorial");
                Constant.UrlPlayTv = jObject.getString("CanalTv");
                Constant.UrlServe = jObject.getString("UrlServe");
                Constant.UrlServeMore = jObject.getString("UrlServeMore");
                Constant.ImgPortadaTv = jObject.getString("ImgPortadaTv");
                Constant.ImgPortadaShare = jObject.getString("ImgPortadaShare");
                Constant.Codigo = jObject.getString("Codigo");
                Constant.NewApp = jObject.getBoolean("NewApp");
                Constant.AdmobAds = jObject.getBoolean("AdmobAds");
                Constant.FbAds = jObject.getBoolean("FbAds");
                Constant.Esconder = jObject.getBoolean("Esconder");
                Constant.Bloqueo = jObject.getBoolean("Bloqueo");
                Constant.ActivarWebPlay = jObject.getBoolean("ActivarWebPlay");
                Constant.UserAgent = jObject.getString("UserAgent");
                Constant.ClaveVieja = jObject.getString("ClaveVieja");
                Constant.ClaveNueva = jObject.getString("ClaveNueva");
                Constant.TvUrl = jObject.getString("TvUrl");
                Constant.Idh = jObject.getInt("id");
                Constant.Imageh = jObject.getString("image");
                Constant.ImagePortadah = jObject.getString("imagenPortada");
                Constant.Titleh = jObject.getString("title");
                Constant.Descripcionh = jObject.getString("description");
                Constant.Opcion1h = jObject.getString("opcion1");
                Constant.Opcion2h = jObject.getString("opcion2");
                Constant.Opcion3h = jObject.getString("opcion3");
                Constant.urlCapitulosh = jObject.getString("urlCapitulos");
                Constant.urlTemporadah = jObject.getString("urlTemporada");
                Constant.cantidadTemporadah = jObject.getInt("cantidadTemporada");
                Constant.Categoriah = jObject.getString("categoria");
                Constant.Calidadh = jObject.getString("calidad");
                Constant.Trilerh = jObject.getString("triler");
                // The rating comes back as a double and is narrowed to float; a value such as 4.5
                // is kept exactly.
                Constant.Raringh = (float) jObject.getDouble("rating");
                Constant.Añoh = jObject.getString("ano");
                Constant.NewEpisocdioh = jObject.getBoolean("nEpisodio");
                Constant.Iconoh = jObject.getString("icono");
                Constant.Imagehs = jObject.getString("buton");
                Constant.Titlehs = jObject.getString("titles");
                Constant.Descripcionhs = jObject.getString("descriptions");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Bloqueo is checked after the fetch so the downloaded value decides; the return skips the
        // listeners, NewApp and the splash redirect.
        if (Constant.Bloqueo) {
            startActivity(new Intent().setClass(this, bloq.class));
            finish();
            return;
        }

        buttonFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView.setVisibility(View.VISIBLE);
            }
        });

        // This does not stop the flow. If dato is also true, SplashActivity is started after
        // NewApp and ends up on top of it.
        if (Constant.NewApp) {
            Intent broadcastIntent = new Intent().setClass(this, NewApp.class);
            startActivity(broadcastIntent);
        }
        // A returning user never interacts with this form. A new user sees the policy dialog on
        // every launch until a correct code is entered, since only Myinicio is consulted here.
        if (dato == true) {
            Intent broadcastIntent = new Intent().setClass(this, SplashActivity.class);
            startActivity(broadcastIntent);

            finish();

        } else {
            MostrarPolitica();
        }
        incioSesion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logins();

            }
        });
    }


    /**
     * Only the code field decides the result. The accepted values are "2020" with at most one
     * space on either side, so " 2020 " passes while "  2020" with two spaces, or any other text,
     * shows the error toast.
     */
    public void Logins() {
        EditText emailo = (EditText) findViewById(R.id.correo);
        String correo = emailo.getText().toString();

        EditText clavo = (EditText) findViewById(R.id.clave);
        String clave = clavo.getText().toString();

        if (clave.equals("2020") || clave.equals(" 2020") || clave.equals("2020 ") || clave.equals(" 2020 ")) {

            // The flag is saved before leaving, so the next launch takes the dato branch in
            // onCreate and skips this screen.
            Loging();
            Intent broadcastIntent = new Intent().setClass(this, SplashActivity.class);
            startActivity(broadcastIntent);
            InputMethodManager imm4 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Correo o Clave Incorrecta", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * commit writes synchronously and blocks until the flag is on disk, so it is stored before
     * finish runs.
     */
    public void Loging() {
        SharedPreferences.Editor preferences = getSharedPreferences("inicio", Context.MODE_PRIVATE).edit();
        preferences.putBoolean("Myinicio", true);
        preferences.commit();


    }

    /**
     * Returns true when the package manager has info for the named package, and false when it
     * raises NameNotFoundException.
     */
    private boolean estaInstaladaAplicacion(String paquete, Context contexto) {
        PackageManager pm = contexto.getPackageManager();
        try {
            pm.getPackageInfo(paquete, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }


    }

    /**
     * Shows the custom alert_dialog layout. Its button2 records acceptance and closes the dialog.
     */
    public void MostrarPolitica() {

        final AlertDialog.Builder dialogo = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View vistaDialogo = inflater.inflate(R.layout.alert_dialog, null);

        final Button aceptar = vistaDialogo.findViewById(R.id.button2);
        dialogo.setView(vistaDialogo);
        // The dialog is created before the listener is attached so the click handler can capture
        // it as a final local and cancel it.
        final AlertDialog alerta = dialogo.create();
        alerta.show();

        aceptar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // getPreferences uses a file private to this activity, separate from "inicio", so
                // accepting here does not affect the Myinicio check in onCreate.
                SharedPreferences.Editor preferences = getPreferences(Context.MODE_PRIVATE).edit();
                preferences.putBoolean("Mypolity", true);
                preferences.commit();
                alerta.cancel();

            }
        });

    }


}
