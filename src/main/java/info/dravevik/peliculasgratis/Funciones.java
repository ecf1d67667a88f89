package info.dravevik.peliculasgratis;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Funciones {

    /** JVM system property whose value (scheme and host, such as http://127.0.0.1:8765) replaces the URL's. */
    public static final String SERVER = "peliculasgratis.server";

    /**
     * Downloads the page at url and returns the JSON array that it holds, from its first '[' to
     * its last ']'.
     */
    public static JSONArray getJSONFromUrlBlogger(String url) throws IOException, JSONException {
        String server = System.getProperty(SERVER);
        if (server != null && !server.isEmpty()) {
            url = server + Uri.parse(url).getEncodedPath();
        }
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                page.write(buffer, 0, n);
            }
            // The whole page is read before decoding, so a multi-byte UTF-8 character split across
            // buffers is decoded whole.
            String text = page.toString("UTF-8");
            // Text around the array is cut off: cb([1,2]); gives [1,2]. The end < start check also
            // catches a missing ']' (-1) and a ']' that comes before the first '['.
            int start = text.indexOf('[');
            int end = text.lastIndexOf(']');
            if (start < 0 || end < start) {
                throw new JSONException("No JSON array in " + url);
            }
            return new JSONArray(text.substring(start, end + 1));
        }
    }
}
