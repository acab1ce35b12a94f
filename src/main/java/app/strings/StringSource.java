package app.strings;

/**
 * Where the app's UI strings come from; {@link EmbeddedStrings} is the copy built into the app.
 */
public abstract class StringSource {
}
