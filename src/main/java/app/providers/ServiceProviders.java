/*
 * Holds an AccountManager and exposes Settings and InlineAdUnitId values built on first read
 * through Kotlin lazy wrappers around LazyServiceFactory, which receives this instance and an
 * index.
 */
package app.providers;

import ads.inline.InlineAdUnitId;

import app.pkginfo.AccountManager;
import kotlin.LazyKt;

import settings.Settings;

import kotlin.Lazy;

/**
 * Service container whose members are created lazily on first read.
 */
public final class ServiceProviders implements ServiceProvider {

    public final AccountManager config;
    public final Lazy session;
    public final Lazy settings;

    public ServiceProviders(AccountManager accountManager) {
        this.config = accountManager;

        // Built from factory index 0; getSettings casts its value to Settings, so the index and
        // the cast must stay in step.
        this.settings = LazyKt.lazy(new LazyServiceFactory(this, 0));

        LazyKt.lazy(new LazyServiceFactory(this, 1));
        // Index 2 yields an InlineAdUnitId, matching the cast in getSession.
        this.session = LazyKt.lazy(new LazyServiceFactory(this, 2));
        LazyKt.lazy(new LazyServiceFactory(this, 3));
    }

    @Override
    public final Settings getSettings() {
        return (Settings) this.settings.getValue();
    }

    @Override
    public final InlineAdUnitId getSession() {
        return (InlineAdUnitId) this.session.getValue();
    }
}
