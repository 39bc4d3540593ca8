/*
 * Keeps the document being scanned or edited as three copies, original, interim and edit, each
 * cached in a static field and saved as JSON in shared preferences under its own key. Original
 * holds the state at load time, interim a checkpoint, and edit the working state; change checks
 * compare the JSON strings. Adding images, input text, masks and the cache path change the interim
 * copy and then overwrite the edit copy with it, while points, filter values, rotation, renaming
 * and deletion change only the edit copy. saveIntermediateState and resetToIntermediateState move
 * state between edit and interim, and saveToDatabaseAndRemoveFiles writes the edit copy to the
 * database, deletes files no longer referenced and clears all three copies.
 */
package com.belsavia.scanscanner.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ThumbnailUtils;

import androidx.exifinterface.media.ExifInterface;

import com.belsavia.scanscanner.ApplicationClass;
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils;
import com.belsavia.scanscanner.utils.dbutils.DocumentDB;
import com.belsavia.scanscanner.utils.dbutils.DocumentWithImages;
import com.belsavia.scanscanner.utils.dbutils.ImageDB;
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class TmpDocument {

    /**
     * Preference keys for the three copies; the getters below pass the same strings as literals,
     * so a renamed key must be changed there too.
     */
    private static final String EDIT_KEY = "edit_document_key";
    private static final String INTERIM_KEY = "interim_document_key";
    private static final String ORIGINAL_KEY = "original_document_key";
    /**
     * In-memory copies, loaded lazily by the matching get...DocInstance method; setting one to
     * null makes the next access reload it from its stored JSON.
     */
    private static TmpDocument.Document editDocument;
    private static TmpDocument.Document interimDocument;
    private static TmpDocument.Document originalDocument;

    /**
     * Appends a new image to the interim copy with the filter saved in preferences (or the default
     * filter) and optional corner points, and pushes a rotation of 0 so rotations stays
     * index-aligned with images. setCachePath(null) then drops the cached file and copies the
     * interim state over the edit copy, so the new image becomes visible through getImages.
     */
    public static void addImage(Context context, String path, Point[] points) {
        List<ImageDB> imageDBList = getInterimDocInstance(context, true).getImages();
        Objects.requireNonNull(imageDBList);
        ImageDB image = new ImageDB(0);
        image.setFilePath(path);
        image.setType(SettingsValues.Filter.valueOf(SharedPreferencesUtils.getInstance(context)
                .getString("filter", SharedPreferencesUtils.DEFAULT_FILTER_VALUE.name())).ordinal());
        if (points != null) {
            image.setPoints(points);
        }

        imageDBList.add(image);
        // Uses the field directly, which getInterimDocInstance above has just set.
        interimDocument.rotations.add(0);
        setCachePath(context, null);
    }

    /**
     * True when the edit copy's JSON differs from the original's; the transient key is left out by
     * Gson, so only document, images and rotations count.
     */
    public static boolean checkForChanges(Context context) {
        String editJson = getEditDocInstance(context, true).toJson();
        String originalJson = getOriginalDocInstance(context, true).toJson();
        return !editJson.equals(originalJson);
    }

    /**
     * Same comparison as checkForChanges, but against the interim checkpoint.
     */
    public static boolean checkForInterimChanges(Context context) {
        String editJson = getEditDocInstance(context, true).toJson();
        String interimJson = getInterimDocInstance(context, true).toJson();
        return !editJson.equals(interimJson);
    }

    /**
     * When nothing was edited and the document has images, the current document is abandoned and a
     * blank one is written to all three keys; no image files are deleted.
     */
    public static void createNewDocumentIfNoChanges(Context context) {
        if (!checkForChanges(context) && getImages(context).size() > 0) {
            initNewDocumentAndSaveIt(context);
        }
    }

    /**
     * Deletes a cache file unless the original copy still refers to the same path.
     */
    private static void deleteCacheFileIfNeed(Context context, String cachePath) {
        DocumentDB originalDocumentDB = getOriginalDocInstance(context, true).getDocument();
        Objects.requireNonNull(originalDocumentDB);
        if (!cachePath.equals(originalDocumentDB.getCachePath())) {
            Utils.deleteFile(cachePath);
        }

    }

    /**
     * Removes the image and its rotation at the same index so the two lists stay aligned, then
     * saves only the edit key; the image files stay on disk until a later save or discard.
     */
    public static void deleteImage(Context context, int position) {
        getImages(context).remove(position);
        getRotations(context).remove(position);
        editDocument.saveToFile(context);
    }

    /**
     * Rolls back an editing session. Each edit image is matched to an original entry by file path:
     * unmatched images have their file and mask deleted, matched ones keep their file and lose
     * their mask only when it differs from the original's mask. Example: original [a, b], edit [b,
     * c]: c's file and mask go, b keeps its file, a is untouched.
     */
    public static void discardChangesAndRemoveFiles(Context context) {
        List<ImageDB> images = getImages(context);
        List<ImageDB> originalImages = getOriginalDocInstance(context, true).getImages();
        Objects.requireNonNull(originalImages);

        for (ImageDB image : images) {
            int position = findImagePathInList(originalImages, image.getFilePath());
            if (position == -1) {
                // image was added during editing, so its files are not referenced by the original
                Utils.deleteFile(image.getFilePath());
                Utils.deleteFile(image.getMaskPath());
                continue;
            }

            String maskPath = image.getMaskPath();
            if (maskPath != null && !maskPath.isEmpty() && !maskPath.equals(originalImages.get(position).getMaskPath())) {
                Utils.deleteFile(maskPath);
            }

            // Removing the match means each original entry can match only once; this mutates the
            // original copy's list in memory, and removeFiles at the end drops that copy without
            // saving it.
            originalImages.remove(position);
        }

        // The edit copy's cache file is deleted only when it is non-empty and differs from the
        // original's cache path.
        DocumentDB editDocumentDB = getEditDocInstance(context, true).getDocument();
        if (editDocumentDB != null) {
            String cachePath = editDocumentDB.getCachePath();
            if (cachePath != null && !cachePath.isEmpty()) {
                DocumentDB originalDocumentDB = getOriginalDocInstance(context, true).getDocument();
                if (originalDocumentDB != null && !cachePath.equals(originalDocumentDB.getCachePath())) {
                    Utils.deleteFile(cachePath);
                }
            }
        }

        removeFiles(context);
    }

    /**
     * Linear search by exact file path; returns the first matching index or -1, and throws
     * NullPointerException if an entry's file path is null.
     */
    private static int findImagePathInList(List<ImageDB> list, String path) {
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).getFilePath().equals(path)) {
                return i;
            }
        }

        return -1;
    }

    public static DocumentDB getDocumentDB(Context context) {
        DocumentDB documentDB = getEditDocInstance(context, true).getDocument();
        Objects.requireNonNull(documentDB);
        return documentDB;
    }

    public static DocumentWithImages getDocumentWithImages(Context context) {
        return getEditDocInstance(context, true);
    }

    /**
     * Lazily loads the edit copy when the field is null or its document or image list is null.
     * With readStored it reads its key, and if nothing is stored initNewDocumentAndSaveIt creates
     * a blank document for all three copies; that call replaces the field again, so the field, not
     * the local, is returned. With readStored false the caller fills the instance, as
     * initNewDocumentAndSaveIt and loadFromDatabase do with readFromJson.
     */
    private static TmpDocument.Document getEditDocInstance(Context context, boolean readStored) {
        if (editDocument == null || editDocument.getDocument() == null || editDocument.getImages() == null) {
            TmpDocument.Document document = editDocument = new TmpDocument.Document("edit_document_key");
            if (readStored && !document.readFromFile(context)) {
                initNewDocumentAndSaveIt(context);
            }
        }

        return editDocument;
    }

    // Maps a rotation in degrees to the matching EXIF orientation value
    private static String getExifOrientation(int rotation) {
        // Java's % keeps the sign, so negatives are lifted first: -90 becomes 270 and maps to 8.
        while (rotation < 0) {
            rotation += 360;
        }

        // Any value other than 0, 90 and 180 after reduction, including 270, gives 8; 450 reduces
        // to 90 and gives 6.
        switch (rotation % 360) {
            case 90:
                return String.valueOf(6);
            case 180:
                return String.valueOf(3);
            case 0:
                return String.valueOf(1);
            default:
                return String.valueOf(8);
        }
    }

    /**
     * Returns the edit copy's live list, so callers that change it must save the edit copy
     * themselves, as deleteImage and setPoints do.
     */
    public static List<ImageDB> getImages(Context context) {
        List<ImageDB> images = getEditDocInstance(context, true).getImages();
        Objects.requireNonNull(images);
        return images;
    }

    /**
     * Interim counterpart of getEditDocInstance, with the same loading and fallback rules.
     */
    private static TmpDocument.Document getInterimDocInstance(Context context, boolean readStored) {
        if (interimDocument == null || interimDocument.getDocument() == null || interimDocument.getImages() == null) {
            TmpDocument.Document document = interimDocument = new TmpDocument.Document("interim_document_key");
            if (readStored && !document.readFromFile(context)) {
                initNewDocumentAndSaveIt(context);
            }
        }

        return interimDocument;
    }

    /**
     * Builds JSON for an empty document; id 0 marks it as not yet stored, which the save and
     * delete paths check. The thumbnail name joins the current milliseconds and a random number
     * from 0 to 99, e.g. 12345 and 7 give thumb123457.jpeg.
     */
    private static String getJsonForNewDocument(Context context) {
        DocumentDB documentDB = new DocumentDB(0);
        documentDB.setName(ApplicationClass.generateDocumentName(context));
        documentDB.setLastModified(System.currentTimeMillis());
        documentDB.setThumbnailPath(getThumbnailDirectoryPath(context) + File.separator + "thumb" + System.currentTimeMillis() + (new Random()).nextInt(100) + ".jpeg");
        // A null key works here because this instance is only serialised, never saved through
        // saveToFile.
        TmpDocument.Document document = new TmpDocument.Document(null);
        document.setDocument(documentDB);
        document.setImages(new ArrayList<>());
        return document.toJson();
    }

    /**
     * Original counterpart of getEditDocInstance, with the same loading and fallback rules.
     */
    private static TmpDocument.Document getOriginalDocInstance(Context context, boolean readStored) {
        if (originalDocument == null || originalDocument.getDocument() == null || originalDocument.getImages() == null) {
            TmpDocument.Document document = originalDocument = new TmpDocument.Document("original_document_key");
            if (readStored && !document.readFromFile(context)) {
                initNewDocumentAndSaveIt(context);
            }
        }

        return originalDocument;
    }

    /**
     * Rotations in degrees, one per image at the same index; throw null raises
     * NullPointerException if the list is missing.
     */
    public static ArrayList<Integer> getRotations(Context context) {
        ArrayList<Integer> rotations = getEditDocInstance(context, true).rotations;
        if (rotations == null) {
            throw null;
        } else {
            return rotations;
        }
    }

    /**
     * Returns the thumbnail folder inside the app's data directory, creating it if needed; if it
     * cannot be created the data directory itself is returned.
     */
    private static String getThumbnailDirectoryPath(Context context) {

        String output = context.getApplicationInfo().dataDir;
        File directory = new File(output, "thumbnail");
        if (directory.exists() || directory.mkdir()) {
            output = output + File.separator + "thumbnail";
        }

        return output;
    }

    /**
     * Writes the same blank-document JSON to all three keys and loads it into all three in-memory
     * copies, so no change is detected until something is edited. readStored false keeps the
     * getters from reading storage and calling back into this method.
     */
    private static void initNewDocumentAndSaveIt(Context context) {
        String json = getJsonForNewDocument(context);
        saveJsonToAllFiles(context, json);
        getOriginalDocInstance(context, false).readFromJson(json);
        getInterimDocInstance(context, false).readFromJson(json);
        getEditDocInstance(context, false).readFromJson(json);
    }

    /**
     * Null-tolerant equality where a null first value also matches an empty second: isEquals(null,
     * "") is true, but isEquals("", null) is false.
     */
    private static boolean isEquals(String first, String second) {
        return first != null ? first.equals(second) : second == null || second.isEmpty();
    }

    /**
     * Loads a stored document by id into all three copies, ordering images by their position in
     * the document and giving each a rotation of 0. A missing document or image list throws
     * NullPointerException before anything is written.
     */
    public static void loadFromDatabase(Context context, int docId) {
        DocumentWithImages documentWithImages = DatabaseUtils.getDocumentWithImages(context, docId);

        if (documentWithImages == null || documentWithImages.getImages() == null) {
            throw null;
        } else if (documentWithImages.getDocument() == null) {
            throw null;
        } else {
            List<ImageDB> sortedImages = KotlinUtils.getSortedByPositionInDoc(documentWithImages.getImages());
            TmpDocument.Document document = new TmpDocument.Document(null);
            document.setDocument(documentWithImages.getDocument());
            document.setImages(sortedImages);
            document.rotations.addAll(Collections.nCopies(sortedImages.size(), 0));
            String toJson = document.toJson();
            saveJsonToAllFiles(context, toJson);
            getOriginalDocInstance(context, false).readFromJson(toJson);
            getInterimDocInstance(context, false).readFromJson(toJson);
            getEditDocInstance(context, false).readFromJson(toJson);
        }
    }

    /**
     * Ends the session: writes null under all three keys and drops the in-memory copies, so the
     * next getter reads storage again. No image or cache files are deleted here.
     */
    public static void removeFiles(Context context) {
        saveJsonToAllFiles(context, null);
        originalDocument = null;
        interimDocument = null;
        editDocument = null;
    }

    /**
     * Deletes the document completely: files and masks of every image in the interim and original
     * copies, both cache files, the thumbnail, and the database row. Every null check runs before
     * the first file is deleted.
     */
    public static void removeFilesAndDocumentFromDatabase(Context context) {
        List<ImageDB> imageDBS = getInterimDocInstance(context, true).getImages();
        List<ImageDB> originalDB =  getOriginalDocInstance(context, true).getImages();

        if (originalDB == null) { throw null; }
        if (imageDBS == null) { throw null; }

        DocumentDB interimDocumentDB = getInterimDocInstance(context, true).getDocument();
        DocumentDB originalDocumentDB = getOriginalDocInstance(context, true).getDocument();


        if (originalDocumentDB == null) { throw null; }
        if (interimDocumentDB == null) { throw null; }

        Iterator<ImageDB> iterator = imageDBS.iterator();

        while (iterator.hasNext()) {
            ImageDB image = iterator.next();
            Utils.deleteFile(image.getFilePath());
            Utils.deleteFile(image.getMaskPath());
        }

        iterator = originalDB.iterator();

        while (iterator.hasNext()) {
            ImageDB image = iterator.next();
            Utils.deleteFile(image.getFilePath());
            Utils.deleteFile(image.getMaskPath());
        }


        String path = interimDocumentDB.getCachePath();
        Utils.deleteFile(path);
        path = originalDocumentDB.getCachePath();
        Utils.deleteFile(path);
        path = originalDocumentDB.getThumbnailPath();
        Utils.deleteFile(path);
        // New documents carry id 0 and have no row to delete.
        int id = originalDocumentDB.getId();
        if (id > 0) {
            DatabaseUtils.deleteDocument(context, id);
        }

        removeFiles(context);
    }

    /**
     * Renames the edit copy and saves only its key; original and interim keep the old name, so
     * checkForChanges reports the rename.
     */
    public static void rename(Context context, String name) {
        DocumentDB docFromEdit = getDocumentDB(context);
        docFromEdit.setName(name);
        editDocument.saveToFile(context);
    }

    /**
     * Replaces the edit copy's image list and rebuilds rotations from each image's reordered
     * rotation, keeping both lists the same length. Nothing is written to storage here.
     */
    public static void replaceImages(List<ImageDB> images, Context context) {
        getEditDocInstance(context, true).setImages(images);
        ArrayList<Integer> rotations = new ArrayList<>();
        Iterator<ImageDB> iterator = images.iterator();

        while (iterator.hasNext()) {
            ImageDB image = iterator.next();
            rotations.add(image.getReorderedRotation());
        }

        getEditDocInstance(context, true).setReorderedRotations(rotations);
    }

    /**
     * Copies the interim checkpoint over the edit copy and its key, returning true only when the
     * two differed.
     */
    public static boolean resetToIntermediateState(Context context) {
        if (checkForInterimChanges(context)) {
            String json = getInterimDocInstance(context, true).toJson();
            getEditDocInstance(context, false).readFromJsonAndSaveToFile(context, json);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Applies a rotation without changing the photo's pixels: the EXIF orientation becomes the
     * current EXIF rotation plus the new one, e.g. 90 plus 90 gives 180, stored as 3. A mask file,
     * if present, is rotated in pixels and written back to the same path. A rotation of 0 does
     * nothing, and an IOException is only printed, so the caller goes on to store the image.
     */
    private static void rotateAndSaveImage(ImageDB image, int rotation) {
        if (rotation != 0) {
            try {
                ExifInterface exif = new ExifInterface(image.getFilePath());
                String maskPath = image.getMaskPath();
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, getExifOrientation(BitmapUtils.getExifRotation(exif) + rotation));
                exif.saveAttributes();

                if (maskPath != null && !maskPath.isEmpty() && (new File(maskPath)).exists()) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(rotation);
                    Bitmap maskBitmap = BitmapFactory.decodeFile(maskPath);
                    // The rotation matrix swaps width and height for 90 and 270 degrees; the
                    // source is recycled once the rotated copy exists.
                    Bitmap rotatedMask = Bitmap.createBitmap(maskBitmap, 0, 0, maskBitmap.getWidth(), maskBitmap.getHeight(), matrix, true);
                    maskBitmap.recycle();
                    BitmapUtils.saveBitmap(rotatedMask, maskPath, true);
                }
            } catch (IOException excp) {
                excp.printStackTrace();
            }
        }
    }

    /**
     * Checkpoints the edit copy into interim when they differ. If the edit copy points to a cache
     * file on disk, that file is deleted unless the original uses it, the path is cleared, the
     * JSON is written to both interim and edit keys, and both in-memory copies are dropped to
     * reload from it. Otherwise the edit JSON is loaded into the interim copy and saved under its
     * key.
     */
    public static void saveIntermediateState(Context context) {
        if (checkForInterimChanges(context)) {
            DocumentDB documentDB = getDocumentDB(context);
            String cachedFile = documentDB.getCachePath();
            if (cachedFile != null && !cachedFile.isEmpty() && (new File(cachedFile)).exists()) {
                deleteCacheFileIfNeed(context, cachedFile);
                // documentDB is the edit copy's own object, so clearing it here changes the JSON
                // built on the next line.
                documentDB.setCachePath(null);
                String json = editDocument.toJson();
                SharedPreferencesUtils.getInstance(context).putString("interim_document_key", json).putString("edit_document_key", json).apply();
                interimDocument = null;
                editDocument = null;
            } else {
                String json = editDocument.toJson();
                getInterimDocInstance(context, false).readFromJsonAndSaveToFile(context, json);
            }
        }
    }

    /**
     * A null json is passed through unchanged; removeFiles uses this to write null under all three
     * keys.
     */
    private static void saveJsonToAllFiles(Context context, String json) {
        SharedPreferencesUtils.getInstance(context).putString("original_document_key", json).putString("interim_document_key", json).putString("edit_document_key", json).apply();
    }

    /**
     * Persists the edit copy. Returns false and clears everything when it equals the original.
     * Otherwise it stamps lastModified, records the date for a document never stored before, saves
     * the document row and then, for each image in order, links it to the returned id, applies its
     * pending rotation and saves it. Files referenced only by the original are deleted afterwards,
     * and the session is cleared.
     */
    public static boolean saveToDatabaseAndRemoveFiles(Context context) {
        if (!checkForChanges(context)) {
            removeFiles(context);
            return false;
        } else {
            int i;
            ArrayList<Integer> rotations = getRotations(context);
            List<ImageDB> images = getImages(context);
            List<ImageDB> originalList = getOriginalDocInstance(context,  true).getImages();
            Objects.requireNonNull(originalList);
            DocumentDB documentDB = getDocumentDB(context);
            documentDB.setLastModified(System.currentTimeMillis());
            if (documentDB.getId() == 0) {
                SharedPreferencesUtils preferences = SharedPreferencesUtils.getInstance(context);
                // Date stored as year.month.day, formatted with the device locale.
                String date = (new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())).format(System.currentTimeMillis());
                preferences.putString("LAST_DATE_SAVED_NEW_DOCUMENT", date).apply();
            }

            // The returned id is narrowed to int for each image's docId.
            long docId = DatabaseUtils.addDocument(context, documentDB);
            int firstExistingPosition = -1;
            i = 0;

            // The exit branch sits at the top of the loop: once every image is processed the
            // thumbnail, leftover originals and old cache file are handled and the method returns
            // true.
            while (true) {
                if (i >= images.size()) {
                    if (firstExistingPosition != -1) {
                        // The thumbnail comes from the first image whose file exists, scaled and
                        // centre-cropped to 200x200.
                        BitmapUtils.saveBitmap(ThumbnailUtils.extractThumbnail(BitmapUtils.getCroppedBitmap((images.get(firstExistingPosition))), 200, 200), documentDB.getThumbnailPath(), Bitmap.CompressFormat.JPEG, true);
                    }

                    // Matched entries were removed in the loop, so anything left here was deleted
                    // during editing: its files and its row go.
                    for (ImageDB removedImage : originalList) {
                        Utils.deleteFile(removedImage.getFilePath());
                        Utils.deleteFile(removedImage.getMaskPath());
                        ApplicationClass.getDatabase(context).imageDao().delete(removedImage.getId());
                    }

                    // Reads the static field directly, which getOriginalDocInstance above has
                    // loaded; the old cache file is removed only when the new document points
                    // elsewhere and the file exists.
                    DocumentDB originalDocumentDB = originalDocument.getDocument();
                    if (originalDocumentDB != null) {
                        String cachePathOriginal = originalDocumentDB.getCachePath();
                        String cachePathNew = documentDB.getCachePath();
                        if (cachePathOriginal != null && !cachePathOriginal.equals(cachePathNew) && (new File(cachePathOriginal)).exists()) {
                            Utils.deleteFile(cachePathOriginal);
                        }
                    }

                    removeFiles(context);
                    return true;
                }

                ImageDB imageDB = images.get(i);
                imageDB.setDocId((int) docId);
                // A match means the image was already stored; its old mask file is deleted when
                // the edit copy now points to a different mask.
                int position = findImagePathInList(originalList, imageDB.getFilePath());
                if (position != -1) {
                    String maskPath = imageDB.getMaskPath();
                    String maskPathOriginal = originalList.get(position).getMaskPath();
                    if (maskPathOriginal != null && !maskPathOriginal.isEmpty() && !maskPathOriginal.equals(maskPath)) {
                        Utils.deleteFile(maskPathOriginal);
                    }

                    originalList.remove(position);
                }

                // Only the first image whose file exists is remembered; for images [x missing, y
                // present] y is used, and with none no thumbnail is written.
                if (firstExistingPosition == -1) {
                    File imageFile = new File(imageDB.getFilePath());
                    if (imageFile.exists()) {
                        firstExistingPosition = i;
                    }
                }

                // rotations.get(i) relies on rotations being at least as long as images.
                rotateAndSaveImage(imageDB, rotations.get(i));
                DatabaseUtils.addImage(context, imageDB);
                i += 1;
            }
        }
    }

    /**
     * Makes the interim copy authoritative: its JSON is written to interim and edit keys and the
     * edit copy is dropped, so the next edit access reloads it and in-memory edit changes not
     * already in interim are replaced.
     */
    private static void saveToInterim(Context context) {
        String json = interimDocument.toJson();
        SharedPreferencesUtils.getInstance(context).putString("interim_document_key", json).putString("edit_document_key", json).apply();
        editDocument = null;
    }

    /**
     * Sets the interim copy's cache path, first deleting the old cache file if it exists and the
     * original does not use it, then copies interim over edit. Passing null, as addImage and
     * setMaskPath do, just invalidates the cache.
     */
    public static void setCachePath(Context context, String cachePath) {
        TmpDocument.Document docInstance = getInterimDocInstance(context, true);
        DocumentDB docDB = docInstance.getDocument();
        Objects.requireNonNull(docDB);
        String cachePathOld = docDB.getCachePath();
        if (cachePathOld != null && !cachePathOld.isEmpty() && (new File(cachePathOld)).exists()) {
            deleteCacheFileIfNeed(context, cachePathOld);
        }

        docDB.setCachePath(cachePath);
        saveToInterim(context);
    }

    /**
     * Updates an image's input text in the interim copy; an unchanged value, by isEquals, returns
     * without writing, otherwise interim is copied over edit.
     */
    public static void setInputText(Context context, String inputText, int position) {
        List<ImageDB> images = getInterimDocInstance(context, true).getImages();

        Objects.requireNonNull(images);
        ImageDB imageDB = images.get(position);

        if (isEquals(inputText, imageDB.getInputText())) { return; }
        imageDB.setInputText(inputText);
        saveToInterim(context);
    }

    /**
     * Sets an image's mask path in the interim copy. The previous mask file is deleted only when
     * the image exists in the original and the original used a different mask, so a mask the
     * stored document still names is kept. Afterwards the cache is invalidated and interim is
     * copied over edit.
     */
    public static void setMaskPath(Context context, String maskPath, int position) {
        List<ImageDB> imageDBS = getInterimDocInstance(context, true).getImages();

        Objects.requireNonNull(imageDBS);
        ImageDB imageByPosition = imageDBS.get(position);
        String maskPathTo = imageByPosition.getMaskPath();
        if (isEquals(maskPath, maskPathTo)) return;


        if (maskPathTo != null && !maskPathTo.isEmpty()) {
            List<ImageDB> originalDB = getOriginalDocInstance(context, true).getImages();

            Objects.requireNonNull(originalDB);

            int originalPosition = findImagePathInList(originalDB, imageByPosition.getFilePath());
            if (originalPosition != -1) {
                String originalMaskPath = originalDB.get(originalPosition).getMaskPath();
                if (!maskPathTo.equals(originalMaskPath)) {
                    Utils.deleteFile(maskPathTo);
                }
            }
        }

        imageByPosition.setMaskPath(maskPath);

        setCachePath(context, null);
    }

    /**
     * Updates corner points in the edit copy only.
     */
    public static void setPoints(Context context, Point[] points, int position) {
        List<ImageDB> imageDBS = getImages(context);
        ImageDB image = imageDBS.get(position);

        image.setPoints(points);
        editDocument.saveToFile(context);
    }

    /**
     * Stores the rotation reduced by % 360, which keeps the sign: 450 becomes 90, -90 stays -90;
     * getExifOrientation lifts negatives later.
     */
    public static void setRotationForPosition(Context context, int position, int rotation) {
        ArrayList<Integer> rotations = getRotations(context);
        rotations.set(position, rotation % 360);
        editDocument.saveToFile(context);
    }

    /**
     * Stores the image adjustment values in the edit copy only and saves its key.
     */
    public static void setValues(Context context, int brightness, float contrast, float saturation, int type, int position) {
        ImageDB image = getImages(context).get(position);
        image.setBrightness(brightness);
        image.setContrast(contrast);
        image.setSaturation(saturation);
        image.setType(type);
        editDocument.saveToFile(context);
    }

    /**
     * One serialisable copy: DocumentWithImages plus a rotations list parallel to the images. key
     * is transient, so Gson leaves it out of the JSON and copies compare equal whatever key they
     * use.
     */
    private static class Document extends DocumentWithImages {
        ArrayList<Integer> rotations = new ArrayList<>();
        transient String key;

        Document(String key) {
            this.key = key;
        }

        /**
         * Loads the JSON under key; when none is stored the data is cleared and false is returned
         * so the getters can create a new document.
         */
        private boolean readFromFile(Context context) {
            String json = SharedPreferencesUtils.getInstance(context).getString(key, null);
            if (json != null) {
                readFromJson(json);
            } else {
                resetData();
            }

            return json != null;
        }

        /**
         * Replaces document, images and the rotations list reference with those parsed from JSON,
         * so lists handed out earlier by getImages or getRotations no longer track this copy.
         */
        private void readFromJson(String json) {
            Document document = (new GsonBuilder()).create().fromJson(json, Document.class);
            setDocument(document.getDocument());
            setImages(document.getImages());
            this.rotations = document.rotations;
        }

        private void readFromJsonAndSaveToFile(Context context, String json) {
            readFromJson(json);
            saveToFile(context);
        }

        private void resetData() {
            rotations.clear();
            setDocument(null);
            setImages(null);
        }

        private void saveToFile(Context context) {
            SharedPreferencesUtils.getInstance(context).putString(key, toJson()).apply();
        }

        private String toJson() {
            return (new GsonBuilder()).create().toJson(this);
        }

        /**
         * Clears and refills in place, so a list already handed out by getRotations sees the new
         * values.
         */
        public void setReorderedRotations(ArrayList<Integer> rotations) {
            this.rotations.clear();
            this.rotations.addAll(rotations);
        }
    }
}
