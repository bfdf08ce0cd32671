/*
 * Click callback for a view model; in T accepts supertype handlers.
 */
package cn.velvivik.velvivik.util.binding.recyclerview

interface ClickHandler<in T> {
    fun onClick(viewModel: T)
}
