/*
 * Plain holder for a resource zip address and a host address, both public fields.
 */
package com.lorriria.driverlibrary.preload;

public class PreloadBean {

    /**
     * zip资源包地址
     */
    public String zip;

    /**
     * host地址
     */
    public String host;
}
