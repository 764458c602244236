/*
 * Holds one borehole sample form. It is both a Room entity stored in FormTable and the object Gson
 * fills from server JSON. Room maps each private field through its getter and setter pair. Gson
 * reads and writes the same fields, using the SerializedName key where the server's name differs.
 * Apart from the int id, every value, coordinates and weights included, is a String. No parsing or
 * range checking happens here, so callers must handle null or malformed text.
 */
package com.pellatec.georocks.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One borehole sample form: a draft in the local FormTable, or a row that the server sends back.
 * The server names five fields differently (the keys the upload sends); SerializedName maps them.
 */
@Entity(tableName = "FormTable")
public class FormTable {
    /**
     * With autoGenerate, an id of 0 at insert time counts as unset, and SQLite assigns the next
     * AUTOINCREMENT value. A row from the server keeps whatever id its JSON carries, or 0 if the
     * key is absent.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String empCode;
    /**
     * The server uses the JSON key "projid" for this field. SerializedName affects only Gson, so
     * the database column is still named projectId.
     */
    @SerializedName("projid")
    private String projectId;
    /**
     * The server's JSON key is "rigNo". The table column stays rigId.
     */
    @SerializedName("rigNo")
    private String rigId;
    private String bhNo;
    private String lat;
    /**
     * "long" is a Java keyword and cannot be a field name, so the JSON key is mapped onto
     * longitude. The column is named longitude as well.
     */
    @SerializedName("long")
    private String longitude;
    /**
     * The latitude and longitude location types arrive as "locationType" and "locationType1".
     * Swapping these two annotations would silently swap the values.
     */
    @SerializedName("locationType")
    private String latitudeLocationType;
    @SerializedName("locationType1")
    private String longitudeLocationType;
    private String alt;
    private String date;
    private String time;
    /**
     * from and to are SQL keywords. Room quotes them as column names, as the CREATE TABLE in
     * AppDatabase_Impl shows.
     */
    private String from;
    private String to;
    private String run;
    private String weightRecovered;
    private String lithoCode;
    private String color;
    private String fine;
    private String medium;
    private String coarse;
    private String description;
    private String sampleStatus;
    private String sampleId;
    private String sampleWeight;
    /**
     * Stored as plain text, like every other field; nothing here reads or checks what the string
     * holds.
     */
    private String photo;

    public int getId() {
        return id;
    }

    /**
     * Room calls this when reading rows back. A draft built in code keeps 0 until an insert
     * assigns a real id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRigId() {
        return rigId;
    }

    public void setRigId(String rigId) {
        this.rigId = rigId;
    }

    public String getBhNo() {
        return bhNo;
    }

    public void setBhNo(String bhNo) {
        this.bhNo = bhNo;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitudeLocationType() {
        return latitudeLocationType;
    }

    public void setLatitudeLocationType(String latitudeLocationType) {
        this.latitudeLocationType = latitudeLocationType;
    }

    public String getLongitudeLocationType() {
        return longitudeLocationType;
    }

    public void setLongitudeLocationType(String longitudeLocationType) {
        this.longitudeLocationType = longitudeLocationType;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getWeightRecovered() {
        return weightRecovered;
    }

    public void setWeightRecovered(String weightRecovered) {
        this.weightRecovered = weightRecovered;
    }

    public String getLithoCode() {
        return lithoCode;
    }

    public void setLithoCode(String lithoCode) {
        this.lithoCode = lithoCode;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFine() {
        return fine;
    }

    public void setFine(String fine) {
        this.fine = fine;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getCoarse() {
        return coarse;
    }

    public void setCoarse(String coarse) {
        this.coarse = coarse;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSampleStatus() {
        return sampleStatus;
    }

    public void setSampleStatus(String sampleStatus) {
        this.sampleStatus = sampleStatus;
    }

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public String getSampleWeight() {
        return sampleWeight;
    }

    public void setSampleWeight(String sampleWeight) {
        this.sampleWeight = sampleWeight;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
