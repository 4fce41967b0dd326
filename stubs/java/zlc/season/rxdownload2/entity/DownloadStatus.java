/*
 * Stand-in for RxDownload 2.x (zlc.season:rxdownload2, not served by any registry):
 * class zlc.season.rxdownload2.entity.DownloadStatus, the progress of a download (bytes done / total).
 */
package zlc.season.rxdownload2.entity;

import java.util.Locale;

public class DownloadStatus {

    /** 服务器没有给出长度(分块传输)时为 true,此时 totalSize 不可用 */
    private boolean isChunked;
    private long totalSize;
    private long downloadSize;

    public DownloadStatus() {
    }

    public DownloadStatus(boolean isChunked, long downloadSize, long totalSize) {
        this.isChunked = isChunked;
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public boolean isChunked() {
        return isChunked;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    /**
     * 百分比 0-100;长度未知时为 0。
     */
    public long getPercentNumber() {
        if (isChunked || totalSize <= 0) {
            return 0;
        }
        return Math.min(100, downloadSize * 100 / totalSize);
    }

    /**
     * 百分比文字,例如 "42.50%"。
     */
    public String getPercent() {
        double percent = (isChunked || totalSize <= 0) ? 0 : Math.min(1.0, (double) downloadSize / totalSize);
        return String.format(Locale.US, "%.2f%%", percent * 100);
    }

    @Override
    public String toString() {
        return "DownloadStatus{" + downloadSize + "/" + (isChunked ? "?" : String.valueOf(totalSize)) + "}";
    }
}
