/*
 * Holds one house for the map: a houses object with name, effect image, average price and unit
 * totals by room count, plus a detail list with one entry per floor plan. Each class only stores
 * what is set and returns the same objects and lists, and anything never set reads as null or 0.
 */
package cn.com.jalrator.bean;

import java.util.List;

/**
 * One house on the map with its floor plans.
 */
public class LouPanMapBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * A single object, not a list, while detail beside it is a list.
         */
        private HousesEntity houses;
        /**
         * May be null or empty, so callers must check before indexing into it.
         */
        private List<DetailEntity> detail;

        public HousesEntity getHouses() {
            return houses;
        }

        public List<DetailEntity> getDetail() {
            return detail;
        }

        public void setHouses(HousesEntity houses) {
            this.houses = houses;
        }

        public void setDetail(List<DetailEntity> detail) {
            this.detail = detail;
        }

        /**
         * one to five are the counts of units with that many rooms; 0 means none.
         */
        public static class HousesEntity {

            /**
             * An int, unlike lya_price in DetailEntity, which is text, so the two need different
             * formatting.
             */
            private int hs_average_price;
            private String hs_name;
            /**
             * Stored as one String exactly as given.
             */
            private String hs_effect_img;
            /**
             * Fixed fields, so a unit with more than five rooms has no slot here.
             */
            private int one;
            private int two;
            private int three;
            private int four;
            private int five;

            public int getHs_average_price() {
                return hs_average_price;
            }

            public String getHs_name() {
                return hs_name;
            }

            public String getHs_effect_img() {
                return hs_effect_img;
            }

            /**
             * Returns 0 both for a real count of zero and for a field never set.
             */
            public int getOne() {
                return one;
            }

            public int getTwo() {
                return two;
            }

            public int getThree() {
                return three;
            }

            public int getFour() {
                return four;
            }

            public int getFive() {
                return five;
            }

            public void setHs_average_price(int hs_average_price) {
                this.hs_average_price = hs_average_price;
            }

            public void setHs_name(String hs_name) {
                this.hs_name = hs_name;
            }

            public void setHs_effect_img(String hs_effect_img) {
                this.hs_effect_img = hs_effect_img;
            }

            /**
             * Stores any int, so a negative count passes through unchanged.
             */
            public void setOne(int one) {
                this.one = one;
            }

            public void setTwo(int two) {
                this.two = two;
            }

            public void setThree(int three) {
                this.three = three;
            }

            public void setFour(int four) {
                this.four = four;
            }

            public void setFive(int five) {
                this.five = five;
            }
        }

        public static class DetailEntity {

            /**
             * The only int field in DetailEntity; a plan never given one reads 0.
             */
            private int lya_id;
            private String lya_name;
            /**
             * One image path per plan, separate from hs_effect_img on HousesEntity.
             */
            private String lya_img;
            private String lya_category;
            /**
             * builtup_area and lya_price are kept as text, so a reader parses them before any
             * comparison or sum, and a null value fails there.
             */
            private String builtup_area;
            private String lya_price;

            public int getLya_id() {
                return lya_id;
            }

            public String getLya_name() {
                return lya_name;
            }

            public String getLya_img() {
                return lya_img;
            }

            public String getLya_category() {
                return lya_category;
            }

            public String getBuiltup_area() {
                return builtup_area;
            }

            public String getLya_price() {
                return lya_price;
            }

            public void setLya_id(int lya_id) {
                this.lya_id = lya_id;
            }

            public void setLya_name(String lya_name) {
                this.lya_name = lya_name;
            }

            public void setLya_img(String lya_img) {
                this.lya_img = lya_img;
            }

            public void setLya_category(String lya_category) {
                this.lya_category = lya_category;
            }

            public void setBuiltup_area(String builtup_area) {
                this.builtup_area = builtup_area;
            }

            public void setLya_price(String lya_price) {
                this.lya_price = lya_price;
            }
        }
    }
}
