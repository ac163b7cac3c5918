// Stand-in for the MSA OAID SDK (not served): gives the device ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
