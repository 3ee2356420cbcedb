/*
 * Holds a response whose data block keeps two lists side by side, banner entries and category
 * entries, next to msg and error_code. The classes only store and return fields, so the two lists
 * are independent: nothing links a BannerEntity to a CategoryEntity or compares their sizes. Unset
 * lists read null and unset ints read 0.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class ZiXunTopBean {

    private DataEntity data;
    private String msg;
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

    public static class DataEntity {
        private List<BannerEntity> banner;
        private List<CategoryEntity> category;

        public List<BannerEntity> getBanner() {
            return banner;
        }

        public List<CategoryEntity> getCategory() {
            return category;
        }

        public void setBanner(List<BannerEntity> banner) {
            this.banner = banner;
        }

        public void setCategory(List<CategoryEntity> category) {
            this.category = category;
        }

        /**
         * Uses three of the in_ field names found in ZiXunContentBean.DataEntity, without
         * in_title, in_come or in_create_time.
         */
        public static class BannerEntity {

            private String in_name;
            private int in_id;
            private String in_icon_url;

            public String getIn_name() {
                return in_name;
            }

            public int getIn_id() {
                return in_id;
            }

            public String getIn_icon_url() {
                return in_icon_url;
            }

            public void setIn_name(String in_name) {
                this.in_name = in_name;
            }

            public void setIn_id(int in_id) {
                this.in_id = in_id;
            }

            public void setIn_icon_url(String in_icon_url) {
                this.in_icon_url = in_icon_url;
            }
        }

        /**
         * A category entry pairs an int inc_id with a String inc_name. An inc_id of 0 may only
         * mean the value was never set.
         */
        public static class CategoryEntity {

            private int inc_id;
            private String inc_name;

            public int getInc_id() {
                return inc_id;
            }

            public String getInc_name() {
                return inc_name;
            }

            public void setInc_id(int inc_id) {
                this.inc_id = inc_id;
            }

            public void setInc_name(String inc_name) {
                this.inc_name = inc_name;
            }
        }
    }
}
