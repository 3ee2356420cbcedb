/*
 * Holds one map marker's point, name, number and id, and renders all four in toString.
 */
package cn.com.jalrator.bean;

import com.amap.api.maps.model.LatLng;

public class MarkerItemBean {


    /**
     * 地图的经纬度点
     */
    private LatLng lng;
    /**
     * 名称
     */
    private String Name;
    /**
     * 编号
     */
    private String number;

    /**
     * 这个地址的id
     */
    private int id;

    public int getId() {
        return id;
    }

    public LatLng getLng() {
        return lng;
    }

    public String getName() {
        return Name;
    }

    public String getNumber() {
        return number;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLng(LatLng lng) {
        this.lng = lng;
    }

    /**
     * The field is spelled Name with a capital N, so the parameter does not shadow it and plain
     * assignment reaches the field without this.
     */
    public void setName(String name) {
        Name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // Null fields print as the word null through string concatenation, and lng appears through
        // LatLng's own toString.
        return "MarkerItemBean{" +
                "lng=" + lng +
                ", Name='" + Name + '\'' +
                ", number='" + number + '\'' +
                ", id=" + id +
                '}';
    }
}
