package com.prinovik.liaotian.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One diary; time is the creation time in epoch milliseconds.
 */
@Entity(tableName = "diary")
data class DiaryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    var title: String,
    var content: String,
    val time: Long
)
