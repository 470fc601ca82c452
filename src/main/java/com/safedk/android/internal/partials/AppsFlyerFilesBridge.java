/*
 * Wraps java.io file calls made on behalf of the AppsFlyer library and logs each call. Before the
 * file system is used, the gated methods check FilesBridge.isFilesEnabled for the AppsFlyer
 * package. When access is off, queries return false, 0, an empty String or an empty array. The
 * create call and the reader, stream and random-access constructors throw the exception their
 * wrapped call already declares. The OutputStreamWriter and BufferedWriter constructors are only
 * logged, not gated.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Writer;

public class AppsFlyerFilesBridge {

    // File
    public static boolean fileCreateNewFile(File targetInstance) throws java.io.IOException
    {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
        // The gate is checked on every call, so each blocked or allowed decision reflects
        // FilesBridge's current answer.
        if (FilesBridge.isFilesEnabled("com.appsflyer"))
        {
            return targetInstance.createNewFile();
        }
        else
        {
            // The exception separates a blocked create from an existing file, which createNewFile
            // reports as false.
            throw new IOException();
        }
    }
    
    public static boolean fileDelete(File targetInstance)
    {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.appsflyer"))
        {
            return targetInstance.delete();
        }
        else
        {
            // false matches File.delete's own failure result.
            return false;
        }
    }
     
    public static boolean fileExists(File targetInstance)
    {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.appsflyer"))
        {
            return targetInstance.exists();
        }
        else
        {
            // When blocked, the file reads as absent whether or not it exists.
            return false;
        }
    }
    
    public static String fileGetName(File targetInstance)
    {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled("com.appsflyer"))
        {
            return targetInstance.getName();
        }
        else
        {
            // A blocked call returns an empty String rather than null, so string methods on the
            // result don't throw.
            return new String();
        }
    }
    
    public static String fileGetPath(File targetInstance)
    {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled("com.appsflyer"))
        {
            return targetInstance.getPath();
        }
        else
        {
            // An empty path hides the real location from the caller and still lets the caller use
            // the result as a String.
            return new String();
        }
    }
     
    public static long fileLength(File targetInstance)
    {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileLength(Ljava/io/File;)J");
        if (FilesBridge.isFilesEnabled("com.appsflyer"))
        {
            return targetInstance.length();
        }
        else
        {
            // 0 is the same value File.length gives for a missing file.
            return 0;
        }
    }
    
    public static File[] fileListFiles(File targetInstance)
    {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("com.appsflyer"))
        {
            return targetInstance.listFiles();
        }
        else
        {
            // An empty array, never null, on the blocked path, so a caller's loop simply runs zero
            // times.
            return new File[0];
        }
    }
    
    public static boolean fileMkdir(File targetInstance)
    {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileMkdir(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.appsflyer"))
        {
            return targetInstance.mkdir();
        }
        else
        {
            // Single-level mkdir: unlike the Kinesis bridge's mkdirs, missing parent directories
            // are not created even when access is allowed.
            return false;
        }
    }
    
    public static FileReader fileReaderCtor(File file) throws java.io.FileNotFoundException
    {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileReaderCtor(Ljava/io/File;)Ljava/io/FileReader;");
        if (FilesBridge.isFilesEnabled("com.appsflyer"))
        {
            return new FileReader(file);
        }
        else
        {
            // FileReader's constructor already declares FileNotFoundException, so a blocked open
            // looks like a missing file.
            throw new FileNotFoundException();
        }
    }
    
    public static FileOutputStream fileOutputStreamCtor(String path, boolean append) throws java.io.FileNotFoundException
    {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;Z)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.appsflyer"))
        {
            // Path-based overload. Unlike the Kinesis bridge, no extra line with the path is
            // logged here.
            return new FileOutputStream(path, append);
        }
        else
        {
            throw new FileNotFoundException();
        }
    }
    
    public static OutputStreamWriter outputStreamWriterCtor(OutputStream output, String charsetName) throws java.io.IOException
    {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->outputStreamWriterCtor(Ljava/io/OutputStream;Ljava/lang/String;)Ljava/io/OutputStreamWriter;");
        // Not gated. An unknown charsetName raises UnsupportedEncodingException, which is a
        // subclass of the declared IOException.
        return new OutputStreamWriter(output, charsetName);
    }

    public static OutputStreamWriter outputStreamWriterCtor(OutputStream output) throws java.io.IOException
    {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->outputStreamWriterCtor(Ljava/io/OutputStream;)Ljava/io/OutputStreamWriter;");
        // Uses the platform default charset, so the bytes written can differ from device to
        // device.
        return new OutputStreamWriter(output);
    }
    
    public static BufferedWriter bufferedWriterCtor(Writer writer)
    {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->bufferedWriterCtor(Ljava/io/Writer;)Ljava/io/BufferedWriter;");
        // Not gated: wrapping a Writer opens no file.
        return new BufferedWriter(writer);
    }
    
    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws java.io.FileNotFoundException
    {
        Logger.d("AppsFlyerFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppsFlyerFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");
        if (FilesBridge.isFilesEnabled("com.appsflyer"))
        {
            return new RandomAccessFile(file, mode);
        }
        else
        {
            // The gate runs before construction, so a blocked call throws FileNotFoundException
            // even when the mode is invalid. The IllegalArgumentException for a bad mode can only
            // appear when access is allowed.
            throw new FileNotFoundException();
        }
    }
}
