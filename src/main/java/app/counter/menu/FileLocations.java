package app.counter.menu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Builds folders under the app's external files directory, creating them on demand.
 */
public final class FileLocations {
    /**
     * Example: a base of /X gives "/X/myCounter/Backup/"; getPath drops the trailing separator, so
     * one is added back.
     */
    public static String getBackupDirectory(Context context) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + "myCounter" + File.separator + "Backup" + File.separator);
        // A failed mkdirs is ignored; the path is returned either way.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath() + File.separator;
    }

    public static String getImageDirectory(Context context) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + "myCounter" + File.separator + "Image" + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath() + File.separator;
    }

    public static String getPdfDirectory(Context context) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + "myCounter" + File.separator + "Pdf" + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath() + File.separator;
    }

    public static String getSignatureDirectory(Context context) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + "myCounter" + File.separator + "Signature" + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath() + File.separator;
    }

    /**
     * Opens the file in another app through a content URI, picking a MIME type from the name.
     */
    public static void openFile(Activity activity, File file) {
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws.
        Uri uriForFile = FileProvider.getUriForFile(activity, "com.lanvevan.counter.fileprovider", file);
        String lowerCase = file.toString().toLowerCase();
        Intent intent = new Intent("android.intent.action.VIEW");
        // 65536 is MATCH_DEFAULT_ONLY; 3 grants read and write URI access to each package that can
        // handle VIEW.
        for (ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent, 65536)) {
            activity.grantUriPermission(resolveInfo.activityInfo.packageName, uriForFile, 3);
        }
        // Matching is by substring anywhere in the lower-cased path, so the first listed extension
        // that appears wins.
        if (lowerCase.toLowerCase().contains(".doc") || lowerCase.toLowerCase().contains(".docx")) {
            intent.setDataAndType(uriForFile, "application/msword");
            // 1 grants read URI permission; 1073741824 keeps the viewer out of history.
            intent.addFlags(1);
            intent.addFlags(1073741824);
        } else if (lowerCase.toLowerCase().contains(".pdf")) {
            intent.setDataAndType(uriForFile, "application/pdf");
            intent.addFlags(1);
            intent.addFlags(1073741824);
        } else {
            String type = (lowerCase.toLowerCase().contains(".ppt") || lowerCase.toLowerCase().contains(".pptx")) ? "application/vnd.ms-powerpoint"
                    : (lowerCase.toLowerCase().contains(".xls") || lowerCase.toLowerCase().contains(".xlsx")) ? "application/vnd.ms-excel"
                    : (lowerCase.toLowerCase().contains(".zip") || lowerCase.toLowerCase().contains(".rar")) ? "application/zip"
                    : lowerCase.toLowerCase().contains(".rtf") ? "application/rtf"
                    : (lowerCase.toLowerCase().contains(".wav") || lowerCase.toLowerCase().contains(".mp3")) ? "audio/*"
                    : lowerCase.toLowerCase().contains(".gif") ? "image/gif"
                    : (lowerCase.toLowerCase().contains(".jpg") || lowerCase.toLowerCase().contains(".jpeg") || lowerCase.toLowerCase().contains(".png")) ? "image/jpeg"
                    : lowerCase.toLowerCase().contains(".txt") ? "text/plain"
                    : (lowerCase.toLowerCase().contains(".3gp") || lowerCase.toLowerCase().contains(".mpg") || lowerCase.toLowerCase().contains(".mpeg")
                    || lowerCase.toLowerCase().contains(".mpe") || lowerCase.toLowerCase().contains(".mp4") || lowerCase.toLowerCase().contains(".avi")) ? "video/*"
                    : "*/*";
            intent.setDataAndType(uriForFile, type);
            intent.addFlags(1);
        }
        // 268435456 is FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(268435456);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            activity.runOnUiThread(new ActivityRunnable(activity, "No app found to open this file"));
        }
    }
}
