package app.base;

/**
 * Base type of the app's stateless marker records; the DI graph hands out {@link EmptyRecord}
 * under this type.
 */
public abstract class BaseMarker {
}
