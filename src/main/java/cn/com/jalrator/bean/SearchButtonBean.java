/*
 * Holds every filter button for one city as a four-branch tree under data: a district branch with
 * three lists (districts, metro lines, schools), a category list, a price branch with total and
 * unit sets, and a list of more groups. Each parent entry holds a child list, so every branch is
 * at most two entries deep. Getters return stored objects and setters keep the passed objects,
 * with no copying or checks, and anything never set reads null or 0.
 */
package cn.com.jalrator.bean;

import java.util.List;

/**
 * Every filter button of one city: districts, metro lines, schools, house types, prices and
 * the "more" groups.
 */
public class SearchButtonBean {

    /**
     * Null until setData runs, so every walk through the tree starts with a null check here.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Each of the four branches may be null on its own, so checking data alone is not enough.
         */
        private TopDistrictEntity top_district;
        private TopCategoryEntity top_category;
        private TopPricesEntity top_prices;
        private TopMoreEntity top_more;

        /**
         * Returns the stored object itself; edits made through it change this bean.
         */
        public TopDistrictEntity getTop_district() {
            return top_district;
        }

        public TopCategoryEntity getTop_category() {
            return top_category;
        }

        public TopPricesEntity getTop_prices() {
            return top_prices;
        }

        public TopMoreEntity getTop_more() {
            return top_more;
        }

        public void setTop_district(TopDistrictEntity top_district) {
            this.top_district = top_district;
        }

        public void setTop_category(TopCategoryEntity top_category) {
            this.top_category = top_category;
        }

        public void setTop_prices(TopPricesEntity top_prices) {
            this.top_prices = top_prices;
        }

        /**
         * Stores the given object itself, so later changes by the caller show here.
         */
        public void setTop_more(TopMoreEntity top_more) {
            this.top_more = top_more;
        }

        public static class TopDistrictEntity {

            /**
             * Three separate lists under one branch, each with its own id and name fields: area_id
             * and name, m_id and m_name, s_id and s_name. Code that handles all three needs a
             * separate path for each.
             */
            private List<LeftDistrictEntity> left_district;
            private List<LeftMetroEntity> left_metro;
            private List<LeftSchoolEntity> left_school;

            /**
             * May be null or empty independently of left_metro and left_school.
             */
            public List<LeftDistrictEntity> getLeft_district() {
                return left_district;
            }

            public List<LeftMetroEntity> getLeft_metro() {
                return left_metro;
            }

            public List<LeftSchoolEntity> getLeft_school() {
                return left_school;
            }

            public void setLeft_district(List<LeftDistrictEntity> left_district) {
                this.left_district = left_district;
            }

            public void setLeft_metro(List<LeftMetroEntity> left_metro) {
                this.left_metro = left_metro;
            }

            public void setLeft_school(List<LeftSchoolEntity> left_school) {
                this.left_school = left_school;
            }

            /**
             * Matches SeachAreaBean.AreaEntity in shape, with an id, name, coordinates and
             * children, but the names differ (areaId, item, item_name), so moving data across
             * needs a field-by-field copy.
             */
            public static class LeftDistrictEntity {

                /**
                 * An int that reads 0 when never set, which matches a real id of 0.
                 */
                private int area_id;
                private String name;
                /**
                 * Text, not a number; parse before use, where a null or non-numeric value fails.
                 */
                private String latitude;
                private String longitude;
                /**
                 * One level of children only: DistrictChildListEntity has no child list of its
                 * own.
                 */
                private List<DistrictChildListEntity> district_child_list;

