/*
 * Drives the scanner app under Robolectric from its launcher through the premium gates, the
 * subscription screen, sign-in, consent and ad setup, and then checks billing rules directly. The
 * flow tests start the app through AppHost. The helpers opened, open and tapText then follow which
 * screen each tap starts, and CONTROLLERS keeps the controllers so a test can finish an activity's
 * lifecycle later. Tests share a few things: system properties, which are cleared after each test;
 * the app's database singleton, which is reset before each test; and BackendStandIn's request log,
 * which tests read as a slice starting at a recorded size. The rule tests at the end build
 * BillingRepository, zone mapping and error mapping from JSON and compare the simple class names
 * of the results.
 */
package com.belsavia.scanscanner.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belsavia.scanscanner.ApplicationClass;
import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.FilterActivity;
import com.belsavia.scanscanner.activities.MainActivity;
import com.belsavia.scanscanner.activities.PreviewActivity;
import com.belsavia.scanscanner.activities.SettingsActivity;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerActivity;
import com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel;
import com.belsavia.scanscanner.activities.ccpa.CcpaActivity;
import com.belsavia.scanscanner.activities.history.HistoryActivity;
import com.belsavia.scanscanner.activities.reorder.ReorderActivity;
import com.belsavia.scanscanner.adapters.ViewPagerItem;
import com.belsavia.scanscanner.ads.zonetype.backend.CcpaRequestHandlerKt;
import com.belsavia.scanscanner.ads.zonetype.model.UserAdsZoneTypeResponse;
import com.belsavia.scanscanner.billing.backend.BillingRequestsHandler;
import com.belsavia.scanscanner.billing.cache.BillingCacheClient;
import com.belsavia.scanscanner.billing.client.GoogleBillingClient;
import com.belsavia.scanscanner.billing.model.entitlement.PromotionModel;
import com.belsavia.scanscanner.billing.model.entitlement.PurchaseModel;
import com.belsavia.scanscanner.billing.model.error.BillingServerError;
import com.belsavia.scanscanner.billing.security.HmacEncoder;
import com.belsavia.scanscanner.customview.BottomBarView;
import com.belsavia.scanscanner.di.RetrofitModule;
import com.belsavia.scanscanner.host.AppHost;
import com.belsavia.scanscanner.host.PlayBillingService;
import com.belsavia.scanscanner.network.NetworkConnexionManager;
import com.belsavia.scanscanner.network.Resource;
import com.belsavia.scanscanner.network.ResponseHandler;
import com.belsavia.scanscanner.signin.SignInCache;
import com.belsavia.scanscanner.utils.FlurryEventUtils;
import com.belsavia.scanscanner.utils.RemoteConfig;
import com.belsavia.scanscanner.utils.TmpDocument;
import com.belsavia.scanscanner.utils.dbutils.DatabaseRepository;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStandIn;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Subscription, premium gates, sign-in, backend sync, consent and ads, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillingJobsTest {
    static {
        // Runs when the class loads, ahead of any test method, so the backend URL properties are
        // in place before Robolectric creates the application.
        AppHost.prepare();
    }

    /**
     * Maps each activity built by open() to its controller, so a test can drive later lifecycle
     * steps such as pause, stop and destroy. Entries are never removed.
     */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    /** A fresh process per test: the app's database singleton opens this test's own database file. */
    @Before
    public void freshDatabase() {
        // Nulling the static field makes the app open its database anew on next access instead of
        // keeping a handle from an earlier test.
        ReflectionHelpers.setStaticField(ApplicationClass.class, "database", null);
    }

    @After
    public void clearSettings() {
        // The zone and sign-in properties are set per test before startApp; clearing them keeps
        // one test's zone or account from reaching the next.
        System.clearProperty("scanner.backend.zone");
        System.clearProperty("scanner.signin.account");
    }

    /** What {@code from} opened since the last look: "banner:TYPE", another screen's name, or "none". */
    private static String opened(Activity from) {
        // getNextStartedActivity consumes the intent from the shadow's queue, so successive calls
        // on the same activity report successive starts, and a start that was already read shows
        // as "none".
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return "none";
        if (intent.getComponent().getClassName().equals(SubscriptionBannerActivity.class.getName())) {
            // The banner's openedType extra names the gate that opened it, giving values such as
            // "banner:OCR".
            return "banner:" + intent.getSerializableExtra("openedType");
        }
        // The greedy ".*\." removes everything up to the last dot, so a class name ending in
        // ".RecognizeActivity" becomes "RecognizeActivity".
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** Opens the screen of the given type that {@code from} started, as the system would. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Drains started intents until one matches the type; intents of other types met on the way
        // are consumed and lost.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                // setup() takes the new activity through create, start and resume, with the intent
                // that started it.
                ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
                CONTROLLERS.put(controller.get(), controller);
                AppHost.idle(300);
                return controller.get();
            }
        }
        // Reached only when the queue empties without a match.
        throw new AssertionError(from + " opened no " + type.getSimpleName());
    }

    /**
     * Depth-first search for the first shown TextView whose whole text equals the string; isShown
     * also rejects views under a hidden ancestor, and contentEquals lets styled text match.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text: the nearest clickable view holding it takes the tap. */
    private static void tapText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no '" + text + "' shown", view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // The loop above climbs from the text view to the nearest clickable ancestor, because rows
        // usually take the click rather than their label. If none is clickable, it stops at the
        // root view, and the click goes there.
        view.performClick();
        AppHost.idle(500);
    }

    private static void drag(SeekBar bar) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // The press starts at half the bar's width and mid-height, moves to 80% of the width 50 ms
        // later, and lifts there at 100 ms. A bar that accepts the drag ends with more progress
        // than it started with.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.5f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.8f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() * 0.8f, y, 0));
        AppHost.idle(300);
    }

    private static void saveDocument(Context context, String name, String... pages) {
        // Each page text is drawn into its own JPEG and added as an image. The document is renamed
        // and then saved to the database, in that order.
        for (String page : pages) TmpDocument.addImage(context, AppHost.pageImage(page).getPath(), null);
        TmpDocument.rename(context, name);
        TmpDocument.saveToDatabaseAndRemoveFiles(context);
    }

    /** The system starts the image loader's provider that the manifest declares (here the host does). */
    private static void startPicasso() {
        // Picasso.get() throws IllegalStateException while its provider has not been created; the
        // catch creates it, so both history walks can call this safely twice.
        try {
            com.squareup.picasso.Picasso.get();
        } catch (IllegalStateException notStarted) {
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        }
    }

    /**
     * Walks every premium gate from the app's start: the fifth page, OCR, a filter slider, the
     * folder lock and merging two documents. Returns what each gate opened.
     */
    private static List<String> walkGates() {
        // startApp may leave its own starts in the queue; the loop below drains them so that
        // opened() reports only what the gates start.
        MainActivity main = AppHost.startApp();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        List<String> seen = new ArrayList<>();
        BottomBarView bar = main.findViewById(R.id.bottomBarView);
        bar.fourth.performClick();
        // Five captures through the third button: a free user is expected to keep four pages and
        // see MORE_PAGES, while a paid user keeps five.
        for (int i = 0; i < 5; i++) {
            bar.third.performClick();
            AppHost.idle(1500);
        }
        // Records the gate result and page count together, for example "banner:MORE_PAGES/4" or
        // "none/5".
        seen.add(opened(main) + "/" + TmpDocument.getImages(main).size());
        main.findViewById(R.id.camera_thumbnail_image).performClick();
        PreviewActivity preview = open(main, PreviewActivity.class);
        // Recognition is a gate: a free user gets "banner:OCR", while a paid user reaches
        // RecognizeActivity.
        shadowOf(preview).clickMenuItem(R.id.preview_menu_recognize);
        AppHost.idle(300);
        seen.add(opened(preview));
        ((BottomBarView) preview.findViewById(R.id.bottomBarView)).fourth.performClick();
        AppHost.idle(300);
        FilterActivity filter = open(preview, FilterActivity.class);
        SeekBar contrast = filter.findViewById(R.id.contrastSeekBar);
        int before = contrast.getProgress();
        // The drag only shows a change if the bar starts from its middle, because it moves the
        // thumb from 50% to 80% of the width.
        assertEquals(contrast.getMax() / 2, before); // neutral contrast sits mid-track
        drag(contrast);
        // The suffix compares progress after the drag with the start: a free user is expected to
        // get "banner:FILTER/kept", and a paid user "none/raised".
        seen.add(opened(filter) + (contrast.getProgress() > before ? "/raised" : contrast.getProgress() < before ? "/lowered" : "/kept"));

        // Two documents and an empty folder named "Bills" give the history screen something to
        // lock and something to merge.
        saveDocument(main, "Invoice", "Invoice 1");
        saveDocument(main, "Letter", "Letter 1");
        new DatabaseRepository(main).createNewFolder("Bills", -1);
        startPicasso();
        main.findViewById(R.id.history).performClick();
        AppHost.idle(500);
        HistoryActivity history = open(main, HistoryActivity.class);
        // Opening the folder row puts its lock action in the toolbar menu; for a free user that
        // action is expected to open the PASSWORD banner.
        tapText(history.getWindow().getDecorView(), "Bills");
        Toolbar toolbar = history.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.lock_menu_lock, 0);
        AppHost.idle(300);
        seen.add(opened(history));
        // Back leaves the folder so that both documents are listed again.
        history.onBackPressed();
        AppHost.idle(500);
        // Between button1 and button4 the walk taps both documents by their names; button4 must
        // then start the reorder screen, or open() fails.
        history.findViewById(R.id.button1).performClick();
        AppHost.idle(300);
        tapText(history.getWindow().getDecorView(), "Invoice");
        tapText(history.getWindow().getDecorView(), "Letter");
        history.findViewById(R.id.button4).performClick();
        AppHost.idle(300);
        ReorderActivity reorder = open(history, ReorderActivity.class);
        shadowOf(reorder).clickMenuItem(R.id.done_menu_done);
        AppHost.idle(300);
        // Done shows a confirmation dialog; the latest dialog's confirm button completes the
        // merge, which is expected to start MERGE_DOCUMENTS for a free user.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reorder.getString(R.string.confirm));
        AppHost.idle(1000);
        seen.add(opened(reorder));
        return seen;
    }

    @Test
    public void gatesOpenTheSubscriptionScreenForAFreeUser() {
        // The list order follows walkGates: pages, OCR, filter, folder lock, merge.
        assertEquals(Arrays.asList("banner:MORE_PAGES/4", "banner:OCR", "banner:FILTER/kept", "banner:PASSWORD", "banner:MERGE_DOCUMENTS"), walkGates());
    }

    /** Paid is set by test code only: the cache holds an entitlement the backend verified an hour ago. */
    @Test
    public void gatesOpenForAPaidUser() {
        Context app = RuntimeEnvironment.getApplication();
        BillingCacheClient cache = new BillingCacheClient(app);
        // A purchase with payment_state 1 in the cache, stamped as synced an hour earlier, must by
        // itself make every gate open nothing.
        cache.storePurchase(PurchaseModel.Companion.fromJson(
                "{\"order_id\":\"GPA.1\",\"product_id\":\"lifetime_full_access\",\"purchase_token\":\"t1\",\"payment_state\":1}"));
        cache.storeLastBillingDataUpdateTime(System.currentTimeMillis() - 3_600_000L);
        // "RecognizeActivity" shows that recognition opened directly, and "none/raised" shows that
        // the slider moved without a banner.
        assertEquals(Arrays.asList("none/5", "RecognizeActivity", "none/raised", "none", "none"), walkGates());
    }

    /** Splash: the entitlement update goes to the backend stand-in on 127.0.0.1, and the camera screen opens. */
    @Test
    public void splashUpdatesEntitlementsFromTheBackend() {
        // The request log keeps growing across tests, so only entries after this size belong to
        // this test.
        int before = BackendStandIn.requests().size();
        MainActivity main = AppHost.startApp();
        AppHost.idle(500);
        List<String> requests = BackendStandIn.requests();
        requests = requests.subList(before, requests.size());
        // The entitlement update must reach the loopback backend as a POST whose path contains
        // gp_get_user_purchases.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("POST 127.0.0.1:") && r.contains("/gp_get_user_purchases")));
        // A positive update time shows that the sync stamped the cache.
        assertTrue(new BillingCacheClient(main).getLastUpdateTime() > 0);
        assertFalse(main.billingRepository.isPremiumVersion());
        assertNotNull(main.findViewById(R.id.bottomBarView));
    }

    /**
     * On a phone-sized screen the offers show the store's prices (the host's Play billing service)
     * and the feature list; "Get now", signed in as scanner.signin.account, does not go through:
     * the app's "something went wrong", and the user stays free. Restore finds nothing; Close leaves.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void subscriptionScreenBuyRestoreAndClose() {
        // signInAndOutFromSettings checks that this property's value comes back as the signed-in
        // email, so it sets the account the sign-in returns.
        System.setProperty("scanner.signin.account", "buyer@example.org");
        MainActivity main = AppHost.startApp();
        AppHost.connectNetwork();
        main.findViewById(R.id.help).performClick();
        SettingsActivity settings = open(main, SettingsActivity.class);
        tapText(settings.getWindow().getDecorView(), settings.getString(R.string.login));
        // Answers the sign-in screen with RESULT_OK and an empty Intent, as if the user had
        // finished signing in.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        AppHost.idle(1500);
        tapText(settings.getWindow().getDecorView(), settings.getString(R.string.become_a_premium));
        SubscriptionBannerActivity banner = open(settings, SubscriptionBannerActivity.class);
        List<String> prices = new ArrayList<>();
        // Reads each offer page's price text from its view model, in page order.
        for (ViewPagerItem page : banner.getViewModel().getBannerPageItems().get()) {
            prices.add(((BannerPageViewModel) page.getData()).getPriceText().get());
        }
        // The yearly price carries its monthly share: 29.99 / 12 = 2.499…, shown as 2.50.
        assertEquals(Arrays.asList("$4.99", "$29.99 /year (2.50 $ /mo)", "$49.99"), prices);
        assertFalse(banner.getViewModel().isLoading().get());
        View root = banner.getWindow().getDecorView();
        assertNotNull(withText(root, "$29.99 /year (2.50 $ /mo)"));
        TextView features = banner.findViewById(R.id.subscriptionBannerTextView);
        // The feature list must be laid out with a height above zero and begin with the text_recog
        // line followed by a newline.
        assertTrue(features.isShown() && features.getHeight() > 0
                && features.getText().toString().startsWith(banner.getString(R.string.text_recog) + "\n"));
        // Counting answered flows before the tap proves that "Get now" reached PlayBillingService
        // exactly once.
        int flows = PlayBillingService.flowsAnswered();
        tapText(root, banner.getString(R.string.get_now));
        AppHost.idle(1000);
        assertEquals(flows + 1, PlayBillingService.flowsAnswered());
        Dialog failed = ShadowDialog.getLatestDialog();
        assertNotNull(withText(failed.getWindow().getDecorView(), banner.getString(R.string.alert_something_went_wrong_error_text)));
        // Dismissing the error dialog must leave the banner open, not loading, and the user still
        // free.
        tapText(failed.getWindow().getDecorView(), banner.getString(R.string.got_it));
        assertFalse(main.billingRepository.isPremiumVersion());
        assertFalse(banner.getViewModel().isLoading().get());
        assertFalse(banner.isFinishing());
        // Log index for the restore step alone.
        int before = BackendStandIn.requests().size();
        tapText(banner.getWindow().getDecorView(), banner.getString(R.string.restore));
        AppHost.idle(1500);
        assertEquals(banner.getString(R.string.restore_failed), ShadowToast.getTextOfLatestToast());
        List<String> requests = BackendStandIn.requests();
        // Every request the restore sent must be a POST for gp_get_user_purchases to the loopback
        // backend.
        assertTrue(requests.subList(before, requests.size()).stream()
                .allMatch(r -> r.startsWith("POST 127.0.0.1:") && r.contains("/gp_get_user_purchases")));
        assertFalse(main.billingRepository.isPremiumVersion());
        // The close icon finishes the banner and logs the banner_subscription_settings_skip event.
        banner.findViewById(R.id.iconView).performClick();
        AppHost.idle(500);
        assertTrue(banner.isFinishing());
        assertTrue(FirebaseAnalytics.getInstance(banner).getLoggedEvents().stream()
                .anyMatch(e -> e.name.equals("banner_subscription_settings_skip")));
    }

    @Test
    public void signInAndOutFromSettings() {
        System.setProperty("scanner.signin.account", "reader@example.org");
        MainActivity main = AppHost.startApp();
        AppHost.connectNetwork();
        main.findViewById(R.id.help).performClick();
        SettingsActivity settings = open(main, SettingsActivity.class);
        int before = BackendStandIn.requests().size();
        tapText(settings.getWindow().getDecorView(), settings.getString(R.string.login));
        Intent signIn = shadowOf(settings).getNextStartedActivity();
        // Completing the sign-in with RESULT_OK is expected to store the account and post
        // gp_token_signin to the backend.
        shadowOf(settings).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        AppHost.idle(1500);
        SignInCache account = new SignInCache(settings);
        assertEquals("reader@example.org", account.getUserEmail());
        List<String> requests = BackendStandIn.requests();
        assertTrue(requests.subList(before, requests.size()).stream()
                .anyMatch(r -> r.startsWith("POST 127.0.0.1:") && r.contains("/gp_token_signin")));
        assertNotNull(withText(settings.getWindow().getDecorView(), "reader@example.org"));
        // Logout clears the stored email to the empty string, not null.
        tapText(settings.getWindow().getDecorView(), settings.getString(R.string.logout));
        assertEquals("", account.getUserEmail());
    }

    /** The consent extras of the ad request the activity's ads handler built, or null before one is built. */
    private static Bundle adExtras(Activity activity) throws Exception {
        // adsRepository must be a public field, because getField sees public fields only.
        // adsHandler and adRequest are private, and getDeclaredField finds them only when they are
        // declared on the exact runtime class.
        Object repository = activity.getClass().getField("adsRepository").get(activity);
        Field handlerField = repository.getClass().getDeclaredField("adsHandler");
        handlerField.setAccessible(true);
        Object handler = handlerField.get(repository);
        Field requestField = handler.getClass().getDeclaredField("adRequest");
        requestField.setAccessible(true);
        AdRequest request = (AdRequest) requestField.get(handler);
        // The consent values travel as the AdMobAdapter network extras bundle; null means no
        // request has been built yet.
        return request == null ? null : request.getNetworkExtrasBundle(AdMobAdapter.class);
    }

    /** GDPR zone from the backend: the consent dialog follows the start banner, the answer is stored and sent with ads. */
    @Test
    public void gdprConsentAfterTheStartBanner() throws Exception {
        // In the gdpr zone a start banner opens first, and the consent dialog must follow only
        // after it closes.
        System.setProperty("scanner.backend.zone", "gdpr");
        MainActivity main = AppHost.startApp();
        SubscriptionBannerActivity start = open(main, SubscriptionBannerActivity.class);
        start.findViewById(R.id.closeButton).performClick();
        AppHost.idle(300);
        assertTrue(start.isFinishing());
        // Takes the closed banner through the rest of its lifecycle with the controller that
        // open() stored.
        CONTROLLERS.get(start).pause().stop().destroy();
        // The consent dialog is checked only after the network is reported as available.
        AppHost.connectNetwork();
        AppHost.idle(1000);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertNotNull(withText(consent.getWindow().getDecorView(), main.getString(R.string.ad_targeting_body)));
        assertNotNull(((View) consent.findViewById(R.id.body).getParent().getParent()).getBackground()); // its card, as the window is transparent
        // No ad request may exist before the user answers.
        assertNull(adExtras(main));
        tapText(consent.getWindow().getDecorView(), main.getString(R.string.agree));
        assertFalse(consent.isShowing());
        // Agreeing stores "ACCEPTED" under user_gdpr_status and builds the ad request with npa
        // "0".
        assertEquals("ACCEPTED", main.getSharedPreferences("zone_type_store", Context.MODE_PRIVATE).getString("user_gdpr_status", ""));
        assertEquals("0", adExtras(main).getString("npa"));
    }

    /** CCPA zone: the settings row opens the CCPA screen, whose switch stores the choice; ads carry gad_rdp. */
    @Test
    public void ccpaSwitchStoresTheChoice() throws Exception {
        System.setProperty("scanner.backend.zone", "ccpa");
        MainActivity main = AppHost.startApp();
        AppHost.connectNetwork();
        AppHost.idle(1000);
        assertNotNull(adExtras(main)); // the first known zone starts the ads at once
        main.findViewById(R.id.help).performClick();
        SettingsActivity settings = open(main, SettingsActivity.class);
        // The settings screen has its own ads repository; in the ccpa zone its request carries
        // gad_rdp 1.
        assertEquals(1, adExtras(settings).getInt("gad_rdp"));
        androidx.recyclerview.widget.RecyclerView rows = settings.findViewById(R.id.settings_recycler_view);
        // Scrolling to the last row lets RecyclerView create that row's view, and tapText can only
        // find views that are shown.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppHost.idle(300);
        tapText(settings.getWindow().getDecorView(), settings.getString(R.string.ccpa_settings));
        CcpaActivity ccpa = open(settings, CcpaActivity.class);
        // First CompoundButton in depth-first order on the CCPA screen.
        android.widget.CompoundButton toggle = switchIn(ccpa.getWindow().getDecorView());
        assertTrue(toggle.isChecked()); // opted out: ads carry gad_rdp=1, as the text tells
        assertNotNull(withText(ccpa.getWindow().getDecorView(), ccpa.getString(R.string.ccpa_body, "\u201d" + ccpa.getString(R.string.privacy_policy) + "\u201d")));
        toggle.performClick();
        // getBoolean's default of true means that reading false proves the click wrote the
        // setting.
        assertFalse(ccpa.getSharedPreferences("zone_type_store", Context.MODE_PRIVATE).getBoolean("user_ccpa_agreement", true));
    }

    /**
     * Depth-first search for the first CompoundButton, or null if there is none. The loop's
     * instanceof test ends at leaf views.
     */
    private static android.widget.CompoundButton switchIn(View view) {
        if (view instanceof android.widget.CompoundButton) return (android.widget.CompoundButton) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.CompoundButton found = switchIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The spend-user flag is the defaults' false: the empty history shows no subscription banner. */
    @Test
    public void spendUserFlagFromTheDefaults() {
        MainActivity main = AppHost.startApp();
        startPicasso();
        main.findViewById(R.id.history).performClick();
        AppHost.idle(500);
        Dialog discard = ShadowDialog.getLatestDialog();
        // If a dialog is showing after the history tap, "contin" gets past it before the history
        // screen is opened.
        if (discard != null && discard.isShowing()) tapText(discard.getWindow().getDecorView(), main.getString(R.string.contin));
        HistoryActivity history = open(main, HistoryActivity.class);
        // With the defaults' spend-user flag at false, the history screen's subscriptionBanner
        // must stay hidden.
        assertFalse(RemoteConfig.isSpendUser());
        assertFalse(history.findViewById(R.id.subscriptionBanner).isShown());
    }

    // ---- rules ----

    private static BillingRequestsHandler requestsHandler(Context app, ResponseHandler responses) {
        // Builds the API through the same RetrofitModule chain: a logging interceptor in the
        // client, the client and a Gson builder in Retrofit, and Retrofit in the billing API.
        RetrofitModule retrofit = RetrofitModule.INSTANCE;
        return new BillingRequestsHandler(responses, new HmacEncoder(app), retrofit.provideBillingApi(
                retrofit.provideRetrofit(retrofit.provideGsonBuilder(), retrofit.provideClient(retrofit.provideLoggingInterceptor()))));
    }

    /** The status a new BillingRepository reads from cached entitlements, "+" when premium. */
    private static String status(String purchaseJson, String promotionJson) {
        Context app = RuntimeEnvironment.getApplication();
        BillingCacheClient cache = new BillingCacheClient(app);
        // Both caches are cleared first, so each call sees only the entitlements passed to it.
        cache.clearCachedPurchases();
        cache.clearCachedPromotions();
        if (purchaseJson != null) cache.storePurchase(PurchaseModel.Companion.fromJson(purchaseJson));
        if (promotionJson != null) cache.storePromotions(PromotionModel.Companion.fromJson(promotionJson));
        ResponseHandler responses = new ResponseHandler();
        SignInCache signIn = new SignInCache(app);
        BillingRepository repository = new BillingRepository(app, requestsHandler(app, responses),
                new GoogleBillingClient(app, cache, responses, new HmacEncoder(app), signIn), cache, signIn,
                new NetworkConnexionManager(app), new FlurryEventUtils());
        // The status is read right after construction, so it comes from what the repository reads
        // out of the cache. A cached lifetime purchase gives "Lifetime+".
        Object status = repository.getPremiumStatusSubject().getValue();
        return status.getClass().getSimpleName() + (repository.isPremiumVersion() ? "+" : "-");
    }

    /**
     * A "1.month" subscription JSON with the given last_notification_type and expiry_time_ms.
     */
    private static String sub(int notification, long expiry) {
        return "{\"product_id\":\"1.month\",\"purchase_token\":\"t2\",\"payment_state\":1,\"last_notification_type\":"
                + notification + ",\"expiry_time_ms\":" + expiry + "}";
    }

    @Test
    public void premiumStatusComesFromEntitlements() {
        // One day either side of now, 86,400,000 ms.
        long later = System.currentTimeMillis() + 86_400_000L, earlier = System.currentTimeMillis() - 86_400_000L;
        assertEquals("NotPremium-", status(null, null));
        assertEquals("Lifetime+", status("{\"product_id\":\"lifetime_full_access\",\"purchase_token\":\"t1\",\"payment_state\":1}", null));
        assertEquals("HasPendingPurchases-", status("{\"product_id\":\"lifetime_full_access\",\"purchase_token\":\"t1\",\"payment_state\":0}", null));
        assertEquals("ActiveSubscription+", status(sub(4, later), null));
        // Same notification type as the active case, but the expiry has passed, so the user is not
        // premium.
        assertEquals("NotPremium-", status(sub(4, earlier), null));
        assertEquals("PausedSubscription-", status(sub(10, later), null));
        assertEquals("InGracePeriodSubscription+", status(sub(6, later), null));
        assertEquals("CanceledSubscription+", status(sub(3, later), null));
        assertEquals("NotPremium-", status(sub(13, later), null));
        assertEquals("LifetimePromotion+", status(null, "{\"id\":1}"));
        // A promotion without expiration_time_ms is lifetime, while an expired one leaves the user
        // free.
        assertEquals("NotPremium-", status(null, "{\"id\":2,\"expiration_time_ms\":" + earlier + "}"));
    }

    /**
     * Wraps the data in a response with code 0, parses it with Gson, and returns the name of the
     * mapped zone enum.
     */
    private static String zone(String data) {
        return CcpaRequestHandlerKt.toUserZoneAdsType(
                new Gson().fromJson("{\"code\":0,\"data\":" + data + "}", UserAdsZoneTypeResponse.class)).name();
    }

    @Test
    public void zoneMapping() {
        // gdpr wins when both flags are 1; with only gdpr 0 or null data, the zone stays UNKNOWN.
        assertEquals("GDPR", zone("{\"gdpr\":1,\"ccpa\":1}"));
        assertEquals("CCPA", zone("{\"gdpr\":0,\"ccpa\":1}"));
        assertEquals("NONE", zone("{\"gdpr\":0,\"ccpa\":0,\"pdpa\":1}"));
        assertEquals("UNKNOWN", zone("{\"gdpr\":0}"));
        assertEquals("UNKNOWN", zone("null"));
    }

    @Test
    public void backendErrorsMapToTheirErrors() throws Exception {
        ResponseHandler responses = new ResponseHandler();
        Object[][] table = {{1, "InvalidTimestampError"}, {3, "MissingBodyParametersError"}, {4, "SignatureNotProvidedError"},
                {10, "WrongMethodError"}, {21, "ExceptionGettingReceiptFromJsonError"}, {24, "FailureToValidateReceiptFromPurchaseTokenError"},
                {30, "SignInError"}, {40, "ValidatedButFailedToAcknowledgeError"}, {50, "CannotFindUserForObfuscatedExternalAccountId"},
                {51, "SavingPurchaseError"}, {60, "ExceptionGettingObfuscatedUserIdError"}, {61, "NoSuchUserForObfuscatedUserIdError"},
                {62, "CanNotGetPurchasesForObfuscatedUserIdError"}, {77, "UnknownError"}};
        for (Object[] row : table) {
            // Each server code becomes its error class through handleException; 77 has no entry of
            // its own and maps to UnknownError.
            Resource<Object> result = responses.handleException(new BillingServerError((Integer) row[0], "m"));
            assertEquals(row[1], result.getError().getClass().getSimpleName());
        }
        // Through the stand-in: a receipt it cannot validate, and a request signed with another key.
        BillingRequestsHandler handler = requestsHandler(RuntimeEnvironment.getApplication(), responses);
        // From Java a suspend function takes a Continuation as its last argument, so the lambda
        // passes c on and runBlocking waits for the result.
        Resource<?> receipt = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> handler.postPurchase("{\"orderId\":\"GPA.1\"}", "c2lnbg==", "user", 1, c));
        assertEquals("FailureToValidateReceiptFromPurchaseTokenError", receipt.getError().getClass().getSimpleName());
        Resource<?> login = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> handler.postLoginData("token", c));
        // The login post is expected to succeed with no error.
        assertNull(login.getError());
    }
}
