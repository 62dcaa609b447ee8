/*
 * Fills RequisiteDetailsFragment's presenter, typed by the RequisityDetailsContract interface,
 * from a Provider. The constructor and create keep the provider; injectMembers fetches one
 * presenter per call and hands it to injectPresenter, whose direct assignment is the only step
 * that touches the fragment.
 */
package com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.view;

import com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.presenter.RequisityDetailsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns RequisiteDetailsFragment.presenter directly, so that field must stay non-private
 * and non-final.
 */
public final class RequisiteDetailsFragment_MembersInjector implements MembersInjector<RequisiteDetailsFragment> {
  private final Provider<RequisityDetailsContract.Presenter> presenterProvider;

  public RequisiteDetailsFragment_MembersInjector(Provider<RequisityDetailsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RequisiteDetailsFragment> create(
      Provider<RequisityDetailsContract.Presenter> presenterProvider) {
    return new RequisiteDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RequisiteDetailsFragment instance) {
    // If the provider throws, the exception passes out of injectMembers and the fragment's
    // presenter field is left as it was.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RequisiteDetailsFragment instance,
      RequisityDetailsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
