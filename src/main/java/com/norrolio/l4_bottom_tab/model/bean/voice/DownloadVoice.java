/*
 * Describes one spot's voice guide and is also a LiteOrm row keyed by spotId. Queries can use the
 * scenicId and voice columns, and the voice value links the row to a DownloadEntity.
 */
package com.norrolio.l4_bottom_tab.model.bean.voice;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 一个景点的语音讲解 (scenicVoice), 下载时也存入 LiteOrm 表: 以 spotId 为主键,
 * 按列 scenicId / voice 查询. scenicId 由客户端填写.
 */
@Table("download_voice")
public class DownloadVoice {

    /**
     * With AssignType.BY_MYSELF, LiteOrm does not generate the key, so spotId must be set before
     * saving. Two voices with the same spotId share one row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("spotId")
    private String spotId;

    @Column("spotName")
    private String spotName;

    /**
     * 语音文件地址, 可能为空; 也是 DownloadEntity 的主键
     */
    @Column("voice")
    private String voice;

    /**
     * 时长, 如 03:20
     */
    @Column("voiceTime")
    private String voiceTime;

    /**
     * The caller must set this before saving, or a query by scenicId will not find the row.
     */
    @Column("scenicId")
    private String scenicId;

    public DownloadVoice() {
    }

    public String getSpotId() {
        return spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }
}
