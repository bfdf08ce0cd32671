/*
 * Grid cell for one Look: it shows the first media image as a center-cropped thumbnail and opens
 * the look's detail screen on tap. The adapter must call setTabContract when it creates the cell
 * and bindView before any tap, because the click handler reads both the stored look and the tab
 * view. The child views are bound once, after inflation from XML.
 */
package cn.velvivik.velvivik.profile;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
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

public class AllLooksItemView extends ConstraintLayout {
    /**
     * The look bound most recently; the click handler reads it to build the detail screen.
     */
    private Look look;

    @BindView(R.id.all_look_thumbnail)
    AppCompatImageView allLookThumbnail;

    private TabContract.View tabContract;

    public AllLooksItemView(Context context) {
        super(context);
    }

    public AllLooksItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllLooksItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindView(Look look) {
        this.look = look;
        // getLookMedias must not return null. With an empty list, the placeholder is shown.
        List<LookMedia> lookMediaList = look.getLookMedias();

        if (!lookMediaList.isEmpty()) {
            // Only the first media item is shown as the thumbnail; the rest of the list is
            // ignored.
            LookMedia firstLookMedia = lookMediaList.get(0);

            String absoluteUrl = firstLookMedia.getUrl();
            // Glide shows the placeholder until the image loads, and first loads a smaller preview
            // scaled by Constant.THUMBNAIL_RATIO.
            Glide.with(getContext())
                    .load(absoluteUrl)
                    .centerCrop()
                    .thumbnail(Constant.THUMBNAIL_RATIO)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(allLookThumbnail);
        } else {
            // Cells are recycled, so any load still pending for a previous look is cancelled
            // before the placeholder is set; otherwise a late image could overwrite it.
            Glide.clear(allLookThumbnail);
            allLookThumbnail.setImageResource(R.drawable.ic_placeholder);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding waits until the children have been inflated, because allLookThumbnail is a child
        // of this layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.all_look_thumbnail)
    public void onThumbnailClick() {
        // Opens the detail screen with no mode and marks it as coming from the all-looks grid. A
        // tap before bindView would fail on the null look.
        Fragment lookFragment = LookDetailFragment.newInstance(
                look.getUserId(),
                look,
                Constant.NO_MODE,
                "FROM_ALL_LOOKS",
                null
        );

        // tabContract is null unless setTabContract ran first, so cells must be created through
        // the adapter.
        tabContract.showFragmentWithBackStack(
                lookFragment,
                LookDetailFragment.class.getName()
        );
    }

    public void setTabContract(TabContract.View tabContract) {
        this.tabContract = tabContract;
    }
}
