/*
 * Immutable wrapper that carries one ViewStructure reference, so the structure can be passed
 * around as a value.
 */
package app.autofill;

import android.view.ViewStructure;

public final class ViewStructureHolder {
    public final ViewStructure structure;

    public ViewStructureHolder(ViewStructure structure) {
        this.structure = structure;
    }
}
