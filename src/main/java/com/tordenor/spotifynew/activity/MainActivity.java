/*
 * Runs the app's main screen: it starts an interstitial ad load, then waits for AppLovin SDK
 * initialization before wiring the browser fragment, bottom navigation, search bar, buttons,
 * banner and native ad. A slider fragment is placed in the container straight away. Search text
 * from the keyboard or the search button is turned into a URL and passed to the browser fragment.
 * Back presses depend on which tagged fragment ("Downloads", "History", "Settings") is present and
 * on the app-wide back listener in VDApp. A failed interstitial load is retried after an
 * exponential delay.
 */
package com.tordenor.spotifynew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordenor.spotifynew.VDApp;

import app.ui.SliderFragment;
import app.ui.OpenSpotifyClickListener;
import app.ui.StartGuideClickListener;
import app.ui.ClearButtonTextWatcher;
import app.ui.NativeAdViewListener;
import app.ui.SettingsFragment;
import app.media.core.browser.BrowserFragment;

import java.util.concurrent.TimeUnit;

import song.downloader.spotifysongsdownloader.R;

/**
 * Hosts the browser, search bar and ad placements. Most view and fragment setup happens only once
 * the AppLovin SDK reports it is initialized, so those fields, fragmentManager aside, stay null
 * until then.
 */
