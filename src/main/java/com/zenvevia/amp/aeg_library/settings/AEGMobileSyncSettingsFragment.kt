/*
 * Supplies the mobile sync settings view to the base fragment. It builds the view from a generated
 * binding, and the base class's initView wires that view.
 */
package com.zenvevia.amp.aeg_library.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvevia.amp.aeg_library.R
import com.zenvevia.amp.aeg_library.databinding.MobileSyncSettingsLayoutBinding
import com.zenvevia.amp.lib.mobilesyncsettings.MobileSyncSettingsFragment

class AEGMobileSyncSettingsFragment : MobileSyncSettingsFragment(){
    private var binding: MobileSyncSettingsLayoutBinding? = null
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                     savedInstanceState: Bundle?): View? {
        super.onCreateView(
            inflater,
            container,
            savedInstanceState,
            R.layout.mobile_sync_settings_layout
        )
        // The base call's returned view is not kept. The binding inflates its own copy, and that
        // root is the one passed to initView and returned.
        binding = MobileSyncSettingsLayoutBinding.inflate(layoutInflater, container, false)

        initView(binding!!.root)
        return binding!!.root
    }

}
