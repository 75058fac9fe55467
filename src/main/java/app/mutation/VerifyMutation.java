/*
 * Holds only a key and a precondition. Both apply methods fail rather than change a document, and
 * equality, hashing and toString depend on those two values alone.
 */
package app.mutation;

import androidx.annotation.Nullable;

import util.Assertions;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;

/**
 * A mutation that verifies the existence of the document at the given key with the provided
 * precondition.
 *
 * <p>The <code>verify</code> operation is only used in Transactions.
 */
public final class VerifyMutation extends Mutation {
    @Override
    @Nullable
    public FieldMask applyToLocalView(
            MutableDocument document, @Nullable FieldMask currentMask, Timestamp localWriteTime) {
        // If Assertions.fail returns, throw null raises a NullPointerException, so this method
        // never returns normally.
        Assertions.fail("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public void applyToRemoteDocument(
            MutableDocument document, MutationResult mutationResult) {
        // Fails the same way as the local path, and the remote document is left unchanged.
        Assertions.fail("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Nullable
    @Override
    public FieldMask getFieldMask() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VerifyMutation that = (VerifyMutation) o;
        // Two verify mutations are equal whenever their key and precondition match, because there
        // is no value to compare.
        return hasSameKeyAndPrecondition(that);
    }

    @Override
    public int hashCode() {
        return keyAndPreconditionHashCode();
    }

    @Override
    public String toString() {
        return "VerifyMutation{" + keyAndPreconditionToString() + "}";
    }

    public VerifyMutation(DocumentKey key, Precondition precondition) {
        // Calls the two-argument super constructor, so no field transforms are passed.
        super(key, precondition);
    }
}
