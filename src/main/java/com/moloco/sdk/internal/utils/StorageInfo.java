/*
 * Value object that pairs two byte counts, with field-by-field equality, a matching hash and a
 * readable toString. Both longs are stored exactly as passed in, with no range or ordering check
 * between them.
 */
package com.moloco.sdk.internal.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import app.callbacks.MultiAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds available and total storage capacity of devices.
 */
@StabilityInferred
public final class StorageInfo {
    public final long availableBytes;
    public final long totalBytes;

    public StorageInfo(long availableBytes, long totalBytes) {
        this.availableBytes = availableBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final int hashCode() {
        long j = this.availableBytes;
        // Each long is folded to an int as Long.hashCode does, then combined with 31. For example,
        // available 1 and total 2 give 1*31 + 2 = 33, and equal objects always hash equal.
        int i = (((int) (j ^ (j >>> 32))) * 31) + ((int) ((this.totalBytes >>> 32) ^ this.totalBytes));
        return i;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("StorageInfo(availableBytes=");
        sb.append(this.availableBytes);
        sb.append(", totalBytes=");
        // The helper receives the builder, totalBytes and ')' and its String result is returned,
        // giving text in the form StorageInfo(availableBytes=5, totalBytes=10).
        return MultiAdapter.appendLongAndChar(sb, this.totalBytes, ')');
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // z is never reassigned, so every path that reaches the end returns true.
        boolean z = true;
        // The same reference counts as equal without comparing fields; otherwise null or a
        // non-StorageInfo gives false, and both fields must match exactly.
        if (this == other) {
        } else {
            if (!(other instanceof StorageInfo)) {
                return false;
            }
            StorageInfo obj2 = (StorageInfo)other;
            if (this.availableBytes != obj2.availableBytes) {
                return false;
            }
            if (this.totalBytes != obj2.totalBytes) {
                return false;
            }
        }
        return z;
    }
}
