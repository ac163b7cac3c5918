// Stand-in for RxDownload2's DownloadStatus (zlc.season.rxdownload2, not served): the progress of one
// download. Unlike the library, whose getPercent() gives text such as "5.25%", getPercent() here returns
// an int (whole percent), as the app assigns it to an int.
package zlc.season.rxdownload2.entity;

public class DownloadStatus {
    private final long downloadSize;
    private final long totalSize;

    /** totalSize is -1 while the server has not told the length. */
    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /** Whole percent downloaded; 0 while the total is unknown. */
    public int getPercent() {
        return totalSize <= 0 ? 0 : (int) (downloadSize * 100 / totalSize);
    }

    @Override
    public String toString() {
        return downloadSize + "/" + totalSize;
    }
}
