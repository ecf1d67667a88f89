/*
 * The WebView built in onCreateView is the fragment's whole view, and newWindow only makes it
 * visible and loads into it. newWindow therefore needs onCreateView to have run first, because
 * until then webView is null. Downloads bypass the WebView entirely: the listener passes each one
 * to the system download service.
 */
package info.dravevik.peliculasgratis;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * DownActivity's browser: newWindow opens a url in a WebView that keeps the navigation inside it,
 * and a download that the page offers is handed to Android's DownloadManager.
 */
public class BrowserManager extends VDFragmentt {

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code rather than inflated, so it is the fragment's entire layout.
        webView = new WebView(getVDActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, a clicked link would open in an outside browser; the default
        // client keeps navigation in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setMimeType(mimetype);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // guessFileName derives the file name from the url, the Content-Disposition header
                // and the mime type, and the notification stays shown after the download
                // completes.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                ((DownloadManager) getVDApp().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            }
        });
        // The view starts hidden and takes no space until newWindow shows it.
        webView.setVisibility(View.GONE);
        return webView;
    }

    public void newWindow(String url) {
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }
}
