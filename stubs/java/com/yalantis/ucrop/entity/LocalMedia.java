/*
 * Stand-in for PictureSelector 1.x (com.github.LuckSiege:PictureSelector 1.x with its uCrop fork,
 * not served by any registry): class com.yalantis.ucrop.entity.LocalMedia, one picked image file
 * (its path, and the paths of a cropped / compressed copy when there is one).
 */
package com.yalantis.ucrop.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 1 = 图片 */
    public static final int TYPE_IMAGE = 1;

    private String path;
    private String cutPath;
    private String compressPath;
    private boolean isCut;
    private boolean compressed;
    private int type = TYPE_IMAGE;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    /** 原图路径 */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** 裁剪后的路径(isCut() 为 true 时有效) */
    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }

    /** 压缩后的路径(isCompressed() 为 true 时有效) */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "LocalMedia{" + path + "}";
    }
}
