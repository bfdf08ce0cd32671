package cn.velvivik.velvivik.look.editor;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.data.model.Hashtag;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class HashtagUtil {
    private static final String SPLIT_REGEX = "( |\n)";
    /**
     * Token position of the last tag found by extractTag, which replaceTagInText later rewrites.
     */
    private int index = 0;
    /**
     * matches() needs the whole token: '#' then 1 to 40 characters of the bracketed class. A lone
     * "#" or a 41-character tag fails.
     */
    private final Pattern hashPattern = Pattern.compile("^#[\\p{So}\\p{L}0-9_]{1,40}");

    private ArrayList<Character> extractSeparators(String query) {
        ArrayList<Character> separators = new ArrayList<>();
        char[] characters = query.toCharArray();
        for (char character: characters) {
            if (character == ' ' || character == '\n') {
                separators.add(character);
            }
        }

        return separators;
    }

    /**
     * Finds the token under the cursor and remembers its position in {@link #index} when the cursor
     * falls within the tokens of the query.
     *
     * @param query    To extract a hash tag
     * @param position Where the cursor is located currently
     * @param allowEmpty Return an empty tag when the token under the cursor is a lone "#"
     * @return The tag under the cursor without the leading symbol, or null if there is none.
     */
    String extractTag(@NotNull String query, int position, boolean allowEmpty) {
        // Each space or newline splits once, so the separators before the cursor give its token
        // number. Trailing empty tokens are dropped: for "#a " with cursor 3 the count is 1 but
        // there is only one token, so null is returned.
        String[] tokens = query.split(SPLIT_REGEX);

        // Count the separators before the cursor to find the token it is in.
        int currentIndex = 0;
        // position may not exceed query.length(), or charAt throws.
        for (int i = 0; i < position; i++) {
            char chr = query.charAt(i);
            if (chr == ' ' || chr == '\n') {
                currentIndex++;
            }
        }

        if (currentIndex < tokens.length) {
            final String tagWithSymbol = tokens[currentIndex];
            // Set whenever the token exists, even if it is not a tag.
            index = currentIndex;

            Matcher hashMatcher = hashPattern.matcher(tagWithSymbol);
            if (hashMatcher.matches()) {
                return tagWithSymbol.substring(1, tagWithSymbol.length());
            } else if (allowEmpty && tagWithSymbol.equals("#")) {
                return "";
            }
        }

        return null;
    }

    @NonNull
    String[] extractTags(String text) {
        String[] tokens = text.split(SPLIT_REGEX);

        ArrayList<String> hashtags = new ArrayList<>();
        Matcher hashMatcher;
        for (String token: tokens) {
            hashMatcher = hashPattern.matcher(token);
            if (hashMatcher.matches()) {
                String tag = token.substring(1, token.length());
                hashtags.add(tag);
            }
        }

        return hashtags.toArray(new String[0]);
    }

    /**
     * @return 在表达式中所有hashtag的偏移量信息。[startOffset, endOffset]
     */
    @NonNull
    public List<AbstractMap.SimpleEntry<Integer, Integer>> getHashtagTokens(@NonNull String text) {
        String[] tokens = text.split(SPLIT_REGEX);
        List<AbstractMap.SimpleEntry<Integer, Integer>> offsets = new ArrayList<>();

        int offset = 0;
        for (String token : tokens) {
            int startOffset = offset;
            // End is exclusive: in "hi #ab" the tag spans 3 to 6.
            int endOffset = offset + token.length();

            Matcher hashMatcher = hashPattern.matcher(token);
            if (hashMatcher.matches()) {
                offsets.add(new AbstractMap.SimpleEntry<>(startOffset, endOffset));
            }

            // increase offset
            offset += (token.length() + 1);
        }

        return offsets;
    }

    int getIndex() {
        return index;
    }

    /**
     * @param query    To replace the text in the given index
     * @param replacement  String to update the query
     * @return a pair contains the new caret position and the new query.
     */
    @NonNull
    AbstractMap.SimpleEntry<Integer, String> replaceTagInText(@NonNull String query, @NonNull String replacement) {
        String[] tokens = query.split(SPLIT_REGEX);
        ArrayList<Character> separators = extractSeparators(query);


        // An out-of-range index returns the query unchanged with the caret at its end.
        if (index >= 0 && index < tokens.length) {
            final String tagText = String.format("#%s", replacement);
            tokens[index] = tagText;

            StringBuilder query1 = new StringBuilder();
            int caret = 0;
            int i = 0;
            for (String element : tokens) {
                // Separators are reused in order and a space fills in past the last one, so the
                // result always ends in a separator. "a #b" at index 1 with "cd" gives "a #cd "
                // and caret 6.
                char separator = (separators.size() > i) ? separators.get(i) : ' ';
                query1.append(element).append(separator);

                if (i == index) {
                    caret = query1.length();
                }
                i++;
            }

            return new AbstractMap.SimpleEntry<>(caret, query1.toString());
        } else {
            return new AbstractMap.SimpleEntry<>(query.length(), query);
        }
    }

    void setIndex(int index) {
        this.index = index;
    }

    /*
     * --------- hash tag history methods ---------
     */

    @NonNull
    List<Hashtag> sortTagHistory(@NonNull List<String> history) {
        List<Hashtag> result = new ArrayList<>();

        for (String tag : history) {
            // -1 marks an unknown count, which the item view hides.
            result.add(new Hashtag(tag, -1));
        }

        return result;
    }

    @NonNull
    List<String> updateTagHistory(List<String> originHistory, String... latestTags) {
        for (String latestTag : latestTags) {
            // Each insert goes to the front, so the last of latestTags comes first. originHistory
            // is changed in place and must be mutable; the 20-item cap is a subList view backed by
            // it.
            originHistory.remove(latestTag);
            originHistory.add(0, latestTag);
        }

        return originHistory.size() > Constant.TAG_HISTORY_SIZE ? originHistory.subList(0, Constant.TAG_HISTORY_SIZE) : originHistory;
    }
}
