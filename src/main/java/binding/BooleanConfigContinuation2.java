package binding;

/**
 * What crypto.tink.rendering.RenderingFactory creates for a scope.RenderScope; no member of it is
 * called anywhere.
 */
public interface BooleanConfigContinuation2 {
}
