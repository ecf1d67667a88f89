/*
 * Drives the Login screen under Robolectric with Pruebas.serve() pointing Funciones.SERVER at the
 * local content server. A right code must open SplashActivity and be remembered for the next
 * launch, and a wrong one must show a toast and keep the screen. The policy dialog must close with
 * its button. The configuration page read at start must fill Constant, leave it alone when the
 * page has no array, or hand over to bloq. Constant's fields are static, so setUp resets the ones
 * a test may have changed.
 */
package info.dravevik.peliculasgratis.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.Funciones;
import info.dravevik.peliculasgratis.Pruebas;
import info.dravevik.peliculasgratis.R;
import info.dravevik.peliculasgratis.SplashActivity;
import info.dravevik.peliculasgratis.bloq;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Pruebas.serve();
        // UrlServe is emptied so configurationPageFillsConstant can only pass if Login writes the
        // value read from the page.
        Constant.UrlServe = "";
        // Both flags start cleared in every test, whatever an earlier test left in the static
        // fields.
        Constant.Bloqueo = false;
        Constant.NewApp = false;
    }

    /**
     * Overrides the address set by serve() with a file: URL to a folder under
     * src/test/resources/config. It must run before the activity is built, so Login reads that
     * folder's page.
     */
    private static void config(String folder) {
        System.setProperty(Funciones.SERVER, "file:" + new File("src/test/resources/config/" + folder).getAbsolutePath());
    }

    @Test
    public void rightCodeIsRememberedAndGoesToSplash() {
        // The code is typed with a leading space and must still be accepted.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.clave)).setText(" 2020");
        login.findViewById(R.id.inicioSesion).performClick();

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // A fresh Login with no input leaves for SplashActivity at once, which shows the right
        // code was stored.
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void wrongCodeIsRejectedAndStays() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.clave)).setText("1234");
        login.findViewById(R.id.inicioSesion).performClick();

        assertEquals("Correo o Clave Incorrecta", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // getBoolean returns false both when Myinicio is absent and when it is false, so this
        // passes as long as nothing stored true.
        assertFalse(RuntimeEnvironment.getApplication()
                .getSharedPreferences("inicio", Context.MODE_PRIVATE).getBoolean("Myinicio", false));
    }

    @Test
    public void policyDialogClosesWithItsButton() {
        Robolectric.buildActivity(Login.class).setup();
        // The policy dialog is already showing once setup finishes, so the latest dialog is that
        // one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void configurationPageFillsConstant() {
        Robolectric.buildActivity(Login.class).setup();
        // These values come from the default configuration page that serve() points at.
        assertEquals("http://127.0.0.1:8765/catalogo.json", Constant.UrlServe);
        assertEquals("http://127.0.0.1:8765/tv.html", Constant.UrlPlayTv);
        // The delta is 0, so Raringh must be exactly 4.5.
        assertEquals(4.5f, Constant.Raringh, 0f);
    }

    @Test
    public void pageWithoutArrayLeavesConstantAsItWas() {
        config("sin-array");
        // UrlServe is preset to a marker so that any write by Login would show.
        Constant.UrlServe = "antes";
        Robolectric.buildActivity(Login.class).setup();
        assertEquals("antes", Constant.UrlServe);
    }

    @Test
    public void bloqueoHandsOverToBloq() {
        // With the bloqueo page, Login starts bloq and finishes without any input.
        config("bloqueo");
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals(bloq.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