public class MainActivity extends AppCompatActivity implements MaxAdListener,View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Data URI of the launching intent; it is read only inside the SDK initialization callback and
     * then reopened on each onStart.
     */
    public Uri launchUri;
    public BrowserFragment browserFragment;
    public EditText searchBar;
    public FragmentManager fragmentManager;
    public ActivityCompat.OnRequestPermissionsResultCallback permissionCallback;
    public ImageView searchCancelButton;
    public BottomNavigationView bottomNav;

    public FragmentManager containerManager;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxInterstitialAd interstitialAd;
    public MaxAd loadedAd;
    /**
     * Count of consecutive interstitial load failures; it sets the retry delay and goes back to 0
     * after a successful load.
     */
    public int adRetryCount;


    /**
     * Callback type for VDApp.instance.backPressListener; onBackPressed hands the press to it
     * instead of using the default behaviour.
     */
    public interface BackPressListener {
        void onBackPressed();
    }

    public BottomNavigationView.OnNavigationItemSelectedListener navItemListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Returning true marks the tapped item as selected; nothing else happens on selection.
            return true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_main);

        // The interstitial is created and starts loading before the SDK initialization below is
        // requested; this activity receives its load callbacks.
        interstitialAd = new MaxInterstitialAd( "YOUR_INTERSTITIAL_AD_UNIT_ID", this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        AudienceNetworkAds.initialize(MainActivity.this);
        // The mediation provider is set before initializeSdk is called.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                MaxAdView adView = findViewById( R.id.MaxAdView );
                adView.loadAd();

                // launchUri is set here, after the first onStart, so it is opened here as well as
                // on each later start.
                launchUri = getIntent().getData();
                fragmentManager = getSupportFragmentManager();
                // Looking up the "BM" tag first reuses an existing browser fragment, for example
                // after the activity is recreated, so only one is ever added; it is added with no
                // container view.
                browserFragment = (BrowserFragment) getSupportFragmentManager().findFragmentByTag("BM");
                if (browserFragment == null) {
                    browserFragment = new BrowserFragment(MainActivity.this);
                    fragmentManager.beginTransaction().add(browserFragment, "BM").commit();
                }
                if (launchUri != null) {
                    browserFragment.h(launchUri.toString());
                }
                bottomNav = findViewById(R.id.nav_view);
                bottomNav.setOnNavigationItemSelectedListener(navItemListener);

                ImageView spotifyButton = findViewById(R.id.instagram_btn);
                spotifyButton.setOnClickListener(new OpenSpotifyClickListener(MainActivity.this));


                Button startGuide = findViewById(R.id.start_guide);
                startGuide.setOnClickListener(new StartGuideClickListener(MainActivity.this));




                searchCancelButton = findViewById(R.id.btn_search_cancel);
                searchCancelButton.setOnClickListener(MainActivity.this);

                ImageView openButton = findViewById(R.id.btn_search);
                searchBar = findViewById(R.id.et_search_bar);
                searchBar.addTextChangedListener(new ClearButtonTextWatcher(MainActivity.this));
                searchBar.setOnEditorActionListener(MainActivity.this);
                openButton.setOnClickListener(MainActivity.this);


                //HomeLogo
                ImageView home_logo = findViewById(R.id.btn_home);
                home_logo.setOnClickListener(MainActivity.this);

                //SettingLogo
                ImageView settings_logo = findViewById(R.id.btn_settings);
                settings_logo.setOnClickListener(MainActivity.this);

                final FrameLayout native_ad_layout = findViewById( R.id.native_ad_layout );
        // The native ad loader is built only after the SDK is ready; NativeAdViewListener gets the
        // layout to show the ad in.
        nativeAdLoader = new MaxNativeAdLoader( getResources().getString(R.string.applovin_native_ad), MainActivity.this);
        nativeAdLoader.setNativeAdListener( new NativeAdViewListener(MainActivity.this,native_ad_layout) );
        nativeAdLoader.loadAd();

            }
        } );

        // The slider is shown at once, without waiting for SDK initialization. Back may be pressed
        // before then too, so fragmentManager is set here as well.
        containerManager = getSupportFragmentManager();
        fragmentManager = containerManager;
        SliderFragment sliderFragment = new SliderFragment();
        containerManager.beginTransaction().replace(R.id.Container, sliderFragment).commit();
    }


    @Override
    public void onBackPressed() {

        // Closing Downloads or History hands the press to the app-wide listener and sets the
        // bottom navigation back to the home item.
        if (fragmentManager.findFragmentByTag("Downloads") != null || fragmentManager.findFragmentByTag("History") != null) {
            VDApp.instance.backPressListener.onBackPressed();
            browserFragment.j();
            bottomNav.setSelectedItemId(R.id.navigation_home);
        } else if (fragmentManager.findFragmentByTag("Settings") != null) {
            VDApp.instance.backPressListener.onBackPressed();
            browserFragment.j();
            bottomNav.setVisibility(View.VISIBLE);
        } else {
            BackPressListener backPressListener = VDApp.instance.backPressListener;
            if (backPressListener != null ) {
                backPressListener.onBackPressed();
            } else {
                // With no app-wide listener set, the user confirms first; YES runs the default
                // back behaviour, and NO only dismisses the dialog.
                new AlertDialog.Builder( this ).setMessage("Are you sure you want to Close the Tab?").setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.super.onBackPressed();
                    }
                }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Go action is handled; returning false lets the editor keep its default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String query = searchBar.getText().toString();
            query = Patterns.WEB_URL.matcher(query).matches() ? (query.startsWith("http") ? query : "http://" + query) : "https://google.com/search?q=" + Uri.encode(query);
            browserFragment.h(query);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_home:
                // Only an OutOfMemoryError while starting HomeActivity is caught; it is logged and
                // the tap does nothing more.
                try {
                    Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(homeIntent);
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                    Log.e("outmemory==", "" + outOfMemoryError.getMessage());
                }
                break;
            case R.id.btn_search:
                String query = searchBar.getText().toString();
                // Same URL-or-search rule as onEditorAction.
                query = Patterns.WEB_URL.matcher(query).matches() ? (query.startsWith("http") ? query : "http://" + query) : "https://google.com/search?q=" + Uri.encode(query);
                browserFragment.h(query);
                break;
            case R.id.btn_search_cancel:
                searchBar.getText().clear();
                break;
            case R.id.btn_settings:
                // Checking the tag first keeps repeated taps from adding a second settings
                // fragment.
                if (fragmentManager.findFragmentByTag("Settings") == null) {
                    browserFragment.g();
                    browserFragment.i();
                    bottomNav.setVisibility(View.GONE);
                    fragmentManager.beginTransaction().add(R.id.tollbar, new SettingsFragment(), "Settings").commit();
                }
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Stays null until the SDK callback runs; after that the launch link is reopened on each
        // start.
        if (launchUri != null) {
            browserFragment.h(launchUri.toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // The interstitial is shown as soon as it loads, if it is ready.
        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
        }

        // Reset retry attempt
        adRetryCount = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load
        adRetryCount++;
        // The delay in minutes is 2 to the power of the failure count, capped at 6: the first
        // failure waits 2 minutes, the third 8, and the sixth and any later failure 64.
        long delayMillis = TimeUnit.MINUTES.toMillis( (long) Math.pow( 2, Math.min( 6, adRetryCount ) ) );

        // The Handler is created on the thread that runs this callback and posts the reload there.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}
}
