// Stand-in for the Qiyu IM SDK's internal Response (not served): EventMessage is the event a transport delivers
// (types only here).
package com.qiyukf.nimlib.protocol.response;

public class Response {

    public static class EventMessage {
    }
}
