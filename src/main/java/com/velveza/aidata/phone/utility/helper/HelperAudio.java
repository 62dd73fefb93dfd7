/*
 * Converts between playback positions in milliseconds, clock-style text and whole-number
 * percentages for a progress bar. The three methods share no state, and each truncates to whole
 * seconds, dropping any leftover milliseconds.
 */
package com.velveza.aidata.phone.utility.helper;

public class HelperAudio {
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        // For 3,725,000 ms this gives 1 hour, 2 minutes and 5 seconds, so the result is "1:2:05".
        // Minutes are never zero-padded, and the hours part is left out below one hour.
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }
        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    public int getProgressPercentage(long currentDuration, long totalDuration) {
        Double percentage;

        // Both durations are cut to whole seconds first, so 1,999 ms of 10,000 ms becomes 1 of 10
        // seconds, or 10. A total under 1,000 ms makes the divisor zero; in double arithmetic 0/0
        // is NaN, which intValue turns into 0.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        // calculating percentage
        percentage = (((double) currentSeconds) / totalSeconds) * 100;

        // return percentage
        return percentage.intValue();
    }

    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        totalDuration = totalDuration / 1000;
        // With progress 50 and 125,500 ms, the total becomes 125 seconds and 62.5 truncates to 62,
        // so 62,000 ms is returned.
        currentDuration = (int) ((((double) progress) / 100) * totalDuration);

        // return current duration in milliseconds
        return currentDuration * 1000;
    }
}
