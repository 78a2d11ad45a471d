/*
 * Callbacks for a permission outcome, each carrying the request code that was answered.
 */
package uk.co.zalmeto.app.permission.sheet

interface PermissionListener {
    fun onPermissionGranted(requestCode : Int)
    fun onPermissionDenied(requestCode : Int)
}
