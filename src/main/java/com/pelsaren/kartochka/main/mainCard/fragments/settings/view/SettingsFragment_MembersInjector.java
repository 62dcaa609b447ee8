/*
 * Fills a SettingsFragment's presenter field for Dagger. injectMembers pulls one
 * SettingsContract.Presenter from the provider and passes it to injectPresenter, which writes the
 * field directly.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.settings.view;

import com.pelsaren.kartochka.main.mainCard.fragments.settings.presenter.SettingsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsContract.Presenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsContract.Presenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each injection asks the provider again, so a repeated injection overwrites the earlier
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter resolved elsewhere can be assigned without a provider.
   */
  public static void injectPresenter(SettingsFragment instance,
      SettingsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
