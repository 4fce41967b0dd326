/*
 * Maps one row of the local search_history table, keyed by the keyword text.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 搜索历史 (LiteOrm 表). 关键字为主键, 重复搜索只更新时间; 按 timestamp 倒序显示
 */
@Table("search_history")
public class SearchHistory {

    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("keyword")
    private String keyword;

    /**
     * 搜索时间 (毫秒)
     */
    @Column("timestamp")
    private long timestamp;

    /**
     * Empty constructor that LiteOrm uses when reading rows. It leaves keyword null and timestamp
     * 0.
     */
    public SearchHistory() {
    }

    /**
     * Stamps the current time in milliseconds, so building a new object for an old keyword gives
     * it a fresh timestamp.
     */
    public SearchHistory(String keyword) {
        this.keyword = keyword;
        this.timestamp = System.currentTimeMillis();
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
