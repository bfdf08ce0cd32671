/*
 * Holds a string that notifies binding observers when its content changes, and reads return "" in
 * place of null.
 */
package cn.velvivik.velvivik.util.binding

import ly.img.android.sdk.models.state.manager.observ.BaseObservable

class ObservableString(value: String?) : BaseObservable() {
    constructor() : this(null)

    /**
     * Set to "" before the init block calls set, and a null argument is stored as "".
     */
    private var value: String? = ""

    init {
        set(value)
    }

    fun clear() {
        set(null)
    }

    /**
     * True only for another ObservableString with the same non-null content.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ObservableString) {
            if (value != null && value == other.value) {
                return true
            }
        }
        return false
    }

    fun get(): String {
        return value ?: ""
    }

    fun isEmpty(): Boolean {
        return value == null || value?.isEmpty() != false
    }

    fun set(value: String?) {
        val newValue = value ?: ""
        // Notifies only on a real change. For example, setting "a" twice notifies once, and null
        // counts the same as "".
        if (this.value != null && !this.value!!.contentEquals(newValue)) {
            this.value = newValue
            notifyChange()
        }
    }
}
