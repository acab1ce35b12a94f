package app.compose.content;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Static holder for shared composable defaults; it is never instantiated.
 */
public abstract class ComposeDefaults {
    public static final ComposableLambdaImpl DEFAULT_SHAPE_HOLDER;

    static {
        ShapeKey key = ShapeKey.INSTANCE;
        // The key, the tracked flag and the body, in ComposableLambdaImpl's order.
        DEFAULT_SHAPE_HOLDER = new ComposableLambdaImpl(-1346112551, false, key);
    }
}
