/*
 * Source element that keeps one SymbolKey and prints as "KeyHolder: " followed by that key.
 */
package reflect;

import sources.SourceElement;
import sources.SourceFile;

import symbols.SymbolKey;

public final class KeyHolder implements SourceElement {

    public final SymbolKey key;

    public KeyHolder(SymbolKey key, SourceFile source) {
        this.key = key;
    }

    @Override
    public final String toString() {
        return KeyHolder.class.getSimpleName() + ": " + this.key;
    }
}
