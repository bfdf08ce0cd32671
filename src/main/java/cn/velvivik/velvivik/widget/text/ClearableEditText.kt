/*
 * A LinearLayout that builds an AppCompatEditText and a clear-button ImageView in code, side by
 * side. initViews reads the attributes and creates both views, then wires a TextWatcher and a
 * focus listener that show the button only while there is text. Clicking the button empties the
 * field, and that empty text then hides the button again through the watcher. Callers can register
 * one TextChangedListener, which receives every callback the inner field raises.
 */
package cn.velvivik.velvivik.widget.text

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import cn.velvivik.velvivik.R

class ClearableEditText : LinearLayout {
    /**
     * Assigned inside createEditText, which each constructor reaches through initViews before any
     * public method can run.
     */
    private lateinit var editText: AppCompatEditText

    private lateinit var clearTextButton: ImageView

    /**
     * Holds at most one listener; the internal watcher forwards each callback to it.
     */
    var editTextListener: TextChangedListener? = null

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(context, attrs)
    }


    /**
     * Assigns the editText field and also returns it. hintText receives the string that initViews
     * reads from attribute index 0.
     */
    @SuppressLint("NewApi")
    private fun createEditText(context: Context, hintText: String?): AppCompatEditText {
        editText = AppCompatEditText(context)
        editText.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        // This assignment replaces the raw type set just above, giving a text field with
        // multi-line input and sentence capitalisation.
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // Weight 1 lets the field take the width the button leaves free in this horizontal layout.
        editText.layoutParams = TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        editText.setHorizontallyScrolling(false)
        editText.isVerticalScrollBarEnabled = true
        editText.gravity = Gravity.LEFT
        editText.background = null
        editText.hint = hintText
        return editText
    }

    private fun createImageButton(context: Context, deleteButtonRes: Int): ImageView {
        clearTextButton = ImageView(context)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER_VERTICAL
        clearTextButton.layoutParams = params
        clearTextButton.setImageResource(deleteButtonRes)
        // Starts hidden; only the focus listener and the watcher make it visible.
        clearTextButton.visibility = View.GONE
        return clearTextButton
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        val inputType: String?
        val drawableRes: Int
        val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.ClearableEditText, 0, 0)
        try {
            // Indices 0 and 2 of the ClearableEditText styleable are read, and index 1 is not.
            inputType = typedArray.getString(0)

            drawableRes = typedArray.getResourceId(2,
                    R.drawable.ic_clear)
        } finally {
            // The finally block returns the TypedArray even if a read throws.
            typedArray.recycle()
        }
        editText = createEditText(context, inputType)

        clearTextButton = createImageButton(context, drawableRes)

        // Adding in this order places the text to the left of the button.
        addView(editText)
        addView(clearTextButton)

        editText.addTextChangedListener(txtEntered())

        // On focus loss the button hides even if text remains; regaining focus with text shows it
        // again.
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && editText.text.toString().length > 0) {
                clearTextButton.visibility = View.VISIBLE
            } else {
                clearTextButton.visibility = View.GONE
            }
        }

        clearTextButton.setOnClickListener {
            // This fires afterTextChanged, which hides the button now that the text is empty.
            editText.setText("")
        }

    }

    private fun txtEntered(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Forwards to the listener first, then updates the button for the new length.
                editTextListener?.afterTextChanged(s)
                if (editText.text.toString().length > 0) {
                    clearTextButton.visibility = View.VISIBLE
                } else {
                    clearTextButton.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                editTextListener?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                editTextListener?.onTextChanged(s, start, before, count)
            }
        }
    }

    /**
     * Replaces any earlier listener rather than adding another.
     */
    fun addTextChangedListener(listener: TextChangedListener) {
        editTextListener = listener
    }

    fun getText(): String? {
        return editText.text.toString()
    }

    fun setText(text: String) {
        editText.setText(text)
        // Moves the cursor to the end, so "abc" leaves it at position 3.
        editText.setSelection(text.length)
    }

    /**
     * Being a TextWatcher, an implementor must supply all three callbacks.
     */
    interface TextChangedListener: TextWatcher
}
