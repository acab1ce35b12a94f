/*
 * Tests the image items SettingsRegistry builds from the default strings. Each item is read as an
 * ImageResource and its label, tint and resource are checked; the second test covers the two
 * animated items that split one animation between them.
 */
package app.screen2

import action.resource.AnimatedImage
import action.resource.AnimatedImageClipProgress
import action.resource.RawResource
import action.resource.UrlImage
import action.resource.Vector
import app.colors.ColorPalette
import app.image.ImageResource
import app.resolution.Network2
import app.theme.CustomColor
import app.theme.DefaultColorToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.defaultStrings

@RunWith(RobolectricTestRunner::class)
class SettingsRegistryTest {
    private val strings: Network2 = defaultStrings(RuntimeEnvironment.getApplication())
    private val registry = SettingsRegistry(strings)

    @Test
    fun itemsCarryTheTranslatedLabelAndTheirTint() {
        // The label is the translated "warning" string and the tint is the default token.
        val warning = registry.getAppIconPicker() as ImageResource
        assertEquals(strings.lookup("warning"), warning.contentDescription)
        assertEquals(DefaultColorToken, warning.tintColorToken)
        // Compares the resource's toString output, so a change to how Vector prints would break
        // this assertion.
        assertEquals("Resource.Vector(name=WarningIcon)", warning.resource.toString())
        // A second call returns the same instance, so this item is not rebuilt on each call.
        assertSame(warning, registry.getAppIconPicker())

        // The highlighted current icon is the current icon in the accent colour.
        val current = registry.getCurrentAppIcon() as ImageResource
        val highlighted = registry.highlightedCurrentAppIcon.value as ImageResource
        assertEquals(strings.lookup("currentAppIcon"), current.contentDescription)
        assertEquals(current.resource, highlighted.resource)
        // Differs from the current icon only in its tint: the palette's accent wrapped in
        // CustomColor.
        assertEquals(CustomColor(ColorPalette.accent), highlighted.tintColorToken)
    }

    @Test
    fun animatedItemsPlayTheirHalfOfTheTransitionAndOtherItemsMapToTheirResource() {
        val unfavorite = (registry.screenState12.value as ImageResource).resource as AnimatedImage
        val favorite = (registry.screenState14.value as ImageResource).resource as AnimatedImage
        // Both items share one animation resource: the unfavorite item plays progress 0.5 to 1.0,
        // and the favorite item plays 0.0 to 0.5.
        assertEquals(AnimatedImageClipProgress(0.5f, 1.0f), unfavorite.spec.clipSpec)
        assertEquals(AnimatedImageClipProgress(0.0f, 0.5f), favorite.spec.clipSpec)
        assertEquals(unfavorite.spec.resource, favorite.spec.resource)

        // The raw resource id is compared as a literal number.
        assertEquals(RawResource(2131820544), (registry.dependency19.value as ImageResource).resource)
        assertEquals(UrlImage("https://media.example/img/paywall_ad_free.jpg"), (registry.dependency28.value as ImageResource).resource)
        // Only the resource kind is checked here, not which vector it is.
        assertTrue((registry.getAppIconPickerItem() as ImageResource).resource is Vector)
    }
}
