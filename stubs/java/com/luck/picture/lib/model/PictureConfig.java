/*
 * Stand-in for PictureSelector 1.x (com.github.LuckSiege:PictureSelector 1.x, not served by any
 * registry): class com.luck.picture.lib.model.PictureConfig, which opens the photo picker. There is
 * no gallery to show, so the "user" picks the image files (.jpg, .jpeg, .png, by name) of the folder
 * named by system property l4.picture.dir: the images already chosen (FunctionConfig.setSelectMedia)
 * stay first, the folder's other images follow, up to the allowed count (1 in single mode). The
 * result reaches OnSelectResultCallback on the main thread, as the picker's does when it closes.
 * With the property unset, or no image to pick, the user cancels (no callback).
 */
package com.luck.picture.lib.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PictureConfig {

    private static final String TAG = "PictureConfig";

    private static FunctionConfig config = new FunctionConfig();
    private static final PictureConfig INSTANCE = new PictureConfig();

    /**
     * 选择完成的回调
     */
    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    private PictureConfig() {
    }

    /**
     * 设置下一次 openPhoto 使用的配置(替换之前的配置)。
     */
    public static void init(FunctionConfig functionConfig) {
        config = functionConfig == null ? new FunctionConfig() : functionConfig;
    }

    public static PictureConfig getPictureConfig() {
        return INSTANCE;
    }

    /**
     * 打开选择器;选中的图片随后在主线程交给 resultCallback。
     */
    public void openPhoto(Context context, final OnSelectResultCallback resultCallback) {
        final List<LocalMedia> result = pick(config);
        if (result.isEmpty() || resultCallback == null) {
            Log.i(TAG, "picker closed without a selection");
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onSelectSuccess(result);
            }
        });
    }

    /**
     * 预览已选图片(全屏预览界面不在本替身中,调用没有效果)。
     */
    public void externalPicturePreview(Context context, int position, List<LocalMedia> medias) {
        Log.i(TAG, "preview of picture " + position + " of " + (medias == null ? 0 : medias.size()));
    }

    private static List<LocalMedia> pick(FunctionConfig cfg) {
        List<LocalMedia> result = new ArrayList<>();
        String dirName = System.getProperty("l4.picture.dir");
        File dir = dirName == null || dirName.trim().isEmpty() ? null : new File(dirName.trim());
        if (dir == null || !dir.isDirectory()) {
            return result;
        }
        int max = cfg.getSelectMode() == FunctionConfig.SELECT_MODE_SINGLE ? 1 : Math.max(1, cfg.getMaxSelectNum());
        List<String> chosen = new ArrayList<>();
        for (LocalMedia m : cfg.getSelectMedia()) {
            if (result.size() < max && m != null && m.getPath() != null && new File(m.getPath()).isFile()) {
                result.add(m);
                chosen.add(new File(m.getPath()).getAbsolutePath());
            }
        }
        File[] files = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File f) {
                String name = f.getName().toLowerCase(Locale.US);
                return f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
            }
        });
        if (files == null) {
            return result;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return a.getName().compareTo(b.getName());
            }
        });
        for (File f : files) {
            if (result.size() >= max) {
                break;
            }
            if (!chosen.contains(f.getAbsolutePath())) {
                LocalMedia media = new LocalMedia(f.getAbsolutePath());
                media.setType(LocalMedia.TYPE_IMAGE);
                result.add(media);
            }
        }
        return result;
    }
}
