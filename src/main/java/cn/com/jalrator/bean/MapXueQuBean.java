/*
 * Holds the same school, child and house hierarchy as MapSchoolBean, except that data is a single
 * top-level entry rather than a list. Each house entry here carries six fields instead of
 * thirteen. Values pass straight through setters and getters with no checks, and unset ints read 0
 * while unset references read null. The outer object pairs the data entry with an int error_code
 * and a String msg.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class MapXueQuBean {

    /**
     * A single object, not a list. Code written against MapSchoolBean's getData must index into a
     * list, whereas here getData returns the entry directly, or null if it was never set.
     */
    private DataEntity data;
    /**
     * Reads 0 when never set, the same as an explicit 0.
     */
    private int error_code;
    private String msg;

    public DataEntity getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Field for field like MapSchoolBean.DataEntity, yet a separate type, so values are not
     * assignable between the two without copying each field.
     */
    public static class DataEntity {

        private int s_id;
        private String s_name;
        /**
         * The same list reference is kept and returned, so changes made through it are seen by
         * every holder of this bean.
         */
        private List<SchoolChildListEntity> school_child_list;

        public int getS_id() {
            return s_id;
        }

        public String getS_name() {
            return s_name;
        }

        public List<SchoolChildListEntity> getSchool_child_list() {
            return school_child_list;
        }

        public void setS_id(int s_id) {
            this.s_id = s_id;
        }

        public void setS_name(String s_name) {
            this.s_name = s_name;
        }

        public void setSchool_child_list(List<SchoolChildListEntity> school_child_list) {
            this.school_child_list = school_child_list;
        }

        /**
         * Static nested type; apart from its houses_list element type, it mirrors MapSchoolBean's
         * child entry field for field.
         */
        public static class SchoolChildListEntity {

            private String s_address;
            private int s_id;
            /**
             * Latitude and longitude arrive as strings and must be parsed before any numeric use;
             * parsing a non-numeric or null value throws.
             */
            private String s_latitude;
            private String s_longitude;
            private String s_name;
            private List<HousesListEntity> houses_list;

            public List<HousesListEntity> getHouses_list() {
                return houses_list;
            }

            public String getS_address() {
                return s_address;
            }

            public int getS_id() {
                return s_id;
            }

            public String getS_latitude() {
                return s_latitude;
            }

            public String getS_longitude() {
                return s_longitude;
            }

            public String getS_name() {
                return s_name;
            }

            public void setHouses_list(List<HousesListEntity> houses_list) {
                this.houses_list = houses_list;
            }

            public void setS_address(String s_address) {
                this.s_address = s_address;
            }

            public void setS_id(int s_id) {
                this.s_id = s_id;
            }

            public void setS_latitude(String s_latitude) {
                this.s_latitude = s_latitude;
            }

            public void setS_longitude(String s_longitude) {
                this.s_longitude = s_longitude;
            }

            public void setS_name(String s_name) {
                this.s_name = s_name;
            }

            /**
             * Has none of the hs_estate, hs_arch_type, hs_effect_img, hs_village_point,
             * hs_decorate, area_name or city_name fields of MapSchoolBean's version, so code
             * needing those must use that bean.
             */
            public static class HousesListEntity {

                /**
                 * An int that defaults to 0 when never set, so a 0 here cannot be told apart from
                 * a missing value.
                 */
                private int hs_average_price;
                private int hs_id;
                /**
                 * A String, unlike hs_average_price, so it must be parsed before arithmetic.
                 */
                private String hs_make_money;
                private String hs_name;
                private String hs_village_latitude;
                private String hs_village_longitude;

                public int getHs_average_price() {
                    return hs_average_price;
                }

                public int getHs_id() {
                    return hs_id;
                }

                public String getHs_make_money() {
                    return hs_make_money;
                }

                public String getHs_name() {
                    return hs_name;
                }

                public String getHs_village_latitude() {
                    return hs_village_latitude;
                }

                public String getHs_village_longitude() {
                    return hs_village_longitude;
                }

                public void setHs_average_price(int hs_average_price) {
                    this.hs_average_price = hs_average_price;
                }

                public void setHs_id(int hs_id) {
                    this.hs_id = hs_id;
                }

                public void setHs_make_money(String hs_make_money) {
                    this.hs_make_money = hs_make_money;
                }

                public void setHs_name(String hs_name) {
                    this.hs_name = hs_name;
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
}
