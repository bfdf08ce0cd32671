/*
 * Carries one user's profile, social counts, looks, badge and score data, and passes it between
 * Android components as a Parcelable. The Parcel constructor must read fields in the same order
 * writeToParcel writes them, so the two always change together. Nested follower and following
 * lists reuse this class's CREATOR, so they are written and read recursively. getUserTypeValue
 * turns the raw userType key into a localized label. The getters for credits and isLoggedInTencent
 * replace null with 0 and -1.
 */
package cn.velvivik.velvivik.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import cn.velvivik.velvivik.R;

import java.util.List;

public class User implements Parcelable {

    /**
     * Required by the Parcelable contract; the Parcel constructor also hands it to
     * createTypedArrayList to rebuild the nested follower and following lists.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Raw userType keys matched in getUserTypeValue. They are instance fields, but as final
     * Strings set from literals they are constant expressions, which the switch case labels
     * require.
     */
    private final String USER_TYPE_KEY_MODEL = "model";
    private final String USER_TYPE_KEY_DESIGNER = "designer";
    private final String USER_TYPE_KEY_ICON = "icon";
    private final String USER_TYPE_KEY_OFFICIAL = "official";
    private final String USER_TYPE_KEY_BRAND = "brand";
    private final String USER_TYPE_KEY_PHOTOGRAPHER = "photographer";
    private final String USER_TYPE_KEY_STYLIST = "stylist";
    private final String USER_TYPE_KEY_FASHION_PRO = "fashion_pro";
    private final String USER_TYPE_KEY_MAKEUP = "makeup";
    private final String USER_TYPE_KEY_MEDIA = "media";

    private String userId;
    private String username;
    private String userSig;
    private String mention;
    private String name;
    private String userType;
    private int age;
    /**
     * Nullable, unlike the int fields. A null value reaches callers and the parcel as -1, so after
     * a parcel round trip it is -1, never null.
     */
    private Integer isLoggedInTencent;
    private boolean followed;
    private List<User> followers;
    private int followerCount;
    private List<User> followings;
    private int followingCount;
    private List<Look> looks;
    private int lookCount;
    /**
     * Starts at 0 for users built through a constructor; getCredits still maps a null value to 0.
     */
    private Integer credits = 0;
    private String profileMediaUrl;
    private BadgeInfo badgeInfo;
    private ScoreInfo lookScoreInfo;
    private ScoreInfo adviceScoreInfo;
    private String wechatOpenId;

    public User() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, since a Parcel carries no field
     * names. Adding, removing or reordering a field on only one side shifts every later read onto
     * the wrong bytes.
     */
    protected User(Parcel in) {
        userId = in.readString();
        username = in.readString();
        userSig = in.readString();
        mention = in.readString();
        name = in.readString();
        userType = in.readString();
        age = in.readInt();
        isLoggedInTencent = in.readInt();
        followed = in.readByte() != 0;
        // Rebuilds nested users with this class's CREATOR; a list comes back null when null was
        // written for it.
        followers = in.createTypedArrayList(User.CREATOR);
        followerCount = in.readInt();
        followings = in.createTypedArrayList(User.CREATOR);
        followingCount = in.readInt();
        looks = in.createTypedArrayList(Look.CREATOR);
        lookCount = in.readInt();
        credits = in.readInt();
        profileMediaUrl = in.readString();
        // Each nested Parcelable is read with its own class's loader, so the parcel can find and
        // instantiate the concrete class recorded in the stream.
        badgeInfo = in.readParcelable(BadgeInfo.class.getClassLoader());
        lookScoreInfo = in.readParcelable(ScoreInfo.class.getClassLoader());
        adviceScoreInfo = in.readParcelable(ScoreInfo.class.getClassLoader());
        wechatOpenId = in.readString();
    }

    /**
     * Sets only userId and leaves the rest at their defaults, so two such users with equal ids are
     * equal under equals.
     */
    @VisibleForTesting
    public User(String userId) {
        this.userId = userId;
    }

    public ScoreInfo getAdviceScoreInfo() {
        return adviceScoreInfo;
    }

