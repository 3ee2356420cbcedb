/*
 * Holds one surroundings entry as three strings. Each getter returns exactly what its setter
 * stored, or null until set, and the distance text is never parsed.
 */
package cn.com.jalrator.bean;

/**
 * One place in the surroundings list: name, distance text such as "350m", and snippet.
 */
public class SurroundItemBean {

    private String name;
    private String distance;
    private String text;

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }

    public String getText() {
        return text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setText(String text) {
        this.text = text;
    }
}
