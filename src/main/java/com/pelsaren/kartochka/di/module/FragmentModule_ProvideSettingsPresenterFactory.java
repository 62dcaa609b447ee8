/*
 * Chains the settings presenter onto the interactor binding: get() asks interactorProvider for an
 * interactor and passes it to the module's provide method. Each presenter therefore receives
 * whatever that provider returns at that moment; with the interactor binding unscoped, that is a
 * separate interactor each time.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.main.mainCard.fragments.settings.interactor.SettingsInteractor;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.presenter.SettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the settings presenter.
 */
public final class FragmentModule_ProvideSettingsPresenterFactory implements Factory<SettingsContract.Presenter> {
  private final FragmentModule module;

  private final Provider<SettingsInteractor> interactorProvider;

  public FragmentModule_ProvideSettingsPresenterFactory(
      FragmentModule module,
      Provider<SettingsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SettingsContract.Presenter get() {
    // Resolves the interactor first, then builds the presenter around it; no result is kept.
    return provideSettingsPresenter(module, interactorProvider.get());
  }

  public static FragmentModule_ProvideSettingsPresenterFactory create(
      FragmentModule module,
      Provider<SettingsInteractor> interactorProvider) {
    return new FragmentModule_ProvideSettingsPresenterFactory(module, interactorProvider);
  }

  /** Proxies {@link FragmentModule#provideSettingsPresenter(SettingsInteractor)}. */
  public static SettingsContract.Presenter provideSettingsPresenter(
      FragmentModule instance, SettingsInteractor interactor) {
    // A null presenter from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideSettingsPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
