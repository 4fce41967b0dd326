/*
 * Stand-in for PictureSelector 1.x (com.github.LuckSiege:PictureSelector 1.x, not served by any
 * registry): class com.luck.picture.lib.model.FunctionConfig, the settings of one photo pick
 * (single / multiple choice, how many, what is already chosen, crop size).
 */
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FunctionConfig {

    /** 多选 */
    public static final int SELECT_MODE_MULTIPLE = 1;
    /** 单选 */
    public static final int SELECT_MODE_SINGLE = 2;
    /** 裁剪比例 1:1 */
    public static final int COPY_MODEL_1_1 = 11;

    private int selectMode = SELECT_MODE_MULTIPLE;
    private int maxSelectNum = 9;
    private List<LocalMedia> selectMedia = new ArrayList<>();
    private int copyMode;
    private boolean enableCrop;
    private int cropW;
    private int cropH;

    public FunctionConfig() {
    }

    public int getSelectMode() {
        return selectMode;
    }

    /**
     * SELECT_MODE_MULTIPLE(1)或 SELECT_MODE_SINGLE(2)
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public List<LocalMedia> getSelectMedia() {
        return selectMedia;
    }

    /**
     * 打开选择器时已经选中的图片
     */
    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia == null ? new ArrayList<LocalMedia>() : selectMedia;
    }

    public int getCopyMode() {
        return copyMode;
    }

    public void setCopyMode(int copyMode) {
        this.copyMode = copyMode;
    }

    public boolean isEnableCrop() {
        return enableCrop;
    }

    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    public int getCropW() {
        return cropW;
    }

    public void setCropW(int cropW) {
        this.cropW = cropW;
    }

    public int getCropH() {
        return cropH;
    }

    public void setCropH(int cropH) {
        this.cropH = cropH;
    }
}
