/*
 * Holds the fixed frame header every command carries and moves it to and from a Netty ByteBuf.
 * encode writes a 4-byte length slot, the version, a flag byte packing headerType and acknowledge,
 * requestId, a one-byte type and an 8-byte time; responses then add a status byte and an error
 * string. decode reads the same layout, so encode, decode and getPredictionSize must change
 * together. Request ids come from one static counter shared by every Header in the JVM.
 */
package com.selroza.fmq.common.network.command;

import com.selroza.fmq.registry.util.SystemClock;

import io.netty.buffer.ByteBuf;

import java.util.concurrent.atomic.AtomicInteger;

public class Header {

    /**
     * Size of a request header: 4 length + 1 version + 1 flags + 4 requestId + 1 type + 8 time =
     * 19 bytes.
     */
    public static final int HEADER_SIZE = 19;

    public enum HeaderType {
        REQUEST,
        RESPONSE;

        /**
         * 0 maps to REQUEST and any other value to RESPONSE; decode only ever passes 0 or 1.
         */
        public static HeaderType valueOf(int ordinal) {
            switch (ordinal) {
                case 0:
                    return REQUEST;
                default:
                    return RESPONSE;
            }
        }
    }

    private HeaderType headerType;

    private byte version = 1;

    private int type;

    /**
     * Volatile, so a value set on one thread is seen by another; defaults to ACK_FLUSH.
     */
    private volatile Acknowledge acknowledge = Acknowledge.ACK_FLUSH;

    /**
     * Filled only by decode from the first 4 bytes; encode does not write this field.
     */
    private int length;

    private int requestId;

    private long time;

    private int status;

    private String error;

    /**
     * Shared by all headers. incrementAndGet makes the first request id 1, and past
     * Integer.MAX_VALUE the id wraps to negative values.
     */
    private static final AtomicInteger REQUEST_ID = new AtomicInteger(0);

    public Header() {

    }

    /**
     * Stamps the current time and, for REQUEST only, draws the next request id; RESPONSE headers
     * keep id 0 until one is set.
     */
    public Header(HeaderType headerType, int type) {
        this.headerType = headerType;
        this.type = type;
        this.time = SystemClock.getInstance().now();
        if (this.headerType == HeaderType.REQUEST) {
            this.requestId = REQUEST_ID.incrementAndGet();
        }

    }

    public Header(HeaderType headerType, int type, long time) {
        this.headerType = headerType;
        this.type = type;
        this.time = time;
        if (this.headerType == HeaderType.REQUEST) {
            this.requestId = REQUEST_ID.incrementAndGet();
        }
    }

    /**
     * Takes the request id as given and draws nothing from the shared counter, whatever the header
     * type.
     */
    public Header(HeaderType headerType, int type, int requestId, long time) {
        this.headerType = headerType;
        this.type = type;
        this.requestId = requestId;
        this.time = time;
    }

    public Header(HeaderType headerType, int type, int requestId, int status, String error) {
        this.headerType = headerType;
        this.type = type;
        this.requestId = requestId;
        this.time = SystemClock.getInstance().now();
        this.status = status;
        this.error = error;
    }

    public Header(HeaderType headerType, int type, int requestId, long time, int status,
                  String error) {
        this.headerType = headerType;
        this.type = type;
        this.requestId = requestId;
        this.time = time;
        this.status = status;
        this.error = error;
    }

    /**
     * Each fluent setter delegates to the plain setter and returns this, so calls can be chained.
     */
    public Header headerType(HeaderType headerType) {
        setHeaderType(headerType);
        return this;
    }

    public Header type(int type) {
        setType(type);
        return this;
    }

    public Header time(long time) {
        setTime(time);
        return this;
    }

    public Header requestId(int requestId) {
        setRequestId(requestId);
        return this;
    }

    public Header status(int status) {
        setStatus(status);
        return this;
    }

    public Header error(String error) {
        setError(error);
        return this;
    }

    public Header version(byte version) {
        setVersion(version);
        return this;
    }

    public Header length(int length) {
        setLength(length);
        return this;
    }

