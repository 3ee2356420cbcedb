/*
 * Holds one price filter set: an id_name and a list of items, each an int id with an item_name,
 * stored with no checks.
 */
package cn.com.jalrator.bean;

import java.util.List;

/**
 * Price filter tags (total or unit price) kept as JSON in SP.
 */
public class SeachPiceBean {

    private String id_name;
    /**
     * Null until setItem runs, so check before iterating.
     */
    private List<ItemEntity> item;

    public List<ItemEntity> getItem() {
        return item;
    }

    public void setId_name(String id_name) {
        this.id_name = id_name;
    }

    public void setItem(List<ItemEntity> item) {
        this.item = item;
    }

    public static class ItemEntity {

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
