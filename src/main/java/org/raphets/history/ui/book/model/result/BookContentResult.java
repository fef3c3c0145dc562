/*
 * Holds one chapter parsed from the chapter response: the text in TbBookviewBean, the notes as
 * BvfanyisBean items inside TbFanyisBean, and the ids of the neighbouring chapters. A note is
 * reached through two levels of nesting, getTb_fanyis().getBvfanyis(). Nothing here fills
 * defaults, so either level stays null until it is set. The class only stores values and never
 * checks them.
 */
package org.raphets.history.ui.book.model.result;

import java.util.List;

/**
 * 章节内容（bookv.aspx）：正文、译注及上一章/下一章 id（"0" 表示没有）。
 */
public class BookContentResult {
    /**
     * 章节正文
     */
    private TbBookviewBean tb_bookview;
    /**
     * 译注
     */
    private TbFanyisBean tb_fanyis;
    /**
     * 上一章 id
     */
    private String prevId;
    /**
     * 下一章 id
     */
    private String nextId;

    public TbBookviewBean getTb_bookview() {
        return tb_bookview;
    }

    public void setTb_bookview(TbBookviewBean tb_bookview) {
        this.tb_bookview = tb_bookview;
    }

    /**
     * Null until setTb_fanyis is called, so callers must check it before calling getBvfanyis.
     */
    public TbFanyisBean getTb_fanyis() {
        return tb_fanyis;
    }

    public void setTb_fanyis(TbFanyisBean tb_fanyis) {
        this.tb_fanyis = tb_fanyis;
    }

    /**
     * The id is kept as a String, so a check for "no previous chapter" compares with "0" as text,
     * not as a number.
     */
    public String getPrevId() {
        return prevId;
    }

    public void setPrevId(String prevId) {
        this.prevId = prevId;
    }

    /**
     * The same text rule holds for the next chapter: "0" as a String marks the last one.
     */
    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    /**
     * 章节：id、名称与 HTML 正文。
     */
    public static class TbBookviewBean {
        private String id;
        private String nameStr;
        private String cont;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNameStr() {
            return nameStr;
        }

        public void setNameStr(String nameStr) {
            this.nameStr = nameStr;
        }

        public String getCont() {
            return cont;
        }

        public void setCont(String cont) {
            this.cont = cont;
        }
    }

    /**
     * 译注列表，read through getTb_fanyis().getBvfanyis().
     */
    public static class TbFanyisBean {
        private List<BvfanyisBean> bvfanyis;

        /**
         * The list may be null or empty, and nothing here makes the two cases the same.
         */
        public List<BvfanyisBean> getBvfanyis() {
            return bvfanyis;
        }

        public void setBvfanyis(List<BvfanyisBean> bvfanyis) {
            this.bvfanyis = bvfanyis;
        }
    }

    /**
     * 一条译注（HTML）。
     */
    public static class BvfanyisBean {
        private String cont;

        public String getCont() {
            return cont;
        }

        public void setCont(String cont) {
            this.cont = cont;
        }
    }
}
