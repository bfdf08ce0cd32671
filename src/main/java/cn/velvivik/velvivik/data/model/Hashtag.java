/*
 * Immutable value for a hashtag and the number of looks using it; equality, hashing and toString
 * all use both fields.
 */
package cn.velvivik.velvivik.data.model;

public class Hashtag {

    private final String tag;
    private final int looksCount;

    public Hashtag(String tag, int looksCount) {
        this.tag = tag;
        this.looksCount = looksCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Hashtag hashtag = (Hashtag) o;

        return looksCount == hashtag.looksCount && tag.equals(hashtag.tag);

    }

    public int getLooksCount() {
        return looksCount;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public int hashCode() {
        // Combines with the usual 31 multiplier: a tag hash h and looksCount 3 give 31*h + 3. It
        // uses the same two fields as equals, so equal hashtags hash alike.
        int result = tag.hashCode();
        result = 31 * result + looksCount;
        return result;
    }

    @Override
    public String toString() {
        // For tag summer and count 3 this yields Hashtag{tag='summer', looksCount=3}.
        return "Hashtag{" +
                "tag='" + tag + '\'' +
                ", looksCount=" + looksCount +
                '}';
    }
}
