/*
 * Holds the executors the app hands out: a single disk thread, a ten-thread network pool and a
 * main-thread executor. Only the first two can be replaced through init.
 */
package com.xn.framework

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Global executor pools for the whole application.
 */
object AppExecutors {

    private var diskIO: Executor = Executors.newSingleThreadExecutor()

    private val mainThread: Executor = MainThreadExecutor()

    private var networkIO: Executor = Executors.newFixedThreadPool(10)

    /**
     * This affects only later getter calls, because executors that were already fetched stay in
     * use.
     */
    fun init(diskIO: Executor, networkIO: Executor) {
        this.diskIO = diskIO
        this.networkIO = networkIO
    }

    fun diskIO(): Executor {
        return diskIO
    }

    fun networkIO(): Executor {
        return networkIO
    }

    fun mainThread(): Executor {
        return mainThread
    }

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // The command is posted to the main looper, so it runs later even when execute is
            // called on the main thread.
            mainThreadHandler.post(command)
        }
    }
}
