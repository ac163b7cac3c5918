/*
 * A process-wide download dialog for a new app version: showDownloadView builds a full-screen
 * dialog and hands the URL to DownloadManager, with the download id persisted under "downloadId"
 * so a later call can resume or detect a finished file. A ContentObserver on the GMDownloadManager
 * URI calls updateView on each change to move the progress bar. Once the ratio reaches 1, the
 * observer is removed and the dialog switches to an install button that opens the downloaded APK.
 * showDownloadView must run before updateView or startInstall, because it sets the context,
 * handler and views they use.
 */
package com.game.sdk.reconstract.widget;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.model.VersionCheckResultEntity;
import com.game.sdk.reconstract.utils.GMDownloadManager;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;

public class NewVersionDownloadDialog {
    public static final String downloadApkFileDir = "guaimao",
            downloadApkFileName = "guaimaoNew.apk";
    private Dialog mProgressDialog;
    private Context mContext;
    private TextView newVersionTip_TV, progress_TV;
    private ProgressBar task_PB;
    private ImageView install_IV;

    /**
     * Lazily created by getInstance and never cleared, so all callers share one instance, and each
     * showDownloadView call replaces its dialog and views.
     */
    public static NewVersionDownloadDialog mDialog;

    private DownloadManager downloadManager;
    private long downloadId;
    private GMDownloadManager downloadManagerPro;
    private NewVersionDownloadDialog.DownloadChangeObserver downloadObserver;
    private Handler mHandler;
    /**
     * isDownloadCompleted guards against scheduling completion twice while repeated change
     * notifications arrive.
     */
    private boolean isDownloadCompleted = false, isForceUpdate = false;

    private NewVersionDownloadDialog() {
    }

    public static NewVersionDownloadDialog getInstance() {
        if (mDialog == null) {
            mDialog = new NewVersionDownloadDialog();
        }
        return mDialog;
    }


    public void showDownloadView(Context context, boolean isForceUpdate, VersionCheckResultEntity versionCheckResultEntity) {
        mContext = context;
        // Created on the calling thread; the observer delivers onChange through this handler, so
        // the calling thread needs a Looper.
        mHandler = new Handler();
        this.isForceUpdate = isForceUpdate;
        mProgressDialog = new Dialog(context, getStyleByName("fullscreen_dialog"));
        View mContainer = LayoutInflater.from(context)
                .inflate(getLayoutByName("dialog_download_guaimao"), null);
        newVersionTip_TV = (TextView) mContainer.findViewById(getIdByName("tv_downloading_tips_title"));
        progress_TV = (TextView) mContainer.findViewById(getIdByName("tv_downloading_progress_guaimao"));
        task_PB = (ProgressBar) mContainer.findViewById(getIdByName("pb_downloading_progress_gm"));
        install_IV = (ImageView) mContainer.findViewById(getIdByName("iv_download_complete_install"));
        install_IV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startInstall();
            }
        });
        mProgressDialog.setContentView(mContainer);
        if (this.isForceUpdate) {
            mProgressDialog.setCancelable(false);
        } else {
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
        if (!TextUtils.isEmpty(versionCheckResultEntity.downloadUrl)) {
            startDownLoad(versionCheckResultEntity.downloadUrl);
        }
    }


    private void startDownLoad(String downloadUrl) {
        // A stored id of 0 means no download is pending.
        downloadId = SharedPreferencesUtil.getLong("downloadId", 0);
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManagerPro = new GMDownloadManager(downloadManager);
        downloadObserver = new DownloadChangeObserver();
        // Registered before enqueueing so progress changes from the new download are not missed.
        mContext.getContentResolver().registerContentObserver(GMDownloadManager.CONTENT_URI, true, downloadObserver);
        if (downloadId == 0) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            // Since Android 10 a public destination must lie in one of the standard folders
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadApkFileDir + "/" + downloadApkFileName);
            downloadId = downloadManager.enqueue(request);
            SharedPreferencesUtil.saveLong("downloadId", downloadId);
        } else if (downloadManagerPro.getBytesAndStatus(downloadId)[0] == downloadManagerPro.getBytesAndStatus(downloadId)[1]) {
            mContext.getContentResolver().unregisterContentObserver(downloadObserver);
            SharedPreferencesUtil.saveLong("downloadId", 0);
            downloadCompleted();
        }

    }

    class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            super(mHandler);
        }

        @Override
        public void onChange(boolean selfChange) {
            updateView();
        }
    }

    public void updateView() {
        int[] bytesAndStatus = downloadManagerPro.getBytesAndStatus(downloadId);
        // Skips updates until the denominator is positive, which avoids dividing by zero. For
        // example, 512 of 1024 gives res 0.5, so the text shows 50% and the bar is set to 50.
        if (bytesAndStatus[1] <= 0) {
            return;
        }
        double res = (double) bytesAndStatus[0] / bytesAndStatus[1];
        progress_TV.setText((int) (res * 100) + "%");
        task_PB.setProgress((int) (res * 100));
        if (res >= 1.0) {
            // Notifications arriving during the 2-second delay only hide the percentage text.
            if (isDownloadCompleted) {
                progress_TV.setVisibility(View.GONE);
                return;
            }
            isDownloadCompleted = true;
            // Completion is delayed 2 seconds so 100% stays visible briefly; any exception from
            // downloadCompleted is swallowed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mContext.getContentResolver().unregisterContentObserver(downloadObserver);
                    try {
                        downloadCompleted();
                    } catch (Exception e) {

                    }

                }
            }, 2000);
        }


    }

    private void downloadCompleted() {
        // Clears the persisted id so the next showDownloadView enqueues afresh, while the
        // downloadId field keeps the id that startInstall queries.
        SharedPreferencesUtil.saveLong("downloadId", 0);
        isDownloadCompleted = false;
        task_PB.setVisibility(View.GONE);
        progress_TV.setVisibility(View.GONE);
        newVersionTip_TV.setText("新版本下载完成，立即更新");
        install_IV.setVisibility(View.VISIBLE);
    }

    private void startInstall() {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        cursor.moveToFirst();
        String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
        cursor.close();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri apkUri = Uri.parse(uriString);
        // From Android N on, file URIs cannot be passed to other apps, so the DownloadManager
        // content URI is used with a read grant; older versions use the local URI from the query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = downloadManager.getUriForDownloadedFile(downloadId);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
        mProgressDialog.dismiss();
    }


    /**
     * The resource helpers resolve ids by name through Config, which lets the layout, view and
     * style names above be looked up as strings.
     */
    public int getLayoutByName(String s) {
        return Config.getLayoutByName(s);
    }

    public int getDrawableByName(String s) {
        return Config.getDrawableByName(s);
    }

    public int getIdByName(String s) {
        return Config.getIdByName(s);
    }

    public int getStringByName(String s) {
        return Config.getStringByName(s);
    }

    public int getStyleByName(String s) {
        return Config.getStyleByName(s);
    }


}
