/*
 * Grid cell that shows a look's first image as a thumbnail and opens that look's detail screen
 * when tapped. bindView stores the look and the tab host and loads the image; the click handler
 * uses both, so bindView must run before a tap. The thumbnail field is bound in onFinishInflate,
 * so the view has to come from its layout.
 */
package cn.velvivik.velvivik.discovery;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.LookMedia;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.look.detail.LookDetailFragment;

import com.bumptech.glide.Glide;

import java.util.List;

public class RecommendedItemView extends ConstraintLayout {
    /**
     * Both fields are replaced on each bindView, so a reused cell opens whichever look was bound
     * last.
     */
    private Look look;
    @BindView(R.id.recommended_thumbnail)
    AppCompatImageView recommendedThumbnail;
    private TabContract.View tabContract;

    public RecommendedItemView(Context context) {
        super(context);
    }

    public RecommendedItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendedItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindView(TabContract.View tabContract, Look look) {
        this.tabContract = tabContract;
        this.look = look;

        List<LookMedia> lookMedias = look.getLookMedias();
        // When there is no media, any pending load is cancelled and the placeholder is shown.
        if(!lookMedias.isEmpty()) {
            // Only the first media's URL is used; the image is center-cropped into the thumbnail,
            // with the placeholder shown until it loads.
            Glide.with(getContext())
                    .load(lookMedias.get(0).getUrl())
                    .centerCrop()
                    .placeholder(R.drawable.ic_placeholder)
                    .into(recommendedThumbnail);
        } else {
            Glide.clear(recommendedThumbnail);
            recommendedThumbnail.setImageResource(R.drawable.ic_placeholder);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding after inflation leaves recommendedThumbnail null for a cell built in code
        // without inflating its layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.recommended_thumbnail)
    public void onThumbnailClick() {
        // NO_MODE, so the detail neither focuses the advice form nor scrolls. The string tag marks
        // where it was opened from.
        tabContract.showFragmentWithBackStack(
                LookDetailFragment.newInstance(look.getUserId(), look, Constant.NO_MODE, "FROM_DISCOVER_RECOMMENDED", null),
                LookDetailFragment.class.getName());
    }
}
