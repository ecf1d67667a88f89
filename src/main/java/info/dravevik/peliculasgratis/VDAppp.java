package info.dravevik.peliculasgratis;

import android.app.Application;

/**
 * The application class; VDFragmentt reaches it through getVDApp().
 */
public class VDAppp extends Application {
}
