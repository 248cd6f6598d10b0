/*
 * One callback receiving the source AccelerationSensor and an integer event type and parameter.
 */
package com.ixvano.device.location;

/**
 * 加速度センサーのイベントを受け取るリスナー
 */
public interface AccelerationEventListener {
	public void actionPerformed(AccelerationSensor source, int type, int param);
}
