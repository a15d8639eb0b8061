/*
 * Declares a class with no members, so it holds no behavior.
 */
package com.talrinor.wyunc.common.cache;

public class CacheFactory {

}
