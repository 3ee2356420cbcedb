/*
 * Holds one page of entries: three int paging values next to a list of DataEntity records, with
 * every member only storing or returning a field. Unlike the msg/error_code classes in this
 * package, it has no status fields. Unset ints read 0 and the list reads null.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class ReMenBean {

    /**
     * The paging ints are stored independently. Nothing checks that data holds at most per_page
     * entries, and no page count is computed here. A caller that derives one uses integer ceiling,
     * for example (45 + 10 - 1) / 10 = 5, and must guard against per_page being 0, its value when
     * unset.
     */
    private int current_page;
    private int per_page;
    private int total;
    /**
     * Keeps the list the setter received and returns that same list, not a copy.
     */
    private List<DataEntity> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One entry: hs_id and hs_average_price are ints that read 0 when unset, and the other nine
     * fields are Strings that read null.
     */
    public static class DataEntity {

        private int hs_id;
        private String hs_name;
        private String hs_arch_type;
        private String hs_estate;
        private String hs_decorate;
        private String hs_make_money;
        private String hs_effect_img;
        /**
         * Kept as raw text with no date parsing, so ordering entries by this field is left to the
         * caller.
         */
        private String hs_start_time;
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

        public String getHs_start_time() {
            return hs_start_time;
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

        public void setHs_start_time(String hs_start_time) {
            this.hs_start_time = hs_start_time;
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
