/*
 * Maps one row of the local scenic_save table through LiteOrm annotations, with scenicId as a key
 * the code supplies itself. Scenic.toSaveEntity fills it through the four-argument constructor.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 本地保存的已下载语音包的景区 (LiteOrm 表), 以 scenicId 为主键, 重新下载时覆盖
 */
@Table("scenic_save")
public class ScenicSaveEntity {

    /**
     * BY_MYSELF means LiteOrm does not generate the key, so scenicId must be set before saving.
     * Two entities with the same id target one row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("scenicId")
    private String scenicId;

    @Column("scenicName")
    private String scenicName;

    /**
     * 图片地址
     */
    @Column("picture")
    private String picture;

    /**
     * 保存时间 (毫秒), 列表按它倒序
     */
    @Column("timestamp")
    private long timestamp;

    /**
     * Empty constructor that LiteOrm uses to build instances when reading rows.
     */
    public ScenicSaveEntity() {
    }

    public ScenicSaveEntity(String scenicId, String scenicName, String picture, long timestamp) {
        this.scenicId = scenicId;
        this.scenicName = scenicName;
        this.picture = picture;
        this.timestamp = timestamp;
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Milliseconds since the epoch, as taken from System.currentTimeMillis in Scenic.toSaveEntity.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
