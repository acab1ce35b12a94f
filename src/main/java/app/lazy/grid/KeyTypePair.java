/*
 * Bundles the key, type and span functions with a ConstraintSet for one grid entry. Through
 * GridKeyType it exposes only the key and type functions; span and content are reached through the
 * public fields.
 */
package app.lazy.grid;

import functions.Function1;

import constraint.ConstraintSet;

import app.scroll.GridKeyType;

public final class KeyTypePair implements GridKeyType {

    public final Function1 key;

    public final Function1 type;

    public final Function1 span;

    public final ConstraintSet content;

    public KeyTypePair(Function1 key, Function1 type, Function1 span, ConstraintSet content) {
        this.key = key;
        this.type = type;
        this.span = span;
        this.content = content;
    }

    @Override // app.scroll.GridKeyType
    public final Function1 getKey() {
        return this.key;
    }

    @Override // app.scroll.GridKeyType
    public final Function1 getType() {
        return this.type;
    }
}
