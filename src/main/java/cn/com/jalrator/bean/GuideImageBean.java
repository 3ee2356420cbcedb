/*
 * Holds two image lists under one data object: top, with one a_image path per entry, and city,
 * with each area's id, image, url and status. Getters return the stored objects themselves, and
 * any list or field never set reads as null or 0.
 */
package cn.com.jalrator.bean;

import java.util.List;

/**
 * Banner images of the city picker (top) and the splash ad of each area (city).
 */
public class GuideImageBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Either list may be null while data itself is set, so check each one before iterating.
         */
        private List<TopEntity> top;
        private List<CityEntity> city;

        public List<TopEntity> getTop() {
            return top;
        }

        public List<CityEntity> getCity() {
            return city;
        }

        public void setTop(List<TopEntity> top) {
            this.top = top;
        }

        public void setCity(List<CityEntity> city) {
            this.city = city;
        }

        public static class TopEntity {

            /**
             * Stored exactly as given, with no prefix or check added.
             */
            private String a_image;

            public String getA_image() {
                return a_image;
            }

            public void setA_image(String a_image) {
                this.a_image = a_image;
            }
        }

        public static class CityEntity {

            /**
             * An int, so an entry without one reads as 0 rather than null.
             */
            private int area_id;
            private String image;
            private String url;
            /**
             * Kept as a raw int; this class gives its values no meaning and does no range check.
             */
            private int status;

            public int getArea_id() {
                return area_id;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public int getStatus() {
                return status;
            }

            public void setArea_id(int area_id) {
                this.area_id = area_id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
