/*
 * Holds one shared Compose tween spec: 256 ms, no delay, fast-out-slow-in easing.
 */
package app.flow4;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public abstract class FlowDefaults {

    public static final TweenSpec<Float> bufferConfig;

    static {
        bufferConfig = new TweenSpec<>(256, 0, EasingKt.getFastOutSlowInEasing());
    }
}
