/*
 * Builds a TransportRuntime on demand. Each get() call asks every stored provider for its current
 * value and reads the Android Context held by the fixed module. It also gives each runtime its own
 * new SystemTime and ElapsedTime clocks. The constructor only stores its seven arguments, and no
 * provider is touched until get() runs.
 */
package app.callback;

import android.content.Context;

import app.callbacks3.CacheStore;
import app.callbacks3.EventDatabase;
import config.ConfigHolderProvider;
import guard.SyncGuard;
import inject.FixedValueFactory;
import inject.ValueFactory;
import storage.StorageRegistry;
import time.SystemTime;
import timing.ElapsedTime;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ComponentFactory implements ValueFactory {
   public final FixedValueFactory module;
   public final Provider<StorageRegistry> storageProvider;
   public final Provider<EventDatabase> databaseProvider;
   public final ConfigHolderProvider configHolder;
   public final Provider<Executor> engineProvider;
   public final Provider<SyncGuard> job;
   public final Provider<CacheStore> cacheProvider;

   public ComponentFactory(FixedValueFactory module, Provider storageProvider, Provider databaseProvider, ConfigHolderProvider configHolder, Provider engineProvider, Provider job, Provider cacheProvider) {
      this.module = module;
      this.storageProvider = storageProvider;
      this.databaseProvider = databaseProvider;
      this.configHolder = configHolder;
      this.engineProvider = engineProvider;
      this.job = job;
      this.cacheProvider = cacheProvider;
   }

   @Override
   public final Object get() {
      // module.value must hold a Context, or this cast throws ClassCastException when get() runs.
      Context context = (Context) this.module.value;
      return new TransportRuntime(context, this.storageProvider.get(), this.databaseProvider.get(), (ConfigHolder) this.configHolder.get(), this.engineProvider.get(), this.job.get(), new SystemTime(), new ElapsedTime(), this.cacheProvider.get());
   }
}
