/*
 * Makes a Destroyable from a ConfigUpdate passed as onEvent; this is its only method.
 */
package app.factory;

import app.navigation.ConfigUpdate;

public interface HandleFactory {
    Destroyable create(ConfigUpdate onEvent);

}
