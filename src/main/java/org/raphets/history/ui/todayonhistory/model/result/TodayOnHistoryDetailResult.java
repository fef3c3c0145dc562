/*
 * Detail payload of one historical event: a picture count, the picture list and the text. picNo is
 * stored apart from picUrl, so nothing here keeps the two equal. Only picUrl holds the image
 * addresses, one PicUrlBean per picture.
 */
package org.raphets.history.ui.todayonhistory.model.result;

import java.util.List;

/**
 * 历史上的今天详情：图片数、图片列表与内容。
 */
public class TodayOnHistoryDetailResult {
    /**
     * 图片数
     */
    private int picNo;
    /**
     * 图片列表
     */
    private List<PicUrlBean> picUrl;
    /**
     * 内容
     */
    private String content;

    public int getPicNo() {
        return picNo;
    }

    public void setPicNo(int picNo) {
        this.picNo = picNo;
    }

    public List<PicUrlBean> getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(List<PicUrlBean> picUrl) {
        this.picUrl = picUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 一张图片。
     */
    public static class PicUrlBean {
        /**
         * 图片地址
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
