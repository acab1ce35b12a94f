/*
 * Stateless static wrappers over Android graphics and text APIs. Each blend-mode accessor returns
 * one fixed BlendMode constant, and the remaining methods forward straight to a single
 * RecordingCanvas, RenderNode or TextView call, with no added checks or state.
 */
package haze;

import android.graphics.BlendMode;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.widget.TextView;

public abstract class BlendModes {
    /**
     * Returns the constant's position in the BlendMode enum declaration, not a platform-defined
     * integer code, so stored values depend on that declaration order.
     */
    public static int blendModeOrdinal(BlendMode mode) {
        return mode.ordinal();
    }

    public static BlendMode clearMode() {
        return BlendMode.CLEAR;
    }

    /**
     * The four floats are the rectangle's left, top, right and bottom edges in canvas coordinates,
     * and the clip limits later drawing on this canvas.
     */
    public static void clipRect(RecordingCanvas canvas, float left, float top, float right, float bottom) {
        canvas.clipRect(left, top, right, bottom);
    }

    public static BlendMode colorBurnMode() {
        return BlendMode.COLOR_BURN;
    }

    public static BlendMode colorMode() {
        return BlendMode.COLOR;
    }

    /**
     * The null argument is the node's debug name, and the new node holds no recorded content until
     * something records into it.
     */
    public static RenderNode createRenderNode() {
        return new RenderNode(null);
    }

    public static BlendMode differenceMode() {
        return BlendMode.DIFFERENCE;
    }

    /**
     * Draws the node's recorded content into this canvas, so the node has to be recorded first for
     * anything to appear.
     */
    public static void drawRenderNode(RecordingCanvas canvas, RenderNode node) {
        canvas.drawRenderNode(node);
    }

    public static BlendMode dstAtopMode() {
        return BlendMode.DST_ATOP;
    }

    public static BlendMode dstInMode() {
        return BlendMode.DST_IN;
    }

    public static BlendMode dstMode() {
        return BlendMode.DST;
    }

    public static BlendMode dstOutMode() {
        return BlendMode.DST_OUT;
    }

    public static BlendMode dstOverMode() {
        return BlendMode.DST_OVER;
    }

    public static BlendMode exclusionMode() {
        return BlendMode.EXCLUSION;
    }

    public static BlendMode hardLightMode() {
        return BlendMode.HARD_LIGHT;
    }

    public static BlendMode hueMode() {
        return BlendMode.HUE;
    }

    /**
     * Reports whether the TextView scrolls horizontally instead of wrapping its lines.
     */
    public static boolean isHorizontallyScrollable(TextView view) {
        return view.isHorizontallyScrollable();
    }

    public static BlendMode luminosityMode() {
        return BlendMode.LUMINOSITY;
    }

    public static BlendMode modulateMode() {
        return BlendMode.MODULATE;
    }

    public static BlendMode plusMode() {
        return BlendMode.PLUS;
    }

    public static BlendMode saturationMode() {
        return BlendMode.SATURATION;
    }

    public static BlendMode softLightMode() {
        return BlendMode.SOFT_LIGHT;
    }

    public static BlendMode srcAtopMode() {
        return BlendMode.SRC_ATOP;
    }

    public static BlendMode srcMode() {
        return BlendMode.SRC;
    }

    public static BlendMode srcOutMode() {
        return BlendMode.SRC_OUT;
    }

    public static BlendMode srcOverMode() {
        return BlendMode.SRC_OVER;
    }

    public static BlendMode xorMode() {
        return BlendMode.XOR;
    }
}
