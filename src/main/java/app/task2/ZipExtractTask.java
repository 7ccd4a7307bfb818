/*
 * Unpacks a zip archive into a directory on a worker thread and returns 1 on success or 0 on
 * failure. The archive is opened twice: a ZipFile is used only for its entry count, which drives
 * progress, and a ZipInputStream does the sequential read that writes each entry. onPostExecute
 * turns the result into TRUE or FALSE for the callback when one is set.
 */
package app.task2;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import callbacks.TaskCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public final class ZipExtractTask extends AsyncTask<Void, Integer, Integer> {
    public final TaskCallback callback;
    public final String zipPath;
    public final String outputDir;


    public ZipExtractTask(Context context, String zip, String destination, boolean overwrite) {

        this.callback = null;
        this.zipPath = zip;
        this.outputDir = destination;

        new WeakReference(context);
    }


    @Override
    public final Integer doInBackground(Void... params) {
        // An empty path or a missing file returns 0 without opening anything.
        if (!zipPath.isEmpty() && (new File(zipPath)).exists()) {
            ZipFile zipf;
            try {
                zipf = new ZipFile(zipPath);
            } catch (IOException e) {
                // an archive that cannot be opened is reported as not extracted
                e.printStackTrace();
                return 0;
            }
            // the archive and its streams are closed however the extraction ends
            try (zipf; FileInputStream fis = new FileInputStream(zipPath);
                 ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis))) {
                Log.d("dev debug","file size"+ zipf.size());
                int count = 0;

                byte[] bytes = new byte[4096];
                ZipEntry zipEntry;
                while((zipEntry = zis.getNextEntry()) != null) {
                    String name = zipEntry.getName();
                    boolean directory = zipEntry.isDirectory();
                    // Output paths are built by plain concatenation, so the destination must end
                    // with a separator: promo/ plus a.png gives promo/a.png.
                    String   outputDir = this.outputDir;
                    // skip entries that would be written outside the output directory
                    if (!new File(outputDir + name).getCanonicalPath()
                            .startsWith(new File(outputDir).getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    if (directory) {
                        File dir = new File(outputDir + name);
                        dir.mkdirs();
                    } else {
                        // an entry's folder may have no entry of its own
                        new File(outputDir + name).getParentFile().mkdirs();
                        try (FileOutputStream fos = new FileOutputStream(outputDir + name)) {

                            int n;
                            // read returns -1 at the end of the current entry, not of the whole
                            // archive, so this loop copies one file in chunks of up to 4096 bytes.
                            while((n = zis.read(bytes)) != -1) {
                                fos.write(bytes, 0, n);

                            }
                            Log.d("dev debug extract file",""+ count);
                            // count is the number of files written before this one, and size also
                            // counts directory entries. Four files therefore report 0, 25, 50 and
                            // 75, never 100.
                            int progress = count*100/ zipf.size();
                            publishProgress(progress);
                            fos.close();
                        }
                        zis.closeEntry();
                        ++count;
                    }
                }

                zis.close();
            } catch (IOException e) {
                // An error part way through returns 0 and leaves the files already written in
                // place.
                e.printStackTrace();
                return 0;
            }

            return 1;
        } else {
            return 0;
        }
    }


    @Override
    public final void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (result == 1) {
            if (this.callback != null) {
                this.callback.onResult(Boolean.TRUE);
            }
        } else if (this.callback != null) {
            this.callback.onResult(Boolean.FALSE);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }


}
