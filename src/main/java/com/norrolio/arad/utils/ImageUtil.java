/*
 * Prepares a photo file for upload as JPEG bytes. compressImageToByte first reads only the image
 * bounds to choose a power-of-two sample size, then decodes at that reduced size. It rotates by
 * the EXIF orientation, scales the long side down to 1280 pixels, and lowers JPEG quality in steps
 * of 10 until the output fits the byte target or reaches the floor. The rotate and scale helpers
 * each recycle the bitmap they replace, so only the final bitmap stays live until it is recycled
 * after compressing.
 */
package com.norrolio.arad.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 图片处理
 */
public class ImageUtil {

    /** 压缩后长边最多这么多像素 */
    private static final int MAX_SIDE = 1280;
    /** 压缩后的目标大小 */
    private static final int TARGET_BYTES = 300 * 1024;
    /** 最低 JPEG 质量 */
    private static final int MIN_QUALITY = 30;

    private ImageUtil() {
    }

    /**
     * 读入图片文件，按拍摄方向摆正，缩到长边不超过 1280 像素，再以 JPEG 压缩到约 300KB 以内（质量最低 30）。
     *
     * @param path 图片文件路径
     * @return JPEG 字节
     * @throws IOException 文件不存在或不是图片
     */
    public static byte[] compressImageToByte(String path) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException("图片不存在: " + path);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. For a
        // non-image they are -1, which gives a sample size of 1, and the full decode below then
        // returns null.
        BitmapFactory.decodeFile(path, bounds);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("无法解码图片: " + path);
        }

        // Rotation runs before scaling; rotating keeps the long side, so the order does not change
        // the final size.
        bitmap = rotate(bitmap, readDegree(path));
        bitmap = scaleDown(bitmap);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps 90, 80, … down to 30, so there are at most seven encodes; a result still
        // over the target at 30 is returned as is.
        while (out.size() > TARGET_BYTES && quality > MIN_QUALITY) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        return out.toByteArray();
    }

    /**
     * 2 的幂的采样率，使解码结果的长边不小于 MAX_SIDE 的情况下尽量小
     */
    private static int sampleSize(int width, int height) {
        int sample = 1;
        int longSide = Math.max(width, height);
        // Doubles the sample size while the decoded long side would stay at or above 1280. A
        // 5000-pixel side gives sample 2 (2500 pixels), since 5000/4 = 1250 falls below 1280, and
        // scaleDown finishes the reduction.
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap scaleDown(Bitmap bitmap) {
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide <= MAX_SIDE) {
            return bitmap;
        }
        // The long side becomes exactly 1280 and the other side keeps the ratio, never below 1
        // pixel: 2500×1875 → 1280×960.
        float scale = MAX_SIDE / (float) longSide;
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        // createScaledBitmap may return the very same object, and recycling it then would destroy
        // the result.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Any failure to read EXIF, checked or runtime, means no rotation; flip and transpose
     * orientations also give 0.
     */
    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap sizes the result to the rotated bounds, so 90 or 270 degrees swaps width
        // and height.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
