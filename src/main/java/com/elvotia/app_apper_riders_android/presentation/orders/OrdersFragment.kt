/*
 * Shows the rider's orders in a list filtered by one status chosen with segmented buttons, behind
 * a loading dialog that blocks the screen. On view creation the fragment registers itself as the
 * view model's ui and requests orders. Results come back through showOrders or showError, which
 * stop the refresh spinner and close the dialog. showOrders keeps the full list and filterByStat
 * gives the adapter only the matching orders. Item clicks start Google Maps navigation, open a
 * detail screen, or offer a status picker whose choice is sent through the view model, after which
 * orders are fetched again.
 */
package com.elvotia.app_apper_riders_android.presentation.orders

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RadioButton

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.elvotia.app_apper_riders_android.R
import com.elvotia.app_apper_riders_android.data.UserService
import com.elvotia.app_apper_riders_android.databinding.FragmentOrdersBinding
import com.elvotia.app_apper_riders_android.domain.Order
import com.elvotia.app_apper_riders_android.domain.OrderStats
import com.elvotia.app_apper_riders_android.domain.OrdersResponse
import com.elvotia.app_apper_riders_android.presentation.MainActivity
import com.elvotia.app_apper_riders_android.presentation.orderDetail.OrderDetailFragment

import dagger.hilt.android.AndroidEntryPoint

import info.hoang8f.android.segmented.SegmentedGroup

