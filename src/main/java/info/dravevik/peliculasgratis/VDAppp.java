package info.dravevik.peliculasgratis;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application class; VDFragmentt reaches it through getVDApp(). It holds the one Volley
 * request queue that every screen adds its requests to, so its dispatcher threads start once.
 */
public class VDAppp extends Application {
    private RequestQueue requestQueue;

    /**
     * Builds the queue on the first call and reuses it after that. The cast throws
     * ClassCastException unless VDAppp is the application class.
     */
    public static RequestQueue requestQueue(Context context) {
        VDAppp app = (VDAppp) context.getApplicationContext();
        if (app.requestQueue == null) {
            app.requestQueue = Volley.newRequestQueue(app);
        }
        return app.requestQueue;
    }
}
