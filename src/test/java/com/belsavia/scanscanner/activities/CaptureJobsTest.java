/*
 * Drives the camera screen through Robolectric, from a fresh app start in each test. Input comes
 * as a bottom-bar press, a preview frame from ShadowCameraDevice or a gallery answer. Each test
 * then checks the pages in TmpDocument, the views, the preferences and the activities started.
 * Tests that need a scene name its JPEG in scanner.camera.image before starting the app. The
 * helpers at the end fire the shutter, answer picks, steer the lifecycle through the activity's
 * own controller and draw the test scenes.
 */
package com.belsavia.scanscanner.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.banner.OpenTypes;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerActivity;
import com.belsavia.scanscanner.activities.history.HistoryActivity;
import com.belsavia.scanscanner.customview.BottomBarView;
import com.belsavia.scanscanner.customview.TemplateCameraBorderView;
import com.belsavia.scanscanner.host.AppHost;
import com.belsavia.scanscanner.host.ShadowAppUpdateManagerFactory;
import com.belsavia.scanscanner.host.ShadowCameraDevice;
import com.belsavia.scanscanner.utils.SharedPreferencesUtils;
import com.belsavia.scanscanner.utils.TmpDocument;
import com.belsavia.scanscanner.utils.dbutils.ImageDB;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Capture jobs on the camera screen, from the app's start, with the camera device stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureJobsTest {
    static {
        // Runs once when the class loads, ahead of every test in it.
        AppHost.prepare();
    }

    @Before
    public void newSession() {
        // Clears a scene set by an earlier test, so only tests that set the property themselves
        // get one.
        System.clearProperty("scanner.camera.image");
        // Removes the pages of earlier tests, since every page count below starts from zero.
        TmpDocument.removeFiles(RuntimeEnvironment.getApplication());
    }

    @Test
    public void shutterTakesAPageWithTheTemplateCorners() {
        MainActivity main = AppHost.startApp();
        // With LOCATION_KEY set to APP before the shot, the page is expected directly in
        // getFilesDir().
        SharedPreferencesUtils.getInstance(main).putString("LOCATION_KEY", "APP").apply();
        shoot(main);
        ImageDB page = onlyPage(main);
        assertEquals(main.getFilesDir(), new File(page.getFilePath()).getParentFile());
        assertTemplateCorners(main, page);
        // One shot gives the counter 1 and a visible thumbnail with an image, and the lock overlay
        // is gone again.
        assertEquals("1", text(main, R.id.camera_thumbnail_counter));
        assertEquals(View.VISIBLE, main.findViewById(R.id.camera_thumbnail_container).getVisibility());
        assertNotNull(((ImageView) main.findViewById(R.id.camera_thumbnail_image)).getDrawable());
        assertEquals(View.GONE, main.findViewById(R.id.lock_container).getVisibility());
    }

    @Test
    public void autoDetectCapturesTheFoundPageByItself() {
        // Must be set before startApp, so the preview frames show the scene with a page.
        System.setProperty("scanner.camera.image", scene(true).getPath());
        MainActivity main = AppHost.startApp();
        // The first bar button turns on the AUTOMATIC preference, checked on the next line.
        bar(main).first.performClick();
        assertTrue(SharedPreferencesUtils.getInstance(main).getBoolean(MainActivity.AUTOMATIC, false));
        ShadowCameraDevice.showPreviewFrame();
        AppHost.idle(500);
        // Drawing the window runs the views' onDraw, which the hint and toast checks below depend
        // on.
        draw(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.camera_detect_hint).getVisibility());
        assertEquals("Don’t move", text(main, R.id.toast_text));
        // After 750 ms of a steady page the progress circle shows. A further 800 ms plus the
        // idling lets the automatic capture store exactly one page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        assertEquals(View.VISIBLE, main.findViewById(R.id.circleProgress).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        AppHost.idle(1500);
        ImageDB page = onlyPage(main);
        int[] found = {page.getP1x(), page.getP1y(), page.getP2x(), page.getP2y(),
                page.getP3x(), page.getP3y(), page.getP4x(), page.getP4y()};
        // The rectangle drawn by scene(true), as corners clockwise from the top left; each found
        // coordinate may differ from it by up to 4 px.
        int[] drawn = {40, 60, 560, 60, 560, 740, 40, 740};
        for (int i = 0; i < 8; i++) {
            assertEquals(drawn[i], found[i], 4);
        }
    }

    @Test
    public void noPageFoundFallsBackToTheTemplate() {
        // In a scene without a page the detector keeps searching, and a manual shot then falls
        // back to the template corners.
        System.setProperty("scanner.camera.image", scene(false).getPath());
        MainActivity main = AppHost.startApp();
        bar(main).first.performClick();
        ShadowCameraDevice.showPreviewFrame();
        AppHost.idle(500);
        draw(main);
        assertEquals("Searching document...", text(main, R.id.toast_text));
        shoot(main);
        assertTemplateCorners(main, onlyPage(main));
    }

    @Test
    public void flashSwitchesTheTorchAndKeepsIt() {
        MainActivity main = AppHost.startApp();
        // Three presses go torch, off (with the off icon), torch; after recreating the screen,
        // both the device and the icon must still show the torch on.
        ImageView flash = bar(main).second;
        flash.performClick();
        AppHost.idle(300);
        assertEquals("torch", ShadowCameraDevice.flashMode());
        flash.performClick();
        AppHost.idle(300);
        assertEquals("off", ShadowCameraDevice.flashMode());
        assertTrue(shows(flash, R.drawable.ic_flash_off_ic));
        flash.performClick();
        AppHost.idle(300);
        ActivityController<?> screen = controller(main);
        // recreate goes through the same controller, so the new instance replaces main; its decor
        // view is bound with ShadowCameraDevice.bindPreview before the checks.
        screen.recreate();
        MainActivity again = (MainActivity) screen.get();
        ShadowCameraDevice.bindPreview(again.getWindow().getDecorView());
        AppHost.idle(500);
        assertEquals("torch", ShadowCameraDevice.flashMode());
        assertTrue(shows(bar(again).second, R.drawable.ic_flash_on_ic));
    }

    @Test
    public void templatesSetTheFrameForManualCapture() {
        MainActivity main = AppHost.startApp();
        // The fourth button turns multi-page mode on (checked in the next test), so the shots
        // below stay on the camera screen.
        bar(main).fourth.performClick();
        TemplateCameraBorderView border = main.findViewById(R.id.template_camera_border);
        // split_action_bar gives border type 1 and stores 1 under camera_templates_key; spread
        // below stores 2.
        chooseTemplate(main, R.id.split_action_bar);
        assertEquals(1, border.getBorderType());
        assertEquals(1, SharedPreferencesUtils.getInstance(main).getInt("camera_templates_key", 0));
        // Drawn into a bitmap, the border shades its corner (pixel 2,2 has some alpha) and leaves
        // the centre clear (alpha 0).
        Bitmap shaded = Bitmap.createBitmap(border.getWidth(), border.getHeight(), Bitmap.Config.ARGB_8888);
        border.draw(new Canvas(shaded));
        assertTrue(Color.alpha(shaded.getPixel(2, 2)) > 0);
        assertEquals(0, Color.alpha(shaded.getPixel(border.getWidth() / 2, border.getHeight() / 2)));
        shoot(main);
        // Each frame keeps its height-to-width ratio: 297 / 210 ≈ 1.414 for the first template and
        // 54 / 85.6 ≈ 0.631 for the second.
        assertFrameCorners(TmpDocument.getImages(main).get(0), 297 / 210f);
        chooseTemplate(main, R.id.spread);
        assertEquals(2, SharedPreferencesUtils.getInstance(main).getInt("camera_templates_key", 0));
        shoot(main);
        assertFrameCorners(TmpDocument.getImages(main).get(1), 54 / 85.6f);
    }

    @Test
    public void singlePageOpensTheDocumentMultiPageStays() {
        MainActivity main = AppHost.startApp();
        bar(main).fourth.performClick();
        // multi_paging is now true, so two shots leave the counter at 2 and start no preview.
        assertTrue(SharedPreferencesUtils.getInstance(main).getBoolean("multi_paging", false));
        shoot(main);
        shoot(main);
        assertEquals("2", text(main, R.id.camera_thumbnail_counter));
        // Drains every started activity; none of them may be the preview.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(started.getComponent().getClassName().equals(PreviewActivity.class.getName()));
        }
        // A second press turns multi-page mode off. The next shot opens the preview with
        // PREVIEW_REQUEST_CODE, and the document holds all 3 pages.
        bar(main).fourth.performClick();
        assertFalse(SharedPreferencesUtils.getInstance(main).getBoolean("multi_paging", true));
        shoot(main);
        assertStarted(main, PreviewActivity.class, MainActivity.PREVIEW_REQUEST_CODE);
        assertEquals(3, TmpDocument.getImages(main).size());
    }

    @Test
    public void galleryImportAddsAPageWithoutCorners() throws IOException {
        MainActivity main = AppHost.startApp();
        bar(main).fourth.performClick();
        File picked = AppHost.pageImage("Gallery page");
        pick(main, picked(main, picked));
        ImageDB page = onlyPage(main);
        // An imported page has no corners, stored as -1 in P1x, and its file holds exactly the
        // picked file's bytes.
        assertEquals(-1, page.getP1x());
        assertTrue(Arrays.equals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(page.getFilePath()).toPath())));
        assertEquals(main.getString(R.string.success_add), ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(main, R.id.camera_thumbnail_counter));
        assertEquals(View.GONE, main.findViewById(R.id.lock_container).getVisibility());
        // An OK answer without a Uri shows the error toast, frees the lock overlay and adds no
        // page.
        pick(main, new Intent());
        assertEquals(main.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.lock_container).getVisibility());
        assertEquals(1, TmpDocument.getImages(main).size());
    }

    @Test
    public void freeUsersGetNoFifthPage() throws IOException {
        MainActivity main = AppHost.startApp();
        bar(main).fourth.performClick();
        // Four pages reach the limit for free users; a fifth shot and a fifth import must both be
        // refused.
        for (int i = 0; i < 4; i++) {
            shoot(main);
        }
        // The folder holding the pages, whose file count assertRefused uses to show that nothing
        // was added.
        File store = new File(TmpDocument.getImages(main).get(0).getFilePath()).getParentFile();
        shoot(main);
        assertRefused(main, store);
        pick(main, picked(main, AppHost.pageImage("Fifth page")));
        assertRefused(main, store);
    }

    @Test
    public void ratePromptOnTheSecondSavedDocumentOfTheDay() {
        MainActivity main = AppHost.startApp();
        ActivityController<?> camera = controller(main);
        // Two rounds of shoot, save in the preview and return the result to the camera screen; no
        // dialog may show before the second round ends.
        for (int saved = 0; saved < 2; saved++) {
            assertEquals(null, ShadowDialog.getLatestDialog());
            shoot(main);
            // The camera screen is paused and stopped while the preview covers it, then restarted
            // before it receives the result.
            camera.pause().stop();
            PreviewActivity preview = AppHost.next(main);
            shadowOf(preview).clickMenuItem(R.id.preview_menu_save);
            AppHost.idle(1500);
            assertTrue(preview.isFinishing());
            camera.restart();
            // The preview's own intent and result code are returned as the answer to the camera
            // screen's request.
            shadowOf(main).receiveResult(preview.getIntent(), shadowOf(preview).getResultCode(), null);
            camera.resume();
            AppHost.idle(500);
        }
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.custom_alert_positive).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button starts a VIEW intent whose Uri ends with the app's package name.
        assertTrue(store.getData().toString().endsWith(main.getPackageName()));
    }

    @Test
    public void thumbnailHistoryAndSettingsOpenTheirScreens() {
        MainActivity main = AppHost.startApp();
        main.findViewById(R.id.help).performClick();
        // Help opens the settings screen with request code 411, and history opens with
        // HISTORY_REQUEST_CODE.
        assertStarted(main, SettingsActivity.class, 411);
        main.findViewById(R.id.history).performClick();
        assertStarted(main, HistoryActivity.class, MainActivity.HISTORY_REQUEST_CODE);
        bar(main).fourth.performClick();
        shoot(main);
        main.findViewById(R.id.camera_thumbnail_image).performClick();
        assertStarted(main, PreviewActivity.class, MainActivity.PREVIEW_REQUEST_CODE);
    }

    @Test
    public void backWithUnsavedPagesAsksToDiscard() {
        MainActivity main = AppHost.startApp();
        bar(main).fourth.performClick();
        shoot(main);
        File page = new File(onlyPage(main).getFilePath());
        main.onBackPressed();
        // Negative keeps the screen and the page file; positive finishes the screen, deletes the
        // file and empties the document.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_alert_negative).performClick();
        assertFalse(main.isFinishing());
        assertTrue(page.exists());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_alert_positive).performClick();
        assertTrue(main.isFinishing());
        assertFalse(page.exists());
        assertTrue(TmpDocument.getImages(main).isEmpty());
    }

    @Test
    public void updateAlertOffersTheStoresNewerVersion() {
        MainActivity main = AppHost.startApp();
        assertEquals(null, ShadowDialog.getLatestDialog());
        // The property is set between the two starts, so only the second start shows the update
        // alert; finally clears it so other tests start without it.
        System.setProperty("scanner.store.version", "68");
        try {
            main = AppHost.startApp();
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("A new version is available", ((TextView) update.findViewById(R.id.custom_alert_title)).getText().toString());
            // Declining closes the dialog without starting the immediate update flow; showing the
            // alert again and accepting starts it.
            update.findViewById(R.id.custom_alert_negative).performClick();
            assertFalse(update.isShowing());
            assertFalse(ShadowAppUpdateManagerFactory.store().isImmediateFlowVisible());
            main.updateAlertUtils.showAlertIfNeed();
            AppHost.idle(100);
            ShadowDialog.getLatestDialog().findViewById(R.id.custom_alert_positive).performClick();
            assertTrue(ShadowAppUpdateManagerFactory.store().isImmediateFlowVisible());
        } finally {
            System.clearProperty("scanner.store.version");
        }
    }

    private static BottomBarView bar(MainActivity main) {
        return main.findViewById(R.id.bottomBarView);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The third bar button is the shutter, and 1500 ms of idling lets the picture be taken and
     * stored.
     */
    private static void shoot(MainActivity main) {
        bar(main).third.performClick();
        AppHost.idle(1500);
    }

    private static ImageDB onlyPage(MainActivity main) {
        List<ImageDB> pages = TmpDocument.getImages(main);
        // Fails unless exactly one page exists.
        assertEquals(1, pages.size());
        return pages.get(0);
    }

    /** Answers the gallery pick as the system would: the camera screen stops and comes back. */
    private static void pick(MainActivity main, Intent answer) {
        // The fifth button opens the picker with ACTION_GET_CONTENT, and the lock overlay must
        // show while it is open.
        bar(main).fifth.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lock_container).getVisibility());
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        ActivityController<?> screen = controller(main);
        // Order as when a picker covers the screen: pause, stop and restart before the result,
        // then resume.
        screen.pause().stop().restart();
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, answer);
        screen.resume();
        AppHost.idle(500);
    }

    /** The gallery's answer: a content Uri of the host's media store that reads the file. */
    private static Intent picked(MainActivity main, File file) throws IOException {
        // The Uri id comes from the file name's hash, so each name maps to one Uri, and
        // registerInputStream makes that Uri read the file.
        Uri uri = Uri.parse("content://media/external/images/media/" + Math.abs(file.getName().hashCode()));
        shadowOf(main.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        return new Intent().setData(uri);
    }

    /** With no template, the corners are the part of the 600x800 picture the preview shows. */
    private static void assertTemplateCorners(MainActivity main, ImageDB page) {
        View camera = main.findViewById(R.id.camera);
        // Without a template the frame spans the full 800 px height and is centred in the 600 px
        // width (P1x + P2x = 600 ± 1). Its width follows the preview's aspect: a 480 × 800 camera
        // view gives 800 × 480 / 800 = 480 px, so the corners sit near x 60 and 540.
        assertEquals(0, page.getP1y());
        assertEquals(800, page.getP4y());
        assertEquals(600, page.getP1x() + page.getP2x(), 1);
        assertEquals(800f * camera.getWidth() / camera.getHeight(), page.getP2x() - page.getP1x(), 2);
        assertEquals(page.getP2x(), page.getP3x());
    }

    /** A template frame is centred on the picture and keeps its shape. */
    private static void assertFrameCorners(ImageDB page, float heightToWidth) {
        // Centred on both axes. With a ratio of 1.414 and a frame 400 px wide, the height must be
        // about 566 px, within 0.02 of the ratio.
        assertEquals(600, page.getP1x() + page.getP2x(), 1);
        assertEquals(800, page.getP1y() + page.getP4y(), 1);
        assertEquals(heightToWidth, (page.getP4y() - page.getP1y()) / (float) (page.getP2x() - page.getP1x()), 0.02);
    }

    private static void assertRefused(MainActivity main, File store) {
        ShadowActivity.IntentForResult banner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SubscriptionBannerActivity.class.getName(), banner.intent.getComponent().getClassName());
        assertEquals(OpenTypes.MORE_PAGES, banner.intent.getSerializableExtra("openedType"));
        // The refusal starts the banner for MORE_PAGES with request code 324 and leaves nothing
        // behind: still 4 pages and 4 files, no camera_ file in the cache dir, and the lock
        // overlay gone.
        assertEquals(324, banner.requestCode);
        assertEquals(4, TmpDocument.getImages(main).size());
        assertEquals(4, store.listFiles().length);
        assertEquals(0, main.getCacheDir().listFiles((dir, name) -> name.startsWith("camera_")).length);
        assertEquals(View.GONE, main.findViewById(R.id.lock_container).getVisibility());
    }

    private static void assertStarted(Activity from, Class<?> screen, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
    }

    private static void chooseTemplate(MainActivity main, int item) {
        SpeedDialView dial = main.findViewById(R.id.speedDial);
        // Opens the speed dial and lets its animation run for 300 ms before clicking the item's
        // fab.
        dial.open();
        AppHost.idle(300);
        ((FabWithLabelView) dial.findViewById(item)).getFab().performClick();
        AppHost.idle(300);
    }

    private static boolean shows(ImageView view, int drawable) {
        // Compares constant states, which drawables loaded from the same resource share, to tell
        // which icon is shown.
        return view.getDrawable().getConstantState() == view.getContext().getDrawable(drawable).getConstantState();
    }

    /** The display draws the screen, which runs the views' onDraw. */
    private static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Draws the whole decor view into a bitmap of its own size, then idles so work posted from
        // onDraw can run.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        AppHost.idle(100);
    }

    /** The system's handle on the screen's lifecycle, which the app's start created. */
    private static ActivityController<?> controller(Activity activity) {
        // Reads the controller field of Robolectric's ShadowActivity by reflection, so lifecycle
        // steps go through the controller that created the activity.
        return ReflectionHelpers.getField(shadowOf(activity), "controller");
    }

    /** A dark table, with a white page at (40, 60)-(560, 740) when withPage, as a 600x800 JPEG. */
    private static File scene(boolean withPage) {
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The dark grey background, rgb(40, 40, 40), gives strong contrast with the white page
        // rectangle.
        canvas.drawColor(Color.rgb(40, 40, 40));
        if (withPage) {
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            canvas.drawRect(40, 60, 560, 740, paint);
        }
        return AppHost.jpeg(bitmap);
    }
}
