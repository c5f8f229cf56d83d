/*
 * Supplies per-category folders under the app's external files directory and opens a file in
 * another app through a content URI. Each directory getter builds the same myCounter/<name> path,
 * creates it on demand and returns it with a trailing separator. openFile turns the file into a
 * FileProvider URI, grants access to apps that handle VIEW, picks a MIME type from the path text
 * and starts the viewer, handing a message to ActivityRunnable when no app accepts it.
 */
package app.counter.menu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileLocations {
    /**
     * Creates the Backup folder and any missing parents on first use; later calls return the same
     * path, ending in a separator so a file name can be appended.
     */
    public static String getBackupDirectory(Context context) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + "myCounter" + File.separator + "Backup" + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath() + File.separator;
    }

    /**
     * Same pattern as the backup folder, for Image.
     */
    public static String getImageDirectory(Context context) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + "myCounter" + File.separator + "Image" + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath() + File.separator;
    }

    /**
     * Same pattern, for Pdf.
     */
    public static String getPdfDirectory(Context context) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + "myCounter" + File.separator + "Pdf" + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath() + File.separator;
    }

    /**
     * Same pattern, for Signature.
     */
    public static String getSignatureDirectory(Context context) {
        File file = new File(context.getExternalFilesDir(null) + File.separator + "myCounter" + File.separator + "Signature" + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath() + File.separator;
    }

    public static void openFile(Activity activity, File file) {
        // The authority must match a FileProvider the app declares, and the file must lie under
        // one of that provider's configured paths, or getUriForFile throws
        // IllegalArgumentException.
        Uri uriForFile = FileProvider.getUriForFile(activity, "com.lanvevan.counter.fileprovider", file);
        String lowerCase = file.toString().toLowerCase();
        // Only the action is set when the intent is queried below, so grants go to every activity
        // that handles VIEW, whatever the file's type.
        Intent intent = new Intent("android.intent.action.VIEW");
        // Grants read and write URI access to each package that can handle VIEW.
        for (ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            activity.grantUriPermission(resolveInfo.activityInfo.packageName, uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // The type is chosen by a substring anywhere in the lower-cased path, and the first match
        // wins; for example, 'notes.docx' already matches '.doc', and 'a.pdf.txt' opens as a PDF.
        if (lowerCase.toLowerCase().contains(".doc") || lowerCase.toLowerCase().contains(".docx")) {
            intent.setDataAndType(uriForFile, "application/msword");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Document and PDF viewers are kept out of the activity history; the other types do
            // not get this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        } else if (lowerCase.toLowerCase().contains(".pdf")) {
            intent.setDataAndType(uriForFile, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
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
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Applied after every branch, so the viewer always starts in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // When no app accepts the intent, the message is passed to ActivityRunnable on the UI
            // thread instead of letting the exception propagate.
            activity.runOnUiThread(new ActivityRunnable(activity, "No app found to open this file"));
        }
    }
}
