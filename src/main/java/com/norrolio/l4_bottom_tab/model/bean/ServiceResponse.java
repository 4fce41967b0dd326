/*
 * Holds the convenience page payload as three lists: banner images, service entries and news
 * summaries. BannerItem and Action are nested holders for the first two. The news list reuses
 * NewsDetail, so news items can be parceled while banners and actions cannot.
 */
package com.norrolio.l4_bottom_tab.model.bean;

import java.util.List;

/**
 * 便民页数据 (getServiceList)
 */
public class ServiceResponse {

    /**
     * 轮播图
     */
    private List<BannerItem> imgList;
    /**
     * 便民服务入口
     */
    private List<Action> serviceList;
    /**
     * 资讯
     */
    private List<NewsDetail> newsList;

    /**
     * All three lists stay null until they are set.
     */
    public ServiceResponse() {
    }

    public List<BannerItem> getImgList() {
        return imgList;
    }

    public void setImgList(List<BannerItem> imgList) {
        this.imgList = imgList;
    }

    public List<Action> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<Action> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<NewsDetail> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsDetail> newsList) {
        this.newsList = newsList;
    }

    /**
     * 轮播图
     */
    public static class BannerItem {

        /**
         * 图片地址
         */
        private String img;
        private String title;
        /**
         * 点击打开的网页地址
         */
        private String url;

        /**
         * Returns the address string exactly as stored; it is not checked or resolved.
         */
        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * BannerItem and Action both expose an image address, a label and a url, but they are
         * distinct types and are not interchangeable.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 便民服务入口
     */
    public static class Action {

        /**
         * 图标地址
         */
        private String icon;
        private String name;
        /**
         * 点击打开的地址
         */
        private String url;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
