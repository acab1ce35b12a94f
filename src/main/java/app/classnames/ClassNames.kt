/*
 * Caches each KClass's JVM name in a concurrent map, so repeated lookups skip reading java.name.
 */
package app.classnames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNames {
  private val nameCache = ConcurrentHashMap<KClass<*>, String>()

  fun KClass<*>.getClassName(): String {
    var name = nameCache[this]
    if (name == null) {
      name = java.name
      nameCache[this] = name
    }
    return name
  }
}
