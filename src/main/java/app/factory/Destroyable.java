/*
 * A StateSource that can also be destroyed through its single added method, destroy.
 */
package app.factory;

import widget.state.StateSource;

public interface Destroyable extends StateSource {
    void destroy();

}
