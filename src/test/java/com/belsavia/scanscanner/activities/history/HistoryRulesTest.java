/*
 * Robolectric tests of the rules behind the history list, run against a fresh database through the
 * app's own repository: which date section a timestamp falls into, which saved documents and
 * folders a filter keeps for a folder, and how moving documents renames a clashing name.
 * freshProcess runs before each test and resets the shared database field before building the
 * repository, so each test sees only the rows it saves. The filter test builds the same list items
 * the history screen uses, passes them through filterRecyclerList and compares the sorted names
 * that survive.
 */
package com.belsavia.scanscanner.activities.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.belsavia.scanscanner.ApplicationClass;
import com.belsavia.scanscanner.activities.filter.model.FilteredData;
import com.belsavia.scanscanner.activities.filter.model.FilteredDate;
import com.belsavia.scanscanner.activities.filter.model.FilteredDay;
import com.belsavia.scanscanner.activities.filter.model.FilteredMonth;
import com.belsavia.scanscanner.activities.filter.model.FilteredYear;
import com.belsavia.scanscanner.activities.filter.model.SortType;
import com.belsavia.scanscanner.activities.history.items.DocumentHistoryItemViewModel;
import com.belsavia.scanscanner.activities.history.items.DocumentHistoryItemViewModelKt;
import com.belsavia.scanscanner.activities.history.items.FolderHistoryItemViewModel;
import com.belsavia.scanscanner.activities.history.items.FolderHistoryItemViewModelKt;
import com.belsavia.scanscanner.adapters.RecyclerViewItem;
import com.belsavia.scanscanner.host.AppHost;
import com.belsavia.scanscanner.utils.StringResourceProvider;
import com.belsavia.scanscanner.utils.dbutils.DatabaseRepository;
import com.belsavia.scanscanner.utils.dbutils.FolderRelocationRepository;
import com.belsavia.scanscanner.utils.dbutils.model.DocumentApp;
import com.belsavia.scanscanner.utils.dbutils.model.FolderApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

