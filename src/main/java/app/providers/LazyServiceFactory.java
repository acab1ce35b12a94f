/*
 * Function0 handed to Kotlin lazy by ServiceProviders: invoke builds a new object chosen by index,
 * each constructed with the same fixed string argument.
 */
package app.providers;

import ads.AppOpenAdUnitId;

import ads.inline.InlineAdUnitId;

import app.pkginfo.AccountManager;

import kotlin.jvm.functions.Function0;

import settings.Settings;

/**
 * Builds one of the services of [ServiceProviders], selected by [index].
 */
public final class LazyServiceFactory implements Function0 {

    public final int index;
    public final ServiceProviders providers;

    @Override
    public final Object invoke() {
        // Index 0 builds Settings, 1 an AppOpenAdUnitId, and 2 or any other value an
        // InlineAdUnitId; every call makes a new instance, and caching comes only from the Lazy
        // wrapper.
        switch (this.index) {
            case 0:
                AccountManager accountManager = this.providers.config;
                return new Settings("JhEStPS");
            case 1:
                AccountManager accountManager2 = this.providers.config;
                return new AppOpenAdUnitId("JhEStPS");
            case 2:
                AccountManager accountManager3 = this.providers.config;
                return new InlineAdUnitId("JhEStPS");
            default:
                AccountManager accountManager4 = this.providers.config;
                return new InlineAdUnitId("JhEStPS");
        }
    }

    public LazyServiceFactory(ServiceProviders providers, int idx) {
        this.index = idx;
        this.providers = providers;
    }
}
