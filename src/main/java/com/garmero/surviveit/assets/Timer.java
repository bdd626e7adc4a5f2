package com.garmero.surviveit.assets;

/**
 * Accumulates play time from per-frame deltas. setTime only accepts whole numbers.
 */
public class Timer {

	private float playTime=0;
	
	/**
	 * Constructor
	 */
	public Timer(){}
	
	/**
	 * Adds the playtime to the timer
	 * @param delta
	 */
	public void addToTimer(float delta){
		playTime+=delta;
	}
	
	/**
	 * Gets the time
	 * @return 	the time as an float value
	 */
	public float getTime(){
		return playTime;
	}
	
	/**
	 * Resets the time
	 */
	public void resetTime(){
		playTime=0;
	}
	
	/**
	 * Sets the time
	 * @param i		the time to set 
	 */
	public void setTime(int i){
		playTime=i;
	}
	
}
