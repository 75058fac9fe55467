package app.dispatch5;

import kotlinx.coroutines.internal.m_2;

/**
 * Gives m_2 the SchedulerTask element type; declares nothing of its own.
 */
public final class TaskQueue extends m_2<SchedulerTask> {
}
