package app.units

import androidx.compose.ui.unit.Dp

/**
 * A [width] by [height] size packed into one Long as Compose packs a `DpSize`: the width's float
 * bits in the high half, the height's in the low half (the form `RewardAdViewSpec` holds its sizes in).
 */
fun sizeOf(width: Dp, height: Dp): Long =
    (width.value.toRawBits().toLong() shl 32) or (height.value.toRawBits().toLong() and 0xFFFFFFFFL)
