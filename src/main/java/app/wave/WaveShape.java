/*
 * Builds a closed path filling the area from the top edge down to a sine wave near the bottom of a
 * given size. The wave height is amplitude times amplitudeFactor, capped while dragging by the
 * space left below the touch point. The same Path object is reset and reused on each call.
 */
package app.wave;

import android.graphics.Path;

public class WaveShape {
    public int amplitudeFactor;
    public int index;
    public Path wavePath;
    public float frequency;
    public float amplitude;
    public int waveHeight;
    public float baseWidth;
    public float baseHeight;
    public float baseOffset;

    public WaveShape(int width, int height, int offset, float frequency, float amplitude, int amplitudeFactor) {
        this.amplitudeFactor = amplitudeFactor;
        this.frequency = frequency;
        this.amplitude = amplitude;
        this.baseWidth = width;
        this.baseHeight = height;
        this.baseOffset = offset;
        this.wavePath = new Path();
    }
    
    public Path createPath(int screenWidth, int screenHeight, boolean isDragging, float touchY) {
        // One dp in pixels sets the x spacing between wave points, raised to at least 1 so the
        // loop always advances.
        int step = app.common.view.util.DisplayUtil.dpToPx(1.0f);
        if (step < 1) step = 1;

        // For example, an amplitude of 0.5 and a factor of 40 give a height of 20 px, truncated
        // toward zero.
        int height = (int) (amplitude * amplitudeFactor);
        if (isDragging) {
            // touchY acts as a fraction of the screen: with touchY 0.75 and screenHeight 400 the
            // cap is 100 px, and 1 or more gives 0.
            float dragHeight = Math.max(0, 1 - touchY) * screenHeight;
            if (height > dragHeight) {
                height = (int) dragHeight;
            }
        }
        waveHeight = height;

        wavePath.reset();
        wavePath.moveTo(0, 0);
        wavePath.lineTo(0, screenHeight - height);
        if (height > 0) {
            // Two full sine periods across the width
            int x = step;
            while (x < screenWidth) {
                // Points swing between screenHeight minus twice the height and screenHeight, since
                // sine runs from -1 to 1; at x equal to a quarter of the width it is back at the
                // mid line.
                wavePath.lineTo(x, (screenHeight - height) - height * (float) Math.sin(x * (4 * Math.PI) / screenWidth));
                x += step;
            }
        }
        // Closing up the right side and across the top makes the filled region the part above the
        // wave.
        wavePath.lineTo(screenWidth, screenHeight - height);
        wavePath.lineTo(screenWidth, 0);
        wavePath.close();
        return wavePath;
    }
}
