/*
 * Drives an in-app upgrade. handleVersionUpdate stores the server's VersionInfo and shows a dialog
 * whose confirm button calls startDownload. startDownload either reuses an archive already on disk
 * or enqueues one with the system DownloadManager. A receiver registered in the constructor calls
 * startInstall when a matching completion broadcast arrives. startInstall checks the file and, on
 * Android O and later, the unknown-sources permission before handing the archive to the installer.
 * The singleton's fields carry version info, download id and path between these steps, so
 * handleVersionUpdate must run before startDownload.
 */
package org.raphets.history.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import java.io.File;

import org.raphets.history.base.BaseApplication;
import org.raphets.history.ui.chinese_history.model.VersionInfo;
import org.raphets.history.widget.CommonDialog;
import org.raphets.history.widget.VersionUpdateDialog;

public class CheckVersionUtil {
    /**
     * Created lazily on the first getInstance call, without locking; that first call also
     * registers the completion receiver.
     */
    private static CheckVersionUtil instance;
    private VersionInfo mCheckVersionResult;
    private DownloadManager mDownloadManager = null;
    /**
     * Holds the id returned by enqueue so broadcasts for other downloads are ignored; reset to -1
     * after each completion broadcast.
     */
    private long mDownloadId;
    /**
     * Stays empty until startDownload builds the path; startInstall returns early while it is
     * empty.
     */
    private String mApkPath = "";

    /**
     * Preference key for the time of the last check; showVersionUpdate reads it with a default of
     * 0.
     */
    public static final String LAST_CHECK_VERSION_TIME = "last_check_version_time";


    private CheckVersionUtil() {
        init();
    }

    public static CheckVersionUtil getInstance() {
        if (instance == null) {
            instance = new CheckVersionUtil();
        }
        return instance;
    }

    private DownloadManager getDownloadManager() {
        if (mDownloadManager == null) {
            mDownloadManager = (DownloadManager) BaseApplication.getInstance()
                    .getSystemService(Context.DOWNLOAD_SERVICE);
        }
        return mDownloadManager;
    }

