/*
 * Puts a LaunchContract.Presenter into a LaunchActivity's presenter field. injectMembers draws one
 * presenter from the Provider it was built with and passes it to injectPresenter, which can also
 * be called alone with any presenter.
 */
package com.pelsaren.kartochka.launch.view;

import com.pelsaren.kartochka.launch.presenter.LaunchContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns LaunchActivity.presenter directly, so that field must stay non-private
 * and non-final.
 */
public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<LaunchContract.Presenter> presenterProvider;

  public LaunchActivity_MembersInjector(Provider<LaunchContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<LaunchContract.Presenter> presenterProvider) {
    return new LaunchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // One get() per injected activity; whether activities share a presenter is up to the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LaunchActivity instance,
      LaunchContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
