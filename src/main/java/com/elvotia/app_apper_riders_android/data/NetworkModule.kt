/*
 * Hilt module that provides one app-wide Retrofit and builds the LoginApi and OrdersApi clients
 * from it. Both API providers receive the same singleton Retrofit, so they share its base URL,
 * timeouts, Gson conversion and RxJava2 adapter. This client has no logging interceptor, and its
 * timeouts differ from those in ApiService.create.
 */
package com.elvotia.app_apper_riders_android.data

import com.elvotia.app_apper_riders_android.presentation.login.LoginApi
import com.elvotia.app_apper_riders_android.presentation.orders.OrdersApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * This value is read only when the singleton Retrofit is first built. Changing it afterwards
     * does not affect clients that have already been injected.
     */
    var BASE_URL = "https://api.example/api/rider/"

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit{

        // Connect waits up to 1 minute, reads up to 30 seconds and writes up to 15 seconds.
        val client = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    }

    @Provides
    @Singleton
    fun provideLoginApiClient(retrofit: Retrofit): LoginApi {
        return retrofit.create(LoginApi::class.java)
    }

    @Provides
    @Singleton
    fun provideOrdersApiClient(retrofit: Retrofit): OrdersApi {
        return retrofit.create(OrdersApi::class.java)
    }

}
