/*
 * Holds the update check result. getData is null until setData runs, and its DataEntity holds an
 * int version code and an APK url string, which are 0 and null until set.
 */
package cn.com.jalrator.bean;

/**
 * App update check: the newest version code and the APK address.
 */
public class UpdateBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private int version;
        private String url;

        public int getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
