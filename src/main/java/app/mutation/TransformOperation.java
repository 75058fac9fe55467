package app.mutation;

import androidx.annotation.Nullable;

import com.google.firebase.Timestamp;
import com.google.firestore.v1.Value;

/**
 * A transform that can be applied to a field value.
 */
public interface TransformOperation {

    /**
     * Computes the local transform result against the provided <code>previousValue</code>,
     * optionally using the provided localWriteTime.
     */
    Value applyToLocal(@Nullable Value previousValue, Timestamp localWriteTime);

    /**
     * Computes the final transform result from the previous value and the given transformResult.
     */
    Value applyToRemote(@Nullable Value previousValue, Value transformResult);

    /**
     * If applicable, return the base value of the transform operation.
     */
    @Nullable
    Value computeBaseValue(@Nullable Value previousValue);
}
