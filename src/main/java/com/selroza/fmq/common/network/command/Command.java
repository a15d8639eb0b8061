/*
 * Base for network commands made of a Header followed by a body, which subclasses write by
 * overriding encodeBody and read by overriding decode. encode writes the header, then the body,
 * then stores the total byte count both in the header and in the buffer at the command's start.
 * Equality and hash rest only on the concrete class and the header.
 */
package com.selroza.fmq.common.network.command;

import io.netty.buffer.ByteBuf;

/**
 * 命令基类: 头部, 然后是命令体
 */
public abstract class Command {

    protected Header header;

    public Command(Header header) {
        this.header = header;
    }

    public Header getHeader() {
        return header;
    }

    public void validate() throws Exception {
    }

    /**
     * 写入头部和命令体, 再把总长度写回头部的第一个int
     */
    public void encode(ByteBuf out) throws Exception {
        int begin = out.writerIndex();
        header.encode(out);
        encodeBody(out);
        // The length covers header plus body, measured from this command's start, e.g. writer
        // index 100 before and 140 after gives 40.
        header.setLength(out.writerIndex() - begin);
        // setInt overwrites the four bytes at begin without moving the writer index, replacing
        // whatever header.encode wrote there.
        out.setInt(begin, header.getLength());
    }

    protected void encodeBody(ByteBuf out) throws Exception {
    }

    protected int getPredictionBodySize() {
        return 0;
    }

    public void decode(ByteBuf in) throws Exception {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Command command = (Command) o;
        return header != null ? header.equals(command.header) : command.header == null;
    }

    @Override
    public int hashCode() {
        return header != null ? header.hashCode() : 0;
    }
}
