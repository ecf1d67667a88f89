/*
 * Checks the bloq gate screen under Robolectric. Once it is set up, Constant.Phone must hold the
 * expected number. The code Login accepts must be rejected here with a toast, while the gate's own
 * code, even with a trailing space, opens SplashActivity. The button with id buttonFacebook must
 * fire an ACTION_VIEW intent that carries the channel link as data.
 */
package info.dravevik.peliculasgratis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BloqTest {

    @Before
    public void setUp() throws Exception {
        Pruebas.serve();
        // NewApp is cleared so an earlier test cannot leave it set.
        Constant.NewApp = false;
    }

    @Test
    public void ownCodeOpensSplashAndOtherCodesAreRejected() {
        bloq gate = Robolectric.buildActivity(bloq.class).setup().get();
        assertEquals("000000002", Constant.Phone);
        EditText clave = gate.findViewById(R.id.clave);

        // This is the code Login accepts; the gate must refuse it and stay open.
        clave.setText("2020");
        gate.findViewById(R.id.inicioSesion).performClick();
        assertEquals("Correo o Clave Incorrecta", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertFalse(gate.isFinishing());

        // A trailing space is added, and the code must still pass.
        clave.setText("3005 ");
        gate.findViewById(R.id.inicioSesion).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void telegramButtonOpensItsLink() {
        bloq gate = Robolectric.buildActivity(bloq.class).setup().get();
        // The id is used as it stands; this button carries the channel link.
        gate.findViewById(R.id.buttonFacebook).performClick();
        Intent view = shadowOf(gate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://t.me/example_channel", view.getDataString());
    }
}
