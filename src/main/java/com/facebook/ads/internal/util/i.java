/*
 * Computes MD5 and hex strings. a(File) streams a file through MD5 in 1 KB chunks and passes the
 * digest to b. a(byte[]) hex-encodes any byte array with its own nibble loop. Both produce two
 * lower case hex characters per byte.
 */
package com.facebook.ads.internal.util;

import android.support.annotation.Nullable;

import com.safedk.android.internal.partials.FacebookAudienceNetworkFilesBridge;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class i {

    /**
     * Returns the MD5 digest of the file's contents as a lower case hex string.
     */
    @Nullable
    public static String a(File file) throws Exception {
        InputStream inputStream;
        // An opening failure is rethrown as a plain Exception that carries only a message, so
        // callers cannot tell failure kinds apart by type.
        try {
            inputStream = FacebookAudienceNetworkFilesBridge.fileInputStreamCtor(file);
        } catch (FileNotFoundException e) {
            throw new Exception("File not found or not accessible.");
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 only at end of stream; a zero-length read is skipped rather than fed
            // to the digest.
            do {
                read = inputStream.read(buffer);
                if (read > 0) {
                    instance.update(buffer, 0, read);
                }
            } while (read != -1);
            // MD5 yields 16 bytes, so the result is always 32 hex characters.
            return b(instance.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("No such algorithm.");
        } catch (IOException e) {
            throw new Exception("IO exception.");
        } finally {
            try {
                // A failed close is swallowed so it cannot replace a digest already returned or an
                // exception already thrown.
                inputStream.close();
            } catch (IOException e) {
            }
        }
    }

    private static String b(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            // Adding 256 forces three hex digits, so substring(1) keeps a zero-padded pair; for
            // example, byte 0x0A gives 266, then "10a", then "0a".
            stringBuilder.append(Integer.toString((b & 255) + 256, 16).substring(1));
        }
        return stringBuilder.toString();
    }

    public static String a(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            // High nibble first, then low nibble
            int digit = (b >>> 4) & 15;
            // index counts two passes, high nibble then low, and the loop breaks after the second.
            // For 0xA3 (-93 as a byte), the mask on b >>> 4 undoes sign extension to give 10, so
            // 'a'; then b & 15 is 3, so '3'.
            int index = 0;
            while (true) {
                char c;
                if (digit >= 0 && digit <= 9) {
                    c = '0';
                } else {
                    c = 'a';
                    digit -= 10;
                }
                stringBuilder.append((char) (digit + c));
                digit = b & 15;
                int nextIndex = index + 1;
                if (index >= 1) {
                    break;
                }
                index = nextIndex;
            }
        }
        return stringBuilder.toString();
    }
}
