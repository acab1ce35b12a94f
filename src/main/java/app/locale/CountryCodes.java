/*
 * Holds one shared list of thirty lowercase two-letter codes, led by "en", read through a public
 * static field.
 */
package app.locale;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CountryCodes {
    public static final List<String> countryCodes = CollectionsKt.listOf(new String[]{"en", "as", "au", "ai", "bm", "cc", "cx", "ck", "fk", "gb", "gi", "gg", "gu", "je", "im", "io", "ky", "hm", "ms", "nf", "nz", "pn", "pr", "sh", "sg", "sb", "tc", "um", "us", "vg"});
}
