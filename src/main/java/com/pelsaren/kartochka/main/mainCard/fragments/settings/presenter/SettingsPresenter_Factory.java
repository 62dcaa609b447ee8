/*
 * Creates a SettingsPresenter by taking a SettingsInteractor from its provider on each get() call
 * and passing it to the constructor.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.presenter;

import com.pelsaren.kartochka.main.mainCard.fragments.settings.interactor.SettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<SettingsInteractor> interactorProvider;

  public SettingsPresenter_Factory(Provider<SettingsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The interactor is fetched on every call and a new presenter is constructed each time.
    return newInstance(interactorProvider.get());
  }

  public static SettingsPresenter_Factory create(Provider<SettingsInteractor> interactorProvider) {
    return new SettingsPresenter_Factory(interactorProvider);
  }

  /**
   * Bypasses the provider so the presenter can be built from an interactor already in hand.
   */
  public static SettingsPresenter newInstance(SettingsInteractor interactor) {
    return new SettingsPresenter(interactor);
  }
}
