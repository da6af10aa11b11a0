/*
 * Runs a day/hour/minute/second countdown on a worker thread and reports each new value to a
 * TickListener through a Handler. The constructor starts a TickLoop that polls every 100 ms. tick
 * lowers the Counter once per elapsed second, and Counter.decrement posts the values as a Bundle
 * for handleMessage to pass on. The listener field is shared by both threads: cancel clears it,
 * which stops decrement from posting and ends the loop.
 */
package com.belderen.privateboard.widget.timeOut;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class Countdown {

    public interface TickListener {
        void onTick(int dayCount,int hourCount, int minuteCount,int secondCount);
    }

    private Counter counter;
    /**
     * Volatile because the worker thread reads it while cancel writes it from another thread.
     */
    private volatile TickListener listener;

    private Thread worker;
    private long lastTickMillis;

    private int messageWhat = 0x01;

    public Countdown(int dayCount,int hourCount, int minuteCount,int secondCount, TickListener listener) {
        this.listener = listener;
        //初始化计时信息
        counter = new Counter(dayCount,hourCount, minuteCount,secondCount);
        // Reference time for tick; it is advanced in whole seconds, never reset to the current
        // time.
        lastTickMillis = System.currentTimeMillis();
        //启动计时循环的线程
        worker = new Thread(new TickLoop());
        worker.start();
    }

    public void setRemaining(int dayCount,int hourCount, int minuteCount,int secondCount) {
        counter.set(dayCount,hourCount, minuteCount,secondCount);
    }

    public void cancel(){
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            listener = null;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the Countdown, so
     * onTick runs on that thread rather than on the worker.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == messageWhat && listener != null){
                Bundle b = msg.getData();
                listener.onTick(b.getInt("day"), b.getInt("hour"),b.getInt("minute"),b.getInt("second"));
            }
        }
    };

    /**
     * Decrements once when more than 1000 ms have passed and moves the reference by exactly 1000
     * ms, so a late poll is caught up on later polls. Example: reference 0, a poll at 1050
     * decrements and sets 1000, and a poll at 2010 decrements again.
     */
    private void tick() {
        // 刷新的时间间隔，单位是毫秒
        if (System.currentTimeMillis() - lastTickMillis > 1000) {
            counter.decrement();//刷新时间，递减秒
            lastTickMillis += 1000;
        }
    }

    private class Counter { //时间信息
        private int days;
        private int hours;
        private int minutes;
        private int seconds;

        public Counter(int days,int hours, int minutes,int seconds) {
            set(days,hours, minutes,seconds);
        }

        public void set(int days,int hours, int minutes,int seconds){
            this.days = days;
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public void decrement() {
            if (isZero() || listener == null)
                return;

            // Borrow chain: 1 day 0:00:00 becomes seconds 59, minutes 59, hours 23, days 0.
            seconds--;
            if (seconds < 0) {
                seconds += 60;
                minutes--;
            }
            if (minutes < 0){
                minutes += 60;
                hours--;
            }

            if (hours < 0){
                hours += 24;
                days --;
            }
            //每过一秒，从计时线程发送一个消息，将当前计时的时间传送到主线程的Handler中
            Message msg = new Message();
            msg.what = messageWhat;
            Bundle b = new Bundle();
            b.putInt("day",days);
            b.putInt("hour",hours);
            b.putInt("minute", minutes);
            b.putInt("second",seconds);
            msg.setData(b);
            handler.sendMessage(msg);
        }


        public boolean isZero() {
            return days == 0 && hours == 0 && minutes == 0 && seconds == 0;
        }

    }

    private class TickLoop implements Runnable {
        @Override
        public void run() {
            // The thread ends once the counter hits zero or the countdown is cancelled; a later
            // setRemaining does not restart it.
            while (!counter.isZero() && listener != null) {
                try {
                    Thread.sleep(100);
                    tick();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
