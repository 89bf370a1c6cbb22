/*
 * Room queries on the diary table; every call suspends, so callers run them from coroutines.
 */
package com.prinovik.liaotian.viewmodel

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.prinovik.liaotian.entity.DiaryEntity

@Dao
interface DiaryDao {
    @Query("SELECT * FROM diary")
    suspend fun getAll(): List<DiaryEntity>

    @Query("SELECT * FROM diary WHERE id = :id")
    suspend fun getById(id: Int): DiaryEntity

    /**
     * With autoGenerate, an id of 0 counts as unset and Room assigns a new one.
     */
    @Insert
    suspend fun insert(diary: DiaryEntity)

    @Update
    suspend fun update(diary: DiaryEntity)

    @Delete
    suspend fun delete(diary: DiaryEntity)
}
