/*
 * Downloads a game resource zip over HTTP into a local preload directory, extracts it there, and
 * reports an html entry file name through callbacks. preloadGame picks the path: a present zip
 * with an html file beside it is reported at once, and a present zip without one is extracted.
 * Otherwise the directory is wiped, recreated, downloaded into and then extracted. Download and
 * extraction run synchronously on the calling thread and push 0 to 100 progress through
 * DownLoadCallback and UpZipCallback. The static preloadPath is shared by all instances and joined
 * to names by plain concatenation, so it must end with a separator.
 */
package com.lorriria.driverlibrary.preload;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lorriria.driverlibrary.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class PreloadUtil {

    private final String TAG = PreloadUtil.class.getSimpleName();
    private Context mContext;
    /**
     * Filled by loopDir and replaced by a new buffer at each public loopDir call.
     */
    private StringBuffer mStringBuffer;
    /**
     * Content length of the current download, or -1 when the response has none; in that case
     * downRes skips progress reports and the length check.
     */
    private int fileSize;
    private boolean isDownloadFinish = false;
    private DownLoadCallback mDownLoadCallback;
    private PreloadCallback mPreloadCallback;
    private UpZipCallback mUpZipCallback;
    private String zipUrl;
    /**
     * Copy of preloadPath taken at each preloadGame call; unzip looks up the html name here.
     */
    private String localDir;

    // 预加载目录路径
    @SuppressLint("SdCardPath")
    public static String preloadPath = "/sdcard/egretGame/ygllLarge/";

    /**
     * Affects every instance, including ones already created. The value must keep its trailing
     * separator because paths are built as preloadPath + name.
     */
    public static void setPreloadPath(String preloadPath) {
        PreloadUtil.preloadPath = preloadPath;
    }

    public PreloadUtil(Context context) {
        mContext = context;
    }

    /**
     * 预加载游戏资源
     */
    public void preloadGame(final String zipUrl, final String jsonUrl, final DownLoadCallback downLoadCallback,
                            final UpZipCallback upZipCallback, final PreloadCallback preloadCallback) {
        // The callbacks are kept in fields because the download and extraction methods report
        // through them. preloadCallback may be null, but upZipCallback and downLoadCallback are
        // called without a check whenever there is progress to report.
        mDownLoadCallback = downLoadCallback;
        mUpZipCallback = upZipCallback;
        this.zipUrl = zipUrl;
        mPreloadCallback = preloadCallback;
        // 解压路径
        localDir = preloadPath;
        // 检查zip包是否存在
        if (checkVersionExist(zipUrl, localDir)) {
            // 检查Html是否存在
            if (checkHtmlExist()) {
                // 存在则直接加载
                String indexHtml = getIndexHtml(preloadPath);
                if (mPreloadCallback != null) {
                    mPreloadCallback.downloadFinish(true, "已经存在了ZIP包了", indexHtml);
                }
            } else {
                // 不存在则解压缩
                String zip = zipUrl.split("/")[zipUrl.split("/").length - 1];
                String zipDir = localDir + zip;
                upZipFile(new File(zipDir), preloadPath);
            }
        } else {
            // 清除之前的缓存
            deleteCache();
            // 创建目录
            File dir = new File(localDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            //下载
            downloadGameRes(zipUrl, localDir, mDownLoadCallback);
        }
    }

    /**
     * 获取html的名称
     *
     * @param preloadPath 路径
     */
    public String getIndexHtml(String preloadPath) {
        // 检选出html的名字
        File file = new File(preloadPath);
        // Returns the first regular file whose name contains html anywhere, in listFiles order,
        // which is unsorted. If no file matches, index.html is returned as a default.
        File[] files = file.listFiles();
        for (File fileItem : files) {
            if (fileItem.isFile() && fileItem.getName().contains("html")) {
                return fileItem.getName();
            }
        }
        return "index.html";
    }


    public interface DownLoadCallback {
        void progress(int progress);
    }

    public interface UpZipCallback {
        void progress(int progress);
    }

    /**
     * When isSuccess is false, msg is an exception message or a fixed text and html is error.html.
     * On success, html is the name chosen by getIndexHtml.
     */
    public interface PreloadCallback {
        void downloadFinish(boolean isSuccess, String msg, String html);
    }


    /**
     * 删除之前的预加载文件
     */
    public void deleteCache() {
        deleteDirWihtFile(new File(preloadPath));
    }


    /**
     * 检查zip包是否存在
     *
     * @param destUrl 下载路径
     * @param destDir 解压路径
     */
    private boolean checkVersionExist(String destUrl, String destDir) {
        // For example, a destUrl ending in /v3/game.zip checks destDir + game.zip. Because only
        // the file name counts, two URLs with the same last segment are treated as the same
        // version.
        String zip = destUrl.split("/")[destUrl.split("/").length - 1];
        String zipDir = destDir + zip;
        File file = new File(zipDir);
        if (file.exists()) {
            LogUtil.i(TAG, "file:zip已经存在");
            return true;
        }
        return false;
    }


    /**
     * 检查Html是否存在
     *
     * @return true: 存在, false: 不存在
     */
    private boolean checkHtmlExist() {
        // 检选出html的名字
        File file = new File(preloadPath);

        // Uses the same html match as getIndexHtml to tell whether the zip has already been
        // extracted.
        File[] files = file.listFiles();
        for (File fileItem : files) {
            if (fileItem.isFile() && fileItem.getName().contains("html")) {
                return true;
            }
        }
        return false;
    }

    private static String getFileDirByUrl(String destUrl) {
        String saveFileDir = destUrl.substring(0, destUrl.lastIndexOf('/') + 1);
        return saveFileDir.replaceFirst("://", "/").replace(":", "#0A");
    }


    private void downloadGameRes(String destUrl, String preloadPath, DownLoadCallback downLoadCallback) {
        // zip包名字
        String zip = destUrl.split("/")[destUrl.split("/").length - 1];
        String zipDir = preloadPath + zip;
        File savedFile = new File(zipDir);
        // A zip already on disk is reported as a success, with whatever html name is present, and
        // is neither downloaded nor extracted.
        if (savedFile.exists()) {
            LogUtil.i(TAG, "zip包已经存在");
            if (mPreloadCallback != null) {
                String html = getIndexHtml(preloadPath);
                mPreloadCallback.downloadFinish(true, "zip包已经存在", html);
            }
            return;
        }
        boolean result = downRes(destUrl, savedFile, new DownLoadCallback() {
            @Override
            public void progress(int progress) {
                downLoadCallback.progress(progress);
            }
        });
        // Extraction follows only a complete download. A failed download deletes the partial file
        // so that checkVersionExist will not take it for a finished version next time.
        if (result) {
            upZipFile(savedFile, preloadPath);
        } else {
            savedFile.delete();
            if (mPreloadCallback != null) {
                mPreloadCallback.downloadFinish(false, "下载失败", "error.html");
            }
        }
    }


    /**
     * @param destUrl 地址
     * @param file    保存文件
     * @return true: 成功, false: 失败
     */
    private boolean downRes(String destUrl, File file, DownLoadCallback callback) {

        FileOutputStream fos = null;

        InputStream is = null;

        HttpURLConnection httpConnection = null;

        try {

            URL url = new URL(destUrl);

            httpConnection = (HttpURLConnection) url.openConnection();
            // Each timeout is 10 seconds; hitting one raises an exception, and the method returns
            // false.
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(10000);

            fileSize = httpConnection.getContentLength();

            int responseCode = httpConnection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = httpConnection.getInputStream();

                // Opened in append mode, but downloadGameRes only gets here when the file does not
                // exist, so writing starts on an empty file.
                fos = new FileOutputStream(file, true);

                byte[] buffer = new byte[1024 * 4];

                long received = 0;

                int len;

                // 分段接收
                while ((len = is.read(buffer)) != -1) {
                    received += len;
                    if (fileSize > 0) {
                        // received is a long, so the multiplication cannot overflow; for example,
                        // 1,048,576 of 4,194,304 bytes gives 25.
                        int progress = (int) (received * 100 / fileSize);
                        callback.progress(progress);
                    }
                    fos.write(buffer, 0, len);
                }
            }
            // A known length must match the bytes on disk exactly. With an unknown length, any 200
            // response counts as success.
            if (responseCode != HttpURLConnection.HTTP_OK || (fileSize > 0 && file.length() != fileSize)) {
                return false;
            }
            if (fileSize == file.length()) {
                isDownloadFinish = true;
            }
        } catch (final Exception e) {
            e.printStackTrace();

            return false;

        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
                if (httpConnection != null) {
                    httpConnection.disconnect();
                }
            } catch (final Exception e) {
                e.printStackTrace();
                return false;
            }

        }

        return true;

    }


    /**
     * Extracts through a ZipInputStream into the zip's own parent directory, without progress
     * reports. Each entry path is checked to stay inside that directory.
     */
    private void unzip(File zipFile) {
        String aimDirPath = zipFile.getParent() + "/";
        try {
            FileInputStream fileInputStream = new FileInputStream(zipFile.getAbsolutePath());
            ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
            // When available() reports 0, the method returns without calling any callback.
            if (zipInputStream.available() == 0) {
                return;
            }
            while (true) {
                ZipEntry zipEntry = zipInputStream.getNextEntry();
                if (zipEntry == null) {
                    break;
                }
                try {
                    byte[] buffer = new byte[4096];
                    int readLength = 0;
                    String entryName = zipEntry.getName();
                    File entry = new File(aimDirPath + entryName);
                    // Canonical paths are compared, so an entry such as ../x resolves outside
                    // aimDirPath and aborts extraction with a failure callback.
                    if (!isInsideDir(new File(aimDirPath), entry)) {
                        throw new IOException("Invalid zip entry: " + entryName);
                    }
                    // A name ending in / marks a directory entry. For a file entry the parent is
                    // created first, because a file can appear before its directory entry.
                    if (entryName.endsWith("/")) {
                        entry.mkdirs();
                    } else {
                        File entryParent = new File(entry.getParent());
                        if (!entryParent.exists()) {
                            entryParent.mkdirs();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(entry);
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 4096);
                        while ((readLength = zipInputStream.read(buffer, 0, 4096)) != -1) {
                            bufferedOutputStream.write(buffer, 0, readLength);
                        }
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                    }
                } catch (Exception e) {
                    // One bad entry stops the whole extraction; files already written stay on
                    // disk.
                    if (mPreloadCallback != null) {
                        mPreloadCallback.downloadFinish(false, e.getMessage(), "error.html");
                    }
                    e.printStackTrace();
                    return;
                }
            }
            zipInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (mPreloadCallback != null) {
                mPreloadCallback.downloadFinish(false, e.getMessage(), "error.html");
            }
            return;
        }
        if (mPreloadCallback != null) {
            String html = getIndexHtml(localDir);
            mPreloadCallback.downloadFinish(true, "解压完成", html);
        }
    }

    /**
     * 获取zip包的文件大小
     */
    private static long getZipSize(String zipFilePath) {
        // Sums uncompressed sizes to serve as the progress total; for example, entries of 300 and
        // 700 bytes give 1000. getSize returns -1 for an unknown size, which lowers the sum. An
        // IOException returns whatever was summed so far, or 0 if opening failed.
        long sumSize = 0;
        try {
            ZipFile zipFile = new ZipFile(zipFilePath);
            Enumeration zipEntries = zipFile.entries();
            while (zipEntries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) zipEntries.nextElement();
                sumSize += entry.getSize();
            }
            zipFile.close();
        } catch (IOException e) {
            //不做处理
        }
        return sumSize;
    }

    /**
     * zip下载解压
     *
     * @param zipFile 文件
     * @param dir     路径
     */
    private void upZipFile(File zipFile, String dir) {
        ZipFile zipFile2 = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        // zip解压的代码
        try {
            // 先指定压缩档的位置和档名，建构ZipFile物件
            zipFile2 = new ZipFile(zipFile);
            // 解压内容的总大小，用于计算进度
            long size = getZipSize(zipFile.getPath());
            long comLength = 0;
            // 宣告一个列举的物件，注意选择项目的套件是java.util
            Enumeration enumeration;
            for (enumeration = zipFile2.entries(); enumeration.hasMoreElements(); ) {
                // 抓出一个项目
                ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
                // 若此项目是一个目录的话
                if (zipEntry.isDirectory()) {
                    // A directory entry gets a single mkdir, which succeeds only if its parent
                    // already exists; file entries create their parents through getRealFileName.
                    String name = dir + zipEntry.getName();
                    // 建立资料夹
                    File file = new File(name);
                    // Example: with dir /p/g/, an entry ../a resolves to /p/a. That path does not
                    // start with /p/g/, so an IOException aborts extraction and failure is
                    // reported.
                    if (!isInsideDir(new File(dir), file)) {
                        throw new IOException("Invalid zip entry: " + zipEntry.getName());
                    }
                    file.mkdir();

                } else {

                    // 若此项目是一个档案的话，则取得项目的输出档名
                    String zipName = zipEntry.getName();
                    if (!isInsideDir(new File(dir), new File(dir + zipName))) {
                        throw new IOException("Invalid zip entry: " + zipName);
                    }
                    // 输出目的档到指定的目录
                    outputStream = new BufferedOutputStream(new FileOutputStream(getRealFileName(dir, zipName)));
                    // 取出项目的输入串流
                    inputStream = new BufferedInputStream(zipFile2.getInputStream(zipEntry));
                    while (true) {
                        byte buffer[] = new byte[1024];
                        int readLength;
                        if ((readLength = inputStream.read(buffer, 0, 1024)) != -1) {
                            comLength += readLength;
                            // For example, 500,000 of 2,000,000 bytes gives 25. A total of 0 makes
                            // this division throw ArithmeticException, which the generic catch
                            // reports as a failure.
                            long percent = comLength * 100 / size;
                            mUpZipCallback.progress((int) percent);
                            outputStream.write(buffer, 0, readLength);
                        } else {
                            break;
                        }
                    }
                    // Streams are closed and set to null after each entry so the finally block
                    // only closes streams left open by an exception.
                    inputStream.close();
                    inputStream = null;
                    outputStream.close();
                    outputStream = null;
                }
            }
            // 关闭zip档
            zipFile2.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (mPreloadCallback != null) {
                mPreloadCallback.downloadFinish(false, e.getMessage(), "error.html");
            }
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            if (mPreloadCallback != null) {
                mPreloadCallback.downloadFinish(false, e.getMessage(), "error.html");
            }
            return;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
            closeQuietly(zipFile2);
        }
        // Reached only after every entry was written; the html name is looked up in preloadPath.
        if (mPreloadCallback != null) {
            String html = getIndexHtml(preloadPath);
            mPreloadCallback.downloadFinish(true, "解压完成", html);
        }
    }

    /**
     * Close errors are printed and swallowed so that one failing close does not skip the others.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Canonical paths resolve .. segments and symlinks before the comparison. The separator is
     * added to the prefix so a sibling such as /p/gx is not accepted under base /p/g; the base
     * itself also counts as inside.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    public static File getRealFileName(String baseDir, String absFileName) {
        // Splits on / and creates each intermediate directory. Example: baseDir /p/ and a/b/c.png
        // create /p/a/ and /p/a/b/, then return /p/a/b/c.png. baseDir needs a trailing separator
        // because it is joined by concatenation.
        String dirs[] = absFileName.split("/");
        String usedDir = baseDir;
        if (dirs.length > 1) {
            for (int i = 0; i < dirs.length - 1; i++) {
                usedDir = usedDir + dirs[i] + "/";
                File file = new File(usedDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
            return new File(usedDir, dirs[dirs.length - 1]);
        }

        return new File(baseDir, absFileName);
    }


    // 遍历目录下所有的文件
    public StringBuffer loopDir(String pathString) {
        // Starts each call with an empty buffer; the private overload appends to it recursively.
        mStringBuffer = new StringBuffer();
        loopDir(new File(pathString));
        return mStringBuffer;
    }

    private void loopDir(File root) {
        // 初始化stringBuffer
        if (mStringBuffer == null) {
            mStringBuffer = new StringBuffer();
        }
        if (root != null && root.exists() && root.isDirectory()) {
            // Each directory's own name is appended after its contents. For a root g holding a.js
            // and a folder img with b.png, the result is a.js, b.png, img, g, one per line, with
            // siblings in listFiles order.
            for (File file : root.listFiles()) {
                // 是文件
                if (file.isFile()) {
                    mStringBuffer.append(file.getName() + "\n");
                } else if (file.isDirectory()) {
                    // 是目录
                    loopDir(file);
                }
            }
            // 最后要这一步不然会漏最外层文件
            mStringBuffer.append(root.getName() + "\n");
        }
    }

    public void deleteDirWihtFile(File dir) {
        // Children are removed first because File.delete fails on a non-empty directory; failed
        // deletes are ignored.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            // 有些文件里面还有子文件夹的，那就递归
            for (File file : dir.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteDirWihtFile(file);
                }
            }
            dir.delete();
        } else {
            // Also removes dir when it is a plain file; for a missing path the delete does
            // nothing.
            dir.delete();
        }
    }
}
