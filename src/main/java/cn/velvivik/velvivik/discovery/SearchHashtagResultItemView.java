/*
 * Row view for one hashtag search result. It shows the tag text and, when the count is positive,
 * how many looks carry the tag. A tap on the row passes the tag to the search view through
 * pickHashtag.
 */
package cn.velvivik.velvivik.discovery;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Hashtag;

class SearchHashtagResultItemView extends LinearLayout {
    @BindView(R.id.tag)
    AppCompatTextView tagText;
    @BindView(R.id.hashtag_count)
    AppCompatTextView countText;

    public SearchHashtagResultItemView(Context context) {
        super(context);
    }

    public SearchHashtagResultItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchHashtagResultItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The fields get bound only once the children exist after inflation, so bind must not be
        // called before then.
        ButterKnife.bind(this);
    }

    public void bind(Hashtag hashtag, SearchByCriteriaContract.View view) {
        this.tagText.setText(hashtag.getTag());
        // Visibility is set in both branches because a recycled row keeps the state of the hashtag
        // it showed before. A count of zero or less hides the count text.
        if (hashtag.getLooksCount() > 0) {
            countText.setText(
                    this.getContext().getString(R.string.hashtag_history_count, hashtag.getLooksCount())
            );
            countText.setVisibility(View.VISIBLE);
        } else {
            countText.setVisibility(View.GONE);
        }


        // Each bind replaces the previous click listener, so a recycled row reports the tag it
        // shows now.
        this.setOnClickListener(
                _view -> {
                    view.pickHashtag(hashtag.getTag());
                }
        );
    }
}
