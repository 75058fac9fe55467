/*
 * One object serves four callback interfaces, and each reads the same three slots (target,
 * payload, extra) with its own meaning. get() gathers changed documents, re-registers the ones
 * that pass d() under an id, and builds a result from the local store. then() caches a newly
 * received messaging token and broadcasts it only when it differs from the cached token and the
 * app is the default one. invoke() forwards stored analytics event data to a listener. Only invoke
 * reads kind, so callers must fill the slots to suit the single method that will be called.
 */
package app.dispatch4;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import app.callbacks4.ResultSupplier;
import app.collection.ImmutableEntryMap;
import app.collection.ImmutableKeySet;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.messaging.FirebaseMessaging;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class DeferredTask implements ResultSupplier, ListenerSet.Event, SuccessContinuation, io.bidmachine.media3.common.util.ListenerSet.Event {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public DeferredTask(Object target, int kind, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Always sets kind 1, which sends invoke() to the AnalyticsListener.H branch. loadEventInfo
     * and z are not stored.
     */
    public DeferredTask(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        this.kind = 1;
        this.target = eventTime;
        this.payload = mediaLoadData;
        this.extra = iOException;
    }

    @Override  // app.callbacks4.ResultSupplier
    public final Object get() {
        com.google.firebase.firestore.local.a_2 localStore = (com.google.firebase.firestore.local.a_2) this.target;
        ImmutableEntryMap changes = (ImmutableEntryMap) this.payload;
        // keys starts from d and is reassigned with each insert result, so it builds up across the
        // loop.
        ImmutableKeySet keys = com.google.firebase.firestore.model.i.d;
        HashMap hashMap = new HashMap();
        Iterator it = changes.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            com.google.firebase.firestore.model.i key = (com.google.firebase.firestore.model.i) entry.getKey();
            MutableDocument document = (MutableDocument) entry.getValue();
            // Only documents where d() is true enter keys, but every document, whether it passes
            // or not, goes into hashMap.
            if (document.d()) {
                keys = keys.insert(key);
            }
            hashMap.put(key, document);
        }
        IdHolder idHolder = (IdHolder) this.extra;
        int id = idHolder.id;
        KeyRegistry registry = localStore.i_3;
        // Both calls use the holder's id. reset runs first, and register then adds the key set
        // built from this batch.
        registry.reset(id);
        registry.register(keys, idHolder.id);
        com.google.firebase.firestore.local.a_2.b_2 result = localStore.d(hashMap);
        // The a and b fields of the store's d() result are passed to buildResult, which produces
        // the returned value.
        return localStore.f_3.buildResult(result.a, result.b);
    }

    @Override  // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        String scope = (String) this.payload;
        com.google.firebase.messaging.D_2.a_2 cachedToken = (com.google.firebase.messaging.D_2.a_2) this.extra;
        String token = (String) obj;
        com.google.firebase.messaging.D_2 store = FirebaseMessaging.e(firebaseMessaging.c);
        String keyPrefix = firebaseMessaging.f();
        String extraInfo = firebaseMessaging.j.a();
        // Locking the store object serializes encoding and writing the token entry with other code
        // that locks the same store.
        synchronized (store) {
            String encoded = com.google.firebase.messaging.D_2.a_2.a(System.currentTimeMillis(), token, extraInfo);
            // If encoding returns null, nothing is cached, but the token is still returned below.
            if (encoded != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(com.google.firebase.messaging.D_2.a(keyPrefix, scope), encoded);
                // commit writes synchronously, so the entry is saved before the broadcast
                // decision.
                edit.commit();
            }
        }
        // If the token matches the cached one, for example "abc" cached and "abc" received, no
        // NEW_TOKEN intent is sent.
        if (cachedToken != null && token.equals(cachedToken.a)) {
            return Tasks.forResult(token);
        }
        com.google.firebase.f app = firebaseMessaging.a;
        app.a();
        String appName = app.b;
        // Only the app named "[DEFAULT]" gets the NEW_TOKEN broadcast. Other apps receive the
        // token in the task with no intent.
        if ("[DEFAULT]".equals(appName)) {
            // Level 3 is Log.DEBUG, so the message is only built when debug logging is enabled for
            // this tag.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                app.a();
                Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.b);
            }
            Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
            intent.putExtra("token", token);
            new com.google.firebase.messaging.k(firebaseMessaging.c).b(intent);
            return Tasks.forResult(token);
        }
        return Tasks.forResult(token);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object o) {
        // Kind 1 goes to the AnalyticsListener from androidx.media3. Every other kind goes to the
        // bidmachine collector, which is passed the listener last.
        switch (this.kind) {
            case 1:
                ((AnalyticsListener)o).H((AnalyticsListener.EventTime) this.target, (MediaLoadData) this.payload, (IOException) this.extra);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener)o;
                DefaultAnalyticsCollector.m((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.target, (Format) this.payload, (DecoderReuseEvaluation) this.extra, listener);
        }
    }
}
