/*
 * Static entry point that every folder, document and image read or write in this package goes
 * through. Each call fetches the matching Room DAO from the database held by ApplicationClass, and
 * no state is kept here. Folders nest through a nullable parent folderId, where root-level rows
 * hold null. The methods that take a folder id treat ROOT_FOLDER_ID the same as null. They do that
 * by filtering in memory, because an SQL equality test against NULL matches nothing.
 */
package com.belsavia.scanscanner.utils.dbutils

import android.content.Context
import com.belsavia.scanscanner.ApplicationClass
import kotlin.jvm.JvmStatic

object DatabaseUtils {

    @JvmStatic
    private fun getFolderDao(context: Context): FolderDao {
        return ApplicationClass.getDatabase(context).folderDao()
    }

    @JvmStatic
    fun addFolder(context: Context, folderDB: FolderDB): Long {
        // Returns the row id that the REPLACE insert produced, which a new folder with id 0 gets
        // assigned by autoGeneration.
        return getFolderDao(context).insert(folderDB)
    }

    @JvmStatic
    fun deleteFolder(context: Context, folderDB: FolderDB): Int {
        // Returns the number of deleted rows, 0 when no folder has that id; child folders go with
        // it through the folder table's cascade.
        return getFolderDao(context).delete(folderDB.id)
    }

    @JvmStatic
    fun getAllFolders(context: Context): List<FolderDB> {
        return getFolderDao(context).getAllFolders()
    }

    /**
     * Returns only direct children. For example, 5 gives the folders whose parent is 5, while null
     * or ROOT_FOLDER_ID gives the top-level folders.
     */
    @JvmStatic
    fun getAllFoldersForFolder(context: Context, folderId: Int?): List<FolderDB> =
        if (folderId == null || folderId == ROOT_FOLDER_ID)
            /**
             * Loads every folder and keeps those with a null parent, since the parent-id query
             * cannot match root rows.
             */
            getFolderDao(context).getAllFolders().filter { it.folderId == null }
        else
            getFolderDao(context).getFoldersForFolder(folderId)

    @JvmStatic
    fun getFolderForId(context: Context, id: Int): FolderDB? {
        return getFolderDao(context).getFolderForId(id)
    }

    @JvmStatic
    fun getFolderWithDocuments(context: Context, folderId: Int): FolderWithDocuments {
        return getFolderDao(context).getFolderWithDocuments(folderId)
    }

    @JvmStatic
    fun updateFolder(context: Context, folderDB: FolderDB?) {
        getFolderDao(context).update(folderDB)
    }

    /**
     * True when no folder with exactly this name sits directly in folderId; for example "Scans"
     * stored only under folder 3 is unique at root.
     */
    @JvmStatic
    fun folderNameIsUnique(context: Context, name: String, folderId: Int): Boolean {
        return if (folderId == ROOT_FOLDER_ID)
            getFolderDao(context).getFolderByName(name).filter { it.folderId == null }.isEmpty()
        else
            getFolderDao(context).getFolderByName(name, folderId).isEmpty()
    }

    @JvmStatic
    private fun getDocumentDao(context: Context): DocumentDao {
        return ApplicationClass.getDatabase(context).documentDao()
    }

    @JvmStatic
    fun addDocument(context: Context, documentDB: DocumentDB?): Long {
        return getDocumentDao(context).insert(documentDB)
    }

    @JvmStatic
    fun deleteDocument(context: Context, documentId: Int) {
        getDocumentDao(context).deleteDocument(documentId)
    }

    @JvmStatic
    fun getAllDocument(context: Context): List<DocumentDB> {
        return getDocumentDao(context).getAllDocuments()
    }

    @JvmStatic
    fun getDocumentForId(context: Context, documentId: Int): DocumentDB? {
        return getDocumentDao(context).getDocumentById(documentId)
    }

    @JvmStatic
    fun updateDocument(context: Context, documentDB: DocumentDB?) {
        getDocumentDao(context).update(documentDB)
    }

    @JvmStatic
    fun getDocumentWithImages(context: Context, documentId: Int): DocumentWithImages? {
        return getDocumentDao(context).getDocumentWithImages(documentId)
    }

    @JvmStatic
    fun docNameIsUnique(context: Context, name: String, folderId: Int): Boolean {
        // Maps ROOT_FOLDER_ID to null before comparing, so root documents are matched by their
        // null folderId rather than by the root constant.
        return getDocumentDao(context).getDocumentByName(name).filter { it.folderId == if (folderId == ROOT_FOLDER_ID) null else folderId }.isEmpty()
    }

    @JvmStatic
    private fun getImageDao(context: Context): ImageDao {
        return ApplicationClass.getDatabase(context).imageDao()
    }

    @JvmStatic
    fun addImage(context: Context, imageDB: ImageDB) {
        getImageDao(context).insert(imageDB)
    }

    @JvmStatic
    fun getAllImages(context: Context): List<ImageDB> {
        return getImageDao(context).getAllImages()
    }

    @JvmStatic
    fun getImageForId(context: Context, id: Int): ImageDB? {
        return getImageDao(context).get(id)
    }

    @JvmStatic
    fun updateImage(context: Context, imageDB: ImageDB) {
        getImageDao(context).update(imageDB)
    }

    @JvmStatic
    fun getImagesForDocument(context: Context, documentId: Int): List<ImageDB> {
        return getImageDao(context).getImagesForDocument(documentId)
    }
}
