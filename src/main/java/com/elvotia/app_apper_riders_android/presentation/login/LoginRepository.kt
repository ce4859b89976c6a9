/*
 * Forwards the email and password to the injected LoginApi and returns its Single unchanged, with
 * no mapping, caching or error handling of its own.
 */
package com.elvotia.app_apper_riders_android.presentation.login

import com.elvotia.app_apper_riders_android.domain.LoginResponse
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.http.Part

class LoginRepository @Inject constructor(
    private val api: LoginApi,
) {
    fun login(@Part("email") email: String, @Part("password") password: String): Single<LoginResponse> {
        return api.login(email, password)
    }
}
