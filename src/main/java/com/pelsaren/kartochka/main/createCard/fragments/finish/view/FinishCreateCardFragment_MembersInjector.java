/*
 * Connects a FinishCreateCardFragment to its FinishContract.Presenter. create and the constructor
 * only keep the Provider; nothing is fetched until injectMembers, which takes a presenter from it
 * and writes it into the fragment's presenter field by way of injectPresenter.
 */
package com.pelsaren.kartochka.main.createCard.fragments.finish.view;

import com.pelsaren.kartochka.main.createCard.fragments.finish.presenter.FinishContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns FinishCreateCardFragment.presenter directly, so that field must stay non-private
 * and non-final.
 */
public final class FinishCreateCardFragment_MembersInjector implements MembersInjector<FinishCreateCardFragment> {
  private final Provider<FinishContract.Presenter> presenterProvider;

  public FinishCreateCardFragment_MembersInjector(Provider<FinishContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinishCreateCardFragment> create(
      Provider<FinishContract.Presenter> presenterProvider) {
    return new FinishCreateCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinishCreateCardFragment instance) {
    // The fragment's presenter is set by this call, so it must run before the fragment first reads
    // that field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FinishCreateCardFragment instance,
      FinishContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
