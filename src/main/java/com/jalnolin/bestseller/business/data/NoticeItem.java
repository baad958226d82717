/*
 * Holds one notice entry (id, description, online time, read count, excerpt, top flag, image URL)
 * as a Parcelable. NoticePageModel uses its CREATOR to rebuild lists of these. Strings and ints
 * are interleaved in a fixed order that writeToParcel and the Parcel constructor must share.
 */
package com.jalnolin.bestseller.business.data;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeItem implements Parcelable {
    private String id;
    private String description;
    private String onlineTime;
    /**
     * Unlike the time field, the read count is an int, so it defaults to 0 rather than null.
     */
    private int readCount;
    private String excerpt;
    /**
     * The top flag is kept as an int, not a boolean, and is moved with readInt and writeInt. Any
     * int value round-trips unchanged.
     */
    private int isTop;
    private String imageUrl;

    /**
     * This constructor leaves every String field null and both ints at 0 until the setters run.
     */
    public NoticeItem() {
    }

    /**
     * The reads follow the order string, string, string, int, string, int, string. Reading an int
     * where a string was written would corrupt every field after it.
     */
    protected NoticeItem(Parcel in) {
        id = in.readString();
        description = in.readString();
        onlineTime = in.readString();
        readCount = in.readInt();
        excerpt = in.readString();
        isTop = in.readInt();
        imageUrl = in.readString();
    }

    public static final Creator<NoticeItem> CREATOR = new Creator<NoticeItem>() {
        @Override
        public NoticeItem createFromParcel(Parcel in) {
            return new NoticeItem(in);
        }

        @Override
        public NoticeItem[] newArray(int size) {
            return new NoticeItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay identical to the Parcel constructor, including where the two
        // writeInt calls fall.
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(onlineTime);
        dest.writeInt(readCount);
        dest.writeString(excerpt);
        dest.writeInt(isTop);
        dest.writeString(imageUrl);
    }

    @Override
    public String toString() {
        return "NoticeItem{" +
                "id='" + id + '\'' +
                ", description='" + description + '\'' +
                ", onlineTime='" + onlineTime + '\'' +
                ", readCount=" + readCount +
                ", excerpt='" + excerpt + '\'' +
                ", isTop=" + isTop +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
