/*
 * Wraps fastjson parsing and serialization so that any exception is printed and turned into a null
 * result instead of reaching the caller.
 */
package cn.com.jalrator.manager;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

public class JsonHelper
{
    /**
     * classOfT may be a plain Class or a generic Type.
     */
    public static <T> T fromJson(String json, Type classOfT)
    {
        T result = null;
        try
        {
            result = JSON.parseObject(json, classOfT);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return result;
    }

    public static String toJson(Object src)
    {
        String result = null;
        try
        {
            result = JSON.toJSONString(src);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return result;
    }
}
