/*
 * Shows text in which hashtags, and mentions of users listed in validUsers, become styled links
 * that can be clicked. setText gets hashtag ranges from HashtagUtil and mention ranges from
 * UsernameTextManager, which is built with the injected CredentialRepository. If neither finds
 * anything, the text is passed through unchanged. Otherwise the text is wrapped in a
 * SpannableStringBuilder with click spans and style spans, and clicks go to the HashtagListener or
 * UsernameListener set on the view. Spans are only built inside setText, so changes to the valid
 * users or to the hashtag flag show only after the next setText call.
 */
package cn.velvivik.velvivik.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.look.editor.HashtagUtil;
import cn.velvivik.velvivik.util.CustomTypefaceSpan;
import cn.velvivik.velvivik.util.FontManagerUtil;
import cn.velvivik.velvivik.util.UsernameTextManager;

import java.util.AbstractMap;
import java.util.List;

import javax.inject.Inject;

public class HashtagTextView extends SelectableTextView {

    @Inject
    CredentialRepository credentialRepository;

    private HashtagListener hashtagListener;
    private UsernameListener usernameListener;
    private boolean isHashtagEnabled = true;

    // users whose mentions in the text are turned into clickable links
    private List<User> validUsers;

    public HashtagTextView(Context context) {
        super(context);
        initialize();
    }

    public HashtagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public HashtagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Created on demand in setText, because TextView's constructor can call setText before this
     * class's field initializers run.
     */
    private HashtagUtil hashtagUtil;

    /**
     * Trims the mention and removes every occurrence of the username prefix. It then compares the
     * result, ignoring case, with each valid user's username, or with the user's mention when the
     * username is null. The first match's id is returned, so a mention of ANN matches a user named
     * ann. It returns null when validUsers is null or empty, or when nothing matches.
     */
    private String getMentionedUserId(String username) {
        String pureUsername = username.trim().replace(UsernameTextManager.Companion.getUsernamePrefix(), "");
        if (!TextUtils.isEmpty(username)) {
            if (validUsers != null && !validUsers.isEmpty()) {
                for (final User u : validUsers) {
                    if ((u.getUsername() != null ? u.getUsername() : u.getMention()).equalsIgnoreCase(pureUsername)) {
                        return u.getUserId();
                    }
                }
            }
        }
        return null;
    }

    private void initialize() {
        // Fills credentialRepository through the app component; setText passes it to
        // UsernameTextManager.
        VelviVikApp.get(getContext()).component().inject(this);
    }

    public List<User> getValidUsers() {
        return validUsers;
    }

    public boolean isHashtagEnabled() {
        return isHashtagEnabled;
    }

    public void setHashtagEnabled(boolean hashtagEnabled) {
        isHashtagEnabled = hashtagEnabled;
    }

    public void setHashtagListener(HashtagListener hashtagListener) {
        this.hashtagListener = hashtagListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (hashtagUtil == null) {
            hashtagUtil = new HashtagUtil();
        }
        // A null text becomes an empty string, so the toString calls below cannot fail.
        if (text == null) {
            text = "";
        }
        List<AbstractMap.SimpleEntry<Integer, Integer>> hashtags = hashtagUtil.getHashtagTokens(text.toString());
        UsernameTextManager usernameTextManager = new UsernameTextManager(credentialRepository, "", text.toString(), false);

        // This plain path keeps the caller's CharSequence and does not install a movement method.
        if (hashtags.isEmpty() && usernameTextManager.getUsernames().isEmpty()) {
            super.setText(text, type);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);

            // add hashtag spans, first
            if (!hashtags.isEmpty() && isHashtagEnabled) {
                // Each entry holds a start and end index. When hashtags are disabled but mentions
                // exist, hashtags stay plain text inside the spanned result.
                for (final AbstractMap.SimpleEntry<Integer, Integer> span : hashtags) {
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            // The span looks up its own current range in the view's text, so the
                            // clicked tag is read back from what is displayed.
                            Spanned s = (Spanned) ((TextView) view).getText();
                            if (hashtagListener != null) {
                                String selectedHashtag = s.subSequence(s.getSpanStart(this), s.getSpanEnd(this)).toString();
                                hashtagListener.onHashtagClick(selectedHashtag);
                            }
                        }
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(ResourcesCompat.getColor(getResources(), R.color.colorTertiary, null));
                        }
                    };
                    // With EXCLUSIVE_INCLUSIVE, text typed right after the hashtag extends the
                    // link, while text typed before it does not.
                    builder.setSpan(clickableSpan, span.getKey(), span.getValue(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }

            // add username spans, last
            List<UsernameTextManager.Username> usernames = usernameTextManager.getUsernames();
            for (final UsernameTextManager.Username username : usernames) {
                // Mentions of users missing from validUsers get no spans at all and show as
                // ordinary text.
                final String mentionedUserId = getMentionedUserId(username.getValue());
                if (!TextUtils.isEmpty(mentionedUserId)) {
                    // add clickable text
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (usernameListener != null) {
                                usernameListener.onUsernameClicked(mentionedUserId);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Only the underline is removed here; the mention's colour comes from
                            // the separate ForegroundColorSpan added below.
                            ds.setUnderlineText(false);
                        }
                    };
                    builder.setSpan(clickableSpan, username.getStartIndex(), username.getEndIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // add colored text
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.mentioned_username));
                    builder.setSpan(foregroundColorSpan, username.getStartIndex(), username.getEndIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // add font
                    builder.setSpan(new CustomTypefaceSpan(FontManagerUtil.Companion.getFontSemiBold(getContext())), username.getStartIndex(), username.getEndIndex(), 0);
                    // add background
                    if (username.isMyUsername()) {
                        // The extra background marks only the mentions for which isMyUsername is
                        // true.
                        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(ContextCompat.getColor(getContext(), R.color.current_username_background));
                        builder.setSpan(backgroundColorSpan, username.getStartIndex(), username.getEndIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            super.setText(builder, type);
            // LinkMovementMethod is what sends taps to the ClickableSpans; without it, neither
            // kind of link responds.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setUsernameListener(UsernameListener usernameListener) {
        this.usernameListener = usernameListener;
    }

    /**
     * Only the reference is stored; the current text is not re-spanned.
     */
    public void setValidUsers(List<User> users) {
        this.validUsers = users;
    }

    public interface HashtagListener {
        void onHashtagClick(String hashtag);
    }

    public interface UsernameListener {
        void onUsernameClicked(String userId);
    }
}
