/*
 * Wires the app's object graph for Hilt. An application-level component builds app-wide objects
 * such as billing, ads zone, network, database and the Retrofit/OkHttp/Gson stack, and nested
 * retained-activity, activity, fragment, view and service components build per-screen objects on
 * top of them. Cached bindings are created lazily on first request, using double-checked locking
 * on a per-field sentinel; the other bindings are built fresh on every call. Activities and one
 * fragment receive their fields through members injectors. ViewModels come from a
 * ViewModelProvider.Factory backed by a map from ViewModel class names to SwitchingProvider
 * objects, whose integer id selects the getter to run, so deferred lookups reach the same caches.
 * Every Context and Application handed out comes from the ApplicationContextModule given to
 * Builder.
 */
package com.belsavia.scanscanner;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belsavia.scanscanner.activities.CacheActivity;
import com.belsavia.scanscanner.activities.CacheActivity_MembersInjector;
import com.belsavia.scanscanner.activities.FilterActivity;
import com.belsavia.scanscanner.activities.FilterActivity_MembersInjector;
import com.belsavia.scanscanner.activities.MainActivity;
import com.belsavia.scanscanner.activities.MainActivity_MembersInjector;
import com.belsavia.scanscanner.activities.PreviewActivity;
import com.belsavia.scanscanner.activities.PreviewActivity_MembersInjector;
import com.belsavia.scanscanner.activities.SettingsActivity;
import com.belsavia.scanscanner.activities.SettingsActivity_MembersInjector;
import com.belsavia.scanscanner.activities.SplashActivity;
import com.belsavia.scanscanner.activities.SplashActivity_MembersInjector;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerActivity;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerActivity_MembersInjector;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel_AssistedFactory;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel_AssistedFactory_Factory;
import com.belsavia.scanscanner.activities.ccpa.CcpaActivity;
import com.belsavia.scanscanner.activities.ccpa.CcpaActivity_MembersInjector;
import com.belsavia.scanscanner.activities.ccpa.CcpaViewModel_AssistedFactory;
import com.belsavia.scanscanner.activities.ccpa.CcpaViewModel_AssistedFactory_Factory;
import com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel_AssistedFactory;
import com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel_AssistedFactory_Factory;
import com.belsavia.scanscanner.activities.history.HistoryActivity;
import com.belsavia.scanscanner.activities.history.HistoryActivity_MembersInjector;
import com.belsavia.scanscanner.activities.history.HistoryCache;
import com.belsavia.scanscanner.activities.history.HistoryViewModel_AssistedFactory;
import com.belsavia.scanscanner.activities.history.HistoryViewModel_AssistedFactory_Factory;
import com.belsavia.scanscanner.activities.recognize.RecognizeActivity;
import com.belsavia.scanscanner.activities.recognize.RecognizeActivity_MembersInjector;
import com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageFragment;
import com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageFragment_MembersInjector;
import com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageViewModel_AssistedFactory;
import com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageViewModel_AssistedFactory_Factory;
import com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListFragment;
import com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListViewModel_AssistedFactory;
import com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListViewModel_AssistedFactory_Factory;
import com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextFragment;
import com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel_AssistedFactory;
import com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel_AssistedFactory_Factory;
import com.belsavia.scanscanner.activities.relocation.DocumentRelocationActivity;
import com.belsavia.scanscanner.activities.relocation.FolderRelocationViewModel_AssistedFactory;
import com.belsavia.scanscanner.activities.relocation.FolderRelocationViewModel_AssistedFactory_Factory;
import com.belsavia.scanscanner.activities.reorder.ReorderActivity;
import com.belsavia.scanscanner.activities.reorder.ReorderActivity_MembersInjector;
import com.belsavia.scanscanner.activities.reorder.ReorderViewModel_AssistedFactory;
import com.belsavia.scanscanner.activities.reorder.ReorderViewModel_AssistedFactory_Factory;
import com.belsavia.scanscanner.ads.AdsRepository;
import com.belsavia.scanscanner.ads.cache.AdsSharedPreferences;
import com.belsavia.scanscanner.ads.gdpr.GdprAlert;
import com.belsavia.scanscanner.ads.loaders.AdsHandler;
import com.belsavia.scanscanner.ads.zonetype.AdsZoneTypeRepository;
import com.belsavia.scanscanner.ads.zonetype.backend.CcpaRequestHandler;
import com.belsavia.scanscanner.ads.zonetype.backend.api.UserAdsZoneTypeApi;
import com.belsavia.scanscanner.billing.BillingRepository;
import com.belsavia.scanscanner.billing.PremiumFeaturesVerifier;
import com.belsavia.scanscanner.billing.backend.BillingRequestsHandler;
import com.belsavia.scanscanner.billing.backend.api.BillingApi;
import com.belsavia.scanscanner.billing.cache.BillingCacheClient;
import com.belsavia.scanscanner.billing.client.GoogleBillingClient;
import com.belsavia.scanscanner.billing.security.HmacEncoder;
import com.belsavia.scanscanner.di.RetrofitModule;
import com.belsavia.scanscanner.di.RetrofitModule_ProvideBillingApiFactory;
import com.belsavia.scanscanner.di.RetrofitModule_ProvideClientFactory;
import com.belsavia.scanscanner.di.RetrofitModule_ProvideGsonBuilderFactory;
import com.belsavia.scanscanner.di.RetrofitModule_ProvideLoggingInterceptorFactory;
import com.belsavia.scanscanner.di.RetrofitModule_ProvideRetrofitFactory;
import com.belsavia.scanscanner.di.RetrofitModule_ProvideUserAdsZoneTypeFactory;
import com.belsavia.scanscanner.network.NetworkConnexionManager;
import com.belsavia.scanscanner.network.ResponseHandler;
import com.belsavia.scanscanner.signin.SignInCache;
import com.belsavia.scanscanner.signin.SignInHandler;
import com.belsavia.scanscanner.utils.BiometricPhoneAuthClient;
import com.belsavia.scanscanner.utils.FlurryEventUtils;
import com.belsavia.scanscanner.utils.KotlinBitmapUtils;
import com.belsavia.scanscanner.utils.RecognizeSharedPreferences;
import com.belsavia.scanscanner.utils.ShareUtils;
import com.belsavia.scanscanner.utils.StringResourceProvider;
import com.belsavia.scanscanner.utils.TextToSpeechHelper;
import com.belsavia.scanscanner.utils.TmpDocumentRepository;
import com.belsavia.scanscanner.utils.UpdateAlertUtils;
import com.belsavia.scanscanner.utils.dbutils.DatabaseRepository;
import com.belsavia.scanscanner.utils.dbutils.FolderRelocationRepository;
import com.belsavia.scanscanner.utils.language.LanguagesRepository;
import com.belsavia.scanscanner.utils.language.ocr.OcrHandler;
import com.belsavia.scanscanner.utils.language.ocr.firebase.FirebaseOcrHandler;
import com.belsavia.scanscanner.utils.ocr.OcrRepository;
import com.belsavia.scanscanner.utils.settingsutils.SettingsCacheClient;
import com.peldatec.languageslist.database.AppDatabase;
import com.peldatec.languageslist.database.Database;
import com.peldatec.languageslist.database.DatabaseUtils;
import com.peldatec.languageslist.database.Database_ProvideYourDaoFactory;
import com.peldatec.languageslist.database.Database_ProvideYourDatabaseFactory;
import com.peldatec.languageslist.database.LanguageInfoDAO;
import com.google.gson.Gson;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Application-level component: it is the root of the graph, and each nested component below
 * reaches its cached getters through the DaggerApplicationClass_HiltComponents_ApplicationC.this
 * reference. Objects cached here live as long as this component instance.
 */
