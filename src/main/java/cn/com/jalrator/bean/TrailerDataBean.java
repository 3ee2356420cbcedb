/*
 * Same public-field layout as RecommendListBean: data, msg and error_code outside, and Data
 * holding a String current_page, long per_page and total, and a list of DataEntity. Each nested
 * instance keeps, in a final field, the TrailerDataBean passed to its only constructor.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class TrailerDataBean {

    public Data data;
    public String msg;
    public int error_code;

    public static class Data {
        public Data( TrailerDataBean parent) {
            this.parent = parent;
        }

        public String current_page;
        public long per_page;
        public long total;
        public List<DataEntity> data;
        final TrailerDataBean parent;

    }

    public static class DataEntity {

        public DataEntity( TrailerDataBean parent) {

            this.parent = parent;
        }

        public String hs_effect_img;
        public String hs_estate;
        public String hs_name;
        public String hs_arch_type;
        /**
         * Here the entry has hs_decorate where RecommendListBean's entry has hs_destate.
         */
        public String hs_decorate;
        public String hs_start_time;
        public long hs_id;
        public String hs_make_money;
        public long hs_average_price;
        public String city_name;
        public String area_name;

        final TrailerDataBean parent;

    }
}
