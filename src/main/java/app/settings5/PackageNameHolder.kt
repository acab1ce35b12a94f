/*
 * Wraps a single package name string in an immutable holder.
 */
package app.settings5

class PackageNameHolder(val packageName: String)
