package com.prinovik.liaotian.api

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    /** The texts of one type, as a JSON array of objects with a "content" field. */
    @GET("texts")
    fun getLoveRecordListByType(@Query("type") type: Int): Call<Any>
}

object RetrofitClient {
    /** The text server; stubs/textserver serves it on this machine. */
    const val BASE_URL = "http://localhost:8089/"

    private val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            // Callbacks touch views and toast, so they run on the main thread on every VM.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun getInstance(): ApiService = api
}
