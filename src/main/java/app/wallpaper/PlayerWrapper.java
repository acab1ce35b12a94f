/*
 * Fills a DimensConfig from a view's ShimmerFrameLayout styled attributes and hands it back with
 * its colours and positions recomputed. Each builder creates one config in its constructor and
 * keeps it in value. applyAttributes writes into that config only the attributes the TypedArray
 * holds, rejecting negative sizes, durations and ratios, and returns buildReady() so calls can
 * chain. updateGradient belongs after the attributes and returns that same object, not a copy, so
 * a later applyAttributes call changes a config already handed out.
 */
package app.wallpaper;

import android.content.res.TypedArray;

import com.telmeto.R;

import ui.theme.dimens.DimensConfig;

/**
 * Builder of a shimmer (kind 12): holds the {@link DimensConfig} being built in {@link #value},
 * takes the view's shimmer attributes and hands out the finished configuration.
 */
public abstract class PlayerWrapper {
    /** The configuration being built. */
    public final Object value;

    /** The kind and the byte only mark the builders' own constructor. */
    public PlayerWrapper(int kind, byte marker) {
        // The kind and marker arguments are not kept; each builder starts from its own fresh
        // DimensConfig, which every later call mutates.
        this.value = new DimensConfig();
    }

    /** This builder, as its subclass. */
    public abstract PlayerWrapper buildReady();

    /** Reads the attributes the view was given; missing ones keep their current values. */
    public PlayerWrapper applyAttributes(TypedArray a) {
        DimensConfig config = (DimensConfig) value;
        // Each attribute is read only when present, with the current field as fallback, so unset
        // attributes keep the constructor's defaults or an earlier call's values.
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_clip_to_children)) {
            config.useHardwareLayer = a.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_clip_to_children, config.useHardwareLayer);
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_auto_start)) {
            config.autoStart = a.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_auto_start, config.autoStart);
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_base_alpha)) {
            // Only the top byte of config.e is replaced; its lower 24 bits stay as they were (see
            // withAlpha).
            config.e = withAlpha(config.e, a.getFloat(R.styleable.ShimmerFrameLayout_shimmer_base_alpha, 0.3f));
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha)) {
            config.d = withAlpha(config.d, a.getFloat(R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha, 1f));
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_duration)) {
            // getInt's int widens to the long overload of requireNotNegative; a duration of -1
            // throws "Given invalid duration: -1".
            config.animationDuration = requireNotNegative(a.getInt(R.styleable.ShimmerFrameLayout_shimmer_duration, (int) config.animationDuration), "duration");
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_repeat_count)) {
            config.repeatCount = a.getInt(R.styleable.ShimmerFrameLayout_shimmer_repeat_count, config.repeatCount);
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_repeat_delay)) {
            config.repeatDelay = requireNotNegative(a.getInt(R.styleable.ShimmerFrameLayout_shimmer_repeat_delay, (int) config.repeatDelay), "repeat delay");
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_repeat_mode)) {
            config.repeatMode = a.getInt(R.styleable.ShimmerFrameLayout_shimmer_repeat_mode, config.repeatMode);
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_direction)) {
            config.direction = a.getInt(R.styleable.ShimmerFrameLayout_shimmer_direction, config.direction);
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_shape)) {
            config.shape = a.getInt(R.styleable.ShimmerFrameLayout_shimmer_shape, config.shape);
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_dropoff)) {
            // Uses the float overload, so -0.5 throws "Given invalid dropoff: -0.5".
            config.dropoff = requireNotNegative(a.getFloat(R.styleable.ShimmerFrameLayout_shimmer_dropoff, config.dropoff), "dropoff");
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_fixed_width)) {
            // Pixel sizes are checked through the long overload and narrowed back to int, which
            // cannot overflow since they began as int.
            config.fixedWidth = (int) requireNotNegative(a.getDimensionPixelSize(R.styleable.ShimmerFrameLayout_shimmer_fixed_width, config.fixedWidth), "fixed width");
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_fixed_height)) {
            config.fixedHeight = (int) requireNotNegative(a.getDimensionPixelSize(R.styleable.ShimmerFrameLayout_shimmer_fixed_height, config.fixedHeight), "fixed height");
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_intensity)) {
            config.intensity = requireNotNegative(a.getFloat(R.styleable.ShimmerFrameLayout_shimmer_intensity, config.intensity), "intensity");
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_width_ratio)) {
            config.widthRatio = requireNotNegative(a.getFloat(R.styleable.ShimmerFrameLayout_shimmer_width_ratio, config.widthRatio), "width ratio");
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_height_ratio)) {
            config.heightRatio = requireNotNegative(a.getFloat(R.styleable.ShimmerFrameLayout_shimmer_height_ratio, config.heightRatio), "height ratio");
        }
        if (a.hasValue(R.styleable.ShimmerFrameLayout_shimmer_tilt)) {
            config.tilt = a.getFloat(R.styleable.ShimmerFrameLayout_shimmer_tilt, config.tilt);
        }
        // If a check above threw, the attributes before it are already written into value.
        return buildReady();
    }

    /** The finished configuration, its gradient worked out from the colours and shape. */
    public DimensConfig updateGradient() {
        DimensConfig config = (DimensConfig) value;
        // Both steps run on the config the attributes filled, so call this after applyAttributes.
        config.updateColors();
        config.updatePositions();
        return config;
    }

    /** {@code color} with its alpha set to {@code alpha} (0..1, clamped). */
    private static int withAlpha(int color, float alpha) {
        // Clamps, then truncates: alpha 0.3 gives 76 (0x4C), 1.5 gives 255, -2 gives 0.
        int bits = (int) (Math.min(1f, Math.max(0f, alpha)) * 255f);
        return (bits << 24) | (color & 0x00FFFFFF);
    }

    /**
     * Zero passes; only values below zero throw, naming the attribute.
     */
    private static float requireNotNegative(float value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException("Given invalid " + name + ": " + value);
        }
        return value;
    }

    private static long requireNotNegative(long value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException("Given invalid " + name + ": " + value);
        }
        return value;
    }
}
