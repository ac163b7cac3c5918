// Stand-in for the MSA OAID SDK (not served): receives whether ids are supported and their supplier.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
