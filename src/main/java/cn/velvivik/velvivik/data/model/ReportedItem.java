/*
 * Describes a report filed by a user against some content: the reporter's id, the reported id, the
 * kind of thing reported and the reason. String constants name the known reasons and types, but
 * any string is accepted for either field. Instances cross components as Parcels and are compared
 * by value on all four fields.
 */
package cn.velvivik.velvivik.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportedItem implements Parcelable {
    public static final Creator<ReportedItem> CREATOR = new Creator<ReportedItem>() {
        @Override
        public ReportedItem createFromParcel(Parcel in) {
            return new ReportedItem(in);
        }

        @Override
        public ReportedItem[] newArray(int size) {
            return new ReportedItem[size];
        }
    };

    /**
     * Known values for the reason field; nothing in this class checks reason against them.
     */
    public static final String REPORTED_REASON_ABUSIVE = "abusive";
    public static final String REPORTED_REASON_OTHER = "other";
    public static final String REPORTED_REASON_SPAM = "spam";

    /**
     * Known values for reportedIdType; the setters accept other strings as well.
     */
    public static final String REPORTED_TYPE_ADVICE = "advice";
    public static final String REPORTED_TYPE_LOOK = "look";
    public static final String REPORTED_TYPE_USER = "user";

    private String userId;
    private String reportedId;
    private String reportedIdType;
    private String reason;

    public ReportedItem(String userId, String reportedId, String reportedIdType, String reason) {
        this.userId = userId;
        this.reportedId = reportedId;
        this.reportedIdType = reportedIdType;
        this.reason = reason;
    }

    protected ReportedItem(Parcel in) {
        userId = in.readString();
        reportedId = in.readString();
        reportedIdType = in.readString();
        reason = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReportedItem that = (ReportedItem) o;

        // All four fields are dereferenced here and in hashCode, so none of them may be null.
        if (!userId.equals(that.userId)) return false;
        if (!reportedId.equals(that.reportedId)) return false;
        if (!reportedIdType.equals(that.reportedIdType)) return false;
        return reason.equals(that.reason);

    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiplier of 31 in a fixed order, so swapping the values
        // of two fields generally changes the hash.
        int result = userId.hashCode();
        result = 31 * result + reportedId.hashCode();
        result = 31 * result + reportedIdType.hashCode();
        result = 31 * result + reason.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getReason() {
        return reason;
    }

    public String getReportedId() {
        return reportedId;
    }

    public String getReportedIdType() {
        return reportedIdType;
    }

    public String getUserId() {
        return userId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReportedId(String reportedId) {
        this.reportedId = reportedId;
    }

    public void setReportedIdType(String reportedIdType) {
        this.reportedIdType = reportedIdType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the Parcel constructor's read order field by field; a new field has to go into
        // the same position in both places.
        dest.writeString(userId);
        dest.writeString(reportedId);
        dest.writeString(reportedIdType);
        dest.writeString(reason);
    }
}
