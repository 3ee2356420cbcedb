/*
 * Holds a response whose data block wraps one list, first_houses_type, of FirstHousesTypeEntity
 * records, beside msg and error_code. Members only store or return fields, with no parsing or
 * copying. Unset references read null and the int field reads 0.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class ZaiShouFangYuanListBean {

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

    /**
     * Reaching the records takes two calls, getData().getFirst_houses_type(), and either one
     * returns null if its setter never ran.
     */
    public static class DataEntity {
        private List<FirstHousesTypeEntity> first_houses_type;

        public List<FirstHousesTypeEntity> getFirst_houses_type() {
            return first_houses_type;
        }

        public void setFirst_houses_type(List<FirstHousesTypeEntity> first_houses_type) {
            this.first_houses_type = first_houses_type;
        }

        public static class FirstHousesTypeEntity {

            /**
             * lya_price, lya_number and lya_area are Strings, so comparing them as text follows
             * character order, and "100" sorts before "99". Sorting or summing needs parsing
             * first; lya_id is the only int field.
             */
            private String lya_price;
            private String lya_number;
            private String lya_name;
            private String lya_img;
            private int lya_id;
            private String lya_area;

            public String getLya_price() {
                return lya_price;
            }

            public String getLya_number() {
                return lya_number;
            }

            public String getLya_name() {
                return lya_name;
            }

            public String getLya_img() {
                return lya_img;
            }

            public int getLya_id() {
                return lya_id;
            }

            public String getLya_area() {
                return lya_area;
            }

            public void setLya_price(String lya_price) {
                this.lya_price = lya_price;
            }

            public void setLya_number(String lya_number) {
                this.lya_number = lya_number;
            }

            public void setLya_name(String lya_name) {
                this.lya_name = lya_name;
            }

            public void setLya_img(String lya_img) {
                this.lya_img = lya_img;
            }

            public void setLya_id(int lya_id) {
                this.lya_id = lya_id;
            }

            public void setLya_area(String lya_area) {
                this.lya_area = lya_area;
            }
        }
    }
}
