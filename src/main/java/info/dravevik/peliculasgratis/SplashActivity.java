package info.dravevik.peliculasgratis;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Splash screen that checks connectivity, loads an interstitial ad and moves on to
 * MainActivity once the ad closes or fails to load.
 */
public class SplashActivity extends Activity {
    public static final long SPLASH_SCREEN_DELAY = 4000;
    public static final String idioma = "idioma";
    public static Boolean coneccion = true;

    public Spinner spinner;
    InterstitialAd mInterstitialAd;
    Button refresff;
    ConnectivityManager cm;
    NetworkInfo ni;
    TextView load;
    ImageView imageView100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);


        load = (TextView) findViewById(R.id.load);

        imageView100 = (ImageView) findViewById(R.id.imageView100);

        mInterstitialAd = new InterstitialAd(SplashActivity.this);
        mInterstitialAd.setAdUnitId(Constant.intertisAdmob2);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // This first listener only reloads an ad after one closes. The connected branch
                // below replaces it with setAdListener.
                requestNewInterstitial();
            }
        });


        requestNewInterstitial();

        // When this flag is set, NewApp is started and the ad listener that moves on to
        // MainActivity is never installed.
        if (Constant.NewApp == true) {

            startActivity(new Intent().setClass(SplashActivity.this, NewApp.class));

        }


        try {
            cm = (ConnectivityManager) getSystemService(
                    CONNECTIVITY_SERVICE);
            ni = cm.getActiveNetworkInfo();
            // With no active network the flag becomes false. With a network where neither wifi nor
            // mobile reports connected, the flag keeps its earlier value, which starts as true.
            if (ni != null) {
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Each network info is checked only when the device has that radio, so a wifi-only
                // device that is connected sets the flag too.
                if ((wifi != null && wifi.isConnected())
                        | (mobile != null && mobile.isConnected())) {
                    coneccion = true;
                }
            } else {
                coneccion = false;
            }

        } catch (Exception ex) {

        }
        imageView100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image only restarts the activity while offline, which makes it a
                // retry button.
                if (coneccion == false) {
                    finish();
                    startActivity(getIntent());
                }
            }
        });


        // The ad listener that navigates is only installed here. Without a connection the splash
        // stays put until the user taps retry.
        if (coneccion == true && Constant.NewApp ==false) {

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {


                    try {
                        // Shows the ad as soon as it loads. Moving on happens in onAdClosed.
                        mInterstitialAd.show();
                    } catch (Exception e) {

                    }


                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.

                    startActivity(new Intent(SplashActivity.this,MainActivity.class));
                    finish();


                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {

                    // Code to be executed when the ad is closed.
                    startActivity(new Intent(SplashActivity.this,MainActivity.class));
                    finish();

                }

            });


        }


    }

    /**
     * The ad request is built with addTestDevice using the value in Constant.intertisAdmob.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(Constant.intertisAdmob)

                .build();
        mInterstitialAd.loadAd(adRequest);

    }

}
