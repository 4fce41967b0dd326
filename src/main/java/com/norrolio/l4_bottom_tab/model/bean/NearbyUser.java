/*
 * Carries one nearby entry: its text, poster details, counters, map coordinates and two nested
 * lists of PraiseItem and ImageItem. It crosses Android component boundaries as a Parcelable, so
 * writeToParcel and the Parcel constructor must handle all twenty fields in the same order and
 * with the same types. contentEquals gives a field-by-field comparison alongside the inherited
 * identity equals.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class NearbyUser implements Parcelable {
    private String content;
    private String distance;
    private int people;
    private int browse;
    /**
     * Distinct from zambia; the two ints are parceled and compared separately.
     */
    private int isZambia;
    private String signId;
    private String createtime;
    private int sex;
    private String username;
    private int comSum;
    private int likeNum;
    private String spotName;
    private String userId;
    private String headPortrait;
    /**
     * May be null; writeTypedList writes a null list as length -1, and createTypedArrayList reads
     * that back as null, so null survives a Parcel round trip.
     */
    private List<PraiseItem> zamList;
    private List<ImageItem> imgList;
    private int zambia;
    /**
     * Parceled with writeDouble, so full precision survives. contentEquals compares with
     * Double.compare, which treats NaN as equal to NaN and 0.0 as different from -0.0.
     */
    private double mapx;
    private double mapy;
    private String scenicName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public int getIsZambia() {
        return isZambia;
    }

    public void setIsZambia(int isZambia) {
        this.isZambia = isZambia;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getComSum() {
        return comSum;
    }

    public void setComSum(int comSum) {
        this.comSum = comSum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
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

    public List<PraiseItem> getZamList() {
        return zamList;
    }

    public void setZamList(List<PraiseItem> zamList) {
        this.zamList = zamList;
    }

    public List<ImageItem> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageItem> imgList) {
        this.imgList = imgList;
    }

    public int getZambia() {
        return zambia;
    }

    public void setZambia(int zambia) {
        this.zambia = zambia;
    }

    public double getMapx() {
        return mapx;
    }

    public void setMapx(double mapx) {
        this.mapx = mapx;
    }

    public double getMapy() {
        return mapy;
    }

    public void setMapy(double mapy) {
        this.mapy = mapy;
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    @Override
    public String toString() {
        // Only username and userId appear, so two entries with different content can print the
        // same.
        return "NearbyUser{" +
                "username='" + username + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    /**
     * No-arg constructor leaves strings and lists null and numbers zero.
     */
    public NearbyUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order defines the Parcel layout. A new field must go at the same position here and in
     * NearbyUser(Parcel), or every later read shifts onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.distance);
        dest.writeInt(this.people);
        dest.writeInt(this.browse);
        dest.writeInt(this.isZambia);
        dest.writeString(this.signId);
        dest.writeString(this.createtime);
        dest.writeInt(this.sex);
        dest.writeString(this.username);
        dest.writeInt(this.comSum);
        dest.writeInt(this.likeNum);
        dest.writeString(this.spotName);
        dest.writeString(this.userId);
        dest.writeString(this.headPortrait);
        // Each list is written with its size and a per-element null marker, then each element's
        // own writeToParcel output.
        dest.writeTypedList(this.zamList);
        dest.writeTypedList(this.imgList);
        dest.writeInt(this.zambia);
        dest.writeDouble(this.mapx);
        dest.writeDouble(this.mapy);
        dest.writeString(this.scenicName);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. A mismatch in order or type assigns
     * values to the wrong fields.
     */
    protected NearbyUser(Parcel in) {
        this.content = in.readString();
        this.distance = in.readString();
        this.people = in.readInt();
        this.browse = in.readInt();
        this.isZambia = in.readInt();
        this.signId = in.readString();
        this.createtime = in.readString();
        this.sex = in.readInt();
        this.username = in.readString();
        this.comSum = in.readInt();
        this.likeNum = in.readInt();
        this.spotName = in.readString();
        this.userId = in.readString();
        this.headPortrait = in.readString();
        // Uses each element type's CREATOR to rebuild every PraiseItem and ImageItem from its own
        // parcel layout.
        this.zamList = in.createTypedArrayList(PraiseItem.CREATOR);
        this.imgList = in.createTypedArrayList(ImageItem.CREATOR);
        this.zambia = in.readInt();
        this.mapx = in.readDouble();
        this.mapy = in.readDouble();
        this.scenicName = in.readString();
    }

    /**
     * Field-by-field comparison that does not override equals, so hash-based collections still
     * compare NearbyUser by identity. Strings go through TextUtils.equals, which treats two nulls
     * as equal. Lists are equal only if both are null or List.equals holds, comparing elements in
     * order with their own equals. Passing a null that throws NullPointerException.
     */
    public boolean contentEquals(NearbyUser that) {
        return people == that.people
                && browse == that.browse
                && isZambia == that.isZambia
                && sex == that.sex
                && comSum == that.comSum
                && likeNum == that.likeNum
                && zambia == that.zambia
                && Double.compare(that.mapx, mapx) == 0
                && Double.compare(that.mapy, mapy) == 0
                && TextUtils.equals(content, that.content)
                && TextUtils.equals(distance, that.distance)
                && TextUtils.equals(signId, that.signId)
                && TextUtils.equals(createtime, that.createtime)
                && TextUtils.equals(username, that.username)
                && TextUtils.equals(spotName, that.spotName)
                && TextUtils.equals(userId, that.userId)
                && TextUtils.equals(headPortrait, that.headPortrait)
                && (zamList != null ? zamList.equals(that.zamList) : that.zamList == null)
                && (imgList != null ? imgList.equals(that.imgList) : that.imgList == null)
                && TextUtils.equals(scenicName, that.scenicName);
    }

    /**
     * Static CREATOR that Parcel readers such as createTypedArrayList look up to rebuild
     * NearbyUser instances.
     */
    public static final Parcelable.Creator<NearbyUser> CREATOR = new Parcelable.Creator<NearbyUser>() {
        @Override
        public NearbyUser createFromParcel(Parcel source) {
            return new NearbyUser(source);
        }

        @Override
        public NearbyUser[] newArray(int size) {
            // Allocates an array of the given size for typed-array reads, with every slot null
            // until filled.
            return new NearbyUser[size];
        }
    };
}
