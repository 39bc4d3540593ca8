/*
 * Moves documents and folders into a destination folder for the UI layer, using only DatabaseUtils
 * calls with the application context. Each moved item is loaded, renamed with a localized copy
 * suffix if its name clashes in the destination, re-parented and written back one row at a time.
 * After a batch, the destination and every ancestor up to the root get a fresh lastModified.
 * getAllFolders also fills documentsCount in memory for display.
 */
package com.belsavia.scanscanner.utils.dbutils

import android.content.Context
import com.belsavia.scanscanner.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FolderRelocationRepository @Inject constructor (
    @ApplicationContext private val context: Context
){

    /**
     * documentsCount becomes child folders plus direct documents; for example 2 subfolders and 3
     * documents give 5. The value is not saved, and each folder costs two extra queries.
     */
    fun getAllFolders(): List<FolderDB> {
        return DatabaseUtils.getAllFolders(context)
            .onEach { folder ->
                folder.apply {
                    documentsCount = DatabaseUtils.getAllFoldersForFolder(context, folder.id).size +
                            (DatabaseUtils.getFolderWithDocuments(context, folder.id).documents ?: emptyList()).size
                }
            }
    }

    fun getDocumentById(id: Int): DocumentDB? {
        return DatabaseUtils.getDocumentForId(context, id)
    }

    fun getFolderById(id: Int): FolderDB? {
        return DatabaseUtils.getFolderForId(context, id)
    }

    fun moveDocumentsToDestination(documentsId: List<Int>, destinationId: Int?) {
        documentsId.forEach { id ->
            val document = DatabaseUtils.getDocumentForId(context, id)
            // Uniqueness is checked against stored rows, so renaming is skipped when the document
            // is already in the destination folder.
            document?.apply {
                // Renaming only happens for a real move, since the document's own stored row would
                // otherwise count as a clash against itself.
                if (folderId != destinationId) name = renameDocumentIfNeeded(name ?: "", destinationId)
                folderId = destinationId
            }
            DatabaseUtils.updateDocument(context, document)
        }
        // Runs once per batch, after all rows are updated, using the destination rather than the
        // old parents.
        changeLastModifiedForPath(destinationId)
    }

    fun moveFoldersToDestination(foldersId: List<Int>, destinationId: Int?) {
        foldersId.forEach { id ->
            val folder = DatabaseUtils.getFolderForId(context, id)
            folder?.apply {
                // Same rule as for documents: a folder kept in its current parent keeps its name.
                if (folderId != destinationId) name = renameFolderIfNeeded(name ?:"", destinationId)
                folderId = destinationId
            }
            DatabaseUtils.updateFolder(context, folder)
        }
        changeLastModifiedForPath(destinationId)
    }

    fun createFolder(folder: FolderDB) {
        DatabaseUtils.addFolder(context, folder)
    }

    fun documentNameExistsInFolder(name: String, destinationFolderId: Int): Boolean {
        return !DatabaseUtils.docNameIsUnique(context, name, destinationFolderId)
    }

    fun folderNameExistsInFolder(name: String, destinationFolderId: Int): Boolean {
        return !DatabaseUtils.folderNameIsUnique(context, name, destinationFolderId)
    }

    // Updates the modification time of the target folder and all of its parents
    private fun changeLastModifiedForPath(targetFolderId: Int?) {
        // Walks parent links upward. For example, target 7 whose parent is 3, which has a null
        // parent, updates 7, then 3, then stops.
        var iteratorId = targetFolderId
        while (iteratorId != null) {
            val path = DatabaseUtils.getFolderForId(context, iteratorId)
            path?.lastModified = System.currentTimeMillis()
            DatabaseUtils.updateFolder(context, path)
            iteratorId = path?.folderId
        }
    }

    // Appends a copy suffix until the name is unique in the destination folder
    private fun renameDocumentIfNeeded(documentName: String, destinationId: Int?): String {
        // A null destination skips the uniqueness check and keeps the name as is.
        if (destinationId != null) {
            var name = documentName
            // Appends the copy string in parentheses each time the name still clashes, so "Report"
            // can become "Report (copy) (copy)" with two clashes.
            while (!DatabaseUtils.docNameIsUnique(context, name, destinationId))
                name = "$name (${context.getString(R.string.copy)})"
            return name
        }
        return documentName
    }

    private fun renameFolderIfNeeded(folderName: String, destinationId: Int?): String {
        // The same loop as renameDocumentIfNeeded, but checked against folder names in the
        // destination.
        if (destinationId != null) {
            var name = folderName
            while (!DatabaseUtils.folderNameIsUnique(context, name, destinationId))
                name = "$name (${context.getString(R.string.copy)})"
            return name
        }
        return folderName
    }

}
