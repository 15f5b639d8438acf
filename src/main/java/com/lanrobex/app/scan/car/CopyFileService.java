/*
 * Copies the app's "pr" asset tree into a "pr" folder under the app's private files directory, on
 * the IntentService worker thread, each time a non-null intent arrives. onHandleIntent builds the
 * target path and passes it to copyFilesFromAssets. That method walks the asset tree recursively,
 * making a directory for each asset folder and streaming each asset file across in 1 KB chunks.
 * Any exception is printed and swallowed, so nothing tells the caller whether the copy was
 * complete.
 */
package com.lanrobex.app.scan.car;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.selsalor.modulebase.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CopyFileService extends IntentService {

    public CopyFileService() {
        super("CopyFileService");
    }

    /**
     * Tells a folder from a file by whether AssetManager.list returns any names, so an empty asset
     * folder also takes the file branch. Both paths grow by "/" plus the name, so "pr/a/b.txt" is
     * written to targetPath/a/b.txt.
     */
    private void copyFilesFromAssets(Context context, String assetsPath, String targetPath) {
        try {
            //获取assets目录下的所有文件及目录名
            String fileNames[] = context.getAssets().list(assetsPath);
            if (fileNames.length > 0) {//如果是目录
                File file = new File(targetPath);
                // mkdir creates only this one level and returns false if the folder already
                // exists, so a rerun just logs and then overwrites the files inside.
                if (!file.mkdir()) {
                    Log.d("mkdir", "can't make folder");
                }
                for (String fileName : fileNames) {
                    copyFilesFromAssets(context, assetsPath + "/" + fileName, targetPath + "/" + fileName);
                }
            } else {//如果是文件
                InputStream is = context.getAssets().open(assetsPath);
                try {
                    FileOutputStream fos = new FileOutputStream(new File(targetPath));
                    try {
                        byte[] buffer = new byte[1024];
                        int byteCount;
                        while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                            fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                        }
                        fos.flush();//刷新缓冲区
                    } finally {
                        fos.close();
                    }
                } finally {
                    is.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();

            String command = Environment.getExternalStorageDirectory() + File.separator + "pr";
            String AssetsName = "pr";
            String assetspath = getFilesDir().getAbsolutePath();
            LogUtils.v(" files folder path :  " + assetspath);
            String filespath = new File(assetspath + "/" + AssetsName).getAbsolutePath();
            LogUtils.v(" 复制位置: " + filespath);
            copyFilesFromAssets(this, "pr", filespath);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("MyIntentService", "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("MyIntentService", "onDestroy");
    }
}
