/*
 * Fetches a rider's orders, changes an order's status and reports the rider's position through the
 * repository, then hands the results to a screen through Contract. Each call first reads the
 * request headers and the rider id from UserService using the screen's context. It then runs the
 * request on a new thread and delivers the outcome on the main thread. Every subscription goes
 * into one shared disposable set, which is cleared along with the ViewModel.
 */
package com.elvotia.app_apper_riders_android.presentation.orders

import android.content.Context

import androidx.lifecycle.ViewModel

import com.elvotia.app_apper_riders_android.data.UserService
import com.elvotia.app_apper_riders_android.domain.OrdersResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class OrdersViewModel @Inject constructor(

    val repository: OrdersRespository
) : ViewModel() {


    /**
     * Must be assigned before any method runs, because every call reads ui.getContext() to build
     * headers and the rider id.
     */
    lateinit var ui : Contract
    /**
     * Holds the subscriptions of all three calls; clear() disposes them but leaves the set usable
     * for later calls.
     */
    private val disposables = CompositeDisposable()

    /**
     * Implemented by the screen; the show callbacks run on the main thread because of observeOn.
     */
    interface Contract {
        fun getContext(): Context
        fun showOrders(result: OrdersResponse)
        fun showSuccessOrderUpdate(result: List<String>)
        fun showError(result: Throwable)
    }

    fun getOrders() {
        val userService = UserService()
        val headers = userService.getHeaders(ui.getContext())
        // Throws NullPointerException when no login or rider id is stored, before any request
        // starts, so the failure reaches the caller rather than showError.
        val rider_id = userService.getLogin(ui.getContext())!!.rider.id!!

        disposables.add(repository.getOrders(headers, rider_id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ orders ->
                ui.showOrders(orders)
            }, {
                    ui.showError(it)
            }))
    }

    fun updateOrderStatus(order_id: Int, status_id: Int) {
        val userService = UserService()
        val headers = userService.getHeaders(ui.getContext())
        val rider_id = userService.getLogin(ui.getContext())!!.rider.id!!
        disposables.add(repository.updateOrderStatus(headers, order_id, status_id, rider_id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Receives the list of strings the repository emits for a successful update.
                ui.showSuccessOrderUpdate(it)
            },{
                ui.showError(it)
            }))
    }

    fun sendLocation(latitude: Double, longitude: Double){
        val userService = UserService()
        val headers = userService.getHeaders(ui.getContext())
        val rider_id = userService.getLogin(ui.getContext())!!.rider.id!!
        // Sent in the background like its siblings; a successful reply has nothing to show.
        disposables.add(repository.sendLocation(headers, latitude, longitude, rider_id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({},{
                ui.showError(it)
            }))
    }

    /** Requests still pending when the screen goes away call back no more. */
    override fun onCleared() {
        disposables.clear()
    }
}
