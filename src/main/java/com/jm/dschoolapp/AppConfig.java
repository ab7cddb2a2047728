package com.jm.dschoolapp;

import java.io.Serializable;

public class AppConfig implements Serializable {

	private boolean enabled = false;
	
	private int width = 2650;

	private int height = 1050;

	private int margin = 480;
	
	private int padding = 100;

	private int spacing = 50;

	private int duration = 600;

	private int radius = 15;
	
	private int offset = 100;
	
	private int delay = 600;
	
	private int limit = 150;
	
	private int index = 0;
	
	private int threshold = 100;
	
	private int capacity = 200;
	
	private int size = 300;
	
	private int timeout = 400;
	
	private int maxCount = 500;
	
	private String supportPhone = "13000000000";

	public int getTotalExtent() {
		return width + height + margin + padding + spacing;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}

	public void setSupportPhone(String supportPhone) {
		this.supportPhone = supportPhone;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}
	
	public void setMargin(int margin) {
		this.margin = margin;
	}

	public int getMargin() {
		return margin;
	}
	
	public void setPadding(int padding) {
		this.padding = padding;
	}

	public int getPadding() {
		return padding;
	}

	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	public int getSpacing() {
		return spacing;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getDuration() {
		return duration;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public int getRadius() {
		return radius;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getOffset() {
		return offset;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public int getDelay() {
		return delay;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getLimit() {
		return limit;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
	
	public void setThreshold(int threshold) {
		this.threshold = threshold;
	}

	public int getThreshold() {
		return threshold;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public int getCapacity() {
		return capacity;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getSize() {
		return size;
	}
	
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public int getMaxCount() {
		return maxCount;
	}
	
	public String getSupportPhone() {
		return supportPhone;
	}
	
}