@AndroidEntryPoint(Fragment::class)
class OrdersFragment : Hilt_OrdersFragment(), OrdersViewModel.Contract,
    OrdersAdapter.ItemClickListener {

    private val viewModel by viewModels<OrdersViewModel>()
    private lateinit var binding: FragmentOrdersBinding
    private lateinit var segment: SegmentedGroup
    private lateinit var segment_aceptado: RadioButton
    private lateinit var segment_reparto: RadioButton
    private lateinit var segment_entregado: RadioButton
    private lateinit var segment_pendiente: RadioButton
    private lateinit var swipe_refresh: SwipeRefreshLayout
    private lateinit var rv_values: RecyclerView
    private lateinit var adapter: OrdersAdapter
    private lateinit var orders: List<Order>

    private lateinit var progressDialog: Dialog

    /**
     * The default 2 matches segment_aceptado being checked in onCreateView, and the segment
     * listeners below switch it to 2, 4 or 5.
     */
    private var segmentStatSelected = 2 //Aceptado

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Starting with an empty list lets filterByStat run before any response without reading an
        // uninitialized lateinit.
        orders = listOf()

        binding = FragmentOrdersBinding.inflate(inflater)
        segment = binding.segmented
        segment_aceptado = binding.segmentAceptado
        segment_aceptado.isChecked = true

        segment_reparto = binding.segmentReparto
        segment_entregado = binding.segmentEntregado

        swipe_refresh = binding.swipeRefresh
        rv_values = binding.rvValues
        adapter = OrdersAdapter(this)
        rv_values.adapter = adapter
        rv_values.layoutManager = LinearLayoutManager(requireActivity())

        // ui is assigned before getOrders so the view model's callbacks (showOrders, showError,
        // showSuccessOrderUpdate) reach this fragment.
        viewModel.ui = this
        viewModel.getOrders()

        // setupLoading must run before showLoading or dismissLoading, because progressDialog is
        // lateinit and touching it earlier throws UninitializedPropertyAccessException.
        setupLoading()
        showLoading()

        //refresh Orders
        swipe_refresh.setOnRefreshListener {viewModel.getOrders()}

        segment_aceptado.setOnClickListener{
            segmentStatSelected = 2
            filterByStat()
        }

        segment_reparto.setOnClickListener{
            segmentStatSelected = 4
            filterByStat()
        }

        segment_entregado.setOnClickListener{
            segmentStatSelected = 5
            filterByStat()
        }


        return binding.root
    }

    /**
     * Rebuilds the adapter list from the full orders list on every call, and orders with a null
     * status never appear. Example: statuses [2, 4, 2, null] with segment 2 selected give the
     * first and third orders.
     */
    fun filterByStat(){

        val temp = ArrayList<Order>()
        orders.forEach {
            if(it.order_status_id != null){
                if(it.order_status_id == segmentStatSelected)
                    temp.add(it)
            }
        }
        adapter.setItems(temp)
    }

    ///***************************
    //Cargar loading

    fun setupLoading(){

        progressDialog = Dialog(context)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog.setContentView(R.layout.progress_dialog)

        val wlp: WindowManager.LayoutParams = progressDialog.window!!.attributes
        wlp.gravity = Gravity.CENTER
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT

        //logo animation
        val imgAnim: ImageView = progressDialog.findViewById(R.id.img_anim)!!
        // Glide is tied to this fragment's lifecycle and plays the raw delivery GIF inside the
        // dialog's image view.
        Glide.with(this@OrdersFragment)
            .asGif()
            .load(R.raw.delivery)
            .into(imgAnim)

        // With both disabled, neither back nor an outside tap closes the dialog, so only
        // dismissLoading hides it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

    }

    /**
     * Both callbacks stop the spinner and dialog first. When result.orders is null, the previous
     * list and filter stay on screen.
     */
    override fun showOrders(result: OrdersResponse) {
        swipe_refresh.isRefreshing = false
        dismissLoading()
        result.orders?.let {

            // The list is stored through UserService before the fragment's own copy is replaced
            // and filtered.
            UserService().setOrders(context,it)
            orders = it
            filterByStat()
        }
    }

    override fun showError(result: Throwable) {
        swipe_refresh.isRefreshing = false
        dismissLoading()
        (activity as MainActivity).showAlert(getString(R.string.error))
    }

    /**
     * openMaps takes precedence over state: state 2 opens the status picker, 1 opens the detail
     * screen, and any other value does nothing.
     */
    override fun onItemClicked(order: Order, state:Int, openMaps:Boolean) {

        if(openMaps){
            // Create a Uri from an intent string. Use the result to create an Intent.
            val gmmIntentUri = Uri.parse("google.navigation:q="+order.latitude+","+order.longitude)


            // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
           val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Make the Intent explicit by setting the Google Maps package
            mapIntent.setPackage("com.google.android.apps.maps")

            // setPackage limits the view intent to the Google Maps app, which receives the order's
            // latitude and longitude as the destination.
            startActivity(mapIntent)
        }
        else{
            when(state){
                2 -> showStatsOptions(order)
                1 -> {
                    val orderDetail = OrderDetailFragment()
                    val bundle = Bundle()
                    // The order travels under the key "order" as a Serializable, so
                    // OrderDetailFragment reads it back from its arguments.
                    bundle.putSerializable("order",order)
                    orderDetail.arguments = bundle
                    (activity as MainActivity).addFragment(orderDetail)
                }
            }
        }
    }

    /**
     * The dialog lists status names from OrderStats().getStats(), and updateOrderStats maps the
     * tapped name back to an id.
     */
    fun showStatsOptions(order: Order){
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle("")
        val arrayAdapter = ArrayAdapter<String>(context, android.R.layout.select_dialog_singlechoice)
        val stats = OrderStats()
        stats.getStats().forEach{
            arrayAdapter.add(it.name)
        }

        builder.setAdapter(arrayAdapter, DialogInterface.OnClickListener { dialog, which ->
            val selected = arrayAdapter.getItem(which)

            selected?.let { updateOrderStats(order, it) }
        })

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    fun updateOrderStats(order: Order, nameStats: String){

        val statId = OrderStats().getStatusId(nameStats)

        // A status id of 0 is treated as no match and sends nothing, and an order with a null id
        // is skipped as well.
        if(statId!=0) order.id?.let { viewModel.updateOrderStatus(it,statId) }

    }

    /**
     * Only a non-empty response reloads orders and shows its first entry as an alert, while an
     * empty list does nothing.
     */
    override fun showSuccessOrderUpdate(result: List<String>) {
        if(result.size>0){
            viewModel.getOrders()
            (activity as MainActivity).showAlert(result[0])
        }
    }

    // Context of the host activity
    override fun getContext(): Context {
        // The non-null Context returned here feeds the Dialog, AlertDialog, ArrayAdapter and
        // UserService calls above. It holds only while the fragment is attached to an activity.
        return activity as Context
    }

    fun showLoading(){
        progressDialog.show()
    }

    fun dismissLoading(){
        progressDialog.dismiss()
    }

    /**
     * Forwards the coordinates to the view model unchanged.
     */
    fun sendLocation(latitude: Double, longitude: Double){
        viewModel.sendLocation(latitude, longitude)
    }
}
