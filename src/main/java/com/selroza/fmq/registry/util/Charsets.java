/*
 * Holds a shared UTF-8 Charset constant, resolved once at class load.
 */
package com.selroza.fmq.registry.util;

import java.nio.charset.Charset;

public class Charsets {
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
