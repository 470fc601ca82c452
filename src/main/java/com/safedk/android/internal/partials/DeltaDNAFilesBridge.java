/*
 * Static wrappers around java.io file calls; each takes the same arguments as the call it replaces
 * and is used in its place for the package string "com.deltadna.android.sdk". Every method first
 * logs a line naming itself, then asks FilesBridge.isFilesEnabled about that package string. Only
 * when the answer is true does the real File, FileOutputStream or FileInputStream operation run,
 * and its result comes back unchanged. When the answer is false, the method returns early without
 * touching the disk: query methods give false, an empty string, zero or an empty array, while
 * opens, creates, reads and writes throw the checked exception the real call declares. No state is
 * kept between calls.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DeltaDNAFilesBridge {

    /**
     * Denial surfaces as a bare IOException, the same checked type createNewFile declares, so a
     * caller's existing catch handles it. When allowed, the result is true only if the file did
     * not exist and was created.
     */
    public static boolean fileCreateNewFile(File file) throws IOException {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");

        if(!FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            throw new IOException();
        }

        return file.createNewFile();
    }

    /**
     * A denied delete answers false, the same value File.delete gives when nothing was removed, so
     * callers cannot tell denial from an ordinary failure.
     */
    public static boolean fileDelete(File file) {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileDelete(Ljava/io/File;)Z");

        if(!FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            return false;
        }

        return file.delete();
    }

    /**
     * When denied the answer is false, so the file looks absent even if it is on disk.
     */
    public static boolean fileExists(File file) {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileExists(Ljava/io/File;)Z");

        if(!FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            return false;
        }

        return file.exists();
    }

    /**
     * Denied calls get a new empty String rather than null, so callers that use the result
     * directly keep working.
     */
    public static String fileGetName(File file) {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        if(!FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            return new String();
        }

        return file.getName();
    }

    /**
     * Same rule as fileGetName: an empty String when denied, never null.
     */
    public static String fileGetPath(File file) {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        if(!FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            return new String();
        }

        return file.getPath();
    }

    /**
     * -0 is the int zero widened to 0L, the same value File.length reports for a missing file, so
     * a denied size check reads as an absent or empty file.
     */
    public static long fileLength(File file) {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileLength(Ljava/io/File;)J");

        if(!FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            return -0;
        }

        return file.length();
    }

    /**
     * A denied call gets a zero-length array, but File.listFiles itself returns null when the path
     * is not a readable directory, so callers still need a null check on the allowed path.
     */
    public static File[] fileListFiles(File file) {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        if(!FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            return new File[0];
        }

        return file.listFiles();
    }

    /**
     * False when denied, matching what mkdirs returns when it could not create the directories.
     */
    public static boolean fileMkdirs(File file) {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        if(!FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            return false;
        }

        return file.mkdirs();
    }

    /**
     * Denial throws FileNotFoundException, the only checked exception the FileOutputStream
     * constructor declares. The extra path log line runs only after the gate passes, so it records
     * only opens that are attempted.
     */
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        if(!FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            throw new FileNotFoundException();
        }
        Logger.d("SafeDKFiles", "inside FileOutputStream(File file): " + file.getPath());
        return new FileOutputStream(file);
    }

    /**
     * Same gate as the one-argument form. With append true, writes go to the end of an existing
     * file instead of truncating it.
     */
    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");


        if(!FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            throw new FileNotFoundException();
        }
        Logger.d("SafeDKFiles", "inside FileOutputStream(File file, boolean append): " + file.getPath());
        return new FileOutputStream(file, append);
    }

    /**
     * The gate is checked on every write, not only at open, so a stream opened while files were
     * enabled starts throwing a bare IOException once the check turns false. off and len pass
     * straight through, so the stream's own bounds checks still apply.
     */
    public static void fileOutputStreamWrite(FileOutputStream stream, byte[] b, int off, int len) throws IOException {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");

        if(!FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            throw new IOException();
        }
        stream.write(b, off, len);

    }

    /**
     * Whole-array variant with the same per-call gate.
     */
    public static void fileOutputStreamWrite(FileOutputStream stream, byte[] b) throws IOException {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");

        if(!FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            throw new IOException();
        }
        stream.write(b);

    }

    /**
     * Opening for read is refused with FileNotFoundException, the exception the FileInputStream
     * constructor declares.
     */
    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        if(!FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            throw new FileNotFoundException();
        }

        return new FileInputStream(file);
    }

    /**
     * Reads are checked per call, like writes. When allowed, the result is the byte count read, or
     * -1 at end of stream, as FileInputStream.read returns. Denial throws instead of returning -1,
     * so a loop that reads until -1 ends with an exception.
     */
    public static int fileInputStreamRead(FileInputStream stream, byte[] buffer, int byteOffset, int byteCount) throws IOException {
        Logger.d("DeltaDNAFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/DeltaDNAFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[BII)I");

        if(!FilesBridge.isFilesEnabled("com.deltadna.android.sdk")) {
            throw new IOException();
        }

        return stream.read(buffer, byteOffset, byteCount);
    }
}
