/*
 * Long-click callback for a view model; in T accepts supertype handlers.
 */
package cn.velvivik.velvivik.util.binding.recyclerview

interface LongClickHandler<in T> {
    fun onLongClick(viewModel: T)
}
