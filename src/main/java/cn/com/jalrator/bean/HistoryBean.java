/*
 * Holds one search history entry as a mutable id and text pair; a new instance has id 0, not -1,
 * until setId runs.
 */
package cn.com.jalrator.bean;

/**
 * 搜索历史：一条记录。id 为楼盘 id，-1 表示只是关键字
 */
public class HistoryBean {

    private int id;
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
