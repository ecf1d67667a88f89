/*
 * Opens the text box contents in a new browser window of DownActivity. The text is taken as an
 * address when it matches Android's WEB_URL pattern and as a Google search query otherwise.
 */
package info.dravevik.peliculasgratis;

import android.net.Uri;
import android.util.Patterns;
import android.widget.EditText;

public class WebConnectDown {
    private EditText textBox;
    private DownActivity activity;

    public WebConnectDown(EditText textBox, DownActivity activity) {
        this.textBox = textBox;
        this.activity = activity;
    }

    public void connect() {
        String input = textBox.getText().toString();

        // For example, "cats dogs" fails the pattern because of its space, so the query is encoded
        // and opens a search for cats%20dogs.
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
