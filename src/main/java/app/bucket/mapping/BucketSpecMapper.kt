/*
 * Maps a class reference to a name through the ClassNames getClassName extension.
 */
package app.bucket.mapping

import app.classnames.ClassNames
import kotlin.reflect.KClass

internal val BucketSpecMapper: (KClass<*>) -> String =
	{ with(ClassNames) { it.getClassName() } }
