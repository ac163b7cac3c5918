// Stand-in for the Qiyu IM SDK's internal OutgoingPacket (not served): a packet that carries its serial id.
package com.qiyukf.nimlib.core.packet;

public class OutgoingPacket {
    private short serialId;

    public void setSerialId(short serialId) {
        this.serialId = serialId;
    }

    @Override
    public String toString() {
        return "packet#" + serialId;
    }
}
