/*
 * Implements LanguageSource with a value that kotlin's lazy computes only when deferredValue is
 * first read.
 */
package app.strings;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.LazyKt;

import functions.DeferredFactory;

import kotlin.Lazy;

public final class DefaultLanguageHolder implements LanguageSource {
    public final Lazy deferredValue;

    public DefaultLanguageHolder() {

        // Forces EnglishLanguage class initialization first.
        EnglishLanguage language = EnglishLanguage.instance;

        StateFlowKt.MutableStateFlow(Boolean.TRUE);

        deferredValue = LazyKt.lazy(new DeferredFactory(this, 26));
    }
}
