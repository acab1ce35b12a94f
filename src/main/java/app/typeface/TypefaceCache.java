/*
 * Loads Android typefaces from font resource paths and keeps them per key in a map guarded by its
 * own lock. The regular and bold typefaces are lazy values whose TypefaceFactory initializers call
 * createTypeface, so each one is loaded on first use and then returned from the Lazy.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import typefaces.TypefaceProvider;
import typefaces.TypefaceWrapper;

import java.util.LinkedHashMap;

import action.resource.BooleanConfigContinuation2;
import action.resource.FontSource;

import kotlin.LazyKt;

import app.tasks.dispatch.TypefaceLoader;

import kotlin.Lazy;

public final class TypefaceCache implements TypefaceProvider {
    public final Context context;
    public final Lazy regularTypeface;
    /**
     * Maps key to wrapper; it is read and written only inside synchronized blocks on the map
     * itself.
     */
    public final LinkedHashMap typefaceMap;
    public final Lazy boldTypeface;

    public TypefaceCache( Context context ) {
        this.context = context;
        this.typefaceMap = new LinkedHashMap();
        this.regularTypeface = LazyKt.lazy( new TypefaceFactory( this, 0 ) );
        this.boldTypeface = LazyKt.lazy( new TypefaceFactory( this, 1 ) );
    }

    @Override
    public final TypefaceWrapper getBoldTypeface() {
        return ( TypefaceWrapper ) this.boldTypeface.getValue();
    }

    @Override
    public final TypefaceWrapper getRegularTypeface() {
        return ( TypefaceWrapper ) this.regularTypeface.getValue();
    }

    public final TypefaceWrapper createTypeface( String key, FontSource fontSource ) {
        BooleanConfigContinuation2 byResource;
        if( fontSource instanceof BooleanConfigContinuation2 ) {
            byResource = ( BooleanConfigContinuation2 ) fontSource;
        } else {
            byResource = null;
        }
        // Any source that is not a BooleanConfigContinuation2, null included, returns null before
        // the map is touched, so nothing is cached for it.
        if( byResource == null ) {
            return null;
        }
        TypefaceWrapper typefaceWrapper;
        synchronized( this.typefaceMap ) {
            LinkedHashMap linkedHashMap;
            linkedHashMap = this.typefaceMap;
            typefaceWrapper = ( TypefaceWrapper ) linkedHashMap.get( key );
            // A key stored with a null value also lands here, so a font that failed to load is
            // tried again on each call.
            if( typefaceWrapper == null ) {
                Typeface typeface = TypefaceLoader.loadTypeface( this.context, byResource.path );
                TypefaceWrapper typefaceWrapper2;
                if( typeface != null ) {
                    typefaceWrapper2 = new TypefaceWrapper( typeface );
                } else {
                    typefaceWrapper2 = null;
                }
                linkedHashMap.put( key, typefaceWrapper2 );
                typefaceWrapper = typefaceWrapper2;
            }
        }
        return typefaceWrapper;
    }
}
