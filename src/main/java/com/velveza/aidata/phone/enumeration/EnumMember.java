/*
 * Lists account or storage types by integer code, with getKey mapping a code back and returning
 * null for codes that are not listed.
 */
package com.velveza.aidata.phone.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class EnumMember {
	public enum Type
	{
		Other(-1),
		Velveza(11),		// Velveza/ HostIp / Discovery / FTP
		HostIp(12),
		Discovery(13),
		Dropbox(14),
		BoxNet(15),
		GoogleDrive(16),
		FTP(17),
		/**
		 * Storage at 18 has no EnumAct counterpart, while codes 11 to 17 and 19 match EnumAct's
		 * cloud constants; for example, Dropbox and CloudFromDropbox are both 14.
		 */
		Storage(18),
		EZSYNC(19),
	;

		private static final Map<Integer, Type> lookup = new HashMap<Integer, Type>();
		static {
			for (Type status : EnumSet.allOf(Type.class))
	                	lookup.put(status.getValue(), status);
		}

		private int mValue = -1;

		private Type(final int _value) {
			mValue = _value;
		}

		public int getValue() { return mValue; }

		public static Type getKey(final int _value) {
			return lookup.get(_value);
		}
	}
}
