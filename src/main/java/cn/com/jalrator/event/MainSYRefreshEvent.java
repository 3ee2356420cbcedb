/*
 * Carries an int type code, set once by its constructor.
 */
package cn.com.jalrator.event;

public class MainSYRefreshEvent {
    public int type;
    public MainSYRefreshEvent(int type){
        this.type = type;
    }
}
