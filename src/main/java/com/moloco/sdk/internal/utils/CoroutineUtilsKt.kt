package com.moloco.sdk.internal.utils

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Runs the given suspend action with a reentrant lock. If the lock is already held by the current coroutine,
 * the action will be executed without acquiring the lock again.
 *
 * @param mutex The mutex to use for locking.
 * @param action The suspend action to execute.
 */
suspend fun <T> withReentrantLock(mutex: Mutex, action: suspend () -> T): T {
    // Key equality is by mutex, so a fresh key finds an element added by an outer call.
    val reentrantMutexKey = ReentrantMutexKey(mutex)

    // Check if the current coroutine context already contains the mutex key (indicating it's already locked)
    return if (coroutineContext[reentrantMutexKey] != null) {
        // If the mutex is already held, run the action without acquiring the lock again
        action()
    } else {
        // If not held, lock the mutex and execute the action
        withContext(ReentrantMutexElement(reentrantMutexKey)) {
            // The element is added before locking, so nested calls here and in child coroutines
            // skip the non-reentrant Mutex instead of deadlocking.
            mutex.withLock {
                action()
            }
        }
    }
}
