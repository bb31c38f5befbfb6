/*
 * Passes each animated float value from a value animator straight to the header's b method on
 * every frame.
 */
package app.wave;

import android.animation.ValueAnimator;

import com.scwang.wave.MultiWaveHeader;

public class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MultiWaveHeader header;

    public WaveUpdateListener(MultiWaveHeader header) {
        this.header = header;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        header.b((Float) animation.getAnimatedValue());
    }
}
