package com.selroza.fmq.client.producer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * STAND-IN for the FMQ producer: the FMQ broker and its client library can't be had here.
 * Each message is appended as one line to the file named after its topic, in the folder given.
 */
public class MessageProducer {

    private final Path folder;

    public MessageProducer(String folder) {
        this.folder = Paths.get(folder);
    }

    public synchronized void send(String topic, String text) throws IOException {
        Files.createDirectories(folder);
        Files.write(folder.resolve(topic), (text + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
