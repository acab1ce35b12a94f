/*
 * ScreenComposables subtype with one shared instance, IN_PLACE, built with argument 2.
 */
package app.meta;

import app.ui.screen.ScreenComposables;

public final class ReifiedFlag extends ScreenComposables {
    public static final ReifiedFlag IN_PLACE = new ReifiedFlag(2);

    public ReifiedFlag(int i) {
        super(i);
    }

}
