/*
 * Binding adapters connect layout expressions to views for text, colors, images, click actions and
 * visibility. Only the EditText text adapter is two-way: a watcher writes typed text back into the
 * ObservableString, and a view tag stores the bound object with its watcher so that later rebinds
 * can detect a new instance. Images load through Glide from a drawable id or from an
 * ObservableString's content.
 */
package cn.velvivik.velvivik.util.binding

import android.databinding.BindingAdapter
import android.databinding.BindingConversion
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.text.TextWatcher
import android.util.Pair
import android.view.View
import android.widget.EditText

import cn.velvivik.velvivik.R

import com.bumptech.glide.Glide

@BindingAdapter("android:text")
fun bindStringResource(view: AppCompatTextView, stringId: Int?) {
    // A null id leaves the current text untouched.
    if (stringId != null) {
        view.text = view.context.getString(stringId)
    }
}

@BindingAdapter("android:textColor")
fun bindTextColor(view: AppCompatTextView, @ColorRes colorRes: Int) {
    // Ids of zero or below are skipped, so an unset color keeps the view's existing color.
    if (colorRes > 0) view.setTextColor(view.context.resources.getColor(colorRes))
}

@BindingAdapter("android:text")
fun bindEditText(view: AppCompatTextView, observableString: ObservableString?) {
    if (observableString != null) {
        view.text = observableString.get()
    }
}

@BindingAdapter("android:text")
fun bindEditText(view: EditText, observableString: ObservableString) {
    // The tag keeps the bound ObservableString and its watcher so a rebind can swap them
    val tag = view.getTag(R.id.bound_observable) as Pair<ObservableString, TextWatcher>?
    if (tag == null || tag.first !== observableString) {
        // This swap runs only for a different ObservableString instance (checked by identity). The
        // old watcher is removed first, so typing no longer writes into the previously bound
        // object.
        if (tag != null) {
            view.removeTextChangedListener(tag.second)
        }

        val watcher = object : TextWatcherAdapter() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                observableString.set(charSequence.toString())
            }
        }

        view.setTag(R.id.bound_observable, Pair<ObservableString, TextWatcher>(observableString, watcher))
        view.addTextChangedListener(watcher)
    }
    val boundValue = observableString.get()
    // Each keystroke runs the watcher, then set, then notifyChange, and that triggers a rebind.
    // Comparing first stops that rebind from calling setText and replacing the text being typed.
    if (view.text.toString() != boundValue) {
        view.setText(boundValue)
    }
}

@BindingAdapter("app:onClick")
fun bindOnClick(view: View, runnable: Runnable) {
    view.setOnClickListener { runnable.run() }
}

@BindingAdapter("app:onLongClick")
fun bindLongClick(view: View, runnable: Runnable) {
    view.setOnLongClickListener {
        runnable.run()
        // Returning true marks the long press as handled, so the click listener does not also fire
        // on release.
        return@setOnLongClickListener true
    }
}

@BindingConversion
fun convertBooleanToVisibility(visible: Boolean): Int {
    // False maps to GONE, so hidden views take no layout space.
    return if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("app:src")
fun setImage(imageView: AppCompatImageView, @DrawableRes resId: Int) {
   Glide.with(imageView.context).load(resId).into(imageView)
}

@BindingAdapter("app:src")
fun setImage(imageView: AppCompatImageView, uri: ObservableString) {
    // An empty value skips the load, so the view keeps its previous image.
    if(!uri.isEmpty())
        Glide.with(imageView.context).load(uri.get()).fitCenter().into(imageView)
}
