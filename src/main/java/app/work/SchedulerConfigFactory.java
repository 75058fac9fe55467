/*
 * Builds a scheduler configuration from a WallClock and a map from each Priority to a value made
 * of two long arguments and a flag set, then checks that the map covers every priority.
 */
package app.work;

import app.inject.Factory;
import app.time.WallClock;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SchedulerConfigFactory implements Factory {
    @Override
    public Object get() {
        WallClock builder = new WallClock();
        HashMap configs = new HashMap();
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        // DEFAULT takes 30000 and 86400000 with no flags; HIGHEST below takes 1000 and 86400000,
        // also with no flags.
        configs.put(Priority.DEFAULT,
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(30000L, 86400000L, defaultFlags));
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        configs.put(Priority.HIGHEST,
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(1000L, 86400000L, highestFlags));
        if ((Set) Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        // VERY_LOW is the only priority given a flag, DEVICE_IDLE, held in an unmodifiable
        // one-element set, and it passes 86400000 for both long arguments.
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(SchedulerConfig.Flag.DEVICE_IDLE)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        configs.put(Priority.VERY_LOW,
                new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(86400000L, 86400000L, veryLowFlags));
        // With three puts this check passes only while Priority has at most three constants. A new
        // constant without its own put makes every get() throw IllegalStateException.
        if (configs.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap();
        return new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(builder, configs);
    }
}
