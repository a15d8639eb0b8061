/*
 * Looks up this host's IPv4 address and MAC address from the network interface bound to the local
 * host name. Each result is cached in a static field after the first successful lookup. The fields
 * are read and written without locking, so concurrent first calls may each do the lookup.
 */
package com.talrinor.wyunc.common.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IPUtil {
	private static Logger logger = LoggerFactory.getLogger(IPUtil.class);
	private static String localIpAddress = null;
	private static String localMACAddress = null;

	/**
	 * 获取当前应用的IP地址
	 *
	 * @return 当前应用的IP地址
	 */
	public static String getLocalIpAddress() {
		if (localIpAddress != null && localIpAddress != "") {
			return localIpAddress;
		}

		try {
			InetAddress ia = InetAddress.getLocalHost();
			Enumeration<InetAddress> ips = NetworkInterface.getByInetAddress(ia).getInetAddresses();

			while (ips.hasMoreElements()) {
				InetAddress ip = ips.nextElement();
				// Every site-local IPv4 address is stored in turn, so the last one the interface
				// lists wins.
				if (ip != null && ip instanceof Inet4Address && ip.isSiteLocalAddress()) {
					localIpAddress = ip.getHostAddress();
					logger.info("本机的IP地址: hostName=" + ip.getHostName() + ",IP=" + localIpAddress);
				}
			}
			// If no site-local IPv4 address was found, this falls back to the address the host
			// name resolves to.
			if (localIpAddress == null) {
				localIpAddress = ia.getHostAddress();
			}

		} catch (Exception e) {
			// This empty literal is the same interned string the cache check compares against, so
			// after a failed lookup the next call tries again.
			localIpAddress = "";
			logger.error("获取本机IP地址出错", e);
		}

		return localIpAddress;
	}

	private static String getLocalMACAddress() {
		if (localMACAddress != null && localMACAddress != "") {
			return localMACAddress;
		}
		try {
			InetAddress ia = InetAddress.getLocalHost();
			byte[] mac = NetworkInterface.getByInetAddress(ia).getHardwareAddress();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < mac.length; i++) {
				if (i != 0) {
					sb.append("-");
				}
				String s = Integer.toHexString(mac[i] & 0xFF);
				// Single hex digits are padded with a zero: byte 0x0A gives "a", then "0a", and
				// after upper-casing "0A"; bytes are joined as "0A-1B-...".
				sb.append(s.length() == 1 ? 0 + s : s);
			}

			localMACAddress = sb.toString().toUpperCase();
		} catch (Exception e) {
			// On any exception the cached MAC stays null and null is returned.
			logger.error("获取MAC地址出错", e);
		}
		return localMACAddress;
	}

}
