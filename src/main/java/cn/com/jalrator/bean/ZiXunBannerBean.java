/*
 * Declares no fields or methods, so its instances carry no data.
 */
package cn.com.jalrator.bean;

public class ZiXunBannerBean {
}
