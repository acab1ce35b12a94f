package app.providers;

import ads.inline.InlineAdUnitId;

import app.pkginfo.AccountManager;
import app.render4.LazyFactory;

import helpers.IndexedFactory;

import settings.Settings;

import stdlib.Lazy;

/**
 * Service container whose members are created lazily on first read.
 */
public final class ServiceProviders implements ServiceProvider {

    public final AccountManager config;
    public final Lazy session;
    public final Lazy settings;

    public ServiceProviders(AccountManager accountManager) {
        this.config = accountManager;

        // Creation is deferred, so nothing is built until the first getSettings call.
        this.settings = LazyFactory.create(new LazyServiceFactory(this, 0));
        // These lazies are created and then dropped, so their factories can never run.
        LazyFactory.create(new IndexedFactory(3));
        LazyFactory.create(new IndexedFactory(4));

        LazyFactory.create(new LazyServiceFactory(this, 1));
        // Only indexes 0 and 2 are kept; getSession builds its id on the first read.
        this.session = LazyFactory.create(new LazyServiceFactory(this, 2));
        LazyFactory.create(new LazyServiceFactory(this, 3));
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
