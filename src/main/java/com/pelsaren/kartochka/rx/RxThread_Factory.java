/*
 * Creates an RxThread from two Scheduler providers. Both have the same type, so only their
 * position separates the main scheduler from the io scheduler.
 */
package com.pelsaren.kartochka.rx;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RxThread_Factory implements Factory<RxThread> {
  private final Provider<Scheduler> mainSchedulersProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public RxThread_Factory(Provider<Scheduler> mainSchedulersProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // Swapping these two arguments at the call site would still compile but would swap the
    // schedulers.
    this.mainSchedulersProvider = mainSchedulersProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public RxThread get() {
    // The main scheduler goes first and the io scheduler second, matching the RxThread
    // constructor.
    return newInstance(mainSchedulersProvider.get(), ioSchedulerProvider.get());
  }

  public static RxThread_Factory create(Provider<Scheduler> mainSchedulersProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new RxThread_Factory(mainSchedulersProvider, ioSchedulerProvider);
  }

  public static RxThread newInstance(Scheduler mainSchedulers, Scheduler ioScheduler) {
    return new RxThread(mainSchedulers, ioScheduler);
  }
}
