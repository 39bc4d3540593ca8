package com.belsavia.scanscanner.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belsavia.scanscanner.utils.settingsutils.SettingsValues;

/**
 * The app's settings store: the preferences file named after the package (the file
 * SettingsCacheClient reads too). The put methods return the editor, so several values can be
 * chained and written with one apply(). The *_VALUE constants are the defaults of the settings
 * stored by enum name.
 */
public class SharedPreferencesUtils {

    public static final SettingsValues.StoreType LOCATION_VALUE = SettingsValues.StoreType.PHONE;
    public static final SettingsValues.PhotoQuality IMAGE_QUALITY_VALUE = SettingsValues.PhotoQuality.HIGH;
    public static final SettingsValues.ShareQuality SHARE_QUALITY_VALUE = SettingsValues.ShareQuality.NORMAL;
    public static final SettingsValues.FrameColor FRAME_COLOR_VALUE = SettingsValues.FrameColor.BLUE;
    public static final SettingsValues.Filter DEFAULT_FILTER_VALUE = SettingsValues.Filter.TYPE_ORIGINAL;
    public static final SettingsValues.CachePeriod PERIOD_VALUE = SettingsValues.CachePeriod.ALWAYS;

    private final SharedPreferences preferences;

    private SharedPreferencesUtils(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        return new SharedPreferencesUtils(context);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        return preferences.edit().putInt(key, value);
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return preferences.edit().putBoolean(key, value);
    }

    public SharedPreferences.Editor putString(String key, String value) {
        return preferences.edit().putString(key, value);
    }

    /**
     * Removes the key at once.
     */
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
