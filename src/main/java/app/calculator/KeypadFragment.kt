/*
 * Inflates the keypad layout through data binding and gives it the InputViewModel scoped to the
 * host activity, so the keypad shares one view model instance with anything else in that activity
 * using the same provider.
 */
package app.calculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brasanix.R

class KeypadFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.content_keypad, container, false
        )

        // The !! throws if the fragment is detached, but onCreateView runs while it is attached.
        val activity = activity!!
        val viewModel = ViewModelProvider(activity)
            .get(InputViewModel::class.java)

        // binding variable 4 receives the view model
        binding.setVariable(4, viewModel)

        return binding.root
    }
}
