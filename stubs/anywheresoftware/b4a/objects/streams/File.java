// Stand-in for the B4A runtime (stubs/): files and streams. Dir "AssetsDir" is the app's assets and
// "ContentDir" a content Uri given as the file name, both read through Android.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().getPath();
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getPath();
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String getDirAssets() {
        return "AssetsDir";
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).getPath();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static long Size(String dir, String fileName) {
        return new java.io.File(dir, fileName).length();
    }

    public static long LastModified(String dir, String fileName) {
        return new java.io.File(dir, fileName).lastModified();
    }

    /**
     * Returns a plain array, or null when dir is not a folder that can be read, where B4A's
     * File.ListFiles returns a List that is left uninitialized for a folder it cannot reach. The
     * name AssetsDir is looked up here as an ordinary folder on disk, while B4A lists the app's
     * assets for it.
     */
    public static String[] ListFiles(String dir) {
        return new java.io.File(dir).list();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStream in = dir.equals("AssetsDir") ? BA.applicationContext.getAssets().open(fileName)
                : dir.equals("ContentDir") ? BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName))
                : new FileInputStream(new java.io.File(dir, fileName));
        return (InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in);
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        return (OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(), new FileOutputStream(new java.io.File(dir, fileName), append));
    }

    /** Copies all of in into out, then closes in. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
        } finally {
            in.close();
        }
    }

    /** Copies on another thread, then raises complete(success) with the returned object as sender. */
    public static Object CopyAsync(final BA ba, final String dir1, final String file1, final String dir2, final String file2) {
        final Object sender = new Object();
        new Thread() {
            public void run() {
                boolean success = true;
                try {
                    OutputStreamWrapper out = OpenOutput(dir2, file2, false);
                    Copy2(OpenInput(dir1, file1).getObject(), out.getObject());
                    out.Close();
                } catch (IOException e) {
                    ba.setLastException(e);
                    success = false;
                }
                ba.raiseEventFromUI(sender, "complete", success);
            }
        }.start();
        return sender;
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public int ReadBytes(byte[] buffer, int startOffset, int maxCount) throws IOException {
            return getObject().read(buffer, startOffset, maxCount);
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }
}
