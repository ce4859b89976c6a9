/*
 * Displays one order, passed in the fragment arguments under the key "order", as a single block of
 * text in tv_order. onCreateView casts the host to MainActivity and shows its back button, then
 * populateOrder builds the text field by field, skipping each null field. The text ends with one
 * line per item and an indented line per feature of that item.
 */
package com.elvotia.app_apper_riders_android.presentation.orderDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elvotia.app_apper_riders_android.R
import com.elvotia.app_apper_riders_android.domain.Order
import com.elvotia.app_apper_riders_android.presentation.MainActivity

class OrderDetailFragment : Fragment() {

    private var order: Order? = null
    private lateinit var tv_order: TextView
    private lateinit var mActivity: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hosting this fragment in any other activity throws ClassCastException here.
        mActivity = activity as MainActivity
        mActivity.showBackButton()
        val mView = inflater.inflate(R.layout.fragment_order_detail, container, false)
        tv_order = mView.findViewById(R.id.tv_order)
        // requireArguments throws IllegalStateException when no bundle was given; a missing key
        // yields null, and the text view keeps its layout content.
        order = requireArguments().getSerializable("order") as Order?

        if (order != null)
            populateOrder()

        return mView
    }

    /**
     * Uses order with !!, so it is only called after the null check in onCreateView.
     */
    fun populateOrder() {
        var text = ""

        order!!.created_at?.let {
            text = "$text$it\n\n"
        }

        order!!.addressName?.let{
            text = "$text$it\n\n"
        }

        order!!.customer?.let {
            text = text+"Cliente: ${it.firstname}\n\n"
            // The phone line is nested in the customer block, so a phone number is shown only when
            // a customer is present.
            it.telephone?.let{text= "${text}Tlf: $it\n\n"}
        }

        order!!.total_price?.let {
            // For example, a total_price of 12.5 adds "Precio: 12.5€ " followed by a blank line.
            text = text+"Precio: $it€ \n\n"
        }

        order!!.id?.let {
            text = text+"id: $it\n\n"
        }

        order!!.order_status_name?.let {
            text = "$text"+"Estado: $it\n\n"
        }

        // Adds an empty line between the order header and the item list.
        text+="\n"
        order!!.items?.let{items->
            for(orderItem in items){
                orderItem.let{item->
                    text="$text${item.product_name} ${item.total_price}€ \n"
                    item.features?.let{features->
                        for(feature in features){
                            feature.let{
                                text="$text   - ${it.feature_item_name}, x ${it.quantity} uds ${it.total_price} €) \n"
                             }
                        }
                    }
                }
            }

        }
        // The text view is set once, after the whole string is built.
        tv_order.text=text
    }

}
