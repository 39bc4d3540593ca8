/*
 * Declares the Dagger component tree Hilt uses to inject dependencies across the app. ApplicationC
 * is the singleton root and, through builder modules, owns ActivityRetainedC and ServiceC;
 * ActivityRetainedC owns ActivityC, ActivityC owns FragmentC and ViewC, and FragmentC owns
 * ViewWithFragmentC. Each builder module binds a subcomponent's Builder to the matching Hilt
 * builder interface. The entry-point interfaces let Hilt's component managers fetch those builders
 * from a parent, so child components can only be created after their parents. The injector
 * interfaces listed on a component give it the inject methods for the screens of that scope.
 */
package com.belsavia.scanscanner;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.belsavia.scanscanner.activities.CacheActivity_GeneratedInjector;
import com.belsavia.scanscanner.activities.FilterActivity_GeneratedInjector;
import com.belsavia.scanscanner.activities.MainActivity_GeneratedInjector;
import com.belsavia.scanscanner.activities.PreviewActivity_GeneratedInjector;
import com.belsavia.scanscanner.activities.SettingsActivity_GeneratedInjector;
import com.belsavia.scanscanner.activities.SplashActivity_GeneratedInjector;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerActivity_GeneratedInjector;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel_HiltModule;
import com.belsavia.scanscanner.activities.ccpa.CcpaActivity_GeneratedInjector;
import com.belsavia.scanscanner.activities.ccpa.CcpaViewModel_HiltModule;
import com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel_HiltModule;
import com.belsavia.scanscanner.activities.history.HistoryActivity_GeneratedInjector;
import com.belsavia.scanscanner.activities.history.HistoryViewModel_HiltModule;
import com.belsavia.scanscanner.activities.recognize.RecognizeActivity_GeneratedInjector;
import com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageFragment_GeneratedInjector;
import com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageViewModel_HiltModule;
import com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListFragment_GeneratedInjector;
import com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListViewModel_HiltModule;
import com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextFragment_GeneratedInjector;
import com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel_HiltModule;
import com.belsavia.scanscanner.activities.relocation.DocumentRelocationActivity_GeneratedInjector;
import com.belsavia.scanscanner.activities.relocation.FolderRelocationViewModel_HiltModule;
import com.belsavia.scanscanner.activities.reorder.ReorderActivity_GeneratedInjector;
import com.belsavia.scanscanner.activities.reorder.ReorderViewModel_HiltModule;
import com.belsavia.scanscanner.di.ActivityContextModule;
import com.belsavia.scanscanner.di.RetrofitModule;
import com.peldatec.languageslist.database.Database;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class ApplicationClass_HiltComponents {
  /**
   * Private, so the class serves only as a namespace for the nested components and modules.
   */
  private ApplicationClass_HiltComponents() {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC components are children of the activity scope and can see its
   * bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in the root ApplicationC, so services get their component straight from application
   * scope and do not see activity-level bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC, so fragments resolve their dependencies through their host activity's
   * component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ApplicationC; the retained component sits between application and activity scope
   * and is the parent of ActivityC.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ApplicationC, which places each ActivityC under the
   * retained component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Fragment-scoped component. The three fragment injector interfaces add an inject method for
   * each of those fragments, and the two ViewModel factory modules supply the factory that
   * fragments use to get their ViewModels.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements RecognizeImageFragment_GeneratedInjector,
      RecognizeLanguagesListFragment_GeneratedInjector,
      RecognizeTextFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentCBuilderModule exposes this builder as FragmentComponentBuilder, and Hilt uses it to
    // create FragmentC instances.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so views inside fragments see only what FragmentC and its ancestors
   * provide.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Lists no injector interfaces, so it has no inject method for any service class and exposes
   * only application-scope bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installs no modules, so views attached to an activity resolve everything from ActivityC and
   * above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          Database.class,
          RetrofitModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements ApplicationClass_GeneratedInjector,
      ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * The ViewModel Hilt modules are installed at this retained level, so their bindings survive
   * configuration changes that recreate an ActivityC; ActivityCBuilderModule makes ActivityC a
   * child of this component.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          CcpaViewModel_HiltModule.class,
          FilterBottomSheetViewModel_HiltModule.class,
          FolderRelocationViewModel_HiltModule.class,
          HistoryViewModel_HiltModule.class,
          RecognizeImageViewModel_HiltModule.class,
          RecognizeLanguagesListViewModel_HiltModule.class,
          RecognizeTextViewModel_HiltModule.class,
          ReorderViewModel_HiltModule.class,
          SubscriptionBannerViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity-scoped component. ActivityContextModule, the Hilt activity module and the ViewModel
   * factory modules provide activity-level bindings, while the Fragment and View builder modules
   * make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          ActivityContextModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements CacheActivity_GeneratedInjector,
      FilterActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      PreviewActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      SubscriptionBannerActivity_GeneratedInjector,
      CcpaActivity_GeneratedInjector,
      HistoryActivity_GeneratedInjector,
      RecognizeActivity_GeneratedInjector,
      DocumentRelocationActivity_GeneratedInjector,
      ReorderActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt's activity component manager obtains this builder through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint, then builds one ActivityC per activity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }
}
