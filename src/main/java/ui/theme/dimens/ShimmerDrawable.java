/*
 * Draws a shimmer band over a drawable's bounds from a DimensConfig's colours, stops, direction,
 * shape and tilt. updateShader builds a gradient sized from the bounds, and draw shifts it by the
 * animator's current value. A bounds change rebuilds the shader and may start the animator, and
 * each animation frame invalidates the drawable so that draw runs again. The gradient reads the
 * config's colors and positions arrays as they are, so updateColors and updatePositions need to
 * run before updateShader.
 */
package ui.theme.dimens;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a shimmer: a gradient band, tilted by the configuration's angle, swept across the bounds
 * as its animator runs. The animator's value (0 to 1, and past 1 during the repeat delay) places
 * the band.
 */
public final class ShimmerDrawable extends Drawable {
    /** Redraws on every animation frame. */
    public final ValueAnimator.AnimatorUpdateListener updateListener = animation -> invalidateSelf();
    public final Paint shimmerPaint = new Paint();
    private final Rect drawRect = new Rect();
    private final Matrix shaderMatrix = new Matrix();
    public ValueAnimator valueAnimator;
    public DimensConfig shimmer;

    public ShimmerDrawable() {
        shimmerPaint.setAntiAlias(true);
    }

    /** Starts the animator when the shimmer starts by itself and the drawable is shown. */
    public void startAnimation() {
        // A null callback means no view holds the drawable, so the animator waits. The isStarted
        // check keeps a running animator from restarting on each bounds change.
        if (valueAnimator != null && !valueAnimator.isStarted() && shimmer != null && shimmer.autoStart && getCallback() != null) {
            valueAnimator.start();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        drawRect.set(bounds);
        // The gradient's size depends on the bounds, so it is rebuilt before the animator may
        // start.
        updateShader();
        startAnimation();
    }

    @Override
    public void draw(Canvas canvas) {
        Shader shader = shimmerPaint.getShader();
        // Until updateShader has run with a config and non-empty bounds there is no shader, and
        // nothing is drawn.
        if (shimmer == null || shader == null) {
            return;
        }
        float tiltTan = (float) Math.tan(Math.toRadians(shimmer.tilt));
        // The sweep distance adds the tilt's spill so the band starts and ends fully off the rect:
        // with tilt 20 (tan ≈ 0.364) on a 100×50 rect, translateWidth is 100 + 0.364·50 ≈ 118.2.
        float translateHeight = drawRect.height() + tiltTan * drawRect.width();
        float translateWidth = drawRect.width() + tiltTan * drawRect.height();
        float progress = valueAnimator != null ? (Float) valueAnimator.getAnimatedValue() : 0f;
        float dx = 0f;
        float dy = 0f;
        switch (shimmer.direction) {
            case DimensConfig.RIGHT_TO_LEFT:
                dx = offset(translateWidth, -translateWidth, progress);
                break;
            case DimensConfig.TOP_TO_BOTTOM:
                dy = offset(-translateHeight, translateHeight, progress);
                break;
            case DimensConfig.BOTTOM_TO_TOP:
                dy = offset(translateHeight, -translateHeight, progress);
                break;
            default:
                // This case covers LEFT_TO_RIGHT and any other value. In the 100×50 example,
                // progress 0.5 gives offset(-118.2, 118.2, 0.5) = 0, which centres the band.
                dx = offset(-translateWidth, translateWidth, progress);
                break;
        }
        shaderMatrix.reset();
        // The rotation is about the rect's centre. postTranslate applies the shift after it, in
        // the canvas's unrotated axes.
        shaderMatrix.setRotate(shimmer.tilt, drawRect.width() / 2f, drawRect.height() / 2f);
        shaderMatrix.postTranslate(dx, dy);
        shader.setLocalMatrix(shaderMatrix);
        canvas.drawRect(drawRect, shimmerPaint);
    }

    /** Builds the gradient for the current bounds: linear along the direction, or radial. */
    public void updateShader() {
        Rect bounds = getBounds();
        if (shimmer == null || bounds.width() == 0 || bounds.height() == 0) {
            return;
        }
        int width = shimmer.width(bounds.width());
        int height = shimmer.height(bounds.height());
        Shader shader;
        if (shimmer.shape == DimensConfig.RADIAL) {
            // The radius is the half-diagonal of a square whose side is the larger dimension: for
            // 200×100 it is 200/√2 ≈ 141.4.
            shader = new RadialGradient(width / 2f, height / 2f, (float) (Math.max(width, height) / Math.sqrt(2)),
                    shimmer.colors, shimmer.positions, Shader.TileMode.CLAMP);
        } else {
            boolean vertical = shimmer.direction == DimensConfig.TOP_TO_BOTTOM || shimmer.direction == DimensConfig.BOTTOM_TO_TOP;
            // The gradient runs along x for horizontal directions and along y for vertical ones.
            // CLAMP extends the end colours beyond the gradient, and those are the base colour in
            // the linear layout.
            shader = new LinearGradient(0, 0, vertical ? 0 : width, vertical ? height : 0,
                    shimmer.colors, shimmer.positions, Shader.TileMode.CLAMP);
        }
        shimmerPaint.setShader(shader);
    }

    private static float offset(float start, float end, float percent) {
        // Progress above 1 during the repeat delay carries the band past its end, so it stays off
        // screen.
        return start + (end - start) * percent;
    }

    @Override
    public void setAlpha(int alpha) {
        shimmerPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shimmerPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return shimmer != null && (shimmer.useHardwareLayer || shimmer.p) ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }
}
