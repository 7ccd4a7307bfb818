/*
 * Builds a small zip inside files/promo and runs ZipExtractTask on it. Normal entries must unpack
 * under the target folder, entries whose names climb out with ../ must be skipped, and an archive
 * that can't be read must return 0. The task runs on the thread pool, and the test blocks on get()
 * for its integer result.
 */
package app.task2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.AsyncTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ZipExtractTaskTest {
    private static final File FILES = new File("/data/data/com.quanedor.wintersnow/files/");
    private static final File PROMO = new File(FILES, "promo/");

    @After
    public void cleanUp() {
        // Files are listed before the folders that hold them, since File.delete does not remove a
        // folder that still has contents.
        for (String name : new String[]{"promo/promo_data.zip", "promo/sub/a.txt", "promo/sub", "promo/nodir/b.txt", "promo/nodir", "promo/p1", "promo",
                "escaped.txt", "promo-evil.txt"}) {
            new File(FILES, name).delete();
        }
    }

    @Test
    public void unpacksIntoItsFolderSkippingEntriesThatLeaveIt() throws Exception {
        PROMO.mkdirs();
        File zip = new File(PROMO, "promo_data.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Mixes two escaping names, a plain file, an explicit folder entry with a file in it,
            // and a file whose folder has no entry of its own, so the task must create that parent
            // itself.
            for (String name : new String[]{"../escaped.txt", "p1", "../promo-evil.txt", "sub/", "sub/a.txt", "nodir/b.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                // Folder entries get no data; each file holds its own entry name as bytes, which
                // the reads below compare against.
                if (!name.endsWith("/")) out.write(name.getBytes());
            }
        }
        int result = new ZipExtractTask(RuntimeEnvironment.getApplication(), zip.getPath(), PROMO.getPath() + "/", true)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        // 1 even though two entries were dropped: skipping an escaping entry does not fail the
        // extraction.
        assertEquals(1, result);
        assertArrayEquals("p1".getBytes(), Files.readAllBytes(new File(PROMO, "p1").toPath()));
        assertArrayEquals("sub/a.txt".getBytes(), Files.readAllBytes(new File(PROMO, "sub/a.txt").toPath()));
        assertArrayEquals("nodir/b.txt".getBytes(), Files.readAllBytes(new File(PROMO, "nodir/b.txt").toPath()));
        // Checked in files/, the folder the ../ names would have reached from promo/.
        assertFalse(new File(FILES, "escaped.txt").exists());
        assertFalse(new File(FILES, "promo-evil.txt").exists());

        Files.write(zip.toPath(), "not a zip".getBytes()); // an archive that cannot be opened fails
        assertEquals(0, (int) new ZipExtractTask(RuntimeEnvironment.getApplication(), zip.getPath(), PROMO.getPath() + "/", true)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get());
    }
}
