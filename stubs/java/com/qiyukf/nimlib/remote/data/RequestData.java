// Stand-in for the Qiyu IM SDK's internal RequestData (not served): data for the transport (a type only here).
package com.qiyukf.nimlib.remote.data;

public class RequestData {
}
