/*
 * Clears the header's r field once the animation it listens to has ended.
 */
package app.wave;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.wave.MultiWaveHeader;

public class HeaderAnimationEndListener extends AnimatorListenerAdapter {
    public final MultiWaveHeader header;

    public HeaderAnimationEndListener(MultiWaveHeader header) {
        this.header = header;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
       header.r = null;
    }
}
