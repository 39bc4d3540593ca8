/*
 * Robolectric tests that drive the document screen the way a user reaches it: start the app, press
 * the shutter, and land on PreviewActivity. From there they run crop, filter, markup, reorder,
 * save, delete and discard. Every test shares two static stores that outlive one application, the
 * TmpDocument files and the database singleton, so the @Before step empties both and points the
 * camera at a fixed 1500x2000 picture. Private helpers reach each screen (capture, addPage,
 * openSaved, openCrop), fake input (menu, drag, pinch, clickAlert) and hand a finished child's
 * result back with returnResult, which needs the child to have finished first. Assertions then
 * read TmpDocument and DatabaseRepository directly.
 */
package com.belsavia.scanscanner.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belsavia.scanscanner.ApplicationClass;
import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.banner.OpenTypes;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerActivity;
import com.belsavia.scanscanner.activities.reorder.ReorderActivity;
import com.belsavia.scanscanner.customview.BottomBarView;
import com.belsavia.scanscanner.host.AppHost;
import com.belsavia.scanscanner.host.ShadowCameraDevice;
import com.belsavia.scanscanner.utils.BitmapUtils;
import com.belsavia.scanscanner.utils.TmpDocument;
import com.belsavia.scanscanner.utils.dbutils.DatabaseRepository;
import com.belsavia.scanscanner.utils.dbutils.ImageDB;
import com.belsavia.scanscanner.utils.dbutils.model.DocumentApp;
import com.belsavia.scanscanner.utils.zoom.CustomPhotoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Page jobs on the document screen, reached from the app's start by capturing pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageJobsTest {
    static {
        // Runs once, when the class is loaded, ahead of every test in it.
        AppHost.prepare();
    }

    /**
     * Robolectric builds a new application for each test and a new instance of this class per
     * test, so this always names the current test's application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void noLeftoverDocument() throws Exception {
        // TmpDocument and the database singleton are static, which outlive one test's application.
        TmpDocument.removeFiles(context);
        // Nulling the static makes ApplicationClass open the database anew; otherwise a database
        // from an earlier test, with its rows, would carry over into this one.
        ReflectionHelpers.setStaticField(ApplicationClass.class, "database", null);
        AppHost.installProviders();
        // what the camera sees, at a camera's size: a white 1000x1400 sheet on a dark table
        System.setProperty("scanner.camera.image", AppHost.pageImage("Page", 1500, 2000).getPath());
    }

    @Test
    public void previewShowsCroppedPagesAndCounterFollowsPage() {
        // twoPages ends on the page just added, so the counter reads the last of two before any
        // swipe.
        PreviewActivity preview = twoPages();
        ViewPager2 pager = preview.findViewById(R.id.container);
        assertEquals("2/2", text(preview, R.id.pageIndicator));
        // Passing false jumps without the scroll animation, so one short idle is enough for the
        // counter to update.
        pager.setCurrentItem(0, false);
        AppHost.idle(300);
        assertEquals("1/2", text(preview, R.id.pageIndicator));
        // Waits at most 50 x 100 ms, about five seconds, for the pager page to get its picture.
        for (int i = 0; i < 50 && pageView(preview).getDrawable() == null; i++) AppHost.idle(100); // decoded off the main thread
        Bitmap shown = ((BitmapDrawable) pageView(preview).getDrawable()).getBitmap();
        // Corners come as TL, TR, BR, BL, so width is TR.x minus TL.x and height is BL.y minus
        // TL.y; a 1000x1400 sheet gives about 0.714, which the shown bitmap's width over height
        // must match within 0.01.
        Point[] corners = BitmapUtils.getPointsFromImageDB(TmpDocument.getImages(context).get(0));
        float cropped = (float) (corners[1].x - corners[0].x) / (corners[3].y - corners[0].y);
        assertEquals(cropped, (float) shown.getWidth() / shown.getHeight(), 0.01f); // shown cropped
        CustomPhotoView page = (CustomPhotoView) pageView(preview);
        // The pinch spreads two fingers from 100 px apart to 600 px apart, so the zoom must pass
        // 1.5.
        pinch(page);
        assertTrue(page.getScale() > 1.5f);
        preview.onBackPressed(); // Back leaves the zoom first
        AppHost.idle(300);
        assertFalse(preview.isFinishing());
        assertEquals(1f, page.getScale(), 0.01f);
    }

    @Test
    public void rotateTurnsPageAndSaveKeepsItAsExif() throws Exception {
        PreviewActivity preview = capture();
        String path = TmpDocument.getImages(context).get(0).getFilePath();
        // EXIF is read before the turn, so the check after saving is relative and holds whatever
        // orientation the capture wrote.
        int exifBefore = BitmapUtils.getExifRotation(new ExifInterface(path));
        // A 30x20 mask is not square, so a quarter turn shows up as its width changing from 30 to
        // 20.
        File mask = new File(context.getFilesDir(), "markup.png"); // a mask as markup leaves it
        try (FileOutputStream out = new FileOutputStream(mask)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TmpDocument.setMaskPath(context, mask.getPath(), 0);
        // The first bottom-bar button turns the page.
        bar(preview).first.performClick();
        AppHost.idle(500);
        // Before saving, the turn lives only as the view's rotation and the 90 in TmpDocument's
        // rotation list; the file is untouched.
        assertEquals(90f, pageView(preview).getRotation(), 0.1f);
        assertEquals(90, (int) TmpDocument.getRotations(context).get(0));
        menu(preview, R.id.preview_menu_save);
        AppHost.idle(1000);
        // The modulo wraps the sum, e.g. an EXIF of 270 plus 90 must read back as 0.
        assertEquals((exifBefore + 90) % 360, BitmapUtils.getExifRotation(new ExifInterface(path)));
        assertEquals(20, BitmapFactory.decodeFile(mask.getPath()).getWidth()); // the mask turned too
    }

    @Test
    public void deleteRemovesPageAndLastPageAsksFirst() {
        AppHost.setPaid(context); // editing a saved document is premium
        PreviewActivity preview = twoPages();
        menu(preview, R.id.preview_menu_save);
        AppHost.idle(1000);
        DatabaseRepository db = new DatabaseRepository(context);
        // Only one document has been saved, so the first listed is it.
        int id = db.getAllAppDocuments().get(0).getId();
        // Reopening goes through loadFromDatabase, so the delete works on a saved document and not
        // on a fresh capture.
        preview = openSaved(id);
        // Path of the first page before any delete; the last assertion checks that no file of it
        // stays once the document is emptied.
        String kept = TmpDocument.getImages(context).get(0).getFilePath();
        menu(preview, R.id.preview_menu_delete);
        // The delete is confirmed with the button inside the pager page now shown.
        pageRoot(preview).findViewById(R.id.deleteButton).performClick();
        AppHost.idle(500);
        assertEquals(1, TmpDocument.getImages(context).size());
        assertEquals("1/1", text(preview, R.id.pageIndicator));
        menu(preview, R.id.preview_menu_save);
        AppHost.idle(1000);
        // One row after this save shows the save dropped the deleted page's database row, not only
        // its file.
        assertEquals(1, db.getImagesByDocument(id).size()); // the deleted page's row went too
        // Opened again with one page left, so the next delete hits the last page.
        preview = openSaved(id);
        menu(preview, R.id.preview_menu_delete);
        pageRoot(preview).findViewById(R.id.deleteButton).performClick();
        AppHost.idle(300);
        assertFalse(preview.isFinishing()); // asks first
        // Confirming the alert is what lets the screen finish and clear the document.
        clickAlert(R.id.custom_alert_positive);
        assertTrue(preview.isFinishing());
        assertFalse(new File(kept).exists());
        assertTrue(TmpDocument.getImages(context).isEmpty());
    }

    @Test
    public void cropDetectsCornersAndDoneStoresThem() {
        PreviewActivity preview = capture();
        CropActivity crop = openCrop(preview);
        // Read through reflection; a non-null magnifier shows the setting was on when the crop
        // screen opened.
        assertNotNull(ReflectionHelpers.getField(crop.boundsView, "magnifierView")); // the setting's default: on
        TextView detect = crop.findViewById(R.id.detectButton);
        // The detect button toggles: the first press resets to the whole image and relabels the
        // button to the detect text, the second runs detection.
        detect.performClick(); // reset: the whole image
        AppHost.idle(300);
        assertEquals(crop.getString(R.string.detect), detect.getText().toString());
        detect.performClick(); // detect through SmartCropper.scan
        AppHost.idle(1000);
        menu(crop, R.id.done_menu_done);
        returnResult(crop, preview);
        Point[] corners = BitmapUtils.getPointsFromImageDB(TmpDocument.getImages(context).get(0));
        // Widths and heights are allowed 30 px either way around the 1000x1400 sheet in the camera
        // picture.
        assertEquals(1000, corners[1].x - corners[0].x, 30); // the sheet is found again
        assertEquals(1400, corners[3].y - corners[0].y, 30);
    }

    @Test
    public void cropOrdersCornersAndTakesFullImageAndRefusesConcave() {
        PreviewActivity preview = capture();
        bar(preview).first.performClick(); // turned page: detection runs on the turned picture
        AppHost.idle(500);
        Point[] c = detectedCorners(preview);
        // stored in the file's own orientation as TL, TR, BR, BL
        assertTrue(c[0].x < c[1].x && c[0].y < c[3].y && c[2].x > c[3].x && c[2].y > c[1].y);
        // Width stays about 1000, the sheet's width in the file, although the turned screen shows
        // it 1400 wide.
        assertEquals(1000, c[1].x - c[0].x, 30);
        CropActivity crop = openCrop(preview);
        crop.findViewById(R.id.detectButton).performClick(); // the whole image
        AppHost.idle(300);
        menu(crop, R.id.done_menu_done);
        returnResult(crop, preview);
        // After a whole-image crop, the first corner's x is stored as -1.
        assertEquals(-1, TmpDocument.getImages(context).get(0).getP1x());
        crop = openCrop(preview);
        ImageView image = crop.findViewById(R.id.cropImage);
        float[] m = new float[9];
        // The image matrix holds the picture's scale and offset inside the view, so left, top, w
        // and h below give the picture's on-screen rectangle.
        image.getImageMatrix().getValues(m);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        float left = m[Matrix.MTRANS_X], top = m[Matrix.MTRANS_Y];
        float w = shown.getWidth() * m[Matrix.MSCALE_X], h = shown.getHeight() * m[Matrix.MSCALE_Y];
        // Drags the top-left handle to 80% of the width and height, past the other corners'
        // diagonal, which leaves a concave outline.
        drag(crop.findViewById(R.id.boundsView), left, top, left + w * 0.8f, top + h * 0.8f); // past the diagonal
        menu(crop, R.id.done_menu_done);
        // Done is refused: the activity stays open and a dialog shows instead.
        assertFalse(crop.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cropOnSavedTurnedPageStoresCornersInFileOrientation() {
        AppHost.setPaid(context); // editing a saved document is premium
        PreviewActivity preview = capture();
        // Two quarter turns make 180 before the save writes them into the file.
        for (int i = 0; i < 2; i++) bar(preview).first.performClick();
        AppHost.idle(500);
        menu(preview, R.id.preview_menu_save); // the file's EXIF now turns it by 180 more
        AppHost.idle(1000);
        preview = openSaved(new DatabaseRepository(context).getAllAppDocuments().get(0).getId());
        // Three more turns add 270; with the EXIF's 180 the page is at 450, a quarter turn from
        // the file, so the stored corners must be converted back to the file's own orientation.
        for (int i = 0; i < 3; i++) bar(preview).first.performClick(); // with the EXIF, 450 in all
        AppHost.idle(500);
        Point[] c = detectedCorners(preview);
        assertEquals(1000, c[1].x - c[0].x, 30); // the sheet's width in the file, not on screen
    }

    @Test
    public void filterEffectIsStoredAndSurvivesRecreation() {
        PreviewActivity preview = capture();
        // The fourth bottom-bar button sends the page to FilterActivity.
        bar(preview).fourth.performClick();
        Intent request = shadowOf(preview).getNextStartedActivity();
        // The filter screen is built here from the intent the preview fired, so the test keeps the
        // controller that can recreate it later.
        ActivityController<FilterActivity> controller = Robolectric.buildActivity(FilterActivity.class, request).setup();
        AppHost.idle(300);
        FilterActivity filter = controller.get();
        // The same Bitmap object is sampled again after the chip is pressed, so the assertion
        // needs the filter to change this bitmap's pixels rather than swap in a new one.
        Bitmap page = filter.currentBitmap;
        // The centre pixel lies on the white sheet, so it starts bright.
        int before = brightness(page.getPixel(page.getWidth() / 2, page.getHeight() / 2));
        chip(filter, filter.getString(R.string.invert)).performClick();
        AppHost.idle(300);
        // A laid-out round background on the invert chip marks it as the chosen one.
        assertTrue(chip(filter, filter.getString(R.string.invert)).findViewById(R.id.roundBackground).getWidth() > 0); // on its chip
        // Brightness must fall by more than 100 of 255, e.g. a white 255 to below 155.
        assertTrue(brightness(page.getPixel(page.getWidth() / 2, page.getHeight() / 2)) < before - 100);
        // Recreation tears the activity down and builds it again; the choice must survive and
        // reach Done.
        controller.recreate();
        AppHost.idle(300);
        filter = controller.get();
        menu(filter, R.id.done_menu_done);
        // Only the result code is passed back, with no data intent.
        shadowOf(preview).receiveResult(request, shadowOf(filter).getResultCode(), null);
        AppHost.idle(500);
        assertEquals(3, TmpDocument.getImages(context).get(0).getType()); // invert
    }

    @Test
    public void freeUserSliderRollsBackAndOpensSubscription() {
        PreviewActivity preview = capture();
        bar(preview).fourth.performClick();
        FilterActivity filter = AppHost.next(preview);
        View contrast = filter.findViewById(R.id.contrastSeekBar);
        // Drags the contrast thumb from the middle to 90% of the bar's width along its centre
        // line.
        drag(contrast, contrast.getWidth() / 2f, contrast.getHeight() / 2f, contrast.getWidth() * 0.9f, contrast.getHeight() / 2f);
        assertEquals(100, filter.contrastSeekBar.getProgress()); // rolled back to 1.0
        // The subscription banner is opened with the FILTER open type as its extra.
        Intent banner = shadowOf(filter).getNextStartedActivity();
        assertEquals(SubscriptionBannerActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(OpenTypes.FILTER, banner.getSerializableExtra("openedType"));
        menu(filter, R.id.done_menu_done);
        returnResult(filter, preview);
        // After Done, the stored contrast is still 1.0.
        assertEquals(1f, TmpDocument.getImages(context).get(0).getContrast(), 0.001f);
    }

    @Test
    public void markupDrawsMaskThatThePageKeeps() {
        PreviewActivity preview = capture();
        // The fifth bottom-bar button opens markup.
        bar(preview).fifth.performClick();
        MarkupActivity markup = AppHost.next(preview);
        View canvas = markup.findViewById(R.id.scaleImage);
        float w = canvas.getWidth(), h = canvas.getHeight();
        // A first horizontal stroke at 30% of the height; it is cleared right after, so any mask
        // pixel that high would be left over from it.
        drag(canvas, w * 0.3f, h * 0.3f, w * 0.7f, h * 0.3f);
        markup.findViewById(R.id.clearButton).performClick(); // the first stroke goes
        RecyclerView colours = markup.findViewById(R.id.colorsRecyclerView);
        colours.getChildAt(3).performClick(); // green
        markup.findViewById(R.id.alphaButton).performClick();
        ((SeekBar) markup.findViewById(R.id.alphaSeekBar)).setProgress(100); // opaque
        // The kept stroke runs at half height from 30% to 70% of the width.
        drag(canvas, w * 0.3f, h * 0.5f, w * 0.7f, h * 0.5f);
        markup.findViewById(R.id.eraseButton).performClick();
        // The eraser covers 25% to 40% along the same line, removing the stroke's left end.
        drag(canvas, w * 0.25f, h * 0.5f, w * 0.4f, h * 0.5f);
        menu(markup, R.id.done_menu_done);
        AppHost.idle(1000);
        returnResult(markup, preview);
        String maskPath = TmpDocument.getImages(context).get(0).getMaskPath();
        Bitmap mask = BitmapFactory.decodeFile(maskPath);
        // top and left start at the far edges so Math.min finds the first painted row and column.
        int drawn = 0, top = mask.getHeight(), left = mask.getWidth();
        // Every second pixel in each direction is sampled, a quarter of the mask, which is enough
        // for strokes several pixels thick.
        for (int y = 0; y < mask.getHeight(); y += 2) {
            for (int x = 0; x < mask.getWidth(); x += 2) {
                int pixel = mask.getPixel(x, y);
                // Any alpha above zero counts as painted, faint edges included, so no trace of the
                // cleared or erased parts is missed.
                if ((pixel >>> 24) > 0) {
                    top = Math.min(top, y);
                    left = Math.min(left, x);
                }
                // Only the exact opaque colour counts as drawn, so blended edge pixels don't add
                // to the count.
                if (pixel == 0xFF43A047) drawn++; // the colour, opaque
            }
        }
        assertTrue(drawn > 20);
        assertTrue("cleared stroke left at " + top, top > mask.getHeight() * 0.4f);
        // The erased stretch ran to 40% of the width, so a painted pixel left of 30% would mean
        // the eraser missed.
        assertTrue("erased part left at " + left, left > mask.getWidth() * 0.3f);
        Bitmap page = ((BitmapDrawable) pageView(preview).getDrawable()).getBitmap();
        int shown = page.getPixel(page.getWidth() / 2, page.getHeight() / 2);
        // The page centre lies on the kept stroke, so green must beat red by more than 60 where
        // the mask is drawn over the page.
        assertTrue(Integer.toHexString(shown), Color.green(shown) > Color.red(shown) + 60); // the stroke shows
        // Rolling back to the checkpoint still gives the same mask path, so markup's result was
        // written into the checkpoint.
        TmpDocument.resetToIntermediateState(context); // the checkpoint holds the mask too
        assertEquals(maskPath, TmpDocument.getImages(context).get(0).getMaskPath());
    }

    @Test
    public void reorderChangesPageOrder() {
        PreviewActivity preview = twoPages();
        String first = TmpDocument.getImages(context).get(0).getFilePath();
        menu(preview, R.id.preview_menu_reorder);
        ReorderActivity reorder = AppHost.next(preview);
        AppHost.idle(500);
        RecyclerView list = reorder.findViewById(R.id.reorderRecycler);
        // a is the item dragged; b is the one it is moved past.
        View a = list.getChildAt(1), b = list.getChildAt(2);
        // The same y is used for every event, so the drag is purely sideways across the list.
        float y = a.getTop() + a.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, a.getLeft() + 10, y, 0));
        // Holding for 800 ms exceeds the long-press timeout, so the hold turns into a drag before
        // the moves begin.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS); // long press starts the drag
        // Ten moves step from a's left edge to 30 px past b's left edge, one step each 50 ms.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    a.getLeft() + 10 + (b.getLeft() - a.getLeft() + 30) * i / 10f, y, 0));
            AppHost.idle(50);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, b.getLeft() + 40, y, 0));
        AppHost.idle(300);
        menu(reorder, R.id.done_menu_done);
        AppHost.idle(500);
        returnResult(reorder, preview);
        // The page that was first now sits second.
        assertEquals(first, TmpDocument.getImages(context).get(1).getFilePath());
    }

    @Test
    public void addPageJoinsTheSameDocument() {
        PreviewActivity preview = capture();
        String name = TmpDocument.getDocumentDB(context).getName();
        preview = addPage(preview);
        List<ImageDB> pages = TmpDocument.getImages(context);
        assertEquals(2, pages.size());
        // The added page got its own file, not a copy of the first's path.
        assertNotEquals(pages.get(0).getFilePath(), pages.get(1).getFilePath());
        // The unchanged name shows the page joined the open document instead of starting a new
        // one.
        assertEquals(name, TmpDocument.getDocumentDB(context).getName());
        assertEquals("2/2", text(preview, R.id.pageIndicator));
    }

    @Test
    public void saveWritesDocumentAndSavingAgainUpdatesIt() {
        PreviewActivity preview = twoPages();
        List<ImageDB> pages = TmpDocument.getImages(context);
        String first = pages.get(0).getFilePath(), second = pages.get(1).getFilePath();
        menu(preview, R.id.preview_menu_save);
        AppHost.idle(1000);
        // A first save closes the screen with RESULT_OK and empties TmpDocument.
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertTrue(TmpDocument.getImages(context).isEmpty());
        DatabaseRepository db = new DatabaseRepository(context);
        List<DocumentApp> listed = db.getAllAppDocuments();
        assertEquals(1, listed.size());
        int id = listed.get(0).getId();
        List<ImageDB> rows = db.getImagesByDocument(id);
        // Rows come back in page order.
        assertEquals(first, rows.get(0).getFilePath());
        assertEquals(second, rows.get(1).getFilePath());
        // Saving also writes a thumbnail file for the document.
        assertTrue(new File(db.getDocumentById(id).getThumbnailPath()).exists());

        preview = openSaved(id);
        rename(preview, "Renamed");
        menu(preview, R.id.preview_menu_save);
        AppHost.idle(1000);
        // Saving a reopened document updates its row: still one document, renamed, with both
        // pages.
        assertEquals(1, db.getAllAppDocuments().size());
        assertEquals("Renamed", db.getDocumentById(id).getName());
        assertEquals(2, db.getImagesByDocument(id).size());
    }

    @Test
    public void discardRemovesAddedPagesAndLeavesStoredDocumentUnchanged() {
        AppHost.setPaid(context); // adding pages to a saved document is premium
        PreviewActivity preview = capture();
        menu(preview, R.id.preview_menu_save);
        AppHost.idle(1000);
        DatabaseRepository db = new DatabaseRepository(context);
        int id = db.getAllAppDocuments().get(0).getId();
        String name = db.getDocumentById(id).getName();
        preview = openSaved(id);
        rename(preview, "Renamed");
        preview = addPage(preview);
        String added = TmpDocument.getImages(context).get(1).getFilePath();
        // Back on a changed saved document asks first; the positive button discards.
        preview.onBackPressed();
        AppHost.idle(300);
        clickAlert(R.id.custom_alert_positive);
        assertTrue(preview.isFinishing());
        // Discarding deletes the added page's file and leaves the stored name, page row and page
        // file as they were.
        assertFalse(new File(added).exists());
        assertEquals(name, db.getDocumentById(id).getName());
        assertEquals(1, db.getImagesByDocument(id).size());
        assertTrue(new File(db.getImagesByDocument(id).get(0).getFilePath()).exists());
        assertTrue(TmpDocument.getImages(context).isEmpty());
    }

    @Test
    public void pageAddedAfterEditsKeepsThem() {
        PreviewActivity preview = capture();
        bar(preview).first.performClick(); // rotate: edit copy, then checkpoint
        AppHost.idle(500);
        CropActivity crop = openCrop(preview);
        crop.findViewById(R.id.detectButton).performClick(); // whole image
        AppHost.idle(300);
        menu(crop, R.id.done_menu_done);
        returnResult(crop, preview);
        addPage(preview); // adding goes through the interim copy
        assertEquals(2, TmpDocument.getImages(context).size());
        // The earlier turn and whole-image crop survive adding a page.
        assertEquals(90, (int) TmpDocument.getRotations(context).get(0));
        assertEquals(-1, TmpDocument.getImages(context).get(0).getP1x());
    }

    // ---- the app's way there ----

    /** Start, take one page in single-page mode: the document screen opens on it. */
    private static PreviewActivity capture() {
        // MainActivity is the camera screen; after the shutter it starts the document screen,
        // which AppHost.next hands back.
        MainActivity main = AppHost.startApp();
        shutter(main);
        return AppHost.next(main);
    }

    private static PreviewActivity twoPages() {
        // The document screen that comes back holds two pages and shows the second.
        return addPage(capture());
    }

    /** Add-page button: the camera opens, takes a page, and its Back brings the document back. */
    private static PreviewActivity addPage(PreviewActivity preview) {
        // On the document screen the third bar button is add-page; on the camera screen it is the
        // shutter.
        bar(preview).third.performClick();
        MainActivity camera = AppHost.next(preview);
        // The new camera screen's view tree goes to ShadowCameraDevice before its shutter is
        // pressed.
        ShadowCameraDevice.bindPreview(camera.getWindow().getDecorView());
        AppHost.idle(300);
        shutter(camera);
        // Back from the camera starts a new document screen, which is what this returns.
        camera.onBackPressed();
        return AppHost.next(camera);
    }

    private static void shutter(MainActivity main) {
        bar(main).third.performClick();
        // 1500 ms lets the capture and its processing finish before the next step.
        AppHost.idle(1500);
    }

    /** What the history screen does to open a saved document. */
    private PreviewActivity openSaved(int id) {
        // TmpDocument is filled first because the document screen is built with no intent and
        // reads its pages from there.
        TmpDocument.loadFromDatabase(context, id);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        AppHost.idle(300);
        return preview;
    }

    private static CropActivity openCrop(PreviewActivity preview) {
        // The second bar button is crop.
        bar(preview).second.performClick();
        CropActivity crop = AppHost.next(preview);
        AppHost.idle(500);
        return crop;
    }

    /** Crop, reset, detect and done on the page shown: the corners stored for it. */
    private Point[] detectedCorners(PreviewActivity preview) {
        CropActivity crop = openCrop(preview);
        crop.findViewById(R.id.detectButton).performClick(); // reset
        AppHost.idle(300);
        crop.findViewById(R.id.detectButton).performClick(); // detect
        AppHost.idle(1000);
        menu(crop, R.id.done_menu_done);
        returnResult(crop, preview);
        return BitmapUtils.getPointsFromImageDB(TmpDocument.getImages(context).get(0));
    }

    private static void rename(PreviewActivity preview, String name) {
        menu(preview, R.id.preview_menu_rename);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.alert_rename_edit_text)).setText(name);
        clickAlert(R.id.custom_alert_positive);
    }

    /** The finished child's result goes back to the activity that asked for it. */
    private static void returnResult(Activity child, Activity parent) {
        AppHost.idle(300);
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppHost.idle(500);
    }

    private static void menu(Activity activity, int itemId) {
        View root = activity.getWindow().getDecorView(); // the display draws the screen first
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        // A PopupMenu supplies a real Menu; the activity's create, prepare and select callbacks
        // run on it in the framework's order, and findItem returns null when the item is absent.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(itemId));
        AppHost.idle(300);
    }

    /**
     * Acts on the latest dialog only, so the alert must be the last one shown.
     */
    private static void clickAlert(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        AppHost.idle(500);
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // Ten moves 20 ms apart, then the lift at 240 ms; e.g. from x 0 to 100 the moves land at
        // 10, 20 … 100.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 240, MotionEvent.ACTION_UP, x1, y1, 0));
        AppHost.idle(300);
    }

    /** Two fingers spread apart over the view's centre. */
    private static void pinch(View view) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The pointer index, 1, sits in the action's index bits so POINTER_DOWN and POINTER_UP
        // name the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x - 50, y, 0));
        // The second finger comes down with both fingers 50 px either side of the centre, the
        // first already at x minus 50.
        view.dispatchTouchEvent(fingers(down, 10, MotionEvent.ACTION_POINTER_DOWN | second, x, y, 50));
        for (int i = 1; i <= 10; i++) {
            // half grows from 75 to 300 in steps of 25, so the gap goes from 100 to 600 px, six
            // times wider.
            view.dispatchTouchEvent(fingers(down, 10 + i * 20, MotionEvent.ACTION_MOVE, x, y, 50 + i * 25));
        }
        view.dispatchTouchEvent(fingers(down, 240, MotionEvent.ACTION_POINTER_UP | second, x, y, 300));
        // The first finger lifts where the last move left it, at x minus 300.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 250, MotionEvent.ACTION_UP, x - 300, y, 0));
        AppHost.idle(300);
    }

    /**
     * Builds a two-finger event with pointers 0 and 1 set symmetrically, half to the left and
     * right of (x, y).
     */
    private static MotionEvent fingers(long down, long after, int action, float x, float y, float half) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x - half : x + half;
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Precision 1 in both axes and zero for meta state, button state, device, edge flags,
        // source and flags.
        return MotionEvent.obtain(down, down + after, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static BottomBarView bar(Activity activity) {
        return activity.findViewById(R.id.bottomBarView);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The pager page now shown. */
    private static View pageRoot(PreviewActivity preview) {
        ViewPager2 pager = preview.findViewById(R.id.container);
        // A ViewPager2's first child is its inner RecyclerView; the holder at the current item
        // holds the page shown, and is null when that page is not laid out.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    private static ImageView pageView(PreviewActivity preview) {
        return pageRoot(preview).findViewById(R.id.imageView);
    }

    /**
     * Returns the first laid-out chip whose label matches; width zero skips children not yet
     * measured, and none matching fails the test.
     */
    private static View chip(Activity activity, String label) {
        RecyclerView chips = activity.findViewById(R.id.menuRecyclerView);
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView text = chips.getChildAt(i).findViewById(R.id.text);
            if (label.contentEquals(text.getText()) && text.getWidth() > 0) return chips.getChildAt(i);
        }
        throw new AssertionError("no chip " + label + " laid out");
    }

    /**
     * Averages the three channels to 0–255: white gives 255, black 0.
     */
    private static int brightness(int color) {
        return (Color.red(color) + Color.green(color) + Color.blue(color)) / 3;
    }
}
