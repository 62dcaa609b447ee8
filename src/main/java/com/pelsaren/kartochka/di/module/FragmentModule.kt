/*
 * Maps each screen's presenter contract to a concrete presenter. It also builds the interactors
 * and view model those presenters use, feeding them the API, RxThread and repositories supplied by
 * the other modules. No provider here carries a scope, so Dagger runs it again for every
 * injection. Each inject call on a screen creates fresh presenters, and every presenter taking an
 * interactor gets its own new interactor. Sharing happens only one level down, where API,
 * CardsRepository and CardDesignRepository are the @Singleton instances from HttpModule and
 * RoomModule.
 */
package com.pelsaren.kartochka.di.module

import com.pelsaren.kartochka.data.api.API
import com.pelsaren.kartochka.data.db.repository.CardDesignRepository
import com.pelsaren.kartochka.data.db.repository.CardsRepository
import com.pelsaren.kartochka.launch.presenter.LaunchContract
import com.pelsaren.kartochka.launch.presenter.LaunchPresenter
import com.pelsaren.kartochka.main.createCard.fragments.bankDetails.presenter.BankDetailsContract
import com.pelsaren.kartochka.main.createCard.fragments.bankDetails.presenter.BankDetailsPresenter
import com.pelsaren.kartochka.main.createCard.fragments.decoration.presenter.DecorationContract
import com.pelsaren.kartochka.main.createCard.fragments.decoration.presenter.DecorationPresenter
import com.pelsaren.kartochka.main.createCard.fragments.finish.presenter.FinishContract
import com.pelsaren.kartochka.main.createCard.fragments.finish.presenter.FinishPresenter
import com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.presenter.RequisiteDetailsPresenter
import com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.presenter.RequisityDetailsContract
import com.pelsaren.kartochka.main.editCard.edit.presenter.EditCardContract
import com.pelsaren.kartochka.main.editCard.edit.presenter.EditCardPresenter
import com.pelsaren.kartochka.main.editCard.presenter.EditScreenContract
import com.pelsaren.kartochka.main.editCard.presenter.EditScreenPresenter
import com.pelsaren.kartochka.main.editCard.share.presenter.OpenCardContract
import com.pelsaren.kartochka.main.editCard.share.presenter.OpenCardPresenter
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor
import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardContract
import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardPresenter
import com.pelsaren.kartochka.main.mainCard.fragments.cards.viewModel.CardsViewModel
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.basis.presenter.BasisSettingsContract
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.basis.presenter.BasisSettingsPresenter
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.security.presenter.SecurityContract
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.security.presenter.SecurityPresenter
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.presenter.EmailConfirmationContract
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.presenter.EmailConfirmationPresenter
import com.pelsaren.kartochka.main.mainCard.fragments.settings.interactor.SettingsInteractor
import com.pelsaren.kartochka.main.mainCard.fragments.settings.presenter.SettingsContract
import com.pelsaren.kartochka.main.mainCard.fragments.settings.presenter.SettingsPresenter
import com.pelsaren.kartochka.main.mainCard.presenter.MainScreenContract
import com.pelsaren.kartochka.main.mainCard.presenter.MainScreenPresenter
import com.pelsaren.kartochka.rx.RxThread

import dagger.Module
import dagger.Provides

/**
 * Has a no-argument constructor, so Dagger can create it without it being passed to the component
 * builder.
 */
@Module
class FragmentModule {

    /**
     * LaunchPresenter is the only presenter here handed a repository directly; the others get
     * repositories only inside CardInteractor.
     */
    @Provides
    fun provideLaunchPresenter(
        api: API,
        rxThread: RxThread,
        repository: CardDesignRepository
    ): LaunchContract.Presenter =
        LaunchPresenter(
            api,
            rxThread,
            repository
        )

    /**
     * MainScreenPresenter receives only the network API and RxThread from the graph, with no
     * repository.
     */
    @Provides
    fun provideMainScreenPresenter(
        api: API,
        rxThread: RxThread
    ): MainScreenContract.Presenter =
        MainScreenPresenter(
            api,
            rxThread
        )

