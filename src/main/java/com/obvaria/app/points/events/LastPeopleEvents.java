/*
 * SpeechResult subclass that records an event name and label, and optionally coordinates, three
 * tags, a timestamp and a duration. Each constructor hands its arguments to a matching super
 * constructor or to another constructor here, then copies them into private fields and into the
 * public last* people properties.
 */
package com.obvaria.app.points.events;

import app.core.SpeechResult;

public class LastPeopleEvents extends SpeechResult {
    private String name;
    private String label;
    /**
     * Stays -1 unless one of the timestamp constructors sets it.
     */
    private long timestamp = -1;

    private String tag1;

    private String tag2;

    private String tag3;

    private double latitude2;
    private double longitude2;


    private long duration;

    /** People properties read by the analytics trackers; null when the constructor used does not set them. */
    public String lastEvent;
    public String lastServiceType;
    public Double lastLatitude;
    public Double lastLongitude;
    public String lastMerchantSelected;
    public String lastCategorySelected;
    public String lastSkuAdded;
    public Long goPointsBalance;
    public Long tokensBalance;

    public LastPeopleEvents(String name, String label){
        super(name, label);
        this.name = name;
        this.label = label;
        this.lastEvent = name;
        this.lastServiceType = label;

    }

    /**
     * Only this constructor and the timestamp ones set lastLatitude and lastLongitude, so they
     * stay null elsewhere.
     */
    public LastPeopleEvents(String name, String label, double latitude2, double longitude2){
        super(name, label, latitude2, longitude2);
        this.name = name;
        this.label = label;
        this.latitude2 = latitude2;
        this.longitude2 = longitude2;
        this.lastEvent = name;
        this.lastServiceType = label;
        this.lastLatitude = latitude2;
        this.lastLongitude = longitude2;


    }

    /**
     * Delegates to the two-argument form, so lastEvent and lastServiceType are set before the tags
     * become merchant, category and SKU.
     */
    public LastPeopleEvents(String name, String label, String tag1, String tag2, String tag3){
        this(name, label);
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag3 = tag3;
        this.lastMerchantSelected = tag1;
        this.lastCategorySelected = tag2;
        this.lastSkuAdded = tag3;

    }

    /**
     * Runs the four-argument constructor first for name and coordinates; then timestamp becomes
     * goPointsBalance and duration tokensBalance, so arguments 120 and 5 give balances of 120 and
     * 5.
     */
    public LastPeopleEvents(String name, double latitude, double longitude, long timestamp, long duration){
        this(name, latitude, longitude, timestamp);
        this.duration = duration;
        this.goPointsBalance = timestamp;
        this.tokensBalance = duration;

    }

    /**
     * Takes no label, so label and lastServiceType stay null here.
     */
    public LastPeopleEvents(String name, double latitude, double longitude, long timestamp){
        super(name, latitude, longitude, timestamp);
        this.name = name;
        this.latitude2 = latitude;
        this.longitude2 = longitude;
        this.lastEvent = name;
        this.lastLatitude = latitude;
        this.lastLongitude = longitude;

        this.timestamp = timestamp;

    }
}
