/*
 * Implements the impression data listener interface and declares no members of its own.
 */
package com.moloco.sdk.internal.ilrd.provider;

import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

public final class LevelPlayImpressionListener implements LevelPlayImpressionDataListener {
}
