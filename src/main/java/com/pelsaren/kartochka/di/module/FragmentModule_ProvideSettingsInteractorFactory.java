/*
 * Runs the module's interactor method each time get() is called, after pulling an API and an
 * RxThread from their providers. Construction only stores the module and providers; nothing is
 * resolved until get(), and whether the API and RxThread are shared depends on how those providers
 * are bound.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.data.api.API;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.interactor.SettingsInteractor;
import com.pelsaren.kartochka.rx.RxThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for SettingsInteractor; unscoped, so each presenter gets its own.
 */
public final class FragmentModule_ProvideSettingsInteractorFactory implements Factory<SettingsInteractor> {
  private final FragmentModule module;

  private final Provider<API> apiProvider;

  private final Provider<RxThread> rxThreadProvider;

  public FragmentModule_ProvideSettingsInteractorFactory(
      FragmentModule module,
      Provider<API> apiProvider,
      Provider<RxThread> rxThreadProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.rxThreadProvider = rxThreadProvider;
  }

  @Override
  public SettingsInteractor get() {
    // Arguments follow the module method's parameter order: API first, then RxThread.
    return provideSettingsInteractor(module, apiProvider.get(), rxThreadProvider.get());
  }

  public static FragmentModule_ProvideSettingsInteractorFactory create(
      FragmentModule module,
      Provider<API> apiProvider,
      Provider<RxThread> rxThreadProvider) {
    // Static entry with the same arguments as the constructor.
    return new FragmentModule_ProvideSettingsInteractorFactory(module, apiProvider, rxThreadProvider);
  }

  /** Proxies {@link FragmentModule#provideSettingsInteractor(API, RxThread)}. */
  public static SettingsInteractor provideSettingsInteractor(
      FragmentModule instance, API api, RxThread rxThread) {
    // Rejects a null result with a NullPointerException and this message rather than injecting
    // null.
    return Preconditions.checkNotNull(
        instance.provideSettingsInteractor(api, rxThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
