package app.core

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Background threads for database and file work; all names share one pool. */
object AppExecutors {
    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(3)

    @JvmField
    val background: ExecutorService = executor

    @JvmField
    val diskIO: ExecutorService = executor

    @JvmField
    val instance: ExecutorService = executor
}
