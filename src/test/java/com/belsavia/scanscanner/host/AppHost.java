package com.belsavia.scanscanner.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.belsavia.scanscanner.activities.MainActivity;
import com.belsavia.scanscanner.activities.SplashActivity;
import com.belsavia.scanscanner.billing.cache.BillingCacheClient;
import com.belsavia.scanscanner.billing.model.entitlement.PurchaseModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The host's part of the app's start, as a device would play it: the backend stand-in on
 * 127.0.0.1 with the settings that point the app at it, the permissions a user grants, the Play
 * billing service (PlayBillingService), and the walk from the launcher (SplashActivity) to the
 * first real screen. Call prepare() from the test class's static initialiser, so that the
 * settings stand before the application is created.
 */
public final class AppHost {

    private AppHost() {
    }

    public static void prepare() {
        try {
            String url = backend.BackendStandIn.start(0);
            System.setProperty("scanner.backend.url", url);
            System.setProperty("scanner.zone.url", url + "GDPR_CCPA_PDPA_LGPD");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper and the app's background work run for the given time. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the app from its launcher and follows it to the camera screen. */
    public static MainActivity startApp() {
        if (System.getProperty("scanner.camera.image") == null) {
            System.setProperty("scanner.camera.image", pageImage("Hello page").getPath());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PlayBillingService.install(RuntimeEnvironment.getApplication());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        long end = System.currentTimeMillis() + 10_000;
        while (next == null && System.currentTimeMillis() < end) {
            idle(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the splash screen opened nothing");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(200);
        ShadowCameraDevice.bindPreview(main.getWindow().getDecorView());
        idle(300);
        return main;
    }

    /** Opens the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing was started from " + from);
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(200);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A light page with printed text on a dark table, as a JPEG file: what the camera sees. */
    public static File pageImage(String text) {
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 40, 40));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(100, 120, 500, 680, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        canvas.drawText(text, 130, 300, paint);
        return jpeg(bitmap);
    }

    /** The page of pageImage(text) at the given size, as a JPEG file: a camera of higher resolution. */
    public static File pageImage(String text, int width, int height) {
        return jpeg(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(pageImage(text).getPath()), width, height, true));
    }

    /** The picture as a temporary JPEG file. */
    public static File jpeg(Bitmap bitmap) {
        try {
            File file = File.createTempFile("page", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            return file;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes what the activity's window shows, with the dialog showing over it, into a PNG file. */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb((int) (255 * dialog.getWindow().getAttributes().dimAmount), 0, 0, 0));
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Reports a network to the callbacks the app registered, as the device would on connecting. */
    public static void connectNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        idle(500);
    }

    /** Creates the content providers of the manifest, as the system does when it starts the app. */
    public static void installProviders() {
        Context app = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(info.name)).create(info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test code only: a lifetime entitlement the backend verified at the last sync, as the app caches it. */
    public static void setPaid(Context context) {
        BillingCacheClient cache = new BillingCacheClient(context);
        cache.storePurchase(PurchaseModel.Companion.fromJson(
                "{\"product_id\":\"lifetime_full_access\",\"purchase_token\":\"host-token\",\"payment_state\":1}"));
        cache.storeLastBillingDataUpdateTime(System.currentTimeMillis());
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
