/*
 * Supplies a java.util.Random taken from a RandomPool on each access.
 */
package app.random

import app.concurrent.RandomPool
import java.util.Random

class RandomProvider : RandomSource {
  private val threadLocal = RandomPool(5)

  override val random: Random
    get() = threadLocal.get() as Random
}
