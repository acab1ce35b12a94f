package app.compose.content;

import k8.a_2;

/**
 * Static holder for shared composable defaults; it is never instantiated.
 */
public abstract class ComposeDefaults {
    public static final a_2 DEFAULT_SHAPE_HOLDER;

    static {
        ShapeKey key = ShapeKey.INSTANCE;
        // The number and the flag are passed to a_2 exactly as written.
        DEFAULT_SHAPE_HOLDER = new a_2(-1346112551, key, false);
    }
}
