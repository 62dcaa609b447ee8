package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.data.db.DataBaseRoom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for the database. The provider is internal in Kotlin, so its JVM name
 * carries the module name (app_release).
 */
public final class RoomModule_ProvidesRoomDatabase$app_releaseFactory implements Factory<DataBaseRoom> {
  private final RoomModule module;

  public RoomModule_ProvidesRoomDatabase$app_releaseFactory(
      RoomModule module) {
    this.module = module;
  }

  @Override
  public DataBaseRoom get() {
    return providesRoomDatabase$app_release(module);
  }

  public static RoomModule_ProvidesRoomDatabase$app_releaseFactory create(
      RoomModule module) {
    return new RoomModule_ProvidesRoomDatabase$app_releaseFactory(module);
  }

  /** Proxies {@link RoomModule#providesRoomDatabase$app_release()}. */
  public static DataBaseRoom providesRoomDatabase$app_release(
      RoomModule instance) {
    return Preconditions.checkNotNull(
        instance.providesRoomDatabase$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
