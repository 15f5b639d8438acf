/*
 * Clears the files left in the FileUtils icon directory.
 */
package com.selsalor.modulebase.utils;

import java.io.File;

public class FilesUtils {
    /**
     * 重新选图前删除上次选图裁剪留下的文件 (FileUtils.getIconDir 下)
     */
    public static void removeSelectFile() {
        File[] files = new File(FileUtils.getIconDir()).listFiles();
        // listFiles gives null when the directory cannot be listed, and then nothing is deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subdirectories are left in place, and delete results are not checked.
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
