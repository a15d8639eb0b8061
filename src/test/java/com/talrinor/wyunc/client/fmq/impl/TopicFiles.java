/*
 * Reads the messages sent to a topic. Each topic is a file named after it inside the directory
 * given by unc.fmq.address. The file holds one JSON line per message, and each line carries class
 * information and is parsed into an UncMsgRequestDataWrapper. clear deletes that file, and read
 * returns an empty list while the file is absent.
 */
package com.talrinor.wyunc.client.fmq.impl;

import com.talrinor.wyunc.client.fmq.util.PropertiesUtil;
import com.talrinor.wyunc.common.model.requestwrapper.UncMsgRequestDataWrapper;
import com.talrinor.wyunc.common.util.JsonUtil;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Reads back what the producer stand-in wrote on a topic. */
public class TopicFiles {

    /**
     * Topic name from the same properties, used by sends that name no topic.
     */
    public static final String DEFAULT_TOPIC = PropertiesUtil.getValue("unc.fmq.topic");

    public static Path file(String topic) {
        return Paths.get(PropertiesUtil.getValue("unc.fmq.address"), topic);
    }

    public static void clear(String topic) throws Exception {
        Files.deleteIfExists(file(topic));
    }

    public static List<UncMsgRequestDataWrapper> read(String topic) throws Exception {
        List<UncMsgRequestDataWrapper> sent = new ArrayList<>();
        if (Files.exists(file(topic))) {
            for (String line : Files.readAllLines(file(topic), StandardCharsets.UTF_8)) {
                sent.add(JsonUtil.fromJsonWithClassInfoOld(line, UncMsgRequestDataWrapper.class));
            }
        }
        return sent;
    }
}
