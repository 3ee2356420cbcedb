/*
 * Base callback for a request, with start, success and error hooks and an optional progress hook.
 * The constructor records the subclass's type argument T in responseType.
 */
package cn.com.jalrator.interf;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class IRequestCallback<T> {


    public Type responseType;


    /**
     * Must be subclassed with a concrete type argument: new IRequestCallback<String>(){...} gives
     * String.class, while a raw subclass throws.
     */
    public IRequestCallback(){

        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof Class<?>) { // sanity check
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameter = (ParameterizedType) superClass;
        responseType = parameter.getActualTypeArguments()[0];
    }

    /**
     * 开始
     */
    public abstract void onStart();

    /**
     * 成功
     */
    public abstract void onSuccess(T result);

    /**
     * 错误
     */
    public abstract void onError(Exception e);


    /**
     * 进度
     */
    public void onProgress(long current, long total, boolean done){

    }
}
