/*
 * EnumKeyedHandler subclass that passes its enum key, value handler and function straight to the
 * parent.
 */
package app.flow4;

import Lh.k_2;

import app.config.ValueHandler;

public final class ResultCollector extends EnumKeyedHandler {

    public ResultCollector(Enum e, ValueHandler collector, k_2 function) {
        super(e, collector, function);
    }
}
