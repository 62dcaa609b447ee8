/*
 * Builds an OpenCardPresenter around a CardInteractor. Each get call pulls an interactor from the
 * stored Provider and passes it to newInstance, which calls the constructor; create and
 * newInstance let callers work without keeping a factory or a provider.
 */
package com.pelsaren.kartochka.main.editCard.share.presenter;

import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenCardPresenter_Factory implements Factory<OpenCardPresenter> {
    private final Provider<CardInteractor> interactorProvider;

    public OpenCardPresenter_Factory(Provider<CardInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public OpenCardPresenter get() {
        return newInstance(interactorProvider.get());
    }

    public static OpenCardPresenter_Factory create(Provider<CardInteractor> interactorProvider) {
        return new OpenCardPresenter_Factory(interactorProvider);
    }

    public static OpenCardPresenter newInstance(CardInteractor interactor) {
        return new OpenCardPresenter(interactor);
    }
}
