/*
 * Produces a LaunchContract.Presenter from three dependencies: the API, the RxThread and the
 * CardDesignRepository. The module and one provider per dependency are stored at construction.
 * get() resolves the providers left to right, passes the values to
 * FragmentModule.provideLaunchPresenter and throws a NullPointerException if the module gives back
 * null. The static provideLaunchPresenter runs the same call and check with values supplied by the
 * caller.
 */
package com.pelsaren.kartochka.di.module;

import com.pelsaren.kartochka.data.api.API;
import com.pelsaren.kartochka.data.db.repository.CardDesignRepository;
import com.pelsaren.kartochka.launch.presenter.LaunchContract;
import com.pelsaren.kartochka.rx.RxThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideLaunchPresenterFactory implements Factory<LaunchContract.Presenter> {
  private final FragmentModule module;

  private final Provider<API> apiProvider;

  private final Provider<RxThread> rxThreadProvider;

  /**
   * Supplies the card design repository, which is the module method's third argument.
   */
  private final Provider<CardDesignRepository> repositoryProvider;

  public FragmentModule_ProvideLaunchPresenterFactory(
      FragmentModule module, 
      Provider<API> apiProvider, 
      Provider<RxThread> rxThreadProvider, 
      Provider<CardDesignRepository> repositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.rxThreadProvider = rxThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LaunchContract.Presenter get() {
    // No presenter is kept between calls, so each request resolves all three providers and calls
    // the module anew.
    return Preconditions.checkNotNull(
        module.provideLaunchPresenter(apiProvider.get(), rxThreadProvider.get(), repositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideLaunchPresenterFactory create(
      FragmentModule module, 
      Provider<API> apiProvider, 
      Provider<RxThread> rxThreadProvider, 
      Provider<CardDesignRepository> repositoryProvider) {
    return new FragmentModule_ProvideLaunchPresenterFactory(
        module, apiProvider, rxThreadProvider, repositoryProvider);
  }

  /** Proxies {@link FragmentModule#provideLaunchPresenter(API, RxThread, CardDesignRepository)}. */
  public static LaunchContract.Presenter provideLaunchPresenter(
      FragmentModule instance, API api, RxThread rxThread, CardDesignRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideLaunchPresenter(api, rxThread, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
