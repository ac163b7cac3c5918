// Stand-in for RxDownload2's RxDownload (zlc.season.rxdownload2, not served): transform() downloads the
// url with OkHttp through the app's BaseHttp client into savePath/saveName (via a ".download" file renamed
// at the end, so a broken download leaves no file under the name) and emits the progress as DownloadStatus.
// Disposing the subscription cancels the request.
package zlc.season.rxdownload2;

import android.content.Context;

import com.lorriria.driverlibrary.http.BaseHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Downloads each file with one plain OkHttp request and cannot resume. RxDownload2 can fetch a
 * file in ranges on several threads and continue a download that stopped.
 */
public class RxDownload {
    private static RxDownload sInstance;

    /** The stand-in keeps no download records, so it needs no context. */
    public static synchronized RxDownload getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RxDownload();
        }
        return sInstance;
    }

    /** Each upstream item starts the download; the result emits its progress. */
    public <Upstream> ObservableTransformer<Upstream, DownloadStatus> transform(final String url,
            final String saveName, final String savePath) {
        return new ObservableTransformer<Upstream, DownloadStatus>() {
            @Override
            public ObservableSource<DownloadStatus> apply(Observable<Upstream> upstream) {
                return upstream.flatMap(new Function<Upstream, ObservableSource<DownloadStatus>>() {
                    @Override
                    public ObservableSource<DownloadStatus> apply(Upstream item) {
                        return download(url, saveName, savePath);
                    }
                });
            }
        };
    }

    private Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        return Observable.create(new ObservableOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadStatus> emitter) {
                File dir = new File(savePath);
                File target = new File(dir, saveName);
                File part = new File(dir, saveName + ".download");
                final Call call = BaseHttp.getOkHttpClient().newCall(new Request.Builder().url(url).get().build());
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        call.cancel();
                    }
                });
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot make " + dir);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    emitter.onNext(new DownloadStatus(done, total));
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            emitter.onNext(new DownloadStatus(done, total));
                        }
                    }
                    if (total >= 0 && done != total) {
                        throw new IOException("got " + done + " of " + total + " bytes from " + url);
                    }
                    if ((target.exists() && !target.delete()) || !part.renameTo(target)) {
                        throw new IOException("cannot write " + target);
                    }
                    emitter.onNext(new DownloadStatus(done, done));
                    emitter.onComplete();
                } catch (IOException e) {
                    // Unlike RxDownload2, which keeps unfinished data to resume from, a failed or
                    // cancelled download here deletes its partial file.
                    part.delete();
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
