package text.locale;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import d9.a_2;
import d9.b_2;

import e9.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import yh.p_2;

/**
 * Creates [LocaleSpan] instances from locale lists
 * and applies locale lists to text targets.
 */
public final class LocaleSpanFactory {
    public static final LocaleSpanFactory INSTANCE = new LocaleSpanFactory();

    /**
     * Create [LocaleSpan] instance.
     *
     * @param localeSet Locale list to extract languages from.
     * @return [LocaleSpan]
     */
    public final Object toLocaleSpan(final b_2 localeSet) {
        // Collect the java.util.Locale of each entry.
        final Collection collection = new ArrayList<>(p_2.G(localeSet, 10));
        final Iterator iterator = localeSet.iterator();
        while (iterator.hasNext()) {
            // Each entry's field a holds the java.util.Locale passed to the LocaleList.
            collection.add(((a_2) iterator.next()).a);
        }
        final Locale[] locales = (Locale[]) collection.toArray(new Locale[0]);
        // The LocaleList gets its own copy of the array, so later changes to locales do not reach
        // it.
        final Locale[] copyOf = Arrays.copyOf(locales, locales.length);
        // An empty localeSet gives an empty LocaleList rather than an error.
        final LocaleList localeList = new LocaleList(copyOf);
        return new LocaleSpan(localeList);
    }

    /**
     * Apply [localeSet] to the given target.
     *
     * @param target Target whose text locales are set.
     * @param localeSet Locale list to extract languages from.
     */
    public final void applyTextLocales(
            final d_2 target,
            final b_2 localeSet
    ) {
        // The same collection steps as toLocaleSpan, but the result sets the target's text
        // locales.
        final Collection collection = new ArrayList<>(p_2.G(localeSet, 10));
        final Iterator iterator = localeSet.iterator();
        while (iterator.hasNext()) {
            collection.add(((a_2) iterator.next()).a);
        }
        final Locale[] locales = (Locale[]) collection.toArray(new Locale[0]);
        final Locale[] copyOf = Arrays.copyOf(locales, locales.length);
        // The whole list replaces the target's text locales; the order of localeSet is kept.
        target.setTextLocales(
                new LocaleList(copyOf)
        );
    }
}
