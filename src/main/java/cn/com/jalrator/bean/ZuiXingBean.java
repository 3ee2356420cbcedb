/*
 * Holds one flat record of five hd_ fields with plain accessors. Unlike most classes in this
 * package, it has no msg, error_code, nested data block or list.
 */
package cn.com.jalrator.bean;

public class ZuiXingBean {

    private String hd_icon_url;
    private int hd_id;
    private String hd_title;
    /**
     * hd_create_time is kept as text, and hd_id reads 0 when unset.
     */
    private String hd_create_time;
    private String hd_content;

    public String getHd_icon_url() {
        return hd_icon_url;
    }

    public int getHd_id() {
        return hd_id;
    }

    public String getHd_title() {
        return hd_title;
    }

    public String getHd_create_time() {
        return hd_create_time;
    }

    public String getHd_content() {
        return hd_content;
    }

    public void setHd_icon_url( String hd_icon_url) {
        this.hd_icon_url = hd_icon_url;
    }

    public void setHd_id( int hd_id) {
        this.hd_id = hd_id;
    }

    public void setHd_title( String hd_title) {
        this.hd_title = hd_title;
    }

    public void setHd_create_time( String hd_create_time) {
        this.hd_create_time = hd_create_time;
    }

    public void setHd_content( String hd_content) {
        this.hd_content = hd_content;
    }
}
