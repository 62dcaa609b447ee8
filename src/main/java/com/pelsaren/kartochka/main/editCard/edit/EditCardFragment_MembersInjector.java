/*
 * Gives an EditCardFragment its EditCardContract.Presenter. The Provider passed to the constructor
 * or create is stored, and every injectMembers call gets one presenter from it and assigns it
 * through injectPresenter, replacing any presenter the fragment held.
 */
package com.pelsaren.kartochka.main.editCard.edit;

import com.pelsaren.kartochka.main.editCard.edit.presenter.EditCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns EditCardFragment.presenter directly, so that field must stay non-private
 * and non-final.
 */
public final class EditCardFragment_MembersInjector implements MembersInjector<EditCardFragment> {
  private final Provider<EditCardContract.Presenter> presenterProvider;

  public EditCardFragment_MembersInjector(Provider<EditCardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditCardFragment> create(
      Provider<EditCardContract.Presenter> presenterProvider) {
    return new EditCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditCardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so a presenter can be set on a fragment directly without building an
   * injector.
   */
  public static void injectPresenter(EditCardFragment instance,
      EditCardContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
