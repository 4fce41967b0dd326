/*
 * Holds the two file names AradApplication uses, one for preferences and one for the database; a
 * new instance carries the defaults below, and the package-private getters are read in onCreate.
 */
package com.norrolio.arad;

/**
 * AradApplication 的设置，默认值即可直接使用。
 */
public class AradApplicationConfig {

    /** 默认的偏好设置文件名 */
    private static final String DEFAULT_PREFERENCES_NAME = "arad_preferences";

    /** 默认的数据库文件名 */
    private static final String DEFAULT_DB_NAME = "arad.db";

    private String preferencesName = DEFAULT_PREFERENCES_NAME;
    private String dbName = DEFAULT_DB_NAME;

    public AradApplicationConfig() {
    }

    String getPreferencesName() {
        return preferencesName;
    }

    String getDbName() {
        return dbName;
    }
}
