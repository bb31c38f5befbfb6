/*
 * Checks the launcher screen: that the launcher intent opens HomeActivity and Start reaches a
 * MainActivity with its full set of views and a browser fragment, that back needs a YES to exit,
 * and that the wave header finishes its entrance animation and draws.
 */
package com.tordenor.spotifynew;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.scwang.wave.MultiWaveHeader;
import com.tordenor.spotifynew.activity.HomeActivity;
import com.tordenor.spotifynew.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import song.downloader.spotifysongsdownloader.R;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void launcherStartOpensMainWithAllItsViews() throws Exception {
        Activity home = AppStart.launch();
        assertTrue(home instanceof HomeActivity);
        MainActivity main = AppStart.openMain(home);
        // Each id must be found in MainActivity's view hierarchy, so renaming or dropping any of
        // these views in the layout fails this test.
        int[] ids = {R.id.MaxAdView, R.id.nav_view, R.id.instagram_btn, R.id.start_guide, R.id.btn_search_cancel,
                R.id.btn_search, R.id.et_search_bar, R.id.btn_home, R.id.btn_settings, R.id.native_ad_layout,
                R.id.Container, R.id.tollbar};
        for (int id : ids) {
            assertNotNull(main.findViewById(id));
        }
        assertNotNull(main.browserFragment);
    }

    @Test
    public void backAsksToExitAndOnlyYesCloses() throws Exception {
        Activity home = AppStart.launch();
        home.onBackPressed();
        // NO comes first to show that dismissing leaves the activity running; only the later YES
        // finishes it.
        AppStart.answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        AppStart.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void headerAnimatesToFullWavesAndDrawsThem() throws Exception {
        MultiWaveHeader header = AppStart.launch().findViewById(R.id.wave_header);
        // One second of looper time covers the animation that starts on attach, which runs for
        // ValueAnimator's default 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, header.progress, 0);
        // Once the animation has ended, the header is expected to hold no animator.
        assertNull(header.r);
        // The draw is forced so that each wave's path is built at full progress; the header must
        // have a nonzero size or createBitmap throws.
        header.draw(new Canvas(Bitmap.createBitmap(header.getWidth(), header.getHeight(), Bitmap.Config.ARGB_8888)));
        // After a draw at progress 1, each wave's waveHeight is expected to equal its
        // amplitudeFactor.
        assertEquals(header.waves[0].amplitudeFactor, header.waves[0].waveHeight);
        assertEquals(header.waves[1].amplitudeFactor, header.waves[1].waveHeight);
    }
}
