package app.wave;

// Styleable attribute ids of the wave header.
public final class WaveAttrs{
    /**
     * Keep ids ascending; attribute lookups index this array by position.
     */
    public static final int[] attrs = new int[] {2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257};
}