public final class DaggerApplicationClass_HiltComponents_ApplicationC extends ApplicationClass_HiltComponents.ApplicationC {
  /**
   * Sole source of Context and Application for the whole graph, including the nested components;
   * it is set once through Builder and never reassigned.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Lazily created Provider handed to ViewModel factories; it is null until
   * getDatabaseRepositoryProvider first runs.
   */
  private volatile Provider<DatabaseRepository> databaseRepositoryProvider;

  private volatile Provider<BillingRepository> billingRepositoryProvider;

  /**
   * Each Object field from here down starts as its own MemoizedSentinel and is replaced by the
   * built instance on first request. The fresh sentinel per field gives each binding its own lock,
   * so building one binding never blocks callers of an unrelated one. volatile makes the stored
   * instance visible to threads that skip the lock.
   */
  private volatile Object gson = new MemoizedSentinel();

  private volatile Object httpLoggingInterceptor = new MemoizedSentinel();

  private volatile Object okHttpClientBuilder = new MemoizedSentinel();

  private volatile Object retrofitBuilder = new MemoizedSentinel();

  private volatile Object billingApi = new MemoizedSentinel();

  private volatile Object googleBillingClient = new MemoizedSentinel();

  private volatile Object networkConnexionManager = new MemoizedSentinel();

  private volatile Object flurryEventUtils = new MemoizedSentinel();

  private volatile Object billingRepository = new MemoizedSentinel();

  private volatile Object userAdsZoneTypeApi = new MemoizedSentinel();

  private volatile Object adsZoneTypeRepository = new MemoizedSentinel();

  private volatile Object adsHandler = new MemoizedSentinel();

  private volatile Object databaseRepository = new MemoizedSentinel();

  private volatile Object appDatabase = new MemoizedSentinel();

  private volatile Object languageInfoDAO = new MemoizedSentinel();