                public int getArea_id() {
                    return area_id;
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

                /**
                 * Returns the stored list itself, or null if it was never set.
                 */
                public List<DistrictChildListEntity> getDistrict_child_list() {
                    return district_child_list;
                }

                public void setArea_id(int area_id) {
                    this.area_id = area_id;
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

                /**
                 * Stores the given list itself, not a copy.
                 */
                public void setDistrict_child_list(List<DistrictChildListEntity> district_child_list) {
                    this.district_child_list = district_child_list;
                }

                public static class DistrictChildListEntity {

                    /**
                     * Same field names as the parent, so a child differs from a parent only by its
                     * type, not by its fields.
                     */
                    private int area_id;
                    private String name;
                    private String latitude;
                    private String longitude;

                    public int getArea_id() {
                        return area_id;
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

                    public void setArea_id(int area_id) {
                        this.area_id = area_id;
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
                }
            }

            public static class LeftMetroEntity {

                /**
                 * The parent line carries only m_id and m_name, without coordinates; those sit on
                 * each MetroChildListEntity.
                 */
                private int m_id;
                private String m_name;
                /**
                 * May be null or empty; check before iterating.
                 */
                private List<MetroChildListEntity> metro_child_list;

                public int getM_id() {
                    return m_id;
                }

                public String getM_name() {
                    return m_name;
                }

                public List<MetroChildListEntity> getMetro_child_list() {
                    return metro_child_list;
                }

                public void setM_id(int m_id) {
                    this.m_id = m_id;
                }

                public void setM_name(String m_name) {
                    this.m_name = m_name;
                }

                public void setMetro_child_list(List<MetroChildListEntity> metro_child_list) {
                    this.metro_child_list = metro_child_list;
                }

                public static class MetroChildListEntity {

                    /**
                     * Uses the same m_id and m_name fields as its line, plus m_latitude and
                     * m_longitude kept as text.
                     */
                    private int m_id;
                    private String m_name;
                    /**
                     * Text; parse before use, where a null or non-numeric value fails.
                     */
                    private String m_latitude;
                    private String m_longitude;

                    public int getM_id() {
                        return m_id;
                    }

                    public String getM_name() {
                        return m_name;
                    }

                    public String getM_latitude() {
                        return m_latitude;
                    }

                    public String getM_longitude() {
                        return m_longitude;
                    }

                    public void setM_id(int m_id) {
                        this.m_id = m_id;
                    }

                    public void setM_name(String m_name) {
                        this.m_name = m_name;
                    }

                    public void setM_latitude(String m_latitude) {
                        this.m_latitude = m_latitude;
                    }

                    public void setM_longitude(String m_longitude) {
                        this.m_longitude = m_longitude;
                    }
                }
            }

            public static class LeftSchoolEntity {

                /**
                 * Built like LeftMetroEntity with an s_ prefix: the parent has no coordinates and
                 * each child has s_latitude and s_longitude.
                 */
                private int s_id;
                private String s_name;
                /**
                 * May be null or empty; check before iterating.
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

                public static class SchoolChildListEntity {

                    private int s_id;
                    private String s_name;
                    /**
                     * Text; parse before use, as with the metro and district coordinates.
                     */
                    private String s_latitude;
                    private String s_longitude;

                    /**
                     * Reads 0 when never set, the same as a real id of 0.
                     */
                    public int getS_id() {
                        return s_id;
                    }

                    public String getS_name() {
                        return s_name;
                    }

                    public String getS_latitude() {
                        return s_latitude;
                    }

                    public String getS_longitude() {
                        return s_longitude;
                    }

                    public void setS_id(int s_id) {
                        this.s_id = s_id;
                    }

                    public void setS_name(String s_name) {
                        this.s_name = s_name;
                    }

                    public void setS_latitude(String s_latitude) {
                        this.s_latitude = s_latitude;
                    }

                    public void setS_longitude(String s_longitude) {
                        this.s_longitude = s_longitude;
                    }
                }
            }
        }

        public static class TopCategoryEntity {

            /**
             * A flat list with no children: each entry is just c_id and c_name.
             */
            private List<LeftCategoryEntity> left_category;

            public List<LeftCategoryEntity> getLeft_category() {
                return left_category;
            }

            public void setLeft_category(List<LeftCategoryEntity> left_category) {
                this.left_category = left_category;
            }

            /**
             * Same two-field shape as SeachTypeBean.DataEntity, named c_id and c_name instead of
             * id and item_name.
             */
            public static class LeftCategoryEntity {

                /**
                 * Reads 0 when never set.
                 */
                private int c_id;
                private String c_name;

                public int getC_id() {
                    return c_id;
                }

                public String getC_name() {
                    return c_name;
                }

                public void setC_id(int c_id) {
                    this.c_id = c_id;
                }

                public void setC_name(String c_name) {
                    this.c_name = c_name;
                }
            }
        }

        public static class TopPricesEntity {

            /**
             * Single objects, not lists, unlike the other branches; either may be null on its own.
             */
            private LeftTotalEntity left_total;
            private LeftUnitEntity left_unit;

            public LeftTotalEntity getLeft_total() {
                return left_total;
            }

            public LeftUnitEntity getLeft_unit() {
                return left_unit;
            }

            public void setLeft_total(LeftTotalEntity left_total) {
                this.left_total = left_total;
            }

            public void setLeft_unit(LeftUnitEntity left_unit) {
                this.left_unit = left_unit;
            }

            public static class LeftTotalEntity {

                /**
                 * One p_id for the whole set sits beside the child list, and each child has its
                 * own p_id and p_name.
                 */
                private int p_id;
                /**
                 * May be null or empty; check before iterating.
                 */
                private List<PricesChildListEntity> prices_child_list;

                /**
                 * Reads 0 when never set.
                 */
                public int getP_id() {
                    return p_id;
                }

                public List<PricesChildListEntity> getPrices_child_list() {
                    return prices_child_list;
                }

                public void setP_id(int p_id) {
                    this.p_id = p_id;
                }

                /**
                 * Stores the caller's list itself, not a copy.
                 */
                public void setPrices_child_list(List<PricesChildListEntity> prices_child_list) {
                    this.prices_child_list = prices_child_list;
                }

                /**
                 * Declared again inside LeftUnitEntity with the same fields, but the two are
                 * different types, so a list of one cannot be assigned to the other.
                 */
                public static class PricesChildListEntity {

                    private int p_id;
                    private String p_name;

                    public int getP_id() {
                        return p_id;
                    }

                    public String getP_name() {
                        return p_name;
                    }

                    public void setP_id(int p_id) {
                        this.p_id = p_id;
                    }

                    public void setP_name(String p_name) {
                        this.p_name = p_name;
                    }
                }
            }

            public static class LeftUnitEntity {

                /**
                 * Same shape as LeftTotalEntity but a separate class, so one method taking
                 * LeftTotalEntity cannot take this one without copying.
                 */
                private int p_id;
                private List<PricesChildListEntity> prices_child_list;

                public int getP_id() {
                    return p_id;
                }

                public List<PricesChildListEntity> getPrices_child_list() {
                    return prices_child_list;
                }

                public void setP_id(int p_id) {
                    this.p_id = p_id;
                }

                public void setPrices_child_list(List<PricesChildListEntity> prices_child_list) {
                    this.prices_child_list = prices_child_list;
                }

                /**
                 * Distinct from LeftTotalEntity.PricesChildListEntity despite the identical name
                 * and fields; the enclosing class decides which one a reference means.
                 */
                public static class PricesChildListEntity {

                    private int p_id;
                    /**
                     * Text label, stored as set with no check.
                     */
                    private String p_name;

                    public int getP_id() {
                        return p_id;
                    }

                    public String getP_name() {
                        return p_name;
                    }

                    public void setP_id(int p_id) {
                        this.p_id = p_id;
                    }

                    public void setP_name(String p_name) {
                        this.p_name = p_name;
                    }
                }
            }
        }

        public static class TopMoreEntity {

            /**
             * May be null or empty; check before iterating.
             */
            private List<LeftMoreEntity> left_more;

            public List<LeftMoreEntity> getLeft_more() {
                return left_more;
            }

            /**
             * Stores the caller's list itself, not a copy.
             */
            public void setLeft_more(List<LeftMoreEntity> left_more) {
                this.left_more = left_more;
            }

            public static class LeftMoreEntity {

                /**
                 * ms_name appears at both levels, read through the same getter name on two
                 * different types.
                 */
                private String ms_name;
                /**
                 * Null until set; an empty list gives a group with no children.
                 */
                private List<MoreChildListEntity> more_child_list;

                public String getMs_name() {
                    return ms_name;
                }

                public List<MoreChildListEntity> getMore_child_list() {
                    return more_child_list;
                }

                public void setMs_name(String ms_name) {
                    this.ms_name = ms_name;
                }

                public void setMore_child_list(List<MoreChildListEntity> more_child_list) {
                    this.more_child_list = more_child_list;
                }

                /**
                 * Same shape as SeachMoreBean's ItemDataEntity, named ms_id and ms_name instead of
                 * id and text.
                 */
                public static class MoreChildListEntity {

                    /**
                     * Only the child level has an id; the group itself carries just ms_name.
                     */
                    private int ms_id;
                    private String ms_name;

                    /**
                     * Reads 0 when never set.
                     */
                    public int getMs_id() {
                        return ms_id;
                    }

                    public String getMs_name() {
                        return ms_name;
                    }

                    public void setMs_id(int ms_id) {
                        this.ms_id = ms_id;
                    }

                    public void setMs_name(String ms_name) {
                        this.ms_name = ms_name;
                    }
                }
            }
        }
    }
}
