package runtime;

/**
 * The shared default a ServiceProvider hands out (ObjectHolder.DEFAULT); like EmptyMarker it
 * carries no state and is compared by identity.
 */
public final class Fallback {
}
