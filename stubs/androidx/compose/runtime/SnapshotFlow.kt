// Stand-in for Compose (androidx.compose.runtime.snapshotFlow): only the function this project's code calls; its flow emits nothing.
package androidx.compose.runtime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

fun <T> snapshotFlow(block: () -> T): Flow<T> = emptyFlow()
