// Stand-in for RxVolley (not served by any registry): the folder on external storage that holds
// a cache.
package com.kymjs.rxvolley.toolbox;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /** The folder {@code folderName} on external storage, created if missing. */
    public static File getSaveFolder(String folderName) {
        File file = new File(Environment.getExternalStorageDirectory(), folderName);
        file.mkdirs();
        return file;
    }
}
