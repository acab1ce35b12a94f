/*
 * Collects the language codes of a locale list that is fetched lazily through a system service
 * provider. The constructor only sets up the lazy holders, and the list is first read when
 * languages() walks it by index.
 */
package app.locale;

import android.content.Context;

import app.di.SystemServiceProvider;
import kotlin.LazyKt;
import androidx.core.os.LocaleListCompat;
import kotlin.collections.CollectionsKt;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocaleLanguages {
    /**
     * Yields the locale list on first access; languages() casts its value to LocaleListCompat.
     */
    public final Lazy localeHolder;

    public LocaleLanguages(Context context) {
        SystemServiceProvider systemServiceProvider = new SystemServiceProvider(context, 7);
        LazyKt.lazy(systemServiceProvider);
        this.localeHolder = LazyKt.lazy(new SystemServiceProvider(context, 8));
    }

    // Language codes of the held locales, or null when there are none.
    public final List<String> languages() {
        Lazy lazy = this.localeHolder;
        int size = ((LocaleListCompat) lazy.getValue()).size();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < size; i++) {
            String language;
            Locale locale = ((LocaleListCompat) lazy.getValue()).get(i);
            if (locale != null) {
                language = locale.getLanguage();
            } else {
                language = null;
            }
            if (language != null) {
                arrayList.add(language);
            }
        }
        List<String> result = null;
        if (!arrayList.isEmpty()) {
            // An empty result becomes null. For example, locales en-US and fr-FR give [en, fr],
            // but zero usable locales give null.
            result = CollectionsKt.toList(arrayList);
        }
        return result;
    }
}
