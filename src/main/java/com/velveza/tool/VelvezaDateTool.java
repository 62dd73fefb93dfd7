/*
 * Formats dates and durations as display strings, mostly in the device's default locale.
 * Year-month output uses a pattern chosen from the locale's language by getYearMonthFormat. Full
 * dates use the platform's LONG or MEDIUM date styles, and duration text is a fixed HH:MM:SS form.
 * Every method is static, and the constructor is private, so nothing is instantiated.
 */
package com.velveza.tool;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class VelvezaDateTool {

	private VelvezaDateTool() {

	}

	public static String getNowYearMonthDay() {
		// LONG style gives the locale's spelled-out form of today's date.
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
		Calendar cal = Calendar.getInstance(Locale.getDefault());
		return dateFormat.format(cal.getTime());
	}

	public static String getNowYearMonth() {
		String datePattern = getYearMonthFormat(Locale.getDefault().getLanguage());
		SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.getDefault());
		Calendar cal = Calendar.getInstance(Locale.getDefault());
		return dateFormat.format(cal.getTime());
	}

	public static String getYearMonthDay(int year, int month, int day) {

		// Out-of-range parts return an empty string rather than throwing.
		if (year < 0)
			return "";
		if (month <= 0 || month > 12)
			return "";
		if (day <= 0 || day > 31)
			return "";

		DateFormat df = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
		Calendar cal = Calendar.getInstance(Locale.getDefault());
		// Clearing first zeroes the time-of-day fields, so only the given date remains.
		cal.clear();
		// Calendar is lenient by default, so a day that passes the check but does not exist in the
		// month rolls over. For example, (2023, 2, 31) formats as 3 March 2023.
		cal.set(year, month - 1, day);
		return df.format(cal.getTime());
	}

	/*
		param month : January is 1
	*/
	public static String getYearMonth(int year, int month) {

		if (year < 0) return "";
		if (month <= 0 || month > 12) return "";

		String datePattern = getYearMonthFormat(Locale.getDefault().getLanguage());
		SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.getDefault());
		Calendar cal = Calendar.getInstance(Locale.getDefault());
		cal.clear();
		cal.set(Calendar.YEAR, year);
		// Subtracting one converts from 1-based input to Calendar's 0-based months. The day of
		// month stays at 1 after clear.
		cal.set(Calendar.MONTH, month - 1);
		return dateFormat.format(cal.getTime());
	}

	public static String getDateText(long timestamp) {

		// Negative timestamps are clamped to the epoch.
		if (timestamp < 0)
			timestamp = 0;
		Date date = new Date();
		date.setTime(timestamp);
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
		return dateFormat.format(date);
	}

	public static String getDateText(long timestamp, @DatePattern String pattern) {
		if (timestamp < 0)
			timestamp = 0;
		Date date = new Date();
		date.setTime(timestamp);
		// Locale.US keeps digits and names in the pattern output independent of the device locale.
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
		return dateFormat.format(date);
	}

	public static String getTimeText(long time) {

		// Zero and negative durations both give "00:00:00".
		if (time <= 0)
			return "00:00:00";

		String timeStr;
		long totalSeconds = time / 1000;
		// Takes milliseconds. Hours are not wrapped at 24, so 3,725,000 ms gives 01:02:05 and
		// 90,000,000 ms gives 25:00:00.
		timeStr = String.format(Locale.US, "%02d:%02d:%02d",
				totalSeconds / 3600, (totalSeconds / 60) % 60, totalSeconds % 60);
		return timeStr;
	}

	private static String getYearMonthFormat(String language) {

		if (language == null || language.length() == 0)
			return PATTERN_MMMM_YYYY;

		// Passing the code through Locale normalises it, for example to lower case, before it is
		// compared with the case labels.
		String lang = new Locale(language).getLanguage();
		switch (lang) {
			case "ru":
				return PATTERN_MMMM_YYYY_RU;
			case "hu":
				return PATTERN_YYYY_MMMM;
			case "ja":
			case "zh":
				return PATTERN_YYYY_MMMM_CH;
			case "ko":
				return PATTERN_YYYY_MMMM_KO;
			default:
				return PATTERN_MMMM_YYYY;
		}
	}

	//国际化同yyyy-MM-dd格式不同的format
	public final static String PATTERN_YYYY_MM_DD = "yyyyMMdd";
	/**
	 * The fallback pattern, used for empty or unrecognised languages.
	 */
	private final static String PATTERN_MMMM_YYYY = "MMMM yyyy";
	// 'г.' abbreviates the Russian word for year
	private final static String PATTERN_MMMM_YYYY_RU = "MMMM yyyy \u0433.";
	private final static String PATTERN_YYYY_MMMM = "yyyy MMMM";
	/**
	 * The Chinese/Japanese and Korean variants put a literal character after the year and place
	 * the year first.
	 */
	private final static String PATTERN_YYYY_MMMM_CH = "yyyy\u5e74 MMMM";
	private final static String PATTERN_YYYY_MMMM_KO = "yyyy\ub144 MMMM";

	/**
	 * A marker annotation with no members. It only documents that getDateText expects a
	 * SimpleDateFormat pattern.
	 */
	public @interface DatePattern {}
}
