package cn.velvivik.velvivik.util.binding.recyclerview

import android.databinding.ListChangeRegistry
import android.databinding.ObservableList
import android.support.v7.util.SortedList

/**
 * A list that keeps itself in the order its Callback gives (a SortedList underneath) and reports
 * every insert, removal, move and change to its listeners as an ObservableList, so a binding and
 * the RecyclerView adapter follow it. An added item that the Callback finds to be the same item as
 * one already listed replaces it instead of being listed twice.
 */
class ObservableSortedList<T>(klass: Class<T>, private val callback: Callback<T>)
    : AbstractMutableList<T>(), ObservableList<T> {

    interface Callback<T> {
        fun compare(o1: T, o2: T): Int
        fun areContentsTheSame(oldItem: T, newItem: T): Boolean
        fun areItemsTheSame(item1: T, item2: T): Boolean
    }

    private val listeners = ListChangeRegistry()

    private val sortedList = SortedList<T>(klass, object : SortedList.Callback<T>() {
        override fun compare(o1: T, o2: T): Int = callback.compare(o1, o2)

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
                callback.areContentsTheSame(oldItem, newItem)

        override fun areItemsTheSame(item1: T, item2: T): Boolean = callback.areItemsTheSame(item1, item2)

        override fun onInserted(position: Int, count: Int) =
                listeners.notifyInserted(this@ObservableSortedList, position, count)

        override fun onRemoved(position: Int, count: Int) =
                listeners.notifyRemoved(this@ObservableSortedList, position, count)

        override fun onMoved(fromPosition: Int, toPosition: Int) =
                listeners.notifyMoved(this@ObservableSortedList, fromPosition, toPosition, 1)

        override fun onChanged(position: Int, count: Int) =
                listeners.notifyChanged(this@ObservableSortedList, position, count)
    })

    override val size: Int
        get() = sortedList.size()

    override fun get(index: Int): T = sortedList.get(index)

    /**
     * The item goes where its order puts it; the index is not used.
     */
    override fun add(index: Int, element: T) {
        sortedList.add(element)
    }

    override fun removeAt(index: Int): T = sortedList.removeItemAt(index)

    /**
     * The item is re-placed by its order, so it may end up at another index.
     */
    override fun set(index: Int, element: T): T {
        val old = sortedList.get(index)
        sortedList.updateItemAt(index, element)
        return old
    }

    override fun clear() = sortedList.clear()

    override fun addOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        listeners.add(callback)
    }

    override fun removeOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        listeners.remove(callback)
    }
}
