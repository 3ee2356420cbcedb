/*
 * Carries a search keyword string, set once by its constructor.
 */
package cn.com.jalrator.event;

public class SearchListRefreshEvent {
    public String keyword;

    public SearchListRefreshEvent(String keyword){
        this.keyword = keyword;
    }
}
