package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.selrabex.sudokuchamp.data.SudokuRoomDatabase
import entities.PuzzleProgress

/**
 * The packs of a folder for the pack list.
 */
class PackViewModel(application: Application) : AndroidViewModel(application) {
    fun pack(folderId: Int): LiveData<List<PuzzleProgress>> =
        SudokuRoomDatabase.getDatabase(getApplication()).packDao.getPacks(folderId)
}
