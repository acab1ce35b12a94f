/*
 * Holds one ComponentFactory2, fixed at construction and exposed as the view field.
 */
package app.screen;

import app.bucket.viewmodel.ComponentFactory2;

public final class ViewHolderWrapper {
    public final ComponentFactory2 view;

    public ViewHolderWrapper(ComponentFactory2 componentFactory2) {
        this.view = componentFactory2;
    }
}
