/*
 * Static helpers for Android screens. The launch helpers start activities, store pages and web
 * pages, and log a missing handler instead of crashing. The others check whether the process is in
 * the foreground, pick a unique new-folder name, convert dp, copy and delete files, slide a list
 * in and read the device's IP address. No helper keeps state between calls.
 */
package com.belsavia.scanscanner.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Process;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class Utils {

    /**
     * The package or developer id is appended to these store-scheme prefixes. The web prefix is
     * openDeveloper's fallback when no app handles the store scheme.
     */
    private static final String MARKET_DETAILS = "market://details?id=";
    private static final String MARKET_DEVELOPER = "market://dev?id=";
    private static final String WEB_DEVELOPER = "https://play.google.com/store/apps/dev?id=";

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityIfPossible(Activity activity, Intent intent) {
        startActivityIfPossible(activity, intent, -1);
    }

    /**
     * Starts the intent only when some activity handles it; a request code of -1 asks no result.
     */
    public static void startActivityIfPossible(Activity activity, Intent intent, int requestCode) {
        // Only ActivityNotFoundException is caught, so other launch failures still reach the
        // caller.
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the store page of the package, or the web page when no store app handles it.
     */
    public static void openAppInPlayMarketOrBrowser(Activity activity, String packageName, int requestCode) {
        try {
            // The fallback below runs only when no app handles the store scheme. It goes through
            // startActivityIfPossible, so if the web link has no handler either, nothing opens and
            // nothing is thrown.
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_DETAILS + packageName)), requestCode);
        } catch (ActivityNotFoundException e) {
            startActivityIfPossible(activity, new Intent(Intent.ACTION_VIEW,
                    Uri.parse(activity.getString(R.string.market_link) + packageName)), requestCode);
        }
    }

    public static void openDeveloper(Activity activity, String developerId) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_DEVELOPER + developerId)));
        } catch (ActivityNotFoundException e) {
            startActivityIfPossible(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_DEVELOPER + developerId)));
        }
    }

    public static void openPrivacyPolicyURL(Context context) {
        openUrl(context, context.getString(R.string.privacy_policy_url));
    }

    public static void openEulaURL(Context context) {
        openUrl(context, context.getString(R.string.eula_url));
    }

    private static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Android rejects an activity start from a non-Activity context, such as the application,
        // unless it asks for a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static CharSequence getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager());
    }

    /**
     * True when this app's process is no longer in the foreground.
     */
    public static boolean isApplicationInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a null list counts as foreground, as does a list without this
        // process's pid.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) return false;
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                // Only IMPORTANCE_FOREGROUND counts as foreground, so a visible but unfocused
                // process is reported as in the background.
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * The new-folder name, numbered from 2 on until it is unique in the folder (-1 = root).
     */
    public static String getNextFolderName(Context context, int folderId) {
        String base = context.getString(R.string.new_folder);
        String name = base;
        // Tries the base name first, then appends 2, 3 and so on. If the base name and "<base> 2"
        // are taken, the result is "<base> 3".
        for (int i = 2; !DatabaseUtils.folderNameIsUnique(context, name, folderId); i++) {
            name = base + " " + i;
        }
        return name;
    }

    public static int dpToPx(int dp) {
        // Uses the system display metrics rather than a context's, and rounds to the nearest
        // pixel. For example, 10 dp at density 1.5 gives 15, and 3 dp at density 2.75 gives 8.25,
        // which rounds to 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Copies the file byte for byte, replacing the destination. A failure is logged.
     */
    public static void copyFileUsingStream(String source, String destination) {
        // The streams open in order, so a missing source throws before the destination is opened
        // and leaves the destination as it was.
        try (InputStream is = new FileInputStream(source); OutputStream os = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty paths are ignored.
     */
    public static void deleteFile(String path) {
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            if (file.exists()) {
                // The result of delete is ignored, so a file that cannot be removed stays without
                // notice.
                file.delete();
            }
        }
    }

    /**
     * Slides the list in from the right (forward) or the left; null leaves it still.
     */
    public static void setRecyclerViewHorizontalAnimation(RecyclerView recyclerView, Boolean forward) {
        if (recyclerView == null || forward == null) return;
        View view = recyclerView;
        // Starts one list width off-screen and animates back to 0 over 200 ms. With width 1080,
        // forward starts at 1080 and backward at -1080. A list not yet laid out has width 0 and
        // shows no slide.
        view.setTranslationX(forward ? view.getWidth() : -view.getWidth());
        view.animate().translationX(0f).setDuration(200L);
    }

    /**
     * The first non-loopback address of this device, IPv4 or IPv6 as asked, or "" when none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Only loopback addresses are skipped, so a link-local address can be
                    // returned.
                    if (address.isLoopbackAddress()) continue;
                    String host = address.getHostAddress();
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 && isIPv4) {
                        return host;
                    }
                    if (!useIPv4 && !isIPv4) {
                        // Drops the zone suffix after '%' and uppercases, so "fe80::1%wlan0"
                        // becomes "FE80::1".
                        int zone = host.indexOf('%');
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing interfaces falls through to the empty-string result.
            e.printStackTrace();
        }
        return "";
    }
}
