/*
 * Gates the java.io file operations made for the package string "com.google.android.exoplayer"
 * behind FilesBridge.isFilesEnabled, with one static method per call it replaces. Each method logs
 * its own signature, checks the gate and, only when it answers true, runs the real File, stream or
 * RandomAccessFile operation and returns its result unchanged. A false answer yields false, an
 * empty string, zero or an empty array for query calls, and IOException or FileNotFoundException
 * for create, open, read and write calls. The FileDescriptor constructor wrapper is the one method
 * that skips the gate. Nothing is cached, so every call checks again.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ExoPlayerFilesBridge {

    /**
     * createTempFile makes a new empty file under directory, or under the default temp directory
     * when directory is null. Its name starts with prefix and ends with suffix, or with .tmp when
     * suffix is null. A prefix shorter than three characters makes it throw
     * IllegalArgumentException. When denied, a bare IOException is thrown instead and no file is
     * made.
     */
    public static File fileCreateTempFile(String prefix, String suffix, File directory) throws IOException{
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileCreateTempFile(Ljava/lang/String;Ljava/lang/String;Ljava/io/File;)Ljava/io/File;");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            throw new IOException();
        }
        return File.createTempFile(prefix, suffix, directory);
    }

    /**
     * A denied delete returns false, indistinguishable from a delete that removed nothing.
     */
    public static boolean fileDelete(File file) {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileDelete(Ljava/io/File;)Z");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            return false;
        }

        return file.delete();
    }

    /**
     * When denied, the file reports as absent whatever is on disk.
     */
    public static boolean fileExists(File file) {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileExists(Ljava/io/File;)Z");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            return false;
        }

        return file.exists();
    }

    /**
     * When denied, the result is an empty String rather than null, so callers can use it without a
     * null check.
     */
    public static String fileGetName(File file) {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            return new String();
        }

        return file.getName();
    }

    /**
     * Same empty-String rule as fileGetName.
     */
    public static String fileGetPath(File file) {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            return new String();
        }

        return file.getPath();
    }

    /**
     * -0 is the int zero widened to 0L, the value File.length gives for a missing file, so a
     * denied size query looks like an absent file.
     */
    public static long fileLength(File file) {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileLength(Ljava/io/File;)J");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            return -0;
        }

        return file.length();
    }

    /**
     * Denied calls get a zero-length array, while the real listFiles can return null for a path
     * that is not a readable directory.
     */
    public static File[] fileListFiles(File file) {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            return new File[0];
        }

        return file.listFiles();
    }

    /**
     * mkdir creates only the last path element and returns false if its parent is missing;
     * fileMkdirs below also creates missing parents. Both return false when denied.
     */
    public static boolean fileMkdir(File file) {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileMkdir(Ljava/io/File;)Z");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            return false;
        }

        return file.mkdir();
    }

    public static boolean fileMkdirs(File file) {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            return false;
        }

        return file.mkdirs();
    }

    /**
     * renameTo reports failure as false and its behaviour depends on the platform. A denied rename
     * gives the same false and leaves both paths untouched.
     */
    public static boolean fileRenameTo(File src, File dest) {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            return false;
        }

        return src.renameTo(dest);
    }

    /**
     * Denial throws FileNotFoundException, the constructor's own checked exception. The path is
     * logged only after the gate passes.
     */
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            throw new FileNotFoundException();
        }
        Logger.d("SafeDKFiles", "inside FileOutputStream(File file): " + file.getPath());
        return new FileOutputStream(file);
    }

    /**
     * The gate is checked on each write, so an open stream begins throwing IOException as soon as
     * the check turns false. off and len reach the stream unchanged, so its bounds checks apply.
     */
    public static void fileOutputStreamWrite(FileOutputStream stream, byte[] b, int off, int len) throws IOException {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            throw new IOException();
        }
        stream.write(b, off, len);

    }

    /**
     * Whole-array write, gated per call like the ranged variant.
     */
    public static void fileOutputStreamWrite(FileOutputStream stream, byte[] b) throws IOException {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            throw new IOException();
        }
        stream.write(b);

    }

    /**
     * FileOutputStream.write(int) writes only the low eight bits of b. For example, 0x141 writes
     * the single byte 0x41.
     */
    public static void fileOutputStreamWrite(FileOutputStream stream, int b) throws IOException {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;I)V");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            throw new IOException();
        }

        stream.write(b);

    }

    /**
     * Opening for read is refused with FileNotFoundException, the same exception a missing file
     * produces.
     */
    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            throw new FileNotFoundException();
        }
        return new FileInputStream(file);
    }

    /**
     * No gate check here: a FileInputStream is built from the descriptor whenever this is called,
     * with only the entry log line. Reads made on it through fileInputStreamRead still check the
     * gate.
     */
    public static FileInputStream fileInputStreamCtor(FileDescriptor fd) {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileInputStreamCtor(Ljava/io/FileDescriptor;)Ljava/io/FileInputStream;");

        return new FileInputStream(fd);
    }

    /**
     * When allowed, the result is the count of bytes read, or -1 at end of stream. Denial throws
     * rather than returning -1, so read loops end with an exception.
     */
    public static int fileInputStreamRead(FileInputStream stream, byte[] buffer, int byteOffset, int byteCount) throws IOException {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[BII)I");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            throw new IOException();
        }

        return stream.read(buffer, byteOffset, byteCount);
    }

    /**
     * mode must be r, rw, rws or rwd, or the constructor throws IllegalArgumentException; with r,
     * a missing file gives FileNotFoundException. Denial throws FileNotFoundException as well, so
     * callers handle one exception type for both cases.
     */
    public static RandomAccessFile randomAccessFileCtor(String path, String mode) throws FileNotFoundException {
        Logger.d("ExoPlayerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ExoPlayerFilesBridge;->randomAccessFileCtor(Ljava/lang/String;Ljava/lang/String;)Ljava/io/RandomAccessFile;");

        if(!FilesBridge.isFilesEnabled("com.google.android.exoplayer")) {
            throw new FileNotFoundException();
        }

        return new RandomAccessFile(path, mode);
    }
}