/** The rules the history jobs rest on: date sections, filter rules, relocation clashes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryRulesTest {
    static {
        // Runs once, when the class is loaded, before Robolectric creates any application for a
        // test.
        AppHost.prepare();
    }

    private Context app;
    private DatabaseRepository repository;

    @Before
    public void freshProcess() {
        // The database is held in a static field that outlives a test's application, so it is
        // cleared before the repository is built; the exact name lists asserted later depend on
        // starting empty.
        ReflectionHelpers.setStaticField(ApplicationClass.class, "database", null);
        app = RuntimeEnvironment.getApplication();
        repository = new DatabaseRepository(app);
    }

    @Test
    public void dateSections() {
        // An hour is 60 × 60 × 1000 = 3,600,000 ms. The cases step back 1 hour, 30 hours, 72 hours
        // (3 days) and 240 hours (10 days); a null timestamp is expected to fall into the last
        // section.
        long now = System.currentTimeMillis(), hour = 3_600_000L;
        assertEquals(HistoryDateCategory.TODAY, HistoryListUtilsKt.toHistoryDateCategory(now - hour));
        assertEquals(HistoryDateCategory.YESTERDAY, HistoryListUtilsKt.toHistoryDateCategory(now - 30 * hour));
        assertEquals(HistoryDateCategory.SEVEN_DAYS, HistoryListUtilsKt.toHistoryDateCategory(now - 72 * hour));
        assertEquals(HistoryDateCategory.RECENTLY, HistoryListUtilsKt.toHistoryDateCategory(now - 240 * hour));
        assertEquals(HistoryDateCategory.RECENTLY, HistoryListUtilsKt.toHistoryDateCategory(null));
    }

    /** Names the filter keeps from the saved items, for the current folder (root = -1). */
    private List<String> kept(FilteredData filter, int folderId) {
        // A fresh state and event subject are shared by every item built in this call; the items
        // only need them to be constructed.
        ObservableField<HistoryViewModel.HistoryState> state = new ObservableField<>(HistoryViewModel.HistoryState.DEFAULT_STATE);
        PublishSubject<HistoryViewModel.InnerEvent> events = PublishSubject.create();
        List<RecyclerViewItem> items = new ArrayList<>();
        for (DocumentApp document : repository.getAllAppDocuments()) {
            // Documents are added before folders, but that order does not matter because the
            // surviving names are sorted before they are returned.
            items.add(DocumentHistoryItemViewModelKt.toRecyclerViewItem(
                    new DocumentHistoryItemViewModel(document, state, new StringResourceProvider(app), events)));
        }
        for (FolderApp folder : repository.getAllAppFolders()) {
            items.add(FolderHistoryItemViewModelKt.toRecyclerViewItem(new FolderHistoryItemViewModel(folder, state, events)));
        }
        List<String> names = new ArrayList<>();
        for (RecyclerViewItem item : HistoryListUtilsKt.filterRecyclerList(filter, folderId, items)) {
            Object data = item.getData();
            // Only document and folder view models were added above, so any item that is not a
            // document is cast as a folder.
            names.add(data instanceof DocumentHistoryItemViewModel ? ((DocumentHistoryItemViewModel) data).getDocument().getName()
                    : ((FolderHistoryItemViewModel) data).getFolder().getName());
        }
        Collections.sort(names);
        return names;
    }

    private static FilteredData filter(boolean folders, boolean documents, FilteredDate date, String text) {
        // The sort order is fixed because the kept names are re-sorted by name, so sorting never
        // affects the assertions.
        return new FilteredData(folders, documents, date, SortType.DATE_ASCENDING, text);
    }

    @Test
    public void filterRules() {
        HistoryJobsTest.saveDocument(app, "Invoice", "Invoice 1");
        HistoryJobsTest.saveDocument(app, "Letter", "Letter 1");
        repository.createNewFolder("Bills", -1);
        // Bills is the only folder at this point, so the first folder returned is Bills and Inner
        // is created inside it.
        repository.createNewFolder("Inner", repository.getAllAppFolders().get(0).getId());
        // Inner lives inside Bills, so the root listing never includes it.
        assertEquals(Arrays.asList("Bills", "Invoice", "Letter"), kept(filter(true, true, null, ""), -1));
        assertEquals(Arrays.asList("Invoice", "Letter"), kept(filter(false, true, null, ""), -1));
        assertEquals(Arrays.asList("Bills"), kept(filter(true, false, null, ""), -1));
        // The lowercase text "lett" is expected to keep "Letter", so matching ignores case.
        assertEquals(Arrays.asList("Letter"), kept(filter(true, true, null, "lett"), -1));
        assertEquals(Arrays.asList("Inner"), kept(filter(true, true, null, ""), repository.getAllAppFolders().get(0).getId()));
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added; for example March gives 2 + 1 = 3.
        FilteredDate thisDay = new FilteredDate(new FilteredMonth(today.get(Calendar.MONTH) + 1, "-", "-"),
                new FilteredDay(today.get(Calendar.DAY_OF_MONTH), "-"), new FilteredYear(1, String.valueOf(today.get(Calendar.YEAR))));
        // Everything was created moments ago, so a filter for today's date keeps all three root
        // items.
        assertEquals(Arrays.asList("Bills", "Invoice", "Letter"), kept(filter(true, true, thisDay, ""), -1));
        FilteredDate lastYear = new FilteredDate(new FilteredMonth(), new FilteredDay(), new FilteredYear(1, String.valueOf(today.get(Calendar.YEAR) - 1)));
        assertEquals(Collections.emptyList(), kept(filter(true, true, lastYear, ""), -1));
    }

    /** A clashing name moved into a folder gets the copy suffix; at the root the code keeps it. */
    @Test
    public void relocationClashes() {
        HistoryJobsTest.saveDocument(app, "Letter", "Letter 1");
        repository.createNewFolder("Bills", -1);
        int bills = repository.getAllAppFolders().get(0).getId();
        HistoryJobsTest.saveDocument(app, "Letter", "Letter 2");
        FolderRelocationRepository relocation = new FolderRelocationRepository(app);
        List<DocumentApp> documents = repository.getAllAppDocuments();
        // Both Letters start at the root; moving one into Bills leaves the other there.
        relocation.moveDocumentsToDestination(Arrays.asList(documents.get(0).getId()), bills);
        assertTrue(relocation.documentNameExistsInFolder("Letter", -1));
        // Bills already holds a "Letter", so the second one is expected to arrive with the copy
        // suffix.
        relocation.moveDocumentsToDestination(Arrays.asList(documents.get(1).getId()), bills);
        List<String> names = new ArrayList<>();
        for (DocumentApp document : repository.getAllAppDocuments()) names.add(document.getName());
        Collections.sort(names);
        assertEquals(Arrays.asList("Letter", "Letter (" + app.getString(com.belsavia.scanscanner.R.string.copy) + ")"), names);
        // The ids were captured before the moves and stay valid after a rename; moving a document
        // into the folder it is already in must not rename it.
        relocation.moveDocumentsToDestination(Arrays.asList(documents.get(0).getId()), bills); // already there: keeps its name
        assertTrue(relocation.documentNameExistsInFolder("Letter", bills));
        // A null destination moves the documents to the root, where both names are free again, so
        // no document is lost or renamed.
        relocation.moveDocumentsToDestination(Arrays.asList(documents.get(0).getId(), documents.get(1).getId()), null);
        assertEquals(2, repository.getAllAppDocuments().size());
        assertTrue(relocation.documentNameExistsInFolder("Letter", -1));
    }
}
