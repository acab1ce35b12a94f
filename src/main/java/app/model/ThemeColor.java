/*
 * Theme contract is a packed color long plus a string key, with Themes as Companion.
 */
package app.model;

public interface ThemeColor {

    public static final Themes Companion = Themes.INSTANCE;

    long getColor();

    String getKey();
}
