/*
 * Exercises MainActivity after it is reached from the launcher: address and search handling in the
 * bar, the clear button, the toolbar buttons, the timed slider, back handling, a link handed in by
 * intent, and the ad retry and replacement flow. Each test gets a fresh activity from open, and
 * loaded reads the last url that the browser's WebView was asked to load through its Robolectric
 * shadow.
 */
package com.tordenor.spotifynew;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.tordenor.spotifynew.activity.HomeActivity;
import com.tordenor.spotifynew.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.SliderFragment;
import song.downloader.spotifysongsdownloader.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    MainActivity main;
    EditText bar;

    @Before
    public void open() throws Exception {
        main = AppStart.openMain(AppStart.launch());
        bar = main.findViewById(R.id.et_search_bar);
    }

    String loaded() {
        // browserFragment creates its WebView on the first loadUrl, so this helper must follow an
        // action that opened a page, or shadowOf gets null.
        return shadowOf(main.browserFragment.webView).getLastLoadedUrl();
    }

    void idle(int seconds) {
        // Advances the main looper's clock, running every delayed task that comes due within that
        // span, such as the slider's ticks or ad retries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void addressOpensWithSchemeAndOtherTextIsSearched() {
        bar.setText("example.com");
        // Text that reads as an address but has no scheme is expected to be loaded with the http
        // scheme added in front.
        bar.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://example.com", loaded());
        bar.setText("https://example.net/a");
        bar.onEditorAction(EditorInfo.IME_ACTION_GO);
        // A url that already has a scheme is loaded exactly as typed.
        assertEquals("https://example.net/a", loaded());
        bar.setText("cats and dogs");
        // Text with spaces counts as a search: it goes to the search page with each space encoded
        // as %20, not as a plus sign.
        main.findViewById(R.id.btn_search).performClick();
        assertEquals("https://google.com/search?q=cats%20and%20dogs", loaded());
        assertEquals(View.VISIBLE, main.browserFragment.webView.getVisibility());
    }

    @Test
    public void clearButtonFollowsTextAndEmptiesTheBar() {
        View clear = main.findViewById(R.id.btn_search_cancel);
        bar.setText("abc");
        assertEquals(View.VISIBLE, clear.getVisibility());
        // Whitespace-only text hides the clear button, so the check trims the text before testing
        // for emptiness.
        bar.setText("   ");
        assertEquals(View.GONE, clear.getVisibility());
        bar.setText("abc");
        clear.performClick();
        // The clear button empties the bar, and the empty text hides the button again.
        assertEquals("", bar.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void buttonsOpenSpotifyGuideAndHome() {
        // The id does not match the target: the button loads a fixed page in the app's own browser
        // rather than starting another app.
        main.findViewById(R.id.instagram_btn).performClick();
        assertEquals("https://open.spotify.com/", loaded());
        main.findViewById(R.id.start_guide).performClick();
        assertEquals(main.getString(R.string.start_guide_text),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        main.findViewById(R.id.btn_home).performClick();
        // The home button starts HomeActivity; nothing here checks that MainActivity finishes.
        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sliderTicksEveryFiveSecondsWrapsAndOpensLinks() {
        SliderFragment slider = (SliderFragment) main.getSupportFragmentManager().findFragmentById(R.id.Container);
        assertEquals(6, slider.adapter.getCount());
        // The pager opens on page 1 of the six items.
        assertEquals(1, slider.viewPager.getCurrentItem());
        idle(5);
        // The first tick after 5 s shows page 0 even though the pager started on 1; five more
        // ticks reach 5 and the next wraps back to 0, so the ticks step 0, 1, …, 5, 0 whatever
        // page was showing.
        assertEquals(0, slider.viewPager.getCurrentItem());
        idle(25);
        assertEquals(5, slider.viewPager.getCurrentItem());
        idle(5);
        assertEquals(0, slider.viewPager.getCurrentItem());
        // Calling instantiateItem on a throwaway FrameLayout builds page 3 directly, without
        // scrolling the pager to it.
        View page = (View) slider.adapter.instantiateItem(new FrameLayout(main), 3);
        page.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Page 3's link must equal the vkdownloader_url string resource, passed as the intent's
        // data.
        assertEquals(main.getString(R.string.vkdownloader_url), intent.getDataString());
    }

    @Test
    public void backAsksToCloseTheTab() {
        // Only create has run, so browserFragment is still null; back must cope with that and
        // leave it null instead of throwing.
        MainActivity early = Robolectric.buildActivity(MainActivity.class).create().get();
        early.onBackPressed();
        assertNull(early.browserFragment);
        main.onBackPressed();
        assertEquals("Are you sure you want to Close the Tab?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // As on the home screen, NO leaves the activity running and only YES finishes it.
        AppStart.answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        AppStart.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void linkHandedToTheAppOpensAtStart() throws Exception {
        // An explicit intent that carries a link as its data; the new MainActivity is expected to
        // load that link in its browser at start.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/"), main, MainActivity.class);
        main = (MainActivity) AppStart.start(view);
        assertEquals("https://example.org/", loaded());
    }

    @Test
    public void adsShowLoadRetryAndReplace() {
        assertEquals(View.VISIBLE, main.findViewById(R.id.MaxAdView).getVisibility());

        List<String> calls = new ArrayList<>();
        // The proxy records the name of every interstitial callback and then forwards it to main,
        // which implements MaxAdListener, so main's own handling still runs.
        main.interstitialAd.setListener((MaxAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MaxAdListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.invoke(main, args);
                }));
        // Two failed loads in a row, each counted in adRetryCount.
        main.onAdLoadFailed("id", null);
        main.onAdLoadFailed("id", null);
        idle(60);
        // The retries are delayed: after 60 s both failures are still counted.
        assertEquals(2, main.adRetryCount);
        idle(180);
        // By 240 s the interstitial has loaded and been displayed twice, once per failure, and a
        // successful load resets the count to 0.
        assertEquals(Arrays.asList("onAdLoaded", "onAdDisplayed", "onAdLoaded", "onAdDisplayed"), calls);
        assertEquals(0, main.adRetryCount);

        FrameLayout slot = main.findViewById(R.id.native_ad_layout);
        MaxAd first = main.loadedAd;
        View firstView = slot.getChildAt(0);
        List<MaxAd> destroyed = new ArrayList<>();
        MaxNativeAdLoader loader = main.nativeAdLoader;
        // Only the new loader records destroy, while the old loader keeps main's listener; main
        // must therefore destroy its previous ad through whatever nativeAdLoader holds when a new
        // ad arrives.
        main.nativeAdLoader = new MaxNativeAdLoader("id", main) {
            @Override
            public void destroy(MaxAd ad) {
                destroyed.add(ad);
            }
        };
        // Delivers a new native ad through the old loader's listener, as a later load would.
        loader.loadAd();
        assertEquals(Arrays.asList(first), destroyed);
        // The slot keeps exactly one child: the new ad view replaces the old one, and loadedAd now
        // holds the new ad.
        assertEquals(1, slot.getChildCount());
        assertNotSame(firstView, slot.getChildAt(0));
        assertNotSame(first, main.loadedAd);
    }
}
