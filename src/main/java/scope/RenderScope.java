package scope;

/**
 * The scope crypto.tink.rendering.RenderingFactory creates from; no member of it is called
 * anywhere.
 */
public interface RenderScope {
}
