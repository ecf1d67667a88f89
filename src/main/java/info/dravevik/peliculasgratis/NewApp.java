package info.dravevik.peliculasgratis;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened when the configuration sets NewApp: a new version is out, and the button opens
 * Constant.Url to get it.
 */
public class NewApp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_app);

        Button descargar = (Button) findViewById(R.id.descargar);
        // Every tap starts a new view intent for Constant.Url. This activity is not finished, so
        // it shows again when the user comes back.
        descargar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.Url)));
            }
        });
    }
}