    public Header acknowledge(Acknowledge acknowledge) {
        setAcknowledge(acknowledge);
        return this;
    }

    public HeaderType getHeaderType() {
        return headerType;
    }

    public void setHeaderType(HeaderType headerType) {
        this.headerType = headerType;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Acknowledge getAcknowledge() {
        return acknowledge;
    }

    public void setAcknowledge(Acknowledge acknowledge) {
        this.acknowledge = acknowledge;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void encode(ByteBuf out) throws Exception {
        if (out == null) {
            return;
        }

        // A zero placeholder fills the length slot; this method never writes the length field
        // there.
        out.writeInt(0);
        out.writeByte(version);

        // Bit 0 holds the headerType ordinal and bits 1-2 hold the acknowledge ordinal: RESPONSE
        // (1) with acknowledge ordinal 2 gives 1 | 4 = 5.
        int identity = headerType.ordinal() & 0X01 | (acknowledge.ordinal() << 1 & 0X06);

        out.writeByte(identity);

        out.writeInt(requestId);

        // Only the low 8 bits are written, and decode reads them unsigned, so types 0 to 255
        // round-trip; 160, for example, comes back as 160.
        out.writeByte(type);

        out.writeLong(time);

        // Only responses carry status and error, which is why their size differs from HEADER_SIZE.
        if (headerType == HeaderType.RESPONSE) {
            out.writeByte(status);
            Serializer.write(error, out, 2);
        }

    }

    public int getPredictionSize() {
        if (headerType == HeaderType.REQUEST) {
            return HEADER_SIZE;
        }

        // 20 is HEADER_SIZE plus the status byte; the error string's size is added with the same
        // argument 2 that encode and decode pass.
        return 20 + Serializer.getPredictionSize(error, 2);
    }

    public void decode(ByteBuf in) throws Exception {
        if (in == null) {
            return;
        }

        // Fields are read in exactly the order encode writes them; the length here is whatever the
        // sender put in the slot.
        length = in.readInt();
        version = in.readByte();

        int flag = in.readUnsignedByte();
        headerType = HeaderType.valueOf(flag & 0X01);
        // Undoes the packing in encode: flag 5 gives 5 & 1 = 1, which is RESPONSE, and 5 >> 1 & 3
        // = 2 for acknowledge.
        acknowledge = Acknowledge.valueOf(flag >> 1 & 0X03);

        requestId = in.readInt();
        type = in.readUnsignedByte();
        time = in.readLong();

        if (headerType == HeaderType.RESPONSE) {
            status = in.readUnsignedByte();
            error = Serializer.readString(in, 2);
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Header{");
        sb.append("headerType=").append(headerType);
        sb.append(", version=").append(version);
        sb.append(", type=").append(type);
        sb.append(", acknowledge=").append(acknowledge);
        sb.append(", length=").append(length);
        sb.append(", requestId=").append(requestId);
        sb.append(", time=").append(time);
        sb.append(", status=").append(status);
        sb.append(", error='").append(error).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Compares all nine fields, including length and time, so two headers differ whenever their
     * timestamps do.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Header header = (Header) o;

        if (length != header.length) {
            return false;
        }
        if (requestId != header.requestId) {
            return false;
        }
        if (status != header.status) {
            return false;
        }
        if (time != header.time) {
            return false;
        }
        if (type != header.type) {
            return false;
        }
        if (version != header.version) {
            return false;
        }
        if (acknowledge != header.acknowledge) {
            return false;
        }
        if (error != null ? !error.equals(header.error) : header.error != null) {
            return false;
        }
        if (headerType != header.headerType) {
            return false;
        }

        return true;
    }

    /**
     * Uses the same nine fields as equals, folding the long time into an int by XOR of its two
     * halves.
     */
    @Override
    public int hashCode() {
        int result = headerType != null ? headerType.hashCode() : 0;
        result = 31 * result + version;
        result = 31 * result + type;
        result = 31 * result + (acknowledge != null ? acknowledge.hashCode() : 0);
        result = 31 * result + length;
        result = 31 * result + requestId;
        result = 31 * result + (int) (time ^ (time >>> 32));
        result = 31 * result + status;
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }
}
