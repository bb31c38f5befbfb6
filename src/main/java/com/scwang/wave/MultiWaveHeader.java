/*
 * Draws two filled wave paths, each in the color at its own index, and drives their amplitude from
 * a progress value that animates toward 1 each time the view is attached. animateProgress builds a
 * ValueAnimator and gives this view to its update and end listeners, and b writes a progress into
 * every wave and invalidates. onDraw then rebuilds each path from the current width and height.
 */
package com.scwang.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.common.view.util.DisplayUtil;
import app.wave.HeaderAnimationEndListener;
import app.wave.WaveShape;
import app.wave.WaveUpdateListener;

/**
 * A header filled with two waves whose height follows the progress (0 to 1).
 */
public class MultiWaveHeader extends View {
    /** The running progress animation, or null. */
    public ValueAnimator r;
    /**
     * Last value set through b; animateProgress starts from it, so a restarted animation continues
     * from the current height instead of jumping.
     */
    public float progress;
    public final WaveShape[] waves = {
            new WaveShape(0, 0, 0, 1, 0, DisplayUtil.dpToPx(24)),
            new WaveShape(0, 0, 0, 1, 0, DisplayUtil.dpToPx(14))};
    /**
     * Indexed in step with waves, so both arrays must keep the same length or onDraw throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int[] colors = {0x991DB954, 0xCC0D6E32};
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animateProgress(1);
    }

    /** Sets the progress, which scales the waves' amplitude, and redraws. */
    public void b(float progress) {
        this.progress = progress;
        for (WaveShape wave : waves) {
            wave.amplitude = progress;
        }
        invalidate();
    }

    public void animateProgress(float to) {
        // Cancels the running animator first so that two animators never write progress at the
        // same time.
        if (r != null) {
            r.cancel();
        }
        // No duration is set, so ValueAnimator's default of 300 ms applies.
        r = ValueAnimator.ofFloat(progress, to);
        r.addUpdateListener(new WaveUpdateListener(this));
        r.addListener(new HeaderAnimationEndListener(this));
        r.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paths are rebuilt on every frame, so they follow size changes without separate handling.
        for (int i = 0; i < waves.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawPath(waves[i].createPath(getWidth(), getHeight(), false, 0), paint);
        }
    }
}
