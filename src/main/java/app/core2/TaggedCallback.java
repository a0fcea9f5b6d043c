/*
 * Packs many small, unrelated callbacks into one class that holds a single untyped target and an
 * integer kind. Each interface method casts target to the type its behaviour needs and, where it
 * covers more than one behaviour, switches on kind, with the default branch taking every unlisted
 * kind. An instance is built with a matching kind and target and then handed to whichever
 * framework expects one of its interfaces. A target of the wrong type for the chosen kind fails
 * with ClassCastException at the first cast.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import analytics.AnalyticsSource;
import analytics.SessionStats;
import app.retry.ResultCallback2;
import app.ui.util.ProductSectionKt;
import auth.AppCredentials;
import auth.UserCredentials;
import availability.AvailabilityFetcher;
import callbacks.Function2;
import client.DatabaseClient;
import collections.ListOps;
import components.ComponentRef;
import core.ConnectionInfo;
import core.WorkQueue;
import dbclient.ClientConfig;
import dbclient.Transform;
import events.ListenerEvent;
import eventstore.EventStore;
import frames.ImageFrame;
import functional.Mapper;
import futures.Completer;
import futures.CompleterResolver;
import guard.CriticalTask;
import handlers.CursorHandler;
import holders.ActivityHolder;
import imaging.ImageAvailableListener;
import imaging.MapScreenState;
import inapp.SessionConfigurator;
import instances.InstanceFactory;
import instances.UnsafeInstances;
import lambdas.SwitchFunction;
import metrics.DropReason;
import metrics.MetricsReport;
import model.DatabaseLocation;
import outcomes.Outcome;
import player.CompletionListener;
import player.PlayerEvent;
import player.PlayerInfo;
import player.PlayerListener;
import player.PlayerState;
import playerimpl.FrameCounters;
import playerimpl.PlayerHolder;
import playertext.TextGroup;
import reflectutil.ConstructorNames;
import runnables.TaggedRunnable;
import surfaces.SettableSurface;
import surfaces.SurfaceOutput;
import transport.TransportTarget;
import workers.IntentCompletion;
import workers.PendingRequest;
import workers.ValueHolder;
import zsl.MapViewProtobuf;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

import okhttp3.EventListener;

public final class TaggedCallback implements EventListener.Factory, CompleterResolver, CriticalTask, Continuation, OnCompleteListener, ListenerEvent, InstanceFactory, ImageAvailableListener, Mapper, Transform {
   // Selects which of the shared callback behaviours this instance performs.
   public final int kind;
   public final Object target;

   @Override
   public Object createInstance() {
      // Kind 19 treats target as a no-argument Constructor; any other kind treats it as a Class
      // and creates it through UnsafeInstances.allocator.
      switch (this.kind) {
         case 19: {
            Constructor<?> constructor = (Constructor)this.target;

            try {
               return constructor.newInstance();
            } catch (InstantiationException e) {
               throw new RuntimeException("Failed to invoke constructor '" + ConstructorNames.describe(constructor) + "' with no args", e);
            } catch (InvocationTargetException e) {
               // The constructor's own exception is unwrapped, so the reported cause is what it
               // threw rather than the reflection wrapper.
               throw new RuntimeException("Failed to invoke constructor '" + ConstructorNames.describe(constructor) + "' with no args", e.getCause());
            } catch (IllegalAccessException e) {
               throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            }
         }
         default: {
            Class<?> type = (Class)this.target;

            try {
               return UnsafeInstances.allocator.newInstance(type);
            } catch (Exception e) {
               // Any allocator failure is wrapped in a RuntimeException whose message names the
               // type.
               throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
            }
         }
      }
   }

   @Override
   public Outcome apply(Object value) {
      // Delegates to the wrapped ResultCallback2 and casts its result to Outcome.
      return (Outcome)((ResultCallback2)this.target).invoke(value);
   }

   public void appendToList() {
      Function2 observer = (Function2)this.target;
      // Reads applyObservers and reassigns it to ListOps.plus of that list and the observer while
      // holding the snapshot lock, so appends made under the same lock cannot overwrite each
      // other.
      synchronized (SnapshotKt.lock) {
         SnapshotKt.applyObservers = ListOps.plus((List)SnapshotKt.applyObservers, observer);
      }
   }

   @Override
   public void onImageAvailable(MapScreenState reader) {
      MapViewProtobuf control = (MapViewProtobuf)this.target;

      try {
         ImageFrame image = reader.acquireLatestImage();
         // A null image means none was available, and nothing is queued.
         if (image != null) {
            ((ActivityHolder)control.imageSink).enqueue(image);
         }
      } catch (IllegalStateException e) {
         ProductSectionKt.logWarning("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
      }
   }

   @Override
   public void invoke(Object listener) {
      // Kinds 13 to 17 forward target to a PlayerListener method. Kind 25 stores a player state on
      // a SessionStats listener, and the default adds the target's counts to its totals: totals 5
      // dropped and 2 skipped plus counters 3 and 1 give 8 and 3.
      switch (this.kind) {
         case 13: {
            PlayerInfo info = (PlayerInfo)this.target;
            ((PlayerListener)listener).onInfoChanged(info);
            return;
         }
         case 14: {
            CompletionListener completionListener = (CompletionListener)this.target;
            ((PlayerListener)listener).onCompletion(completionListener);
            return;
         }
         case 15: {
            TextGroup textGroup = (TextGroup)this.target;
            ((PlayerListener)listener).onTextGroup(textGroup);
            return;
         }
         case 16: {
            PlayerHolder holder = (PlayerHolder)this.target;
            ((PlayerListener)listener).onInfoChanged(holder.player.currentInfo);
            return;
         }
         case 17: {
            PlayerEvent event = (PlayerEvent)this.target;
            ((PlayerListener)listener).onPlayerEvent(event);
            return;
         }
         case 25: {
            PlayerState state = (PlayerState)this.target;
            ((SessionStats)listener).playerState = state;
            return;
         }
         default: {
            FrameCounters counters = (FrameCounters)this.target;
            SessionStats stats = (SessionStats)listener;
            stats.droppedFrames += counters.droppedFrames;
            stats.skippedFrames += counters.skippedFrames;
            return;
         }
      }
   }

   @Override
   public Object runDatabaseTask() {
      switch (this.kind) {
         case 4: {
            EventStore store = (EventStore)this.target;
            // Kind 4 queries every dropped-event row inside one transaction and passes the cursor
            // to a CursorHandler built with the store, map and builder; the handler's result is
            // the returned report.
            ValueHolder builder = new ValueHolder(21, false);
            builder.primary = null;
            builder.secondary = new ArrayList<>();
            builder.extra = null;
            builder.label = "";
            HashMap map = new HashMap<>();
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();

            MetricsReport report;
            try {
               report = (MetricsReport)EventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorHandler(store, map, builder, 11));
               // Reached only when the query finishes without throwing; endTransaction in finally
               // then commits, or rolls back if anything threw.
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return report;
         }
         case 5: {
            EventStore store = (EventStore)this.target;
            // Kind 5 removes events older than the configured maximum age: clock time 1,000,000 ms
            // with max age 600,000 ms gives cutoff 400,000, and rows with timestamp_ms below it
            // go.
            long cutoff = store.clock.getTime() - store.config.eventMaxAgeMs;
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();

            int deleted;
            try {
               String[] args = new String[]{String.valueOf(cutoff)};
               // Each transport's count is recorded as dropped for being too old before the
               // delete, in the same transaction, so the recorded counts cover the rows removed.
               Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);

               try {
                  while (cursor.moveToNext()) {
                     int count = cursor.getInt(0);
                     String transportName = cursor.getString(1);
                     store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName);
                  }
               } finally {
                  cursor.close();
               }

               // The same argument array bounds both the count query and the delete; the number of
               // deleted rows is returned.
               deleted = database.delete("events", "timestamp_ms < ?", args);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return deleted;
         }
         case 6: {
            // Kind 6 reaches the store through a ComponentRef, then clears all dropped-event
            // counters and stamps the upload time in one transaction.
            EventStore store = (EventStore)((ComponentRef)this.target).instance;
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();

            try {
               database.compileStatement("DELETE FROM log_event_dropped").execute();
               database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return null;
         }
         default: {
            // The default kind loads transport contexts from the holder's event store and
            // schedules each on the holder's secondary object with arguments 1 and false.
            ValueHolder holder = (ValueHolder)this.target;
            for (TransportTarget context : (Iterable<TransportTarget>)((EventStore)holder.primary).loadContexts(new SwitchFunction(22))) {
               ((ActivityHolder)holder.secondary).schedule(context, 1, false);
            }

            return null;
         }
      }
   }

   @Override
   public Object onFutureCompleter(Completer completer) {
      // Each kind hands the completer to code that finishes it later, either by storing it on the
      // target or by passing it with the target to a TaggedRunnable run on the target's executor.
      // The return is a fixed label, and kind 2 adds the surface's hash code.
      switch (this.kind) {
         case 2: {
            SettableSurface surface = (SettableSurface)this.target;
            surface.completer = completer;
            return "SettableFuture hashCode: " + surface.hashCode();
         }
         case 3:
            ((SurfaceOutput)this.target).closeCompleter = completer;
            return "SurfaceOutputImpl close future complete";
         case 21: {
            SessionConfigurator configurator = (SessionConfigurator)this.target;
            configurator.executor.execute(new TaggedRunnable(7, configurator, completer));
            return "updateSessionConfigAsync";
         }
         default: {
            AvailabilityFetcher fetcher = (AvailabilityFetcher)this.target;
            ((Executor)fetcher.executor).execute(new TaggedRunnable(12, fetcher, completer));
            return "FetchData for CameraAvailability";
         }
      }
   }

   @Override
   public void onComplete(Task task) {
      // Kind 10 completes the intent's work, 11 sets a null result on the request's completion
      // through trySetResult, and any other kind cancels the scheduled future without interrupting
      // it if it is running.
      switch (this.kind) {
         case 10:
            IntentCompletion.complete((Intent)this.target);
            break;
         case 11:
            ((PendingRequest)this.target).completion.trySetResult(null);
            break;
         default:
            ((ScheduledFuture)this.target).cancel(false);
      }

   }

   @Override
   public Object then(Task task) throws Exception {
      // Asking for IOException.class makes a task that failed with an IOException rethrow it
      // directly.
      Bundle result = (Bundle)((Task<?>)task).getResult(IOException.class);
      if (result == null) {
         throw new IOException("SERVICE_NOT_AVAILABLE");
      } else {
         // Fields are checked in order: registration_id, then unregistered, then error. An error
         // of RST becomes INSTANCE_ID_RESET, and any other error text becomes the exception
         // message. A bundle with none of the three is logged and reported as
         // SERVICE_NOT_AVAILABLE, the same as a null bundle.
         String registrationId = result.getString("registration_id");
         if (registrationId != null) {
            return registrationId;
         }

         String unregistered = result.getString("unregistered");
         if (unregistered != null) {
            return unregistered;
         }

         String error = result.getString("error");
         if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
         } else if (error != null) {
            throw new IOException(error);
         } else {
            Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
         }
      }
   }

   public TaggedCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public TaggedCallback(AnalyticsSource source, Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public Object transform(Object config) {
      // Builds a new DatabaseClient from the Firestore instance's fields and the given config. The
      // fields are read and the client is constructed inside one block synchronized on
      // firestore.h.
      FirebaseFirestore firestore = (FirebaseFirestore)this.target;
      ClientConfig clientConfig = (ClientConfig)config;
      synchronized (firestore.h) {
         DatabaseLocation location = firestore.c;
         String persistenceKey = firestore.d;
         ConnectionInfo connectionInfo = new ConnectionInfo(location, persistenceKey);
         Context context = firestore.b;
         UserCredentials userCredentials = firestore.e;
         AppCredentials appCredentials = firestore.f;
         WorkQueue workQueue = firestore.i;
         ComponentRef components = (ComponentRef)firestore.a.transform(firestore.g);
         return new DatabaseClient(context, connectionInfo, userCredentials, appCredentials, clientConfig, workQueue, components);
      }
   }
}
