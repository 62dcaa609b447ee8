/*
 * Declares the app-wide Dagger graph built from six modules, and the screens that this graph can
 * fill with dependencies. Each inject method performs members injection: Dagger sets the @Inject
 * fields of the class named. A screen must therefore call the method with itself before it reads
 * those fields. Providers marked @Singleton in the modules are cached inside this component
 * instance, so network and database objects stay shared only while the same AppComponent object is
 * reused.
 */
package com.pelsaren.kartochka.di.component

import com.pelsaren.kartochka.account.view.fragments.AuthEmailFragment
import com.pelsaren.kartochka.account.view.fragments.AuthPhoneFragment
import com.pelsaren.kartochka.account.view.fragments.EnteringCodeFragment
import com.pelsaren.kartochka.account.view.fragments.RegistrationEmailFragment
import com.pelsaren.kartochka.di.module.AndroidModule
import com.pelsaren.kartochka.di.module.ApplicationModule
import com.pelsaren.kartochka.di.module.FragmentModule
import com.pelsaren.kartochka.di.module.HttpModule
import com.pelsaren.kartochka.di.module.RoomModule
import com.pelsaren.kartochka.di.module.RxThreadModule
import com.pelsaren.kartochka.launch.view.LaunchActivity
import com.pelsaren.kartochka.main.createCard.fragments.bankDetails.BankDetailsFragment
import com.pelsaren.kartochka.main.createCard.fragments.decoration.view.DecorationFragment
import com.pelsaren.kartochka.main.createCard.fragments.finish.view.FinishCreateCardFragment
import com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.view.RequisiteDetailsFragment
import com.pelsaren.kartochka.main.editCard.edit.EditCardFragment
import com.pelsaren.kartochka.main.editCard.share.OpenCardFragment
import com.pelsaren.kartochka.main.editCard.view.EditCardScreen
import com.pelsaren.kartochka.main.mainCard.fragments.cards.view.CardsFragment
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.basis.view.BasisSettingsFragment
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.changeNumber.ChangeNumberPhoneFragment
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.security.view.SecurityFragment
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.view.EmailConfirmationFragment
import com.pelsaren.kartochka.main.mainCard.fragments.settings.view.SettingsFragment
import com.pelsaren.kartochka.main.mainCard.view.MainScreen

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [HttpModule::class, ApplicationModule::class, AndroidModule::class, RxThreadModule::class, FragmentModule::class, RoomModule::class])
interface AppComponent {

    fun inject(fragment: AuthEmailFragment)
    fun inject(fragment: AuthPhoneFragment)
    fun inject(fragment: EnteringCodeFragment)
    fun inject(fragment: RegistrationEmailFragment)

    /**
     * Activities are injected through the same component as fragments. A fragment and its host
     * activity receive the same singleton API and repositories, but separate unscoped presenters.
     */
    fun inject(activity: LaunchActivity)

    fun inject(fragment: BankDetailsFragment)
    fun inject(fragment: DecorationFragment)
    fun inject(fragment: FinishCreateCardFragment)
    fun inject(fragment: RequisiteDetailsFragment)

    fun inject(fragment: EditCardFragment)
    fun inject(fragment: OpenCardFragment)
    fun inject(activity: EditCardScreen)

    fun inject(fragment: CardsFragment)

    fun inject(fragment: BasisSettingsFragment)
    fun inject(fragment: ChangeNumberPhoneFragment)
    fun inject(fragment: SecurityFragment)
    fun inject(fragment: EmailConfirmationFragment)
    fun inject(fragment: SettingsFragment)

    fun inject(activity: MainScreen)

}
