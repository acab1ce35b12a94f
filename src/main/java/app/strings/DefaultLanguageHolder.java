package app.strings;

import app.flow12.FlagHolder;

import app.render4.LazyFactory;

import functions.DeferredFactory;

import deferred.DeferredValue;

public final class DefaultLanguageHolder implements LanguageSource {
    public final DeferredValue deferredValue;

    public DefaultLanguageHolder() {

        // Touching instance forces the English class and the Language superclass to initialize
        // first.
        EnglishLanguage language = EnglishLanguage.instance;

        FlagHolder.of(Boolean.TRUE);

        // Passes this before the constructor finishes, so the factory may see a partly built
        // holder.
        deferredValue = LazyFactory.create(new DeferredFactory(this, 26));
    }
}
