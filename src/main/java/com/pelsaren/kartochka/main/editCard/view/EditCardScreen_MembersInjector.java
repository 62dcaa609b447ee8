/*
 * Sets the presenter of an EditCardScreen that already exists, so this fills a field rather than
 * creating the screen. Each injectMembers call fetches one presenter from the Provider given at
 * construction and forwards it to injectPresenter.
 */
package com.pelsaren.kartochka.main.editCard.view;

import com.pelsaren.kartochka.main.editCard.presenter.EditScreenContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCardScreen_MembersInjector implements MembersInjector<EditCardScreen> {
    private final Provider<EditScreenContract.Presenter> presenterProvider;

    public EditCardScreen_MembersInjector(Provider<EditScreenContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditCardScreen> create(Provider<EditScreenContract.Presenter> presenterProvider) {
        return new EditCardScreen_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EditCardScreen instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * This is a plain field write from this package, so EditCardScreen.presenter must be at least
     * package-visible.
     */
    public static void injectPresenter(EditCardScreen instance, EditScreenContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
