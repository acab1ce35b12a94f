/*
 * Abstract ScreenComposables subtype; its constructor only forwards the int upward.
 */
package app.meta;

import app.ui.screen.ScreenComposables;

public abstract class AbstractTypeKind extends ScreenComposables {
    public AbstractTypeKind(final int i) {
        super(i);
    }
}
