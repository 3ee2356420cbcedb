/*
 * Holds a response of msg, error_code and a list of DataEntity records, each made of an int in_id
 * and five String fields. Members only store or return a field: nothing is parsed, checked or
 * copied. Unset references read null and unset ints read 0.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class ZiXunContentBean {

    private String msg;
    private int error_code;
    /**
     * Null, not empty, until setData runs; getData returns the stored list itself, so edits made
     * through it change this bean.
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

        private String in_name;
        private int in_id;
        private String in_title;
        private String in_icon_url;
        private String in_come;
        /**
         * in_create_time is raw text; no date is derived from it here, so ordering or formatting
         * by time is left to the caller.
         */
        private String in_create_time;

        public String getIn_name() {
            return in_name;
        }

        public int getIn_id() {
            return in_id;
        }

        public String getIn_title() {
            return in_title;
        }

        public String getIn_icon_url() {
            return in_icon_url;
        }

        public String getIn_come() {
            return in_come;
        }

        public String getIn_create_time() {
            return in_create_time;
        }

        public void setIn_name(String in_name) {
            this.in_name = in_name;
        }

        public void setIn_id(int in_id) {
            this.in_id = in_id;
        }

        public void setIn_title(String in_title) {
            this.in_title = in_title;
        }

        public void setIn_icon_url(String in_icon_url) {
            this.in_icon_url = in_icon_url;
        }

        public void setIn_come(String in_come) {
            this.in_come = in_come;
        }

        public void setIn_create_time(String in_create_time) {
            this.in_create_time = in_create_time;
        }
    }
}
