/*
 * Checks the Logger level filter and the LoggerImpl switch to a new file, reading the files back
 * through readLog, which waits until the awaited text is written.
 */
package com.jalralin.mobile.quixabox;

import static com.jalralin.mobile.quixabox.QuixaBoxTest.readLog;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.github.snowdream.android.util.Log;
import com.tordefen.mobile.shared.logger.Logger;
import com.tordefen.mobile.shared.logger.LoggerImpl;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void aLevelDropsTheMessagesBelowIt() throws Exception {
        // At level 1 debug is dropped and info kept; at level 2 info is dropped as well, while
        // error still passes.
        Logger.setLogLevel(1);
        Logger.debug("debug at 1");
        Logger.info("info at 1");
        Logger.setLogLevel(2);
        Logger.info("info at 2");
        Logger.error("Test", new Exception("boom"), "error at 2");

        // The file is read once the last message appears in it.
        String log = readLog(Log.getPath(), "error at 2");
        assertTrue(log.contains("error at 2"));
        assertTrue(log.contains("info at 1"));
        assertFalse(log.contains("debug at 1"));
        assertFalse(log.contains("info at 2"));
    }

    @Test
    public void loggingGoesOnInANewFilePastMaxSize() throws Exception {
        String dir = RuntimeEnvironment.getApplication().getFilesDir() + "/small";
        // A directory of its own, a limit of 100 bytes and the extension ".log", whose dot
        // LoggerImpl strips.
        Logger.init(new LoggerImpl(RuntimeEnvironment.getApplication(), "", false, dir, "small", ".log", 100));
        // This message alone exceeds 100 bytes, but the size check runs before each write, so only
        // the next call moves to the file named small-1.
        Logger.info("first message, which alone fills more than the hundred bytes that this log file may hold");
        String first = Log.getPath();
        assertTrue(first.matches(".*/small/small-[-0-9]+\\.log"));
        // Waits until the first message is on disk; otherwise the next size check could still see
        // a short file and not switch.
        readLog(first, "first message");

        Logger.info("second message");
        String second = Log.getPath();
        assertNotEquals(first, second);
        assertTrue(readLog(second, "second message").contains("second message"));
        // Once the path has moved, the first file takes no more messages.
        assertFalse(new String(Files.readAllBytes(Paths.get(first))).contains("second message"));
    }
}
