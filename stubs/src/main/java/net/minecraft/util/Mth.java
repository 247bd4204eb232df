// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    public static final float PI = (float) Math.PI;
    public static final float TWO_PI = (float) (Math.PI * 2);
    public static final float DEG_TO_RAD = PI / 180.0f;

    private Mth() {}

    /**
     * Exact Math.sin; the real one reads a lookup table.
     */
    public static float sin(float value) { return (float) Math.sin(value); }

    public static float cos(float value) { return (float) Math.cos(value); }

    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
}
