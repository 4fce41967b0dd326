/*
 * Groups one scenic entity with its voice list and byte total for one download list row. The
 * fields are public and are set directly.
 */
package com.norrolio.l4_bottom_tab.model.bean.voice;

import com.norrolio.l4_bottom_tab.model.bean.ScenicSaveEntity;

import java.util.List;

/**
 * "我的下载" 列表的一项: 一个景区和它的语音 (内存中使用, 不存库)
 */
public class EntityVoicePackage {

    public ScenicSaveEntity entity;
    /**
     * 已下载文件的总字节数; -1 表示仍有下载任务
     */
    public long size;
    public List<DownloadVoice> voices;

    public EntityVoicePackage() {
    }
}
