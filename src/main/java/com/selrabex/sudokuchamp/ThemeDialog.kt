/*
 * Builds the theme picker as a Material alert dialog whose content is a RadioGroup inflated from
 * theme_dialog_layout. The button at the child index given by the currentTheme argument is checked
 * first. Only after that is ThemeRadioListener attached to the group, and the OK button is given
 * DismissDialogListener.
 */
package com.selrabex.sudokuchamp

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.radiobutton.MaterialRadioButton
import app.coroutines.DismissDialogListener
import app.coroutines.ThemeDialogArgs
import app.coroutines.ThemeRadioListener

/**
 * Dialog that lets the user choose the app theme. The theme passed in the navigation
 * arguments is checked when the dialog opens.
 */
class ThemeDialog : DialogFragment() {

    private val navArgs : ThemeDialogArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // With a null parent, the root's layout attributes from the XML are not applied; the
        // dialog builder places the view.
        val dialogView = inflater.inflate(R.layout.theme_dialog_layout, null, false)

        // Looks up a required child view, failing with the resource name of a missing one
        fun <T : View> findRequiredView(id: Int): T = dialogView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(id)))

        // These three lookups keep no result. They make the dialog fail early, with the resource
        // name, if any theme button is missing.
        findRequiredView<MaterialRadioButton>(R.id.radioBlue)
        findRequiredView<MaterialRadioButton>(R.id.radioCream)
        findRequiredView<MaterialRadioButton>(R.id.radioDark)

        with(dialogView as RadioGroup) {
            // currentTheme is a child index and must lie in 0 until childCount, because an
            // out-of-range index gives null and the cast throws. For example, 2 picks the third
            // child in layout order.
            val rb = getChildAt(navArgs.currentTheme) as MaterialRadioButton
            rb.isChecked = true

            // The listener is attached after the initial check, so opening the dialog does not
            // report the preselected theme as a change.
            setOnCheckedChangeListener(ThemeRadioListener(this@ThemeDialog))
        }

        builder.setView(dialogView)
        builder.setTitle(getString(R.string.txt_choose_theme))
        builder.setPositiveButton(android.R.string.ok, DismissDialogListener())

        return builder.create().apply {
            show()
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