    public int getAge() {
        return age;
    }

    public BadgeInfo getBadgeInfo() {
        return badgeInfo;
    }

    public int getCredits() {
        return credits == null ? 0 : credits;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public List<User> getFollowers() {
        return followers;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public List<User> getFollowings() {
        return followings;
    }

    public Integer getIsLoggedInTencent() {
        return isLoggedInTencent == null ? -1 : isLoggedInTencent;
    }

    public int getLookCount() {
        return lookCount;
    }

    public ScoreInfo getLookScoreInfo() {
        return lookScoreInfo;
    }

    public List<Look> getLooks() {
        return looks;
    }

    public String getMention() {
        return mention;
    }

    public String getName() {
        return name;
    }

    public String getProfileMediaUrl() {
        return profileMediaUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Returns an empty string for a null, empty or unrecognized type, so callers can display the
     * result without checking it. The emptiness check also keeps a null userType out of the
     * switch, which would throw. For example, userType "stylist" resolves
     * R.string.user_type_stylist in the given context's locale.
     */
    public String getUserTypeValue(Context context) {
        if (TextUtils.isEmpty(userType)) {
            return "";
        }

        switch (userType) {
            case USER_TYPE_KEY_ICON:
                return context.getString(R.string.user_type_icon);

            case USER_TYPE_KEY_DESIGNER:
                return context.getString(R.string.user_type_designer);

            case USER_TYPE_KEY_MODEL:
                return context.getString(R.string.user_type_model);

            case USER_TYPE_KEY_BRAND:
                return context.getString(R.string.user_type_brand);

            case USER_TYPE_KEY_MEDIA:
                return context.getString(R.string.user_type_media);

            case USER_TYPE_KEY_MAKEUP:
                return context.getString(R.string.user_type_makeup);

            case USER_TYPE_KEY_PHOTOGRAPHER:
                return context.getString(R.string.user_type_photographer);

            case USER_TYPE_KEY_FASHION_PRO:
                return context.getString(R.string.user_type_fashion_pro);

            case USER_TYPE_KEY_OFFICIAL:
                return context.getString(R.string.user_type_official);

            case USER_TYPE_KEY_STYLIST:
                return context.getString(R.string.user_type_stylist);

            default:
                return "";
        }
    }

    public String getUsername() {
        return username;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        if (age != user.age) return false;
        if (followed != user.followed) return false;
        if (followerCount != user.followerCount) return false;
        if (followingCount != user.followingCount) return false;
        if (!userId.equals(user.userId)) return false;
        return name != null ? name.equals(user.name) : user.name == null;

    }

    @Override
    public int hashCode() {
        int result = userId.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + age;
        result = 31 * result + (followed ? 1 : 0);
        result = 31 * result + followerCount;
        result = 31 * result + followingCount;
        return result;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setLooks(List<Look> looks) {
        this.looks = looks;
    }

    public void setMention(String mention) {
        this.mention = mention;
    }

    public void setProfileMediaUrl(String profileMediaUrl) {
        this.profileMediaUrl = profileMediaUrl;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(userSig);
        dest.writeString(mention);
        dest.writeString(name);
        dest.writeString(userType);
        dest.writeInt(age);
        // Null is written as -1, matching getIsLoggedInTencent, because writeInt takes a primitive
        // int.
        dest.writeInt(isLoggedInTencent == null ? -1 : isLoggedInTencent);
        dest.writeByte((byte) (followed ? 1 : 0));
        // Each nested user is written through its own writeToParcel, so the followers' own lists
        // and looks are serialized too.
        dest.writeTypedList(followers);
        dest.writeInt(followerCount);
        dest.writeTypedList(followings);
        dest.writeInt(followingCount);
        dest.writeTypedList(looks);
        dest.writeInt(lookCount);
        dest.writeInt(credits);
        dest.writeString(profileMediaUrl);
        dest.writeParcelable(badgeInfo, flags);
        dest.writeParcelable(lookScoreInfo, flags);
        dest.writeParcelable(adviceScoreInfo, flags);
        dest.writeString(wechatOpenId);
    }
}
