package cn.velvivik.velvivik.util.binding.recyclerview

import android.databinding.BindingAdapter
import android.support.v7.widget.RecyclerView

/*
 * Binding adapters that show a bound list in a RecyclerView. The three of them configure one
 * BindingRecyclerViewAdapter, made on the first call, so they may arrive in any order.
 */

@Suppress("UNCHECKED_CAST")
private fun <T> bindingAdapterOf(recyclerView: RecyclerView): BindingRecyclerViewAdapter<T> {
    val current = recyclerView.adapter
    if (current is BindingRecyclerViewAdapter<*>) {
        return current as BindingRecyclerViewAdapter<T>
    }
    val adapter = BindingRecyclerViewAdapter<T>()
    recyclerView.adapter = adapter
    return adapter
}

@BindingAdapter("app:items")
fun <T> setItems(recyclerView: RecyclerView, items: List<T>?) {
    bindingAdapterOf<T>(recyclerView).setItems(items)
}

@BindingAdapter("app:itemViewBinder")
fun setItemViewBinder(recyclerView: RecyclerView, itemBinder: ItemBinder?) {
    bindingAdapterOf<Any>(recyclerView).itemBinder = itemBinder
}

@BindingAdapter("app:longClickHandler")
fun <T> setHandler(recyclerView: RecyclerView, handler: LongClickHandler<T>?) {
    bindingAdapterOf<T>(recyclerView).longClickHandler = handler
}
