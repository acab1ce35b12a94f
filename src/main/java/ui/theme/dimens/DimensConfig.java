package ui.theme.dimens;

import android.animation.ValueAnimator;

/**
 * A shimmer's look and timing: the base and highlight colours, the gradient built from them, the
 * sweep's direction, size and tilt, and the animator's duration and repeats. The builders fill it
 * in; {@link #updateColors()} and {@link #updatePositions()} derive the gradient.
 */
public final class DimensConfig {
    public static final int LEFT_TO_RIGHT = 0;
    public static final int TOP_TO_BOTTOM = 1;
    public static final int RIGHT_TO_LEFT = 2;
    public static final int BOTTOM_TO_TOP = 3;

    public static final int LINEAR = 0;
    public static final int RADIAL = 1;

    /** The gradient's four stops, set by updatePositions. */
    public final float[] positions = new float[4];
    /** The gradient's four colours, set by updateColors. */
    public final int[] colors = new int[4];

    /** Highlight colour, opaque white until set. */
    public int d = 0xFFFFFFFF;
    /** Base colour: white at 30% alpha until set. */
    public int e = 0x4CFFFFFF;
    /** True for an alpha mask over the children, false for a colour painted over them. */
    public boolean p = true;

    public int direction = LEFT_TO_RIGHT;
    public int shape = LINEAR;
    public int fixedWidth;
    public int fixedHeight;
    public float widthRatio = 1f;
    public float heightRatio = 1f;
    public float intensity = 0f;
    public float dropoff = 0.5f;
    public float tilt = 20f;
    public boolean autoStart = true;
    /** Draws the children into a hardware layer so the shimmer masks only them. */
    public boolean useHardwareLayer = true;
    public int repeatCount = ValueAnimator.INFINITE;
    public int repeatMode = ValueAnimator.RESTART;
    public long animationDuration = 1000L;
    public long repeatDelay;

    public boolean getAlphaMask() {
        return p;
    }

    /** The gradient's width for a view {@code width} wide: the fixed width, else the ratio of it. */
    public int width(int width) {
        return fixedWidth > 0 ? fixedWidth : Math.round(widthRatio * width);
    }

    public int height(int height) {
        return fixedHeight > 0 ? fixedHeight : Math.round(heightRatio * height);
    }

    /** Linear: base, highlight, highlight, base. Radial: highlight at the centre, base outside. */
    public void updateColors() {
        if (shape == RADIAL) {
            colors[0] = d;
            colors[1] = d;
            colors[2] = e;
            colors[3] = e;
        } else {
            colors[0] = e;
            colors[1] = d;
            colors[2] = d;
            colors[3] = e;
        }
    }

    /**
     * Linear: the highlight band is {@code intensity} wide round the middle and fades over
     * {@code dropoff}. Radial: the highlight fills the centre out to {@code intensity}.
     */
    public void updatePositions() {
        if (shape == RADIAL) {
            positions[0] = 0f;
            positions[1] = Math.min(intensity, 1f);
            positions[2] = Math.min(intensity + dropoff, 1f);
            positions[3] = 1f;
        } else {
            positions[0] = Math.max((1f - intensity - dropoff) / 2f, 0f);
            positions[1] = Math.max((1f - intensity - 0.001f) / 2f, 0f);
            positions[2] = Math.min((1f + intensity + 0.001f) / 2f, 1f);
            positions[3] = Math.min((1f + intensity + dropoff) / 2f, 1f);
        }
    }
}
