/*
 * Thin Fragment extensions that forward each navigation request to the fragment's NavController.
 */
package uk.co.zalmeto.app.deeplink

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Extension functions for programmatic navigation within the fragment graph
 */
fun Fragment.go(id: Int) {
    findNavController().navigate(id)
}

fun Fragment.go(id: Int, args: Bundle) {
    findNavController().navigate(id, args)
}

/**
 * The Uri must match a deep link declared in the navigation graph.
 */
fun Fragment.go(uri: Uri) {
    findNavController().navigate(uri)
}

fun Fragment.go(direction: NavDirections) {
    findNavController().navigate(direction)
}
