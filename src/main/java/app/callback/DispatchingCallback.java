/*
 * Packs many one-method callback interfaces into one class that holds an int kind, a target and an
 * argument, so each call site builds a single object and the matching interface method forwards
 * target and argument to the real handler. Methods that serve several sites (accept, get, invoke,
 * onComplete) switch on kind, and their default branch takes every kind not listed. The other
 * methods ignore kind. Target and argument are cast inside each method, so a kind paired with the
 * wrong objects throws ClassCastException only when the callback fires.
 */
package app.callback;

import android.graphics.Point;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import app.callbacks3.TaggedCallback;
import app.callbacks4.Assertions;
import app.callbacks4.ResultSupplier;
import app.callbacks4.TaskExecutors;
import app.dispatch4.MultiCallback;
import app.mutation.Mutation;
import app.mutation.VerifyMutation;
import bundle.BundleInfo;
import callbacks.adapters.CallbackRouter;
import guard.SyncGuard;
import media.FormatGroup;
import protoutil.LiteMarshallers;
import rpc.FirestoreMethods;
import trackselection.TrackSelector;
import util.Arithmetic;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitConfig;
import com.amazon.aps.ads.model.ApsInitializationStatus;
import com.google.android.exoplayer2.I_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.ImmutableList;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.D_2;
import com.google.firebase.firestore.core.E_2;
import com.google.firebase.firestore.remote.s_2;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.protobuf.ExtensionRegistryLite;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.fi.NonNullConsumerUtils;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;
import com.yandex.mobile.ads.impl.b6_2;
import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.do0;
import com.yandex.mobile.ads.impl.j60;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.w5_2;
import com.yandex.mobile.ads.impl.wr0;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin;
import io.flutter.plugins.inapppurchase.InAppPurchaseCallbackApi;
import io.grpc.MethodDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchingCallback implements SyncGuard.TokenCallback, ResultSupplier, Continuation, NonNullConsumer, ListenerSet.Event, ApsInitializationListener, OnCompleteListener, w5_2.a_2, wr0.a_2, LazyValue, io.bidmachine.media3.common.util.ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, BasicMessageChannel.Reply, TrackSelector.TrackInfo.Factory {
   /**
    * Picks the branch in the switching methods: accept uses 3 and 7, get uses 1, invoke uses 4 and
    * 10, onComplete uses 6, and any other value falls to that method's default.
    */
   public final int kind;
   public final Object target;
   public final Object argument;

   public DispatchingCallback(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   public DispatchingCallback(AnalyticsListener.EventTime eventTime, String s, long timestamp, long duration) {
      this.kind = 4;
      this.target = eventTime;
      this.argument = s;
   }

   @Override
   public void accept(Object localVideoAsset) {
      // Kind 3 forwards both stored consumers with the value. Kind 7 treats the value as a
      // creative ParseResult, and every other kind treats it as a wrapper ParseResult.
      switch(this.kind) {
         case 3:
            NonNullConsumerUtils.a((NonNullConsumer)this.target, (NonNullConsumer)this.argument, localVideoAsset);
            break;
         case 7:
            ParseResult creativeResult = (ParseResult)localVideoAsset;
            CreativeParser.c((Creative.Builder)this.target, (List)this.argument, creativeResult);
            break;
         default:
            ParseResult wrapperResult = (ParseResult)localVideoAsset;
            WrapperParser.e((Wrapper.Builder)this.target, (List)this.argument, wrapperResult);
      }

   }

   @Override
   public void a() {
      b6_2.c((b6_2)this.target, (do0)this.argument);
   }

   @Override
   public ImmutableList create(int groupIndex, FormatGroup group, int[] formatSupport) {
      // argument must be an int[] with an entry at groupIndex; that one value is shared by every
      // format in this group.
      int adaptiveSupport = ((int[])this.argument)[groupIndex];
      TrackSelector.Parameters parameters = (TrackSelector.Parameters)this.target;
      int viewportWidth = parameters.viewportWidth;
      int viewportHeight;
      // Smallest pixel count among the formats that cover at least 98% of the viewport.
      int maxPixelCount;
      // If either viewport side is Integer.MAX_VALUE, no pixel limit is set and every format is
      // later marked suitable.
      if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
         maxPixelCount = Integer.MAX_VALUE;
         for (int i = 0; i < group.length; i++) {
            I_2 format = group.formats[i];
            int width = format.r;
            if (width > 0) {
               int height = format.s;
               if (height > 0) {
                  int boundHeight;
                  int boundWidth;
                  // When the viewport may rotate and the format's landscape or portrait shape
                  // differs from the viewport's, the bounds are swapped; a 1920x1080 format
                  // against a 1080x1920 viewport is fitted into 1920x1080.
                  if (parameters.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                     boundHeight = viewportWidth;
                     boundWidth = viewportHeight;
                  } else {
                     boundWidth = viewportWidth;
                     boundHeight = viewportHeight;
                  }

                  // Cross-multiplying compares aspect ratios without division. If scaledWidth >=
                  // scaledHeight, the width is pinned to the bound and the height is scaled with
                  // rounding up; otherwise the height is pinned. Example: 1280x720 in 1920x1080
                  // gives 1382400 on both sides, so the size is 1920 by ceil(1382400/1280) = 1080.
                  int scaledWidth = width * boundHeight;
                  int scaledHeight = height * boundWidth;
                  Point size;
                  if (scaledWidth >= scaledHeight) {
                     size = new Point(boundWidth, Arithmetic.ceilDivide(scaledHeight, width));
                  } else {
                     size = new Point(Arithmetic.ceilDivide(scaledWidth, height), boundHeight);
                  }

                  int formatWidth = format.r;
                  int pixelCount = formatWidth * height;
                  // A format qualifies only if it reaches 98% of the fitted size on both sides.
                  // Continuing the example, 1280x720 fails because 1280 < 1881, while 1920x1080
                  // passes (1920 >= 1881, 1080 >= 1058) and sets the limit to 2073600.
                  if (formatWidth >= (int)((float)size.x * 0.98F) && height >= (int)((float)size.y * 0.98F) && pixelCount < maxPixelCount) {
                     maxPixelCount = pixelCount;
                  }
               }
            }
         }
      } else {
         maxPixelCount = Integer.MAX_VALUE;
      }

      ImmutableList.a_2 builder = ImmutableList.builder();
      for (int i = 0; i < group.length; i++) {
         int formatPixelCount = group.formats[i].b();
         // If no format qualified, the limit stays Integer.MAX_VALUE and all formats are suitable.
         // Otherwise a format is suitable only if its b() value is not -1 and is at most the
         // limit, so with a 2073600 limit a b() of 8294400 is unsuitable.
         boolean suitableForViewport = maxPixelCount == Integer.MAX_VALUE || formatPixelCount != -1 && formatPixelCount <= maxPixelCount;
         builder.c(new TrackSelector.VideoTrackInfo(groupIndex, group, i, parameters, formatSupport[i], adaptiveSupport, suitableForViewport));
      }

      return builder.i();
   }

   @Override
   public List create(int groupIndex, TrackGroup group, int[] formatSupport) {
      return DefaultTrackSelector.a((DefaultTrackSelector.Parameters)this.target, (String)this.argument, groupIndex, group, formatSupport);
   }

   /**
    * Ignores kind. Target must be a TransportRuntime and argument an Iterable, which is handed to
    * its event store as successes; the result is null.
    */
   @Override
   public Object execute() {
      ((TransportRuntime)this.target).eventStore.recordSuccess((Iterable)this.argument);
      return null;
   }

   @Override
   public Object get() {
      int currentKind = this.kind;
      boolean alreadyLoaded = false;
      switch(currentKind) {
         case 1:
            com.google.firebase.firestore.local.a_2 localStore = (com.google.firebase.firestore.local.a_2)this.target;
            BundleInfo bundle = (BundleInfo)this.argument;
            BundleInfo cached = localStore.j.a(bundle.id);
            // Yields true only when the local store already holds a bundle with the same id whose
            // version.b compares equal or higher. No cached bundle, or an older one, yields false,
            // boxed as a Boolean.
            if (cached != null && cached.version.b.compareTo(bundle.version.b) >= 0) {
               alreadyLoaded = true;
            }

            return alreadyLoaded;
         default:
            return InternalAd.d((InternalAd)this.target, (Waterfall.Result.EstimatedPrice)this.argument);
      }
   }

   @Override
   public void invoke(Object event) {
      // Serves both ListenerSet.Event interfaces. Kinds 4 and 10 receive event as their listener,
      // while the default branch expects the other listener type and an Exception argument.
      switch(this.kind) {
         case 4:
            AnalyticsListener listener = (AnalyticsListener)event;
            AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime)this.target;
            String value = (String)this.argument;
            listener.m(eventTime, value);
            break;
         case 10:
            ld.a_2 state = (ld.a_2)this.target;
            bz.A(state, (j60)this.argument, (ld)event);
            break;
         default:
            io.bidmachine.media3.exoplayer.analytics.AnalyticsListener bidmachineListener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener)event;
            DefaultAnalyticsCollector.C((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime)this.target, (Exception)this.argument, bidmachineListener);
      }

   }

   @Override
   public void onComplete(Task task) {
      switch(this.kind) {
         case 6:
            E_2 runner = (E_2)this.target;
            D_2 transaction = (D_2)this.argument;
            // A failed task skips the commit and goes straight to runner.a.
            if (!task.isSuccessful()) {
               runner.a(task);
            } else {
               // transaction.d is set below once a commit is issued, so a second successful
               // completion for the same transaction fails this check.
               Assertions.check(!transaction.d, "A transaction object cannot be used after its update callback has been invoked.");
               FirebaseFirestoreException error = transaction.e;
               Task commitTask;
               if (error != null) {
                  commitTask = Tasks.forException(error);
               } else {
                  // The key set is copied because removing from a Map's keySet view would delete
                  // entries from transaction.b. Each leftover key that no mutation targets gets a
                  // VerifyMutation; keys {A, B} with a mutation on A add one only for B.
                  HashSet unwritten = new HashSet<>(transaction.b.keySet());
                  for (Mutation mutation : transaction.c) {
                     unwritten.remove(mutation.key);
                  }

                  for (com.google.firebase.firestore.model.i key : (HashSet<com.google.firebase.firestore.model.i>)unwritten) {
                     transaction.c.add(new VerifyMutation(key, transaction.a(key)));
                  }

                  // Set before the request is sent, so the assertion above rejects reuse even
                  // while the commit is in flight.
                  transaction.d = true;
                  com.google.firebase.firestore.remote.i datastore = transaction.a;
                  ArrayList<Mutation> mutations = transaction.c;
                  com.google.firestore.v1.d_2.b_2 requestBuilder = com.google.firestore.v1.d_2.e();
                  requestBuilder.b(datastore.a_6.b);
                  for (Mutation mutation : mutations) {
                     requestBuilder.a(datastore.a_6.i(mutation));
                  }

                  com.google.firebase.firestore.remote.r_2 channel = datastore.c;
                  // Lazily builds the Commit method descriptor once.
                  MethodDescriptor commitMethod = FirestoreMethods.commitMethod;
                  if (commitMethod == null) {
                     synchronized(FirestoreMethods.class) {
                        // Re-reading inside the lock means that if two threads pass the first null
                        // check, only one builds the descriptor and the other reuses it.
                        commitMethod = FirestoreMethods.commitMethod;
                        if (commitMethod == null) {
                           MethodDescriptor.a_2 descriptorBuilder = MethodDescriptor.b();
                           descriptorBuilder.c = MethodDescriptor.MethodType.UNARY;
                           descriptorBuilder.d = MethodDescriptor.a("google.firestore.v1.Firestore", "Commit");
                           descriptorBuilder.e = true;
                           com.google.firestore.v1.d_2 defaultRequest = com.google.firestore.v1.d_2.d();
                           ExtensionRegistryLite registry = LiteMarshallers.registry;
                           descriptorBuilder.a = new LiteMarshallers.MessageMarshaller<>(defaultRequest);
                           com.google.firestore.v1.e defaultResponse = com.google.firestore.v1.e.c();
                           descriptorBuilder.b = new LiteMarshallers.MessageMarshaller<>(defaultResponse);
                           commitMethod = FirestoreMethods.commitMethod = descriptorBuilder.a();
                        }
                     }
                  }

                  com.google.firestore.v1.d_2 request = requestBuilder.build();
                  TaskCompletionSource source = new TaskCompletionSource<>();
                  s_2 callProvider = channel.d;
                  // The call starts only after callProvider.a completes. source goes to the
                  // TaggedCallback listener, so the commitTask below can complete only through it.
                  callProvider.a.continueWithTask(callProvider.b.a, new CallbackRouter(4, callProvider, commitMethod))
                          .addOnCompleteListener(channel.a.a, new TaggedCallback(channel, 2, source, request));
                  commitTask = source.getTask().continueWith(datastore.b.a, new app.tasks2.DispatchingCallback(datastore, 8))
                          .continueWithTask(TaskExecutors.defaultExecutor, new com.google.android.gms.internal.ads.E_2(6));
               }

               // The error path and the commit path meet here: MultiCallback receives the runner
               // and the original task and runs on runner.a.a.
               commitTask.addOnCompleteListener(runner.a.a, new MultiCallback(7, runner, task));
            }
            break;
         default:
            // Every kind other than 6 forwards the stored Function1 and the task to the plugin's
            // static handler.
            FlutterFirebaseAnalyticsPlugin.s((FlutterFirebaseAnalyticsPlugin)this.target, (Function1)this.argument, task);
      }

   }

   @Override
   public void onInitializationCompleted(ApsInitializationStatus status) {
      Aps.b((ApsInitConfig)this.target, (ApsInitializationListener)this.argument, status);
   }

   @Override
   public void reply(Object reply) {
      InAppPurchaseCallbackApi.d((Function1)this.target, (String)this.argument, reply);
   }

   @Override
   public Object then(Task task) {
      // Ignores kind. Passes the task, a fixed 0L and the argument map to the fetch handler, and
      // the returned value becomes the continued task's result.
      return ((ConfigFetchHandler)this.target).b(task, 0L, (HashMap)this.argument);
   }
}
