package com.selroza.fmq.registry.plugin;

import com.selroza.fmq.registry.util.URL;

/**
 * 插件的相关操作
 *
 */
public interface ServicePlugin {

    /**
     * 获取插件的名字用来区分插件的
     * 
     * @return 插件的名字
     */
    String getType();

    /**
     * 在每次插件初始化的时候首先调用这个方法
     * 
     * @param url 插件基础URL用来获取配置
     */
    void setUrl(URL url);

}
