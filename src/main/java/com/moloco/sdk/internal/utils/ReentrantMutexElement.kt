/*
 * Context element whose presence means the keyed mutex is already held.
 */
package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext

class ReentrantMutexElement(override val key: ReentrantMutexKey) : CoroutineContext.Element
