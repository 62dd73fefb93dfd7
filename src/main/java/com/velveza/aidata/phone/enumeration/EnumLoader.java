/*
 * Defines the direction of a transfer and the states a transfer reports, each as an integer code
 * with a reverse lookup through getKey that returns null for unknown codes.
 */
package com.velveza.aidata.phone.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class EnumLoader {
	public enum LoaderType
	{
		/**
		 * getKey(0) gives Download, so an int left at its default of 0 maps to Download.
		 */
		Download(0),
		Upload(1),
		CrossUpload(2)
	;

		private static final Map<Integer, LoaderType> lookup = new HashMap<Integer, LoaderType>();
		static {
			for (LoaderType status : EnumSet.allOf(LoaderType.class))
	                	lookup.put(status.getValue(), status);
		}

		private int mValue = -1;

		private LoaderType(final int _value) {
			mValue = _value;
		}

		public int getValue() { return mValue; }

		public static LoaderType getKey(final int _value) {
			return lookup.get(_value);
		}
	}

	/**
	 * Codes 0 to 7 follow declaration order, so a stored 5 is Cancel and 8 or above gives null.
	 */
	public enum LoaderResult
	{
		Waitting(0),
		Loading(1),
		Success(2),
		Error(3),
		SameFile(4),
		Cancel(5),
		FileNotFound(6),
		ReConnect(7)
	;

		private static final Map<Integer, LoaderResult> lookup = new HashMap<Integer, LoaderResult>();
		static {
			for (LoaderResult status : EnumSet.allOf(LoaderResult.class))
	                	lookup.put(status.getValue(), status);
		}

		private int mValue = -1;

		private LoaderResult(final int _value) {
			mValue = _value;
		}

		public int getValue() { return mValue; }

		public static LoaderResult getKey(final int _value) {
			return lookup.get(_value);
		}
	}
}
