/*
 * Runtime-retained annotation on classes that declares the permissions they need and their layout.
 * The default permission list has one entry, and -1 means no layout was given.
 */
package com.jalnolin.bestseller.basic;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Viewable {
    static String DEFAULT_PERMISSIONS = "android.permission.READ_PHONE_STATE";
    static int LAYOUT_NOT_DEFINED = -1;
    String[] needPermissions() default {DEFAULT_PERMISSIONS};
    int layout() default LAYOUT_NOT_DEFINED;
}
