// Stand-in for the Kwai monitor SDK's OAIDProxy (not served): the app's own source of the OAID.
package com.kwai.monitor.log;

public interface OAIDProxy {
    String getOAID();
}
