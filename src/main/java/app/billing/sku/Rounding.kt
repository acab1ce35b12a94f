package app.billing.sku

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds prices for display: the annual sku's price per month (SkuMapper). */
internal object Rounding {
    /** [value] rounded half up to [decimals] decimal places. */
    fun round(value: Float, decimals: Int): Float =
        BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()
}
