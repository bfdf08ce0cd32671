/*
 * A constraint layout that shows a time label and a second "current" label, both bound by Butter
 * Knife once inflation finishes, so the setters below work only after onFinishInflate. setActive
 * and setInActive switch the time label between two background and text-colour styles. setCurrent
 * can only show the current label; nothing in this class hides it again.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;

public class TimeView extends ConstraintLayout {

    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;

    @BindView(R.id.tv_current)
    AppCompatTextView tvCurrent;

    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here because the child views exist only after the layout XML has been
        // inflated.
        ButterKnife.bind(this);
    }

    public void setActive() {
        tvTime.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.one_to_one_session_time_bg_active));
        tvTime.setTextColor(getResources().getColor(R.color.one_to_one_session_status_color));
    }


    public void setInActive() {
        tvTime.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.one_to_one_session_time_bg_inactive));
        tvTime.setTextColor(getResources().getColor(R.color.one_to_one_session_status_time_color));
    }

    public void setCurrent(){
        tvCurrent.setVisibility(VISIBLE);
    }

    /**
     * A null time leaves the previous text in place rather than clearing it.
     */
    public void setData(String time) {
        if(time  != null)
            tvTime.setText(time);
    }

}
