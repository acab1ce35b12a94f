/*
 * Holds the single Themes instance and allThemes, a Lazy filled by a ProviderFactory the first
 * time it is read.
 */
package app.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.flow3.ProviderFactory;

public final class Themes {

    public static final Themes INSTANCE;

    public static final Lazy allThemes;

    static {
        Themes instance = new Themes();
        INSTANCE = instance;
        allThemes = LazyKt.lazy(new ProviderFactory(19));
    }
}
