package app.collection.viewstate

import animation.AnimatedViewSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class DownloadProgressButtonViewSpecTest {
    private val animated = AnimatedViewSpec(null, null, alphaMin = 0f, alphaMax = 1f)

    @Test
    fun equalSpecsHashAlikeAndPrintEveryPaddingAsDp() {
        val spec = DownloadProgressButtonViewSpec(animated, 8f, 12f, 4f, Float.NaN)
        assertEquals(spec, DownloadProgressButtonViewSpec(animated, 8f, 12f, 4f, Float.NaN))
        assertEquals(spec.hashCode(), DownloadProgressButtonViewSpec(animated, 8f, 12f, 4f, Float.NaN).hashCode())
        assertNotEquals(spec.hashCode(), DownloadProgressButtonViewSpec(animated, 8f, 12f, 5f, Float.NaN).hashCode())
        assertEquals(
            "DownloadProgressButtonViewSpec(animatedViewSpec=$animated, minIconPaddingStart=8.0.dp, maxLabelPaddingStart=12.0.dp, " +
                "countLabelPaddingEndMin=4.0.dp, countLabelPaddingEndMax=Dp.Unspecified)",
            spec.toString()
        )
    }
}
