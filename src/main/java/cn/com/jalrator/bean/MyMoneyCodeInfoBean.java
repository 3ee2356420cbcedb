/*
 * Holds one detailed order record with an int error_code and a String msg. The record has
 * seventeen fields, fourteen strings and three ints. Every field is set and read through its own
 * accessor pair with no validation, conversion or derived value. Fields never set read null for
 * strings and 0 for ints.
 */
package cn.com.jalrator.bean;

public class MyMoneyCodeInfoBean {


    /**
     * A single detail object rather than a list; getData returns null if nothing was set.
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

    /**
     * No toString override here, so printing an instance shows only the class name and hash code
     * from Object.toString, not the field values.
     */
    public static class DataEntity {

        private String odtl_hs_type;
        /**
         * One of three int fields, with odtl_hs_number and odtl_make_money. Each reads 0 when
         * unset, which cannot be told from an explicit 0.
         */
        private int odtl_ht_building_number;
        private String odtl_bank_account_name;
        private String odtl_hs_full_name;
        /**
         * Kept as a String, unlike the int building and house numbers, so comparing floors
         * numerically needs parsing first. As text, "10" sorts before "9".
         */
        private String odtl_floor;
        private String odtl_status_text;
        private String odtl_bank_name;
        /**
         * Identifier-like values such as this one, odtl_apart_number, odtl_back_card_number,
         * odtl_mobile and odtl_id_number are Strings, so leading zeros and non-digit characters
         * are kept exactly as set.
         */
        private String odtl_contract_number;
        private String odtl_bank_branch_name;
        private String odtl_apart_number;
        private String odtl_back_card_number;
        private String odtl_mobile;
        private int odtl_hs_number;
        private String odtl_id_number;
        /**
         * An int here, while MyMoneyCodeSimBean holds an int named odtl_mark_money. The names
         * differ and neither type converts to the other, so copying between them must map these
         * fields by hand.
         */
        private int odtl_make_money;
        private String odtl_order_no;
        private String odtl_hs_name;

        public String getOdtl_hs_type() {
            return odtl_hs_type;
        }

        public int getOdtl_ht_building_number() {
            return odtl_ht_building_number;
        }

        public String getOdtl_bank_account_name() {
            return odtl_bank_account_name;
        }

        public String getOdtl_hs_full_name() {
            return odtl_hs_full_name;
        }

        public String getOdtl_floor() {
            return odtl_floor;
        }

        public String getOdtl_status_text() {
            return odtl_status_text;
        }

        public String getOdtl_bank_name() {
            return odtl_bank_name;
        }

        public String getOdtl_contract_number() {
            return odtl_contract_number;
        }

        public String getOdtl_bank_branch_name() {
            return odtl_bank_branch_name;
        }

        public String getOdtl_apart_number() {
            return odtl_apart_number;
        }

        public String getOdtl_back_card_number() {
            return odtl_back_card_number;
        }

        public String getOdtl_mobile() {
            return odtl_mobile;
        }

        public int getOdtl_hs_number() {
            return odtl_hs_number;
        }

        public String getOdtl_id_number() {
            return odtl_id_number;
        }

        public int getOdtl_make_money() {
            return odtl_make_money;
        }

        public String getOdtl_order_no() {
            return odtl_order_no;
        }

        public String getOdtl_hs_name() {
            return odtl_hs_name;
        }

        public void setOdtl_hs_type(String odtl_hs_type) {
            this.odtl_hs_type = odtl_hs_type;
        }

        public void setOdtl_ht_building_number(int odtl_ht_building_number) {
            this.odtl_ht_building_number = odtl_ht_building_number;
        }

        public void setOdtl_bank_account_name(String odtl_bank_account_name) {
            this.odtl_bank_account_name = odtl_bank_account_name;
        }

        public void setOdtl_hs_full_name(String odtl_hs_full_name) {
            this.odtl_hs_full_name = odtl_hs_full_name;
        }

        public void setOdtl_floor(String odtl_floor) {
            this.odtl_floor = odtl_floor;
        }

        public void setOdtl_status_text(String odtl_status_text) {
            this.odtl_status_text = odtl_status_text;
        }

        public void setOdtl_bank_name(String odtl_bank_name) {
            this.odtl_bank_name = odtl_bank_name;
        }

        public void setOdtl_contract_number(String odtl_contract_number) {
            this.odtl_contract_number = odtl_contract_number;
        }

        public void setOdtl_bank_branch_name(String odtl_bank_branch_name) {
            this.odtl_bank_branch_name = odtl_bank_branch_name;
        }

        public void setOdtl_apart_number(String odtl_apart_number) {
            this.odtl_apart_number = odtl_apart_number;
        }

        public void setOdtl_back_card_number(String odtl_back_card_number) {
            this.odtl_back_card_number = odtl_back_card_number;
        }

        public void setOdtl_mobile(String odtl_mobile) {
            this.odtl_mobile = odtl_mobile;
        }

        public void setOdtl_hs_number(int odtl_hs_number) {
            this.odtl_hs_number = odtl_hs_number;
        }

        public void setOdtl_id_number(String odtl_id_number) {
            this.odtl_id_number = odtl_id_number;
        }

        public void setOdtl_make_money(int odtl_make_money) {
            this.odtl_make_money = odtl_make_money;
        }

        public void setOdtl_order_no(String odtl_order_no) {
            this.odtl_order_no = odtl_order_no;
        }

        public void setOdtl_hs_name(String odtl_hs_name) {
            this.odtl_hs_name = odtl_hs_name;
        }
    }
}
