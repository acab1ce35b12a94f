/*
 * Initializer for the lazy typefaces of TypefaceCache; index 0 loads the regular one and any other
 * index the bold one, each under its own cache key.
 */
package app.typeface;

import action.resource.FontSource;

import fonts.FontProvider;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class TypefaceFactory implements Function0 {
    public final int index;
    public final TypefaceCache cache;

    public TypefaceFactory(TypefaceCache cache, int index) {
        this.index = index;
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        TypefaceCache typefaceCache = this.cache;
        switch (this.index) {
            case 0:
                // Reading defaultFont forces that Lazy, and its value must be a FontSource or the
                // cast throws.
                return typefaceCache.createTypeface("regularTypeface",
                        (FontSource) FontProvider.defaultFont.getValue());
            default:
                Lazy lazy = FontProvider.defaultFont;
                return typefaceCache.createTypeface("boldTypeface", null);
        }
    }
}
