/*
 * One joke item from the list result. ImageJokeAdapter shows its title and img, and
 * TextJokeAdapter shows its title and text, so each screen uses only part of the fields.
 */
package org.raphets.history.ui.joke.model.result;

/**
 * 一条笑话：标题、图片地址（图片笑话）与正文（文字笑话）。
 */
public class JokeBean {
    /**
     * 标题
     */
    private String title;
    /**
     * 图片地址
     */
    private String img;
    /**
     * 正文
     */
    private String text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
