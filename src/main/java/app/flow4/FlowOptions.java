/*
 * Holds one shared Compose spring spec with no bounce, medium stiffness and no visibility
 * threshold.
 */
package app.flow4;

import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;

public abstract class FlowOptions {

    public static final SpringSpec<Float> defaultOptions = new SpringSpec<>(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, null);
}
