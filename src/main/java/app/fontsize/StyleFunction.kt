/*
 * Two function objects: one fills a map from Extras data, the other builds a marquee Modifier from
 * a spacing.
 */
package app.fontsize

import androidx.compose.foundation.a_2
import dimension.DimenValue
import dimension.Dimens
import extras.Extras
import androidx.compose.ui.unit.Dp
import modifier.Modifier

class StyleFunction(private val flag: Boolean, private val value: Extras) : (MutableMap<Any?, Any?>) -> Unit {
  override fun invoke(map: MutableMap<Any?, Any?>) {
    // With flag set the map ends up holding only value.data; otherwise entries are merged and
    // value's entries replace any with the same key.
    if (flag) {
      map.clear()
    }
    map.putAll(value.data)
  }
}

class MarqueeStyleFunction(private val marqueeSpacing: Dp?, private val flag: Boolean) : (Modifier) -> Modifier {
  override fun invoke(modifier: Modifier): Modifier {
    // Requires a non-null marqueeSpacing; a null one throws here.
    val spacing = DimenValue(marqueeSpacing!!.value)
    // The flag picks 3 iterations, or 0 when false.
    val iterations = if (flag) {
      Dimens.size
      3
    } else {
      0
    }
    return a_2.c(modifier, iterations, spacing)
  }
}
