/*
 * Inflates the keypad layout and binds it to the activity-scoped calculator view model, so key
 * presses reach the same instance the activity holds.
 */
package com.brasanix.view.hmscal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brasanix.R

class KeyPadFragment : Fragment() {
	
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_hhmm_keypad, container, false)

        // Uses the default factory, so the activity must already have created this view model
        // through its Factory, and it must be attached.
        val viewModel = ViewModelProvider(activity!!).get(CalculatorViewModel::class.java)
        // 5 is the layout's binding variable id for the view model
        binding.setVariable(5, viewModel)

        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
