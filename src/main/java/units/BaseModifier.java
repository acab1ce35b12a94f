/*
 * Abstract base type implementing Compose's Modifier.Element, adding no members of its own.
 */
package units;

public abstract class BaseModifier implements androidx.compose.ui.Modifier.Element {
}
