package comparators

import app.licenses.OssLicense

/**
 * Orders the licence list by library name, ignoring case (the licence screen's order). Built with a
 * [kind] number like the app's other merged lambdas; 19 is the only kind the tree uses.
 */
class ZoneProvider(private val kind: Int) : Comparator<OssLicense> {
    override fun compare(a: OssLicense, b: OssLicense): Int = a.name.compareTo(b.name, ignoreCase = true)
}
