/*
 * Shows a single look: its first image, its title with hashtags and mentions, rating and advice
 * totals, a timestamp, and a heart button that opens a rating bar. onFinishInflate binds the child
 * views and builds the rating bar. bindView must then supply the look and the parent screen before
 * any heart or share click, because those handlers read both. Choosing hearts sends the rating to
 * the parent screen and switches back to the action row. Sharing stays disabled until the current
 * image has finished loading.
 */
package cn.velvivik.velvivik.look.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.LookMedia;
import cn.velvivik.velvivik.data.model.Rating;
import cn.velvivik.velvivik.phuc.quickaction.CustomRatingBar;
import cn.velvivik.velvivik.util.TimestampManager;
import cn.velvivik.velvivik.widget.HashtagTextView;
import cn.velvivik.velvivik.widget.rating.RatingBarFactory;

import com.ablanco.zoomy.Zoomy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LookDetailView extends FrameLayout implements
        CustomRatingBar.OnActionItemClickListener,
        CustomRatingBar.OnDismissListener {
    @BindView(R.id.look_detail_image)
    AppCompatImageView lookImageView;
    @BindView(R.id.look_title)
    HashtagTextView lookTitleTextView;
    @BindView(R.id.heart)
    AppCompatImageView heartButton;
    @BindView(R.id.tv_heart_count)
    AppCompatTextView totalHeartTextView;
    @BindView(R.id.tv_advice_count)
    AppCompatTextView totalAdviceTextView;
    @BindView(R.id.tv_timestamp)
    AppCompatTextView tvTimestamp;
    @BindView(R.id.tv_rating)
    TextView tvRatingNumber;
    @BindView(R.id.tv_rate_this_look)
    TextView tvRateThisLook;
    @BindView(R.id.rate_this_look)
    FrameLayout rateThisLook;
    @BindView(R.id.tv_read_advice)
    TextView tvReadAdvice;
    @BindView(R.id.btn_share)
    AppCompatImageView shareButton;
    @BindView(R.id.look_action_container)
    LinearLayout lookActionContainer;
    /**
     * Created in onFinishInflate with the default heart count and nothing selected. This view
     * listens to both its item clicks and its dismissal.
     */
    CustomRatingBar ratingBar;
    private Look look;
    private LookDetailContract.View parentView;

    private TimestampManager timestampManager = new TimestampManager();

    /**
     * Url of the image currently loaded, so the same image is not loaded again.
     */
    private String imageUrl;

    public LookDetailView(Context context) {
        super(context);
    }

    public LookDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LookDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns a negative offset that places the bar above the action row. For example, a 16 px
     * margin and a 48 px container give -64. It reads the container's laid-out height, which is 0
     * before layout.
     */
    private float getRatingBarY() {
        float dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.rating_bar_bottom_margin);
        return -(dimensionPixelSize + lookActionContainer.getHeight());
    }

    /**
     * Can be called repeatedly. The image reloads only when its url changes, while the totals,
     * title, rating UI and heart state are refreshed on each call that gets past the media check.
     */
    public void bindView(String currentUserId, LookDetailContract.View view, Look look) {
        parentView = view;
        this.look = look;
        lookTitleTextView.setHashtagListener(view);
        lookTitleTextView.setValidUsers(look.getMentions());
        lookTitleTextView.setUsernameListener(view);

        List<LookMedia> lookMedias = look.getLookMedias();
        // With no media the method returns here, so the image, totals, timestamp, title and heart
        // state keep their previous values.
        if (lookMedias == null || lookMedias.isEmpty()) return;

        String imageUrl = lookMedias.get(0).getUrl();
        // Rebinding the same url skips the reload, so an image that is already loaded keeps the
        // share button enabled.
        if (this.imageUrl == null || !this.imageUrl.equals(imageUrl)) {
            this.imageUrl = imageUrl;
            // Sharing is disabled until imageLoaderListener reports the new bitmap ready, so a
            // share waits for the image that belongs to this look.
            shareButton.setEnabled(false);
            Glide.with(getContext())
                    .load(lookMedias.get(0).getUrl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placeholder)
                    .listener(imageLoaderListener)
                    .into(lookImageView);
        }
        // Concatenating with an empty string turns the numeric totals into text.
        totalHeartTextView.setText("" + look.getTotalRating());
        totalAdviceTextView.setText("" + look.getAdviceCount());
        if (!TextUtils.isEmpty(look.getCreatedAt())) {
            tvTimestamp.setText(timestampManager.getTimeAgo(look.getCreatedAt(), getContext()));
        }
        String title = look.getTitle();
        if (title != null) {
            lookTitleTextView.setVisibility(View.VISIBLE);
            lookTitleTextView.setText(title);
        } else {
            lookTitleTextView.setVisibility(View.GONE);
        }
        // Resets the screen to the action row and sets the heart icon and rating text from the
        // look's stored rating.
        toggleRatingUI(false);
        // The author cannot rate their own look, so the heart is disabled and dimmed with the
        // shared disabled alpha. currentUserId must not be null here.
        if (currentUserId.equals(look.getUserId())) {
            heartButton.setEnabled(false);
            heartButton.setAlpha(Constant.DISABLE_BUTTON_ALPHA);
        } else {
            heartButton.setEnabled(true);
            heartButton.setAlpha(1.0f);
        }
        // Registers pinch zoom on the image, using the parent screen's activity, on every bind
        // that reaches this line.
        new Zoomy.Builder(view.getActivity()).target(lookImageView).register();
    }

    @Override
    public void onDismiss() {
        toggleRatingUI(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        // Nothing to share yet
        shareButton.setEnabled(false);

        // Built with the default total hearts and an initial rating of 0, meaning no hearts are
        // selected.
        ratingBar = RatingBarFactory.Companion.create(getContext(),
                RatingBarFactory.Companion.getDefaultTotalHearts(), 0);
        ratingBar.setOnActionItemClickListener(this);

        ratingBar.setOnDismissListener(this);

        // The read-advice label is hidden from the start and nothing in this class shows it.
        tvReadAdvice.setVisibility(GONE);
    }

    @Override
    public void onItemClick(@NotNull CustomRatingBar ratingBar, int position, int id) {
        // position is zero-based, so the first heart sends a rating of 1 and the fifth sends 5.
        parentView.updateLookRating(position + 1);

        toggleRatingUI(false);
    }

    /**
     * Display rating bar menu
     */
    @OnClick(R.id.heart)
    public void onRateClick() {
        // An unrated look opens the bar with no hearts selected.
        Rating rating = look.getRating();
        if (rating != null) {
            ratingBar.setRating(rating.getStars());
        } else {
            ratingBar.setRating(0);
        }
        toggleRatingUI(true);
    }

    @OnClick(R.id.btn_share)
    public void onShareClick() {
        // Reads the bitmap from the image view's current drawable and passes it, with the look id,
        // to the parent screen.
        Bitmap bitmap = ((BitmapDrawable) lookImageView.getDrawable()).getBitmap();
        parentView.onShareClick(look.getLookId(), bitmap);
    }

    @OnClick(R.id.btn_write_advice)
    public void onWriteAdviceClick() {
        // Guarded because this click can arrive before bindView has set parentView.
        if (parentView != null) {
            parentView.writeAdvice();
        }
    }

    /**
     * Show or hide views related to rating
     *
     * @param show true to show rating UIs, false to hide
     */
    public void toggleRatingUI(boolean show) {
        // The rating row and the action row are exclusive, so exactly one of them is visible after
        // each call.
        lookActionContainer.setVisibility(show ? GONE : VISIBLE);
        rateThisLook.setVisibility(show ? VISIBLE : GONE);

        if (!show) {
            // Show the correct rating UI if available
            Rating rating = look.getRating();
            // A rating of 0 counts as not rated. For example, 3 stars gives a red heart and the
            // text plus_sign followed by 3.
            if (rating != null && rating.getStars() != 0) {
                heartButton.setImageResource(R.drawable.ic_heart_red);
                tvRatingNumber.setText(getResources().getString(R.string.plus_sign) + rating.getStars());
            } else {
                heartButton.setImageResource(R.drawable.ic_heart);
                tvRatingNumber.setText("");
            }
        } else {
            // Preselect the hearts the user marked before
            int stars;
            if (look.getRating() != null) {
                stars = look.getRating().getStars();
            } else {
                stars = 0;
            }
            // Preselects the stored stars each time the bar opens, so it reflects the latest
            // rating.
            ratingBar.setRating(stars);
            // Show rating bar anchored to the rate-this-look label
            int yOffset = (int) getResources().getDimension(R.dimen.rating_bar_y_offset_on_view_look);
            ratingBar.show(tvRateThisLook, yOffset);
        }
    }

    private final RequestListener<String, Bitmap> imageLoaderListener = new RequestListener<String, Bitmap>() {
        @Override
        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
            // Returning false lets Glide continue its normal failure handling. Sharing stays
            // disabled because nothing enables it on this path.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
            // Share stays enabled until a different image starts loading.
            shareButton.setEnabled(true);
            // Returning false lets Glide still place the bitmap into the image view.
            return false;
        }
    };
}
