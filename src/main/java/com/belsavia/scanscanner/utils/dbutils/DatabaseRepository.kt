/*
 * Converts between the stored records (DocumentDB, FolderDB, ImageDB) and the app models, and runs
 * the document and folder operations that involve both database rows and image files on disk. The
 * database stores a null parent folder for the root, while the app models use ROOT_FOLDER_ID, and
 * the to* converters translate between the two. Deletions first read a document together with its
 * images to collect file paths, then remove the row, then delete the files on background threads.
 * Merging builds a new document from the first page's image and then moves or copies each listed
 * document's pages into it, in list order.
 */
package com.belsavia.scanscanner.utils.dbutils

import android.content.Context
import com.belsavia.scanscanner.ApplicationClass
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.utils.SharedPreferencesUtils
import com.belsavia.scanscanner.utils.Utils
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.addDocument
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.addFolder
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.addImage
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.deleteDocument
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.deleteFolder
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.getAllDocument
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.getAllFolders
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.getAllFoldersForFolder
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.getDocumentForId
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.getDocumentWithImages
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.getFolderForId
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.getFolderWithDocuments
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.getImagesForDocument
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.updateDocument
import com.belsavia.scanscanner.utils.dbutils.DatabaseUtils.updateFolder
import com.belsavia.scanscanner.utils.dbutils.model.DocumentApp
import com.belsavia.scanscanner.utils.dbutils.model.FolderApp
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatabaseRepository @Inject constructor(@ApplicationContext private val context: Context) {
    private fun copyImage(imageDb: ImageDB, newFilePath: String) {
        Utils.copyFileUsingStream(imageDb.filePath, newFilePath)
    }

    /**
     * Copies the given image to a newly generated path and uses that copy as the thumbnail, so the
     * new document does not share a file with its source. Returns the value from addDocument,
     * which mergeDocuments uses as the new document's id.
     */
    private fun createNewDocument(thumbnailPath: String, folderId: Int?): Long {
        val documentDB =
            DocumentDB(0).apply {
                val newFilePath = generateFilePath()
                Utils.copyFileUsingStream(thumbnailPath, newFilePath)
                name = ApplicationClass.generateDocumentName(context)
                lastModified = System.currentTimeMillis()
                this.thumbnailPath = newFilePath
                this.folderId = folderId
            }
        return addDocument(context, documentDB)
    }

    /**
     * Does nothing when documentWithImages is null. Otherwise it collects the cache, thumbnail,
     * image and mask paths before the row is deleted, while they can still be read. Null entries
     * in the list are skipped by deleteFiles.
     */
    private fun deleteDocumentWithImages(
        documentWithImages: DocumentWithImages?,
        documentId: Int
    ) {
        if (documentWithImages != null) {
            val filesToDelete =
                mutableListOf<String?>().apply {
                    add(documentWithImages.document?.cachePath)
                    add(documentWithImages.document?.thumbnailPath)
                    documentWithImages.images?.forEach {
                        add(it.filePath)
                        add(it.maskPath)
                    }
                }
            deleteDocument(context, documentId)
            deleteFiles(filesToDelete)
        }
    }

    /**
     * Each non-null path is deleted on its own new thread, and nothing waits for it. The method
     * can return before the files are gone, and the result of File.delete is not checked.
     */
    private fun deleteFiles(filePaths: List<String?>) {
        filePaths.forEach { path ->
            path?.let {
                Thread {
                    File(it).delete()
                }.start()
            }
        }
    }

    /**
     * The name combines the current time with a random UUID, so two calls in the same millisecond
     * still get different paths. The parent directories are created before the path is returned.
     */
    private fun generateFilePath(): String {
        val locationKey: String =
            SharedPreferencesUtils.getInstance(context)
                .getString(
                    "LOCATION_KEY",
                    SharedPreferencesUtils.LOCATION_VALUE.name
                )
        // Enum valueOf throws if the stored string is not a StoreType name.
        val storageDir = SettingsValues.StoreType.valueOf(locationKey).getFile(context)

        val result: String =
            if (storageDir != null) {
                val imageFile =
                    File(storageDir, "${System.currentTimeMillis()}_${UUID.randomUUID()}.png").apply {
                        parentFile!!.mkdirs()
                    }
                imageFile.absolutePath
            } else {
                // Fall back to phone storage when the selected location is unavailable
                val fileName = "${System.currentTimeMillis()}_${UUID.randomUUID()}.png"
                File(SettingsValues.StoreType.PHONE.getFile(context)!!.absolutePath, fileName)
                    .apply {
                        parentFile!!.mkdirs()
                    }
                    .absolutePath
            }
        return result
    }

    private fun saveImageDb(imageDB: ImageDB) {
        addImage(context, imageDB)
    }

    /**
     * Picks a label from the age of lastModified. An age under one day gives today, and an age
     * from one to two days, both ends included, gives yesterday. Anything older is formatted with
     * the hh_mm pattern string. For example, an age of 30 hours (108,000,000 ms) falls within
     * 86,400,000..172,800,000, so it shows yesterday. A timestamp in the future gives a negative
     * age, which counts as today.
     */
    private fun toDisplayedHistoryDate(lastModified: Long?): String {
        val today = Calendar.getInstance().timeInMillis
        val formattedDate =
            when {
                lastModified == null -> {
                    context.getString(R.string.recently)
                }
                today - lastModified < MS_IN_DAY -> {
                    context.getString(R.string.today)
                }
                today - lastModified in MS_IN_DAY..MS_IN_2DAYS -> {
                    context.getString(R.string.yesterday)
                }
                else -> {
                    val todayFormat = context.getString(R.string.hh_mm)
                    toHistoryDate(lastModified, todayFormat)
                }
            }
        return formattedDate
    }

    /**
     * A null stored folder becomes ROOT_FOLDER_ID. The image list supplies the page count and
     * whether any page has recognized text.
     */
    private fun toDocumentApp(documentDb: DocumentDB, documentImages: List<ImageDB>): DocumentApp {
        return DocumentApp(
            id = documentDb.id,
            name = documentDb.name,
            hostFolderId = documentDb.folderId ?: ROOT_FOLDER_ID,
            lastModified = documentDb.lastModified,
            thumbnailPath = documentDb.thumbnailPath,
            cachePath = documentDb.cachePath,
            hasRecognizedText = documentImages.hasRecognizedText(),
            documentImagesCount = documentImages.size,
            displayedDate = toDisplayedHistoryDate(documentDb.lastModified),
            uppercaseFirstLetter = documentDb.name?.substring(0, 1)?.uppercase(Locale.getDefault()),
            uppercaseFullName = documentDb.name?.uppercase(Locale.getDefault())
        )
    }

    private fun toDocumentDB(documentApp: DocumentApp): DocumentDB {
        return DocumentDB(documentApp.id).apply {
            name = documentApp.name
            folderId =
                if (documentApp.hostFolderId != ROOT_FOLDER_ID)
                    documentApp.hostFolderId
                else null
            lastModified = documentApp.lastModified
            thumbnailPath = documentApp.thumbnailPath
            cachePath = documentApp.cachePath
        }
    }

    private fun toFolderApp(folderDb: FolderDB): FolderApp {
        return FolderApp(
            id = folderDb.id,
            name = folderDb.name,
            havePassword = folderDb.havePassword,
            hostFolderId = folderDb.folderId ?: ROOT_FOLDER_ID,
            lastModified = folderDb.lastModified,
            displayedDate = toDisplayedHistoryDate(folderDb.lastModified),
            uppercaseFirstLetter = folderDb.name?.substring(0, 1)?.uppercase(Locale.getDefault()),
            uppercaseFullName = folderDb.name?.uppercase(Locale.getDefault())
        )
    }

    private fun toFolderDB(folderApp: FolderApp): FolderDB {
        return FolderDB(folderApp.id).apply {
            name = folderApp.name
            havePassword = folderApp.havePassword
            folderId =
                if (folderApp.hostFolderId != ROOT_FOLDER_ID)
                    folderApp.hostFolderId
                else null
            lastModified = folderApp.lastModified
        }
    }

    private fun toHistoryDate(timeMillis: Long, pattern: String): String {
        // Locale.ENGLISH keeps month and day names the same whatever the device language is.
        val dateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        return dateFormat.format(timeMillis)
    }

    /**
     * Both a null folderId and ROOT_FOLDER_ID are stored as a null parent, which places the folder
     * at the root.
     */
    fun createNewFolder(folderName: String, folderId: Int?) {
        val newFolder =
            FolderDB(0).apply {
                name = folderName
                lastModified = Calendar.getInstance().timeInMillis
                this.folderId =
                    if (folderId != null && folderId != ROOT_FOLDER_ID) folderId else null
            }
        addFolder(context, newFolder)
    }

    /**
     * Removes only the database row and leaves the files on disk, unlike
     * deleteDocumentFromDatabase. mergeDocuments relies on this, because the images it moved still
     * point at those files.
     */
    fun deleteDocument(docId: Int) {
        deleteDocument(context, docId)
    }

    fun deleteDocumentFromDatabase(document: DocumentApp) {
        deleteDocumentWithImages(getDocumentWithImages(context, document.id), document.id)
    }

    /**
     * Deletes the documents and their files for this folder and for each folder that
     * getAllFoldersForFolder returns, then deletes this folder's row. This method does not itself
     * delete the rows of those other folders.
     */
    fun deleteFolderFromDatabase(folder: FolderApp) {
        val foldersForFolder = getAllFoldersForFolder(context, folder.id)
        foldersForFolder.forEach { folderDatabaseModel ->
            val docsForFolder = getFolderWithDocuments(context, folderDatabaseModel.id).documents
            docsForFolder?.forEach {
                deleteDocumentWithImages(getDocumentWithImages(context, it.id), it.id)
            }
        }
        val docsForFolder = getFolderWithDocuments(context, folder.id).documents
        docsForFolder?.forEach {
            deleteDocumentWithImages(getDocumentWithImages(context, it.id), it.id)
        }
        deleteFolder(context, toFolderDB(folder))
    }

    /**
     * Runs one extra query per document. A document with no with-images result is mapped with an
     * empty list, so it gets a page count of 0 and no recognized text.
     */
    fun getAllAppDocuments(): List<DocumentApp> =
        getAllDocument(context).map { document ->
            val images = getDocumentWithImages(context, document.id)?.images
            toDocumentApp(document, images ?: emptyList())
        }

    fun getAllAppFolders(): List<FolderApp> = getAllFolders(context).map { toFolderApp(it) }

    fun getAppFolder(id: Int): FolderApp? {
        return getFolderForId(context, id)?.let { toFolderApp(it) }
    }

    fun getDocumentById(id: Int): DocumentDB? {
        return getDocumentForId(context, id)
    }

    fun getDocumentWithImages(docId: Int): DocumentWithImages? {
        return getDocumentWithImages(context, docId)
    }

    /**
     * Adds up the on-disk length of every image file in each document, in bytes. A file that does
     * not exist adds 0, because File.length returns 0 for it.
     */
    fun getDocumentsFilesSize(list: List<DocumentDB>): Long {
        var size = 0L
        list.forEach { doc ->
            getImagesByDocument(doc.id).forEach { imageDB ->
                val imageFile = File(imageDB.filePath)
                size += imageFile.length().toString().toInt()
            }
        }
        return size
    }

    fun getImagesByDocument(id: Int): List<ImageDB> {
        // Sorting by orderInDocument returns pages in reading order, which mergeDocuments depends
        // on when it renumbers them.
        return getImagesForDocument(context, id).sortedBy { it.orderInDocument }
    }

    /**
     * True when at least one image has non-empty inputText; an empty list gives false.
     */
    fun List<ImageDB>.hasRecognizedText(): Boolean {
        return any { !it.inputText.isNullOrEmpty() }
    }

    suspend fun mergeDocuments(
        shouldKeepOriginal: Boolean,
        reorderedDocumentsList: List<DocumentDB>
    ) {
        // Runs on Dispatchers.Default because the work is file copying and database writes. The
        // list must not be empty, and its first document must have at least one image, since index
        // 0 is read in both places.
        withContext(Dispatchers.Default) {
            // The thumbnail comes from the first page of the first document, and its mask file is
            // preferred over the original image.
            val newDocId =
                createNewDocument(
                    (getImagesByDocument(reorderedDocumentsList[0].id)[0].let {
                        it.maskPath ?: it.filePath
                    }),
                    reorderedDocumentsList[0].folderId
                )
            // The merged pages are numbered in the order of the reordered list.
            var order = 0
            // With shouldKeepOriginal, each page is copied to a new file and saved as a new row
            // for the new document. Otherwise the existing rows are moved to the new document and
            // the emptied source row is removed. For documents with 2 and 3 pages, order runs from
            // 0 to 4, so the second document's pages become 2, 3 and 4.
            reorderedDocumentsList.forEach { document ->
                if (shouldKeepOriginal) {
                    getImagesByDocument(document.id).forEach {
                        val imagePath = generateFilePath()
                        copyImage(it, imagePath)
                        // order++ assigns the current value before incrementing, so the first page
                        // gets 0.
                        saveImageDb(ImageDbHelper.copyFrom(it, newDocId, imagePath).apply { orderInDocument = order++ })
                        saveImageDb(it)
                    }
                } else {
                    getImagesByDocument(document.id).forEach {
                        // newDocId is the Long returned by addDocument and is narrowed to Int for
                        // the image's docId.
                        it.docId = newDocId.toInt()
                        it.orderInDocument = order++
                        saveImageDb(it)
                    }
                    // Only the row goes, so the files now referenced by the moved images stay on
                    // disk.
                    deleteDocument(document.id)
                }
            }
        }
    }

    fun updateDocumentInDatabase(document: DocumentApp) {
        // Writes the current time into the caller's object before converting it, so the caller's
        // instance also carries the new lastModified.
        document.lastModified = Calendar.getInstance().timeInMillis
        updateDocument(context, toDocumentDB(document))
    }

    fun updateFolderInDatabase(folder: FolderApp) {
        folder.lastModified = Calendar.getInstance().timeInMillis
        updateFolder(context, toFolderDB(folder))
    }
}
