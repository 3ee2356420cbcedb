/*
 * Carries map flags or ad details between screens in one Serializable object; a sender fills only
 * the fields its screen reads, and the rest stay false, null or 0.
 */
package cn.com.jalrator.bean;

import java.io.Serializable;

/**
 * Sent as an Intent extra to the map screen (school, seach) and the ad screen (url, image, id).
 */
public class IntentMapBean implements Serializable {

    /**
     * Every field is a primitive or a String, all of which serialize, which keeps the whole object
     * usable as an Intent extra.
     */
    private boolean school;
    private boolean seach;
    private String url;
    private String image;
    private int id;

    public boolean isSchool() {
        return school;
    }

    public boolean isSeach() {
        return seach;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public int getId() {
        return id;
    }

    public void setSchool(boolean school) {
        this.school = school;
    }

    public void setSeach(boolean seach) {
        this.seach = seach;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setId(int id) {
        this.id = id;
    }
}