    // region provide Settings presenter
    @Provides
    fun provideSettingsPresenter(interactor: SettingsInteractor): SettingsContract.Presenter =
        SettingsPresenter(interactor)

    /**
     * Consumed by provideSettingsPresenter. Because it is unscoped, two SettingsPresenter
     * instances never share one SettingsInteractor.
     */
    @Provides
    fun provideSettingsInteractor(
        api: API,
        rxThread: RxThread
    ): SettingsInteractor =
        SettingsInteractor(
            api,
            rxThread
        )
    // endregion

    @Provides
    fun provideSecurityPresenter(
        api: API,
        rxThread: RxThread
    ): SecurityContract.Presenter =
        SecurityPresenter(
            api,
            rxThread
        )

    /**
     * Takes the same API and RxThread pair as the security presenter, yet a new presenter object
     * is built on every injection.
     */
    @Provides
    fun provideBasisSettingsPresenter(
        api: API,
        rxThread: RxThread
    ): BasisSettingsContract.Presenter =
        BasisSettingsPresenter(
            api,
            rxThread
        )

    // region Provide create card presenters presenter
    @Provides
    fun provideRequisityDetailsPresenter(): RequisityDetailsContract.Presenter =
        RequisiteDetailsPresenter()

    /**
     * Like the requisite details presenter above, BankDetailsPresenter takes nothing from the
     * graph, so Dagger just calls its constructor.
     */
    @Provides
    fun provideBankDetailsPresenter(): BankDetailsContract.Presenter =
        BankDetailsPresenter()

    // region Provide card presenter
    @Provides
    fun provideCardPresenter(interactor: CardInteractor): CardContract.Presenter =
        CardPresenter(interactor)

    /**
     * CardInteractor combines the API, RxThread and both repositories. Six presenter providers in
     * this module take it, and each receives a separate instance wrapping the same singleton API
     * and repositories.
     */
    @Provides
    fun provideCardInteractor(
        api: API,
        rxThread: RxThread,
        cardsRepository: CardsRepository,
        cardDesigns: CardDesignRepository
    ): CardInteractor =
        CardInteractor(
            api,
            rxThread,
            cardsRepository,
            cardDesigns
        )
    // endregion

    @Provides
    fun provideDecorationPresenter(interactor: CardInteractor): DecorationContract.Presenter =
        DecorationPresenter(interactor)
    // endregion

    // region provide Edit card
    @Provides
    fun provideEditCardPresenter(interactor: CardInteractor): EditCardContract.Presenter =
        EditCardPresenter(interactor)

    /**
     * Even when injected alongside EditCardPresenter, this presenter gets a distinct
     * CardInteractor.
     */
    @Provides
    fun provideEditScreenPresenter(interactor: CardInteractor): EditScreenContract.Presenter =
        EditScreenPresenter(interactor)

    /**
     * CardsViewModel is built by a plain constructor call on each injection, and is given
     * CardsRepository directly instead of a CardInteractor.
     */
    @Provides
    fun provideCardsViewModel(repository: CardsRepository): CardsViewModel =
        CardsViewModel(repository)

    /**
     * OpenCardPresenter shares CardInteractor's type, not its instance, with the other card
     * presenters.
     */
    @Provides
    fun provideOpenCardPresenter(interactor: CardInteractor): OpenCardContract.Presenter =
        OpenCardPresenter(interactor)

    /**
     * FinishPresenter likewise gets a fresh CardInteractor on every injection.
     */
    @Provides
    fun provideFinishPresenter(interactor: CardInteractor): FinishContract.Presenter =
        FinishPresenter(interactor)
    // endregion

    @Provides
    fun provideEmailConfirmationPresenter(api: API, rxThread: RxThread): EmailConfirmationContract.Presenter =
    EmailConfirmationPresenter(api, rxThread)
}
