/*
 * Checks that ResourceMapper.create maps the Spanish and Hindi string tables to bundled JSON files
 * named by language code.
 */
package app.panels

import action.resource.FileResourceCompose
import action.resource.ResourceMapper
import org.junit.Assert.assertEquals
import org.junit.Test

class StringsFileTest {
    @Test
    fun aLanguageTableResolvesToItsBundledJsonFile() {
        assertEquals(FileResourceCompose("strings_es.json"), ResourceMapper.create(SpanishStrings.spanish))
        assertEquals(FileResourceCompose("strings_hi.json"), ResourceMapper.create(HindiStrings.hindi))
    }
}
