/*
 * Groups attribute id arrays: one id for the slider style, two for the indicator style.
 */
package app.slider;

// Styleable attribute ids.
public final class SliderAttrs{
    public static final int[] sliderStyle = new int[] {2130969612};
    public static final int[] indicatorStyle = new int[] {2130969610, 2130969611};
}
