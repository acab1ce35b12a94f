/*
 * Runs a list of ModuleInitializer objects as one: initialize walks the list in its iteration
 * order and calls each element's initialize, while equals, hashCode and toString all delegate to
 * that list.
 */
package app.init;

import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;

/** Composes multiple [ModuleInitializer] instances, running them in order via [initialize]. */
public final class ModuleInitializers implements ModuleInitializer {

    /**
     * Ordered list of initializers, run sequentially on [initialize].
     */
    public final ArrayList initializers;

    public ModuleInitializers(ArrayList initializers) {
        this.initializers = initializers;
    }

    @Override
    public final void initialize() throws PackageManager.NameNotFoundException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, MalformedURLException, JSONException {
        // An empty list does nothing; the first initializer to throw stops the loop, so later ones
        // never run and the exception reaches the caller unchanged.
        Iterator it = this.initializers.iterator();
        while (it.hasNext()) {
            ((ModuleInitializer) it.next()).initialize();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModuleInitializers)) {
            return false;
        }
        ModuleInitializers moduleInitializers = (ModuleInitializers) obj;
        // Two composites are equal when their lists hold equal initializers in the same order, per
        // the List equals contract.
        return this.initializers.equals(moduleInitializers.initializers);
    }

    @Override
    public final int hashCode() {
        return this.initializers.hashCode();
    }

    @Override
    public final String toString() {
        return "ModuleInitializers(initializers=" + this.initializers + ")";
    }
}
