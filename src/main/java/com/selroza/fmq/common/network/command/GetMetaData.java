/*
 * Carries a request (header type 62) naming a broker and a file. encodeBody writes fileName first
 * and broker second, and decode reads them in that same order, so reordering one side breaks the
 * other.
 */
package com.selroza.fmq.common.network.command;

import io.netty.buffer.ByteBuf;

public class GetMetaData extends Command {

    private String broker;
    private String fileName;

    /**
     * The only way to build a fresh request with its own request id, since there is no no-argument
     * constructor.
     */
    public GetMetaData(String broker, String fileName) {
        this(new Header(Header.HeaderType.REQUEST, 62));
        this.fileName = fileName;
        this.broker = broker;
    }

    public GetMetaData(Header header) {
        super(header);
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getBroker() {
        return broker;
    }

    public void setBroker(String broker) {
        this.broker = broker;
    }

    @Override
    protected void encodeBody(ByteBuf out) throws Exception {
        Serializer.write(fileName, out);
        Serializer.write(broker, out);
    }

    @Override
    protected int getPredictionBodySize() {
        // The prediction is taken from fileName alone.
        return Serializer.getPredictionSize(fileName);
    }

    @Override
    public void decode(ByteBuf in) throws Exception {
        // A null buffer leaves both fields unchanged.
        if (in == null) {
            return;
        }

        fileName = Serializer.readString(in);
        broker = Serializer.readString(in);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetMetaData{");
        sb.append("fileName='").append(fileName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
