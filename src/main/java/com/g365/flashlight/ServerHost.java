package com.g365.flashlight;

/**
 * 服务器地址设置：系统属性 g365.host（如 127.0.0.1:8765）给出时，把 http 地址中的 host[:port] 换成它，
 * 路径和参数不变；没有给出时原样返回。
 */
public final class ServerHost
{
    public static String url(String given)
    {
        String host = System.getProperty("g365.host");
        if(host == null || host.length() == 0)
            return given;
        int start = given.indexOf("://") + 3;
        int end = given.indexOf('/', start);
        if(end < 0)
            end = given.length();
        return given.substring(0, start) + host + given.substring(end);
    }
}
