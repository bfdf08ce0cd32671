/*
 * Base view for every tutorial overlay screen. A subclass passes its layout to the second
 * constructor, which inflates it into this ConstraintLayout, binds the annotated fields and then
 * resizes the background image. Binding finishes inside super(...), so a subclass constructor can
 * use its own bound views right after that call.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;

public class TutorialOverlay extends ConstraintLayout {
    @BindView(R.id.img_background)
    AppCompatImageView imgBackground;

    public TutorialOverlay(Context context) {
        super(context);
    }

    public TutorialOverlay(Context context, @LayoutRes int layoutId) {
        this(context);
        LayoutInflater.from(this.getContext()).inflate(layoutId, this);
        // ButterKnife picks the binding class of the runtime subclass, which chains to
        // TutorialOverlay_ViewBinding, so imgBackground and the subclass fields are all filled
        // here; it must follow inflate or the required views are not found.
        ButterKnife.bind(this);

        setContentHeight();
    }

    // Keeps the background image at a 2:1 width-to-height ratio
    private void setContentHeight() {
        if (imgBackground != null) {
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) imgBackground.getLayoutParams();

            // Uses the width already set in the layout params: a width of 600 px gives a height of
            // 300 px.
            int contentHeight = layoutParams.width / 2;
            layoutParams.height = contentHeight;

            imgBackground.setLayoutParams(layoutParams);
        }
    }
}
