/*
 * Abstract text source whose subclasses each return a string from describe().
 */
package app.fontsize;

public abstract class TextDescriber {
    public abstract String describe();
}
