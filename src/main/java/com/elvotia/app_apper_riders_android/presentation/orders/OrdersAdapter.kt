/*
 * Shows rider orders in a RecyclerView, one row per order. setItems replaces the backing list and
 * redraws it. onCreateViewHolder inflates the same row layout for every position, and
 * onBindViewHolder hands the order at that position to the holder. bind fills the date, the
 * address, a combined id/customer/price line and a colored status badge. It also wires three taps
 * back to the adapter's ItemClickListener.
 */
package com.elvotia.app_apper_riders_android.presentation.orders

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elvotia.app_apper_riders_android.R
import com.elvotia.app_apper_riders_android.domain.Order
import com.elvotia.app_apper_riders_android.domain.OrderStats

import kotlinx.android.extensions.LayoutContainer

class OrdersAdapter(private val listener: ItemClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as Any, but only setItems fills it and only with Order values, which the cast in
     * onBindViewHolder relies on.
     */
    private val items = ArrayList<Any>()

    override fun getItemCount() = items.size
    
    /**
     * viewType is ignored, so every row is an OrdersListViewHolder; attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.order_view_group, parent, false)
        return OrdersListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound.
        when (holder) {
            is OrdersListViewHolder -> holder.bind(items[position] as Order, listener)
        }
    }

    /**
     * Replaces the list rather than appending to it, and redraws every row because no finer change
     * is reported.
     */
    fun setItems(orders: List<Order>) {

        items.clear()
        items.addAll(orders)

        notifyDataSetChanged()
    }

    class OrdersListViewHolder(override val containerView: View) :
                RecyclerView.ViewHolder(containerView), LayoutContainer {
        
        fun bind(item: Order, listener: ItemClickListener) {
            // Holders are reused for other orders, so a field is reset before its optional value
            // is written; otherwise a recycled row would keep the previous order's text.
            containerView.findViewById<TextView>(R.id.tv_date).text = ""
            if (item.created_at != null) {
                containerView.findViewById<TextView>(R.id.tv_date).text = item.created_at
            }

            // The status is cleared like the date, so a row with no status name shows none.
            containerView.findViewById<TextView>(R.id.tv_status).text = ""
            if (item.addressName != null) {
                containerView.findViewById<TextView>(R.id.tv_address).text = item.addressName
            }

            // Example: id 12, customer firstname F and total_price 9.5 give "12 - F - 9.5 €".
            var orderText = ""
            if(item.id != null){
                orderText = item.id.toString() + " - "
            }
            if (item.customer != null){
                orderText = orderText + item.customer.firstname
            }

            if (item.total_price != null){
                orderText = orderText + " - " + item.total_price.toString() + " €"
            }

            containerView.findViewById<TextView>(R.id.tv_order).text = orderText

            if(item.order_status_name != null){
                containerView.findViewById<TextView>(R.id.tv_status).text = item.order_status_name
            }

            // order_status_id must be non-null here, since !! throws on null.
            containerView.findViewById<TextView>(R.id.tv_status).background = getBackgroundDrawable(item.order_status_id!!)
            // A status tap passes 2, while map and row taps pass 1; only the map tap sets
            // openMaps.
            containerView.findViewById<TextView>(R.id.tv_status)
                .setOnClickListener { listener.onItemClicked(item, 2, false) }

            // The link is hidden first, so a recycled row shows it only when this order has a
            // location.
            containerView.findViewById<TextView>(R.id.tv_map).visibility = View.GONE
            if(item.hasAddressLocation()) {
                containerView.findViewById<TextView>(R.id.tv_map).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.tv_map)
                    .setOnClickListener { listener.onItemClicked(item, 1, true) }
            }
            containerView.setOnClickListener { listener.onItemClicked(item, 1, false) }
        }

        fun getBackgroundDrawable(status_id: Int): ShapeDrawable{
            val color = OrderStats().getColor(status_id)

            // Eight values give an x and a y radius of 8 pixels for each of the four corners; null
            // inner shapes make the rectangle solid.
            val radius = 8f
            val outerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius,
                radius)
            val roundRectShape = RoundRectShape(outerRadii, null, null)
            val mDrawable = ShapeDrawable(roundRectShape)
            mDrawable.paint.color = color
            return mDrawable
        }
    }

    interface ItemClickListener {
        // openMaps is true when the map link was tapped
        fun onItemClicked(order: Order, state: Int, openMaps: Boolean)
    }
}
