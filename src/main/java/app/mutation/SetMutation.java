/*
 * Replaces a document's whole value in one of two ways. On the local view it applies only if the
 * precondition holds and keeps the current version. On the remote document it applies the server's
 * transform results and version after commit. Both paths build a new ObjectValue from the stored
 * proto, overlay the transform results and mark the document found.
 */
package app.mutation;

import androidx.annotation.Nullable;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;
import app.mutation.ObjectValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A mutation that replaces the value of a document with the given value.
 */
public final class SetMutation extends Mutation {

    /**
     * Holds the full document contents that this mutation writes, and transform results are
     * layered on top each time it is applied.
     */
    public final ObjectValue value;

    public SetMutation(DocumentKey key, ObjectValue value, Precondition precondition, List<FieldTransform> fieldTransforms) {
        super(key, precondition, fieldTransforms);
        this.value = value;
    }

    @Nullable
    @Override
    public FieldMask applyToLocalView(MutableDocument document, @Nullable FieldMask currentMask, Timestamp localWriteTime) {
        verifyKeyMatches(document);

        // A failed precondition leaves the document untouched and passes the caller's mask through
        // unchanged.
        if (!precondition.isValidFor(document)) return currentMask;

        HashMap transforms = localTransformResults(localWriteTime, document);
        ObjectValue newData = new ObjectValue(this.value.buildProto());
        newData.setAll(transforms);
        // The local write keeps the document's existing version, and only the remote path takes a
        // new version, from the server result.
        document.convertToFoundDocument(document.version, newData);
        document.setHasLocalMutations();
        // Returns null, matching getFieldMask, because the whole value was replaced.
        return null;
    }

    @Override
    public void applyToRemoteDocument(MutableDocument document, MutationResult mutationResult) {
        verifyKeyMatches(document);

        // There is no precondition check on this path, so the server result is applied as given.
        ObjectValue newData = new ObjectValue(this.value.buildProto());
        Map transformResults = serverTransformResults(document, mutationResult.transformResults);
        newData.setAll(transformResults);
        document.convertToFoundDocument(mutationResult.version, newData);
        document.setHasCommittedMutations();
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

        SetMutation that = (SetMutation) o;
        return hasSameKeyAndPrecondition(that) && this.value.equals(that.value)
                && this.fieldTransforms.equals(that.fieldTransforms);
    }

    @Override
    public int hashCode() {
        // fieldTransforms is left out of the hash, which stays consistent with equals because
        // equal mutations still hash alike.
        int result = keyAndPreconditionHashCode();
        result = 31 * result + this.value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SetMutation{" + keyAndPreconditionToString() + ", value=" + value + "}";
    }
}
