/*
 * Carries a response as public fields with no accessors: data, msg and error_code on the outside,
 * and Data holding paging values and a list of DataEntity. Each nested class has only a
 * constructor that takes a RecommendListBean, stored in a final parent field.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class RecommendListBean {

    public Data data;
    public String msg;
    public int error_code;

    public static class Data {

        /**
         * current_page is a String, while per_page and total are longs.
         */
        public String current_page;
        public long per_page;
        public long total;
        public List<DataEntity> data;

        public Data(RecommendListBean parent) {
            this.parent = parent;
        }

        final RecommendListBean parent;

    }

    public static class DataEntity {
        public DataEntity( RecommendListBean parent) {
            this.parent = parent;
        }

        public String hs_effect_img;
        public String hs_estate;
        public String hs_name;
        public String hs_arch_type;
        public String hs_destate;
        public String hs_start_time;
        public long hs_id;
        public String hs_make_money;
        public long hs_average_price;
        public String city_name;
        public String area_name;
        final RecommendListBean parent;

    }
}
