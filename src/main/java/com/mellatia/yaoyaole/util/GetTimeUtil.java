/*
 * Static helpers that turn "yyyy-MM-dd HH:mm:ss" strings and millisecond timestamps into
 * relative-age labels, countdown parts, comparisons and shorter display formats. Every method
 * builds its own SimpleDateFormat on each call, so no formatter instance is shared between
 * callers. Parse failures are printed and swallowed rather than thrown. Callers then get an empty
 * string, null, or a comparison against the current time instead of an error.
 */
package com.mellatia.yaoyaole.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间相关工具类
 * 
 */
@SuppressLint("SimpleDateFormat")
public class GetTimeUtil {

	// 把一个事件和系统当前时间做比较 如：5分钟前，5天前，8月前
	public static String getTime(String time) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
		StringBuffer sb = new StringBuffer();
		try {
			Date am = df.parse(time);
			Date date = new Date();
			String nt = df.format(date);
			Date bm = df.parse(nt);
			// Now is formatted and re-parsed so that its milliseconds are dropped and both sides
			// are whole seconds; l is the age in seconds.
			long l = (bm.getTime() - am.getTime()) / 1000;

			final long yearValue = l / (3600 * 24 * 365);// 年
			// Months are flat 30-day blocks and years are 365-day blocks, so 360 days gives
			// monthValue 12 and yearValue 0, which yields "12月前".
			final long monthValue = l / (3600 * 24 * 30);// 月
			final long dayValue = l / (3600 * 24);// 天
			final long hourValue = l / 3600;// 时
			final long minutesValue = l / 60;// 分
			final long CreateTime = l;// 秒
		

			// Branches are tried from the smallest unit up. For example, l = 90 gives minutes 1
			// and hours 0, so the result is "1分钟前", while 40 days gives "1月前". A future time makes
			// l negative, no branch matches, and the result is empty.
			if ((CreateTime >= 0) && (minutesValue == 0) && (hourValue == 0) && (dayValue == 0) && (monthValue == 0) && (yearValue == 0)) 
			{
				sb.append("刚 刚");
			} 
			else if ((CreateTime > 0) && (minutesValue > 0) && (hourValue == 0) && (dayValue == 0) && (monthValue == 0) && (yearValue == 0)) 
			{
				sb.append(minutesValue + "分钟前");
			} 
			else if ((CreateTime > 0) && (minutesValue > 0) && (hourValue > 0) && (dayValue == 0) && (monthValue == 0) && (yearValue == 0)) 
			{
				sb.append(hourValue + "小时前");
			} 
			else if ((CreateTime > 0) && (minutesValue > 0) && (hourValue > 0) && (dayValue > 0) && (monthValue == 0) && (yearValue == 0)) 
			{
				sb.append(dayValue + "天前");
			} 
			else if ((CreateTime > 0) && (minutesValue > 0) && (hourValue > 0) && (dayValue > 0) && (monthValue > 0) && (yearValue == 0)) 
			{
				sb.append(monthValue + "月前");
			} 
			else if ((CreateTime > 0) && (minutesValue > 0) && (hourValue > 0) && (dayValue > 0) && (monthValue > 0) && (yearValue > 0)) 
			{
				sb.append(yearValue + "年前");
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * 获取当前时间
	 * 
	 * @return yyyy-MM-dd HH:mm:ss
	 */

	public static String getNowTime() {

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = df.format(new Date());
		return now;
	}

	/**
	 * 获取当前时间
	 * 
	 * @return HH:mm:ss
	 */

	public static String getNowTimeForHms() {
		SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");// 设置日期格式
		String now = df.format(new Date());// new Date()为获取当前系统时间
		return now;
	}

	/**
	 * Gives the whole hours, days included, for a countdown that shows no days: 26h30m gives 26.
	 * Negative differences give negative parts, because long division truncates toward zero.
	 */
	public static int getHour(long nowtime, long endtime) {

		long cha = endtime - nowtime;
		long hour = cha / (1000 * 60 * 60);// 整天也算进小时
		return (int) hour;
	}

	/**
	 * Subtracts whole days and hours so that only the minute part remains. For 26h30m15s ahead,
	 * day is 1, hour is 2, and 1590 - 1440 - 120 gives 30.
	 */
	public static int getFen(long nowtime, long endtime) {
		long cha = endtime - nowtime;
		long day = cha / (1000 * 60 * 60 * 24);
		long hour = (cha / (1000 * 60 * 60) - day * 24);
		long min = ((cha / (1000 * 60)) - day * 24 * 60 - hour * 60);
		return (int) min;
	}

	/**
	 * Carries the same decomposition down to seconds: for that 26h30m15s example, 95415 s minus
	 * 86400, 7200 and 1800 leaves 15.
	 */
	public static int getMiao(long nowtime, long endtime) {
		long cha = endtime - nowtime;
		long day = cha / (1000 * 60 * 60 * 24);
		long hour = (cha / (1000 * 60 * 60) - day * 24);
		long min = ((cha / (1000 * 60)) - day * 24 * 60 - hour * 60);
		long s = (cha / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
		return (int) s;
	}

	/**
	 * 比较时间的快慢
	 * 
	 * @param t1
	 * @param t2
	 * @return t1早于t2为负数，相等为0，晚于t2为正数
	 */
	public static int getTimeCompare(String t1, String t2) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		// If t1 fails to parse, t2 is never parsed either. Any calendar left unset keeps the
		// current time it was created with.
		try {
			c1.setTime(formatter.parse(t1));
			c2.setTime(formatter.parse(t2));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int result = c1.compareTo(c2);
		return result;
	}

	/**
	 * 比较时间的快慢
	 * 
	 * @param time1
	 * @param time2
	 * @return time1早于time2为负数，相等为0，晚于time2为正数
	 */
	public static int setChinaDatefor_time(String time1, String time2) {
		// The Chinese date pattern has no time fields, so the comparison works at day resolution.
		SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");// 设置日期格式
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();

		try {
			c1.setTime(df.parse(time1));
			c2.setTime(df.parse(time2));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int result = c1.compareTo(c2);
		return result;
	}

	/**
	 * 显示时分
	 * 
	 * @param t1
	 * @return HH:mm
	 */
	public static String getTimeDivision(String t1) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
		// Stays null when t1 does not parse.
		String str = null;
		Date date;
		try {
			date = sdf.parse(t1);
			str = sdf1.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return str;
	}

	/*
	 * 设置显示的时间格式
	 */
	public static String getDatetime_China(String time) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
		// Drops the year, keeping only month and day in the Chinese month-day form.
		SimpleDateFormat df1 = new SimpleDateFormat("MM月dd日");// 设置日期格式
		String now = "";
		try {
			Date data = df.parse(time);
			now = df1.format(data);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return now;
	}

}
