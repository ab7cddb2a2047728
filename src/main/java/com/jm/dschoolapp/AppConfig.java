/*
 * Holds price values and a support phone number as plain fields, each with a default set in its
 * initializer and changed only through its setter. The class is Serializable, so an instance can
 * be placed in a Bundle or Intent extra. The five base fees are stored separately and summed on
 * demand by getBaseFeeTotal, so changing any one of them changes the total at once. With the
 * defaults the total is 2650 + 1050 + 480 + 100 + 50 = 4330.
 */
package com.jm.dschoolapp;

import java.io.Serializable;

public class AppConfig implements Serializable {

	private boolean enabled = false;
	
	private int baseFee1 = 2650;

	private int baseFee2 = 1050;

	private int baseFee3 = 480;
	
	private int baseFee4 = 100;

	private int baseFee5 = 50;

	private int pickupPrice = 600;

	private int medicalExamPrice = 15;
	
	private int residencePermitPrice = 100;
	
	private int failInsurancePrice = 600;
	
	private int practiceDayPrice = 150;
	
	/**
	 * The six star prices, one field for each level from 0 to 5, default to steps of 100 from 0 up
	 * to 500.
	 */
	private int star0Price = 0;
	
	private int star1Price = 100;
	
	private int star2Price = 200;
	
	private int star3Price = 300;
	
	private int star4Price = 400;
	
	private int star5Price = 500;
	
	private String supportPhone = "13000000000";

	/**
	 * The sum is recomputed on every call rather than cached, so it always reflects the latest
	 * setter values.
	 */
	public int getBaseFeeTotal() {
		return baseFee1 + baseFee2 + baseFee3 + baseFee4 + baseFee5;
	}
	
	public void setBaseFee1(int baseFee1) {
		this.baseFee1 = baseFee1;
	}

	public void setSupportPhone(String supportPhone) {
		this.supportPhone = supportPhone;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getBaseFee1() {
		return baseFee1;
	}

	public void setBaseFee2(int baseFee2) {
		this.baseFee2 = baseFee2;
	}

	public int getBaseFee2() {
		return baseFee2;
	}
	
	public void setBaseFee3(int baseFee3) {
		this.baseFee3 = baseFee3;
	}

	public int getBaseFee3() {
		return baseFee3;
	}
	
	public void setBaseFee4(int baseFee4) {
		this.baseFee4 = baseFee4;
	}

	public int getBaseFee4() {
		return baseFee4;
	}

	public void setBaseFee5(int baseFee5) {
		this.baseFee5 = baseFee5;
	}

	public int getBaseFee5() {
		return baseFee5;
	}

	public void setPickupPrice(int pickupPrice) {
		this.pickupPrice = pickupPrice;
	}

	public int getPickupPrice() {
		return pickupPrice;
	}

	public void setMedicalExamPrice(int medicalExamPrice) {
		this.medicalExamPrice = medicalExamPrice;
	}

	public int getMedicalExamPrice() {
		return medicalExamPrice;
	}

	public void setResidencePermitPrice(int residencePermitPrice) {
		this.residencePermitPrice = residencePermitPrice;
	}

	public int getResidencePermitPrice() {
		return residencePermitPrice;
	}

	public void setFailInsurancePrice(int failInsurancePrice) {
		this.failInsurancePrice = failInsurancePrice;
	}

	public int getFailInsurancePrice() {
		return failInsurancePrice;
	}

	public void setPracticeDayPrice(int practiceDayPrice) {
		this.practiceDayPrice = practiceDayPrice;
	}

	public int getPracticeDayPrice() {
		return practiceDayPrice;
	}

	public void setStar0Price(int star0Price) {
		this.star0Price = star0Price;
	}

	public int getStar0Price() {
		return star0Price;
	}
	
	public void setStar1Price(int star1Price) {
		this.star1Price = star1Price;
	}

	public int getStar1Price() {
		return star1Price;
	}

	public void setStar2Price(int star2Price) {
		this.star2Price = star2Price;
	}

	public int getStar2Price() {
		return star2Price;
	}

	public void setStar3Price(int star3Price) {
		this.star3Price = star3Price;
	}

	public int getStar3Price() {
		return star3Price;
	}
	
	public void setStar4Price(int star4Price) {
		this.star4Price = star4Price;
	}

	public int getStar4Price() {
		return star4Price;
	}

	public void setStar5Price(int star5Price) {
		this.star5Price = star5Price;
	}

	public int getStar5Price() {
		return star5Price;
	}
	
	public String getSupportPhone() {
		return supportPhone;
	}
	
}
