package com.brinetia.brinetia.badges;

import com.brinetia.brinetia.stringutils.JSONParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.time.DateUtils;
import org.json.JSONObject;

public class TimeConditionBadge extends Badge {
    //for JSON parsing
    private static final int SUNDAY = 0;
    private static final int MONDAY = 1;
    private static final int TUESDAY = 2;
    private static final int WEDNESDAY = 3;
    private static final int THURSDAY = 4;
    private static final int FRIDAY = 5;
    private static final int SATURDAY = 6;
    private static final int WEEKEND = 7;

    private static final int DAYS_IN_A_WEEK = WEEKEND;
    private static final int HOURS_IN_A_DAY = 24;

    /**
     * -1 is the sentinel for startHour and specificDay when the condition has no time or no
     * weekday.
     */
    public static final int BADGE_IS_ACTIVE = -1;

    private boolean isMultiDay;
    private int startHour;
    private int endHour;
    int maxTimePerDay;
    private int specificDay;
    private int timePlayed;
    private int daysInRow;
    private int goalDaysInRow;
    private int saturdayTime;
    private int goalSaturdayTime;
    private int sundayTime;
    private int goalSundayTime;
    private int timezoneOffset;
    private int dstSavings;

    private int[] progress;
    private int currentDay;

    //length of the daily active window
    private int lengthInHours;

    //for cleaner localization
    public static final SimpleDateFormat fullDate12Format = new SimpleDateFormat("h:mma", Locale.US);
    public static final SimpleDateFormat shortDate12Format = new SimpleDateFormat("hha", Locale.US);

    public TimeConditionBadge(JSONObject jsonBadge, int timezoneOffset, int dstSavings) {
        super(jsonBadge);

        JSONObject condition = JSONParser.parseJSONObject(jsonBadge, "condition");

        isMultiDay = JSONParser.parseJSONInteger(condition, "multi")==1;
        startHour = JSONParser.parseJSONInteger(condition, "startTime");
        endHour = JSONParser.parseJSONInteger(condition, "endTime");
        maxTimePerDay = JSONParser.parseJSONInteger(condition, "maxt");
        specificDay = JSONParser.parseJSONInteger(condition, "dow");
        timePlayed = JSONParser.parseJSONInteger(progressStatus, "t_played");
        daysInRow = JSONParser.parseJSONInteger(progressStatus, "dir");
        goalDaysInRow = JSONParser.parseJSONInteger(progressGoal, "dir");
        saturdayTime = JSONParser.parseJSONInteger(progressStatus, "wk1");
        goalSaturdayTime = JSONParser.parseJSONInteger(progressGoal, "wk1");
        sundayTime = JSONParser.parseJSONInteger(progressStatus, "wk2");
        goalSundayTime = JSONParser.parseJSONInteger(progressGoal, "wk2");

        this.timezoneOffset = timezoneOffset;
        this.dstSavings = dstSavings;

        //a window whose end is not after its start wraps past midnight
        lengthInHours = endHour > startHour ? endHour - startHour : HOURS_IN_A_DAY + endHour - startHour;

        //this handles the case where a time condition doesn't exist but a day of week condition does
        if(!JSONParser.exists(condition, "startTime")) startHour = -1;
        //this handles the case where just a time condition exist but a day of week condition
        // does not
        if(!JSONParser.exists(condition, "dow")) specificDay = -1;
    }

