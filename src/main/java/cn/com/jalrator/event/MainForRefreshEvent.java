/*
 * Carries a public int type, which stays 0 until a caller assigns it.
 */
package cn.com.jalrator.event;

public class MainForRefreshEvent {
    public int type;
}
