package com.evneto.tool.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a file as JPEG on a background thread, starting as soon as it is constructed.
 * The handler then receives what 1 when the file is written, 2 when the bitmap could not be
 * encoded, or 3 with the error text in obj when writing failed.
 */
public class SaveImage {

    public static final int SAVE_SUCCESS = 1;
    public static final int SAVE_FAILED = 2;
    public static final int SAVE_ERROR = 3;

    private static final int JPEG_QUALITY = 100;

    public SaveImage(final File file, final Bitmap bitmap, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                save(file, bitmap, handler);
            }
        }).start();
    }

    private void save(File file, Bitmap bitmap, Handler handler) {
        FileOutputStream out = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
            handler.sendEmptyMessage(written ? SAVE_SUCCESS : SAVE_FAILED);
        } catch (IOException e) {
            Message msg = handler.obtainMessage(SAVE_ERROR, e.getMessage());
            handler.sendMessage(msg);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
