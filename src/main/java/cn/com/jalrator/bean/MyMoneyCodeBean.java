/*
 * Holds a list of order records with an int error_code and a String msg. Each record carries an
 * order number, an int status, a separate status text, a house name, an overdue time and a buy
 * code, all passed through accessors without checks.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class MyMoneyCodeBean {


    /**
     * Stored and returned as the same list reference, and null when never set.
     */
    private List<DataEntity> data;
    private int error_code;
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

    public static class DataEntity {

        private String order_no;
        /**
         * The numeric status and order_status_text are independent fields, and setting one never
         * updates the other. A caller that relies on them agreeing must set both.
         */
        private int order_status;
        private String order_hs_name;
        /**
         * A plain string; no date parsing or comparison happens in this class.
         */
        private String order_overdue_time;
        private String order_status_text;
        private String order_buy_code;

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getOrder_hs_name() {
            return order_hs_name;
        }

        public String getOrder_overdue_time() {
            return order_overdue_time;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public String getOrder_buy_code() {
            return order_buy_code;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setOrder_hs_name(String order_hs_name) {
            this.order_hs_name = order_hs_name;
        }

        public void setOrder_overdue_time(String order_overdue_time) {
            this.order_overdue_time = order_overdue_time;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        public void setOrder_buy_code(String order_buy_code) {
            this.order_buy_code = order_buy_code;
        }
    }
}
