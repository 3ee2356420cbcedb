/*
 * Holds groups of options, each a display name with a list of id and text items; everything is
 * plain storage with no checks.
 */
package cn.com.jalrator.bean;

import java.util.List;

/**
 * "More" filter groups kept as JSON in SP.
 */
public class SeachMoreBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Stores the caller's list without copying, so later edits to it show here.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private String name;
        /**
         * May be null or empty, so callers check before iterating.
         */
        private List<ItemDataEntity> item;

        public String getName() {
            return name;
        }

        public List<ItemDataEntity> getItem() {
            return item;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setItem(List<ItemDataEntity> item) {
            this.item = item;
        }

        public static class ItemDataEntity {

            /**
             * Reads 0 when never set, the same as a real id of 0.
             */
            private int id;
            private String text;

            public int getId() {
                return id;
            }

            public String getText() {
                return text;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