    private void init() {
        // Registered on the application context rather than an activity, so completions are heard
        // whichever screen is showing.
        BaseApplication.getInstance().registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    // An archive that cannot be parsed yet is treated as a download still in progress
    public boolean getUninstallApkInfo(String filePath) {
        // A parse exception also leaves this false, so the file is treated as still downloading.
        boolean result = false;
        try {
            PackageManager pm = BaseApplication.getInstance().getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(filePath,
                    PackageManager.GET_ACTIVITIES);
            if (info != null) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }


    private void startDownload() {
        String url = mCheckVersionResult.getDown_url();
        // Built from the target version code plus "history.apk", so code 12 gives 12history.apk.
        // Each version gets its own file, and an earlier download of the same version is found
        // again.
        String apkName = mCheckVersionResult.getTarget_version_code() + "history" + ".apk";
        mApkPath = getAppVersionPath() + apkName;
        File apkFile = new File(mApkPath);

        // A file at this path means either an earlier download finished or one is still being
        // written; the archive parse check tells the two apart.
        if (apkFile.isFile() && apkFile.exists()) {
            if (!getUninstallApkInfo(mApkPath)) {
                ToastUitl.showShort("安装包正在下载中，请稍候...");
                return;
            } else {
                startInstall();
                return;
            }
        }


        ToastUitl.showShort("开始下载...");
        mDownloadManager = getDownloadManager();
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setMimeType("application/vnd.android.package-archive");
        request.setVisibleInDownloadsUi(false);
        // Writes to the same path kept in mApkPath, which is where startInstall later looks.
        request.setDestinationUri(Uri.fromFile(apkFile));
        request.setTitle("中华历史新版本升级");
        mDownloadId = mDownloadManager.enqueue(request);

    }

    private BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                // Installs only when the broadcast belongs to the download this class enqueued.
                if (mDownloadId == downId) {
                    startInstall();
                }
                mDownloadId = -1;
            }
        }
    };


    @SuppressLint("HandlerLeak")
    public void startInstall() {
        String apkPath = mApkPath;
        if (TextUtils.isEmpty(apkPath)) {
            return;
        }
        if (!exists(apkPath)) {
            return;
        }

        // From Android O, installing needs the per-app unknown-sources permission. Without it, a
        // dialog offers the settings page and nothing is installed now, so startInstall must be
        // triggered again after the user grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = BaseApplication.getInstance().getPackageManager().canRequestPackageInstalls();
            if (installAllowed) {
                installApk(BaseApplication.getInstance(), new File(apkPath));
            } else {
                Activity currentActivity = ActivityUtils.getInstance().getCurrentActivity();
                // With no foreground activity there is no window for the dialog, so the request is
                // dropped.
                if (currentActivity == null) {
                    return;
                }
                new CommonDialog(currentActivity, "请求权限", "安装应用需要打开未知来源权限，请去设置中开启权限", new CommonDialog.OnOkClickListener() {
                    @Override
                    public void onClick() {
                        startInstallPermissionSettingActivity(currentActivity);
                    }
                }).show();
            }
        } else {
            installApk(BaseApplication.getInstance(), new File(apkPath));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity(Activity activity) {
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivityForResult(intent, 1);
    }


    public static void installApk(Context context, File file) {
        try {
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri;
            // From Android N, file URIs cannot be passed to other apps, so the archive is shared
            // through the FileProvider authority with URI grants; older versions use the plain
            // file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentUri = FileProvider.getUriForFile(context, "org.raphets.history.fileprovider", file);
                localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                localIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                localIntent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                localIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            } else {
                contentUri = Uri.fromFile(file);
            }
            localIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            // Launched from the current activity when there is one, otherwise from the application
            // context, which the NEW_TASK flag set above allows.
            Context currentActivity = ActivityUtils.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                currentActivity.startActivity(localIntent);
            } else {
                BaseApplication.getInstance().startActivity(localIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleVersionUpdate(VersionInfo result) {
        // Stored before the dialog shows because startDownload reads the URL and target version
        // code from it.
        mCheckVersionResult = result;
        Activity currentActivity = ActivityUtils.getInstance().getCurrentActivity();
        VersionUpdateDialog updateDialog = new VersionUpdateDialog(currentActivity, result.getVersion_title(), result.getVersion_remark(), result.getForce(), new VersionUpdateDialog.OnOkClickListener() {
            @Override
            public void onClick() {
                startDownload();
            }
        });
        updateDialog.show();
    }


    public static String getAppVersionPath() {
        File appDir;
        // Uses the app-specific external "apk" directory when external storage is mounted,
        // otherwise internal files, each followed by "/history/".
        boolean state = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (state) {
            appDir = BaseApplication.getInstance().getExternalFilesDir("apk");
        } else {
            appDir = BaseApplication.getInstance().getFilesDir();
        }
        String versionDir = appDir.getPath() + "/history/";
        // Called on every lookup so the download destination exists before enqueue; the result is
        // ignored.
        createDir(versionDir);
        return versionDir;
    }

    public static boolean createDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            File f = new File(path);
            // A plain file sitting at the directory path is deleted so mkdirs can create the
            // directory in its place.
            if (f.isFile()) {
                f.delete();
            }
            if (!f.exists()) {
                return f.mkdirs();
            } else {
                return true;
            }
        }
    }

    public static boolean exists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            File f = new File(path);
            return f.exists();
        }
    }


    public boolean showVersionUpdate() {
        // True only when no check is recorded for today. The default of 0 is the epoch, whose date
        // never matches today's, so a first run shows the prompt.
        boolean sameDay = DateUtils.isSameDay(System.currentTimeMillis(), (Long) SPUtil.get(LAST_CHECK_VERSION_TIME, 0L));
        if (sameDay) {
            return false;
        }
        return true;
    }
}
