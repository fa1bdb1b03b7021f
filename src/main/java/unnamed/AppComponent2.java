/*
 * Declares the application's Dagger singleton component, which assembles the listed modules into
 * one object graph. Because it implements many entry-point and dependency interfaces, Dagger
 * generates a subclass that supplies, from that graph, every provision or injection method those
 * interfaces declare.
 */
package unnamed;

import com.norvalia.tracknext.service.activityRecognition.DetectedActivitiesIntentService;
import com.norvalia.tracknext.service.locationJobScheduler.LocationJobEntryPoint;
import com.norvalia.tracknext.service.notificationScheduling.NotificationSchedulingComponent;
import com.norvalia.tracknext.service.wakefullBroadcast.SessionHolder;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Bindings from all these modules share one graph, so binding the same key in two of them without
 * a multibinding causes a duplicate-binding error at compile time.
 */
@Component(modules = {ApiDataSourceModule.class,
        AppModule.class,
        CoreModule.class,
        CommonModule.class,
        ApplicationContextModule.class,
        DataModule.class,
        DatabaseModule.class,
        DomainModule.class,
        ServiceModule.class,
        UtilityModule.class,
        RuntimeModule.class,
        PlatformModule.class,
        WorkerBindingModule.class,
        SupportModule.class,
        PreferencesModule.class,
        ConfigModule.class,
        BindingsModule.class,
        NewOrderPresenterModule.class,
        OdometerPresenterModule.class,
        TripSummaryModule.class,
        MoreViewModelsModule.class,
        LoadUnloadPresenterModule.class
})

@Singleton
public abstract class AppComponent2 implements CoreEntryPoint, ViewEntryPoint, ReceiverEntryPoint, DetectedActivitiesIntentService.Dependencies, ActivityEntryPoint,
        LoadUnloadReceiverRegistry, LocationJobEntryPoint, ServiceEntryPoint, TaskEntryPoint, NotificationSchedulingComponent,
        OfflineSyncListener, SessionHolder, ContextFixChecker.EntryPoint, AppStartup.EntryPoint, ServiceComponentHolder.EntryPoint, FeatureEntryPoint,
        EzetapCardSaleTransactionViewInjector {

}
