package info.dravevik.peliculasgratis;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/** What the tests share: the content stand-in behind the configuration setting, and waiting for it. */
public class Pruebas {

    public static void serve() throws Exception {
        ContentServer.start();
        System.setProperty(Funciones.SERVER, ContentServer.URL);
    }

    /** Runs the main looper until condition holds (network answers come from other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds, before the wait fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition met in the last round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
