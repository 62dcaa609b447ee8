/*
 * Injects a presenter into an existing BasisSettingsFragment. The injector keeps one Provider, and
 * each injectMembers call draws a presenter from it and stores it through injectPresenter, so a
 * second call replaces the first presenter with whatever the provider returns next.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.basis.view;

import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.basis.presenter.BasisSettingsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasisSettingsFragment_MembersInjector implements MembersInjector<BasisSettingsFragment> {
  private final Provider<BasisSettingsContract.Presenter> presenterProvider;

  public BasisSettingsFragment_MembersInjector(Provider<BasisSettingsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BasisSettingsFragment> create(Provider<BasisSettingsContract.Presenter> presenterProvider) {
    return new BasisSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BasisSettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This method is static, so a presenter obtained elsewhere can be set without building an
   * injector; the fragment's presenter field must be visible to this package.
   */
  public static void injectPresenter(BasisSettingsFragment instance,
      BasisSettingsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
