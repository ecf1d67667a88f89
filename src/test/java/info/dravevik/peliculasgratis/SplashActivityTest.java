/*
 * Robolectric tests of where the splash screen sends the user: to MainActivity by default, to
 * NewApp when Constant.NewApp is set, or nowhere while offline until its image is tapped, which
 * restarts the splash. Each test builds the activity through setup, drains the main looper so
 * posted work runs, then reads the next started intent from the activity's shadow. Two static
 * flags are shared with the app and reset around every test.
 */
package info.dravevik.peliculasgratis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // Static fields outlive a test in the same runner, so both are set before and after each
        // test; a test that sets NewApp cannot leak it into the next.
        Constant.NewApp = false;
        SplashActivity.coneccion = true;
    }

    @After
    public void tearDown() {
        Constant.NewApp = false;
        SplashActivity.coneccion = true;
    }

    @Test
    public void adThatFailsToLoadOpensTheHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the tasks queued on the main looper during setup; the started intent is only
        // checked after they have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineItStaysAndTheImageRestartsIt() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline case.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Tapping the image finishes this splash and queues a new SplashActivity intent.
        splash.findViewById(R.id.imageView100).performClick();
        assertTrue(splash.isFinishing());
        Intent retry = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), retry.getComponent().getClassName());

        // Back online on a device with wifi and no mobile radio: the retried splash moves on.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // Builds the splash from that queued intent, as the system would on restart.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, retry).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newAppOpensNewAppAndNotTheHome() {
        Constant.NewApp = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewApp.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Reading the shadow consumes each started intent, so null here shows exactly one activity
        // was started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
