/*
 * Holds one child comment's author, text, time, reply target and image list, and flattens it into
 * an Android Parcel and back so it can pass between components. writeToParcel does the writing and
 * the protected Parcel constructor does the reading, which CREATOR calls. The two methods walk the
 * same nine values in the same order, so any field added to one must be added at the same position
 * in the other.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrolio.l4_bottom_tab.model.bean.common.ChildComment;

import java.util.List;

public class SignInChildComment extends ChildComment implements Parcelable{
    private String username;
    private String conent;
    private String createtime;
    private String userId;
    private String headPortrait;
    private String commentId;
    private String fUserId;
    private String fUserName;
    private List<ImageItem> imgList;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getConent() {
        return conent;
    }

    public void setConent(String conent) {
        this.conent = conent;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getfUserId() {
        return fUserId;
    }

    public void setfUserId(String fUserId) {
        this.fUserId = fUserId;
    }

    public String getfUserName() {
        return fUserName;
    }

    public void setfUserName(String fUserName) {
        this.fUserName = fUserName;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor, which is the only case
     * this flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The eight strings go first and each may be null. The image list goes last, and a null list
     * is written as a -1 length marker instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.conent);
        dest.writeString(this.createtime);
        dest.writeString(this.userId);
        dest.writeString(this.headPortrait);
        dest.writeString(this.commentId);
        dest.writeString(this.fUserId);
        dest.writeString(this.fUserName);
        dest.writeTypedList(this.imgList);
    }

    public SignInChildComment() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A Parcel carries no
     * field names, so swapping any two reads would shift every later value into the wrong field.
     */
    protected SignInChildComment(Parcel in) {
        this.username = in.readString();
        this.conent = in.readString();
        this.createtime = in.readString();
        this.userId = in.readString();
        this.headPortrait = in.readString();
        this.commentId = in.readString();
        this.fUserId = in.readString();
        this.fUserName = in.readString();
        // Rebuilds each ImageItem through its CREATOR. A -1 length marker written for a null list
        // comes back as null here, not as an empty list.
        this.imgList = in.createTypedArrayList(ImageItem.CREATOR);
    }

    /**
     * The framework uses this to rebuild instances from a Parcel and to size arrays of them. It
     * must be public, static and named CREATOR for that lookup to find it.
     */
    public static final Parcelable.Creator<SignInChildComment> CREATOR = new Parcelable.Creator<SignInChildComment>() {
        @Override
        public SignInChildComment createFromParcel(Parcel source) {
            return new SignInChildComment(source);
        }

        @Override
        public SignInChildComment[] newArray(int size) {
            return new SignInChildComment[size];
        }
    };

    public List<ImageItem> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageItem> imgList) {
        this.imgList = imgList;
    }
}
