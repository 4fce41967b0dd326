/*
 * Maps a download URL to a local file path as one LiteOrm table row. Because the URL is the
 * primary key, a second row with the same URL refers to the same record.
 */
package com.norrolio.l4_bottom_tab.model.bean.voice;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 已下载(或正在下载)的语音文件 (LiteOrm 表): 下载地址 -> 本地路径, 以下载地址为主键
 */
@Table("download_entity")
public class DownloadEntity {

    /**
     * With AssignType.BY_MYSELF, LiteOrm does not generate the key, so downloadUrl must be set
     * before the row is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("downloadUrl")
    private String downloadUrl;

    /**
     * 文件的本地路径
     */
    @Column("path")
    private String path;

    public DownloadEntity() {
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
