/*
 * Success result that wraps decoded IpApiContent and prints as Success(ipApiContent=...).
 */
package app.ipapi

import codec.IpApiContent

data class ContentSuccess(val ipApiContent: IpApiContent) : ContentResult {
    override fun toString(): String = "Success(ipApiContent=$ipApiContent)"
}
