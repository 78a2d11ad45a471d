/*
 * Holds the three hooks. Reader and writer default to returning their input, and the listener
 * defaults to doing nothing. Only the listener has a setter.
 */
package uk.co.zalmeto.app.utils.viewutils

class BindingHooks<T> {
    private var writer: (T) -> T = { it }
    private var listener: (T) -> Unit = {}
    private var reader: (T) -> T = { it }

    fun getReader() = reader

    fun getWriter() = writer

    fun getListener() = listener

    fun setListener(func: (T) -> Unit) {
        listener = func
    }
}
