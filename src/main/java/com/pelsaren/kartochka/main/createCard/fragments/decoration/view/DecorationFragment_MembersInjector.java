/*
 * Injects DecorationFragment's presenter: the injector keeps a Provider of
 * DecorationContract.Presenter, and injectMembers asks it for a presenter and stores it with
 * injectPresenter. The static injectPresenter needs no injector, so a presenter can be placed on a
 * fragment without going through a Provider.
 */
package com.pelsaren.kartochka.main.createCard.fragments.decoration.view;

import com.pelsaren.kartochka.main.createCard.fragments.decoration.presenter.DecorationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns DecorationFragment.presenter directly, so that field must stay non-private
 * and non-final.
 */
public final class DecorationFragment_MembersInjector implements MembersInjector<DecorationFragment> {
  private final Provider<DecorationContract.Presenter> presenterProvider;

  public DecorationFragment_MembersInjector(Provider<DecorationContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DecorationFragment> create(
      Provider<DecorationContract.Presenter> presenterProvider) {
    return new DecorationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DecorationFragment instance) {
    // The provider is read at injection time, not at construction, so each fragment gets the value
    // current then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DecorationFragment instance,
      DecorationContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
