/*
 * Routes file-system calls made for the "net.hockeyapp.android" package through static wrappers.
 * Each wrapper first logs its own JVM method descriptor with Logger.d and then asks
 * FilesBridge.isFilesEnabled about that package before touching the disk. When the package is
 * enabled, the real java.io or Context call runs and its result comes back unchanged. When it is
 * not, queries return false, zero or an empty value, and opens, reads and writes throw an
 * IOException or FileNotFoundException with no message. Four wrappers take an existing Writer or
 * OutputStream rather than a File or name; they are logged but not gated, so the gate that counts
 * for them is the one on the call that opened the underlying file.
 */
package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.utils.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * Holds only static methods and no fields, and each gated method checks the gate again on every
 * call, so later calls on a stream opened while enabled are still checked.
 */
public class HockeyAppFilesBridge {

    /**
     * Disabled, throws a bare IOException, which callers cannot tell apart from a real creation
     * failure such as a missing directory.
     */
    public static File fileCreateTempFile(String prefix, String suffix, File directory) throws IOException {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileCreateTempFile(Ljava/lang/String;Ljava/lang/String;Ljava/io/File;)Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return File.createTempFile(prefix, suffix, directory);
        } else {
            throw new IOException();
        }
    }

    /**
     * Disabled, returns false, the same value File.delete gives when nothing was deleted, so the
     * file stays in place and no error is raised.
     */
    public static boolean fileDelete(File targetInstance) {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return targetInstance.delete();
        } else {
            return false;
        }
    }

    /**
     * Disabled, reports every file as missing, so callers that check before reading skip the file
     * instead of reaching the exception thrown by the read wrappers.
     */
    public static boolean fileExists(File targetInstance) {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return targetInstance.exists();
        } else {
            return false;
        }
    }

    /**
     * Disabled, returns a new empty string rather than null, so callers that concatenate or
     * compare names keep running.
     */
    public static String fileGetName(File targetInstance) {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return targetInstance.getName();
        } else {
            return new String();
        }
    }

    /**
     * Disabled, returns 0, which File.length also returns for a missing file, so the file looks
     * empty or absent.
     */
    public static long fileLength(File targetInstance) {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileLength(Ljava/io/File;)J");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return targetInstance.length();
        } else {
            return 0;
        }
    }

    /**
     * Disabled, returns a zero-length array rather than the null that File.list gives for a
     * non-directory. For example, a directory holding three matching names yields 3 entries when
     * enabled and 0 when not, and a loop over the result simply runs zero times.
     */
    public static String[] fileList(File targetInstance, FilenameFilter filter) {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileList(Ljava/io/File;Ljava/io/FilenameFilter;)[Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return targetInstance.list(filter);
        } else {
            return new String[0];
        }
    }

    /**
     * Uses the same empty-array fallback as fileList, here for listFiles with no filter.
     */
    public static File[] fileListFiles(File targetInstance) {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return targetInstance.listFiles();
        } else {
            return new File[0];
        }
    }

    /**
     * The FilenameFilter is consulted only on the enabled path, so it is never invoked when
     * disabled.
     */
    public static File[] fileListFiles(File targetInstance, FilenameFilter filter) {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FilenameFilter;)[Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return targetInstance.listFiles(filter);
        } else {
            return new File[0];
        }
    }

    /**
     * Disabled, returns false, as mkdir does when no directory was created, and throws nothing.
     */
    public static boolean fileMkdir(File targetInstance) {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileMkdir(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return targetInstance.mkdir();
        } else {
            return false;
        }
    }

    /**
     * Works like fileMkdir, but enabled it also creates any missing parent directories.
     */
    public static boolean fileMkdirs(File targetInstance) {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return targetInstance.mkdirs();
        } else {
            return false;
        }
    }

    /**
     * Disabled, throws FileNotFoundException with no message, the same type the real constructor
     * throws for a missing file.
     */
    public static FileReader fileReaderCtor(File file) throws FileNotFoundException {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileReaderCtor(Ljava/io/File;)Ljava/io/FileReader;");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return new FileReader(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Disabled, throws a plain IOException before any file is created or truncated.
     */
    public static FileWriter fileWriterCtor(File file) throws IOException {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileWriterCtor(Ljava/io/File;)Ljava/io/FileWriter;");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return new FileWriter(file);
        } else {
            throw new IOException();
        }
    }

    /**
     * Not gated, because it only wraps an existing Writer; whether the data can reach a file was
     * decided by the wrapper that created that Writer.
     */
    public static PrintWriter printWriterCtor(Writer wr) {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");
        return new PrintWriter(wr);
    }

    ///////// FileInputStream & FileOutputStream
    public static FileInputStream contextOpenFileInput(Context targetInstance, String name) throws FileNotFoundException {
        // Opens a file by name through Context.openFileInput. Disabled, throws
        // FileNotFoundException as if the name did not exist.
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->contextOpenFileInput(Landroid/content/Context;Ljava/lang/String;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return targetInstance.openFileInput(name);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Deletes an app file by name through Context.deleteFile. Disabled, returns false and leaves
     * the file in place.
     */
    public static boolean contextDeleteFile(Context targetInstance, String name) {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->contextDeleteFile(Landroid/content/Context;Ljava/lang/String;)Z");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
           return targetInstance.deleteFile(name);
        } else {
            return false;
        }
    }

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            // The path is logged before construction, so a null file fails here at getPath with a
            // NullPointerException.
            Logger.d("SafeDKFiles", "inside FileOutputStream(File file): " + file.getPath());
            return new FileOutputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * When append is true, enabled writes go after the existing content instead of truncating it.
     * Disabled, nothing is opened.
     */
    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            Logger.d("SafeDKFiles", "inside FileOutputStream(File file, boolean append): " + file.getPath());
            return new FileOutputStream(file, append);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Gated on every write, so a stream opened while enabled throws IOException here if the gate
     * now reports disabled, and no bytes are written.
     */
    public static void fileOutputStreamWrite(FileOutputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            targetInstance.write(buffer);
        } else {
            throw new IOException();
        }
    }

    /**
     * Not gated; the String goes straight to BufferedWriter.write, which may hold it in its buffer
     * until a flush.
     */
    public static void bufferedWriterWrite(BufferedWriter targetInstance, String buffer) throws IOException {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->bufferedWriterWrite(Ljava/io/BufferedWriter;Ljava/lang/String;)V");
        targetInstance.write(buffer);
    }

    /**
     * Not gated; an unsupported charsetName makes the constructor throw
     * UnsupportedEncodingException, which is a subclass of IOException.
     */
    public static OutputStreamWriter outputStreamWriterCtor(OutputStream output, String charsetName) throws IOException {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->outputStreamWriterCtor(Ljava/io/OutputStream;Ljava/lang/String;)Ljava/io/OutputStreamWriter;");
        return new OutputStreamWriter(output, charsetName);
    }

    /**
     * Not gated; wraps the Writer using BufferedWriter's default buffer size.
     */
    public static BufferedWriter bufferedWriterCtor(Writer writer) {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->bufferedWriterCtor(Ljava/io/Writer;)Ljava/io/BufferedWriter;");
        return new BufferedWriter(writer);
    }

    /**
     * Disabled, throws FileNotFoundException, the type callers already handle for a missing file.
     */
    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return new FileInputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Enabled, returns the number of bytes read into buffer, or -1 at end of stream. Disabled,
     * throws IOException, even for a stream that was opened while enabled.
     */
    public static int fileInputStreamRead(FileInputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d("HockeyAppFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HockeyAppFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[B)I");
        if (FilesBridge.isFilesEnabled("net.hockeyapp.android")) {
            return targetInstance.read(buffer);
        } else {
            throw new IOException();
        }
    }
}
