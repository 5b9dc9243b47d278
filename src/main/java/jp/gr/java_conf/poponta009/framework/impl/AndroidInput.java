/*
 * Collects touches, keys and the accelerometer for the game. Android callbacks on the UI thread
 * write the current state and append events to buffers. The game, on the render thread, reads that
 * state and drains the buffers. Synchronizing on this instance keeps the two threads from using
 * the buffers or the touch arrays at the same time. Each getTouchEvents or getKeyEvents call
 * returns what arrived since the previous call and empties the buffer, so only one reader per
 * frame should take the events.
 */
package jp.gr.java_conf.poponta009.framework.impl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jp.gr.java_conf.poponta009.framework.Input;

/**
 * 入力 (アンドロイド実装)<br>
 *   タッチはビューの大きさからフレームバッファの座標に換算し、前回の取得以降のイベントを返す
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener, SensorEventListener {
    /**
     * Pointer ids 0 to 9 are tracked, and touches with higher ids are ignored.
     */
    static final int MAX_POINTERS = 10;

    int frameWidth;
    int frameHeight;
    boolean[] isTouched = new boolean[MAX_POINTERS];
    int[] touchX = new int[MAX_POINTERS];
    int[] touchY = new int[MAX_POINTERS];
    /**
     * Indexed by key code. onKey drops codes outside 0 to 127, so the index stays in range.
     */
    boolean[] pressedKeys = new boolean[128];
    /**
     * Written by the sensor callback without a lock and read as the latest values. If no
     * accelerometer is registered they stay at 0.
     */
    float accelX, accelY, accelZ;
    List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
    List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();

    public AndroidInput(Context context, View view, int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);
        // Focus in touch mode lets the view receive key events through onKey.
        view.requestFocus();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager != null && manager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0) {
            manager.registerListener(this, manager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0),
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public boolean onTouch(View v, MotionEvent event) {
        synchronized (this) {
            int action = event.getActionMasked();
            // For down and up actions only the pointer at the action index changed, so other
            // pointers are skipped. Move events report every pointer.
            int index = event.getActionIndex();
            for (int i = 0; i < event.getPointerCount(); i++) {
                int pointer = event.getPointerId(i);
                if (pointer >= MAX_POINTERS || (action != MotionEvent.ACTION_MOVE && i != index)) {
                    continue;
                }
                TouchEvent touchEvent = new TouchEvent();
                touchEvent.pointer = pointer;
                // Worked example: with a frame width of 480 and a view 1080 pixels wide, a touch
                // at x 540 becomes 540*480/1080 = 240. Math.max(1, ...) keeps a view that is still
                // zero pixels wide from dividing by zero.
                touchEvent.x = touchX[pointer] = (int) (event.getX(i) * frameWidth / Math.max(1, v.getWidth()));
                touchEvent.y = touchY[pointer] = (int) (event.getY(i) * frameHeight / Math.max(1, v.getHeight()));
                switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    touchEvent.type = TouchEvent.TOUCH_DOWN;
                    isTouched[pointer] = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchEvent.type = TouchEvent.TOUCH_UP;
                    isTouched[pointer] = false;
                    break;
                // Moves, and any action not listed above, count as drags and keep the pointer
                // marked as down.
                default:
                    touchEvent.type = TouchEvent.TOUCH_DRAGGED;
                    isTouched[pointer] = true;
                    break;
                }
                touchEventsBuffer.add(touchEvent);
            }
            // Returning true consumes the touch, so the view keeps receiving the rest of the
            // gesture.
            return true;
        }
    }

    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        // ACTION_MULTIPLE events and out-of-range codes are not recorded. Returning false in every
        // case leaves the key to the view's other handling as well.
        if (keyCode < 0 || keyCode > 127 || event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE) {
            return false;
        }
        synchronized (this) {
            KeyEvent keyEvent = new KeyEvent();
            keyEvent.keyCode = keyCode;
            keyEvent.keyChar = (char) event.getUnicodeChar();
            keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
            // Any action other than down is recorded as up.
            pressedKeys[keyCode] = keyEvent.type == KeyEvent.KEY_DOWN;
            keyEventsBuffer.add(keyEvent);
        }
        return false;
    }

    public void onSensorChanged(SensorEvent event) {
        accelX = event.values[0];
        accelY = event.values[1];
        accelZ = event.values[2];
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public boolean isKeyPressed(int keyCode) {
        return keyCode >= 0 && keyCode < 128 && pressedKeys[keyCode];
    }

    public synchronized boolean isTouchDown(int pointer) {
        return pointer >= 0 && pointer < MAX_POINTERS && isTouched[pointer];
    }

    public synchronized int getTouchX(int pointer) {
        return pointer >= 0 && pointer < MAX_POINTERS ? touchX[pointer] : 0;
    }

    public synchronized int getTouchY(int pointer) {
        return pointer >= 0 && pointer < MAX_POINTERS ? touchY[pointer] : 0;
    }

    public float getAccelX() {
        return accelX;
    }

    public float getAccelY() {
        return accelY;
    }

    public float getAccelZ() {
        return accelZ;
    }

    public synchronized List<KeyEvent> getKeyEvents() {
        // The copy and the clear happen under one lock, so an event the UI thread adds meanwhile
        // is neither lost nor returned twice.
        List<KeyEvent> keyEvents = new ArrayList<KeyEvent>(keyEventsBuffer);
        keyEventsBuffer.clear();
        return keyEvents;
    }

    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> touchEvents = new ArrayList<TouchEvent>(touchEventsBuffer);
        touchEventsBuffer.clear();
        return touchEvents;
    }
}