    private long getNextActiveTime() {
        Calendar cal = Calendar.getInstance();
        int currentWeekday = cal.get(Calendar.DAY_OF_WEEK);
        int currentHour = cal.get(Calendar.HOUR_OF_DAY);

        int nextWeekday;
        // Calendar numbers days 1 to 7 from Sunday, so each JSON code is mapped explicitly;
        // weekend targets Saturday, or Sunday when today is Sunday.
        switch (specificDay) {
            case SUNDAY:
                nextWeekday = Calendar.SUNDAY;
                break;
            case MONDAY:
                nextWeekday = Calendar.MONDAY;
                break;
            case TUESDAY:
                nextWeekday = Calendar.TUESDAY;
                break;
            case WEDNESDAY:
                nextWeekday = Calendar.WEDNESDAY;
                break;
            case THURSDAY:
                nextWeekday = Calendar.THURSDAY;
                break;
            case FRIDAY:
                nextWeekday = Calendar.FRIDAY;
                break;
            case SATURDAY:
            case WEEKEND:
                nextWeekday = specificDay == WEEKEND && currentWeekday == Calendar.SUNDAY ? Calendar.SUNDAY : Calendar.SATURDAY;
                break;
            //no weekday condition, so stay on the current day
            default:
                nextWeekday = cal.get(Calendar.DAY_OF_WEEK);
                break;
        }

        // For example, Friday (6) to Monday (2) gives -4, which is moved to +3 below.
        int daysAwayFromActive = nextWeekday - currentWeekday;

        //a time condition is supplied but a weekday is not, so the offset depends on where the
        //current hour falls relative to the start and end hours
        if(specificDay == BADGE_IS_ACTIVE && startHour != BADGE_IS_ACTIVE) {
            if(startHour <= endHour && endHour <= currentHour) {
                //today's window has already ended, so advance by 1 day
                daysAwayFromActive = 1;
            } else if(currentHour <= endHour && endHour <= startHour) {
                daysAwayFromActive = -1;
            }
        }

        //the target weekday has passed, or the badge is not active today, so move to next week
        if(daysAwayFromActive < 0 && (specificDay != BADGE_IS_ACTIVE || !isActiveToday(currentHour))) {
            daysAwayFromActive += DAYS_IN_A_WEEK;
        }

        // The target weekday is today but today's window has already ended, so a full week
        // is added.
        if(daysAwayFromActive == 0 && specificDay != BADGE_IS_ACTIVE && !isActiveToday(currentHour) && currentHour > startHour) {
            daysAwayFromActive = DAYS_IN_A_WEEK;
        }

        cal.add(Calendar.DATE, daysAwayFromActive);

        int nextHour = startHour == BADGE_IS_ACTIVE ? 0 : startHour;
        cal.set(Calendar.HOUR_OF_DAY, nextHour);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTimeInMillis();
    }

    /**
     * With start 22 and end 2, hours 3 to 21 are inactive. A non-wrapping window is active from
     * start to end inclusive.
     */
    private boolean isActiveToday(int currentHour) {
        if(startHour == BADGE_IS_ACTIVE) {
            return true;
        }

        // A start hour outside 0 to 23 is never active.
        if(startHour < 0 || startHour >= HOURS_IN_A_DAY) {
            return false;
        }

        if(startHour >= endHour) {
            if(startHour > currentHour && currentHour > endHour) {
                return false;
            }
        } else {
            if(startHour <= currentHour && currentHour <= endHour) {
                return true;
            } else {
                return false;
            }
        }

        return true;
    }


    public String getSpecificDayLabel(int index) {
        // Weekend badges label index 0 as SAT and any other index as SUN; other badges get 1-based
        // numbers.
        if(specificDay == 7) {
            return index == 0 ? "SAT" : "SUN";
        }

        return (index+1) + "";
    }

    public int getCurrentWeekday() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public float getSingleDayPercentage(int gameDay) {
        // Returns 0 for an out-of-range day, null progress or a zero maxTimePerDay, which also
        // avoids dividing by zero.
        if(gameDay < 0 || gameDay >= goalDaysInRow || progress == null || maxTimePerDay == 0) {
            return 0;
        }

        return ((float) progress[gameDay]) / ((float) maxTimePerDay);
    }

    public int getSingleDayProgress(int gameDay) {
        if(gameDay < 0 || gameDay >= goalDaysInRow || progress == null) {
            return 0;
        }

        return progress[gameDay];
    }

    public boolean isSpecificDayBroken(int gameDay) {
        // The current day is never counted as broken.
        return gameDay >= 0 && gameDay < goalDaysInRow && progress != null && progress[gameDay] < maxTimePerDay &&
                gameDay != currentDay;
    }

    public int numberOfBrokenDays() {
        int count = 0;
        if (progress == null) return count;

        for (int i = 0; i < progress.length; i++) {
            if(progress[i] < maxTimePerDay) {
                count++;
            }
        }

        return count;
    }

