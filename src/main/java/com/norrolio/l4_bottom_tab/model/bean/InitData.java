/*
 * Carries the version details fetched at startup for an update check: version name, numeric code,
 * package URL and release notes. It is made of plain fields with no logic.
 */
package com.norrolio.l4_bottom_tab.model.bean;

/**
 * 启动时取得的版本信息 (initProgram); apkversion 为空表示没有新版本
 */
public class InitData {

    /**
     * 最新版本名
     */
    private String apkversion;
    /**
     * 最新版本号
     */
    private int versionCode;
    /**
     * 安装包下载地址
     */
    private String apkUrl;
    /**
     * 更新说明
     */
    private String remark;

    public InitData() {
    }

    public String getApkversion() {
        return apkversion;
    }

    public void setApkversion(String apkversion) {
        this.apkversion = apkversion;
    }

    /**
     * This is a primitive int, so it reads 0 when never set, while the String fields stay null.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
