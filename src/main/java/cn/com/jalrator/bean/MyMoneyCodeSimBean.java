/*
 * Holds a short order record of order number, type, one int field and name, beside an int
 * error_code and a String msg, with plain accessors and no checks.
 */
package cn.com.jalrator.bean;

public class MyMoneyCodeSimBean {

    /**
     * One object, null until setData runs.
     */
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

    public static class DataEntity {

        private String odtl_order_no;
        private String odtl_hs_type;
        /**
         * The record's only int, so it reads 0 when unset. It is a separate field from
         * MyMoneyCodeInfoBean's odtl_make_money, with no conversion between the two types.
         */
        private int odtl_mark_money;
        private String odtl_hs_name;

        public String getOdtl_order_no() {
            return odtl_order_no;
        }

        public String getOdtl_hs_type() {
            return odtl_hs_type;
        }

        public int getOdtl_mark_money() {
            return odtl_mark_money;
        }

        public String getOdtl_hs_name() {
            return odtl_hs_name;
        }

        public void setOdtl_order_no(String odtl_order_no) {
            this.odtl_order_no = odtl_order_no;
        }

        public void setOdtl_hs_type(String odtl_hs_type) {
            this.odtl_hs_type = odtl_hs_type;
        }

        public void setOdtl_mark_money(int odtl_mark_money) {
            this.odtl_mark_money = odtl_mark_money;
        }

        public void setOdtl_hs_name(String odtl_hs_name) {
            this.odtl_hs_name = odtl_hs_name;
        }
    }
}
