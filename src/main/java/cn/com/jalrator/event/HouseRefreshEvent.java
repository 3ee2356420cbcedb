/*
 * Carries an int type code, set once by its constructor.
 */
package cn.com.jalrator.event;

public class HouseRefreshEvent {
    public int type;
    public HouseRefreshEvent(int type){
        this.type = type;
    }

}
