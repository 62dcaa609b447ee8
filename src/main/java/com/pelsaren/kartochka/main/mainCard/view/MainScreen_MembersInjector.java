/*
 * Fills the presenter field of a MainScreen for Dagger. injectMembers pulls one
 * MainScreenContract.Presenter from the provider and hands it to injectPresenter, which assigns
 * the field directly.
 */
package com.pelsaren.kartochka.main.mainCard.view;

import com.pelsaren.kartochka.main.mainCard.presenter.MainScreenContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainScreen_MembersInjector implements MembersInjector<MainScreen> {
  private final Provider<MainScreenContract.Presenter> presenterProvider;

  public MainScreen_MembersInjector(Provider<MainScreenContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainScreen> create(
      Provider<MainScreenContract.Presenter> presenterProvider) {
    return new MainScreen_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainScreen instance) {
    // Until this runs, the screen's presenter holds whatever value it had before.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter already in hand can be assigned without a provider.
   */
  public static void injectPresenter(MainScreen instance,
      MainScreenContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
