import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.dravevik.peliculasgratis.Funciones;
import info.dravevik.peliculasgratis.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android does, under Robolectric: the content stand-in serves, the configuration
 * setting points at it, and the manifest's launcher activity opens. A person's steps come as
 * system properties (start.clave: the access code typed at the login; start.tile: the home tile
 * tapped; start.card: the number of the card tapped in the section's first grid, from 1). Each
 * screen, and any dialog over it, is written as a PNG to start.out (default target/screens). It
 * asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    private final File out = new File(System.getProperty("start.out", "target/screens"));
    private int shot;
    private Activity activity;

    @Test
    public void start() throws Exception {
        ContentServer.start();
        System.setProperty(Funciones.SERVER, ContentServer.URL);
        out.mkdirs();

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher match; with none, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // Made explicit so open() can read the class name from the component.
        open(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));

        String clave = System.getProperty("start.clave");
        if (clave != null) {
            // A dialog still showing over the login gets its button2 clicked before the code is
            // typed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.findViewById(R.id.button2).performClick();
            }
            ((EditText) activity.findViewById(R.id.clave)).setText(clave);
            activity.findViewById(R.id.inicioSesion).performClick();
            follow("login");
        }
        String tile = System.getProperty("start.tile");
        if (tile != null) {
            tap((RecyclerView) activity.findViewById(R.id.recyclerview_sites), tile);
            follow("tile " + tile);
        }
        String card = System.getProperty("start.card");
        if (card != null) {
            RecyclerView grid = activity.findViewById(R.id.recyclerview_co);
            // start.card counts from 1; getChildAt sees only the cards laid out, so a number past
            // them gives null and a NullPointerException.
            grid.getChildAt(Integer.parseInt(card) - 1).findViewById(R.id.car).performClick();
            follow("card " + card);
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Showing " + type.getSimpleName());
        follow(type.getSimpleName());
    }

    /** Shows what the step left, then opens the activity that it started, if it is the app's; another app's is only named. */
    private void follow(String step) throws Exception {
        settle();
        screens(step.replace(' ', '-'));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An intent with no component counts as meant for another app and is only logged; any
        // other opens and is followed in turn.
        if (next != null && next.getComponent() == null) {
            System.out.println(step + " asks another app for: " + next);
        } else if (next != null) {
            open(next);
        }
    }

    /** Lets the stand-in answer, the main looper run and the delayed progress views go. */
    private void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void tap(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (contains(item, title)) {
                item.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("No tile " + title);
    }

    private static boolean contains(View view, String text) {
        // Only an exact, case-sensitive match of the whole text counts.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void screens(String name) throws Exception {
        save(activity.getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private void save(View view, String name) throws Exception {
        // The view must be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Shot 3 of step login gives 03-login.png, so files sort in the order taken.
        File file = new File(out, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Wrote " + file);
    }
}