  /**
   * Only Builder.build calls this constructor, after checking that the module is non-null; nothing
   * is built eagerly here.
   */
  private DaggerApplicationClass_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;

  }

  /**
   * Entry point for creating the component; build fails unless applicationContextModule(...) was
   * called first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lazily builds and caches one DatabaseRepository per component. First call: the field holds the
   * sentinel, so the thread locks on that sentinel, reads the field again, builds the repository
   * and stores it. Later calls read the stored repository and return it without taking the lock.
   */
  private DatabaseRepository getDatabaseRepository() {
    Object local = databaseRepository;
    if (local instanceof MemoizedSentinel) {
      // The lock is the sentinel object itself, not the component, so two threads racing for this
      // binding serialise only on it.
      synchronized(local) {
        // Second read inside the lock: if another thread stored an instance while this one waited,
        // that instance is used and no second repository is built.
        local = databaseRepository;
        if (local instanceof MemoizedSentinel) {
          local = new DatabaseRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          // DoubleCheck.reentrantCheck returns the new instance, but throws if the field was
          // already set to a different object during construction, which only happens when
          // building this binding recursively requests itself.
          databaseRepository = DoubleCheck.reentrantCheck(databaseRepository, local);
        }
      }
    }
    return (DatabaseRepository) local;
  }

  /**
   * Returns a Provider that defers to getDatabaseRepository, for ViewModel factories that fetch
   * the repository later. Creation of the provider itself is not locked; if two threads both see
   * null, each creates a SwitchingProvider(0), and both forward to the same cached repository.
   */
  private Provider<DatabaseRepository> getDatabaseRepositoryProvider() {
    Provider<DatabaseRepository> local = databaseRepositoryProvider;
    if (local == null) {
      // Id 0 of the outer SwitchingProvider maps to getDatabaseRepository; the id must stay in
      // step with the switch at the bottom of this class.
      local = new SwitchingProvider<>(0);
      this.databaseRepositoryProvider = local;
    }
    return local;
  }

  /**
   * Cached per component; both BillingRepository and each activity's AdsRepository receive this
   * same instance.
   */
  private NetworkConnexionManager getNetworkConnexionManager() {
    Object local = networkConnexionManager;
    if (local instanceof MemoizedSentinel) {
      synchronized(local) {
        local = networkConnexionManager;
        if (local instanceof MemoizedSentinel) {
          local = new NetworkConnexionManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          networkConnexionManager = DoubleCheck.reentrantCheck(networkConnexionManager, local);
        }
      }
    }
    return (NetworkConnexionManager) local;
  }

  /**
   * Not cached: every call builds a new BillingCacheClient, so GoogleBillingClient and
   * BillingRepository each hold their own instance.
   */
  private BillingCacheClient getBillingCacheClient() {
    return new BillingCacheClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Cached Gson from RetrofitModule, shared by the single cached Retrofit.Builder.
   */
  private Gson getGson() {
    Object local = gson;
    if (local instanceof MemoizedSentinel) {
      synchronized(local) {
        local = gson;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideGsonBuilderFactory.provideGsonBuilder();
          gson = DoubleCheck.reentrantCheck(gson, local);
        }
      }
    }
    return (Gson) local;
  }

  /**
   * Cached interceptor; it is only requested while building the OkHttpClient.Builder.
   */
  private HttpLoggingInterceptor getHttpLoggingInterceptor() {
    Object local = httpLoggingInterceptor;
    if (local instanceof MemoizedSentinel) {
      synchronized(local) {
        local = httpLoggingInterceptor;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();
          httpLoggingInterceptor = DoubleCheck.reentrantCheck(httpLoggingInterceptor, local);
        }
      }
    }
    return (HttpLoggingInterceptor) local;
  }

  /**
   * Built from the cached interceptor. The call to getHttpLoggingInterceptor happens while this
   * binding's sentinel lock is held, so the interceptor's own lock is taken nested inside this
   * one.
   */
  private OkHttpClient.Builder getOkHttpClientBuilder() {
    Object local = okHttpClientBuilder;
    if (local instanceof MemoizedSentinel) {
      synchronized(local) {
        local = okHttpClientBuilder;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideClientFactory.provideClient(getHttpLoggingInterceptor());
          okHttpClientBuilder = DoubleCheck.reentrantCheck(okHttpClientBuilder, local);
        }
      }
    }
    return (OkHttpClient.Builder) local;
  }

  /**
   * Cached Retrofit.Builder combining the cached Gson and OkHttpClient.Builder. Building it first
   * resolves getGson and then getOkHttpClientBuilder, taking their locks inside this one; both
   * APIs below are created from this one builder object.
   */
  private Retrofit.Builder getRetrofitBuilder() {
    Object local = retrofitBuilder;
    if (local instanceof MemoizedSentinel) {
      synchronized(local) {
        local = retrofitBuilder;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideRetrofitFactory.provideRetrofit(getGson(), getOkHttpClientBuilder());
          retrofitBuilder = DoubleCheck.reentrantCheck(retrofitBuilder, local);
        }
      }
    }
    return (Retrofit.Builder) local;
  }

  /**
   * Cached BillingApi produced by RetrofitModule from the shared Retrofit.Builder; its first
   * request triggers the whole Gson, interceptor, OkHttp and Retrofit chain if none of it exists
   * yet.
   */
  private BillingApi getBillingApi() {
    Object local = billingApi;
    if (local instanceof MemoizedSentinel) {
      synchronized(local) {
        local = billingApi;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideBillingApiFactory.provideBillingApi(getRetrofitBuilder());
          billingApi = DoubleCheck.reentrantCheck(billingApi, local);
        }
      }
    }
    return (BillingApi) local;
  }

  /**
   * Not cached: GoogleBillingClient, BillingRepository and every SignInHandler each get their own
   * SignInCache instance.
   */
  private SignInCache getSignInCache() {
    return new SignInCache(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Not cached: the billing client and each BillingRequestsHandler receive separate HmacEncoder
   * instances.
   */
  private HmacEncoder getHmacEncoder() {
    return new HmacEncoder(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Cached; its dependencies are resolved in argument order while the lock is held: context, a new
   * BillingCacheClient, a new ResponseHandler, a new HmacEncoder and a new SignInCache.
   */
  private GoogleBillingClient getGoogleBillingClient() {
    Object local = googleBillingClient;
    if (local instanceof MemoizedSentinel) {
      synchronized(local) {
        local = googleBillingClient;
        if (local instanceof MemoizedSentinel) {
          // ResponseHandler is constructed directly with no context, so each consumer in this
          // graph gets its own instance.
          local = new GoogleBillingClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getBillingCacheClient(), new ResponseHandler(), getHmacEncoder(), getSignInCache());
          googleBillingClient = DoubleCheck.reentrantCheck(googleBillingClient, local);
        }
      }
    }
    return (GoogleBillingClient) local;
  }

  /**
   * Cached with a no-argument constructor and shared across billing, the ads zone repository,
   * every AdsRepository and CcpaActivity.
   */
  private FlurryEventUtils getFlurryEventUtils() {
    Object local = flurryEventUtils;
    if (local instanceof MemoizedSentinel) {
      synchronized(local) {
        local = flurryEventUtils;
        if (local instanceof MemoizedSentinel) {
          local = new FlurryEventUtils();
          flurryEventUtils = DoubleCheck.reentrantCheck(flurryEventUtils, local);
        }
      }
    }
    return (FlurryEventUtils) local;
  }

  /**
   * Not cached: a new handler is built per call, though it wraps the cached BillingApi. It is only
   * built while the BillingRepository is constructed.
   */
  private BillingRequestsHandler getBillingRequestsHandler() {
    return new BillingRequestsHandler(new ResponseHandler(), getHmacEncoder(), getBillingApi());
  }

  /**
   * App-wide cached BillingRepository; activities, PremiumFeaturesVerifier, SignInHandler,
   * AdsRepository and the ViewModel factories all reach this one instance.
   */
  private BillingRepository getBillingRepository() {
    Object local = billingRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized(local) {
        local = billingRepository;
        if (local instanceof MemoizedSentinel) {
          // Arguments are resolved in order under this lock, so the first BillingRepository
          // request can also build, under nested locks, the BillingApi HTTP chain,
          // GoogleBillingClient, NetworkConnexionManager and FlurryEventUtils.
          local = new BillingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getBillingRequestsHandler(), getGoogleBillingClient(), getBillingCacheClient(), getSignInCache(), getNetworkConnexionManager(), getFlurryEventUtils());
          billingRepository = DoubleCheck.reentrantCheck(billingRepository, local);
        }
      }
    }
    return (BillingRepository) local;
  }

  /**
   * Same lazy pattern as getDatabaseRepositoryProvider; id 1 of the outer SwitchingProvider maps
   * to getBillingRepository.
   */
  private Provider<BillingRepository> getBillingRepositoryProvider() {
    Provider<BillingRepository> local = billingRepositoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(1);
      this.billingRepositoryProvider = local;
    }
    return local;
  }

  /**
   * Cached API built from the same cached Retrofit.Builder as BillingApi, so whichever is
   * requested first creates the shared builder.
   */
  private UserAdsZoneTypeApi getUserAdsZoneTypeApi() {
    Object local = userAdsZoneTypeApi;
    if (local instanceof MemoizedSentinel) {
      synchronized(local) {
        local = userAdsZoneTypeApi;
        if (local instanceof MemoizedSentinel) {
          local = RetrofitModule_ProvideUserAdsZoneTypeFactory.provideUserAdsZoneType(getRetrofitBuilder());
          userAdsZoneTypeApi = DoubleCheck.reentrantCheck(userAdsZoneTypeApi, local);
        }
      }
    }
    return (UserAdsZoneTypeApi) local;
  }

  /**
   * Not cached: each call wraps the cached UserAdsZoneTypeApi with a new ResponseHandler; only the
   * cached AdsZoneTypeRepository asks for it.
   */
  private CcpaRequestHandler getCcpaRequestHandler() {
    return new CcpaRequestHandler(getUserAdsZoneTypeApi(), new ResponseHandler());
  }

  /**
   * Not cached: the zone type repository and each activity's AdsRepository get separate
   * AdsSharedPreferences objects built on the same application context.
   */
  private AdsSharedPreferences getAdsSharedPreferences() {
    return new AdsSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Cached app-wide. Its CcpaRequestHandler and AdsSharedPreferences are built fresh once, inside
   * this lock, and then kept for as long as the repository lives.
   */
  private AdsZoneTypeRepository getAdsZoneTypeRepository() {
    Object local = adsZoneTypeRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized(local) {
        local = adsZoneTypeRepository;
        if (local instanceof MemoizedSentinel) {
          local = new AdsZoneTypeRepository(getCcpaRequestHandler(), getAdsSharedPreferences(), getFlurryEventUtils(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          adsZoneTypeRepository = DoubleCheck.reentrantCheck(adsZoneTypeRepository, local);
        }
      }
    }
    return (AdsZoneTypeRepository) local;
  }

  /**
   * Cached app-wide and built only from the application context, so every activity's AdsRepository
   * shares it.
   */
  private AdsHandler getAdsHandler() {
    Object local = adsHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized(local) {
        local = adsHandler;
        if (local instanceof MemoizedSentinel) {
          local = new AdsHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          adsHandler = DoubleCheck.reentrantCheck(adsHandler, local);
        }
      }
    }
    return (AdsHandler) local;
  }

  /**
   * Not cached; called from the activity component each time an OcrRepository is built.
   */
  private RecognizeSharedPreferences getRecognizeSharedPreferences() {
    return new RecognizeSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Cached AppDatabase from the Database module; only getLanguageInfoDAO asks for it here.
   */
  private AppDatabase getAppDatabase() {
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized(local) {
        local = appDatabase;
        if (local instanceof MemoizedSentinel) {
          local = Database_ProvideYourDatabaseFactory.provideYourDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          appDatabase = DoubleCheck.reentrantCheck(appDatabase, local);
        }
      }
    }
    return (AppDatabase) local;
  }

  /**
   * Cached DAO taken from the cached AppDatabase. A first call may build the database under nested
   * locks; every DatabaseUtils then shares this DAO.
   */
  private LanguageInfoDAO getLanguageInfoDAO() {
    Object local = languageInfoDAO;
    if (local instanceof MemoizedSentinel) {
      synchronized(local) {
        local = languageInfoDAO;
        if (local instanceof MemoizedSentinel) {
          local = Database_ProvideYourDaoFactory.provideYourDao(getAppDatabase());
          languageInfoDAO = DoubleCheck.reentrantCheck(languageInfoDAO, local);
        }
      }
    }
    return (LanguageInfoDAO) local;
  }

  @Override
  public void injectApplicationClass(ApplicationClass applicationClass) {
  }

  /**
   * Each call returns a new builder, and each build yields a separate ActivityRetainedCImpl
   * holding no state of its own.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * Each call returns a new builder; a Service must be passed to it before build.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Collects the modules for the component. Only applicationContextModule is required; build
   * throws if it was never set.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null module is rejected here with a NullPointerException, so build's requirement check
     * only fails when this method was never called.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder database(Database database) {
      Preconditions.checkNotNull(database);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Produces a fresh component on each call; components built twice from the same Builder share
     * the module but none of the cached objects.
     */
    public ApplicationClass_HiltComponents.ApplicationC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerApplicationClass_HiltComponents_ApplicationC(applicationContextModule);
    }
  }

  /**
   * Stateless builder; every build returns a new ActivityRetainedCImpl.
   */
  private final class ActivityRetainedCBuilder implements ApplicationClass_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public ApplicationClass_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Requires service(...) before build; the Service is checked for null here and again at build.
   */
  private final class ServiceCBuilder implements ApplicationClass_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ApplicationClass_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Retained-activity component; it keeps no objects of its own and only hands out builders for
   * activity components.
   */
  private final class ActivityRetainedCImpl extends ApplicationClass_HiltComponents.ActivityRetainedC {
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * Collects the Activity for a new activity component; build throws if activity(...) was never
     * called.
     */
    private final class ActivityCBuilder implements ApplicationClass_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ApplicationClass_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Activity-level component: the Object fields below cache one instance per ActivityCImpl, so
     * two activity components built for two activities never share an AdsRepository, SignInHandler
     * or GdprAlert. App-wide bindings are reached through the outer component.
     */
    private final class ActivityCImpl extends ApplicationClass_HiltComponents.ActivityC {
      /**
       * The activity passed to the builder; it is handed to ShareUtils, SignInHandler,
       * AdsRepository, UpdateAlertUtils, GdprAlert and the activity ViewModel factory, so those
       * objects hold this activity.
       */
      private final Activity activity;

      /**
       * Provider fields start null and are filled on first request by their get...Provider
       * methods; each holds a SwitchingProvider of this activity component, not of the outer
       * class.
       */
      private volatile Provider<CcpaViewModel_AssistedFactory> ccpaViewModel_AssistedFactoryProvider;

      private volatile Provider<BiometricPhoneAuthClient> biometricPhoneAuthClientProvider;

      private volatile Provider<SettingsCacheClient> settingsCacheClientProvider;

      private volatile Provider<RecognizeImageViewModel_AssistedFactory> recognizeImageViewModel_AssistedFactoryProvider;

      private volatile Provider<OcrRepository> ocrRepositoryProvider;

      private volatile Provider<RecognizeLanguagesListViewModel_AssistedFactory> recognizeLanguagesListViewModel_AssistedFactoryProvider;

      private volatile Provider<RecognizeTextViewModel_AssistedFactory> recognizeTextViewModel_AssistedFactoryProvider;

      private volatile Provider<TextToSpeechHelper> textToSpeechHelperProvider;

      private volatile Provider<AdsRepository> adsRepositoryProvider;

      private volatile Provider<FolderRelocationRepository> folderRelocationRepositoryProvider;

      private volatile Provider<FilterBottomSheetViewModel_AssistedFactory> filterBottomSheetViewModel_AssistedFactoryProvider;

      private volatile Provider<FolderRelocationViewModel_AssistedFactory> folderRelocationViewModel_AssistedFactoryProvider;

      private volatile Provider<HistoryCache> historyCacheProvider;

      private volatile Provider<HistoryViewModel_AssistedFactory> historyViewModel_AssistedFactoryProvider;

      private volatile Provider<StringResourceProvider> stringResourceProvider;

      private volatile Provider<KotlinBitmapUtils> kotlinBitmapUtilsProvider;

      private volatile Provider<ReorderViewModel_AssistedFactory> reorderViewModel_AssistedFactoryProvider;

      private volatile Provider<TmpDocumentRepository> tmpDocumentRepositoryProvider;

      private volatile Provider<SubscriptionBannerViewModel_AssistedFactory> subscriptionBannerViewModel_AssistedFactoryProvider;

      /**
       * Per-activity cached bindings, using the same sentinel and double-checked locking scheme as
       * the application component.
       */
      private volatile Object gdprAlert = new MemoizedSentinel();

      private volatile Object adsRepository = new MemoizedSentinel();

      private volatile Object updateAlertUtils = new MemoizedSentinel();

      private volatile Object signInHandler = new MemoizedSentinel();

      private volatile Object biometricPhoneAuthClient = new MemoizedSentinel();

      private volatile Object kotlinBitmapUtils = new MemoizedSentinel();

      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;

      }

      /**
       * Each public inject method delegates to a private injectXxx2 method that sets the
       * activity's fields through its MembersInjector and returns the same instance.
       */
      @Override
      public void injectPreviewActivity(PreviewActivity previewActivity) {
        injectPreviewActivity2(previewActivity);
      }

      @Override
      public void injectRecognizeActivity(RecognizeActivity recognizeActivity) {
        injectRecognizeActivity2(recognizeActivity);
      }

      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
        injectSplashActivity2(splashActivity);
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        injectMainActivity2(mainActivity);
      }

      @Override
      public void injectSettingsActivity(SettingsActivity settingsActivity) {
        injectSettingsActivity2(settingsActivity);
      }

      @Override
      public void injectCacheActivity(CacheActivity cacheActivity) {
        injectCacheActivity2(cacheActivity);
      }

      @Override
      public void injectFilterActivity(FilterActivity filterActivity) {
        injectFilterActivity2(filterActivity);
      }

      @Override
      public void injectSubscriptionBannerActivity(
          SubscriptionBannerActivity subscriptionBannerActivity) {
        injectSubscriptionBannerActivity2(subscriptionBannerActivity);
      }

      @Override
      public void injectCcpaActivity(CcpaActivity ccpaActivity) {
        injectCcpaActivity2(ccpaActivity);
      }

      @Override
      public void injectDocumentRelocationActivity(
          DocumentRelocationActivity documentRelocationActivity) {
      }

      @Override
      public void injectHistoryActivity(HistoryActivity historyActivity) {
        injectHistoryActivity2(historyActivity);
      }

      @Override
      public void injectReorderActivity(ReorderActivity reorderActivity) {
        injectReorderActivity2(reorderActivity);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Returns a one-element set with a factory built fresh on each call; the factory is built
       * from this activity, the Application and the map of ViewModel assisted factories.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return Collections.singleton(getProvideFactory());
      }

      /**
       * PreviewActivity gets a new PremiumFeaturesVerifier and a new ShareUtils; ShareUtils builds
       * yet another verifier, so the activity and its ShareUtils hold different verifier objects
       * over the same BillingRepository.
       */
      private PreviewActivity injectPreviewActivity2(PreviewActivity instance) {
        PreviewActivity_MembersInjector.injectPremiumFeaturesVerifier(instance, getPremiumFeaturesVerifier());
        PreviewActivity_MembersInjector.injectShareUtils(instance, getShareUtils());
        return instance;
      }

      /**
       * Only ShareUtils is set; building it may create this activity's cached AdsRepository.
       */
      private RecognizeActivity injectRecognizeActivity2(RecognizeActivity instance) {
        RecognizeActivity_MembersInjector.injectShareUtils(instance, getShareUtils());
        return instance;
      }

      /**
       * Receives the app-wide BillingRepository; on a cold start this call can trigger
       * construction of the whole billing and HTTP chain.
       */
      private SplashActivity injectSplashActivity2(SplashActivity instance) {
        SplashActivity_MembersInjector.injectBillingRepository(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
        return instance;
      }

      /**
       * Fields are set in order: the app-wide billing repository, a new verifier, the activity's
       * cached AdsRepository and the activity's cached UpdateAlertUtils. AdsRepository requests
       * the billing repository again and gets the same instance.
       */
      private MainActivity injectMainActivity2(MainActivity instance) {
        MainActivity_MembersInjector.injectBillingRepository(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
        MainActivity_MembersInjector.injectPremiumFeaturesVerifier(instance, getPremiumFeaturesVerifier());
        MainActivity_MembersInjector.injectAdsRepository(instance, getAdsRepository());
        MainActivity_MembersInjector.injectUpdateAlertUtils(instance, getUpdateAlertUtils());
        return instance;
      }

      /**
       * SignInHandler and AdsRepository are cached per activity component, so each is built at
       * most once for this activity.
       */
      private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
        SettingsActivity_MembersInjector.injectBillingRepository(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
        SettingsActivity_MembersInjector.injectSignInHandler(instance, getSignInHandler());
        SettingsActivity_MembersInjector.injectAdsRepository(instance, getAdsRepository());
        return instance;
      }

      /**
       * Gets the shared BillingRepository and this activity's cached AdsRepository.
       */
      private CacheActivity injectCacheActivity2(CacheActivity instance) {
        CacheActivity_MembersInjector.injectBillingRepository(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
        CacheActivity_MembersInjector.injectAdsRepository(instance, getAdsRepository());
        return instance;
      }

      /**
       * Only the app-wide BillingRepository is injected.
       */
      private FilterActivity injectFilterActivity2(FilterActivity instance) {
        FilterActivity_MembersInjector.injectBillingRepository(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
        return instance;
      }

      /**
       * Both the sign-in handler and the ads repository come from this activity component's
       * caches.
       */
      private SubscriptionBannerActivity injectSubscriptionBannerActivity2(
          SubscriptionBannerActivity instance) {
        SubscriptionBannerActivity_MembersInjector.injectSignInHandler(instance, getSignInHandler());
        SubscriptionBannerActivity_MembersInjector.injectAdsRepository(instance, getAdsRepository());
        return instance;
      }

      /**
       * The events utility is the app-wide FlurryEventUtils instance.
       */
      private CcpaActivity injectCcpaActivity2(CcpaActivity instance) {
        CcpaActivity_MembersInjector.injectEventsUtils(instance, DaggerApplicationClass_HiltComponents_ApplicationC.this.getFlurryEventUtils());
        return instance;
      }

      /**
       * ShareUtils is new on each injection, while SignInHandler is cached for this activity
       * component.
       */
      private HistoryActivity injectHistoryActivity2(HistoryActivity instance) {
        HistoryActivity_MembersInjector.injectShareUtils(instance, getShareUtils());
        HistoryActivity_MembersInjector.injectSignInHandler(instance, getSignInHandler());
        return instance;
      }

      /**
       * Receives a new PremiumFeaturesVerifier wrapping the shared BillingRepository.
       */
      private ReorderActivity injectReorderActivity2(ReorderActivity instance) {
        ReorderActivity_MembersInjector.injectPremiumFeaturesVerifier(instance, getPremiumFeaturesVerifier());
        return instance;
      }

      /**
       * Builds a new assisted factory that holds a provider, not an AdsRepository; the repository
       * is fetched only when the factory calls get().
       */
      private CcpaViewModel_AssistedFactory getCcpaViewModel_AssistedFactory() {
        return CcpaViewModel_AssistedFactory_Factory.newInstance(getAdsRepositoryProvider());
      }

      /**
       * Id 0 refers to the SwitchingProvider declared inside ActivityCImpl, which shadows the
       * outer one, so here 0 selects the CcpaViewModel factory rather than DatabaseRepository.
       */
      private Provider<CcpaViewModel_AssistedFactory> getCcpaViewModel_AssistedFactoryProvider() {
        Provider<CcpaViewModel_AssistedFactory> local = ccpaViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(0);
          this.ccpaViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Cached per activity component, although it is built only from the application context.
       */
      private BiometricPhoneAuthClient getBiometricPhoneAuthClient() {
        Object local = biometricPhoneAuthClient;
        if (local instanceof MemoizedSentinel) {
          synchronized(local) {
            local = biometricPhoneAuthClient;
            if (local instanceof MemoizedSentinel) {
              local = new BiometricPhoneAuthClient(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApplicationClass_HiltComponents_ApplicationC.this.applicationContextModule));
              biometricPhoneAuthClient = DoubleCheck.reentrantCheck(biometricPhoneAuthClient, local);
            }
          }
        }
        return (BiometricPhoneAuthClient) local;
      }

      /**
       * Not cached: every call wraps the shared BillingRepository in a new verifier.
       */
      private PremiumFeaturesVerifier getPremiumFeaturesVerifier() {
        return new PremiumFeaturesVerifier(DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
      }

      /**
       * Not cached; it combines the activity, a new verifier and the activity's cached
       * AdsRepository.
       */
      private ShareUtils getShareUtils() {
        return new ShareUtils(activity, getPremiumFeaturesVerifier(), getAdsRepository());
      }

      /**
       * Cached per activity component. A first call builds a new SignInCache and may build the
       * app-wide BillingRepository while this lock is held.
       */
      private SignInHandler getSignInHandler() {
        Object local = signInHandler;
        if (local instanceof MemoizedSentinel) {
          synchronized(local) {
            local = signInHandler;
            if (local instanceof MemoizedSentinel) {
              local = new SignInHandler(activity, DaggerApplicationClass_HiltComponents_ApplicationC.this.getSignInCache(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository());
              signInHandler = DoubleCheck.reentrantCheck(signInHandler, local);
            }
          }
        }
        return (SignInHandler) local;
      }

      /**
       * Cached per activity component. The first call gathers the activity, four app-wide cached
       * objects, a new AdsSharedPreferences and this activity's GdprAlert; the outer locks are
       * taken while this activity's lock is held.
       */
      private AdsRepository getAdsRepository() {
        Object local = adsRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized(local) {
            local = adsRepository;
            if (local instanceof MemoizedSentinel) {
              local = new AdsRepository(activity, DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getAdsZoneTypeRepository(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getAdsSharedPreferences(), getGdprAlert(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getFlurryEventUtils(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getNetworkConnexionManager(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getAdsHandler());
              adsRepository = DoubleCheck.reentrantCheck(adsRepository, local);
            }
          }
        }
        return (AdsRepository) local;
      }

      /**
       * Cached per activity component and built only from the activity.
       */
      private UpdateAlertUtils getUpdateAlertUtils() {
        Object local = updateAlertUtils;
        if (local instanceof MemoizedSentinel) {
          synchronized(local) {
            local = updateAlertUtils;
            if (local instanceof MemoizedSentinel) {
              local = new UpdateAlertUtils(activity);
              updateAlertUtils = DoubleCheck.reentrantCheck(updateAlertUtils, local);
            }
          }
        }
        return (UpdateAlertUtils) local;
      }

      /**
       * Id 8 dispatches to getBiometricPhoneAuthClient, so every get() returns this activity
       * component's single client.
       */
      private Provider<BiometricPhoneAuthClient> getBiometricPhoneAuthClientProvider() {
        Provider<BiometricPhoneAuthClient> local = biometricPhoneAuthClientProvider;
        if (local == null) {
          local = new SwitchingProvider<>(8);
          this.biometricPhoneAuthClientProvider = local;
        }
        return local;
      }

      /**
       * Not cached: each get() on provider id 4 builds a new repository.
       */
      private FolderRelocationRepository getFolderRelocationRepository() {
        return new FolderRelocationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApplicationClass_HiltComponents_ApplicationC.this.applicationContextModule));
      }

      /**
       * Id 4 dispatches to getFolderRelocationRepository.
       */
      private Provider<FolderRelocationRepository> getFolderRelocationRepositoryProvider() {
        Provider<FolderRelocationRepository> local = folderRelocationRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(4);
          this.folderRelocationRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Not cached; reached through provider id 9 by the history ViewModel factory.
       */
      private SettingsCacheClient getSettingsCacheClient() {
        return new SettingsCacheClient(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApplicationClass_HiltComponents_ApplicationC.this.applicationContextModule));
      }

      /**
       * Id 9 dispatches to getSettingsCacheClient.
       */
      private Provider<SettingsCacheClient> getSettingsCacheClientProvider() {
        Provider<SettingsCacheClient> local = settingsCacheClientProvider;
        if (local == null) {
          local = new SwitchingProvider<>(9);
          this.settingsCacheClientProvider = local;
        }
        return local;
      }

      /**
       * New assisted factory per call; it holds the provider for FolderRelocationRepository, so
       * each repository is built when that provider is read.
       */
      private FolderRelocationViewModel_AssistedFactory getFolderRelocationViewModel_AssistedFactory(
          ) {
        return FolderRelocationViewModel_AssistedFactory_Factory.newInstance(getFolderRelocationRepositoryProvider());
      }

      /**
       * Id 3 dispatches to getFolderRelocationViewModel_AssistedFactory.
       */
      private Provider<FolderRelocationViewModel_AssistedFactory> getFolderRelocationViewModel_AssistedFactoryProvider(
          ) {
        Provider<FolderRelocationViewModel_AssistedFactory> local = folderRelocationViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(3);
          this.folderRelocationViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Not cached; reached through provider id 7.
       */
      private HistoryCache getHistoryCache() {
        return new HistoryCache(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApplicationClass_HiltComponents_ApplicationC.this.applicationContextModule));
      }

      /**
       * Id 7 dispatches to getHistoryCache.
       */
      private Provider<HistoryCache> getHistoryCacheProvider() {
        Provider<HistoryCache> local = historyCacheProvider;
        if (local == null) {
          local = new SwitchingProvider<>(7);
          this.historyCacheProvider = local;
        }
        return local;
      }

      /**
       * Passes seven providers rather than objects. For example, get() on the
       * StringResourceProvider provider runs SwitchingProvider case 6 and yields a new
       * StringResourceProvider each time, while get() on the AdsRepository provider runs case 1
       * and returns this activity's single cached repository.
       */
      private HistoryViewModel_AssistedFactory getHistoryViewModel_AssistedFactory() {
        return HistoryViewModel_AssistedFactory_Factory.newInstance(DaggerApplicationClass_HiltComponents_ApplicationC.this.getDatabaseRepositoryProvider(), getStringResourceProviderProvider(), getHistoryCacheProvider(), getBiometricPhoneAuthClientProvider(), getSettingsCacheClientProvider(), getAdsRepositoryProvider(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepositoryProvider());
      }

      /**
       * Id 5 dispatches to getHistoryViewModel_AssistedFactory.
       */
      private Provider<HistoryViewModel_AssistedFactory> getHistoryViewModel_AssistedFactoryProvider(
          ) {
        Provider<HistoryViewModel_AssistedFactory> local = historyViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(5);
          this.historyViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Not cached; reached through provider id 6 by the history and subscription banner
       * factories.
       */
      private StringResourceProvider getStringResourceProvider() {
        return new StringResourceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApplicationClass_HiltComponents_ApplicationC.this.applicationContextModule));
      }

      /**
       * The field it fills is named stringResourceProvider but holds the Provider, and id 6
       * dispatches to getStringResourceProvider.
       */
      private Provider<StringResourceProvider> getStringResourceProviderProvider() {
        Provider<StringResourceProvider> local = stringResourceProvider;
        if (local == null) {
          local = new SwitchingProvider<>(6);
          this.stringResourceProvider = local;
        }
        return local;
      }

      /**
       * Builds a new nine-entry map on each call. Keys are fully qualified ViewModel class names
       * and values are providers of their assisted factories, so an assisted factory is only
       * constructed when its entry's get() is called.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        // Each provider is cast to a raw Provider so that a specific factory type fits the
        // wildcard value type; the key string and the provider must name the same ViewModel.
        return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(9).put("com.belsavia.scanscanner.activities.ccpa.CcpaViewModel", ((Provider) getCcpaViewModel_AssistedFactoryProvider())).put("com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel", ((Provider) getFilterBottomSheetViewModel_AssistedFactoryProvider())).put("com.belsavia.scanscanner.activities.relocation.FolderRelocationViewModel", ((Provider) getFolderRelocationViewModel_AssistedFactoryProvider())).put("com.belsavia.scanscanner.activities.history.HistoryViewModel", ((Provider) getHistoryViewModel_AssistedFactoryProvider())).put("com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageViewModel", ((Provider) getRecognizeImageViewModel_AssistedFactoryProvider())).put("com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListViewModel", ((Provider) getRecognizeLanguagesListViewModel_AssistedFactoryProvider())).put("com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel", ((Provider) getRecognizeTextViewModel_AssistedFactoryProvider())).put("com.belsavia.scanscanner.activities.reorder.ReorderViewModel", ((Provider) getReorderViewModel_AssistedFactoryProvider())).put("com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel", ((Provider) getSubscriptionBannerViewModel_AssistedFactoryProvider())).build();
      }

      /**
       * Id 1 of the activity SwitchingProvider dispatches to the cached getAdsRepository.
       */
      private Provider<AdsRepository> getAdsRepositoryProvider() {
        Provider<AdsRepository> local = adsRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          this.adsRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Id 2 builds the filter bottom sheet factory directly, with no dependencies.
       */
      private Provider<FilterBottomSheetViewModel_AssistedFactory> getFilterBottomSheetViewModel_AssistedFactoryProvider(
          ) {
        Provider<FilterBottomSheetViewModel_AssistedFactory> local = filterBottomSheetViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          this.filterBottomSheetViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Not cached; a new handler with its own ResponseHandler is built per OcrHandler.
       */
      private FirebaseOcrHandler getFirebaseOcrHandler() {
        return new FirebaseOcrHandler(new ResponseHandler());
      }

      /**
       * Not cached; it is rebuilt for every LanguagesRepository.
       */
      private OcrHandler getOcrHandler() {
        return new OcrHandler(getFirebaseOcrHandler());
      }

      /**
       * Not cached, but wraps the app-wide LanguageInfoDAO, so all instances share one database
       * access object.
       */
      private DatabaseUtils getDatabaseUtils() {
        return new DatabaseUtils(DaggerApplicationClass_HiltComponents_ApplicationC.this.getLanguageInfoDAO(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApplicationClass_HiltComponents_ApplicationC.this.applicationContextModule));
      }

      /**
       * Not cached; it combines a new OcrHandler chain with a new DatabaseUtils.
       */
      private LanguagesRepository getLanguagesRepository() {
        return new LanguagesRepository(getOcrHandler(), getDatabaseUtils());
      }

      /**
       * Each call builds the full OCR chain again: FirebaseOcrHandler, OcrHandler, DatabaseUtils,
       * LanguagesRepository and a new RecognizeSharedPreferences; only the DAO underneath is
       * shared.
       */
      private OcrRepository getOcrRepository() {
        return new OcrRepository(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApplicationClass_HiltComponents_ApplicationC.this.applicationContextModule), getLanguagesRepository(), getRecognizeSharedPreferences());
      }

      /**
       * Id 11 dispatches to getOcrRepository, so each get() yields a new repository.
       */
      private Provider<OcrRepository> getOcrRepositoryProvider() {
        Provider<OcrRepository> local = ocrRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(11);
          this.ocrRepositoryProvider = local;
        }
        return local;
      }

      /**
       * The recognize image, languages list and text factories each take their own OcrRepository
       * provider, so their ViewModels do not share a repository.
       */
      private RecognizeImageViewModel_AssistedFactory getRecognizeImageViewModel_AssistedFactory() {
        return RecognizeImageViewModel_AssistedFactory_Factory.newInstance(getOcrRepositoryProvider());
      }

      /**
       * Id 10 dispatches to getRecognizeImageViewModel_AssistedFactory.
       */
      private Provider<RecognizeImageViewModel_AssistedFactory> getRecognizeImageViewModel_AssistedFactoryProvider(
          ) {
        Provider<RecognizeImageViewModel_AssistedFactory> local = recognizeImageViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(10);
          this.recognizeImageViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Holds the OcrRepository provider; a repository is built only when the factory reads it.
       */
      private RecognizeLanguagesListViewModel_AssistedFactory getRecognizeLanguagesListViewModel_AssistedFactory(
          ) {
        return RecognizeLanguagesListViewModel_AssistedFactory_Factory.newInstance(getOcrRepositoryProvider());
      }

      /**
       * Id 12 dispatches to getRecognizeLanguagesListViewModel_AssistedFactory.
       */
      private Provider<RecognizeLanguagesListViewModel_AssistedFactory> getRecognizeLanguagesListViewModel_AssistedFactoryProvider(
          ) {
        Provider<RecognizeLanguagesListViewModel_AssistedFactory> local = recognizeLanguagesListViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(12);
          this.recognizeLanguagesListViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Not cached; each get() on provider id 14 builds a new helper from the application context.
       */
      private TextToSpeechHelper getTextToSpeechHelper() {
        return new TextToSpeechHelper(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApplicationClass_HiltComponents_ApplicationC.this.applicationContextModule));
      }

      private Provider<TextToSpeechHelper> getTextToSpeechHelperProvider() {
        Provider<TextToSpeechHelper> local = textToSpeechHelperProvider;
        if (local == null) {
          local = new SwitchingProvider<>(14);
          this.textToSpeechHelperProvider = local;
        }
        return local;
      }

      /**
       * Takes providers for both the OCR repository and the text-to-speech helper.
       */
      private RecognizeTextViewModel_AssistedFactory getRecognizeTextViewModel_AssistedFactory() {
        return RecognizeTextViewModel_AssistedFactory_Factory.newInstance(getOcrRepositoryProvider(), getTextToSpeechHelperProvider());
      }

      /**
       * Id 13 dispatches to getRecognizeTextViewModel_AssistedFactory.
       */
      private Provider<RecognizeTextViewModel_AssistedFactory> getRecognizeTextViewModel_AssistedFactoryProvider(
          ) {
        Provider<RecognizeTextViewModel_AssistedFactory> local = recognizeTextViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(13);
          this.recognizeTextViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Not cached; reached through provider id 16.
       */
      private TmpDocumentRepository getTmpDocumentRepository() {
        return new TmpDocumentRepository(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApplicationClass_HiltComponents_ApplicationC.this.applicationContextModule));
      }

      /**
       * Id 16 dispatches to getTmpDocumentRepository.
       */
      private Provider<TmpDocumentRepository> getTmpDocumentRepositoryProvider() {
        Provider<TmpDocumentRepository> local = tmpDocumentRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(16);
          this.tmpDocumentRepositoryProvider = local;
        }
        return local;
      }

      /**
       * Cached per activity component, so all reorder ViewModels created in one activity share one
       * KotlinBitmapUtils.
       */
      private KotlinBitmapUtils getKotlinBitmapUtils() {
        Object local = kotlinBitmapUtils;
        if (local instanceof MemoizedSentinel) {
          synchronized(local) {
            local = kotlinBitmapUtils;
            if (local instanceof MemoizedSentinel) {
              local = new KotlinBitmapUtils(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerApplicationClass_HiltComponents_ApplicationC.this.applicationContextModule));
              kotlinBitmapUtils = DoubleCheck.reentrantCheck(kotlinBitmapUtils, local);
            }
          }
        }
        return (KotlinBitmapUtils) local;
      }

      /**
       * Id 17 dispatches to the cached getKotlinBitmapUtils.
       */
      private Provider<KotlinBitmapUtils> getKotlinBitmapUtilsProvider() {
        Provider<KotlinBitmapUtils> local = kotlinBitmapUtilsProvider;
        if (local == null) {
          local = new SwitchingProvider<>(17);
          this.kotlinBitmapUtilsProvider = local;
        }
        return local;
      }

      /**
       * Mixes bindings from both components: a new temp document repository per read, the app-wide
       * DatabaseRepository through the outer provider, and the activity's cached bitmap utility.
       */
      private ReorderViewModel_AssistedFactory getReorderViewModel_AssistedFactory() {
        return ReorderViewModel_AssistedFactory_Factory.newInstance(getTmpDocumentRepositoryProvider(), DaggerApplicationClass_HiltComponents_ApplicationC.this.getDatabaseRepositoryProvider(), getKotlinBitmapUtilsProvider());
      }

      /**
       * Id 15 dispatches to getReorderViewModel_AssistedFactory.
       */
      private Provider<ReorderViewModel_AssistedFactory> getReorderViewModel_AssistedFactoryProvider(
          ) {
        Provider<ReorderViewModel_AssistedFactory> local = reorderViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(15);
          this.reorderViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Combines the app-wide BillingRepository provider, from the outer SwitchingProvider id 1,
       * with the activity's StringResourceProvider provider, id 6.
       */
      private SubscriptionBannerViewModel_AssistedFactory getSubscriptionBannerViewModel_AssistedFactory(
          ) {
        return SubscriptionBannerViewModel_AssistedFactory_Factory.newInstance(DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepositoryProvider(), getStringResourceProviderProvider());
      }

      /**
       * Id 18 dispatches to getSubscriptionBannerViewModel_AssistedFactory.
       */
      private Provider<SubscriptionBannerViewModel_AssistedFactory> getSubscriptionBannerViewModel_AssistedFactoryProvider(
          ) {
        Provider<SubscriptionBannerViewModel_AssistedFactory> local = subscriptionBannerViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(18);
          this.subscriptionBannerViewModel_AssistedFactoryProvider = local;
        }
        return local;
      }

      /**
       * Cached per activity component and built from the activity; only getAdsRepository asks for
       * it here.
       */
      private GdprAlert getGdprAlert() {
        Object local = gdprAlert;
        if (local instanceof MemoizedSentinel) {
          synchronized(local) {
            local = gdprAlert;
            if (local instanceof MemoizedSentinel) {
              local = new GdprAlert(activity);
              gdprAlert = DoubleCheck.reentrantCheck(gdprAlert, local);
            }
          }
        }
        return (GdprAlert) local;
      }

      /**
       * Activity-scoped ViewModel factory built from this activity, the Application and a freshly
       * built map on each call.
       */
      private ViewModelProvider.Factory getProvideFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApplicationClass_HiltComponents_ApplicationC.this.applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      /**
       * Collects the View for a view component; build throws if view(...) was never called.
       */
      private final class ViewCBuilder implements ApplicationClass_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public ApplicationClass_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Collects the Fragment for a fragment component; build throws if fragment(...) was never
       * called.
       */
      private final class FragmentCBuilder implements ApplicationClass_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public ApplicationClass_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      private final class ViewCImpl extends ApplicationClass_HiltComponents.ViewC {
        private ViewCImpl(View viewParam) {

        }
      }

      /**
       * Fragment component; it reaches activity bindings through ActivityCImpl.this and app
       * bindings through the outer component.
       */
      private final class FragmentCImpl extends ApplicationClass_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;

        }

        /**
         * Delegates to injectRecognizeImageFragment2, which sets the fragment's only injected
         * field.
         */
        @Override
        public void injectRecognizeImageFragment(RecognizeImageFragment recognizeImageFragment) {
          injectRecognizeImageFragment2(recognizeImageFragment);
        }

        @Override
        public void injectRecognizeLanguagesListFragment(
            RecognizeLanguagesListFragment recognizeLanguagesListFragment) {
        }

        @Override
        public void injectRecognizeTextFragment(RecognizeTextFragment recognizeTextFragment) {
        }

        /**
         * Each call returns a new builder for a view inside this fragment.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Like the activity version, but the factory is created with this fragment as its owner.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return Collections.singleton(getProvideFactory());
        }

        /**
         * The fragment gets a new PremiumFeaturesVerifier built by the enclosing activity
         * component.
         */
        private RecognizeImageFragment injectRecognizeImageFragment2(
            RecognizeImageFragment instance) {
          RecognizeImageFragment_MembersInjector.injectPremiumFeaturesVerifier(instance, ActivityCImpl.this.getPremiumFeaturesVerifier());
          return instance;
        }

        /**
         * Reuses the activity component's ViewModel map, so the fragment and activity factories
         * offer the same nine ViewModels.
         */
        private ViewModelProvider.Factory getProvideFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApplicationClass_HiltComponents_ApplicationC.this.applicationContextModule), ActivityCImpl.this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        /**
         * Collects the View for a view-with-fragment component; build throws if view(...) was
         * never called.
         */
        private final class ViewWithFragmentCBuilder implements ApplicationClass_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public ApplicationClass_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        private final class ViewWithFragmentCImpl extends ApplicationClass_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View viewParam) {

          }
        }
      }

      /**
       * Activity-level Provider that calls back into ActivityCImpl getters by id. It shadows the
       * outer SwitchingProvider inside ActivityCImpl, so ids 0 to 18 here are independent of the
       * outer ids 0 and 1.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          // Each get() re-runs the matching getter, so cached bindings (1, 8, 17) return the same
          // instance while the rest return a new object every time.
          switch (id) {
            case 0: // com.belsavia.scanscanner.activities.ccpa.CcpaViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getCcpaViewModel_AssistedFactory();

            case 1: // com.belsavia.scanscanner.ads.AdsRepository
            return (T) ActivityCImpl.this.getAdsRepository();

            case 2: // com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel_AssistedFactory
            // Unlike the other cases, this builds the factory inline instead of calling an
            // ActivityCImpl getter.
            return (T) FilterBottomSheetViewModel_AssistedFactory_Factory.newInstance();

            case 3: // com.belsavia.scanscanner.activities.relocation.FolderRelocationViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getFolderRelocationViewModel_AssistedFactory();

            case 4: // com.belsavia.scanscanner.utils.dbutils.FolderRelocationRepository
            return (T) ActivityCImpl.this.getFolderRelocationRepository();

            case 5: // com.belsavia.scanscanner.activities.history.HistoryViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getHistoryViewModel_AssistedFactory();

            case 6: // com.belsavia.scanscanner.utils.StringResourceProvider
            return (T) ActivityCImpl.this.getStringResourceProvider();

            case 7: // com.belsavia.scanscanner.activities.history.HistoryCache
            return (T) ActivityCImpl.this.getHistoryCache();

            case 8: // com.belsavia.scanscanner.utils.BiometricPhoneAuthClient
            return (T) ActivityCImpl.this.getBiometricPhoneAuthClient();

            case 9: // com.belsavia.scanscanner.utils.settingsutils.SettingsCacheClient
            return (T) ActivityCImpl.this.getSettingsCacheClient();

            case 10: // com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getRecognizeImageViewModel_AssistedFactory();

            case 11: // com.belsavia.scanscanner.utils.ocr.OcrRepository
            return (T) ActivityCImpl.this.getOcrRepository();

            case 12: // com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getRecognizeLanguagesListViewModel_AssistedFactory();

            case 13: // com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getRecognizeTextViewModel_AssistedFactory();

            case 14: // com.belsavia.scanscanner.utils.TextToSpeechHelper
            return (T) ActivityCImpl.this.getTextToSpeechHelper();

            case 15: // com.belsavia.scanscanner.activities.reorder.ReorderViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getReorderViewModel_AssistedFactory();

            case 16: // com.belsavia.scanscanner.utils.TmpDocumentRepository
            return (T) ActivityCImpl.this.getTmpDocumentRepository();

            case 17: // com.belsavia.scanscanner.utils.KotlinBitmapUtils
            return (T) ActivityCImpl.this.getKotlinBitmapUtils();

            case 18: // com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel_AssistedFactory
            return (T) ActivityCImpl.this.getSubscriptionBannerViewModel_AssistedFactory();

            // An id without a case throws an AssertionError carrying that id; adding a provider
            // means adding both a new id and a case here.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  private final class ServiceCImpl extends ApplicationClass_HiltComponents.ServiceC {
    private ServiceCImpl(Service serviceParam) {

    }
  }

  /**
   * Application-level Provider; id 0 yields the cached DatabaseRepository and id 1 the cached
   * BillingRepository.
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Both cases call cached getters, so repeated get() calls return the same instance.
      switch (id) {
        case 0: // com.belsavia.scanscanner.utils.dbutils.DatabaseRepository
        return (T) DaggerApplicationClass_HiltComponents_ApplicationC.this.getDatabaseRepository();

        case 1: // com.belsavia.scanscanner.billing.BillingRepository
        return (T) DaggerApplicationClass_HiltComponents_ApplicationC.this.getBillingRepository();

        // Any other id throws an AssertionError carrying that id.
        default: throw new AssertionError(id);
      }
    }
  }
}
