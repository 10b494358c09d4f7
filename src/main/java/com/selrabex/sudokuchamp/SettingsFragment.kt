/*
 * Hosts the settings screen. It binds the layout by hand, hands the toolbar to MainActivity, and
 * places a BoardFragment in the setting_container frame as a child fragment.
 */
package com.selrabex.sudokuchamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import db.SettingsBinding
import app.coroutines.BoardFragment

class SettingsFragment : Fragment() {
    private var binding : SettingsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Looks up a required child view, failing with the resource name of a missing one
        fun <T : View> findRequiredView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The root cast throws if fragment_settings' root is not a RelativeLayout; each missing
        // child fails through findRequiredView with its resource name.
        binding = SettingsBinding(view as RelativeLayout, findRequiredView<FrameLayout>(R.id.setting_container), findRequiredView<MaterialToolbar>(R.id.toolbar), 16)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).setupToolbar(binding!!.toolbar)


        // replace removes whatever fragment is already in the container, so after a recreation
        // restores the old child, only the new BoardFragment remains.
        childFragmentManager.beginTransaction()
            .replace(R.id.setting_container, BoardFragment())
            .commit()
    }
}
