/*
 * Represents one folder row in a relocation list; clicking it sends an OnFolderClick event with
 * this folder's id to whoever subscribes to the shared subject.
 */
package com.belsavia.scanscanner.activities.relocation.item

import com.belsavia.scanscanner.activities.relocation.FolderRelocationViewModel
import com.belsavia.scanscanner.utils.dbutils.FolderDB

import io.reactivex.subjects.PublishSubject

class FolderItemViewModel(val folderDB: FolderDB,
                          private val publishSubject: PublishSubject<FolderRelocationViewModel.Event>) {
    fun onFolderClick() {
        publishSubject.onNext(FolderRelocationViewModel.Event.OnFolderClick(folderDB.id))
    }
}
