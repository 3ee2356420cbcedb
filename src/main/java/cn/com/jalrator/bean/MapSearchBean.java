/*
 * Holds a map search result: a houses_list of house entries with id, name, average price,
 * commission text and text coordinates, and a downtown_list type of named groups with coordinates
 * and an int nums. Only the houses list has a setter on DataEntity.
 */
package cn.com.jalrator.bean;

import java.util.List;

/**
 * Map search result built in the app. downtown_list is never set, so it stays null.
 */
public class MapSearchBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * getDowntown_list returns this field as it is, so callers must check for null before
         * iterating.
         */
        private List<DowntownListEntity> downtown_list;
        private List<HousesListEntity> houses_list;

        public List<DowntownListEntity> getDowntown_list() {
            return downtown_list;
        }

        public List<HousesListEntity> getHouses_list() {
            return houses_list;
        }

        /**
         * Stores the given list itself, so later changes to it show here.
         */
        public void setHouses_list(List<HousesListEntity> houses_list) {
            this.houses_list = houses_list;
        }

        /**
         * Has getters only, so no method here can give its fields values; they read null or 0.
         */
        public static class DowntownListEntity {

            private String name;
            private String latitude;
            private String longitude;
            private int nums;

            public String getName() {
                return name;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public int getNums() {
                return nums;
            }
        }

        public static class HousesListEntity {

            /**
             * Mirrors MapBean's HousesListEntity field by field, but the types are unrelated, so a
             * MapBean entry cannot go in this list without copying each field.
             */
            private int hs_id;
            private String hs_name;
            private int hs_average_price;
            /**
             * Text stored exactly as set, including an empty or null value.
             */
            private String hs_make_money;
            /**
             * Text coordinates; parse before use, where a null or non-numeric value fails.
             */
            private String hs_village_latitude;
            private String hs_village_longitude;

            public int getHs_id() {
                return hs_id;
            }

            public String getHs_name() {
                return hs_name;
            }

            public int getHs_average_price() {
                return hs_average_price;
            }

            public String getHs_make_money() {
                return hs_make_money;
            }

            public String getHs_village_latitude() {
                return hs_village_latitude;
            }

            public String getHs_village_longitude() {
                return hs_village_longitude;
            }

            public void setHs_id(int hs_id) {
                this.hs_id = hs_id;
            }

            public void setHs_name(String hs_name) {
                this.hs_name = hs_name;
            }

            public void setHs_average_price(int hs_average_price) {
                this.hs_average_price = hs_average_price;
            }

            public void setHs_make_money(String hs_make_money) {
                this.hs_make_money = hs_make_money;
            }

            public void setHs_village_latitude(String hs_village_latitude) {
                this.hs_village_latitude = hs_village_latitude;
            }

            public void setHs_village_longitude(String hs_village_longitude) {
                this.hs_village_longitude = hs_village_longitude;
            }
        }
    }
}
