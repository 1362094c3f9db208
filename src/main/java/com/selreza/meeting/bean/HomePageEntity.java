/*
 * Holder for home page data with getters only; schedule is null and both counts are 0 unless
 * something fills the fields.
 */
package com.selreza.meeting.bean;

/**
 * 首页：最近的日程、今日会议数、进行中的任务数
 */
public class HomePageEntity {
    private ScheduleBean schedule;
    private int nowConferenceNum;
    private int runTaskNum;

    public ScheduleBean getSchedule() {
        return schedule;
    }

    public int getNowConferenceNum() {
        return nowConferenceNum;
    }

    public int getRunTaskNum() {
        return runTaskNum;
    }

    /**
     * Nested entry with a schedule id, a start time kept as a plain string, and a title.
     */
    public static class ScheduleBean {
        private int scheduleId;
        private String startTime;
        private String title;

        public int getScheduleId() {
            return scheduleId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }
    }
}
