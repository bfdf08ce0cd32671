/*
 * Shows one look that is still waiting to be uploaded as a circular-cropped thumbnail with a
 * cancel button, and hands cancel clicks back to whoever bound it. After inflation the child views
 * are attached to fields; bindView then stores the look and listener and loads the image, and a
 * later click reports that same stored look.
 */
package cn.velvivik.velvivik.look.creation;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.util.CropCircleTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LookCreationPendingView extends LinearLayout {

    public interface CancelLookCreationListener {
        void cancelLookCreation(PendingLook pendingLook);
    }

    @BindView(R.id.look_pending_media)
    AppCompatImageView mediaView;
    private CancelLookCreationListener cancelLookCreationListener;

    private PendingLook pendingLook;

    /**
     * Field initializers run after the LinearLayout constructor, so getContext() already returns
     * the view's context here.
     */
    private CropCircleTransformation transformation = new CropCircleTransformation(getContext());

    public LookCreationPendingView(Context context) {
        super(context);
    }

    public LookCreationPendingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LookCreationPendingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindView(PendingLook pendingLook, CancelLookCreationListener cancelLookCreationListener) {
        this.pendingLook = pendingLook;
        this.cancelLookCreationListener = cancelLookCreationListener;

        // The image is read from the local path on every bind, with both Glide's disk cache and
        // memory cache skipped.
        Glide.with(getContext())
                .load(pendingLook.getImagePath())
                .bitmapTransform(transformation)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mediaView);
    }

    @OnClick(R.id.look_pending_cancel)
    public void onCancelClick() {
        // Reports the look last passed to bindView, so bindView must have run before a click for
        // the listener to be set.
        cancelLookCreationListener.cancelLookCreation(pendingLook);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until inflation is finished because look_pending_media and
        // look_pending_cancel only exist as children after that.
        ButterKnife.bind(this);
    }
}
