/*
 * Backs the new-folder row of a relocation list: a click emits OnNewFolderCreateClick, with no
 * data, on the subject passed in.
 */
package com.belsavia.scanscanner.activities.relocation.item

import com.belsavia.scanscanner.activities.relocation.FolderRelocationViewModel

import io.reactivex.subjects.PublishSubject

class NewFolderItemViewModel(
    private val publishSubject: PublishSubject<FolderRelocationViewModel.Event>
) {
    fun onCLick(){
        publishSubject.onNext(FolderRelocationViewModel.Event.OnNewFolderCreateClick)
    }
}
