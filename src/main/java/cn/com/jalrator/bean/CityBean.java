/*
 * Holds a city list reply: an int error_code and a data object whose city list gives each city's
 * name plus its latitude and longitude as text.
 */
package cn.com.jalrator.bean;

import java.util.List;

/**
 * City list. Coordinates are numeric text.
 */
public class CityBean {

    /**
     * Stays 0, and data stays null, for any field never set.
     */
    private int error_code;
    private DataEntity data;

    public int getError_code() {
        return error_code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Returned and stored as the same list object, not a copy, so edits through either side
         * show in both.
         */
        private List<CityEntity> city;

        public List<CityEntity> getCity() {
            return city;
        }

        public void setCity(List<CityEntity> city) {
            this.city = city;
        }

        public static class CityEntity {

            private String name;
            /**
             * Kept as String, so any arithmetic first needs parsing, and a null or non-numeric
             * value fails at that step.
             */
            private String latitude;
            private String longitude;

            public String getName() {
                return name;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }
}
