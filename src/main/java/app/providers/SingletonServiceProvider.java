/*
 * Process-wide ServiceProvider whose getters read static Kotlin lazy values, so every caller
 * shares one Settings and one InlineAdUnitId, each built by IndexedFactory on first read.
 */
package app.providers;

import ads.inline.InlineAdUnitId;

import kotlin.LazyKt;

import helpers.IndexedFactory;

import settings.Settings;

import kotlin.Lazy;

/**
 * Single shared service container whose members are created lazily on first read.
 */
public final class SingletonServiceProvider implements ServiceProvider {

    public static final SingletonServiceProvider INSTANCE = new SingletonServiceProvider();

    public static final Lazy settings = LazyKt.lazy(new IndexedFactory(5));
    public static final Lazy session;

    @Override
    public final Settings getSettings() {
        return (Settings) settings.getValue();
    }

    @Override
    public final InlineAdUnitId getSession() {
        return (InlineAdUnitId) session.getValue();
    }

    static {
        LazyKt.lazy(new IndexedFactory(6));
        LazyKt.lazy(new IndexedFactory(7));
        LazyKt.lazy(new IndexedFactory(8));
        // Index 9 feeds getSession and index 5 feeds getSettings; the getters cast the results, so
        // a changed index must keep the types matching.
        session = LazyKt.lazy(new IndexedFactory(9));
        LazyKt.lazy(new IndexedFactory(10));
    }
}
