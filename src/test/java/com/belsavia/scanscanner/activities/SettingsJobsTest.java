/*
 * Runs the app's settings screen under Robolectric and follows each changed setting to the screen
 * or file that reads it back: the crop view, a captured page, the camera's picture size, a shared
 * PDF, history's delete prompt and the cache cleanup. Each test starts the app through AppHost,
 * opens settings from the camera screen, and uses the helpers to find a row by its id, scroll to
 * it, tap it and pick a value in the sheet tagged "snack". System properties steer AppHost's
 * camera image, sign-in account and backend zone, and each test clears the property it set once it
 * is done with it.
 */
package com.belsavia.scanscanner.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.banner.OpenTypes;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerActivity;
import com.belsavia.scanscanner.activities.ccpa.CcpaActivity;
import com.belsavia.scanscanner.customview.BottomBarView;
import com.belsavia.scanscanner.host.AppHost;
import com.belsavia.scanscanner.utils.ShareUtils;
import com.belsavia.scanscanner.utils.SharedPreferencesUtils;
import com.belsavia.scanscanner.utils.TmpDocument;
import com.belsavia.scanscanner.utils.settingsutils.CacheList;
import com.belsavia.scanscanner.utils.settingsutils.SettingsCacheClient;
import com.belsavia.scanscanner.utils.settingsutils.SettingsItem;
import com.belsavia.scanscanner.utils.settingsutils.SettingsItem.SettingsItemsIds;
import com.belsavia.scanscanner.utils.settingsutils.SettingsList;
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.size.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

