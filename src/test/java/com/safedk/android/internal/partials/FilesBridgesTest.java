/*
 * Tests the per-SDK file bridges against a three-byte file written fresh before each test in the
 * app's files directory. While an SDK has no "<package>:files" = false entry in the
 * SafeDK.SETTINGS preferences, each bridge call makes the real java.io call. Once disabled,
 * queries give a neutral value (false, "", 0 or an empty array) and opening or creating calls
 * throw IOException, without touching the file. Streams opened while enabled are checked again on
 * each read or write, and turning off one SDK leaves the others unaffected.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.safedk.android.SafeDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FilesBridgesTest {
    /**
     * One package per bridge class, in the same order as the bridges used below.
     */
    private static final String[] SDKS = {"com.amazonaws.services.kinesis", "com.appsflyer", "com.deltadna.android.sdk",
            "com.google.android.exoplayer", "net.hockeyapp.android", "org.joda.time", "net.danlew.android.joda"};

    private Context context;
    private File dir;
    private File file;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        dir = context.getFilesDir();
        // "abc" gives the file a length of 3, which the length assertions rely on.
        file = new File(dir, "data.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("abc".getBytes());
        }
    }

    /**
     * commit writes synchronously, so each bridge sees the change on its next call.
     */
    private void filesOff(String... sdks) {
        for (String sdk : sdks) {
            context.getSharedPreferences(SafeDK.SETTINGS, Context.MODE_PRIVATE).edit().putBoolean(sdk + ":files", false).commit();
        }
    }

    @Test
    public void eachBridgeMakesTheRealCallWhileItsFilesAreEnabled() throws IOException {
        assertTrue(AmazonKinesisFilesBridge.fileExists(file));
        assertEquals(file.getPath(), AppsFlyerFilesBridge.fileGetPath(file));
        assertEquals(3, DeltaDNAFilesBridge.fileLength(file));
        assertTrue(ExoPlayerFilesBridge.fileMkdir(new File(dir, "cache")));
        // The "cache" directory created just above is in the same folder, and the filter keeps it
        // out of the result.
        assertArrayEquals(new String[]{"data.txt"}, HockeyAppFilesBridge.fileList(dir, (d, name) -> name.endsWith(".txt")));
        try (FileInputStream in = JodaTimeFilesBridge.fileInputStreamCtor(file)) {
            assertEquals('a', in.read());
        }
        assertEquals("data.txt", JodaTimeAndroidFilesBridge.fileGetName(file));
    }

    @Test
    public void eachBridgeGivesItsNeutralValueOrExceptionWhileItsFilesAreDisabled() {
        filesOff(SDKS);
        assertFalse(AmazonKinesisFilesBridge.fileExists(file));
        assertEquals(0, AmazonKinesisFilesBridge.fileListFiles(dir).length);
        assertEquals("", AppsFlyerFilesBridge.fileGetPath(file));
        // A delete refused while disabled returns false, and the file still exists afterwards.
        assertFalse(DeltaDNAFilesBridge.fileDelete(file));
        assertEquals(0, ExoPlayerFilesBridge.fileLength(file));
        // A null filter is accepted while disabled and still gives an empty array.
        assertEquals(0, HockeyAppFilesBridge.fileList(dir, null).length);
        assertFalse(HockeyAppFilesBridge.contextDeleteFile(context, "data.txt"));
        assertFalse(JodaTimeFilesBridge.fileExists(file));
        assertEquals("", JodaTimeAndroidFilesBridge.fileGetName(file));
        assertTrue(file.exists());

        // Calls that would create or open a file throw instead of returning a placeholder.
        assertThrows(IOException.class, () -> AmazonKinesisFilesBridge.fileCreateNewFile(new File(dir, "new")));
        assertThrows(IOException.class, () -> AppsFlyerFilesBridge.fileReaderCtor(file));
        assertThrows(IOException.class, () -> DeltaDNAFilesBridge.fileOutputStreamCtor(file, true));
        assertThrows(IOException.class, () -> ExoPlayerFilesBridge.randomAccessFileCtor(file.getPath(), "r"));
        assertThrows(IOException.class, () -> HockeyAppFilesBridge.contextOpenFileInput(context, "data.txt"));
        assertThrows(IOException.class, () -> JodaTimeFilesBridge.fileInputStreamCtor(file));
        // Still 3 bytes: the refused append stream and the other denied calls left the file
        // unchanged.
        assertEquals(3, file.length());
    }

    @Test
    public void readsAndWritesOfOpenStreamsAreCheckedOnEachCall() throws IOException {
        // Both streams are opened while their SDKs are enabled.
        try (FileInputStream in = DeltaDNAFilesBridge.fileInputStreamCtor(file);
             FileOutputStream out = ExoPlayerFilesBridge.fileOutputStreamCtor(new File(dir, "out"))) {
            // Reads 2 of the 3 bytes.
            assertEquals(2, DeltaDNAFilesBridge.fileInputStreamRead(in, new byte[2], 0, 2));
            ExoPlayerFilesBridge.fileOutputStreamWrite(out, 'x');
            filesOff("com.deltadna.android.sdk", "com.google.android.exoplayer");
            // The same open streams now refuse each call.
            assertThrows(IOException.class, () -> DeltaDNAFilesBridge.fileInputStreamRead(in, new byte[2], 0, 2));
            assertThrows(IOException.class, () -> ExoPlayerFilesBridge.fileOutputStreamWrite(out, 'y'));
            // other SDKs keep their files
            assertTrue(HockeyAppFilesBridge.fileExists(file));
        }
        // Only 'x' reached the file; the later 'y' was refused.
        assertEquals(1, new File(dir, "out").length());
    }
}
