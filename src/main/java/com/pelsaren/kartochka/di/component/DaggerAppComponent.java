/*
 * Builds the application's object graph. A Builder collects four modules, fills in defaults for
 * three of them and requires the Room one, then constructs the component. Its initialize step
 * wraps the network, scheduler and database factories in caching providers. Each public inject
 * method passes a screen or fragment to a private helper, which writes the fields through the
 * matching members injector. The HTTP client, Moshi, Retrofit, the API service, both schedulers,
 * the database, its two DAOs and both repositories are made once per component on first use and
 * then shared; account repositories, RxThread wrappers, interactors, the view model and presenters
 * are built anew on every injection from those shared pieces.
 */
package com.pelsaren.kartochka.di.component;

import com.pelsaren.kartochka.account.interactor.AccountRepository;
import com.pelsaren.kartochka.account.view.fragments.AuthEmailFragment;
import com.pelsaren.kartochka.account.view.fragments.AuthEmailFragment_MembersInjector;
import com.pelsaren.kartochka.account.view.fragments.AuthPhoneFragment;
import com.pelsaren.kartochka.account.view.fragments.AuthPhoneFragment_MembersInjector;
import com.pelsaren.kartochka.account.view.fragments.EnteringCodeFragment;
import com.pelsaren.kartochka.account.view.fragments.EnteringCodeFragment_MembersInjector;
import com.pelsaren.kartochka.account.view.fragments.RegistrationEmailFragment;
import com.pelsaren.kartochka.account.view.fragments.RegistrationEmailFragment_MembersInjector;
import com.pelsaren.kartochka.data.api.API;
import com.pelsaren.kartochka.data.db.DataBaseRoom;
import com.pelsaren.kartochka.data.db.cards.CardDao;
import com.pelsaren.kartochka.data.db.repository.CardDesignRepository;
import com.pelsaren.kartochka.data.db.repository.CardsRepository;
import com.pelsaren.kartochka.di.module.AndroidModule;
import com.pelsaren.kartochka.di.module.ApplicationModule;
import com.pelsaren.kartochka.di.module.FragmentModule;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideBankDetailsPresenterFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideBasisSettingsPresenterFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideCardInteractorFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideCardPresenterFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideCardsViewModelFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideDecorationPresenterFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideEditCardPresenterFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideEditScreenPresenterFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideEmailConfirmationPresenterFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideFinishPresenterFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideLaunchPresenterFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideMainScreenPresenterFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideOpenCardPresenterFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideRequisityDetailsPresenterFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideSecurityPresenterFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideSettingsInteractorFactory;
import com.pelsaren.kartochka.di.module.FragmentModule_ProvideSettingsPresenterFactory;
import com.pelsaren.kartochka.di.module.HttpModule;
import com.pelsaren.kartochka.di.module.HttpModule_ProvideApiServiceFactory;
import com.pelsaren.kartochka.di.module.HttpModule_ProvideHttpLoggingFactory;
import com.pelsaren.kartochka.di.module.HttpModule_ProvideMoshiFactory;
import com.pelsaren.kartochka.di.module.HttpModule_ProvideRetrofitFactory;
import com.pelsaren.kartochka.di.module.RoomModule;
import com.pelsaren.kartochka.di.module.RoomModule_ProvidesCardDesignDaoFactory;
import com.pelsaren.kartochka.di.module.RoomModule_ProvidesCardDesignRepositoryFactory;
import com.pelsaren.kartochka.di.module.RoomModule_ProvidesCardsDaoFactory;
import com.pelsaren.kartochka.di.module.RoomModule_ProvidesCardsRepositoryFactory;
import com.pelsaren.kartochka.di.module.RoomModule_ProvidesRoomDatabase$app_releaseFactory;
import com.pelsaren.kartochka.di.module.RxThreadModule;
import com.pelsaren.kartochka.di.module.RxThreadModule_ProvideAndroidSchedulersFactory;
import com.pelsaren.kartochka.di.module.RxThreadModule_ProvideSchedulersIOFactory;
import com.pelsaren.kartochka.launch.presenter.LaunchContract;
import com.pelsaren.kartochka.launch.view.LaunchActivity;
import com.pelsaren.kartochka.launch.view.LaunchActivity_MembersInjector;
import com.pelsaren.kartochka.main.createCard.fragments.bankDetails.BankDetailsFragment;
import com.pelsaren.kartochka.main.createCard.fragments.bankDetails.BankDetailsFragment_MembersInjector;
import com.pelsaren.kartochka.main.createCard.fragments.decoration.presenter.DecorationContract;
import com.pelsaren.kartochka.main.createCard.fragments.decoration.view.DecorationFragment;
import com.pelsaren.kartochka.main.createCard.fragments.decoration.view.DecorationFragment_MembersInjector;
import com.pelsaren.kartochka.main.createCard.fragments.finish.presenter.FinishContract;
import com.pelsaren.kartochka.main.createCard.fragments.finish.view.FinishCreateCardFragment;
import com.pelsaren.kartochka.main.createCard.fragments.finish.view.FinishCreateCardFragment_MembersInjector;
import com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.view.RequisiteDetailsFragment;
import com.pelsaren.kartochka.main.createCard.fragments.requisiteDetails.view.RequisiteDetailsFragment_MembersInjector;
import com.pelsaren.kartochka.main.editCard.edit.EditCardFragment;
import com.pelsaren.kartochka.main.editCard.edit.EditCardFragment_MembersInjector;
import com.pelsaren.kartochka.main.editCard.edit.presenter.EditCardContract;
import com.pelsaren.kartochka.main.editCard.presenter.EditScreenContract;
import com.pelsaren.kartochka.main.editCard.share.OpenCardFragment;
import com.pelsaren.kartochka.main.editCard.share.OpenCardFragment_MembersInjector;
import com.pelsaren.kartochka.main.editCard.share.presenter.OpenCardContract;
import com.pelsaren.kartochka.main.editCard.view.EditCardScreen;
import com.pelsaren.kartochka.main.editCard.view.EditCardScreen_MembersInjector;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.interactor.CardInteractor;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardContract;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.view.CardsFragment;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.view.CardsFragment_MembersInjector;
import com.pelsaren.kartochka.main.mainCard.fragments.cards.viewModel.CardsViewModel;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.basis.presenter.BasisSettingsContract;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.basis.view.BasisSettingsFragment;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.basis.view.BasisSettingsFragment_MembersInjector;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.changeNumber.ChangeNumberPhoneFragment;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.changeNumber.ChangeNumberPhoneFragment_MembersInjector;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.security.presenter.SecurityContract;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.security.view.SecurityFragment;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.security.view.SecurityFragment_MembersInjector;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.presenter.EmailConfirmationContract;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.view.EmailConfirmationFragment;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.fragment.confirmationEmail.view.EmailConfirmationFragment_MembersInjector;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.interactor.SettingsInteractor;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.presenter.SettingsContract;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.view.SettingsFragment;
import com.pelsaren.kartochka.main.mainCard.fragments.settings.view.SettingsFragment_MembersInjector;
import com.pelsaren.kartochka.main.mainCard.presenter.MainScreenContract;
import com.pelsaren.kartochka.main.mainCard.view.MainScreen;
import com.pelsaren.kartochka.main.mainCard.view.MainScreen_MembersInjector;
import com.pelsaren.kartochka.rx.RxThread;
import com.squareup.moshi.Moshi;
import com.norrirel.data.db.model.boards.CardDesignDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Caching is per component instance: two components built separately each create their own
 * database, Retrofit and API objects, because the cached values live in these instance fields.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * The provider fields are assigned only in initialize, after the constructor has stored
   * fragmentModule. Each is wrapped by DoubleCheck, so its first get() builds the value and later
   * calls return that same object.
   */
  private Provider<OkHttpClient> provideHttpLoggingProvider;

  /**
   * Moshi instance cached next to the HTTP client; the Retrofit provider reads both.
   */
  private Provider<Moshi> provideMoshiProvider;

  /**
   * Built from the HTTP client and Moshi providers, so those two must already be assigned when
   * this one is created in initialize.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Shared API service, read by the account repository, the card interactor and every presenter
   * helper that talks to the server.
   */
  private Provider<API> provideApiServiceProvider;

  /**
   * Main-thread scheduler; getRxThread pairs it with the IO scheduler for each new RxThread.
   */
  private Provider<Scheduler> provideAndroidSchedulersProvider;

  private Provider<Scheduler> provideSchedulersIOProvider;

  /**
   * Declared before the database provider but assigned after it in initialize, because its factory
   * takes the database provider.
   */
  private Provider<CardDesignDao> providesCardDesignDaoProvider;

  /**
   * Both DAO providers read this one, so cards and card designs come from the same database
   * instance.
   */
  private Provider<DataBaseRoom> providesRoomDatabase$app_releaseProvider;

  /**
   * Card design repository, shared by the launch presenter and every card interactor.
   */
  private Provider<CardDesignRepository> providesCardDesignRepositoryProvider;

  /**
   * Cards DAO, built from the same database provider as the card design DAO.
   */
  private Provider<CardDao> providesCardsDaoProvider;

  /**
   * Cards repository, shared by the cards view model and every card interactor.
   */
  private Provider<CardsRepository> providesCardsRepositoryProvider;

  /**
   * Kept as a plain field because presenter and interactor factories are called with it directly
   * on each injection, rather than through a cached provider. It is assigned before initialize
   * runs.
   */
  private final FragmentModule fragmentModule;

  /**
   * Private, so instances come only from Builder.build, which ensures all four modules are
   * non-null.
   */
  private DaggerAppComponent(
      HttpModule httpModuleParam,
      RxThreadModule rxThreadModuleParam,
      FragmentModule fragmentModuleParam,
      RoomModule roomModuleParam) {
    this.fragmentModule = fragmentModuleParam;
    // The HTTP, Rx thread and Room modules go only to initialize and are not kept, since
    // afterwards only the providers built from them are used.
    initialize(httpModuleParam, rxThreadModuleParam, fragmentModuleParam, roomModuleParam);
  }

  /**
   * Start of the only public path to a component: builder(), the optional module setters, then
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new AccountRepository on every call; only the API service inside it is shared, so
   * each of the four account fragments gets its own repository object.
   */
  private AccountRepository getAccountRepository() {
    return new AccountRepository(provideApiServiceProvider.get());
  }

  /**
   * Builds a fresh RxThread on each call around the two cached schedulers, passing the main-thread
   * scheduler first and the IO scheduler second.
   */
  private RxThread getRxThread() {
    return new RxThread(provideAndroidSchedulersProvider.get(), provideSchedulersIOProvider.get());
  }

  /**
   * Each presenter helper calls the module's provider method directly, so every injection yields a
   * new presenter; injecting the same MainScreen twice replaces its presenter with a different
   * object.
   */
  private MainScreenContract.Presenter getMainScreenPresenter() {
    return FragmentModule_ProvideMainScreenPresenterFactory.provideMainScreenPresenter(fragmentModule, provideApiServiceProvider.get(), getRxThread());
  }

  /**
   * Besides the API and a new RxThread, the launch presenter also takes the shared card design
   * repository.
   */
  private LaunchContract.Presenter getLaunchPresenter() {
    return FragmentModule_ProvideLaunchPresenterFactory.provideLaunchPresenter(fragmentModule, provideApiServiceProvider.get(), getRxThread(), providesCardDesignRepositoryProvider.get());
  }

  /**
   * A new settings interactor per call; getSettingsPresenter is its only caller, so each settings
   * presenter owns a separate interactor.
   */
  private SettingsInteractor getSettingsInteractor() {
    return FragmentModule_ProvideSettingsInteractorFactory.provideSettingsInteractor(fragmentModule, provideApiServiceProvider.get(), getRxThread());
  }

  private SettingsContract.Presenter getSettingsPresenter() {
    return FragmentModule_ProvideSettingsPresenterFactory.provideSettingsPresenter(fragmentModule, getSettingsInteractor());
  }

  private SecurityContract.Presenter getSecurityPresenter() {
    return FragmentModule_ProvideSecurityPresenterFactory.provideSecurityPresenter(fragmentModule, provideApiServiceProvider.get(), getRxThread());
  }

  private BasisSettingsContract.Presenter getBasisSettingsPresenter() {
    return FragmentModule_ProvideBasisSettingsPresenterFactory.provideBasisSettingsPresenter(fragmentModule, provideApiServiceProvider.get(), getRxThread());
  }

  /**
   * The view model gets only the cached cards repository; it receives neither the API nor the
   * schedulers.
   */
  private CardsViewModel getCardsViewModel() {
    return FragmentModule_ProvideCardsViewModelFactory.provideCardsViewModel(fragmentModule, providesCardsRepositoryProvider.get());
  }

  /**
   * Builds a new CardInteractor from the shared API and both repositories plus a new RxThread. The
   * card, decoration, open-card, edit-card, edit-screen and finish presenters each call this, so
   * no two of them share an interactor instance.
   */
  private CardInteractor getCardInteractor() {
    return FragmentModule_ProvideCardInteractorFactory.provideCardInteractor(fragmentModule, provideApiServiceProvider.get(), getRxThread(), providesCardsRepositoryProvider.get(), providesCardDesignRepositoryProvider.get());
  }

  private CardContract.Presenter getCardPresenter() {
    return FragmentModule_ProvideCardPresenterFactory.provideCardPresenter(fragmentModule, getCardInteractor());
  }

  private DecorationContract.Presenter getDecorationPresenter() {
    return FragmentModule_ProvideDecorationPresenterFactory.provideDecorationPresenter(fragmentModule, getCardInteractor());
  }

  private OpenCardContract.Presenter getOpenCardPresenter() {
    return FragmentModule_ProvideOpenCardPresenterFactory.provideOpenCardPresenter(fragmentModule, getCardInteractor());
  }

  private EditCardContract.Presenter getEditCardPresenter() {
    return FragmentModule_ProvideEditCardPresenterFactory.provideEditCardPresenter(fragmentModule, getCardInteractor());
  }

  private EditScreenContract.Presenter getEditScreenPresenter() {
    return FragmentModule_ProvideEditScreenPresenterFactory.provideEditScreenPresenter(fragmentModule, getCardInteractor());
  }

  private FinishContract.Presenter getFinishPresenter() {
    return FragmentModule_ProvideFinishPresenterFactory.provideFinishPresenter(fragmentModule, getCardInteractor());
  }

  /**
   * Used for two screens: EmailConfirmationFragment and ChangeNumberPhoneFragment both receive a
   * presenter from here, each a separate instance.
   */
  private EmailConfirmationContract.Presenter getEmailConfirmationPresenter() {
    return FragmentModule_ProvideEmailConfirmationPresenterFactory.provideEmailConfirmationPresenter(fragmentModule, provideApiServiceProvider.get(), getRxThread());
  }

  /**
   * Assignment order follows dependencies. A provider is passed by reference into the factories
   * that need it, so it must be assigned before them. DoubleCheck defers each module call until
   * the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final HttpModule httpModuleParam,
      final RxThreadModule rxThreadModuleParam, final FragmentModule fragmentModuleParam,
      final RoomModule roomModuleParam) {
    this.provideHttpLoggingProvider = DoubleCheck.provider(HttpModule_ProvideHttpLoggingFactory.create(httpModuleParam));
    this.provideMoshiProvider = DoubleCheck.provider(HttpModule_ProvideMoshiFactory.create(httpModuleParam));
    this.provideRetrofitProvider = DoubleCheck.provider(HttpModule_ProvideRetrofitFactory.create(httpModuleParam, provideHttpLoggingProvider, provideMoshiProvider));
    // Example of the chain: the first provideApiServiceProvider.get() asks the Retrofit provider,
    // which in turn asks for the HTTP client and Moshi. All four values are then cached, so a
    // second get() returns the same API object without rebuilding anything.
    this.provideApiServiceProvider = DoubleCheck.provider(HttpModule_ProvideApiServiceFactory.create(httpModuleParam, provideRetrofitProvider));
    // The two schedulers come from separate module methods and are cached independently of each
    // other.
    this.provideAndroidSchedulersProvider = DoubleCheck.provider(RxThreadModule_ProvideAndroidSchedulersFactory.create(rxThreadModuleParam));
    this.provideSchedulersIOProvider = DoubleCheck.provider(RxThreadModule_ProvideSchedulersIOFactory.create(rxThreadModuleParam));
    // The database comes first among the Room providers because both DAO factories below take it.
    this.providesRoomDatabase$app_releaseProvider = DoubleCheck.provider(RoomModule_ProvidesRoomDatabase$app_releaseFactory.create(roomModuleParam));
    this.providesCardDesignDaoProvider = DoubleCheck.provider(RoomModule_ProvidesCardDesignDaoFactory.create(roomModuleParam, providesRoomDatabase$app_releaseProvider));
    // Each repository provider wraps a DAO provider, giving a database, DAO, repository chain for
    // card designs and, separately, for cards.
    this.providesCardDesignRepositoryProvider = DoubleCheck.provider(RoomModule_ProvidesCardDesignRepositoryFactory.create(roomModuleParam, providesCardDesignDaoProvider));
    this.providesCardsDaoProvider = DoubleCheck.provider(RoomModule_ProvidesCardsDaoFactory.create(roomModuleParam, providesRoomDatabase$app_releaseProvider));
    this.providesCardsRepositoryProvider = DoubleCheck.provider(RoomModule_ProvidesCardsRepositoryFactory.create(roomModuleParam, providesCardsDaoProvider));
  }

  /**
   * Every inject overload only forwards to a private helper of the matching name; the instance
   * each helper returns is discarded here.
   */
  @Override
  public void inject(AuthPhoneFragment authPhoneFragment) {
    injectAuthPhoneFragment(authPhoneFragment);
  }

  @Override
  public void inject(EnteringCodeFragment enteringCodeFragment) {
    injectEnteringCodeFragment(enteringCodeFragment);
  }

  @Override
  public void inject(RegistrationEmailFragment registrationEmailFragment) {
    injectRegistrationEmailFragment(registrationEmailFragment);
  }

  @Override
  public void inject(MainScreen mainScreen) {
    injectMainScreen(mainScreen);
  }

  @Override
  public void inject(LaunchActivity launchActivity) {
    injectLaunchActivity(launchActivity);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(SecurityFragment securityFragment) {
    injectSecurityFragment(securityFragment);
  }

  @Override
  public void inject(BasisSettingsFragment basisSettingsFragment) {
    injectBasisSettingsFragment(basisSettingsFragment);
  }

  @Override
  public void inject(AuthEmailFragment authEmailFragment) {
    injectAuthEmailFragment(authEmailFragment);
  }

  @Override
  public void inject(RequisiteDetailsFragment requisiteDetailsFragment) {
    injectRequisiteDetailsFragment(requisiteDetailsFragment);
  }

  @Override
  public void inject(BankDetailsFragment bankDetailsFragment) {
    injectBankDetailsFragment(bankDetailsFragment);
  }

  @Override
  public void inject(CardsFragment cardsFragment) {
    injectCardsFragment(cardsFragment);
  }

  @Override
  public void inject(DecorationFragment decorationFragment) {
    injectDecorationFragment(decorationFragment);
  }

  @Override
  public void inject(OpenCardFragment openCardFragment) {
    injectOpenCardFragment(openCardFragment);
  }

  @Override
  public void inject(EditCardFragment editCardFragment) {
    injectEditCardFragment(editCardFragment);
  }

  @Override
  public void inject(EditCardScreen editCardScreen) {
    injectEditCardScreen(editCardScreen);
  }

  @Override
  public void inject(FinishCreateCardFragment finishCreateCardFragment) {
    injectFinishCreateCardFragment(finishCreateCardFragment);
  }

  @Override
  public void inject(EmailConfirmationFragment emailConfirmationFragment) {
    injectEmailConfirmationFragment(emailConfirmationFragment);
  }

  @Override
  public void inject(ChangeNumberPhoneFragment changeNumberPhoneFragment) {
    injectChangeNumberPhoneFragment(changeNumberPhoneFragment);
  }

  /**
   * Writes a freshly built AccountRepository into the fragment; the other three account fragments
   * follow the same pattern.
   */
  private AuthPhoneFragment injectAuthPhoneFragment(AuthPhoneFragment instance) {
    AuthPhoneFragment_MembersInjector.injectAccountRepository(instance, getAccountRepository());
    return instance;
  }

  private EnteringCodeFragment injectEnteringCodeFragment(EnteringCodeFragment instance) {
    EnteringCodeFragment_MembersInjector.injectAccountRepository(instance, getAccountRepository());
    return instance;
  }

  private RegistrationEmailFragment injectRegistrationEmailFragment(
      RegistrationEmailFragment instance) {
    RegistrationEmailFragment_MembersInjector.injectAccountRepository(instance, getAccountRepository());
    return instance;
  }

  /**
   * Screens that hold a presenter follow this shape: one presenter field is set from a new helper
   * result, then the same instance is returned.
   */
  private MainScreen injectMainScreen(MainScreen instance) {
    MainScreen_MembersInjector.injectPresenter(instance, getMainScreenPresenter());
    return instance;
  }

  private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
    LaunchActivity_MembersInjector.injectPresenter(instance, getLaunchPresenter());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectPresenter(instance, getSettingsPresenter());
    return instance;
  }

  private SecurityFragment injectSecurityFragment(SecurityFragment instance) {
    SecurityFragment_MembersInjector.injectPresenter(instance, getSecurityPresenter());
    return instance;
  }

  private BasisSettingsFragment injectBasisSettingsFragment(BasisSettingsFragment instance) {
    BasisSettingsFragment_MembersInjector.injectPresenter(instance, getBasisSettingsPresenter());
    return instance;
  }

  private AuthEmailFragment injectAuthEmailFragment(AuthEmailFragment instance) {
    AuthEmailFragment_MembersInjector.injectAccountRepository(instance, getAccountRepository());
    return instance;
  }

  private RequisiteDetailsFragment injectRequisiteDetailsFragment(
      RequisiteDetailsFragment instance) {
    // This presenter factory takes only the module and no shared dependency, so building it
    // touches neither the network nor the database providers.
    RequisiteDetailsFragment_MembersInjector.injectPresenter(instance, FragmentModule_ProvideRequisityDetailsPresenterFactory.provideRequisityDetailsPresenter(fragmentModule));
    return instance;
  }

  private BankDetailsFragment injectBankDetailsFragment(BankDetailsFragment instance) {
    // As with requisite details, no shared dependency is passed; only the module is given to the
    // factory.
    BankDetailsFragment_MembersInjector.injectPresenter(instance, FragmentModule_ProvideBankDetailsPresenterFactory.provideBankDetailsPresenter(fragmentModule));
    return instance;
  }

  private CardsFragment injectCardsFragment(CardsFragment instance) {
    // CardsFragment is the only target that receives two members. The view model is injected
    // before the presenter; both draw on the same cached cards repository, while the presenter's
    // interactor is new.
    CardsFragment_MembersInjector.injectCardsViewModel(instance, getCardsViewModel());
    CardsFragment_MembersInjector.injectPresenter(instance, getCardPresenter());
    return instance;
  }

  private DecorationFragment injectDecorationFragment(DecorationFragment instance) {
    DecorationFragment_MembersInjector.injectPresenter(instance, getDecorationPresenter());
    return instance;
  }

  private OpenCardFragment injectOpenCardFragment(OpenCardFragment instance) {
    OpenCardFragment_MembersInjector.injectPresenter(instance, getOpenCardPresenter());
    return instance;
  }

  private EditCardFragment injectEditCardFragment(EditCardFragment instance) {
    EditCardFragment_MembersInjector.injectPresenter(instance, getEditCardPresenter());
    return instance;
  }

  private EditCardScreen injectEditCardScreen(EditCardScreen instance) {
    EditCardScreen_MembersInjector.injectPresenter(instance, getEditScreenPresenter());
    return instance;
  }

  private FinishCreateCardFragment injectFinishCreateCardFragment(
      FinishCreateCardFragment instance) {
    FinishCreateCardFragment_MembersInjector.injectPresenter(instance, getFinishPresenter());
    return instance;
  }

  private EmailConfirmationFragment injectEmailConfirmationFragment(
      EmailConfirmationFragment instance) {
    EmailConfirmationFragment_MembersInjector.injectPresenter(instance, getEmailConfirmationPresenter());
    return instance;
  }

  private ChangeNumberPhoneFragment injectChangeNumberPhoneFragment(
      ChangeNumberPhoneFragment instance) {
    // Fills the presenter field with an email confirmation presenter, the same type
    // EmailConfirmationFragment gets, built fresh by the same helper.
    ChangeNumberPhoneFragment_MembersInjector.injectPresenter(instance, getEmailConfirmationPresenter());
    return instance;
  }

  /**
   * Collects modules before construction. Each setter returns the builder for chaining, and a
   * setter called twice keeps the later module.
   */
  public static final class Builder {
    private HttpModule httpModule;

    private RxThreadModule rxThreadModule;

    private FragmentModule fragmentModule;

    private RoomModule roomModule;

    private Builder() {
    }

    /**
     * A null argument makes checkNotNull throw NullPointerException at this call rather than at
     * build time; the same holds for the other setters.
     */
    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    /**
     * Only null-checked and then ignored: no field stores it and build never reads it.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Like applicationModule, only null-checked and then discarded.
     */
    @Deprecated
    public Builder androidModule(AndroidModule androidModule) {
      Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder rxThreadModule(RxThreadModule rxThreadModule) {
      this.rxThreadModule = Preconditions.checkNotNull(rxThreadModule);
      return this;
    }

    /**
     * The module given here is the one every presenter, interactor and view model helper later
     * passes to its factory.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * The only module without a default, so it must be set before build.
     */
    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    /**
     * Missing HTTP, Rx thread and fragment modules are replaced by instances from their
     * no-argument constructors.
     */
    public AppComponent build() {
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (rxThreadModule == null) {
        this.rxThreadModule = new RxThreadModule();
      }
      if (fragmentModule == null) {
        this.fragmentModule = new FragmentModule();
      }
      // With no room module set, this throws IllegalStateException naming RoomModule; the other
      // three modules are non-null by this point.
      Preconditions.checkBuilderRequirement(roomModule, RoomModule.class);
      // Each build() call makes a separate component with its own caches, even from the same
      // builder. The builder holds only the modules, not the cached values, so two components from
      // one builder still share no database or API objects.
      return new DaggerAppComponent(httpModule, rxThreadModule, fragmentModule, roomModule);
    }
  }
}
