/*
 * Holds a result made of an int error_code, a String msg and a nested DataEntity payload, all read
 * and written through plain accessors with no checks. Unset fields keep Java defaults: 0, null and
 * false.
 */
package cn.com.jalrator.bean;

public class IntegrationBean {

    private DataEntity data;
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
     * Static nested, so a DataEntity can be built on its own and attached later through setData;
     * getData returns null until then.
     */
    public static class DataEntity {

        private String us_photo;
        private int us_total_integral;
        private boolean is_sign;

        public String getUs_photo() {
            return us_photo;
        }

        public int getUs_total_integral() {
            return us_total_integral;
        }

        /**
         * A boolean getter takes the is prefix, so the field is_sign yields the name isIs_sign.
         */
        public boolean isIs_sign() {
            return is_sign;
        }

        public void setIs_sign(boolean is_sign) {
            this.is_sign = is_sign;
        }

        public void setUs_photo(String us_photo) {
            this.us_photo = us_photo;
        }

        public void setUs_total_integral(int us_total_integral) {
            this.us_total_integral = us_total_integral;
        }
    }
}
