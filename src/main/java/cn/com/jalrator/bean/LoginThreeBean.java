/*
 * Holds three plain strings, all null until set, with no check on the value of type.
 */
package cn.com.jalrator.bean;

import java.io.Serializable;

/**
 * QQ or WeChat sign-in: type is "qq" or "weixin". Sent as an Intent extra.
 */
public class LoginThreeBean implements Serializable {

    private String type;
    private String openid;
    /**
     * Kept as plain text inside the object, so anything that serializes it carries the token along
     * too.
     */
    private String access_token;

    public String getType() {
        return type;
    }

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
