/*
 * Empty class with no fields or methods; it carries no state.
 */
package com.moloco.sdk.internal.services.usertracker;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred
public final class UserTrackerModule {
}
