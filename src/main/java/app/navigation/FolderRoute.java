/*
 * Navigation route for a folder screen, exposed as the single FOLDER instance, whose pattern
 * carries an id placeholder and which passes id as the argument name and ScreenArgumentLambda(10)
 * as the arguments factory.
 */
package app.navigation;

import transition.TransitionBase;

public final class FolderRoute extends NavRoute {
    public static final FolderRoute FOLDER = new FolderRoute(
            "folder/{id}",
            new ScreenArgumentLambda(10),
            "id",
            null,
            false,
            120
    );

    public FolderRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * Equality is by type only and hashCode is a constant, so all FolderRoute objects compare and
     * hash alike.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FolderRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 2120225225;
    }

    @Override
    public String toString() {
        return "Folder";
    }
}
