/*
 * Supplies the picture selector's base configuration, and maps the selector's LocalMedia results
 * to one file path per usable item, keeping their order.
 */
package com.norrolio.l4_bottom_tab.util;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.model.FunctionConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器的配置和结果转换.
 */
public final class ImageConfigUtil {

    private static final int DEFAULT_MAX_SELECT_NUM = 9;

    private ImageConfigUtil() {
    }

    /**
     * 默认配置: 多选, 最多 9 张, 不裁剪. 调用方在此基础上改 (单选头像并裁剪, 带上已选的图片等),
     * 再交给 PictureConfig.init.
     */
    public static FunctionConfig getDefaultConfig(Context context) {
        FunctionConfig config = new FunctionConfig();
        config.setSelectMode(FunctionConfig.SELECT_MODE_MULTIPLE);
        config.setMaxSelectNum(DEFAULT_MAX_SELECT_NUM);
        config.setEnableCrop(false);
        return config;
    }

    /**
     * 选中图片的本地文件路径, 顺序不变: 裁剪过的用裁剪后的文件, 压缩过的用压缩后的文件, 否则用原图.
     * 拿不到路径的项被跳过. list 为 null 时返回空列表.
     */
    public static List<String> toStringList(List<LocalMedia> list) {
        List<String> paths = new ArrayList<>();
        if (list == null) {
            return paths;
        }
        for (LocalMedia media : list) {
            // Null entries are skipped instead of throwing.
            if (media == null) {
                continue;
            }
            String path = media.getPath();
            // A cropped path takes precedence over a compressed one. Each is used only when its
            // flag is set and its path is non-empty; otherwise the original path stays.
            if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                path = media.getCutPath();
            } else if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                path = media.getCompressPath();
            }
            // Items whose chosen path is empty are dropped, so the result can be shorter than the
            // input and indices need not line up.
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        return paths;
    }
}
