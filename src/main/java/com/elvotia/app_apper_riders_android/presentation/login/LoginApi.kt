package com.elvotia.app_apper_riders_android.presentation.login

import com.elvotia.app_apper_riders_android.domain.LoginResponse

import io.reactivex.Single

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit builds the implementation; a call is made only when its Single is subscribed.
 */
interface LoginApi {

    /**
     * Multipart form post with the email and password as parts; a rejected login still answers
     * with a body whose error field says why.
     */
    @Multipart
    @POST("login")
    fun login(@Part("email") email: String,
              @Part("password") password: String): Single<LoginResponse>
}
