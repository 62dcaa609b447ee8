/*
 * Fills the presenter field of an existing OpenCardFragment. Each injectMembers call asks the
 * Provider held since construction for a presenter and hands it to the static injectPresenter,
 * which callers that already hold a presenter can also use directly.
 */
package com.pelsaren.kartochka.main.editCard.share;

import com.pelsaren.kartochka.main.editCard.share.presenter.OpenCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenCardFragment_MembersInjector implements MembersInjector<OpenCardFragment> {
    private final Provider<OpenCardContract.Presenter> presenterProvider;

    public OpenCardFragment_MembersInjector(Provider<OpenCardContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OpenCardFragment> create(Provider<OpenCardContract.Presenter> presenterProvider) {
        return new OpenCardFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OpenCardFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The field is written directly from this class, so OpenCardFragment.presenter must be visible
     * to this package; a null presenter is stored unchanged.
     */
    public static void injectPresenter(OpenCardFragment instance, OpenCardContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
