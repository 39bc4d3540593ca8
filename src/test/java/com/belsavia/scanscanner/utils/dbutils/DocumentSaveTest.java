/*
 * Exercises TmpDocument and DatabaseRepository together on Robolectric's app storage, checking the
 * page count, the page order by file path, and that a thumbnail file was written.
 */
package com.belsavia.scanscanner.utils.dbutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.belsavia.scanscanner.utils.TmpDocument;
import com.belsavia.scanscanner.utils.dbutils.model.DocumentApp;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Saves a two-page document the way the editor does and reads it back as the history screen does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentSaveTest {

    @Test
    public void savedDocumentKeepsItsTwoPagesInOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Distinct names and colours give two separate files, and the order of the addImage calls
        // is the order asserted for the saved pages.
        String first = page(context, "first.png", Color.RED);
        String second = page(context, "second.png", Color.BLUE);

        TmpDocument.addImage(context, first, null);
        TmpDocument.addImage(context, second, null);
        // Requires the save to report success before anything is queried; the repository is built
        // afterwards on the same context, so it reads what the save wrote.
        assertTrue(TmpDocument.saveToDatabaseAndRemoveFiles(context));

        DatabaseRepository repository = new DatabaseRepository(context);
        List<DocumentApp> documents = repository.getAllAppDocuments();
        // Expects exactly one document, so both addImage calls must join a single document rather
        // than create two.
        assertEquals(1, documents.size());
        assertEquals(2, documents.get(0).getDocumentImagesCount());

        List<ImageDB> pages = repository.getImagesByDocument(documents.get(0).getId());
        assertEquals(2, pages.size());
        // Pages must come back in insertion order, with each stored path equal to the absolute
        // path that was passed in.
        assertEquals(first, pages.get(0).getFilePath());
        assertEquals(second, pages.get(1).getFilePath());
        // Only checks that the thumbnail file exists, not what it contains.
        assertTrue(new File(repository.getDocumentById(documents.get(0).getId()).getThumbnailPath()).exists());
    }

    private static String page(Context context, String name, int color) throws Exception {
        // Writes a solid 60 x 80 PNG into the app's files directory; PNG is lossless, so the
        // quality argument of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
