/*
 * Sets up the app when its process starts: image detection, the Room database, remote config,
 * clearing cached images and mobile ads, and offers two static helpers. The database sits in one
 * static field that getDatabase fills lazily, so once it is built every caller shares the same
 * instance, and onCreate builds it early. generateDocumentName builds a timestamped fallback name
 * and looks up a stored name under a fixed preferences key.
 */
package com.belsavia.scanscanner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.belsavia.scanscanner.utils.RemoteConfig;
import com.belsavia.scanscanner.utils.ShareUtils;
import com.belsavia.scanscanner.utils.SharedPreferencesUtils;
import com.belsavia.scanscanner.utils.dbutils.AppDatabase;
import com.google.android.gms.ads.MobileAds;

import dagger.hilt.android.HiltAndroidApp;

import java.text.SimpleDateFormat;
import java.util.Locale;

import me.pqpo.smartcropperlib.SmartCropper;

@SuppressWarnings("UnnecessaryLocalVariable")
@HiltAndroidApp
public class ApplicationClass extends Hilt_ApplicationClass {
    /**
     * Shared Room instance, null until initDataBase runs.
     */
    private static AppDatabase database;

    private static final String DOCUMENT_NAME_KEY = "document_name_key";

    public static String generateDocumentName(Context context) {
        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance(context);
        // Built on every call, even when a stored name exists; the date pattern comes from a
        // string resource and formats the current time in the device's default locale.
        String defaultName =
                context.getString(R.string.default_document_name) +
                new SimpleDateFormat(context.getString(R.string.data_format_for_default_name), Locale.getDefault()).format(System.currentTimeMillis());

        return preferencesUtils.getString(DOCUMENT_NAME_KEY, defaultName);
    }

    public static AppDatabase getDatabase(Context context) {
        if (database == null) {
            initDataBase(context);
        }
        return database;
    }

    private static void initDataBase(Context context) {
        // Room chains these migrations in order when it opens an older file, so a version-1
        // database goes 1→2→3→4. Afterwards Room checks the schema against AppDatabase's entities,
        // so the column types, defaults and constraints here must match them.
        database = Room.databaseBuilder(context, AppDatabase.class, "BelsaViaDB")
                .addMigrations(new Migration(1, 2) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        database.execSQL("ALTER TABLE folder add column password INTEGER DEFAULT 0 NOT NULL");
                        // The foreign key is declared inline; with ON DELETE CASCADE, deleting a
                        // folder also deletes the folder rows whose folderId points to it, as long
                        // as SQLite enforces foreign keys.
                        database.execSQL("alter table folder add column folderId INTEGER REFERENCES `folder`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE");
                    }
                })
                .addMigrations(new Migration(2, 3) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        database.execSQL("alter table folder add column lastModified INTEGER");
                    }
                })
                .addMigrations(new Migration(3, 4) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                        // Every existing image row gets 99999 as its order value.
                        database.execSQL("alter table image add column order_in_document INTEGER NOT NULL DEFAULT 99999");
                    }
                })
                .allowMainThreadQueries()
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SmartCropper.buildImageDetector(this);
        // Goes through getDatabase so the instance is built at startup rather than on first use.
        database = getDatabase(this);
        RemoteConfig.update();
        ShareUtils.clearCacheAndTempImages(this);
        MobileAds.initialize(this);
    }
}
