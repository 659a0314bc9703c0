/*
 * Picks a writable picture directory and moves images between URIs, bitmaps and JPEG files.
 * compressPicture reads its URI twice through decode, once for bounds only and once for pixels at
 * a power-of-two sample size, then applies one exact scale. saveBitmap writes JPEG at quality 90.
 * Both decode and saveBitmap close their stream in a finally block, so an IOException still
 * releases it.
 */
package cn.welrimex.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.hz.tech.constants.Constant;
import com.hz.tech.manager.MyAppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CameraUtil
{
    // 图片保存目录, 没有SD卡时用机身内存
    public static String getStorageDir() {
        File dir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = new File(Environment.getExternalStorageDirectory(), Constant.FILE_PATH + "/camera");
        } else {
            dir = new File(MyAppContext.appcontex.getFilesDir(), "camera");
        }
        // mkdirs does nothing when the directory already exists, so each call leaves it in place
        // before the path is returned.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    // 按比例缩小到 width x height 以内, uri (file:// 或 content://) 不是图片时返回null
    public static Bitmap compressPicture(Uri uri, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(uri, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the sample size while halving again still covers the target on both sides. For
        // 1000x750 into 320x240, 2 passes (500x375) and 4 fails (250 < 320), so sampleSize is 2.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(uri, options);
        if (bitmap == null) {
            return null;
        }
        // Continuing that example, 320/500 and 240/375 both give 0.64, so the result is 320x240. A
        // picture already inside the bounds is returned unscaled.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    private static Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = MyAppContext.appcontex.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    public static void saveBitmap(String path, Bitmap bitmap) throws IOException {
        FileOutputStream fos = new FileOutputStream(path);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } finally {
            fos.close();
        }
    }
}
