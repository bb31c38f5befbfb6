package app.media.core.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.tordenor.spotifynew.VDApp;
import com.tordenor.spotifynew.activity.MainActivity;
import com.tordenor.spotifynew.browser.TouchableWebView;

import song.downloader.spotifysongsdownloader.R;

/**
 * Owns the browser window, shown in MainActivity above the slider. It works through the activity
 * that it was given, since pages may be opened before it is attached.
 */
public class BrowserFragment extends Fragment {
    /** Preferences file and key of the opened pages, newest first, one line each. */
    public static final String HISTORY = "history";
    public static final String PAGES = "pages";

    public final MainActivity activity;
    public TouchableWebView webView;

    public BrowserFragment(MainActivity activity) {
        this.activity = activity;
    }

    public void h(String url) {
        loadUrl(url);
    }

    public void loadUrl(String url) {
        if (webView == null) {
            ViewGroup frame = activity.findViewById(R.id.browser_frame);
            webView = (TouchableWebView) activity.getLayoutInflater().inflate(R.layout.browser, frame, false);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String page, Bitmap favicon) {
                    record(page);
                }
            });
            frame.addView(webView);
        }
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    public void record(String page) {
        SharedPreferences prefs = activity.getSharedPreferences(HISTORY, Context.MODE_PRIVATE);
        String pages = prefs.getString(PAGES, "");
        prefs.edit().putString(PAGES, pages.isEmpty() ? page : page + "\n" + pages).apply();
    }

    public void g() {
        if (webView != null) webView.setVisibility(View.GONE);
    }

    public void i() {
        if (webView != null) webView.onPause();
    }

    public void j() {
        if (webView != null) webView.onResume();
    }

    /** Shows the window again as Settings closes, and gives the back key back to MainActivity. */
    public void restoreView() {
        if (webView != null) webView.setVisibility(View.VISIBLE);
        VDApp.instance.backPressListener = null;
    }
}
