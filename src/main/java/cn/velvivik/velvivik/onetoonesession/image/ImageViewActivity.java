/*
 * Shows one remote image full screen and closes on a tap. Callers build the launch intent with
 * getIntent, which stores the URL under the IMAGE_URL extra. onCreate inflates the layout and
 * binds the image and progress bar, then initView reads that extra back and has Glide load it as a
 * bitmap into the image view. The listener hides the progress bar when the load ends, whether it
 * succeeded or failed. Taps on the image or on the surrounding content layout both finish the
 * activity.
 */
package cn.velvivik.velvivik.onetoonesession.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageViewActivity extends Activity {

    @BindView(R.id.detail_image)
    AppCompatImageView imageView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private static final String IMAGE_URL = "IMAGE_URL";


    /**
     * This static helper has a different signature from Activity.getIntent(), which initView calls
     * to read the extra back. The shared IMAGE_URL key ties the two together.
     */
    public static Intent getIntent(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImageViewActivity.class);
        intent.putExtra(IMAGE_URL, imageUrl);
        return intent;
    }

    /**
     * Both callbacks return false, so Glide still handles the result itself. Either way the
     * progress bar is hidden.
     */
    private final RequestListener<String, Bitmap> imageLoaderListener = new RequestListener<String, Bitmap>() {
        @Override
        public boolean onException(Exception e, String model, Target<Bitmap> target,
                                   boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                       boolean isFromMemoryCache, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            return false;
        }
    };

    private void initView() {
        String avatarUrl = getIntent().getStringExtra(IMAGE_URL);
        // With a null or empty URL nothing is loaded and the listener never runs, so the progress
        // bar keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(avatarUrl)) {
            // DiskCacheStrategy.ALL keeps both the downloaded source and the decoded result on
            // disk, so reopening the same URL can be served from the cache.
            Glide.with(this)
                    .load(avatarUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placeholder)
                    .listener(imageLoaderListener)
                    .into(imageView);
        }
    }

    @OnClick(R.id.lay_content)
    void bgClicked() {
        finish();
    }

    @OnClick(R.id.detail_image)
    void imageClicked() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_view_activity);
        // Binding has to come before initView, because the Glide target and the progress bar the
        // listener hides are both bound fields.
        ButterKnife.bind(this);

        initView();
    }
}
