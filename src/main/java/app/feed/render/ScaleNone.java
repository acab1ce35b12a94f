package app.feed.render;

/**
 * Keeps Object equals, so only the same instance compares equal, unlike the other scales.
 */
public final class ScaleNone implements ContentScale {
    public static final ScaleNone instance=new ScaleNone();

}
