/*
 * Immutable BatchLimits holding five storage and batching limits, with value equality, hashing and
 * a readable toString. The constructor takes the three ints first and the two longs last, unlike
 * the field order, so call sites must follow the parameter list. EventStoreConfigProvider hands
 * out the shared BatchLimits.CONFIG instance of this type.
 */
package app.callbacks3;

import app.media.ConfigurableCallback;

public final class EventStoreConfig extends BatchLimits {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(int loadBatchSize, int criticalSectionEnterTimeoutMs, int maxBlobByteSizePerRow, long maxStorageSizeInBytes, long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override
    public long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    @Override
    public int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    @Override
    public int getMaxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    @Override
    public long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    /**
     * Equality goes through the BatchLimits getters, so any BatchLimits with the same five values
     * compares equal, not just another EventStoreConfig.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BatchLimits) {
            BatchLimits batchLimits = (BatchLimits) obj;
            return this.maxStorageSizeInBytes == batchLimits.getMaxStorageSizeInBytes() && this.loadBatchSize == batchLimits.getLoadBatchSize() && this.criticalSectionEnterTimeoutMs == batchLimits.getCriticalSectionEnterTimeoutMs() && this.eventCleanUpAge == batchLimits.getEventCleanUpAge() && this.maxBlobByteSizePerRow == batchLimits.getMaxBlobByteSizePerRow();
        }
        return false;
    }

    public int hashCode() {
        long storageSize = this.maxStorageSizeInBytes;
        long cleanUpAge = this.eventCleanUpAge;
        // Each field is folded in with xor and then multiplied by 1000003. Longs are reduced to
        // int by xoring their high and low halves: maxStorageSizeInBytes 0x100000001 xor 0x1 gives
        // 0x100000000, whose int cast is 0.
        int hash = (((((((((int) (storageSize ^ (storageSize >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) ((cleanUpAge >>> 32) ^ cleanUpAge))) * 1000003;
        return this.maxBlobByteSizePerRow ^ hash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        // Appends the last int and the closing brace through the helper and returns the finished
        // string.
        return ConfigurableCallback.appendIntAndString(this.maxBlobByteSizePerRow, "}", sb);
    }
}
