package com.elvotia.app_apper_riders_android.presentation.login

import com.elvotia.app_apper_riders_android.domain.LoginResponse
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.http.Path

class LoginRepository @Inject constructor(
    private val api: LoginApi,
) {
    /**
     * Passes straight through to LoginApi, which defines the actual request.
     */
    fun login(@Path("email") email: String, @Path("password") password: String): Single<LoginResponse> {
        return api.login(email, password)
    }
}
