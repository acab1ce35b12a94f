/*
 * Extends BaseVersion with a vararg component constructor, plus a shared DEFAULT instance and a
 * component-less EMPTY instance.
 */
package app.proto.ext

import version.BaseVersion

class DefaultVersion : BaseVersion {

    public constructor(vararg numbers: Int) : super(*numbers)

    companion object {
        val DEFAULT = DefaultVersion(1, 0, 7)

        // Version without any components.
        val EMPTY = DefaultVersion()
    }
}
