/*
 * Builds the app-wide object graph and holds it for the life of one component. A Builder collects
 * module instances, and the constructor wires one Provider per binding in initialize. The
 * interface methods then hand out instances from those providers. Providers are chained by
 * reference: the context feeds fonts, location, journey management, shared preferences and
 * notifications. The network chain runs ObjectMapper, converter, call adapter, logging interceptor
 * and OkHttpClient into Retrofit, then the API, then SyncHelper together with the five
 * repositories and the auth-token accessor. Callers get a component only through builder() and
 * build(), and must supply an ApplicationContextModule.
 */
package uk.co.elnotix.healthystadia.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.patloew.rxlocation.RxLocation;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import uk.co.elnotix.healthystadia.database.DatabaseModule;
import uk.co.elnotix.healthystadia.database.DatabaseModule_CityRepositoryFactory;
import uk.co.elnotix.healthystadia.database.DatabaseModule_JourneyRepositoryFactory;
import uk.co.elnotix.healthystadia.database.DatabaseModule_MatchRepositoryFactory;
import uk.co.elnotix.healthystadia.database.DatabaseModule_TeamRepositoryFactory;
import uk.co.elnotix.healthystadia.database.DatabaseModule_UserRepositoryFactory;
import uk.co.elnotix.healthystadia.database.repos.CityRepository;
import uk.co.elnotix.healthystadia.database.repos.JourneyRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.TeamRepository;
import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.font.CustomFontModule;
import uk.co.elnotix.healthystadia.font.CustomFontModule_FontHelperFactory;
import uk.co.elnotix.healthystadia.font.FontHelper;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManager;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManagerImplementation;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManagerServiceInterface;
import uk.co.elnotix.healthystadia.journey_manager.dagger.JourneyManagerModule;
import uk.co.elnotix.healthystadia.journey_manager.dagger.JourneyManagerModule_JourneyManagerFactory;
import uk.co.elnotix.healthystadia.journey_manager.dagger.JourneyManagerModule_JourneyManagerImplementationFactory;
import uk.co.elnotix.healthystadia.journey_manager.dagger.JourneyManagerModule_JourneyManagerServiceInterfaceFactory;
import uk.co.elnotix.healthystadia.location.LocationModule;
import uk.co.elnotix.healthystadia.location.LocationModule_RxLocationFactory;
import uk.co.elnotix.healthystadia.network.HealthyStadiaApi;
import uk.co.elnotix.healthystadia.network.NetworkModule;
import uk.co.elnotix.healthystadia.network.NetworkModule_CallAdapterFactoryFactory;
import uk.co.elnotix.healthystadia.network.NetworkModule_ConverterFactoryFactory;
import uk.co.elnotix.healthystadia.network.NetworkModule_HealthyStadiaApiFactory;
import uk.co.elnotix.healthystadia.network.NetworkModule_LoggingInterceptorFactory;
import uk.co.elnotix.healthystadia.network.NetworkModule_ObjectMapperFactory;
import uk.co.elnotix.healthystadia.network.NetworkModule_OkHttpClientFactory;
import uk.co.elnotix.healthystadia.network.NetworkModule_RetrofitFactory;
import uk.co.elnotix.healthystadia.notifications.HSNotificationManager;
import uk.co.elnotix.healthystadia.notifications.NotificationModule;
import uk.co.elnotix.healthystadia.notifications.NotificationModule_ActiveJourneyNotificationBuilderFactory;
import uk.co.elnotix.healthystadia.notifications.NotificationModule_DestinationReachedNotificationBuilderFactory;
import uk.co.elnotix.healthystadia.notifications.NotificationModule_NotificationManagerFactory;
import uk.co.elnotix.healthystadia.shared_preferences.AuthTokenAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.MatchJourneyCompletedFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsRequestedFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationRequestedFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.SharedPreferenceModule;
import uk.co.elnotix.healthystadia.shared_preferences.SharedPreferenceModule_AuthTokenAccessorFactory;
import uk.co.elnotix.healthystadia.shared_preferences.SharedPreferenceModule_MatchJourneyCompletedFlagAccessorFactory;
import uk.co.elnotix.healthystadia.shared_preferences.SharedPreferenceModule_MatchNotificationsEnabledFlagAccessorFactory;
import uk.co.elnotix.healthystadia.shared_preferences.SharedPreferenceModule_MatchNotificationsRequestedFlagAccessorFactory;
import uk.co.elnotix.healthystadia.shared_preferences.SharedPreferenceModule_PrizeDrawNotificationEnabledFlagAccessorFactory;
import uk.co.elnotix.healthystadia.shared_preferences.SharedPreferenceModule_PrizeDrawNotificationRequestedFlagAccessorFactory;
import uk.co.elnotix.healthystadia.shared_preferences.SharedPreferenceModule_SharedPreferencesFactory;
import uk.co.elnotix.healthystadia.sync.SyncHelper;
import uk.co.elnotix.healthystadia.sync.SyncModule;
import uk.co.elnotix.healthystadia.sync.SyncModule_SyncHelperFactory;

