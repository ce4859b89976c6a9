/*
 * Shows a login form, sends the typed username and password to LoginViewModel, and opens
 * MainActivity once a login is stored. The activity registers itself as the view model's Contract,
 * so outcomes come back through showResult or showError on the main thread. A successful response
 * is turned into JSON with Gson and saved through UserService. At startup, a login already saved
 * leads straight to MainActivity.
 */
package com.elvotia.app_apper_riders_android.presentation.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import com.google.gson.Gson
import com.elvotia.app_apper_riders_android.R
import com.elvotia.app_apper_riders_android.data.UserService
import com.elvotia.app_apper_riders_android.databinding.ActivityLoginBinding
import com.elvotia.app_apper_riders_android.domain.LoginResponse
import com.elvotia.app_apper_riders_android.presentation.BaseActivity
import com.elvotia.app_apper_riders_android.presentation.MainActivity

class LoginActivity : BaseActivity(), LoginViewModel.Contract {

    private val viewModel: LoginViewModel by viewModels()
    private lateinit var binding: ActivityLoginBinding
    private lateinit var loading: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set before any click can start a request, since the view model reports every outcome
        // through this reference.
        viewModel.ui = this

        val username = binding.username
        val password = binding.password
        val loginButton = binding.login
        loading = binding.loading

        loginButton.setOnClickListener {
            // The spinner stays visible until showResult or showError hides it.
            loading.visibility = View.VISIBLE
            viewModel.login(
                username.text.toString(),
                password.text.toString()
            )
        }

        // This check runs after the click listener is set, so the form is fully wired even when a
        // saved login opens MainActivity.
        val prefs = UserService()
        val login = prefs.getLogin(this.baseContext)
        if (login != null) goToHome()
    }

    fun goToHome(){
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun showResult(login: LoginResponse) {
        loading.visibility = View.INVISIBLE
        // A response counts as a login only when it has both a rider id and a site key; otherwise
        // its error text is shown if present, and with no error nothing is shown beyond hiding the
        // spinner.
        if(login.rider?.id !=null && login.site_key!=null){
            val gson = Gson()
            val json = gson.toJson(login)
            val prefs = UserService()
            prefs.saveLogin(this.baseContext, json)
            goToHome()
        } else {
            if (login.error!=null)
                showAlert(login.error)
        }
    }

    /**
     * Failures hide the spinner and tell the user that the request did not go through.
     */
    override fun showError(result: Throwable) {
        loading.visibility = View.INVISIBLE
        showAlert(getString(R.string.error))
    }
}
