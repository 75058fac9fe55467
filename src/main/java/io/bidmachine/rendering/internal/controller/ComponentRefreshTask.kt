/*
 * When run, treats the component as a ManagedComponent and calls its handle method; a
 * non-ManagedComponent fails the cast.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ExceptionAwareTask
import io.bidmachine.rendering.internal.ManagedComponent

internal class ComponentRefreshTask(private val component: Any): ExceptionAwareTask {

    override fun onRun() {
        (component as ManagedComponent).handle()
    }
}
