/*
 * Sends Wake-on-LAN magic packets over UDP and normalises MAC address strings. For each address,
 * validateMac turns the string into six two-digit hex parts. send then builds a 102-byte packet
 * from six 0xFF bytes and sixteen copies of the six address bytes. It sends the packet to the
 * address and port stored in the "wake_on_lan" preferences, or to BROADCAST and PORT when they are
 * unset. All sending runs on a new thread, so send returns before any packet leaves and reports
 * failures only by printing them. cleanMac uses the same validation to give back a colon-separated
 * address.
 */
package com.velveza.libraryasustorlogin.login.wol;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppLockManager;

public class MagicPacket {
    /**
     * Default destination address when the preferences hold no "address".
     */
    public static final String BROADCAST = "255.255.255.255";
    /**
     * Default UDP port when the preferences hold no "port".
     */
    public static final int PORT = 80;
    /**
     * Separator placed between the six parts by cleanMac.
     */
    public static final char SEPARATOR = ':';
    public static final String MACADDR = "10:bf:48:89:c5:30";

    /**
     * Returns "" at once, so the caller never learns whether a packet went out. The work runs on
     * the new thread, so the shown body never throws the declared exceptions to the caller. A null
     * array or null element fails inside that thread and stops the remaining addresses.
     */
    public static String send(final String[] mac) throws UnknownHostException,
            SocketException, IOException, IllegalArgumentException {

        Thread net_thread = new Thread(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < mac.length; i++) {
                    String[] macBytes = new String[0];
                    try {
                        // An address that does not validate is skipped with a stack trace, and the
                        // loop goes on to the next one.
                        macBytes = validateMac(mac[i].toString());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        continue;
                    }
                    byte[] bytes2 = new byte[6];
                    for (int i2 = 0; i2 < bytes2.length; i2++) {
                        // Each part has exactly two hex digits, so the value is 0 to 255; for
                        // example "ff" gives 255, which is -1 as a byte.
                        bytes2[i2] = (byte) Integer.parseInt(macBytes[i2], 16);
                    }

                    byte[] bytes3 = new byte[102];
                    for (int i3 = 0; i3 < 6; i3++) {
                        bytes3[i3] = (byte) 0xff;
                    }
                    for (int i4 = 6; i4 < bytes3.length; i4 += bytes2.length) {
                        System.arraycopy(bytes2, 0, bytes3, i4, bytes2.length);
                    }

                    try {
                        // Reuses the octets already validated above, so every accepted form is sent.
                        byte[] macBytes2 = bytes2;
                        // With six address bytes the length is 6 + 16 * 6 = 102.
                        byte[] bytes4 = new byte[6 + 16 * macBytes2.length];
                        for (int i1 = 0; i1 < 6; i1++) {
                            bytes4[i1] = (byte) 0xff;
                        }
                        // Copies start at offsets 6, 12 and so on up to 96, so sixteen copies fill
                        // the array exactly to its end.
                        for (int i5 = 6; i5 < bytes4.length; i5 += macBytes2.length) {
                            System.arraycopy(macBytes2, 0, bytes4, i5, macBytes2.length);
                        }
                        // The preferences are read again for each address, and getByName may block
                        // on a DNS lookup when "address" holds a host name.
                        InetAddress address = InetAddress.getByName(setting().getString("address", MagicPacket.BROADCAST));
                        DatagramPacket Packet2 = new DatagramPacket(bytes4, bytes4.length, address, setting().getInt("port", PORT));
                        // A fresh socket is made for each address and closed in finally, even when
                        // send throws.
                        DatagramSocket DatagramSocket1 = new DatagramSocket();
                        try {
                            DatagramSocket1.send(Packet2);
                        } finally {
                            DatagramSocket1.close();
                        }
                        System.out.println("Wake-on-LAN packet sent.");
                    } catch (Exception e) {
                        System.out.println("Failed to send Wake-on-LAN packet:" + e);
                    }
                }

            }
        });
        net_thread.start();

        return "";
    }

    /**
     * Where the packet goes: the LAN broadcast on port 80, unless the preferences "wake_on_lan"
     * (address, port) point it elsewhere, as a run on this machine does.
     */
    private static SharedPreferences setting() {
        // Depends on the static AppLockManager.application being set before the sending thread
        // runs.
        return AppLockManager.application.getSharedPreferences("wake_on_lan", Context.MODE_PRIVATE);
    }

    /**
     * Stricter than validateMac: it splits only on ':' or '-', needs exactly six parts, and turns
     * a non-hex part into IllegalArgumentException.
     */
    private static byte[] getMacBytes(String macStr)
            throws IllegalArgumentException {
        byte[] bytes = new byte[6];
        String[] hex = macStr.split("(\\:|\\-)");
        if (hex.length != 6) {
            throw new IllegalArgumentException("Invalid MAC address.");
        }
        try {
            for (int i = 0; i < 6; i++) {
                bytes[i] = (byte) Integer.parseInt(hex[i], 16);
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(
                    "Invalid hex digit in MAC address.");
        }
        return bytes;
    }

    /**
     * Gives the six parts joined by ':' and keeps their case unless the case is mixed, in which
     * case all of it is lowercased. For example "AABBCCDDEEFF" becomes "AA:BB:CC:DD:EE:FF", and
     * "aA-bb-cc-dd-ee-ff" becomes "aa:bb:cc:dd:ee:ff". An invalid input throws
     * IllegalArgumentException from validateMac.
     */
    public static String cleanMac(String macStr) throws IllegalArgumentException {
        String val = "";
        String[] macBytes = validateMac(macStr);
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < 6; i++) {
            hex.append(macBytes[i]);
        }
        String strMac = hex.toString();
        // mixedCase is true only when the joined hex holds both lowercase and uppercase letters; a
        // string of digits alone counts as neither.
        boolean mixedCase = ((!strMac.toLowerCase(Locale.TAIWAN).equals(strMac)) && (!strMac
                .toUpperCase(Locale.TAIWAN).equals(strMac)));

        StringBuffer hex2 = new StringBuffer();
        for (int j = 0; j < 6; j++) {
            if (mixedCase == true) {
                hex2.append(macBytes[j].toLowerCase(Locale.TAIWAN));
            } else {
                hex2.append(macBytes[j]);
            }
            if (j < 5) {
                hex2.append(SEPARATOR);
            }
        }
        val = hex2.toString();
        return (val);
    }

    private static String[] validateMac(String macStr)
            throws IllegalArgumentException {

        // Semicolons are treated as colons, so "aa;bb;cc;dd;ee;ff" is accepted.
        macStr = macStr.replace(";", ":");

        // 'MacAddress' no separater
        if (macStr.matches("([a-zA-Z0-9]){12}")) {
            String macStrTemp = "";
            for (int i = 0; i < macStr.length(); i++) {
                if (i > 1) {
                    if (i % 2 == 0) {
                        macStrTemp += ":";
                    }
                }
                macStrTemp += macStr.charAt(i);
            }
            macStr = macStrTemp;
        }

        // Separators may mix '-' and ':', so "aa-bb:cc-dd:ee-ff" matches.
        Pattern p = Pattern
                .compile("((([0-9a-fA-F]){2}[-:]){5}([0-9a-fA-F]){2})");

        Matcher m = p.matcher(macStr);

        // find, not matches, is used, so an address inside longer text is accepted and the first
        // match is taken.
        if (!m.find()) {
            throw new IllegalArgumentException("Invalid MAC address");
        }

        // The match always splits into exactly six two-digit hex strings, and send and cleanMac
        // index them 0 to 5.
        String[] macBytes = m.group().split("(\\:|\\-)");

        return (macBytes);
    }


}
