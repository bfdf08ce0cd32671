/*
 * setItems swaps the list and moves listChangedCallback from the old ObservableList to the new
 * one. The callback turns each list change into the matching RecyclerView notification.
 * onCreateViewHolder inflates the layout the binder gives for a view type. onBindViewHolder sets
 * the item on the binding variable, attaches a long-press listener and runs pending bindings at
 * once.
 */
package cn.velvivik.velvivik.util.binding.recyclerview

import android.databinding.DataBindingUtil
import android.databinding.ObservableList
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Shows a list through data binding: the ItemBinder gives each position its view type, layout and
 * binding variable, the item is set on that variable, and a long press hands the item to the
 * LongClickHandler. An ObservableList is followed, so its changes update only the rows they touch.
 * With no ItemBinder yet, the list shows nothing.
 */
class BindingRecyclerViewAdapter<T> : RecyclerView.Adapter<BindingRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Setting the binder redraws every row, since view types and layouts may all change.
     */
    var itemBinder: ItemBinder? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var longClickHandler: LongClickHandler<T>? = null

    /**
     * Written only through setItems. When it is an ObservableList, listChangedCallback is
     * registered on it.
     */
    private var items: List<T>? = null

    private val listChangedCallback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = notifyDataSetChanged()

        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)

        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart, itemCount)

        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            // Moves are reported one item at a time: moving 3 items from 0 to 5 gives 0→5, 1→6 and
            // 2→7.
            for (i in 0 until itemCount) {
                notifyItemMoved(fromPosition + i, toPosition + i)
            }
        }

        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart, itemCount)
    }

    fun setItems(newItems: List<T>?) {
        // Passing the same list again does nothing, so the callback is never added to it twice.
        if (items === newItems) return
        (items as? ObservableList<T>)?.removeOnListChangedCallback(listChangedCallback)
        items = newItems
        (newItems as? ObservableList<T>)?.addOnListChangedCallback(listChangedCallback)
        notifyDataSetChanged()
    }

    /**
     * While itemBinder or items is null the count is 0, so no row is created or bound and the !!
     * below are not reached.
     */
    override fun getItemCount(): Int = if (itemBinder == null) 0 else items?.size ?: 0

    override fun getItemViewType(position: Int): Int = itemBinder!!.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                itemBinder!!.getItemLayoutId(viewType), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items!![position]
        holder.binding.setVariable(itemBinder!!.getBindingVariable(position), item)
        // The listener is set anew on every bind, so it captures this row's current item. The
        // handler is read at click time, so one set later still works. Without a handler it
        // returns false, leaving the long press unconsumed.
        holder.binding.root.setOnLongClickListener {
            val handler = longClickHandler ?: return@setOnLongClickListener false
            handler.onLongClick(item)
            true
        }
        // Running the bindings now shows the new item in this pass, not a frame later, so a
        // recycled row never shows its old item.
        holder.binding.executePendingBindings()
    }
}
