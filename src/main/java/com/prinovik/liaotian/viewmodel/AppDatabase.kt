/*
 * Room database with the diary table only; Room generates the diaryDao implementation behind it.
 */
package com.prinovik.liaotian.viewmodel

import androidx.room.Database
import androidx.room.RoomDatabase
import com.prinovik.liaotian.entity.DiaryEntity

@Database(entities = [DiaryEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun diaryDao(): DiaryDao
}
