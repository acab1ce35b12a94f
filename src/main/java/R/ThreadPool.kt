/*
 * Shares one fixed pool of four worker threads across the program.
 */
package R

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadPool {
    val executor: ExecutorService = Executors.newFixedThreadPool(4)
}
