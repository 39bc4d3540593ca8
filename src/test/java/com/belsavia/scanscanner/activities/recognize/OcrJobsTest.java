/*
 * End-to-end Robolectric tests of text recognition as a user drives it: each test starts the app,
 * captures one page rendered with given text, opens recognition from the document screen's options
 * menu and taps views inside the current navigation fragment. Most tests run under PaidApp, which
 * stores an entitlement before startup; the one test without it expects the subscription banner.
 * Helpers find the current screen through the navigation host's primary fragment and locate
 * buttons by id and child index. waitFor keeps advancing the app through AppHost.idle until a
 * condition holds, failing after 60 seconds, so asynchronous recognition, sharing and speech
 * finish before their results are checked.
 */
package com.belsavia.scanscanner.activities.recognize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.widget.TextViewKt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavia.scanscanner.ApplicationClass;
import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.MainActivity;
import com.belsavia.scanscanner.activities.PreviewActivity;
import com.belsavia.scanscanner.activities.banner.OpenTypes;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerActivity;
import com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageFragment;
import com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListFragment;
import com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextFragment;
import com.belsavia.scanscanner.customview.BottomBarView;
import com.belsavia.scanscanner.host.AppHost;
import com.belsavia.scanscanner.utils.RecognizeSharedPreferences;
import com.belsavia.scanscanner.utils.SharedPreferencesUtils;
import com.belsavia.scanscanner.utils.TmpDocument;
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** OCR jobs: recognition opened from the document screen of a page captured from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrJobsTest {
    static {
        // Runs once, when the class is loaded, before any test application is created.
        AppHost.prepare();
    }

    /** The app with a verified lifetime entitlement in the billing cache, stored before it starts. */
    public static class PaidApp extends ApplicationClass {
        @Override
        public void onCreate() {
            // The entitlement is stored before super.onCreate so that it is already present while
            // the application starts up.
            AppHost.setPaid(this);
            super.onCreate();
        }
    }

    @Before
    public void newSession() {
        TmpDocument.removeFiles(RuntimeEnvironment.getApplication()); // static copies outlive a test's app
        // Called before each test, after the page files left by earlier tests have been removed.
        AppHost.installProviders();
    }

    @Test
    @Config(application = PaidApp.class)
    public void recognisesThePageText() {
        RecognizeActivity rec = recognition(document("Hello page"));
        recognize(rec);
        // The recognised text is passed as the assertion message, so a failure shows what was
        // actually read.
        assertTrue(field(rec).getText().toString(), field(rec).getText().toString().contains("Hello page"));
    }

    @Test
    @Config(application = PaidApp.class)
    public void choosesTheLanguage() {
        RecognizeActivity rec = recognition(document("Hello page"));
        // The first button of the image screen's bar opens the language list.
        bar(rec, R.id.bottomBarView, 0).performClick();
        AppHost.idle(500);
        assertTrue(screen(rec) instanceof RecognizeLanguagesListFragment);
        // Expected layout: a header, the one recent language, then the header of the full list.
        assertEquals(Arrays.asList("Recently used", "English (UK)", "All languages"), rows(rec).subList(0, 3));
        // Both the flag and the drawable are cast to ColorDrawable, so the icons are compared by
        // colour value.
        assertEquals(color(rec, R.drawable.ic_english), flag(row(rec, "English (UK)")));
        assertEquals(View.VISIBLE, row(rec, "English (UK)").findViewById(R.id.checkedIcon).getVisibility());
        ((EditText) screen(rec).requireView().findViewById(R.id.searchLanguage)).setText("english");
        AppHost.idle(500);
        // Searching drops the headers and the recent section, leaving only the three matching
        // names in alphabetical order.
        assertEquals(Arrays.asList("English (Australia)", "English (UK)", "English (US)"), rows(rec));
        row(rec, "English (US)").performClick();
        AppHost.idle(500);
        assertTrue(screen(rec) instanceof RecognizeImageFragment);
        assertEquals(color(rec, R.drawable.ic_unitedstatesofamerica),
                flag(screen(rec).requireView().findViewById(R.id.languageLayout)));
        recognize(rec);
        assertTrue(screen(rec) instanceof RecognizeTextFragment);
        // After a language is chosen and recognition succeeds, the stored recent list is expected
        // to begin with these two ids in this order.
        assertEquals(Arrays.asList(20, 19), new RecognizeSharedPreferences(rec).getLastUsedLanguages().subList(0, 2));
    }

    @Test
    @Config(application = PaidApp.class)
    public void editsSavesAndDeletesTheText() {
        PreviewActivity preview = document("Hello page");
        RecognizeActivity rec = recognition(preview);
        recognize(rec);
        String recognised = field(rec).getText().toString();
        field(rec).setText("Edited text");
        AppHost.idle(300);
        rec.onBackPressed();
        // The positive button of the leave dialog discards the edit, so the field goes back to the
        // recognised text.
        clickAlert(R.id.custom_alert_positive); // discard
        assertEquals(recognised, field(rec).getText().toString());
        field(rec).setText("Edited text");
        AppHost.idle(300);
        // The sixth button of the text bar saves the edit.
        textBar(rec, 5).performClick(); // save
        AppHost.idle(300);
        rec.onBackPressed();
        clickAlert(R.id.custom_alert_positive); // save on leaving
        assertTrue(rec.isFinishing());
        // Robolectric does not deliver activity results between activities, so the recognition
        // result is handed to the preview by hand, with the recognition intent standing in for the
        // request.
        shadowOf(preview).receiveResult(rec.getIntent(), shadowOf(rec).getResultCode(), null);
        AppHost.idle(500);
        assertEquals("Edited text", TmpDocument.getImages(preview).get(0).getInputText());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.preview_have_text_container).getVisibility());

        rec = recognition(preview); // a page with text opens on its text
        assertEquals("Edited text", field(rec).getText().toString());
        textBar(rec, 0).performClick();
        AppHost.idle(300);
        clickAlert(R.id.custom_alert_positive);
        // After the delete is confirmed, the page's text is cleared and the screen returns to the
        // image.
        assertNull(TmpDocument.getImages(rec).get(0).getInputText());
        assertTrue(screen(rec) instanceof RecognizeImageFragment);
    }

    @Test
    @Config(application = PaidApp.class)
    public void sharesTheTextAndThePage() {
        RecognizeActivity rec = recognition(document("Hello page"));
        recognize(rec);
        // The fifth text-bar button opens the share sheet; a text share is expected to carry the
        // field's text as plain text.
        Intent text = share(rec, SettingsValues.Share.TEXT);
        assertEquals("text/plain", text.getType());
        assertEquals(field(rec).getText().toString(), text.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/png", share(rec, SettingsValues.Share.PNG).getType());
        assertEquals("image/jpeg", share(rec, SettingsValues.Share.JPG).getType());
    }

    @Test
    @Config(application = PaidApp.class)
    public void readsTheTextAloud() {
        // The speech shadow reports English as available; the offline test omits this and expects
        // the unsupported-language alert.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        // A stored rate of 100 is expected to reach the engine's parameters as a rate of 200, as
        // checked at the end.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).putInt("SPEECH_RATE_KEY", 100).apply();
        RecognizeActivity rec = recognition(document("Hello page"));
        recognize(rec);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine never reports initialisation on its own, so success is signalled by
        // hand.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        field(rec).setText("Hello page. Read aloud");
        AppHost.idle(300);
        List<String> highlighted = new ArrayList<>();
        // Each text change records every coloured span, which shows which part of the text was
        // highlighted while it was spoken; the lambda returns null because it implements a Kotlin
        // function returning Unit.
        TextViewKt.doAfterTextChanged(field(rec), (Editable s) -> {
            for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class)) {
                highlighted.add(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString());
            }
            return null;
        });
        textBar(rec, 2).performClick(); // read aloud
        // "Hello page. Read aloud" is expected to be spoken as two pieces split at the full stop,
        // with the second keeping its leading space, so the wait is for exactly two utterances.
        waitFor(() -> shadowOf(tts).getSpokenTextList().size() == 2);
        AppHost.idle(500);
        assertEquals(Arrays.asList("Hello page", " Read aloud"), shadowOf(tts).getSpokenTextList());
        assertTrue(highlighted.toString(), highlighted.containsAll(Arrays.asList("Hello page", " Read aloud")));
        assertEquals(200, ((Bundle) ReflectionHelpers.getField(tts, "mParams")).getInt("rate"));
    }

    @Test
    public void freeUserGetsTheSubscriptionScreen() {
        PreviewActivity preview = document("Hello page");
        // This test runs without PaidApp, so the recognise item is expected to open the
        // subscription banner for OCR instead of recognition.
        menu(preview, R.id.preview_menu_recognize);
        Intent banner = shadowOf(preview).getNextStartedActivity();
        assertEquals(SubscriptionBannerActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(OpenTypes.OCR, banner.getSerializableExtra("openedType"));
        // Only the banner may start; a second queued activity would fail this check.
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    /** An empty result shows the recognition error, and the chosen language does not become recent. */
    @Test
    @Config(application = PaidApp.class)
    public void emptyPageShowsTheErrorAndKeepsTheRecentList() {
        // A page with no text makes recognition return nothing.
        RecognizeActivity rec = recognition(document(""));
        bar(rec, R.id.bottomBarView, 0).performClick();
        AppHost.idle(500);
        ((EditText) screen(rec).requireView().findViewById(R.id.searchLanguage)).setText("english");
        AppHost.idle(500);
        row(rec, "English (US)").performClick();
        AppHost.idle(500);
        recognize(rec);
        assertEquals(rec.getString(R.string.recognition_error), alert());
        assertTrue(screen(rec) instanceof RecognizeImageFragment);
        bar(rec, R.id.bottomBarView, 0).performClick();
        AppHost.idle(500);
        // The failed recognition must not add English (US) to the recent list, which still shows
        // only English (UK).
        assertEquals(Arrays.asList("Recently used", "English (UK)", "All languages"), rows(rec).subList(0, 3));
    }

    @Test
    @Config(application = PaidApp.class)
    public void alertsWhenOfflineOrTheSpeechEngineLacksTheLanguage() {
        RecognizeActivity rec = recognition(document("Hello page"));
        // Each registered network callback is told the network is lost, so recognition is expected
        // to show the no-connection alert.
        disconnectNetwork();
        recognize(rec);
        assertEquals(rec.getString(R.string.no_internet_connection), alert());
        AppHost.connectNetwork();
        recognize(rec);
        // The speech engine from this second recognition is initialised, but no language was made
        // available, so reading aloud shows the unsupported-language alert.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        textBar(rec, 2).performClick();
        AppHost.idle(300);
        assertEquals(rec.getString(R.string.language_not_supported), alert());
    }

    /** From the start to the document screen of one page captured with the given printed text. */
    private static PreviewActivity document(String pageText) {
        // The camera image property is set to a page image rendered with the given text before the
        // app starts.
        System.setProperty("scanner.camera.image", AppHost.pageImage(pageText).getPath());
        MainActivity main = AppHost.startApp();
        AppHost.connectNetwork();
        // Empties the queue of started activities so that only the capture's document screen
        // remains to be picked up.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // a free user's start banner, closed
        }
        ((BottomBarView) main.findViewById(R.id.bottomBarView)).third.performClick();
        // The third bottom-bar button starts the capture; 1500 ms is allowed for it to reach the
        // document screen.
        AppHost.idle(1500);
        return AppHost.next(main);
    }

    private static RecognizeActivity recognition(PreviewActivity preview) {
        menu(preview, R.id.preview_menu_recognize);
        return AppHost.next(preview);
    }

    /** Selects an item of the screen's own options menu. */
    private static void menu(Activity activity, int itemId) {
        // The PopupMenu is used only as a source of an empty Menu; the activity fills and prepares
        // it as the system would, then handles the selection.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(itemId));
        AppHost.idle(300);
    }

    /** The host reports the network going away to the app's network callbacks. */
    private static void disconnectNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            // A shadow network with id 1 stands for the lost connection.
            callback.onLost(ShadowNetwork.newInstance(1));
        }
    }

    private static Fragment screen(RecognizeActivity rec) {
        Fragment host = rec.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the navigation host's child manager is the screen
        // currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View bar(RecognizeActivity rec, int barId, int index) {
        return ((ViewGroup) screen(rec).requireView().findViewById(barId)).getChildAt(index);
    }

    /** A button of the text screen's bottom bar. */
    private static View textBar(RecognizeActivity rec, int index) {
        // The text screen's bar nests its buttons in one inner group, so two getChildAt steps are
        // needed.
        return ((ViewGroup) ((ViewGroup) screen(rec).requireView().findViewById(R.id.bottomBarView)).getChildAt(0))
                .getChildAt(index);
    }

    /** Taps the image screen's recognise button and waits for the text screen or an alert. */
    private static void recognize(RecognizeActivity rec) {
        // The latest dialog is remembered so that a new alert can be told apart from an old one by
        // identity.
        Dialog before = ShadowDialog.getLatestDialog();
        // The third button of the image screen's bar starts recognition.
        bar(rec, R.id.bottomBarView, 2).performClick();
        waitFor(() -> screen(rec) instanceof RecognizeTextFragment || ShadowDialog.getLatestDialog() != before);
        AppHost.idle(300);
    }

    private static EditText field(RecognizeActivity rec) {
        return screen(rec).requireView().findViewById(R.id.recognisedText);
    }

    /** Picks a format in the share sheet and returns the intent handed to the chooser. */
    private static Intent share(RecognizeActivity rec, SettingsValues.Share format) {
        textBar(rec, 4).performClick();
        AppHost.idle(500);
        ArrayList<View> found = new ArrayList<>();
        // The share sheet is found by its "snack" tag and the format row by its label; the label
        // view itself has no click listener, so the loop below climbs to the nearest parent that
        // does.
        rec.getSupportFragmentManager().findFragmentByTag("snack").requireView()
                .findViewsWithText(found, format.getStringValue(rec), View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Peeking leaves the started intent in the queue, so it can be taken afterwards.
        waitFor(() -> shadowOf(rec).peekNextStartedActivity() != null);
        AppHost.idle(500);
        // The started intent is a chooser, and the real share intent is nested in EXTRA_INTENT.
        return shadowOf(rec).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The names in the languages list as shown, headers included. */
    private static List<String> rows(RecognizeActivity rec) {
        RecyclerView list = screen(rec).requireView().findViewById(R.id.languagesRecycler);
        List<String> rows = new ArrayList<>();
        // Only the rows the RecyclerView has laid out are children, so the list holds the visible
        // rows, not the whole data set.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.languageTitle);
            if (title == null) {
                // Header rows have no language title and show their text in a different view.
                title = list.getChildAt(i).findViewById(R.id.textView);
            }
            rows.add(title.getText().toString());
        }
        return rows;
    }

    private static View row(RecognizeActivity rec, String name) {
        RecyclerView list = screen(rec).requireView().findViewById(R.id.languagesRecycler);
        // A name can appear both in the recent section and in the full list; lastIndexOf picks the
        // later row, and that index also serves as a child index because both come from the same
        // laid-out children.
        return list.getChildAt(rows(rec).lastIndexOf(name));
    }

    private static int flag(View row) {
        return ((ColorDrawable) ((ImageView) row.findViewById(R.id.languageIcon)).getDrawable()).getColor();
    }

    private static int color(Context context, int drawable) {
        return ((ColorDrawable) context.getDrawable(drawable)).getColor();
    }

    private static String alert() {
        ViewGroup container = ShadowDialog.getLatestDialog().findViewById(R.id.custom_alert_container);
        // The alert's message is the first child of its container.
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    private static void clickAlert(int buttonId) {
        // The app is idled first so that the dialog is shown before its button is looked up.
        AppHost.idle(300);
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        AppHost.idle(500);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Conditions are polled in 100 ms idle steps for up to 60 seconds before the test fails
        // with "timed out".
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            AppHost.idle(100);
        }
    }
}
