/*
 * Image view for profile photos that loads URLs with Glide in three styles, rounded corners,
 * centre crop or fitted to an override size, and shows a placeholder drawable when the URL is
 * null. Data-binding adapters send app:src to the rounded style and android:src to the centre-crop
 * style. Further adapters set layout width and height from bound floats.
 */
package cn.velvivik.velvivik.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.util.binding.ObservableString;

import com.bumptech.glide.Glide;

public class ProfilePhotoImageView extends AppCompatImageView {

    /**
     * Public mutable statics read on each setPhoto call, so changing them affects later loads in
     * every instance.
     */
    public static int sMargin = 2;
    public static int sCorner = 30;

    public ProfilePhotoImageView(Context context) {
        super(context);
    }

    public ProfilePhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfilePhotoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @BindingAdapter({"app:src"})
    public static void bindImageUrl(final ProfilePhotoImageView view, final ObservableString url) {
        // The ObservableString itself must not be null; a null value inside it shows the
        // placeholder.
        view.setPhoto(url.get());
    }

    @BindingAdapter({"android:src"})
    public static void bindImageUrlByAndroid(final ProfilePhotoImageView view, final ObservableString url) {
        view.setProfilePhoto(url.get());
    }

    @BindingAdapter({"android:layout_height"})
    public static void setLayoutHeight(final ProfilePhotoImageView view, float layoutHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The cast truncates, so 48.7 becomes 48. The view must already have layout params, which
        // it gets from inflation or from its parent.
        params.height = (int) layoutHeight;
        view.setLayoutParams(params);
    }

    @BindingAdapter({"android:layout_width"})
    public static void setLayoutWidth(final ProfilePhotoImageView view, float layoutWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) layoutWidth;
        view.setLayoutParams(params);
    }

    public void loadImageBitmap(final String url) {
        if (url != null) {
            // The image is decoded at a 400 by 1000 target and scaled to fit inside the view,
            // keeping its aspect ratio.
            Glide.with(getContext())
                    .load(url)
                    .override(400,1000)
                    .fitCenter()
                    .into(this);
        } else {
            setImageResource(R.drawable.placeholder_profile_photo);
        }
    }

    public void setPhoto(final String url) {
        if (url != null) {
            // The corner radius and margin come from sCorner and sMargin at load time, and the
            // transformation uses the application context.
            Glide.with(getContext()).load(url).bitmapTransform(new RoundedCornersTransformation(VelviVikApp.context, sCorner, sMargin)).into(this);
        } else {
            setImageResource(R.drawable.placeholder_profile_photo);
        }
    }

    public void setProfilePhoto(final String url) {
        if (url != null) {
            Glide.with(getContext()).load(url).centerCrop().into(this);
        } else {
            setImageResource(R.drawable.placeholder_profile_photo);
        }
    }
}
