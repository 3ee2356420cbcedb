/*
 * Holds a list of code records with an int error_code and a String msg. Each record keeps a buy
 * code, two time values as strings and four counters, three of them ints and one a String. Getters
 * return the stored references unchanged, and setters replace them without validation.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class MyMoneyBean {

    /**
     * Null until setData is called. The returned list is the stored one, so edits made through it
     * change this bean.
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

        private String bcod_buy_code;
        /**
         * Both time values are plain strings; no parsing or format check happens here.
         */
        private String bcod_overdue_time;
        private String bcod_create_time;
        /**
         * These three counts are ints and read 0 when never set, whereas bcod_untreated_num below
         * is a String. Summing all four therefore requires parsing that one first; for example,
         * Integer.parseInt("3") gives 3.
         */
        private int bcod_use_time;
        private int bcod_unuse_time;
        private int bcod_verify_num;
        /**
         * Kept as text, so it can hold a value that is not a number; parsing such a value throws
         * NumberFormatException.
         */
        private String bcod_untreated_num;

        public String getBcod_buy_code() {
            return bcod_buy_code;
        }

        public String getBcod_overdue_time() {
            return bcod_overdue_time;
        }

        public String getBcod_create_time() {
            return bcod_create_time;
        }

        public int getBcod_use_time() {
            return bcod_use_time;
        }

        public int getBcod_unuse_time() {
            return bcod_unuse_time;
        }

        public int getBcod_verify_num() {
            return bcod_verify_num;
        }

        public String getBcod_untreated_num() {
            return bcod_untreated_num;
        }

        public void setBcod_buy_code(String bcod_buy_code) {
            this.bcod_buy_code = bcod_buy_code;
        }

        public void setBcod_overdue_time(String bcod_overdue_time) {
            this.bcod_overdue_time = bcod_overdue_time;
        }

        public void setBcod_create_time(String bcod_create_time) {
            this.bcod_create_time = bcod_create_time;
        }

        public void setBcod_use_time(int bcod_use_time) {
            this.bcod_use_time = bcod_use_time;
        }

        public void setBcod_unuse_time(int bcod_unuse_time) {
            this.bcod_unuse_time = bcod_unuse_time;
        }

        public void setBcod_verify_num(int bcod_verify_num) {
            this.bcod_verify_num = bcod_verify_num;
        }

        public void setBcod_untreated_num(String bcod_untreated_num) {
            this.bcod_untreated_num = bcod_untreated_num;
        }
    }
}
