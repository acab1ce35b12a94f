/*
 * Abstract ScreenComposables subtype that forwards its int argument to the superclass.
 */
package app.meta;

import app.ui.screen.ScreenComposables;

public abstract class AbstractModalityFlag extends ScreenComposables {
    public AbstractModalityFlag(final int i) {
        super(i);
    }
}
