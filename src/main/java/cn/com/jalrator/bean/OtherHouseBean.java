/*
 * Holds one response made of a status pair and a data block. The outer object keeps msg and
 * error_code beside a DataEntity, which keeps three lists: two of typed entries and one untyped.
 * Every member is a plain getter or setter, so nothing here parses, checks or copies. Unset fields
 * keep Java defaults: null for objects and lists, 0 for ints.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class OtherHouseBean {

    /**
     * Null until setData runs, so code that reaches for getData().getFirst_houses() needs a null
     * check at each step.
     */
    private DataEntity data;
    private String msg;
    /**
     * A primitive int, so a response that never sets it reads 0, the same as one that sets 0; this
     * field alone cannot tell the two apart.
     */
    private int error_code;

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getError_code() {
        return error_code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    /**
     * Groups the three lists. Each list field is null, not empty, until its setter runs. Setters
     * keep the caller's own list rather than a copy, so later changes to that list show through
     * the getters.
     */
    public static class DataEntity {
        private List<FirstBannerEntity> first_banner;
        private List<FirstHousesEntity> first_houses;
        /**
         * Declared as List<?>, so elements come back as Object and must be tested or cast one by
         * one; through this type only null can be added.
         */
        private List<?> first_search;

        public List<FirstBannerEntity> getFirst_banner() {
            return first_banner;
        }

        public List<FirstHousesEntity> getFirst_houses() {
            return first_houses;
        }

        public List<?> getFirst_search() {
            return first_search;
        }

        public void setFirst_banner(List<FirstBannerEntity> first_banner) {
            this.first_banner = first_banner;
        }

        public void setFirst_houses(List<FirstHousesEntity> first_houses) {
            this.first_houses = first_houses;
        }

        public void setFirst_search(List<?> first_search) {
            this.first_search = first_search;
        }

        /**
         * One first_banner entry; a_status is an int and reads 0 when unset, while the two String
         * fields read null.
         */
        public static class FirstBannerEntity {

            private int a_status;
            private String a_image;
            private String a_content;

            public int getA_status() {
                return a_status;
            }

            public String getA_image() {
                return a_image;
            }

            public String getA_content() {
                return a_content;
            }

            public void setA_status(int a_status) {
                this.a_status = a_status;
            }

            public void setA_image(String a_image) {
                this.a_image = a_image;
            }

            public void setA_content(String a_content) {
                this.a_content = a_content;
            }
        }

        /**
         * One first_houses entry. hs_id and the three *_price fields are ints, so they hold whole
         * numbers only and read 0 when unset, which means 0 cannot mark an absent price. Every
         * other field is a String and reads null when unset.
         */
        public static class FirstHousesEntity {

            private int hs_id;
            private String hs_name;
            private String hs_arch_type;
            /**
             * hs_area is text, not a number, so any sum or comparison on it needs parsing first.
             */
            private String hs_area;
            private String hs_estate;
            private String hs_decorate;
            private String hs_make_money;
            private String hs_effect_img;
            /**
             * The longitude and latitude fields are Strings, so numeric use means parsing each
             * one, for example with Double.parseDouble, which throws on null or on badly formed
             * text.
             */
            private String hs_village_longitude;
            private String hs_village_latitude;
            private String hs_village_point;
            /**
             * hs_promotio_price and hs_original_price are set independently and never related
             * here, so no rule keeps one below the other; a difference such as 9000 - 10000 can
             * come out negative.
             */
            private int hs_promotio_price;
            private int hs_original_price;
            private String hs_room_type;
            private int hs_average_price;
            private String city_name;
            private String area_name;

            public int getHs_id() {
                return hs_id;
            }

            public String getHs_name() {
                return hs_name;
            }

            public String getHs_arch_type() {
                return hs_arch_type;
            }

            public String getHs_area() {
                return hs_area;
            }

            public String getHs_estate() {
                return hs_estate;
            }

            public String getHs_decorate() {
                return hs_decorate;
            }

            public String getHs_make_money() {
                return hs_make_money;
            }

            public String getHs_effect_img() {
                return hs_effect_img;
            }

            public String getHs_village_longitude() {
                return hs_village_longitude;
            }

            public String getHs_village_latitude() {
                return hs_village_latitude;
            }

            public String getHs_village_point() {
                return hs_village_point;
            }

            public int getHs_promotio_price() {
                return hs_promotio_price;
            }

            public int getHs_original_price() {
                return hs_original_price;
            }

            public String getHs_room_type() {
                return hs_room_type;
            }

            public int getHs_average_price() {
                return hs_average_price;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setHs_id(int hs_id) {
                this.hs_id = hs_id;
            }

            public void setHs_name(String hs_name) {
                this.hs_name = hs_name;
            }

            public void setHs_arch_type(String hs_arch_type) {
                this.hs_arch_type = hs_arch_type;
            }

            public void setHs_area(String hs_area) {
                this.hs_area = hs_area;
            }

            public void setHs_estate(String hs_estate) {
                this.hs_estate = hs_estate;
            }

            public void setHs_decorate(String hs_decorate) {
                this.hs_decorate = hs_decorate;
            }

            public void setHs_make_money(String hs_make_money) {
                this.hs_make_money = hs_make_money;
            }

            public void setHs_effect_img(String hs_effect_img) {
                this.hs_effect_img = hs_effect_img;
            }

            public void setHs_village_longitude(String hs_village_longitude) {
                this.hs_village_longitude = hs_village_longitude;
            }

            public void setHs_village_latitude(String hs_village_latitude) {
                this.hs_village_latitude = hs_village_latitude;
            }

            public void setHs_village_point(String hs_village_point) {
                this.hs_village_point = hs_village_point;
            }

            public void setHs_promotio_price(int hs_promotio_price) {
                this.hs_promotio_price = hs_promotio_price;
            }

            public void setHs_original_price(int hs_original_price) {
                this.hs_original_price = hs_original_price;
            }

            public void setHs_room_type(String hs_room_type) {
                this.hs_room_type = hs_room_type;
            }

            public void setHs_average_price(int hs_average_price) {
                this.hs_average_price = hs_average_price;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }
        }
    }
}
