/*
 * Holds id, name, invitation code and mobile as private strings with no accessors.
 */
package com.jalnolin.bestseller.business.data;

public class CacheUser {

    private String id;
    private String name;
    private String invitationCode;
    private String mobile;
}
