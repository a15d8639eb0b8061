/*
 * Runs a command line through the shell and returns its standard output as lines, with standard
 * error drained on a second thread; a nonzero exit code or any exception is logged and yields an
 * empty list.
 */
package com.jd.monitor.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 执行Linux命令
 */
public class ExecCmd {

	protected static final Logger logger = LoggerFactory.getLogger(ExecCmd.class);

	/**
	 * 用 /bin/sh -c 执行命令(可带管道), 返回输出的每一行; 命令失败时返回空列表
	 */
	public static List<String> execLinuxCommon(String commandLine) {
		try {
			Process process = new ProcessBuilder("/bin/sh", "-c", commandLine).start();
			List<String> lines = new ArrayList<String>();
			try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
					BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8))) {
				// Reading standard error concurrently lets a command that writes much there
				// finish; its joined text is fetched only for the failure log.
				FutureTask<String> errors = new FutureTask<String>(() -> err.lines().collect(Collectors.joining(" ")));
				new Thread(errors).start();
				String line;
				while ((line = out.readLine()) != null) {
					lines.add(line);
				}
				// Called after standard output has ended, so every line is already read.
				int exitCode = process.waitFor();
				if (exitCode != 0) {
					logger.error("命令执行失败：{}，返回码：{}，{}", commandLine, exitCode, errors.get());
					return Collections.emptyList();
				}
			}
			return lines;
		} catch (Exception e) {
			logger.error("命令执行异常：" + commandLine, e);
			return Collections.emptyList();
		}
	}
}
