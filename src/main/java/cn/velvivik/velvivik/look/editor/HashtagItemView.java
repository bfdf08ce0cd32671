/*
 * Displays one hashtag row: the tag text, plus a count line shown only when the tag has looks.
 * Tapping the row sends the tag to the editor through pickHashtag. Child views are looked up once
 * inflation finishes, so bind may only be called on an inflated view.
 */
package cn.velvivik.velvivik.look.editor;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Hashtag;

class HashtagItemView extends LinearLayout {
    @BindView(R.id.tag) AppCompatTextView tagText;
    @BindView(R.id.hashtag_count) AppCompatTextView countText;

    public HashtagItemView(Context context) {
        super(context);
    }

    public HashtagItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HashtagItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(Hashtag hashtag, LookEditorContract.View contractView) {
        tagText.setText(hashtag.getTag());
        // A count of zero or below hides the line, for example the -1 that sortTagHistory gives
        // every history entry.
        if (hashtag.getLooksCount() > 0) {
            countText.setText(getContext().getString(R.string.hashtag_history_count, hashtag.getLooksCount()));
            countText.setVisibility(VISIBLE);
        } else {
            countText.setVisibility(GONE);
        }
        // The listener is replaced on every bind, so a recycled row reports its current tag rather
        // than an earlier one.
        setOnClickListener(clickedView -> contractView.pickHashtag(hashtag.getTag()));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Before this call, tagText and countText are still null.
        ButterKnife.bind(this);
    }
}
