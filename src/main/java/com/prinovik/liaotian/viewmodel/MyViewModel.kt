package com.prinovik.liaotian.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinovik.liaotian.entity.DiaryEntity
import kotlinx.coroutines.launch

/**
 * Diary access for the pages. Reads suspend; writes are started in viewModelScope and not waited
 * for. Room runs every query off the main thread.
 */
class MyViewModel(db: AppDatabase) : ViewModel() {
    private val diaryDao = db.diaryDao()

    suspend fun getDiaryList(): List<DiaryEntity> = diaryDao.getAll()

    suspend fun getDiaryById(id: Int): DiaryEntity = diaryDao.getById(id)

    fun insertDiary(diary: DiaryEntity) {
        viewModelScope.launch { diaryDao.insert(diary) }
    }

    fun updateDiary(diary: DiaryEntity) {
        viewModelScope.launch { diaryDao.update(diary) }
    }

    fun deleteDiary(diary: DiaryEntity) {
        viewModelScope.launch { diaryDao.delete(diary) }
    }
}
