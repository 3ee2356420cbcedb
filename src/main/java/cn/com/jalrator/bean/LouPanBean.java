/*
 * Holds one record as many scalar fields plus four lists of nested entries. The outer class only
 * stores and returns values, with no validation, sorting or derived fields. Three nested types
 * describe list entries that share lya_id, lya_name, lya_category, lya_img and two ht_ area
 * bounds. A fourth holds entries with an id, title, content and create time. Unset fields keep
 * Java defaults: 0 for int, and null for String and List. Getters return the stored references
 * themselves, so a list taken from a getter is the same object the bean holds.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class LouPanBean {

    /**
     * Defaults to 0 until setHs_id runs, so 0 cannot be told apart from unset.
     */
    private int hs_id;
    private String hs_name;
    private String hs_estate_company;
    private String hs_estate_expenses;
    private String hs_feature;
    /**
     * hs_average_price and hs_original_price are ints, while hs_promotio_price and
     * hs_promotio_prices are Strings. All four are set separately and none is computed from
     * another. Arithmetic across them needs the String ones parsed first.
     */
    private int hs_average_price;
    /**
     * hs_promotio_prices and hs_promotio_price differ by one letter but are separate fields with
     * separate accessors; setting one leaves the other untouched.
     */
    private String hs_promotio_prices;
    private int hs_original_price;
    private String hs_promotio_price;
    private String hs_property_year;
    private String hs_category;
    private String hs_arch_type;
    /**
     * hs_tenement_num and hs_park_lot are ints with no range check, so negative values are stored
     * as given.
     */
    private int hs_tenement_num;
    /**
     * Rates are held as Strings, so no numeric parsing or bounds apply here. A value such as an
     * empty string is kept unchanged.
     */
    private String hs_volume_rate;
    private String hs_virescence_rate;
    private int hs_park_lot;
    private String hs_decorate;
    private String hs_make_money;
    private String hs_pre_permit;
    /**
     * hs_lead_time and hs_start_time are Strings, so any ordering or comparison of them is plain
     * text comparison unless a caller parses them.
     */
    private String hs_lead_time;
    private int hs_limit_purchasing;
    private String hs_dev_merchant;
    private String hs_project_merchant;
    /**
     * An int reference kept alongside the String hs_dev_merchant; nothing ties the two together.
     */
    private int hs_developers_id;
    private String hs_description;
    private String hs_school;
    private String hs_metro;
    private String hs_start_time;
    /**
     * An int kept separately from the String hs_make_money; nothing derives one from the other, so
     * they can disagree.
     */
    private int hs_make_money_percent;
    private String hs_village_province;
    private String hs_village_city;
    private String hs_village_area;
    private String hs_village_address;
    private String hs_village_point;
    /**
     * Latitude and longitude are Strings. A caller needing numbers must parse them.
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on text
     * that is not a number.
     */
    private String hs_village_latitude;
    private String hs_village_longitude;
    private String hs_village_area_subdivide;
    private String hs_office_city;
    private String hs_office_area;
    private String hs_office_address;
    private String hs_estate;
    /**
     * Each image field is a single String with no splitting or checking, so an empty or null value
     * reaches the reader unchanged.
     */
    private String hs_layout_img;
    private String hs_traffic_img;
    private String hs_around_img;
    private String hs_locale_img;
    private String hs_real_img;
    private String hs_effect_img;
    /**
     * The four lists stay null until their setters run, so loops over them need a null check
     * first. Each list holds its own element type.
     */
    private List<HsOnSellListEntity> hs_on_sell_list;
    private List<HsPromotioSellListEntity> hs_promotio_sell_list;
    private List<HsAllSellListEntity> hs_all_sell_list;
    private List<HsDynamicListEntity> hs_dynamic_list;
    /**
     * Declared after the lists, away from the other office fields; declaration order does not
     * change behaviour.
     */
    private String hs_office_province;

    public int getHs_id() {
        return hs_id;
    }

    public String getHs_name() {
        return hs_name;
    }

    public String getHs_estate_company() {
        return hs_estate_company;
    }

    public String getHs_estate_expenses() {
        return hs_estate_expenses;
    }

    public String getHs_feature() {
        return hs_feature;
    }

    public int getHs_average_price() {
        return hs_average_price;
    }

    public String getHs_promotio_prices() {
        return hs_promotio_prices;
    }

    public int getHs_original_price() {
        return hs_original_price;
    }

    public String getHs_promotio_price() {
        return hs_promotio_price;
    }

    public String getHs_property_year() {
        return hs_property_year;
    }

    public String getHs_category() {
        return hs_category;
    }

    public String getHs_arch_type() {
        return hs_arch_type;
    }

    public int getHs_tenement_num() {
        return hs_tenement_num;
    }

    public String getHs_volume_rate() {
        return hs_volume_rate;
    }

    public String getHs_virescence_rate() {
        return hs_virescence_rate;
    }

    public int getHs_park_lot() {
        return hs_park_lot;
    }

    public String getHs_decorate() {
        return hs_decorate;
    }

    public String getHs_make_money() {
        return hs_make_money;
    }

    public String getHs_pre_permit() {
        return hs_pre_permit;
    }

    public String getHs_lead_time() {
        return hs_lead_time;
    }

    public int getHs_limit_purchasing() {
        return hs_limit_purchasing;
    }

    public String getHs_dev_merchant() {
        return hs_dev_merchant;
    }

    public String getHs_project_merchant() {
        return hs_project_merchant;
    }

    public int getHs_developers_id() {
        return hs_developers_id;
    }

    public String getHs_description() {
        return hs_description;
    }

    public String getHs_school() {
        return hs_school;
    }

    public String getHs_metro() {
        return hs_metro;
    }

    public String getHs_start_time() {
        return hs_start_time;
    }

    public int getHs_make_money_percent() {
        return hs_make_money_percent;
    }

    public String getHs_village_province() {
        return hs_village_province;
    }

    public String getHs_village_city() {
        return hs_village_city;
    }

    public String getHs_village_area() {
        return hs_village_area;
    }

    public String getHs_village_address() {
        return hs_village_address;
    }

    public String getHs_village_point() {
        return hs_village_point;
    }

    public String getHs_village_latitude() {
        return hs_village_latitude;
    }

    public String getHs_village_longitude() {
        return hs_village_longitude;
    }

    public String getHs_village_area_subdivide() {
        return hs_village_area_subdivide;
    }

    public String getHs_office_city() {
        return hs_office_city;
    }

    public String getHs_office_area() {
        return hs_office_area;
    }

    public String getHs_office_address() {
        return hs_office_address;
    }

    public String getHs_estate() {
        return hs_estate;
    }

    public String getHs_layout_img() {
        return hs_layout_img;
    }

    public String getHs_traffic_img() {
        return hs_traffic_img;
    }

    public String getHs_around_img() {
        return hs_around_img;
    }

    public String getHs_locale_img() {
        return hs_locale_img;
    }

    /**
     * Returns the stored list itself, so adding or removing through the result changes this bean's
     * contents.
     */
    public List<HsOnSellListEntity> getHs_on_sell_list() {
        return hs_on_sell_list;
    }

    public List<HsPromotioSellListEntity> getHs_promotio_sell_list() {
        return hs_promotio_sell_list;
    }

    public List<HsAllSellListEntity> getHs_all_sell_list() {
        return hs_all_sell_list;
    }

    public List<HsDynamicListEntity> getHs_dynamic_list() {
        return hs_dynamic_list;
    }

    public String getHs_office_province() {
        return hs_office_province;
    }

    /**
     * The getters for hs_real_img and hs_effect_img sit after getHs_office_province rather than
     * beside the other image getters; placement has no effect.
     */
    public String getHs_real_img() {
        return hs_real_img;
    }

    public String getHs_effect_img() {
        return hs_effect_img;
    }

    public void setHs_id(int hs_id) {
        this.hs_id = hs_id;
    }

    public void setHs_name(String hs_name) {
        this.hs_name = hs_name;
    }

    public void setHs_estate_company(String hs_estate_company) {
        this.hs_estate_company = hs_estate_company;
    }

    public void setHs_estate_expenses(String hs_estate_expenses) {
        this.hs_estate_expenses = hs_estate_expenses;
    }

    public void setHs_feature(String hs_feature) {
        this.hs_feature = hs_feature;
    }

    public void setHs_average_price(int hs_average_price) {
        this.hs_average_price = hs_average_price;
    }

    public void setHs_promotio_prices(String hs_promotio_prices) {
        this.hs_promotio_prices = hs_promotio_prices;
    }

    public void setHs_original_price(int hs_original_price) {
        this.hs_original_price = hs_original_price;
    }

    public void setHs_promotio_price(String hs_promotio_price) {
        this.hs_promotio_price = hs_promotio_price;
    }

    public void setHs_property_year(String hs_property_year) {
        this.hs_property_year = hs_property_year;
    }

    public void setHs_category(String hs_category) {
        this.hs_category = hs_category;
    }

    public void setHs_arch_type(String hs_arch_type) {
        this.hs_arch_type = hs_arch_type;
    }

    public void setHs_tenement_num(int hs_tenement_num) {
        this.hs_tenement_num = hs_tenement_num;
    }

    public void setHs_volume_rate(String hs_volume_rate) {
        this.hs_volume_rate = hs_volume_rate;
    }

    public void setHs_virescence_rate(String hs_virescence_rate) {
        this.hs_virescence_rate = hs_virescence_rate;
    }

    public void setHs_park_lot(int hs_park_lot) {
        this.hs_park_lot = hs_park_lot;
    }

    public void setHs_decorate(String hs_decorate) {
        this.hs_decorate = hs_decorate;
    }

    public void setHs_make_money(String hs_make_money) {
        this.hs_make_money = hs_make_money;
    }

    public void setHs_pre_permit(String hs_pre_permit) {
        this.hs_pre_permit = hs_pre_permit;
    }

    public void setHs_lead_time(String hs_lead_time) {
        this.hs_lead_time = hs_lead_time;
    }

    public void setHs_limit_purchasing(int hs_limit_purchasing) {
        this.hs_limit_purchasing = hs_limit_purchasing;
    }

    public void setHs_dev_merchant(String hs_dev_merchant) {
        this.hs_dev_merchant = hs_dev_merchant;
    }

    public void setHs_project_merchant(String hs_project_merchant) {
        this.hs_project_merchant = hs_project_merchant;
    }

    public void setHs_developers_id(int hs_developers_id) {
        this.hs_developers_id = hs_developers_id;
    }

    public void setHs_description(String hs_description) {
        this.hs_description = hs_description;
    }

    public void setHs_school(String hs_school) {
        this.hs_school = hs_school;
    }

    public void setHs_metro(String hs_metro) {
        this.hs_metro = hs_metro;
    }

    public void setHs_start_time(String hs_start_time) {
        this.hs_start_time = hs_start_time;
    }

    public void setHs_make_money_percent(int hs_make_money_percent) {
        this.hs_make_money_percent = hs_make_money_percent;
    }

    public void setHs_village_province(String hs_village_province) {
        this.hs_village_province = hs_village_province;
    }

    public void setHs_village_city(String hs_village_city) {
        this.hs_village_city = hs_village_city;
    }

    public void setHs_village_area(String hs_village_area) {
        this.hs_village_area = hs_village_area;
    }

    public void setHs_village_address(String hs_village_address) {
        this.hs_village_address = hs_village_address;
    }

    public void setHs_village_point(String hs_village_point) {
        this.hs_village_point = hs_village_point;
    }

    public void setHs_village_latitude(String hs_village_latitude) {
        this.hs_village_latitude = hs_village_latitude;
    }

    public void setHs_village_longitude(String hs_village_longitude) {
        this.hs_village_longitude = hs_village_longitude;
    }

    public void setHs_village_area_subdivide(String hs_village_area_subdivide) {
        this.hs_village_area_subdivide = hs_village_area_subdivide;
    }

    public void setHs_office_city(String hs_office_city) {
        this.hs_office_city = hs_office_city;
    }

    public void setHs_office_area(String hs_office_area) {
        this.hs_office_area = hs_office_area;
    }

    public void setHs_office_address(String hs_office_address) {
        this.hs_office_address = hs_office_address;
    }

    public void setHs_estate(String hs_estate) {
        this.hs_estate = hs_estate;
    }

    public void setHs_layout_img(String hs_layout_img) {
        this.hs_layout_img = hs_layout_img;
    }

    public void setHs_traffic_img(String hs_traffic_img) {
        this.hs_traffic_img = hs_traffic_img;
    }

    public void setHs_around_img(String hs_around_img) {
        this.hs_around_img = hs_around_img;
    }

    public void setHs_locale_img(String hs_locale_img) {
        this.hs_locale_img = hs_locale_img;
    }

    public void setHs_real_img(String hs_real_img) {
        this.hs_real_img = hs_real_img;
    }

    public void setHs_effect_img(String hs_effect_img) {
        this.hs_effect_img = hs_effect_img;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * through getHs_on_sell_list. Passing null clears it.
     */
    public void setHs_on_sell_list(List<HsOnSellListEntity> hs_on_sell_list) {
        this.hs_on_sell_list = hs_on_sell_list;
    }

    /**
     * Takes a list of HsPromotioSellListEntity only; a list of either other entry type cannot be
     * passed here, even where the fields overlap.
     */
    public void setHs_promotio_sell_list(List<HsPromotioSellListEntity> hs_promotio_sell_list) {
        this.hs_promotio_sell_list = hs_promotio_sell_list;
    }

    public void setHs_all_sell_list(List<HsAllSellListEntity> hs_all_sell_list) {
        this.hs_all_sell_list = hs_all_sell_list;
    }

    /**
     * Stores the list in whatever order it arrives; nothing here sorts entries by hd_create_time
     * or hd_id.
     */
    public void setHs_dynamic_list(List<HsDynamicListEntity> hs_dynamic_list) {
        this.hs_dynamic_list = hs_dynamic_list;
    }

    public void setHs_office_province(String hs_office_province) {
        this.hs_office_province = hs_office_province;
    }

    /**
     * Static nested, so entries can be created without an outer instance. Its fields match
     * HsAllSellListEntity one for one, but the two types share no superclass or interface. A list
     * of one cannot be set into the other's field without copying each entry.
     */
    public static class HsOnSellListEntity {

        private int lya_id;
        private String lya_name;
        private String lya_category;
        private String lya_img;
        /**
         * The price is a String while the area bounds are ints, so price arithmetic needs parsing
         * by the caller.
         */
        private String lya_price;
        /**
         * The max and min bounds are set independently and never compared. For example,
         * setHt_min_builtup_area(120) followed by setHt_max_builtup_area(90) is accepted and
         * stored as given.
         */
        private int ht_max_builtup_area;
        private int ht_min_builtup_area;
        /**
         * Defaults to 0 when unset, the same as an explicit 0.
         */
        private int lya_number;

        public int getLya_id() {
            return lya_id;
        }

        public String getLya_name() {
            return lya_name;
        }

        public String getLya_category() {
            return lya_category;
        }

        public String getLya_img() {
            return lya_img;
        }

        public String getLya_price() {
            return lya_price;
        }

        public int getHt_max_builtup_area() {
            return ht_max_builtup_area;
        }

        public int getHt_min_builtup_area() {
            return ht_min_builtup_area;
        }

        public int getLya_number() {
            return lya_number;
        }

        public void setLya_id(int lya_id) {
            this.lya_id = lya_id;
        }

        public void setLya_name(String lya_name) {
            this.lya_name = lya_name;
        }

        public void setLya_category(String lya_category) {
            this.lya_category = lya_category;
        }

        public void setLya_img(String lya_img) {
            this.lya_img = lya_img;
        }

        public void setLya_price(String lya_price) {
            this.lya_price = lya_price;
        }

        public void setHt_max_builtup_area(int ht_max_builtup_area) {
            this.ht_max_builtup_area = ht_max_builtup_area;
        }

        public void setHt_min_builtup_area(int ht_min_builtup_area) {
            this.ht_min_builtup_area = ht_min_builtup_area;
        }

        public void setLya_number(int lya_number) {
            this.lya_number = lya_number;
        }
    }

    /**
     * Has the same shape as the other two entry types, except that lya_promotio_price and
     * lya_promotio_number take the place of lya_price and lya_number. Shared handling must branch
     * on type for those two values.
     */
    public static class HsPromotioSellListEntity {

        private int lya_id;
        private String lya_name;
        private String lya_category;
        private String lya_img;
        /**
         * A String like lya_price in the sibling types, but reached through a differently named
         * getter, getLya_promotio_price.
         */
        private String lya_promotio_price;
        /**
         * As in the other entry types, the two area bounds are unchecked against each other.
         */
        private int ht_max_builtup_area;
        private int ht_min_builtup_area;
        /**
         * An int defaulting to 0, read through getLya_promotio_number rather than getLya_number.
         */
        private int lya_promotio_number;

        public int getLya_id() {
            return lya_id;
        }

        public String getLya_name() {
            return lya_name;
        }

        public String getLya_category() {
            return lya_category;
        }

        public String getLya_img() {
            return lya_img;
        }

        public String getLya_promotio_price() {
            return lya_promotio_price;
        }

        public int getHt_max_builtup_area() {
            return ht_max_builtup_area;
        }

        public int getHt_min_builtup_area() {
            return ht_min_builtup_area;
        }

        public int getLya_promotio_number() {
            return lya_promotio_number;
        }

        public void setLya_id(int lya_id) {
            this.lya_id = lya_id;
        }

        public void setLya_name(String lya_name) {
            this.lya_name = lya_name;
        }

        public void setLya_category(String lya_category) {
            this.lya_category = lya_category;
        }

        public void setLya_img(String lya_img) {
            this.lya_img = lya_img;
        }

        public void setLya_promotio_price(String lya_promotio_price) {
            this.lya_promotio_price = lya_promotio_price;
        }

        public void setHt_max_builtup_area(int ht_max_builtup_area) {
            this.ht_max_builtup_area = ht_max_builtup_area;
        }

        public void setHt_min_builtup_area(int ht_min_builtup_area) {
            this.ht_min_builtup_area = ht_min_builtup_area;
        }

        public void setLya_promotio_number(int lya_promotio_number) {
            this.lya_promotio_number = lya_promotio_number;
        }
    }

    /**
     * Has exactly the fields of HsOnSellListEntity, yet it is a separate type. Code written for
     * one entry type does not accept the other without copying each value across.
     */
    public static class HsAllSellListEntity {

        private int lya_id;
        private String lya_name;
        private String lya_category;
        private String lya_img;
        private String lya_price;
        /**
         * No check keeps ht_min_builtup_area at or below ht_max_builtup_area here either.
         */
        private int ht_max_builtup_area;
        private int ht_min_builtup_area;
        private int lya_number;

        public int getLya_id() {
            return lya_id;
        }

        public String getLya_name() {
            return lya_name;
        }

        public String getLya_category() {
            return lya_category;
        }

        public String getLya_img() {
            return lya_img;
        }

        public String getLya_price() {
            return lya_price;
        }

        public int getHt_max_builtup_area() {
            return ht_max_builtup_area;
        }

        public int getHt_min_builtup_area() {
            return ht_min_builtup_area;
        }

        public int getLya_number() {
            return lya_number;
        }

        public void setLya_id(int lya_id) {
            this.lya_id = lya_id;
        }

        public void setLya_name(String lya_name) {
            this.lya_name = lya_name;
        }

        public void setLya_category(String lya_category) {
            this.lya_category = lya_category;
        }

        public void setLya_img(String lya_img) {
            this.lya_img = lya_img;
        }

        public void setLya_price(String lya_price) {
            this.lya_price = lya_price;
        }

        public void setHt_max_builtup_area(int ht_max_builtup_area) {
            this.ht_max_builtup_area = ht_max_builtup_area;
        }

        public void setHt_min_builtup_area(int ht_min_builtup_area) {
            this.ht_min_builtup_area = ht_min_builtup_area;
        }

        public void setLya_number(int lya_number) {
            this.lya_number = lya_number;
        }
    }

    /**
     * Entries for hs_dynamic_list, holding an int id and three Strings. No field is derived from
     * another.
     */
    public static class HsDynamicListEntity {

        /**
         * Defaults to 0 when unset, so ids alone cannot mark whether an entry was filled in.
         */
        private int hd_id;
        private String hd_title;
        /**
         * Content is stored verbatim with no length limit or trimming.
         */
        private String hd_content;
        /**
         * A String with no parsing, so sorting entries by it compares characters, not times.
         */
        private String hd_create_time;

        public int getHd_id() {
            return hd_id;
        }

        public String getHd_title() {
            return hd_title;
        }

        public String getHd_content() {
            return hd_content;
        }

        public String getHd_create_time() {
            return hd_create_time;
        }

        public void setHd_id(int hd_id) {
            this.hd_id = hd_id;
        }

        public void setHd_title(String hd_title) {
            this.hd_title = hd_title;
        }

        public void setHd_content(String hd_content) {
            this.hd_content = hd_content;
        }

        public void setHd_create_time(String hd_create_time) {
            this.hd_create_time = hd_create_time;
        }
    }
}
