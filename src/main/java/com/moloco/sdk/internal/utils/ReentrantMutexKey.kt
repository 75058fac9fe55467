/*
 * Context key per mutex; data class equality lets separately built keys for one mutex match.
 */
package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

data class ReentrantMutexKey(val mutex: Mutex) : CoroutineContext.Key<ReentrantMutexElement> {
    override fun toString(): String = "ReentrantMutexContextKey(mutex=$mutex)"
}
