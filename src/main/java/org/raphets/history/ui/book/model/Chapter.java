/*
 * Room entity describing one chapter row. Room fills keyId on insert, while the other fields are
 * plain values read and written through getters and setters. It implements Serializable, so a
 * chapter can be put into an Intent or Bundle as a single object.
 */
package org.raphets.history.ui.book.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class Chapter implements Serializable{
    /**
     * Room assigns this local row key when a chapter is inserted with keyId 0, so it is separate
     * from the id field.
     */
    @PrimaryKey(autoGenerate = true)
    private long keyId;

    private String bookId;
    private String content;
    private String id;
    private String nameStr;
    private int num;
    private boolean yiyi;
    private String translation;

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public long getKeyId() {
        return keyId;
    }

    public void setKeyId(long keyId) {
        this.keyId = keyId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isYiyi() {
        return yiyi;
    }

    public void setYiyi(boolean yiyi) {
        this.yiyi = yiyi;
    }

    /**
     * Only id, nameStr, num, yiyi and content are printed; keyId, bookId and translation are left
     * out.
     */
    @Override
    public String toString() {
        return "Chapter{" +
                ", id='" + id + '\'' +
                ", nameStr='" + nameStr + '\'' +
                ", num=" + num +
                ", yiyi=" + yiyi +
                ", content='" + content + '\'' +
                '}';
    }
}
