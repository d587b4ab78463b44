/*
 * Formats, parses and compares date-time text, mostly in the pattern yyyy-MM-dd HH:mm:ss, and
 * renders durations and relative "time ago" labels. Most methods build a fresh SimpleDateFormat
 * per call, while toDate and isToday reuse per-thread instances from two ThreadLocal fields, since
 * one SimpleDateFormat must not be shared across threads. Parse failures are absorbed, not thrown:
 * depending on the method they become null, 0 or false. getNetTime reads a server's Date header on
 * a worker thread and passes the formatted value back through the static TIME field.
 */
package com.belrovio.util;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 时间处理
 */
public class DateUtil {

    /**
     * 完整时间格式
     */
    public static final String	FULL_TIME		= "yyyy-MM-dd HH:mm:ss";
    /**
     * 年月日格式
     */
    public static final String YMD	= "yyyy-MM-dd";

    /**
     * 获取时间格式 年月日
     * 
     * @return 时间格式
     */
    public static String getCDate() {
        // Uses the device's default time zone and locale, as do all the other formatters in this
        // class.
        Date date = new Date();
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormater.format(date);
    }

    /**
     * 秒数转为 时:分:秒，每段至少两位
     */
    public static String getMS(long second) {
        // Example: 3725 seconds gives h = 1 and a remainder of 125, so 01:02:05. Hours are not
        // wrapped at 24, so 90000 gives 25:00:00.
        long h = second / 3600;
        String hour = h > 9 ? h + "" : "0" + h;
        long temp = second % 3600;
        long d = temp / 60;
        String minute = d > 9 ? d + "" : "0" + d;
        long s = temp % 60;
        String sec = s > 9 ? s + "" : "0" + s;
        return hour + ":" + minute + ":" + sec;
    }

    /**
     * Result slot shared with the getNetTime worker thread, which writes it; the caller reads it
     * after join, and join makes that write visible.
     */
    private static String TIME = "";

