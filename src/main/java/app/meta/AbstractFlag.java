/*
 * Abstract ScreenComposables subtype that passes its int straight to the superclass.
 */
package app.meta;

import app.ui.screen.ScreenComposables;

public abstract class AbstractFlag extends ScreenComposables {
    public AbstractFlag(final int i) {
        super(i);
    }
}
