/*
 * Stand-in for RxDownload 2.x (zlc.season:rxdownload2, not served by any registry):
 * class zlc.season.rxdownload2.entity.DownloadBean, one file to download (url, file name, folder).
 */
package zlc.season.rxdownload2.entity;

public class DownloadBean {

    private String url;
    private String saveName;
    private String savePath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
