/*
 * Holds a search response: msg and error_code beside a list of DataEntity entries, each with an
 * int hs_id, a String hs_name and an int hs_number. Members only store or return fields, so unset
 * ints read 0 and unset references read null.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class SearchBean {

    private String msg;
    private int error_code;
    /**
     * Kept as given and returned uncopied; it is null, not empty, if no setter ran.
     */
    private List<DataEntity> data;

    public String getMsg() {
        return msg;
    }

    public int getError_code() {
        return error_code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private int hs_id;
        private String hs_name;
        private int hs_number;

        public int getHs_id() {
            return hs_id;
        }

        public String getHs_name() {
            return hs_name;
        }

        public int getHs_number() {
            return hs_number;
        }

        public void setHs_id(int hs_id) {
            this.hs_id = hs_id;
        }

        public void setHs_name(String hs_name) {
            this.hs_name = hs_name;
        }

        public void setHs_number(int hs_number) {
            this.hs_number = hs_number;
        }
    }
}
