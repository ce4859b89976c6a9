/*
 * Declares the rider backend's HTTP calls as a Retrofit interface, and its companion builds a
 * ready-to-use instance. Login, status updates and location reports are sent as multipart form
 * parts, while orders are fetched by POST with the id placed in the URL path. Each call returns an
 * RxJava2 Single or Completable, so the request runs only when it is subscribed to. create pairs
 * Gson conversion with an OkHttp client that logs traffic and uses 60-second timeouts.
 */
package com.elvotia.app_apper_riders_android.data

import com.elvotia.app_apper_riders_android.domain.LoginResponse
import com.elvotia.app_apper_riders_android.domain.Order
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiService {

    @Multipart @POST("login")
    fun login(@Part("email") email : String,@Part("password") password: String) : Single<LoginResponse>

    @POST("orders/{id}")
    fun getOrders(@Path("id") id : String) : Single<List<Order>>

    @Multipart @POST("update-order-status")
    fun updateOrderStatus(@Part("order") order : Int,@Part("status") status : Int) : Completable

    @Multipart @POST("send-location")
    fun sendLocation(@Part("latitude") latitude : Double,@Part("longitude") longitude : Double,@Part("rider") rider : Int) : Completable

    companion object Factory {

        /**
         * Because this is a var, reassigning it changes only the default for later create calls;
         * instances already built keep their base URL. The trailing slash lets relative paths such
         * as "login" resolve under it.
         */
        var ENDPOINT : String = "https://api.example/api/rider/"

        fun create(baseUrl : String = ENDPOINT): ApiService {
            val logger = HttpLoggingInterceptor()
            // BASIC logs only the request and response lines, not headers or bodies.
            logger.setLevel(HttpLoggingInterceptor.Level.BASIC)

            val client = OkHttpClient.Builder()
                .addInterceptor(logger)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()

            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(baseUrl)
                .build()

            return retrofit.create(ApiService::class.java)
        }
    }
}
