/*
 * A marker interface with no members; DynamicColor is the implementing type shown here.
 */
package app.navigation;

public interface ColorSource {
}
