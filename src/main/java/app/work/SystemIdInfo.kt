/*
 * Ties a work spec id and its generation to an integer system id.
 */
package app.work

data class SystemIdInfo(val workSpecId: String, val generation: Int, val systemId: Int)
