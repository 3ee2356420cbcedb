/*
 * Carries a location string, set once by its constructor.
 */
package cn.com.jalrator.event;

public class LocationRefreshEvent {
    public String location;

    public LocationRefreshEvent(String location){
        this.location = location;
    }

}
