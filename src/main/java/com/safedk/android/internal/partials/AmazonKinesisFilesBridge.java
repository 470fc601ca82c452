/*
 * Wraps java.io file calls made on behalf of the Amazon Kinesis library and logs each call. Before
 * touching the file system, the gated methods check FilesBridge.isFilesEnabled for the Kinesis
 * package. When access is off, query and change calls return a neutral value (false, 0 or an empty
 * array), and the create and stream-opening calls throw the exception type the wrapped call
 * already declares. The writer constructors and bufferedWriterWrite are only logged, not gated.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public class AmazonKinesisFilesBridge {
    
    // File
    public static boolean fileCreateNewFile(File targetInstance) throws java.io.IOException
    {
        Logger.d("AmazonKinesisFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonKinesisFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
        // The gate is asked on every call and not cached, so a change in FilesBridge's answer
        // takes effect on the next call.
        if (FilesBridge.isFilesEnabled("com.amazonaws.services.kinesis"))
        {
            return targetInstance.createNewFile();
        }
        else
        {
            // Throwing instead of returning false lets a caller tell a blocked call from a file
            // that already existed, which createNewFile reports as false.
            throw new IOException();
        }
    }
    
    public static boolean fileDelete(File targetInstance)
    {
        Logger.d("AmazonKinesisFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonKinesisFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.amazonaws.services.kinesis"))
        {
            return targetInstance.delete();
        }
        else
        {
            // false matches File.delete's own failure result, so a blocked call looks like an
            // ordinary failed delete.
            return false;
        }
    }
     
    public static boolean fileExists(File targetInstance)
    {
        Logger.d("AmazonKinesisFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonKinesisFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.amazonaws.services.kinesis"))
        {
            return targetInstance.exists();
        }
        else
        {
            // When blocked, the file reads as absent even if it exists on disk.
            return false;
        }
    }
     
    public static long fileLength(File targetInstance)
    {
        Logger.d("AmazonKinesisFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonKinesisFilesBridge;->fileLength(Ljava/io/File;)J");
        if (FilesBridge.isFilesEnabled("com.amazonaws.services.kinesis"))
        {
            return targetInstance.length();
        }
        else
        {
            // File.length also returns 0 for a missing file, so a blocked call looks the same as a
            // missing one.
            return 0;
        }
    }
    
    public static File[] fileListFiles(File targetInstance)
    {
        Logger.d("AmazonKinesisFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonKinesisFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("com.amazonaws.services.kinesis"))
        {
            return targetInstance.listFiles();
        }
        else
        {
            // File.listFiles can return null, but the blocked path returns an empty array, so a
            // caller that only loops over the result sees no entries.
            return new File[0];
        }
    }
    
    public static boolean fileMkdirs(File targetInstance)
    {
        Logger.d("AmazonKinesisFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonKinesisFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.amazonaws.services.kinesis"))
        {
            return targetInstance.mkdirs();
        }
        else
        {
            // A blocked call reports the same false that mkdirs gives when it fails to create the
            // directories.
            return false;
        }
    }
    
    public static boolean fileRenameTo(File targetInstance, File newPath)
    {
        Logger.d("AmazonKinesisFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonKinesisFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.amazonaws.services.kinesis"))
        {
            return targetInstance.renameTo(newPath);
        }
        else
        {
            // A blocked rename reports failure and leaves both paths untouched.
            return false;
        }
    }
    
    public static PrintWriter printWriterCtor(Writer writer)
    {
        Logger.d("AmazonKinesisFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonKinesisFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");
        // Not gated: wrapping an existing Writer opens no file.
        return new PrintWriter(writer);
    }
    
    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws java.io.FileNotFoundException
    {
        Logger.d("AmazonKinesisFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonKinesisFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.amazonaws.services.kinesis"))
        {
            // A second log line records the target path under the SafeDKFiles tag, and only when
            // access is allowed.
            Logger.d("SafeDKFiles", "inside FileOutputStream(File file, boolean append): " + file.getPath());
            return new FileOutputStream(file, append);
        }
        else
        {
            // The exception is thrown before any file is opened, so a blocked call leaves no
            // stream to close.
            throw new FileNotFoundException();
        }
    }
    
    public static void bufferedWriterWrite(BufferedWriter targetInstance, String buffer) throws java.io.IOException
    {
        Logger.d("AmazonKinesisFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonKinesisFilesBridge;->bufferedWriterWrite(Ljava/io/BufferedWriter;Ljava/lang/String;)V");
        // Not gated: the write goes straight to the given writer, and only the call is logged.
        targetInstance.write(buffer);
    }
    
    public static OutputStreamWriter outputStreamWriterCtor(OutputStream output, Charset charset) throws java.io.IOException
    {
        Logger.d("AmazonKinesisFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonKinesisFilesBridge;->outputStreamWriterCtor(Ljava/io/OutputStream;Ljava/nio/charset/Charset;)Ljava/io/OutputStreamWriter;");
        // Not gated, like the other writer constructors here.
        return new OutputStreamWriter(output, charset);
    }
    
    public static BufferedWriter bufferedWriterCtor(Writer writer)
    {
        Logger.d("AmazonKinesisFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonKinesisFilesBridge;->bufferedWriterCtor(Ljava/io/Writer;)Ljava/io/BufferedWriter;");
        return new BufferedWriter(writer);
    }

    public static FileInputStream fileInputStreamCtor(File file) throws  java.io.FileNotFoundException
    {
        Logger.d("AmazonKinesisFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AmazonKinesisFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled("com.amazonaws.services.kinesis"))
        {
            return new FileInputStream(file);
        }
        else
        {
            // Blocked reads fail the same way as blocked writes, as if the file were missing.
            throw new FileNotFoundException();
        }
    }
}
