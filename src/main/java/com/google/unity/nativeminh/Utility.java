/*
 * Static helpers for network checks, Base64 text decoding and a set of int and boolean values kept
 * in one private SharedPreferences file named "combo2" plus the package name. Each save method
 * writes one key with a synchronous commit, and each getter reads the key back with a default;
 * both print and swallow any exception. isNextDay builds on the stored day and month pair: it
 * compares today with that pair and, when the day has moved on, stores today so that another call
 * on the same day returns false.
 */
package com.google.unity.nativeminh;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Base64;

import java.net.InetAddress;
import java.util.Calendar;
import java.util.Date;

public class Utility {
	/**
	 * Judges connectivity only by the active network that ConnectivityManager reports; with no
	 * active network the result is false.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
	}
	
	/**
	 * Resolves the host through DNS, and any failure to resolve lands in the catch and gives
	 * false. Android refuses a network lookup on the main thread by default, and that case also
	 * returns false.
	 */
	public static boolean isInternetAvailable() {
		try {
			InetAddress ipAddr = InetAddress.getByName("google.com");
			return !ipAddr.equals("");
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * The decoded bytes are turned into text with the platform default charset.
	 */
	public static String decodeBase64(String strBase64) {
        return new String(Base64.decode(strBase64.getBytes(), Base64.DEFAULT));
    }
	/**
	 * Returns true at most once per new day. Today's day of month (1-31) and zero-based month are
	 * compared with the stored pair, and those reads fall back to today, so with nothing stored no
	 * branch matches and nothing is saved. Example: stored day 5 and month 2, today day 7 and
	 * month 2; 7-5=2>0, so 7 and 2 are saved and true is returned, and a second call that day sees
	 * 7-7=0 and returns false.
	 */
	public static boolean isNextDay(Context context) {
		try {
			Date d = Calendar.getInstance().getTime();
			
				DEBBUGER.d("Date Time 2......." +d);
				int dayDis = getDayDisable(context, d.getDate());
				int dayCurrent =d.getDate();
				DEBBUGER.d("Day 1......." +dayDis);
				int monthDis = getMonthDisable(context, d.getMonth());
				int monthCurrent = d.getMonth();
				// Same month with a later day.
				if(monthDis == monthCurrent &&(dayCurrent-dayDis)>0){
					DEBBUGER.d("d-d=ngay hom sau r.");
					
					saveDayDisable(context, dayCurrent);
					saveMonthDisable(context, monthCurrent);
					return true;
					
				}
				 // Later month in the same year, where the day is not compared, so stored 30 with
				 // month 2 and then today 1 with month 3 still counts.
				 if(monthDis < monthCurrent){
						DEBBUGER.d("M<M ngay hom sau r.");
						
						saveDayDisable(context, dayCurrent);
						saveMonthDisable(context, monthCurrent);
						return true;
					}
				// Date.getMonth() is zero-based, as the Calendar month constants are
				if(monthDis == Calendar.DECEMBER && monthCurrent ==Calendar.JANUARY){
					
					DEBBUGER.d("MMngay hom sau r.");
					// Going from December (11) to January (0) is the one case where the month
					// number falls, so the < test above cannot catch it.
					saveDayDisable(context, dayCurrent);
					saveMonthDisable(context, monthCurrent);
					return true;
				}
			
			
		} catch (Exception e) {
		}
		// Reached when no branch matched or an exception was swallowed.
		return false;
	}

	/**
	 * Every getter and setter in this class reads and writes this one file, which is private to
	 * the app.
	 */
	private static SharedPreferences getSharedPreferences(Context context) {
		return context.getSharedPreferences("combo2" + context.getPackageName(),Context.MODE_PRIVATE);
	}
	
	public static void saveIsDataFist(Context context,boolean b){
		try {
			SharedPreferences pre = getSharedPreferences(context);
			// commit() writes synchronously before returning, so a read right after this sees the
			// new value.
			pre.edit().putBoolean("isSaveDataFist", b).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static boolean getDataSaveFist(Context context){
		boolean b = false;
		try {
			SharedPreferences pre = getSharedPreferences(context);
			b = pre.getBoolean("isSaveDataFist", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}
	
	public static void saveClickInter(Context context,int hour){
		try {
			SharedPreferences pre = getSharedPreferences(context);
			pre.edit().putInt("click_inter", hour).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static int getClickInter(Context context){
		int hour = 0;
		try {
			SharedPreferences pre = getSharedPreferences(context);
			hour = pre.getInt("click_inter", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hour;
	}
	
	public static void saveDayDisable(Context context,int day){
		try {
			SharedPreferences pre = getSharedPreferences(context);
			pre.edit().putInt("day_disable", day).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * dayCurrent is returned when the key is absent; the local 1 is returned only if the read
	 * throws.
	 */
	public static int getDayDisable(Context context,int dayCurrent){
		int day = 1;
		try {
			SharedPreferences pre = getSharedPreferences(context);
			day = pre.getInt("day_disable", dayCurrent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return day;
	}
	
	public static void saveMonthDisable(Context context,int month){
		try {
			SharedPreferences pre = getSharedPreferences(context);
			pre.edit().putInt("month_disable", month).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * monthCurrent is the default for an absent key; 0 is returned only on an exception.
	 */
	public static int getMonthDisable(Context context,int monthCurrent){
		int month = 0;
		try {
			SharedPreferences pre = getSharedPreferences(context);
			month = pre.getInt("month_disable", monthCurrent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return month;
	}
	
	public static void saveReverRequest(Context context,int count){
		try {
			SharedPreferences pre = getSharedPreferences(context);
			pre.edit().putInt("request_count", count).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static int getReverRequest(Context context){
		int count = 0;
		try {
			SharedPreferences pre = getSharedPreferences(context);
			count = pre.getInt("request_count", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}
	
	public static void saveCountDisableAdmobOnly(Context context,int count){
		try {
			SharedPreferences pre = getSharedPreferences(context);
			pre.edit().putInt("count_day_request_fail", count).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static int getCountDisableAdmobOnly(Context context){
		int count = 0;
		try {
			SharedPreferences pre = getSharedPreferences(context);
			count = pre.getInt("count_day_request_fail", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}
}
