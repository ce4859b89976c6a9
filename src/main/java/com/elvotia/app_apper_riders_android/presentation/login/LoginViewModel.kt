/*
 * Runs the login request away from the main thread and hands its outcome to the Contract stored in
 * ui. Each subscription is kept in a CompositeDisposable, which onCleared empties.
 */
package com.elvotia.app_apper_riders_android.presentation.login

import androidx.lifecycle.ViewModel
import com.elvotia.app_apper_riders_android.domain.LoginResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LoginViewModel @Inject constructor(val repository: LoginRepository) : ViewModel() {
    /**
     * Must be assigned before login is called; reading a lateinit property before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ui: Contract
    private val disposables = CompositeDisposable()
    fun login(email: String, password: String) {
        // newThread gives each call its own thread, and mainThread delivers both callbacks where
        // the Contract can touch views.
        disposables.add(repository.login(email, password)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (ui != null) ui.showResult(response)
            }, { exception ->
                if (ui != null) ui.showError(exception)
            }))
    }

    /** A request still pending when the screen goes away calls back no more. */
    override fun onCleared() {
        disposables.clear()
    }

    interface Contract {
        fun showResult(result: LoginResponse)
        fun showError(result: Throwable)
    }
}
