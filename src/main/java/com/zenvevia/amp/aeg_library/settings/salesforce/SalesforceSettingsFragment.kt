/*
 * Shows the Salesforce settings rows in a RecyclerView. The Dagger component injects the view
 * model factory, the view model loads keys into SFSettingsState, and the fragment rebuilds the
 * adapter whenever that state's list changes.
 */
package com.zenvevia.amp.aeg_library.settings.salesforce

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenvevia.amp.aeg_library.databinding.SalesforceSettingsFragmentBinding
import com.zenvevia.amp.aeg_library.settings.salesforce.di.DaggerSalesforceSettingsComponent
import com.zenvevia.amp.aeg_library.settings.salesforce.list.SalesforceSettingsAdapter
import com.zenvevia.amp.lib.factory.AEGViewModelFactory
import javax.inject.Inject

class SalesforceSettingsFragment : Fragment() {

    companion object {
        fun newInstance() = SalesforceSettingsFragment()
    }

    private lateinit var viewModel: SFSettingsViewModel

    @Inject
    internal lateinit var viewModelFactory: AEGViewModelFactory<SFSettingsViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new component is built on each fragment creation. Injection must finish here, before
        // onCreateView reads viewModelFactory.
        val component = DaggerSalesforceSettingsComponent.builder().build()
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view model is scoped to this fragment, so it survives configuration changes, but a
        // new fragment gets a new one.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SFSettingsViewModel::class.java)
        val binding = SalesforceSettingsFragmentBinding.inflate(layoutInflater, container, false)

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // emitted list replaces the adapter outright.
        viewModel.state.settingsAdapterItems.observe(viewLifecycleOwner) {
            binding.sfSettingsRecyclerView.adapter =
                SalesforceSettingsAdapter(it)
        }

        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is already attached by this point, so the list published after loading
        // reaches the adapter. Each new view triggers a fresh load.
        viewModel.getSFSettingsItems()
    }
}
