/*
 * Stand-in for RxDownload 2.x (zlc.season:rxdownload2, not served by any registry):
 * class zlc.season.rxdownload2.entity.DownloadFlag, the state codes carried by DownloadEvent.
 */
package zlc.season.rxdownload2.entity;

public final class DownloadFlag {

    /** 没有任务(或任务已不在),界面应自行检查本地文件 */
    public static final int NORMAL = 9990;
    /** 已加入队列,等待下载 */
    public static final int WAITING = 9991;
    /** 下载中(进度事件) */
    public static final int STARTED = 9992;
    /** 已暂停 */
    public static final int PAUSED = 9993;
    /** 已取消 */
    public static final int CANCELED = 9994;
    /** 已完成 */
    public static final int COMPLETED = 9995;
    /** 失败,DownloadEvent.getError() 给出原因 */
    public static final int FAILED = 9996;
    /** 已删除 */
    public static final int DELETED = 9999;

    private DownloadFlag() {
    }
}