    public long getTimeUntilActive() {
        // With no time or weekday condition, the badge is always active.
        if(startHour == BADGE_IS_ACTIVE && specificDay == BADGE_IS_ACTIVE) return -1;

        long availableTime = getNextActiveTime();
        long currentTime = System.currentTimeMillis();
        // Returns -1 while now lies strictly inside the window; a 4-hour window spans 14,400,000
        // ms.
        if(currentTime > availableTime && currentTime < availableTime + (lengthInHours*60*60*1000)) {
            return -1;
        }

        return availableTime - currentTime;
    }

    @Override
    public int getProgress() {
        // Weekend badges sum both days and take precedence over multi-day.
        if(specificDay == WEEKEND){
              return saturdayTime + sundayTime;
        }

        if(isMultiDay) {
            // Days are converted to ms at 86,400,000 per day. The int result exceeds
            // Integer.MAX_VALUE from 25 days.
            return daysInRow*24*60*60*1000 + timePlayed;
        }

        return timePlayed;
    }

    @Override
    public int getGoal() {
        if(specificDay == WEEKEND){
            return goalSaturdayTime + goalSundayTime;
        }

        if(isMultiDay) {
            return goalDaysInRow*24*60*60*1000;
        }

        return maxTimePerDay;
    }

    public int getGoalDaysInRow() {
        if(!isMultiDay) {
            return 0;
        }

        return goalDaysInRow;
    }

    @Override
    public float getPercentageComplete() {
        // The operands are cast to float; a zero goal gives Infinity or NaN.
        return (float) getProgress()/getGoal();
    }

    public Boolean hasTimeCondition() {
        return startHour != BADGE_IS_ACTIVE;
    }

    public boolean isWeekender() {
        return specificDay == WEEKEND;
    }

    public boolean isMulti() {
        return  isMultiDay;
    }

    public String localizeFullDesc() {
        String[] segmentedDesc = fullDescription.split("\\s");
        String newDescription = fullDescription;
        int searchFrom = 0;

        for(String desc : segmentedDesc) {
            int index = newDescription.indexOf(desc, searchFrom);
            searchFrom = index + desc.length();
            // Only whole-hour tokens such as "9:00PM" are matched.
            if(desc.length() < 5 || (!desc.substring(desc.length() - 5).equals(":00AM") && !desc.substring(desc.length() - 5).equals(":00PM"))) {
                continue;
            }

            try {
                //parse the string time as 12 hour AM/PM
                Date date = fullDate12Format.parse(desc);

                //add the hours for daylight savings if we need to
                if(dstSavings >= 3600000) {
                    date = DateUtils.addHours(date, dstSavings/3600000);
                }

                //format the date into the new desired format and put it back into our original desc
                String formatted = fullDate12Format.format(date);
                newDescription = newDescription.substring(0, index) + formatted + newDescription.substring(searchFrom);
                searchFrom = index + formatted.length();
            } catch (ParseException e) {
                //if anything at all went wrong, leave this part of the description unchanged
            }
        }

        return newDescription;
    }

    //returns the original short description if any time in it fails to parse
    public String localizeShortDesc() {
        String[] segmentedDesc = shortDescription.split("\\s");

        String match = "";
        String replaceWith = "";
        String newDescription = shortDescription;
        int searchFrom = 0;

        for(String desc : segmentedDesc) {
            int index = newDescription.indexOf(desc, searchFrom);
            searchFrom = index + desc.length();
            if(desc.length() < 2 || (!desc.substring(desc.length() - 2).equals("AM") && !desc.substring(desc.length() - 2).equals("PM"))) {
                continue;
            }

            try {
                //parse the string time as 12 hour AM/PM
                Date date = shortDate12Format.parse(desc);

                //add the hours for daylight savings if we need to
                if(dstSavings >= 3600000) {
                    date = DateUtils.addHours(date, dstSavings/3600000);
                }

                //setting our match to our original string time
                match = desc;
                //format the date into the new desired format
                replaceWith = shortDate12Format.format(date);
                newDescription = newDescription.substring(0, index) + replaceWith + newDescription.substring(index + match.length());
                searchFrom = index + replaceWith.length();
            } catch (ParseException e) {
                //if anything at all went wrong, keep the original description
                return shortDescription;
            }
        }

        // Every AM/PM token found is substituted.
        return newDescription;
    }
}
