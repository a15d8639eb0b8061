/*
 * Checks the wire commands: each is encoded into a Netty buffer, read back as a Header and then as
 * a body through the command's Header constructor, and compared with the original. Other tests
 * cover validate messages for missing fields, acks that refuse a declared size longer than the
 * bytes left, and Serializer strings with length prefixes of one, two or four bytes.
 */
package com.selroza.fmq.common.network.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.selroza.fmq.common.cluster.SyncMode;
import com.selroza.fmq.common.network.session.TransactionId;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.lang.reflect.Constructor;
import java.util.Arrays;

import org.junit.Test;

public class CommandTest {

    /** Encodes, checks the written length, then decodes as a receiver would: the header, then the body. */
    @SuppressWarnings("unchecked")
    private static <T extends Command> T roundTrip(T sent) throws Exception {
        ByteBuf buf = Unpooled.buffer();
        sent.encode(buf);
        // The first int of the frame must equal every byte written; getInt(0) leaves the reader
        // index alone, so header decoding still starts at byte 0.
        assertEquals(buf.readableBytes(), buf.getInt(0));
        Header header = new Header();
        header.decode(buf);
        assertEquals(sent.getHeader(), header);
        // Each command class needs a public constructor taking a Header, or getConstructor throws
        // and the test fails.
        Constructor<? extends Command> constructor = sent.getClass().getConstructor(Header.class);
        T received = (T) constructor.newInstance(header);
        received.decode(buf);
        // No bytes may remain, so a body decoder that reads too little fails here.
        assertEquals(0, buf.readableBytes());
        assertEquals(sent, received);
        return received;
    }

    @Test
    public void everyCommandIsReadBackAsSent() throws Exception {
        roundTrip(new Heartbeat());
        roundTrip(new GetConsumeOffset());
        roundTrip(new GetConsumeOffsetAck());
        // The setters return the command, so the round trip chains onto them.
        assertEquals(SyncMode.ASYNCHRONOUS, roundTrip(new UpdateSyncMode().syncMode(SyncMode.ASYNCHRONOUS)).getSyncMode());
        // Offsets come back in insertion order, including 0.
        assertEquals(Arrays.asList(1L, 0L), roundTrip(new UpdateJournalAck().add(1).add(0)).getOffsets());
        assertEquals("Rollback{transactionId=tx-1}", roundTrip(new Rollback().transactionId(new TransactionId("tx-1"))).toString());

        // The arguments are broker, offset, journalFileSize and chunkSize, as the toString check
        // shows.
        GetChecksum checksum = roundTrip(new GetChecksum("broker-a", 7L, 1024, 64));
        assertEquals("GetChecksum{broker='broker-a', offset=7, journalFileSize=1024, chunkSize=64}", checksum.toString());
        GetChecksumAck checksumAck = new GetChecksumAck();
        checksumAck.setOffset(9L);
        checksumAck.setCheckSums(new long[] {3L, 4L});
        assertArrayEquals(new long[] {3L, 4L}, roundTrip(checksumAck).getCheckSums());

        // A multi-byte broker name must survive the round trip.
        GetChunk chunk = roundTrip(new GetChunk("代理", 7L, 1024, 16));
        assertEquals("代理", chunk.getBroker());
        assertEquals(16, chunk.getLength());
        GetChunkAck chunkAck = new GetChunkAck();
        chunkAck.setChunk(new byte[] {1, 2, 3});
        assertArrayEquals(new byte[] {1, 2, 3}, roundTrip(chunkAck).getChunk());

        GetMetaData metaData = roundTrip(new GetMetaData("broker-a", "journal.0"));
        assertEquals("broker-a", metaData.getBroker());
        assertEquals("journal.0", metaData.getFileName());
        GetMetaDataAck metaDataAck = new GetMetaDataAck("journal.0");
        metaDataAck.setChunk(new byte[] {5});
        // Status and error are set on the header, so the round trip also covers a header carrying
        // error text.
        metaDataAck.getHeader().status(2).error("失败");
        GetMetaDataAck metaDataAckBack = roundTrip(metaDataAck);
        assertEquals("journal.0", metaDataAckBack.getFileName());
        assertEquals("失败", metaDataAckBack.getHeader().getError());
    }

    /**
     * Passes only if validate throws with exactly this message; fail() throws AssertionError,
     * which is an Error rather than an Exception, so the catch does not swallow it.
     */
    private static void assertRefused(Command command, String message) {
        try {
            command.validate();
            fail();
        } catch (Exception e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void validateRefusesMissingFields() throws Exception {
        assertRefused(new GetChecksum("", 0L, 1024, 64), "broker can not be empty");
        assertRefused(new GetChecksum("b", 0L, 0, 64), "journalFileSize must be greater than 0");
        assertRefused(new GetChunk(null, 0L, 1024, 16), "broker can not be empty");
        assertRefused(new Rollback(), "transactionId is null");
        assertRefused(new UpdateSyncMode().syncMode(null), "syncMode can not be null");
        new GetChecksum("b", 0L, 1024, 64).validate();
        try {
            // add rejects a negative offset at once with IllegalStateException.
            new UpdateJournalAck().add(-1);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("offset must be greater than or equal 0", e.getMessage());
        }
    }

    @Test
    public void acksRefuseASizeLargerThanTheBytesLeft() throws Exception {
        Command[] acks = {new GetChecksumAck(), new GetChunkAck(), new GetMetaDataAck()};
        for (Command ack : acks) {
            // Each body writes the fields that come before the size (a long, or a string for
            // GetMetaDataAck), declares 3 bytes, then supplies only 1, so decode must refuse it
            // with a message starting with invalid.
            ByteBuf body = Unpooled.buffer();
            if (ack instanceof GetMetaDataAck) {
                Serializer.write("f", body);
            } else {
                body.writeLong(1L);
            }
            body.writeInt(3);
            body.writeByte(0);
            try {
                ack.decode(body);
                // The class name in fail shows which ack accepted the short body.
                fail(ack.getClass().getSimpleName());
            } catch (IllegalStateException e) {
                assertEquals(true, e.getMessage().startsWith("invalid"));
            }
        }
    }

    @Test
    public void serializerWritesALengthOfOneTwoOrFourBytes() throws Exception {
        for (int lengthSize : new int[] {1, 2, 4}) {
            ByteBuf buf = Unpooled.buffer();
            // getPredictionSize must match the bytes actually written for each prefix width, and
            // the string must read back unchanged.
            Serializer.write("消息", buf, lengthSize);
            assertEquals(Serializer.getPredictionSize("消息", lengthSize), buf.readableBytes());
            assertEquals("消息", Serializer.readString(buf, lengthSize));
        }
        ByteBuf buf = Unpooled.buffer();
        // A null string takes a single byte and reads back as null, not as an empty string.
        Serializer.write(null, buf);
        assertEquals(1, buf.readableBytes());
        assertEquals(null, Serializer.readString(buf));
    }
}
