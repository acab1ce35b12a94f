/*
 * Exposes one shared Placeholder instance, created once when the class initializes.
 */
package constants;

public abstract class Constants {
    public static final Placeholder EMPTY = new Placeholder();
}
