/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.moloco.sdk.internal.bidtoken;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred
public final class BidTokenModule {
}
