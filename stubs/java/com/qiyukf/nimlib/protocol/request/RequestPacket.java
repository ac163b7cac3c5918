// Stand-in for the Qiyu IM SDK's internal RequestPacket (not served): a request and the packet that carries it.
package com.qiyukf.nimlib.protocol.request;

import com.qiyukf.nimlib.core.packet.OutgoingPacket;

public class RequestPacket {
    private final OutgoingPacket packet = new OutgoingPacket();

    public OutgoingPacket getPacket() {
        return packet;
    }
}
