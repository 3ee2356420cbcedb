/*
 * Holds one house type filter set: an id_name and a data list of items, each an int id with an
 * item_name.
 */
package cn.com.jalrator.bean;

import java.util.List;

/**
 * House type filter tags kept as JSON in SP.
 */
public class SeachTypeBean {

    private String id_name;
    /**
     * Named data, not item as in SeachPiceBean, though the entries have the same two fields.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setId_name(String id_name) {
        this.id_name = id_name;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Reads 0 when never set.
         */
        private int id;
        private String item_name;

        public int getId() {
            return id;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }
    }
}
