// Host part for the Play Store's in-app update service: the app's update manager is the library's
// own FakeAppUpdateManager. The store's newest version code is the system property
// scanner.store.version (none: no update); above the installed versionCode, an update is available.
package com.belsavia.scanscanner.host;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {

    private static FakeAppUpdateManager store;

    @Implementation
    protected static AppUpdateManager create(Context context) throws PackageManager.NameNotFoundException {
        store = new FakeAppUpdateManager(context);
        String version = System.getProperty("scanner.store.version");
        int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        if (version != null && Integer.parseInt(version) > installed) {
            store.setUpdateAvailable(Integer.parseInt(version));
        }
        return store;
    }

    /** The update manager handed to the app last, to see which update flow it started. */
    public static FakeAppUpdateManager store() {
        return store;
    }
}
