/*
 * Exposes a view structure's extras bundle, where callers can attach additional key-value data.
 */
package app.autofill;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureBundles {
    public static Bundle getExtras(ViewStructure structure) {
        return structure.getExtras();
    }
}
