/*
 * Stand-in for RxDownload 2.x (zlc.season:rxdownload2, not served by any registry):
 * class zlc.season.rxdownload2.entity.DownloadEvent, a state change of a download or mission
 * (flag from DownloadFlag, progress, and the error of a failure).
 */
package zlc.season.rxdownload2.entity;

public class DownloadEvent {

    private int flag = DownloadFlag.NORMAL;
    private DownloadStatus downloadStatus = new DownloadStatus();
    private Throwable error;

    public DownloadEvent() {
    }

    public DownloadEvent(int flag, DownloadStatus downloadStatus, Throwable error) {
        this.flag = flag;
        this.downloadStatus = downloadStatus == null ? new DownloadStatus() : downloadStatus;
        this.error = error;
    }

    public int getFlag() {
        return flag;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public Throwable getError() {
        return error;
    }

    @Override
    public String toString() {
        return "DownloadEvent{flag=" + flag + ", " + downloadStatus + (error == null ? "" : ", error=" + error) + "}";
    }
}
