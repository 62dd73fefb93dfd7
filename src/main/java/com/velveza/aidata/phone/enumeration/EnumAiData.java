/*
 * Groups four small enums, each pairing its constants with fixed integer codes and keeping a
 * static map from code back to constant. A code is read with getValue and turned back with getKey,
 * which returns null for any code that is not listed.
 */
package com.velveza.aidata.phone.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class EnumAiData {
	public enum RetType
	{
		ShareFolder(0),
		VirtualDrive(1),
		Folder(2),
		ExternalShareFolder(3),
		ExternalFolder(4),
		RecycleBinShareFolder(5),
		;

		/**
		 * Built in the static block after all constants exist; codes run from 0 to 5 with no gaps,
		 * so getKey(6) or a negative code gives null.
		 */
		private static final Map<Integer, RetType> lookup = new HashMap<Integer, RetType>();
		static {
			for (RetType status : EnumSet.allOf(RetType.class))
	                	lookup.put(status.getValue(), status);
		}
		private int mValue = -1;

		private RetType(final int _value) {
			mValue = _value;
		}

		public int getValue() { return mValue; }

		public static RetType getKey(final int _value) {
			return lookup.get(_value);
		}
	}

	public enum RetCls
	{
		UnknownType(0),
		ReadOnly(1),
		ReadWrite(2),
		DenyAccess(3),
		;

		private static final Map<Integer, RetCls> lookup = new HashMap<Integer, RetCls>();
		static {
			for (RetCls status : EnumSet.allOf(RetCls.class))
	                	lookup.put(status.getValue(), status);
		}

		/**
		 * Starts at -1, but the constructor always replaces it, so no constant reports -1.
		 */
		private int mValue = -1;

		private RetCls(final int _value) {
			mValue = _value;
		}

		public int getValue() { return mValue; }

		public static RetCls getKey(final int _value) {
			return lookup.get(_value);
		}
	}

	public enum Delway
	{
		init(0),
		DeleteMode(1),
		RecycleMode(2),
		;
		private static final Map<Integer, Delway> lookup = new HashMap<Integer, Delway>();
		static {
			for (Delway status : EnumSet.allOf(Delway.class))
	                	lookup.put(status.getValue(), status);
		}

		private int mValue = -1;

		private Delway(final int _value) {
			mValue = _value;
		}

		public int getValue() { return mValue; }

		/**
		 * Delway codes run from 0 to 2; getKey(3) returns null rather than a default such as init.
		 */
		public static Delway getKey(final int _value) {
			return lookup.get(_value);
		}
	}

	public enum Overwrite
	{
		skip(0),
		overwrite(1),
		;
		private static final Map<Integer, Overwrite> lookup = new HashMap<Integer, Overwrite>();
		static {
			for (Overwrite status : EnumSet.allOf(Overwrite.class))
	                	lookup.put(status.getValue(), status);
		}

		private int mValue = -1;

		private Overwrite(final int _value) {
			mValue = _value;
		}

		public int getValue() { return mValue; }

		/**
		 * Only 0 and 1 map to constants; any other code returns null, so callers reading a stored
		 * flag must handle null.
		 */
		public static Overwrite getKey(final int _value) {
			return lookup.get(_value);
		}
	}
}