/** Settings, cache and help jobs, each from the app's start through the camera screen's settings button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {
    static {
        // Runs once when the class initialises, ahead of every test in it, so the app host is
        // ready before any activity is built.
        AppHost.prepare();
    }

    @Before
    public void newSession() {
        // Clears the in-progress document before each test, so
        // `TmpDocument.getImages(preview).get(0)` in a test is that test's own capture and not a
        // page left from an earlier one.
        TmpDocument.removeFiles(RuntimeEnvironment.getApplication());
    }

    private static SettingsActivity settings(MainActivity main) {
        // The camera screen's button with the `help` id is the one that opens settings;
        // `AppHost.next` then builds the activity that this click started.
        main.findViewById(R.id.help).performClick();
        return AppHost.next(main);
    }

    private static List<SettingsItem> items(SettingsActivity s) {
        // Items come from the object `SettingsList` hands out for this activity; the round-trip
        // test drops that instance so the next call here builds the list again from what was
        // stored.
        return SettingsList.getInstance(s, s.getBillingRepository(), s.getAdsRepository()).getSettingsItems();
    }

    private static SettingsItem item(SettingsActivity s, SettingsItemsIds id) {
        for (SettingsItem item : items(s)) {
            // Matches by enum identity, so the first row with that id is returned.
            if (item.getId() == id) return item;
        }
        // A null result is how tests show that a row is absent for the user's tier, such as
        // PURCHASED for a free user or PREMIUM and RESTORE for a paid one.
        return null;
    }

    /** The row's view in the list, scrolled into sight. */
    private static View row(Activity a, List<SettingsItem> items, int listId, SettingsItemsIds id) {
        int position = 0;
        while (items.get(position).getId() != id) position++;
        RecyclerView list = a.findViewById(listId);
        // Scrolling and then idling lets the RecyclerView lay out the holder; without it, a row
        // that is off screen has no holder, and `.itemView` would throw on null.
        list.scrollToPosition(position);
        AppHost.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(SettingsActivity s, SettingsItemsIds id) {
        row(s, items(s), R.id.settings_recycler_view, id).performClick();
        // The pause lets the sheet, dialog or started screen that the click opens appear before
        // the caller looks for it.
        AppHost.idle(300);
    }

    /** Taps the index-th value of the open snack sheet (its first child is the header). */
    private static void choose(AppCompatActivity a, int index) {
        // The sheet is found by its fragment tag, so this only works while a value sheet is open.
        ViewGroup sheet = (ViewGroup) a.getSupportFragmentManager().findFragmentByTag("snack").getView();
        // Child 0 is the header, so value index 0 is child 1. Tests pass an enum's ordinal here,
        // which means the sheet must list values in their enum order.
        sheet.getChildAt(index + 1).performClick();
        AppHost.idle(300);
    }

    private static String text2(SettingsActivity s, SettingsItemsIds id) {
        // Only text-and-value rows can be read this way; a switch or icon row throws
        // ClassCastException.
        return ((SettingsItem.TextText) item(s, id)).getText2();
    }

    private static PreviewActivity capture(MainActivity main) {
        ((BottomBarView) main.findViewById(R.id.bottomBarView)).third.performClick();
        // The longer pause gives the capture time to be taken and saved before the preview screen
        // is fetched.
        AppHost.idle(1500);
        return AppHost.next(main);
    }

    private static String prefs(Context c, String key) {
        // Returns null when the key has never been written.
        return SharedPreferencesUtils.getInstance(c).getString(key, null);
    }

    @Test
    public void magnifierAndFrameColourReachCrop() {
        // A page of camera size: the crop screen lays out before its picture is ready.
        System.setProperty("scanner.camera.image", AppHost.pageImage("Big page", 1500, 2000).getPath());
        MainActivity main = AppHost.startApp();
        SettingsActivity s = settings(main);
        // One tap turns the magnifier off, which shows that it starts on.
        tap(s, SettingsItemsIds.MAGNIFIER);
        assertFalse(((SettingsItem.Switch) item(s, SettingsItemsIds.MAGNIFIER)).getState());
        tap(s, SettingsItemsIds.FRAME_CROP_COLOR);
        choose(s, SettingsValues.FrameColor.WHITE.ordinal());
        // The frame-colour row is an icon row, so the choice shows as its drawable rather than as
        // text.
        assertEquals(SettingsValues.FrameColor.WHITE.getDrawable(),
                ((SettingsItem.Icon) item(s, SettingsItemsIds.FRAME_CROP_COLOR)).getIconId());
        PreviewActivity preview = capture(main);
        // The property is cleared once the capture has used it, so the large page does not carry
        // over into later tests.
        System.clearProperty("scanner.camera.image");
        ((BottomBarView) preview.findViewById(R.id.bottomBarView)).second.performClick();
        AppHost.idle(300);
        // Opens the crop screen from the preview's second bottom button, then waits for it to load
        // the picture and lay out its bounds view.
        CropActivity crop = AppHost.next(preview);
        AppHost.idle(2000);
        // Both fields are private, so they are read by reflection; a null magnifier view means the
        // crop screen built none with the setting off.
        Object magnifier = ReflectionHelpers.getField(crop.boundsView, "magnifierView");
        Paint border = ReflectionHelpers.getField(crop.boundsView, "borderPaint");
        assertEquals(null, magnifier);
        // The border colour is resolved through the crop activity, because the frame colour's
        // value needs a context to give a colour.
        assertEquals(SettingsValues.FrameColor.WHITE.getColor(crop), border.getColor());
    }

    @Test
    public void confirmDeletionSwitchReachesHistory() {
        SettingsActivity s = settings(AppHost.startApp());
        // The client reads the same stored flag that History consults before a delete, so it acts
        // as a second reader of the switch.
        SettingsCacheClient history = new SettingsCacheClient(s.getApplicationContext());
        assertTrue(history.shouldAskDeleteConfirmation());
        tap(s, SettingsItemsIds.CONFIRM_DELETION);
        assertFalse(history.shouldAskDeleteConfirmation());
        // The row is fetched again after the tap so the check sees the switch widget as rebound,
        // not a stale view.
        View r = row(s, items(s), R.id.settings_recycler_view, SettingsItemsIds.CONFIRM_DELETION);
        assertFalse(((android.widget.CompoundButton) r.findViewById(R.id.settings_switch)).isChecked());
    }

    @Test
    public void defaultFilterGoesOnNewPages() {
        MainActivity main = AppHost.startApp();
        SettingsActivity s = settings(main);
        tap(s, SettingsItemsIds.FILTER);
        choose(s, SettingsValues.Filter.TYPE_GRAY_SCALE.ordinal());
        assertEquals(s.getString(R.string.grayscale), text2(s, SettingsItemsIds.FILTER));
        PreviewActivity preview = capture(main);
        // The page's stored type equals the filter's ordinal, so a new capture records the default
        // filter as its enum position.
        assertEquals(SettingsValues.Filter.TYPE_GRAY_SCALE.ordinal(), TmpDocument.getImages(preview).get(0).getType());
    }

    @Test
    public void imageQualitySetsCameraPictureSize() {
        MainActivity main = AppHost.startApp();
        // Picture size under the default quality, read before any change.
        Size high = ((CameraView) main.findViewById(R.id.camera)).getPictureSize();
        SettingsActivity s = settings(main);
        tap(s, SettingsItemsIds.IMAGE_QUALITY);
        choose(s, SettingsValues.PhotoQuality.LOW.ordinal());
        assertEquals(s.getString(R.string.low), text2(s, SettingsItemsIds.IMAGE_QUALITY));
        // A second app start builds a new camera screen, which picks up the stored LOW quality.
        Size low = ((CameraView) AppHost.startApp().findViewById(R.id.camera)).getPictureSize();
        assertNotNull(high);
        // Compares pixel areas (width times height); the message prints both sizes if the check
        // fails.
        assertTrue(high + " then " + low, low.getWidth() * low.getHeight() < high.getWidth() * high.getHeight());
    }

    @Test
    public void storeLocationChoosesWherePagesGo() {
        MainActivity main = AppHost.startApp();
        SettingsActivity s = settings(main);
        tap(s, SettingsItemsIds.STORE_LOCATION);
        choose(s, SettingsValues.StoreType.CARD.ordinal());
        // Choosing CARD opens the app's custom alert instead of switching at once.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertNotNull(alert.findViewById(R.id.custom_alert_container));
        // While that alert is up, the row still shows the inside-phone value.
        assertEquals(s.getString(R.string.inside_phone), text2(s, SettingsItemsIds.STORE_LOCATION));
        alert.dismiss();
        tap(s, SettingsItemsIds.STORE_LOCATION);
        choose(s, SettingsValues.StoreType.APP.ordinal());
        assertEquals(s.getString(R.string.inside_application), text2(s, SettingsItemsIds.STORE_LOCATION));
        PreviewActivity preview = capture(main);
        String path = TmpDocument.getImages(preview).get(0).getFilePath();
        // With APP chosen, the captured page's file sits under the app's private files directory.
        assertTrue(path, path.startsWith(preview.getFilesDir().getAbsolutePath()));
    }

    @Test
    public void shareQualitySetsTheSharedPageSize() throws Exception {
        System.setProperty("scanner.camera.image", AppHost.pageImage("Big page", 1500, 2000).getPath());
        AppHost.installProviders();
        MainActivity main = AppHost.startApp();
        SettingsActivity s = settings(main);
        tap(s, SettingsItemsIds.SHARE_QUALITY);
        choose(s, SettingsValues.ShareQuality.LOW.ordinal());
        assertEquals(s.getString(R.string.low), text2(s, SettingsItemsIds.SHARE_QUALITY));
        PreviewActivity preview = capture(main);
        System.clearProperty("scanner.camera.image");
        // Sharing goes through the preview's menu item, and the pause gives the PDF time to be
        // written.
        shadowOf(preview).clickMenuItem(R.id.preview_menu_share);
        AppHost.idle(1500);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(preview).getNextStartedActivity().getAction());
        // The shared PDF is the document's cache file, so its first page shows the size that
        // sharing used.
        try (PDDocument pdf = PDDocument.load(new File(TmpDocument.getDocumentDB(preview).getCachePath()))) {
            PDRectangle page = pdf.getPage(0).getMediaBox();
            // The page's longer side is held to 1000 units, within a tolerance of 1, although the
            // captured image is 2000 pixels tall.
            assertEquals(1000f, Math.max(page.getWidth(), page.getHeight()), 1f); // NORMAL allows 2000
        }
    }

    @Test
    public void premiumAndRestoreRowsForFreeUsers() {
        MainActivity main = AppHost.startApp();
        AppHost.connectNetwork();
        SettingsActivity s = settings(main);
        // A free user gets no purchased-subscription row.
        assertEquals(null, item(s, SettingsItemsIds.PURCHASED));
        tap(s, SettingsItemsIds.PREMIUM);
        // The premium row starts the subscription banner for a result, tagged as opened from
        // settings through the `openedType` extra.
        Intent banner = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(SubscriptionBannerActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(OpenTypes.SETTINGS, banner.getSerializableExtra("openedType"));
        // Restore asks a signed-out user to sign in first.
        tap(s, SettingsItemsIds.RESTORE);
        AppHost.idle(500);
        // With no account signed in, restore starts the sign-in action instead of restoring.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", shadowOf(s).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void purchasedRowAndNoAdForPremiumUsers() {
        // Expiry is 20 days ahead: 20 × 24 × 3600 × 1000 = 1,728,000,000 ms, worked in long
        // arithmetic from the `20L`.
        long expiry = System.currentTimeMillis() + 20L * 24 * 3600 * 1000;
        Context app = RuntimeEnvironment.getApplication();
        // Seeds a stored purchase record with that expiry, so the app starts as a paying user
        // without any billing traffic.
        app.getSharedPreferences("purchases_store", Context.MODE_PRIVATE).edit().putString("token",
                "{\"product_id\":\"1.month\",\"purchase_token\":\"token\",\"payment_state\":1,"
                        + "\"last_notification_type\":1,\"expiry_time_ms\":" + expiry + "}").commit();
        // Marks the purchase data as just refreshed.
        app.getSharedPreferences("last_update_time", Context.MODE_PRIVATE).edit()
                .putLong("last_update_time", System.currentTimeMillis()).commit();
        SettingsActivity s = settings(AppHost.startApp());
        AppHost.idle(500);
        assertEquals(null, item(s, SettingsItemsIds.PREMIUM));
        assertEquals(null, item(s, SettingsItemsIds.RESTORE));
        // The renew text is expected to format the expiry date as day/month/year.
        String date = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(expiry));
        assertEquals(String.format(s.getString(R.string.subscription_renew), date),
                ((SettingsItem.Purchased) item(s, SettingsItemsIds.PURCHASED)).getRenew());
        // The ad container stays empty for a paying user.
        assertEquals(0, ((ViewGroup) s.findViewById(R.id.ad_container)).getChildCount());
    }

    @Test
    public void nativeAdFillsThePlaceholderForFreeUsers() {
        MainActivity main = AppHost.startApp();
        AppHost.connectNetwork();
        SettingsActivity s = settings(main);
        AppHost.idle(500);
        // For a free user with network, exactly one native ad view is added to the placeholder.
        assertEquals(1, ((ViewGroup) s.findViewById(R.id.ad_container)).getChildCount());
    }

    @Test
    public void loginAndLogoutShowTheAccount() {
        // The property gives AppHost's sign-in an account to return, and the `finally` clears it
        // even if an assertion fails.
        System.setProperty("scanner.signin.account", "reader@example.com");
        try {
            MainActivity main = AppHost.startApp();
            AppHost.connectNetwork();
            SettingsActivity s = settings(main);
            assertEquals(s.getString(R.string.login), text2(s, SettingsItemsIds.LOGIN));
            tap(s, SettingsItemsIds.LOGIN);
            Intent signIn = shadowOf(s).getNextStartedActivityForResult().intent;
            // Feeds an OK result back for the sign-in request, as if the user had finished signing
            // in.
            shadowOf(s).receiveResult(signIn, Activity.RESULT_OK, new Intent());
            AppHost.idle(1500);
            // After sign-in, the row's main text is the account and its second text offers logout.
            assertEquals("reader@example.com", item(s, SettingsItemsIds.LOGIN).getText());
            assertEquals(s.getString(R.string.logout), text2(s, SettingsItemsIds.LOGIN));
            // A second tap on the same row signs out and brings back the login label.
            tap(s, SettingsItemsIds.LOGIN);
            AppHost.idle(300);
            assertEquals(s.getString(R.string.login), text2(s, SettingsItemsIds.LOGIN));
        } finally {
            System.clearProperty("scanner.signin.account");
        }
    }

    @Test
    public void cachePeriodAndClearCache() throws Exception {
        SettingsActivity s = settings(AppHost.startApp());
        tap(s, SettingsItemsIds.CACHE);
        CacheActivity cache = AppHost.next(s);
        // The cache screen's rows come from their own list object, and the test keeps that list so
        // that later reads see its updates.
        List<SettingsItem> rows = CacheList.getInstance(cache, cache.getBillingRepository()).getCacheItems();
        row(cache, rows, R.id.cache_recycler_view, SettingsItemsIds.CACHE_PERIOD).performClick();
        AppHost.idle(300);
        choose(cache, SettingsValues.CachePeriod.WEEK.ordinal());
        // The period is stored under `PERIOD_KEY` as the enum's name.
        assertEquals("WEEK", prefs(cache, "PERIOD_KEY"));
        // Row 0 is the period row and row 2 the clear-cache row; reading them from `rows` relies
        // on the list being updated in place.
        assertEquals(cache.getString(R.string.week), ((SettingsItem.TextText) rows.get(0)).getText2());
        File folder = new File(cache.getCacheDir(), "share_cache");
        folder.mkdirs();
        // Writes a 3 MiB (3 × 1024 × 1024 = 3,145,728 bytes) file of zeros, so the cache size the
        // row shows has to change once it is cleared.
        java.nio.file.Files.write(new File(folder, "doc.pdf").toPath(), new byte[3 * 1024 * 1024]);
        row(cache, rows, R.id.cache_recycler_view, SettingsItemsIds.CLEAR_CACHE).performClick();
        AppHost.idle(300);
        // The size text is read while the confirm dialog is up, before anything has been deleted.
        String before = ((SettingsItem.TextText) rows.get(2)).getText2();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_alert_positive).performClick();
        AppHost.idle(300);
        // Confirming empties the share cache folder.
        assertEquals(0, folder.listFiles().length);
        String after = ((SettingsItem.TextText) rows.get(2)).getText2();
        assertFalse(before + " -> " + after, before.equals(after));
    }

    @Test
    public void cachePeriodIsAppliedAtStartUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getCacheDir(), "share_cache");
        folder.mkdirs();
        // One day in milliseconds, used to age the shared files.
        long day = 24L * 3600 * 1000;
        File old = new File(folder, "old.pdf");
        File recent = new File(folder, "recent.pdf");
        // A temp image in the cache root, which cleanup removes whatever the period.
        File temp = File.createTempFile("temp_file_name", ".jpg", app.getCacheDir());
        for (File f : new File[] {old, recent}) assertTrue(f.createNewFile());
        // The old file is 10 days old and the recent one 2 days old.
        old.setLastModified(System.currentTimeMillis() - 10 * day);
        recent.setLastModified(System.currentTimeMillis() - 2 * day);
        ShareUtils.clearCacheAndTempImages(app); // ALWAYS keeps the shared files
        assertTrue(old.exists() && recent.exists());
        assertFalse(temp.exists());
        // MONTH keeps the 10-day-old file.
        SharedPreferencesUtils.getInstance(app).putString("PERIOD_KEY", "MONTH").apply();
        ShareUtils.clearCacheAndTempImages(app);
        assertTrue(old.exists());
        // WEEK removes the 10-day-old file and keeps the 2-day-old one.
        SharedPreferencesUtils.getInstance(app).putString("PERIOD_KEY", "WEEK").apply();
        ShareUtils.clearCacheAndTempImages(app);
        assertFalse(old.exists());
        assertTrue(recent.exists());
    }

    @Test
    public void helpShowsHeadingsAndLinks() {
        SettingsActivity s = settings(AppHost.startApp());
        tap(s, SettingsItemsIds.HELP);
        HelpActivity help = AppHost.next(s);
        CharSequence text = ((TextView) help.findViewById(R.id.help_text)).getText();
        String plain = text.toString();
        // The help text keeps no tab characters once formatted.
        assertFalse(plain.contains("\t"));
        StyleSpan[] spans = ((Spanned) text).getSpans(0, text.length(), StyleSpan.class);
        assertTrue(spans.length > 0 && spans[0].getStyle() == Typeface.BOLD);
        // The first bold span starts at the heading that begins with "Scanning".
        assertTrue(plain.substring(((Spanned) text).getSpanStart(spans[0])).startsWith("Scanning"));
        // The link container holds the privacy link first and the licence link second.
        ViewGroup links = help.findViewById(R.id.subscription_banner_privacy_container);
        links.getChildAt(0).performClick();
        assertEquals(help.getString(R.string.privacy_policy_url), shadowOf(help).getNextStartedActivity().getDataString());
        links.getChildAt(1).performClick();
        assertEquals(help.getString(R.string.eula_url), shadowOf(help).getNextStartedActivity().getDataString());
    }

    @Test
    public void otherRowsSendTheirIntents() {
        SettingsActivity s = settings(AppHost.startApp());
        tap(s, SettingsItemsIds.FEEDBACK);
        // The feedback row starts a chooser, and the send intent it wraps is read from
        // `EXTRA_INTENT`.
        Intent feedback = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertEquals(s.getString(R.string.support_mail), feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The `mailto:` selector limits that send to mail apps.
        assertEquals("mailto:", feedback.getSelector().getDataString());
        tap(s, SettingsItemsIds.RATE);
        // Rate opens the store's details page for this package.
        assertEquals("market://details?id=" + s.getPackageName(), shadowOf(s).getNextStartedActivity().getDataString());
        tap(s, SettingsItemsIds.TELL);
        Intent tell = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Tell-a-friend shares the store link followed by the package name.
        assertEquals(s.getString(R.string.market_link) + s.getPackageName(), tell.getStringExtra(Intent.EXTRA_TEXT));
        tap(s, SettingsItemsIds.MORE_APPS);
        // More apps opens the store's developer page for the id kept in resources.
        assertEquals("market://dev?id=" + s.getString(R.string.dev_id), shadowOf(s).getNextStartedActivity().getDataString());
        tap(s, SettingsItemsIds.PRIVACY);
        assertEquals(s.getString(R.string.privacy_policy_url), shadowOf(s).getNextStartedActivity().getDataString());
        tap(s, SettingsItemsIds.EULA);
        assertEquals(s.getString(R.string.eula_url), shadowOf(s).getNextStartedActivity().getDataString());
        // The version row shows the app's name followed by its version text.
        assertEquals(s.getString(R.string.app_name) + ", v. 1.6.4", item(s, SettingsItemsIds.APP_VERSION).getText());
    }

    @Test
    public void ccpaRowOpensTheCcpaScreen() {
        // With the zone property set to `ccpa`, the settings list includes the CCPA row this test
        // taps.
        System.setProperty("scanner.backend.zone", "ccpa");
        try {
            MainActivity main = AppHost.startApp();
            AppHost.connectNetwork();
            SettingsActivity s = settings(main);
            tap(s, SettingsItemsIds.CCPA);
            CcpaActivity ccpa = AppHost.next(s);
            // The CCPA screen counts as opened once its title view exists.
            assertNotNull(ccpa.findViewById(R.id.title));
        } finally {
            System.clearProperty("scanner.backend.zone");
        }
    }

    /** What the settings screen writes is what its own list, its choice sheets and History read back. */
    @Test
    public void preferencesRoundTripBetweenWritersAndReaders() {
        SettingsActivity s = settings(AppHost.startApp());
        // Parallel arrays: index i of `values`, `rows` and `shown` describe one setting.
        SettingsValues.SettingsEnumTypes[] values = {SettingsValues.Filter.TYPE_SEPIA, SettingsValues.PhotoQuality.LOW,
                SettingsValues.ShareQuality.LOW, SettingsValues.FrameColor.ACCENT, SettingsValues.StoreType.APP};
        SettingsItemsIds[] rows = {SettingsItemsIds.FILTER, SettingsItemsIds.IMAGE_QUALITY,
                SettingsItemsIds.SHARE_QUALITY, SettingsItemsIds.FRAME_CROP_COLOR, SettingsItemsIds.STORE_LOCATION};
        // The 0 is never used, because the frame-colour row is an icon row and is checked by its
        // drawable.
        int[] shown = {R.string.sepia, R.string.low, R.string.low, 0, R.string.inside_application};
        for (int i = 0; i < values.length; i++) {
            // Calls the activity's handler directly with the value, as its choice sheet would.
            s.onClick(values[i]);
            // Dropping the instance makes `item` build the list again from stored values, so the
            // check reads storage and not the in-memory row.
            SettingsList.Companion.destroyInstance();
            SettingsItem item = item(s, rows[i]);
            if (item instanceof SettingsItem.Icon) {
                assertEquals(SettingsValues.FrameColor.ACCENT.getDrawable(), ((SettingsItem.Icon) item).getIconId());
            } else {
                assertEquals(s.getString(shown[i]), ((SettingsItem.TextText) item).getText2());
            }
            tap(s, rows[i]);
            ViewGroup sheet = (ViewGroup) s.getSupportFragmentManager().findFragmentByTag("snack").getView();
            // Reopens the sheet and finds the chosen value's row at ordinal + 1; its done mark
            // must be visible, and a failure is labelled with the row's name.
            View done = sheet.getChildAt(((Enum<?>) values[i]).ordinal() + 1).findViewById(R.id.settings_snack_bar_done);
            assertEquals(rows[i].name(), View.VISIBLE, done.getVisibility());
            // Back closes the sheet before the next setting is tried.
            s.onBackPressed();
            AppHost.idle(200);
        }
        // Writes the delete-confirmation flag through History's own client; after a rebuild, the
        // settings switch must read it as off.
        new SettingsCacheClient(s).storeDeleteHistoryItemConfirmation(false);
        SettingsList.Companion.destroyInstance();
        assertFalse(((SettingsItem.Switch) item(s, SettingsItemsIds.CONFIRM_DELETION)).getState());
    }
}
