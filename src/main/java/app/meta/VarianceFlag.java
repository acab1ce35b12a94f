/*
 * ScreenComposables subtype with a single shared DEFAULT instance built with argument 2.
 */
package app.meta;

import app.ui.screen.ScreenComposables;

public final class VarianceFlag extends ScreenComposables {
    public static final VarianceFlag DEFAULT = new VarianceFlag(2);

    public VarianceFlag(final int i) {
        super(i);
    }
}
