/*
 * Turns the text box contents into a page opened through DownActivity's browser manager. Text that
 * passes Android's WEB_URL pattern opens as an address; anything else opens as a Google search.
 */
package info.dravevik.peliculasgratis;

import android.net.Uri;
import android.util.Patterns;
import android.widget.EditText;

public class WebConnect {

    private EditText textBox;
    private DownActivity activity;

    public WebConnect(EditText textBox, DownActivity activity) {
        this.textBox = textBox;
        this.activity = activity;
    }

    public void connect() {
        String input = textBox.getText().toString();

        if (Patterns.WEB_URL.matcher(input).matches()) {
            if (!input.startsWith("http")) {
                input = "http://" + input;
            }

            // Go to site.
            activity.getBrowserManager().newWindow(input);
        }else{
            // Search for input.
            String url = "https://google.com/search?q=" + Uri.encode(input);

            // Open in WebView.
            activity.getBrowserManager().newWindow(url);
        }
    }

}
