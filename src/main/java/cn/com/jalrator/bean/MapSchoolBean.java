/*
 * Holds a three-level result: a list of top-level entries, each with an id, a name and a list of
 * child entries. Each child entry has an address, latitude and longitude strings, and a list of
 * house entries. Nothing here computes or checks anything: getters hand back exactly what setters
 * stored, and fields never set stay at 0 for ints and null for references. Beside the data list,
 * the outer object carries an int error_code and a String msg. Field names keep their underscore
 * spelling and each getter and setter pair is named after its field, so renaming a field means
 * renaming its pair too.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class MapSchoolBean {

    /**
     * The list reference itself is stored and returned, not a copy, so adding to or clearing the
     * list returned by getData changes this bean's contents. It is null until setData is called.
     */
    private List<DataEntity> data;
    /**
     * An int, so it reads 0 when never set; nothing in this class tells an unset code from an
     * explicit 0.
     */
    private int error_code;
    /**
     * Null when never set, since no default is assigned.
     */
    private String msg;

    public List<DataEntity> getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static, so it can be created without an enclosing MapSchoolBean. It has the same fields as
     * MapXueQuBean.DataEntity but is a distinct type, so a list of one cannot be passed where a
     * list of the other is expected.
     */
    public static class DataEntity {

        private int s_id;
        private String s_name;
        /**
         * Null when unset, so callers iterating it must check for null first. Like the outer list,
         * it is stored and returned by reference.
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
         * Static like its parent, so instances need no enclosing DataEntity. Its own s_id and
         * s_name are separate from the parent entry's fields of the same names.
         */
        public static class SchoolChildListEntity {

            private String s_address;
            private int s_id;
            /**
             * Coordinates are kept as text, so any numeric use needs parsing first.
             * Double.parseDouble throws NumberFormatException on a value that is not a number and
             * NullPointerException on null.
             */
            private String s_latitude;
            private String s_longitude;
            private String s_name;
            /**
             * Null until setHouses_list runs; the same list reference is kept and returned.
             */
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
             * Carries thirteen fields, seven more than MapXueQuBean's house entry: hs_estate,
             * hs_arch_type, hs_effect_img, hs_village_point, hs_decorate, area_name and city_name.
             */
            public static class HousesListEntity {

                /**
                 * An int while hs_make_money is a String, so the two cannot be combined
                 * arithmetically without parsing the latter first.
                 */
                private int hs_average_price;
                private int hs_id;
                private String hs_make_money;
                private String hs_name;
                /**
                 * Stored as strings like the child entry's coordinates, so the same parsing rules
                 * apply before numeric use.
                 */
                private String hs_village_latitude;
                private String hs_village_longitude;
                private String hs_estate;
                private String hs_arch_type;
                private String hs_effect_img;
                private String hs_village_point;
                private String hs_decorate;
                private String area_name;
                private String city_name;

                public String getArea_name() {
                    return area_name;
                }

                public String getCity_name() {
                    return city_name;
                }

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                public void setArea_name(String area_name) {
                    this.area_name = area_name;
                }

                public String getHs_arch_type() {
                    return hs_arch_type;
                }

                public String getHs_effect_img() {
                    return hs_effect_img;
                }

                public String getHs_village_point() {
                    return hs_village_point;
                }

                public String getHs_decorate() {
                    return hs_decorate;
                }

                public void setHs_arch_type(String hs_arch_type) {
                    this.hs_arch_type = hs_arch_type;
                }

                public void setHs_effect_img(String hs_effect_img) {
                    this.hs_effect_img = hs_effect_img;
                }

                public void setHs_village_point(String hs_village_point) {
                    this.hs_village_point = hs_village_point;
                }

                public void setHs_decorate(String hs_decorate) {
                    this.hs_decorate = hs_decorate;
                }

                public String getHs_estate() {
                    return hs_estate;
                }

                public void setHs_estate(String hs_estate) {
                    this.hs_estate = hs_estate;
                }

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
