/*
 * Reads the in-app-purchase flag from Firebase Remote Config through a lazily created singleton
 * that first registers the bundled XML defaults. update sets an hourly minimum fetch interval and
 * starts an async fetch-and-activate. Until that activation finishes, isSpendUser returns the
 * previously active or default value.
 */
package com.belsavia.scanscanner.utils;

import com.belsavia.scanscanner.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfig {

    public static final String SPEND_USER = "in_app_purchase";

    private static RemoteConfig instance;
    private FirebaseRemoteConfig firebaseRemoteConfig;

    private RemoteConfig() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * Creating the instance lazily sets the defaults before the first read. The null check itself
     * has no locking.
     */
    private static RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public static boolean isSpendUser() {
        // Falls back to the value in remote_config_defaults when no fetched value has been
        // activated.
        return getInstance().firebaseRemoteConfig.getBoolean(SPEND_USER);
    }

    public static void update() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();

        // With this interval, a fetch within 3600 seconds of the previous successful one is served
        // from cache instead of the network.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // The returned task is not awaited, so new values take effect some time after this method
        // returns.
        firebaseRemoteConfig.fetchAndActivate();
    }
}
