/*
 * Holds one filter group as an id_name plus area entries, each with its own id, name, text
 * coordinates and a list of items that carry their own id, name and coordinates. Both levels
 * therefore carry coordinates, read through differently named getters.
 */
package cn.com.jalrator.bean;

import java.util.List;

/**
 * Area filter tags (districts, metro lines or schools) kept as JSON in SP. id_name is the
 * request parameter their ids belong to.
 */
public class SeachAreaBean {

    private String id_name;
    private List<AreaEntity> area;

    public List<AreaEntity> getArea() {
        return area;
    }

    public void setId_name(String id_name) {
        this.id_name = id_name;
    }

    /**
     * Stores the caller's list object itself, not a copy.
     */
    public void setArea(List<AreaEntity> area) {
        this.area = area;
    }

    public static class AreaEntity {

        /**
         * Camel case here, while ItemEntity uses snake case such as item_name.
         */
        private int areaId;
        private String name;
        /**
         * Text, so parse before use; null or non-numeric text fails at that step.
         */
        private String latitude;
        private String longitude;
        /**
         * May be null or empty; an area entry with no items is allowed by this class.
         */
        private List<ItemEntity> item;

        public int getAreaId() {
            return areaId;
        }

        public String getName() {
            return name;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public List<ItemEntity> getItem() {
            return item;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setItem(List<ItemEntity> item) {
            this.item = item;
        }

        public static class ItemEntity {

            /**
             * An int that reads 0 when never set, which cannot be told from a real id of 0.
             */
            private int id;
            private String item_name;
            /**
             * Each item keeps its own coordinates, independent of its area's latitude and
             * longitude.
             */
            private String item_latitude;
            private String item_longitude;

            public int getId() {
                return id;
            }

            public String getItem_name() {
                return item_name;
            }

            public String getItem_latitude() {
                return item_latitude;
            }

            public String getItem_longitude() {
                return item_longitude;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public void setItem_latitude(String item_latitude) {
                this.item_latitude = item_latitude;
            }

            public void setItem_longitude(String item_longitude) {
                this.item_longitude = item_longitude;
            }
        }
    }
}