    /**
     * 通过网络连接获取当前的网络时间
     * 
     * @return
     */
    public static String getNetTime() {
        // The request runs on its own thread so the network access happens off the calling thread,
        // yet the caller still blocks in join for up to the connect and read timeouts.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("http://www.time-source.example");// 取得资源对象
                    SimpleDateFormat format = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    URLConnection uc = url.openConnection();// 生成连接对象
                    uc.setConnectTimeout(10000);
                    uc.setReadTimeout(10000);
                    uc.connect(); // 发出连接
                    // getDate returns the server's Date header in epoch milliseconds, or 0 when
                    // the header is absent.
                    long ld = uc.getDate(); // 取得网站日期时间
                    TIME = format.format(ld);
                } catch (IOException e) {
                    // On failure TIME keeps whatever it held before, so the caller gets the result
                    // of the last successful fetch.
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            thread.join();
            thread.interrupt();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return TIME;
        }
        return TIME;
    }

    public static boolean isToday(String date) {
        // toDate needs the full date-time pattern, so a date-only string makes it return null and
        // this method return false; otherwise both dates are reduced to yyyy-MM-dd text and
        // compared.
        Date time = toDate(date);
        Date now = new Date();
        if (time != null) {
            return dateFormater2.get().format(now)
                    .equals(dateFormater2.get().format(time));
        }
        return false;
    }

    /**
     * 线程安全，获得当前日期，将日期转换成字符串
     * SimpleDateFormat，线程不安全的，使用应注意，可以使用ThreaLocal保证线程安全
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        // initialValue runs once per thread on its first get, so every thread parses with its own
        // formatter.
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * Date-only counterpart, used by isToday to compare calendar days as text.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * 将字符串转成时间
     * 
     * @param sdate
     * @return
     */
    public static Date toDate(String sdate) {
        try {
            // Parsing starts at the beginning and may stop early, so trailing text after the
            // seconds is ignored; text that does not match the pattern yields null.
            return dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 将日期转换成字符串
     * 
     * @return
     */
    public static String getStringDate() {
        Date date = new Date();
        SimpleDateFormat dateFormater = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return dateFormater.format(date);
    }

    /**
     * 将日期转换成字符串
     * 
     * @return
     */
    public static String getStringDateShort() {
        Date date = new Date();
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormater.format(date);
    }

    /**
     * 把用户自定义的date转换成format格式
     */
    public static String getUserDate(Date date, String format) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat dateFormater = new SimpleDateFormat(format);
        return dateFormater.format(date);
    }

    /**
     * 获取两个时间相差的 分钟数
     * 
     * @param date
     * @return
     */
    public static long getMinutes(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        long minutes = 0;
        try {
            // Round-tripping both dates through the seconds-precision pattern drops their
            // milliseconds before the subtraction.
            Date time1 = simpleDateFormat
                    .parse(simpleDateFormat.format(new Date())); // 当前日期
            Date time2 = simpleDateFormat
                    .parse(simpleDateFormat.format(date)); // 被填单的时间
            long diff = time1.getTime() - time2.getTime();
            // Integer division truncates toward zero, so 90 seconds apart gives 1, and a date in
            // the future gives a negative count.
            minutes = diff / (1000 * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return minutes;
    }

    /**
     * 获取在给定时间上加上指定分钟后的时间
     * 
     * @return
     */
    public static String getPreTime(String queueTime, String interval) {
        String mydate1 = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            // A parse failure or a non-numeric interval lands in the catch-all, and the method
            // then returns null.
            Date date1 = simpleDateFormat.parse(queueTime);
            // Works in whole seconds: 10:00:00 with interval "30" becomes 10:30:00 and a negative
            // interval moves backwards, with no milliseconds lost because the text has none.
            long Time = (date1.getTime() / 1000)
                    + Integer.parseInt(interval) * 60;
            date1.setTime(Time * 1000);
            mydate1 = simpleDateFormat.format(date1);
            return mydate1;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 公共类型的date
     * 
     * @return
     */
    public static String currentTimeMillis() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        Date date = new Date(System.currentTimeMillis());

        return simpleDateFormat.format(date);
    }

    /**
     * Same parse as toDate but with a fresh formatter per call; unparseable text gives null, which
     * getCustomDay checks.
     */
    public static Date getCommonDate(String stringData) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            Date time1 = simpleDateFormat.parse(stringData);
            return time1;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 时间转换
     * 
     * @param value 秒数
     * @return
     */
    public static String timeConversion(int value) {
        int second = value;
        int minute = 0;
        int hour = 0;
        String strtime = "";
        // i is the remainder below one hour. Examples: 3725 gives hour 1, minute 2, second 5 and
        // "1 时 2 分 5 秒 ". 7200 clears both minute and second. 125 takes the sub-hour branch and
        // gives "2分5秒".
        int i = value % 3600;
        if (value >= 3600) {
            hour = value / 3600;
            if (i != 0) {
                if (i >= 60) {
                    minute = i / 60;
                    second = i % 60;
                    if (second == 0) {
                        second = 0;
                    }
                } else {
                    second = i;
                    second = second == 0 ? 0 : second;
                }
            } else {
                second = 0;
                minute = 0;
            }
        } else {
            minute = value / 60;
            second = value % 60;
            if (second == 0) {
                second = 0;
            }
        }
        // The two output forms differ: the hour form puts spaces around units and ends in a space,
        // while the sub-hour form has none.
        if (hour == 0) {
            strtime = minute + "分" + second + "秒";
        } else {
            strtime = hour + " 时 " + minute + " 分 " + second + " 秒 ";
        }
        return strtime;
    }

    /**
     * 根据时间计算时间间隔
     * 
     * @param dateStr 时间
     * @return
     */
    public static String getTimeInterval(String dateStr) {
        // Unparseable text leaves date null, and msgTime then takes the current time, so the
        // fields match and the same-day branch applies.
        Date date = formatStringByFormat(dateStr, "yyyy-MM-dd HH:mm:ss");
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        int myYear, myMonth, myWeek, myDay, myHour, myMinute;
        myYear = now.get(Calendar.YEAR); // 当前年
        myMonth = now.get(Calendar.MONTH); // 当前月
        myWeek = now.get(Calendar.WEEK_OF_MONTH); // 当前周
        myDay = now.get(Calendar.DAY_OF_WEEK); // 当前天
        myHour = now.get(Calendar.HOUR_OF_DAY); // 当前小时
        myMinute = now.get(Calendar.MINUTE); // 当前分钟
        Calendar msgTime = Calendar.getInstance();
        if (date != null) {
            msgTime.setTime(date);
        } else {
            msgTime.setTime(new Date());
        }
        int myMsgYear, myMsgMonth, myMsgWeek, myMsgDay, myMsgHour, myMsgMinute;
        myMsgYear = msgTime.get(Calendar.YEAR); // 消息时间的年
        myMsgMonth = msgTime.get(Calendar.MONTH); // 消息时间的月
        myMsgWeek = msgTime.get(Calendar.WEEK_OF_MONTH); // 消息时间的周
        myMsgDay = msgTime.get(Calendar.DAY_OF_WEEK); // 消息时间的天
        myMsgHour = msgTime.get(Calendar.HOUR_OF_DAY); // 消息时间的小时
        myMsgMinute = msgTime.get(Calendar.MINUTE); // 消息时间的分钟
        // Checks go from the coarsest field down, and each finer check runs only when all coarser
        // fields are equal.
        if (myMsgYear != myYear) { // 跨年
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } else if (myMsgMonth != myMonth) { // 跨月
            return new SimpleDateFormat("M月dd日").format(date);
        }
        if (myMsgWeek != myWeek) { // 跨周
            return new SimpleDateFormat("M月dd日").format(date);
        } else if (myMsgDay != myDay) { // 跨天
            // The day gap comes from DAY_OF_WEEK inside the same week of the month: a message on
            // Monday seen on Wednesday gives 前天, and other gaps fall to the month-day form.
            if ((myMsgDay + 1) == myDay) {
                return "昨天" + formatDateByFormat(date, "HH:mm");
            } else if ((myMsgDay + 2) == myDay) {
                return "前天" + formatDateByFormat(date, "HH:mm");
            } else {
                return new SimpleDateFormat("M月dd日").format(date);
            }
        } else { // 同一天
            // Only hour fields are compared: a message at 10:05 seen at 10:30 gives 25分钟前, while
            // 09:50 seen at 10:10 gives diffHour 1 and reads 1小时前.
            int diffHour = myHour - myMsgHour;
            if (diffHour == 0) {
                int diffMinute = myMinute - myMsgMinute;
                if (diffMinute < 1) {
                    return "刚刚";
                } else {
                    return diffMinute + "分钟前";
                }
            } else {
                // A message more than 12 hours earlier the same day, or a negative difference for
                // a later time, shows the clock time instead.
                if ((diffHour >= 1) && (diffHour <= 12)) {
                    return diffHour + "小时前";
                } else {
                    return new SimpleDateFormat("今天 HH:mm").format(date);
                }
            }
        }
    }

    /**
     * @param dateStr
     * @param format 要按format的格式格式化dateStr
     * @return
     */
    // 把时间字符串转为按format格式的时间
    private static Date formatStringByFormat(String dateStr, String format) {
        // Returns null on unparseable text, so each caller decides how to handle a missing date.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * @param dateStr
     * @param format 要按format的格式格式化dateStr
     * @return
     */
    // 把时间按format格式转为字符串
    public static String formatDateByFormat(Date dateStr, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(dateStr);
    }

    /**
     * 默认的格式化时间
     * 
     * @param time
     * @return
     */
    public static String getStringFromLong(long time) {
        // Formats epoch milliseconds in the device's default time zone.
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formateDate = sdf.format(date);
        return formateDate;
    }

    /**
     * 获取时间的毫秒数
     * 
     * @param time
     */
    public static long getLongTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date year_date = null;
        try {
            // Returns 0 when the text does not parse, the same value as the epoch instant itself.
            year_date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return year_date.getTime();
    }

    /**
     * 获取自定义时间
     * 
     * @param customuser
     * @return
     */
    public static String getCustomDay(String time, int customuser) {
        Date date = DateUtil.getCommonDate(time);
        if (date == null) {
            return null;
        }
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Calendar.add carries into larger fields, so adding 1 day to a month's last day moves
        // into the next month, and a negative count goes back.
        calendar.add(Calendar.DATE, customuser);// 获取加上指定天数后的日期
        date = calendar.getTime();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * 获取自定义时间
     * 
     * @param customuser
     * @return
     */
    public static String getCustomNear(String time, int customuser) {
        // Uses dot-separated dates, unlike the rest of the class; input and output share this
        // pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e1) {
            e1.printStackTrace();
            return null;
        }
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // When the target month is shorter, GregorianCalendar clamps the day of month instead of
        // overflowing.
        calendar.add(Calendar.YEAR, customuser);// 获取加上指定年数后的日期
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 转为时间戳的方法
     * 
     * @param time
     * @return
     */
    public static Integer stringToTimestamp(String time) {

        int times = 0;
        try {
            // Timestamp.valueOf needs yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
            // IllegalArgumentException otherwise, giving 0; milliseconds are cut to whole seconds
            // and narrowed to int.
            times = (int) (Timestamp.valueOf(time).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;

    }

    /**
     * 判断两个时间是否是同一天
     * 
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isDay(String time1, String time2) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // DateFormat.parse(String) may stop before the end of the text, so full date-time
            // strings are compared by their date part only.
            return simpleDateFormat.parse(time1).equals(
                    simpleDateFormat.parse(time2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断开始时间是否大于当前时间
     * 
     * @return
     */
    public static boolean compareTime(String time1) {
        Date date = new Date();
        long currentTime = date.getTime();
        Date date1 = formatStringByFormat(time1, "yyyy-MM-dd HH:mm:ss");
        long setTime = date1.getTime();
        // True only when the parsed time is strictly later than the current time.
        return setTime > currentTime;
    }

}
