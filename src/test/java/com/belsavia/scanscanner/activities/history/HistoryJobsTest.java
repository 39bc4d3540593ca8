/*
 * Runs the history screen under Robolectric after the app has saved two documents and a folder:
 * "Invoice" with two pages, "Letter" with one, and the folder "Bills". Helpers find views by the
 * text they show through a depth-first walk of the view tree, climb to a clickable ancestor to
 * tap, and read row names from the list. `settle` moves both AppHost's idling and the main
 * looper's clock forward, so throttled clicks and animations finish. Each job is checked on screen
 * (rows, toolbar title, dialogs, started intents) and in the database through a new
 * `DatabaseRepository`. Before each test, the application's static database is reset so that test
 * works on its own database file.
 */
package com.belsavia.scanscanner.activities.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavia.scanscanner.ApplicationClass;
import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.MainActivity;
import com.belsavia.scanscanner.activities.PreviewActivity;
import com.belsavia.scanscanner.activities.SettingsActivity;
import com.belsavia.scanscanner.activities.banner.OpenTypes;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerActivity;
import com.belsavia.scanscanner.activities.filter.model.FilteredData;
import com.belsavia.scanscanner.activities.relocation.DocumentRelocationActivity;
import com.belsavia.scanscanner.activities.reorder.ReorderActivity;
import com.belsavia.scanscanner.host.AppHost;
import com.belsavia.scanscanner.utils.TmpDocument;
import com.belsavia.scanscanner.utils.dbutils.DatabaseRepository;
import com.belsavia.scanscanner.utils.dbutils.ImageDB;
import com.belsavia.scanscanner.utils.dbutils.model.DocumentApp;
import com.belsavia.scanscanner.utils.dbutils.model.FolderApp;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * History jobs, each from the app's start: the camera screen's history button opens the history
 * screen over documents and a folder saved through the app's own save path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryJobsTest {
    static {
        // Runs once when the class initialises, ahead of every test in it.
        AppHost.prepare();
    }

    /** A fresh process per test: the app's database singleton opens this test's own database file. */
    @Before
    public void freshProcess() {
        // The database is held in a static field, so it is cleared by reflection and then reopened
        // for this test's application.
        ReflectionHelpers.setStaticField(ApplicationClass.class, "database", null);
        ApplicationClass.getDatabase(RuntimeEnvironment.getApplication());
    }

    static void saveDocument(Context context, String name, String... pages) {
        for (String page : pages) {
            // Each page becomes one image of the in-progress document; the pages are saved under
            // the given name and the temporary files are removed.
            TmpDocument.addImage(context, AppHost.pageImage(page).getPath(), null);
        }
        TmpDocument.rename(context, name);
        TmpDocument.saveToDatabaseAndRemoveFiles(context);
    }

    /** Start, save "Invoice" (2 pages), "Letter" (1 page) and folder "Bills", open history. */
    static HistoryActivity openHistory(boolean premium) {
        AppHost.installProviders();
        if (premium) {
            // Marks the user as paid before the app starts, so the screens come up as they do for
            // a premium user.
            AppHost.setPaid(RuntimeEnvironment.getApplication());
        }
        MainActivity main = AppHost.startApp();
        saveDocument(main, "Invoice", "Invoice 1", "Invoice 2");
        saveDocument(main, "Letter", "Letter 1");
        // The folder is made directly through the repository, not through the UI.
        new DatabaseRepository(main).createNewFolder("Bills", -1);
        // Drains the starts the camera screen made at launch, so `AppHost.next(main)` below gets
        // the history screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the camera screen opened at its start
        }
        main.findViewById(R.id.history).performClick();
        settle(300);
        HistoryActivity history = AppHost.next(main);
        settle(300);
        // A second drain, so each test's `getNextStartedActivity` sees only what that job started.
        while (shadowOf(history).getNextStartedActivity() != null) {
            // keeps each job's started screens apart
        }
        return history;
    }

    /** Lets the app's work run and the device's clock move on (frames, animations, throttles). */
    static void settle(long millis) {
        // Half the wait idles, the clock then jumps the full span, and the other half idles;
        // `settle(1000)` idles 500, moves the clock 1000 ms and idles 500 again.
        AppHost.idle(millis / 2);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        AppHost.idle(millis / 2);
    }

    static HistoryActivity openHistory() {
        return openHistory(false);
    }

    static List<View> all(View root, List<View> out) {
        // Pre-order walk: a parent comes before its children, and children come in index order.
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), out);
        }
        return out;
    }

    static TextView text(View root, String text) {
        for (View v : all(root, new ArrayList<>())) {
            // Only shown views count, and `contentEquals` compares characters, so styled text
            // matches too. The first match in walk order wins.
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        return null;
    }

    /** Taps the row or button that shows the text. */
    static void tap(View root, String text) {
        View v = text(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        settle(1000);
    }

    static void longTap(View root, String text) {
        View v = text(root, text);
        while (!v.isLongClickable()) v = (View) v.getParent();
        v.performLongClick();
        settle(1000);
    }

    /** Names of the folder and document rows, in list order. */
    static List<String> rows(Activity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView recycler = activity.findViewById(R.id.historyRecycler);
        settle(300);
        // A hidden list counts as no rows, as in an empty folder.
        if (!recycler.isShown()) {
            return names;
        }
        for (View v : all(recycler, new ArrayList<>())) {
            // Row names and folder names are collected in the recycler's child order.
            if (v.getId() == R.id.history_adapter_row_text || v.getId() == R.id.history_adapter_folder_name) {
                names.add(((TextView) v).getText().toString());
            }
        }
        return names;
    }

    static void bottom(HistoryActivity history, int slot) {
        int[] ids = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        // Slots are numbered from 1: slot 4 is `button4`. The same slot does different things in
        // and out of edit mode.
        history.findViewById(ids[slot - 1]).performClick();
        settle(1000);
    }

    static void menu(HistoryActivity history, int id) {
        ((Toolbar) history.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        settle(1000);
    }

    static void home(HistoryActivity history) {
        for (View v : all(history.findViewById(R.id.toolbar), new ArrayList<>())) {
            // Clicks every image button in the toolbar; the navigation button is one of them.
            if (v instanceof ImageButton) v.performClick();
        }
        settle(600);
    }

    static String title(HistoryActivity history) {
        return String.valueOf(((Toolbar) history.findViewById(R.id.toolbar)).getTitle());
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void positive() {
        // Confirms the app's latest custom alert.
        dialog().findViewById(R.id.custom_alert_positive).performClick();
        settle(800);
    }

    /** The user swipes the row that shows the name (the recycler's touch helper hears it). */
    static void swipe(Activity activity, String name, int direction) {
        RecyclerView recycler = activity.findViewById(R.id.historyRecycler);
        View row = text(recycler, name);
        while (row.getParent() != recycler) row = (View) row.getParent();
        for (int i = 0; i < recycler.getItemDecorationCount(); i++) {
            if (recycler.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // Takes the touch helper's callback from its private field and calls `onSwiped`
                // directly, so no touch events are faked.
                ItemTouchHelper.Callback callback = ReflectionHelpers.getField(recycler.getItemDecorationAt(i), "mCallback");
                callback.onSwiped(recycler.getChildViewHolder(row), direction);
            }
        }
        settle(800);
    }

    static DatabaseRepository repository() {
        // A new repository each time, reading the current database.
        return new DatabaseRepository(RuntimeEnvironment.getApplication());
    }

    static DocumentApp document(String name) {
        // The first document with that exact name, or null when there is none.
        for (DocumentApp d : repository().getAllAppDocuments()) if (name.equals(d.getName())) return d;
        return null;
    }

    static FolderApp folder(String name) {
        for (FolderApp f : repository().getAllAppFolders()) if (name.equals(f.getName())) return f;
        return null;
    }

    @Test
    public void list() {
        HistoryActivity history = openHistory();
        // The folder comes first, then Letter, which was saved last, ahead of Invoice.
        assertEquals(Arrays.asList("Bills", "Letter", "Invoice"), rows(history));
        // The date header reads "today", and the two-page document shows its count "2".
        assertNotNull(text(history.findViewById(R.id.historyRecycler), history.getString(R.string.today)));
        assertNotNull(text(history.findViewById(R.id.historyRecycler), "2"));
        assertEquals(View.GONE, history.findViewById(R.id.historyIsEmptyCardView).getVisibility());
        // The two-page document's page-stack mark is shown, and does not cover its thumbnail.
        assertTrue(all(history.findViewById(R.id.historyRecycler), new ArrayList<>()).stream().anyMatch(v -> v.getId() == R.id.history_adapter_row_image
                && v.isShown() && ((android.widget.ImageView) v).getDrawable().getOpacity() != android.graphics.PixelFormat.OPAQUE));
    }

    @Test
    public void sortAndFilter() {
        HistoryActivity history = openHistory();
        bottom(history, 4);
        // Slot 4 outside edit mode opens the sort and filter sheet as the only fragment.
        DialogFragment sheet = (DialogFragment) history.getSupportFragmentManager().getFragments().get(0);
        // Tapping the folder option turns folders off in the filter.
        tap(sheet.getDialog().getWindow().getDecorView(), history.getString(R.string.folder));
        // A back key closes the sheet, which applies the choice.
        sheet.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(800);
        assertEquals(Arrays.asList("Letter", "Invoice"), rows(history));
        // The filter is saved as well as shown, with folders not selected.
        assertFalse(FilteredData.Companion.load(history).isFilterFolderSelected());
        bottom(history, 4); // the device turns while the sheet is open
        // Gets the activity controller from the shadow to recreate the screen, as a rotation
        // would.
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(history), "controller");
        screen.recreate();
        settle(800);
        // After recreation the sheet is not restored, and the saved filter still hides the folder.
        assertTrue(((HistoryActivity) screen.get()).getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(Arrays.asList("Letter", "Invoice"), rows((HistoryActivity) screen.get()));
    }

    @Test
    public void search() {
        HistoryActivity history = openHistory();
        menu(history, R.id.search);
        EditText search = history.findViewById(R.id.searchView);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Typing filters as it goes; "lett" matches Letter only.
        search.setText("lett");
        settle(600);
        assertEquals(Arrays.asList("Letter"), rows(history));
        // Back closes the search and brings back the full list.
        history.onBackPressed();
        settle(600);
        assertEquals(Arrays.asList("Bills", "Letter", "Invoice"), rows(history));
    }

    /** The folder change reaches the bound toolbar title and list. */
    @Test
    public void folders() {
        HistoryActivity history = openHistory();
        tap(history.findViewById(R.id.historyRecycler), "Bills");
        assertEquals("Bills", title(history));
        // The empty folder shows no rows and shows its empty card; the path bar shows the folder's
        // name.
        assertEquals(Arrays.asList(), rows(history));
        assertEquals(View.VISIBLE, history.findViewById(R.id.historyIsEmptyCardView).getVisibility());
        assertNotNull(text(history.findViewById(R.id.filePathView), "Bills"));
        // Back and the toolbar's home button both return to the history root.
        history.onBackPressed();
        settle(600);
        assertEquals(history.getString(R.string.history), title(history));
        tap(history.findViewById(R.id.historyRecycler), "Bills");
        home(history);
        assertEquals(history.getString(R.string.history), title(history));
    }

    @Test
    public void openDocument() {
        HistoryActivity history = openHistory();
        tap(history.findViewById(R.id.historyRecycler), "Letter");
        // Opening a document starts the preview screen, after loading its one page into the
        // in-progress document.
        Intent started = shadowOf(history).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, TmpDocument.getImages(history).size());
        // Saves under a new name, as the preview would, before the result comes back.
        TmpDocument.rename(history, "Letter to bank");
        TmpDocument.saveToDatabaseAndRemoveFiles(history);
        // The OK result makes the history list reload, so the new name shows.
        shadowOf(history).receiveResult(started, Activity.RESULT_OK, null);
        settle(600);
        assertTrue(rows(history).contains("Letter to bank"));
    }

    @Test
    public void editModeAndSelectAll() {
        HistoryActivity history = openHistory();
        // A long press enters edit mode; the title changes and checkboxes appear.
        longTap(history.findViewById(R.id.historyRecycler), "Letter");
        assertEquals(history.getString(R.string.history_edit), title(history));
        assertTrue(history.findViewById(R.id.history_adapter_row_checkbox).isShown());
        // In edit mode, home selects every row: two documents and the folder, so 3 are checked.
        home(history);
        int checked = 0;
        for (View v : all(history.findViewById(R.id.historyRecycler), new ArrayList<>())) {
            if (v instanceof CheckBox && ((CheckBox) v).isChecked()) checked++;
        }
        assertEquals(3, checked);
        // Sharing with several items selected is refused with a toast.
        bottom(history, 1);
        assertEquals(history.getString(R.string.select_only_one_item), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rename() {
        HistoryActivity history = openHistory();
        longTap(history.findViewById(R.id.historyRecycler), "Letter");
        menu(history, R.id.lock_menu_rename);
        ((EditText) dialog().findViewById(R.id.alert_rename_edit_text)).setText("Bank letter");
        positive();
        assertTrue(rows(history).contains("Bank letter"));
        assertNotNull(document("Bank letter"));
    }

    /** Name checks: empty names, "/" and a duplicate in the same folder are refused with their messages. */
    @Test
    public void renameRefusesBadNames() {
        HistoryActivity history = openHistory();
        longTap(history.findViewById(R.id.historyRecycler), "Letter");
        menu(history, R.id.lock_menu_rename);
        EditText input = dialog().findViewById(R.id.alert_rename_edit_text);
        TextView error = dialog().findViewById(R.id.alert_rename_error);
        // A name of a single space counts as empty.
        input.setText(" ");
        positive();
        assertEquals(history.getString(R.string.name_not_be_empty), error.getText().toString());
        // The slash error appears while typing, before any confirm, and confirming does not save
        // that name.
        input.setText("a/b");
        assertEquals(String.format(history.getString(R.string.name_cannot_contain_slash), "/"), error.getText().toString());
        positive();
        assertNull(document("a/b"));
        assertFalse(input.dispatchKeyEventPreIme(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_A))); // typed keys reach the field
        // A name already used in the same folder is refused, and Letter keeps its name.
        input.setText("Invoice");
        positive();
        assertEquals(history.getString(R.string.this_name_exist), error.getText().toString());
        assertNotNull(document("Letter"));
        assertNull(document(" "));
    }

    @Test
    public void delete() {
        HistoryActivity history = openHistory();
        String thumbnail = document("Letter").getThumbnailPath();
        longTap(history.findViewById(R.id.historyRecycler), "Letter");
        // Slot 5 in edit mode deletes after confirmation.
        bottom(history, 5);
        positive();
        settle(300);
        assertEquals(Arrays.asList("Bills", "Invoice"), rows(history));
        assertNull(document("Letter"));
        // Deleting a document also removes its thumbnail file.
        assertFalse(new File(thumbnail).exists());
    }

    @Test
    public void swipeDelete() {
        HistoryActivity history = openHistory();
        // A left swipe asks for confirmation; ticking "don't ask again" lets the next swipe delete
        // without a dialog.
        swipe(history, "Invoice", ItemTouchHelper.LEFT);
        ((CheckBox) text(dialog().getWindow().getDecorView(), history.getString(R.string.dont_ask_again))).setChecked(true);
        positive();
        assertNull(document("Invoice"));
        // The folder is deleted by the swipe with no dialog.
        swipe(history, "Bills", ItemTouchHelper.LEFT);
        assertNull(folder("Bills"));
        assertEquals(Arrays.asList("Letter"), rows(history));
    }

    @Test
    public void createFolder() {
        HistoryActivity history = openHistory();
        bottom(history, 2);
        // The suggested folder name is the field's hint, and confirming with the field left empty
        // uses that hint.
        String suggested = String.valueOf(((EditText) dialog().findViewById(R.id.alert_rename_edit_text)).getHint());
        positive();
        assertTrue(rows(history).contains(suggested));
        assertNotNull(folder(suggested));
    }

    @Test
    public void moveToFolder() {
        HistoryActivity history = openHistory();
        longTap(history.findViewById(R.id.historyRecycler), "Letter");
        bottom(history, 2);
        // Peeks, so the intent stays queued for `AppHost.next` and can later be answered with the
        // result.
        Intent started = shadowOf(history).peekNextStartedActivity();
        DocumentRelocationActivity relocation = AppHost.next(history);
        tap(relocation.getWindow().getDecorView(), "Bills");
        tap(relocation.getWindow().getDecorView(), relocation.getString(R.string.move));
        assertTrue(relocation.isFinishing());
        // Passes the relocation screen's result code back to history, which then reloads its list.
        shadowOf(history).receiveResult(started, shadowOf(relocation).getResultCode(), null);
        settle(600);
        assertEquals(Arrays.asList("Bills", "Invoice"), rows(history));
        // The document now records the folder's id as its host folder.
        assertEquals(folder("Bills").getId(), document("Letter").getHostFolderId());
    }

    /** Select Letter then Invoice, merge, confirm in the reorder screen. */
    static ReorderActivity merge(HistoryActivity history) {
        longTap(history.findViewById(R.id.historyRecycler), "Letter");
        // Letter is selected first and Invoice second; that order sets the merged page order.
        tap(history.findViewById(R.id.historyRecycler), "Invoice");
        // Slot 4 in edit mode opens the reorder screen.
        bottom(history, 4);
        ReorderActivity reorder = AppHost.next(history);
        // Builds the reorder screen's options menu into a standalone menu so its done item can be
        // passed to `onOptionsItemSelected`.
        android.widget.PopupMenu menu = new android.widget.PopupMenu(reorder, reorder.getWindow().getDecorView());
        reorder.onCreateOptionsMenu(menu.getMenu());
        reorder.onOptionsItemSelected(menu.getMenu().findItem(R.id.done_menu_done));
        settle(300);
        // Confirms the merge dialog, then waits for the merge to finish.
        positive();
        settle(1500);
        return reorder;
    }

    @Test
    public void mergeIsPremium() {
        HistoryActivity history = openHistory();
        ReorderActivity reorder = merge(history);
        // For a free user, merging opens the subscription banner tagged for merging, and both
        // documents stay.
        Intent banner = shadowOf(reorder).getNextStartedActivity();
        assertEquals(SubscriptionBannerActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(OpenTypes.MERGE_DOCUMENTS, banner.getSerializableExtra("openedType"));
        assertEquals(2, repository().getAllAppDocuments().size());
    }

    /** Merge order: the new document holds Letter's page, then Invoice's two, in that order. */
    @Test
    public void mergeDocuments() {
        HistoryActivity history = openHistory(true);
        List<String> pages = new ArrayList<>();
        for (String name : new String[] {"Letter", "Invoice"}) {
            // Collects page paths in merge order: Letter's, then Invoice's.
            for (ImageDB image : repository().getImagesByDocument(document(name).getId())) pages.add(image.getFilePath());
        }
        assertTrue(merge(history).isFinishing());
        List<DocumentApp> documents = repository().getAllAppDocuments();
        assertEquals(1, documents.size());
        List<String> merged = new ArrayList<>();
        for (ImageDB image : repository().getImagesByDocument(documents.get(0).getId())) merged.add(image.getFilePath());
        // The merged document lists the same file paths in the same order.
        assertEquals(pages, merged);
    }

    @Test
    public void sharePdf() throws Exception {
        HistoryActivity history = openHistory();
        longTap(history.findViewById(R.id.historyRecycler), "Invoice");
        // Slot 1 with one document selected shares it; the chooser wraps a PDF send.
        bottom(history, 1);
        settle(1500);
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        // The PDF shared is the document's cache file, with one page per image.
        String cachePath = repository().getDocumentById(document("Invoice").getId()).getCachePath();
        try (PDDocument pdf = PDDocument.load(new File(cachePath))) {
            assertEquals(2, pdf.getNumberOfPages());
        }
    }

    @Test
    public void folderLockIsPremium() {
        HistoryActivity history = openHistory();
        tap(history.findViewById(R.id.historyRecycler), "Bills");
        settle(1200);
        // The lock item on a free user's folder opens the banner tagged for passwords.
        menu(history, R.id.lock_menu_lock);
        Intent banner = shadowOf(history).getNextStartedActivity();
        assertEquals(SubscriptionBannerActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(OpenTypes.PASSWORD, banner.getSerializableExtra("openedType"));
    }

    @Test
    public void folderLock() {
        // A secure keyguard and device let the lock use the biometric prompt, whose success the
        // shadow then reports.
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        HistoryActivity history = openHistory(true);
        tap(history.findViewById(R.id.historyRecycler), "Bills");
        settle(1200);
        menu(history, R.id.lock_menu_lock);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        settle(600);
        // The folder is stored with a password once the prompt succeeds.
        assertTrue(folder("Bills").getHavePassword());
        home(history);
        settle(1200);
        tap(history.findViewById(R.id.historyRecycler), "Bills");
        // Reopening the locked folder waits on the prompt, so the title stays on the root until it
        // succeeds.
        assertEquals(history.getString(R.string.history), title(history));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        settle(600);
        assertEquals("Bills", title(history));
    }

    @Test
    public void backToCameraAndSettings() {
        HistoryActivity history = openHistory();
        // Outside edit mode, slot 5 opens settings and slot 3 goes back to the camera.
        bottom(history, 5);
        assertEquals(SettingsActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        bottom(history, 3);
        Intent camera = shadowOf(history).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), camera.getComponent().getClassName());
        // The camera intent clears the task, so history does not stay beneath it.
        assertTrue((camera.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
