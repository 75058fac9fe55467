/*
 * Loads the stored documents for the given keys, computes their current local views, and turns
 * each mutation's field transforms into base-value patch mutations. It then creates a batch from
 * those patches, the mutations and the read time, applies the batch to every affected document,
 * and saves the resulting overlays under the batch id. The returned value pairs that batch id with
 * the views. Each mutation's key must have an entry in the views map.
 */
package app.dispatch4;

import app.callbacks4.ResultSupplier;
import app.mutation.FieldMask;
import app.mutation.FieldTransform;
import app.mutation.Mutation;
import app.mutation.MutationBatch;
import app.mutation.ObjectValue;
import app.mutation.PatchMutation;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.model.p;
import com.google.firestore.v1.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalDocumentsSupplier implements ResultSupplier {
    public final Timestamp readTime;
    public final com.google.firebase.firestore.local.a_2 localStore;
    public final HashSet keys;
    public final List batches;

    public LocalDocumentsSupplier(com.google.firebase.firestore.local.a_2 localStore, HashSet keys, List batches, Timestamp readTime) {
        this.localStore = localStore;
        this.keys = keys;
        this.batches = batches;
        this.readTime = readTime;
    }

    @Override
    public final Object get() {
        com.google.firebase.firestore.local.a_2 localStore = this.localStore;
        HashSet hashSet = this.keys;
        HashMap all = localStore.e.getAll(hashSet);
        HashSet hashSet2 = new HashSet();
        // Keys whose loaded document has m() false are remembered here, because their overlay mask
        // is later forced to null.
        for (Map.Entry next : (Set<Map.Entry>) all.entrySet()) {
            if (!((MutableDocument) next.getValue()).m()) {
                hashSet2.add((com.google.firebase.firestore.model.i) next.getKey());
            }
        }

        EventDispatcher dispatcher = localStore.f_3;
        dispatcher.getClass();
        HashMap hashMap = new HashMap();
        dispatcher.loadChanges(hashMap, all.keySet());
        HashMap views = dispatcher.computeViews(all, hashMap, new HashSet());
        ArrayList arrayList = new ArrayList();

        for (Mutation mutation : (List<Mutation>) this.batches) {
            // views.get returns null for a mutation key missing from the views, so this line
            // throws in that case.
            com.google.firebase.firestore.model.g_2 baseDocument = ((DocumentEntry) views.get(mutation.key)).document;
            com.google.firebase.firestore.model.m_2 fieldValues = null;
            Iterator it2 = mutation.transforms.iterator();
            while (it2.hasNext()) {
                FieldTransform transform = (FieldTransform) it2.next();
                Value currentValue = baseDocument.f(transform.fieldPath);
                // A transform whose computeBase returns null adds nothing. fieldValues is created
                // only when the first base value appears.
                Value baseValue = transform.operation.computeBase(currentValue);
                if (baseValue != null) {
                    if (fieldValues == null) {
                        fieldValues = new com.google.firebase.firestore.model.m_2();
                    }
                    fieldValues.g(transform.fieldPath, baseValue);
                }
            }

            // A mutation with no base values produces no patch, so arrayList can end up empty.
            if (fieldValues != null) {
                FieldMask fieldMask = com.google.firebase.firestore.model.m_2.c(fieldValues.b().s());
                ObjectValue objectValue = ObjectValue.of(true);
                com.google.firebase.firestore.model.i key = mutation.key;
                arrayList.add(new PatchMutation(key, fieldValues, fieldMask, objectValue));
            }
        }

        List list = this.batches;
        // The patches and the original mutations are stored together as one batch with the read
        // time, and the batch supplies the id used below.
        MutationBatch batch = localStore.c.g(this.readTime, arrayList, list);
        HashMap hashMap2 = new HashMap();
        Iterator it3 = batch.getKeys().iterator();
        while (it3.hasNext()) {
            com.google.firebase.firestore.model.i documentKey = (com.google.firebase.firestore.model.i) it3.next();
            MutableDocument snapshot = (MutableDocument) ((DocumentEntry) views.get(documentKey)).document;
            FieldMask mask = batch.apply(snapshot, ((DocumentEntry) views.get(documentKey)).mask);
            // For documents recorded in hashSet2, the null mask replaces the mask returned by
            // apply when the overlay is built.
            if (hashSet2.contains(documentKey)) {
                mask = null;
            }

            // Documents whose overlay comes back null get no entry in the saved map.
            Mutation overlay = Mutation.fromDocument(snapshot, mask);
            if (overlay != null) {
                hashMap2.put(documentKey, overlay);
            }

            // k(p.c) runs after the overlay is computed, so the overlay reflects the snapshot
            // before this change.
            if (!snapshot.m()) {
                snapshot.k(p.c);
            }
        }

        MutationStore store = localStore.d;
        int batchId = batch.batchId;
        store.save(batchId, hashMap2);
        return BatchResult.of(batchId, views);
    }
}
