package version

import device.VersionComparison

/**
 * Compares two dotted version strings part by part as numbers ("14.1" is greater than "14.0.9"; a
 * missing part counts as 0). A part that is not a number throws NumberFormatException.
 */
fun compareVersions(version: String, other: String): VersionComparison {
    val parts = version.split('.').map { it.trim().toInt() }
    val otherParts = other.split('.').map { it.trim().toInt() }
    for (i in 0 until maxOf(parts.size, otherParts.size)) {
        val a = parts.getOrElse(i) { 0 }
        val b = otherParts.getOrElse(i) { 0 }
        if (a != b) return if (a > b) VersionComparison.GreaterThan else VersionComparison.LessThan
    }
    return VersionComparison.EqualTo
}
