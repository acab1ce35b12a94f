package app.imagehost;

/**
 * Where the app's images are hosted: ImageHostManager follows the configured host, NoOpHost is
 * the shared stand-in that follows nothing.
 */
public interface ImageHost {
}