/**
 * Holds one Provider field per binding. The fields are assigned only in initialize and never
 * reassigned, so everyone who asks one component for a binding draws from the same provider.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Root of most chains: fonts, location, journey management, shared preferences and all three
   * notification bindings read the context through this provider.
   */
  private Provider<Context> contextProvider;

  private Provider<CityRepository> cityRepositoryProvider;

  private Provider<MatchRepository> matchRepositoryProvider;

  private Provider<TeamRepository> teamRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<JourneyRepository> journeyRepositoryProvider;

  private Provider<FontHelper> fontHelperProvider;

  private Provider<RxLocation> rxLocationProvider;

  /**
   * Shared by journeyManagerProvider and journeyManagerServiceInterfaceProvider, so both
   * interfaces are built from the same cached implementation object.
   */
  private Provider<JourneyManagerImplementation> journeyManagerImplementationProvider;

  private Provider<JourneyManager> journeyManagerProvider;

  private Provider<JourneyManagerServiceInterface> journeyManagerServiceInterfaceProvider;

  /**
   * Feeds all six flag and token accessor providers below, so each of them reads and writes
   * through one SharedPreferences instance.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<MatchJourneyCompletedFlagAccessor> matchJourneyCompletedFlagAccessorProvider;

  private Provider<MatchNotificationsEnabledFlagAccessor> matchNotificationsEnabledFlagAccessorProvider;

  private Provider<PrizeDrawNotificationEnabledFlagAccessor> prizeDrawNotificationEnabledFlagAccessorProvider;

  private Provider<MatchNotificationsRequestedFlagAccessor> matchNotificationsRequestedFlagAccessorProvider;

  private Provider<PrizeDrawNotificationRequestedFlagAccessor> prizeDrawNotificationRequestedFlagAccessorProvider;

  private Provider<AuthTokenAccessor> authTokenAccessorProvider;

  private Provider<ObjectMapper> objectMapperProvider;

  private Provider<Converter.Factory> converterFactoryProvider;

  private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<HealthyStadiaApi> healthyStadiaApiProvider;

  /**
   * Has the most inputs of any binding: the API, all five repositories and the auth-token
   * accessor.
   */
  private Provider<SyncHelper> syncHelperProvider;

  /**
   * Unlike every other provider field, the two builder providers are not wrapped in DoubleCheck.
   * Each get() therefore goes back to the module factory instead of returning a cached builder.
   */
  private Provider<NotificationCompat.Builder> destinationReachedNotificationBuilderProvider;

  private Provider<NotificationCompat.Builder> activeJourneyNotificationBuilderProvider;

  private Provider<HSNotificationManager> notificationManagerProvider;

  /**
   * The assert only fires when assertions are enabled. build() is the sole caller of this private
   * constructor and always passes its own non-null Builder.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to start creating a component, because both this class's constructor and the
   * Builder constructor are private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each provider is passed by reference into the factories of its
   * dependents, so it must already be set when they are created. Moving contextProvider below
   * fontHelperProvider, for example, would hand null to the font factory. Nothing is constructed
   * in this method, because DoubleCheck defers each module call until the first get().
   */
  private void initialize(final Builder builder) {

    // DoubleCheck calls the wrapped factory once, on the first get(). It caches that result, so
    // every later get() returns the same Context.
    this.contextProvider =
        DoubleCheck.provider(
            ApplicationContextModule_ContextFactory.create(builder.applicationContextModule));

    // The five repositories need only the DatabaseModule. Each is cached independently, so asking
    // for one never builds the others.
    this.cityRepositoryProvider =
        DoubleCheck.provider(
            DatabaseModule_CityRepositoryFactory.create(builder.databaseModule));

    this.matchRepositoryProvider =
        DoubleCheck.provider(
            DatabaseModule_MatchRepositoryFactory.create(builder.databaseModule));

    this.teamRepositoryProvider =
        DoubleCheck.provider(
            DatabaseModule_TeamRepositoryFactory.create(builder.databaseModule));

    this.userRepositoryProvider =
        DoubleCheck.provider(
            DatabaseModule_UserRepositoryFactory.create(builder.databaseModule));

    this.journeyRepositoryProvider =
        DoubleCheck.provider(
            DatabaseModule_JourneyRepositoryFactory.create(builder.databaseModule));

    // The first fontHelper() call also triggers creation of the context if nothing has requested
    // it yet.
    this.fontHelperProvider =
        DoubleCheck.provider(
            CustomFontModule_FontHelperFactory.create(
                builder.customFontModule, contextProvider));

    this.rxLocationProvider =
        DoubleCheck.provider(
            LocationModule_RxLocationFactory.create(builder.locationModule, contextProvider));

    this.journeyManagerImplementationProvider =
        DoubleCheck.provider(
            JourneyManagerModule_JourneyManagerImplementationFactory.create(
                builder.journeyManagerModule, contextProvider));

    // Receives the cached implementation provider rather than a fresh factory, which is what keeps
    // journeyManager() and journeyManagerServiceInterface() tied to one implementation.
    this.journeyManagerProvider =
        DoubleCheck.provider(
            JourneyManagerModule_JourneyManagerFactory.create(
                builder.journeyManagerModule, journeyManagerImplementationProvider));

    this.journeyManagerServiceInterfaceProvider =
        DoubleCheck.provider(
            JourneyManagerModule_JourneyManagerServiceInterfaceFactory.create(
                builder.journeyManagerModule, journeyManagerImplementationProvider));

    // Created from the context once. Every accessor provider below is handed this same cached
    // provider.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            SharedPreferenceModule_SharedPreferencesFactory.create(
                builder.sharedPreferenceModule, contextProvider));

    this.matchJourneyCompletedFlagAccessorProvider =
        DoubleCheck.provider(
            SharedPreferenceModule_MatchJourneyCompletedFlagAccessorFactory.create(
                builder.sharedPreferenceModule, sharedPreferencesProvider));

    this.matchNotificationsEnabledFlagAccessorProvider =
        DoubleCheck.provider(
            SharedPreferenceModule_MatchNotificationsEnabledFlagAccessorFactory.create(
                builder.sharedPreferenceModule, sharedPreferencesProvider));

    this.prizeDrawNotificationEnabledFlagAccessorProvider =
        DoubleCheck.provider(
            SharedPreferenceModule_PrizeDrawNotificationEnabledFlagAccessorFactory.create(
                builder.sharedPreferenceModule, sharedPreferencesProvider));

    this.matchNotificationsRequestedFlagAccessorProvider =
        DoubleCheck.provider(
            SharedPreferenceModule_MatchNotificationsRequestedFlagAccessorFactory.create(
                builder.sharedPreferenceModule, sharedPreferencesProvider));

    this.prizeDrawNotificationRequestedFlagAccessorProvider =
        DoubleCheck.provider(
            SharedPreferenceModule_PrizeDrawNotificationRequestedFlagAccessorFactory.create(
                builder.sharedPreferenceModule, sharedPreferencesProvider));

    // The auth-token accessor is also consumed by SyncHelper further down, so it must be assigned
    // before syncHelperProvider.
    this.authTokenAccessorProvider =
        DoubleCheck.provider(
            SharedPreferenceModule_AuthTokenAccessorFactory.create(
                builder.sharedPreferenceModule, sharedPreferencesProvider));

    // Start of the network chain. It needs only the NetworkModule, so it can be assigned anywhere
    // before the converter factory that consumes it.
    this.objectMapperProvider =
        DoubleCheck.provider(NetworkModule_ObjectMapperFactory.create(builder.networkModule));

    this.converterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_ConverterFactoryFactory.create(
                builder.networkModule, objectMapperProvider));

    this.callAdapterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_CallAdapterFactoryFactory.create(builder.networkModule));

    this.loggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_LoggingInterceptorFactory.create(builder.networkModule));

    // OkHttpClient depends only on the logging interceptor provider here, so that provider must
    // already be set.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_OkHttpClientFactory.create(
                builder.networkModule, loggingInterceptorProvider));

    // Retrofit needs three providers assigned above. The first retrofitProvider.get() builds
    // whichever of them is not yet cached.
    this.retrofitProvider =
        DoubleCheck.provider(
            NetworkModule_RetrofitFactory.create(
                builder.networkModule,
                converterFactoryProvider,
                callAdapterFactoryProvider,
                okHttpClientProvider));

    // Example: the first api() call makes seven module calls in order: ObjectMapper, converter
    // factory, call adapter factory, logging interceptor, OkHttpClient, Retrofit, then the API. A
    // later syncHelper() reuses all seven cached results and only adds the repositories, the
    // auth-token accessor and SyncHelper itself.
    this.healthyStadiaApiProvider =
        DoubleCheck.provider(
            NetworkModule_HealthyStadiaApiFactory.create(
                builder.networkModule, retrofitProvider));

    // Placed after the API, all five repositories and the auth-token accessor because it takes a
    // provider for each of them.
    this.syncHelperProvider =
        DoubleCheck.provider(
            SyncModule_SyncHelperFactory.create(
                builder.syncModule,
                healthyStadiaApiProvider,
                userRepositoryProvider,
                matchRepositoryProvider,
                teamRepositoryProvider,
                cityRepositoryProvider,
                journeyRepositoryProvider,
                authTokenAccessorProvider));

    // Left unscoped, so each consumer that calls get() on this provider receives whatever the
    // module factory returns on that call rather than one shared builder.
    this.destinationReachedNotificationBuilderProvider =
        NotificationModule_DestinationReachedNotificationBuilderFactory.create(
            builder.notificationModule, contextProvider);

    this.activeJourneyNotificationBuilderProvider =
        NotificationModule_ActiveJourneyNotificationBuilderFactory.create(
            builder.notificationModule, contextProvider);

    // Assigned last because it depends on the context, both builder providers, two enabled-flag
    // accessors and the match repository, all set above.
    this.notificationManagerProvider =
        DoubleCheck.provider(
            NotificationModule_NotificationManagerFactory.create(
                builder.notificationModule,
                contextProvider,
                destinationReachedNotificationBuilderProvider,
                activeJourneyNotificationBuilderProvider,
                prizeDrawNotificationEnabledFlagAccessorProvider,
                matchNotificationsEnabledFlagAccessorProvider,
                matchRepositoryProvider));
  }

  /**
   * Each accessor below only delegates to its provider. The first call builds the instance and any
   * missing dependencies, and later calls return the cached one.
   */
  @Override
  public Context applicationContext() {
    return contextProvider.get();
  }

  @Override
  public CityRepository cityRepository() {
    return cityRepositoryProvider.get();
  }

  @Override
  public MatchRepository matchRepository() {
    return matchRepositoryProvider.get();
  }

  @Override
  public TeamRepository teamRepository() {
    return teamRepositoryProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public JourneyRepository journeyRepository() {
    return journeyRepositoryProvider.get();
  }

  @Override
  public FontHelper fontHelper() {
    return fontHelperProvider.get();
  }

  @Override
  public RxLocation rxLocation() {
    return rxLocationProvider.get();
  }

  /**
   * Both journeyManager() and journeyManagerServiceInterface() trigger creation of the shared
   * implementation if neither has been called before.
   */
  @Override
  public JourneyManager journeyManager() {
    return journeyManagerProvider.get();
  }

  @Override
  public JourneyManagerServiceInterface journeyManagerServiceInterface() {
    return journeyManagerServiceInterfaceProvider.get();
  }

  @Override
  public MatchJourneyCompletedFlagAccessor matchJourneyCompletedFlagAccessor() {
    return matchJourneyCompletedFlagAccessorProvider.get();
  }

  @Override
  public MatchNotificationsEnabledFlagAccessor matchNotificationsEnabledFlagAccessor() {
    return matchNotificationsEnabledFlagAccessorProvider.get();
  }

  @Override
  public PrizeDrawNotificationEnabledFlagAccessor prizeDrawNotificationEnabledFlagAccessor() {
    return prizeDrawNotificationEnabledFlagAccessorProvider.get();
  }

  @Override
  public MatchNotificationsRequestedFlagAccessor matchNotificationsRequestedFlagAccessor() {
    return matchNotificationsRequestedFlagAccessorProvider.get();
  }

  @Override
  public PrizeDrawNotificationRequestedFlagAccessor
      prizeDrawNotificationRequestedFlagAccessor() {
    return prizeDrawNotificationRequestedFlagAccessorProvider.get();
  }

  @Override
  public AuthTokenAccessor authTokenAccessor() {
    return authTokenAccessorProvider.get();
  }

  /**
   * Returns the Retrofit-backed API instance cached for this component; repeated calls return the
   * same object.
   */
  @Override
  public HealthyStadiaApi api() {
    return healthyStadiaApiProvider.get();
  }

  @Override
  public SyncHelper syncHelper() {
    return syncHelperProvider.get();
  }

  @Override
  public HSNotificationManager notificationManager() {
    return notificationManagerProvider.get();
  }

  /**
   * Uses the no-op members injector, so the View is left unchanged and none of its fields are
   * filled in through this method.
   */
  @Override
  public void inject(View view) {
    MembersInjectors.<View>noOp().injectMembers(view);
  }

  /**
   * Same no-op behaviour as for View: the receiver is passed through and no fields are injected.
   */
  @Override
  public void inject(BroadcastReceiver broadcastReceiver) {
    MembersInjectors.<BroadcastReceiver>noOp().injectMembers(broadcastReceiver);
  }

  /**
   * Collects module instances before build(). Only ApplicationContextModule is mandatory; the rest
   * fall back to no-arg constructors in build().
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private DatabaseModule databaseModule;

    private CustomFontModule customFontModule;

    private LocationModule locationModule;

    private JourneyManagerModule journeyManagerModule;

    private SharedPreferenceModule sharedPreferenceModule;

    private NetworkModule networkModule;

    private SyncModule syncModule;

    private NotificationModule notificationModule;

    private Builder() {}

    /**
     * A call without applicationContextModule(...) fails here with IllegalStateException. The
     * other eight modules are created with their no-arg constructors if unset. Because build()
     * stores those defaults on this Builder, calling it twice reuses the same module objects but
     * yields two components with separate caches.
     */
    public ApplicationComponent build() {
      if (applicationContextModule == null) {
        throw new IllegalStateException(
            ApplicationContextModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (customFontModule == null) {
        this.customFontModule = new CustomFontModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (journeyManagerModule == null) {
        this.journeyManagerModule = new JourneyManagerModule();
      }
      if (sharedPreferenceModule == null) {
        this.sharedPreferenceModule = new SharedPreferenceModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (syncModule == null) {
        this.syncModule = new SyncModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Rejects null through Preconditions.checkNotNull, which throws NullPointerException. A second
     * call replaces the module set by the first.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same null check. A module supplied here replaces the default DatabaseModule that build()
     * would otherwise create; the remaining setters behave the same way for their modules.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder customFontModule(CustomFontModule customFontModule) {
      this.customFontModule = Preconditions.checkNotNull(customFontModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder journeyManagerModule(JourneyManagerModule journeyManagerModule) {
      this.journeyManagerModule = Preconditions.checkNotNull(journeyManagerModule);
      return this;
    }

    public Builder sharedPreferenceModule(SharedPreferenceModule sharedPreferenceModule) {
      this.sharedPreferenceModule = Preconditions.checkNotNull(sharedPreferenceModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder syncModule(SyncModule syncModule) {
      this.syncModule = Preconditions.checkNotNull(syncModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }
  }
}
