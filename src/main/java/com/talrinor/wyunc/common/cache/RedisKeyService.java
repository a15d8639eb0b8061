/*
 * Builds slash-prefixed Redis key strings from a class's simple name or a given name, and forms
 * lock keys by appending "Lock". Instances keep that prefix and build keys beneath it; the static
 * methods return only the prefix forms.
 */
package com.talrinor.wyunc.common.cache;

public class RedisKeyService {
    private String keyPre;

    public RedisKeyService(Object obj) {
        // An object contributes its runtime class, so an instance of Foo gives "/Foo". A null
        // argument leaves keyPre null.
        keyPre = obj == null ? null : "/" + obj.getClass().getSimpleName();
    }

    public RedisKeyService(Class clazz) {
        keyPre = clazz == null ? null : "/" + clazz.getSimpleName();
    }

    public RedisKeyService(String name) {
        keyPre = name == null ? null : "/" + name;
    }

    public static String getRedisKey(Class clazz) {
        return clazz == null ? null : "/" + clazz.getSimpleName();
    }

    public static String getRedisLockKey(Class clazz) {
        return clazz == null ? null : "/" + clazz.getSimpleName() + "Lock";
    }

    public static String getRedisKey(String name) {
        return name == null ? null : "/" + name;
    }

    public static String getRedisLockKey(String name) {
        return name == null ? null : "/" + name + "Lock";
    }

    public String getKey(){
        return keyPre;
    }

    public String getKey(String name){
        // With keyPre "/Foo", getKey("bar") gives "/Foo/bar" and getLockKey("bar") gives
        // "/FooLock/bar". If keyPre is null, string concatenation yields "null/bar".
        return keyPre + "/" + name;
    }

    public String getLockKey(){
        return keyPre + "Lock";
    }
    public String getLockKey(String name){
        return keyPre + "Lock" + "/" + name;
    }
}
