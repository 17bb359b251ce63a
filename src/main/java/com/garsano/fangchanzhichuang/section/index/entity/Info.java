/*
 * Holds one map marker's position, label, house count and id, all fixed at construction because
 * the class has no setters. Being Serializable lets it ride in a Bundle; AppStart reads it back
 * from a marker's extra info under the key "info" and prints its name and count.
 */
package com.garsano.fangchanzhichuang.section.index.entity;

import java.io.Serializable;

/**
 * 地图覆盖物的信息: one marker of the map (area, business circle or community) with its house count.
 */
public class Info implements Serializable {
    private static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;
    private String name;
    /**
     * The house count that AppStart prints next to the name with 套.
     */
    private int num;
    private int id;

    public Info(double latitude, double longitude, String name, int num, int id) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.num = num;
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getId() {
        return id;
    }
}
