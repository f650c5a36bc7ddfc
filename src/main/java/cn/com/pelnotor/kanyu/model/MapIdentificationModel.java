/*
 * Pages identification questions inside a map area, with an optional keyword. The area is
 * described by a centre, a span in each direction, a distance and a sort type. Setters and update
 * change the fields, and createCall reads them on every request, so changes take effect at the
 * next refresh or loadMore. Two cursors coexist: the maxId that PageableModel passes in for
 * paging, and maxId2 held here, which is sent as null when it is zero.
 */
package cn.com.pelnotor.kanyu.model;

import compat.json.Response;

import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.service.QuestionService;
import zenvavik.service.Services;

import retrofit.Call;

public class MapIdentificationModel extends QuestionModel {
    private int distance;
    private double latitude;
    private double longitude;
    private double latitudeSpan;
    private double longitudeSpan;
    private int sortType;
    private long maxId2;


    /**
     * Only the eight-argument constructor sets keyword; with the other constructor it stays null
     * for every call.
     */
    private String keyword;

    public MapIdentificationModel(int distance, double latitude, double longitude, double latitudeSpan, double longitudeSpan, int sortType, long maxId2) {
        this.distance = distance;
        this.latitude = latitude;
        this.longitude = longitude;
        this.latitudeSpan = latitudeSpan;
        this.longitudeSpan = longitudeSpan;
        this.sortType = sortType;
        this.maxId2 = maxId2;
    }

    public double getLongitudeSpan() {
        return longitudeSpan;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLatitudeSpan() {
        return latitudeSpan;
    }

    public int getSortType() {
        return sortType;
    }

    /**
     * Sets maxId2, not the paging cursor kept by PageableModel.
     */
    public void setMaxId(long maxId) {
        this.maxId2 = maxId;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Replaces every query field in one step but leaves keyword untouched, so a keyword given at
     * construction survives.
     */
    public void update(int distance, double latitude, double longitude, double latitudeSpan, double longitudeSpan, int sortType, long maxId) {
        this.distance = distance;
        this.latitude = latitude;
        this.longitude = longitude;
        this.latitudeSpan = latitudeSpan;
        this.longitudeSpan = longitudeSpan;
        this.sortType = sortType;
        this.maxId2 = maxId;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLongitudeSpan(double longitudeSpan) {
        this.longitudeSpan = longitudeSpan;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLatitudeSpan(double latitudeSpan) {
        this.latitudeSpan = latitudeSpan;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * The first argument is the paging cursor, 0 on a refresh. For example, maxId2 = 0 sends null
     * and maxId2 = 42 sends Long 42.
     */
    @Override
    public Call<Response<Page<Question>>> createCall(int currentPage, int pageSize, long maxId) {
        QuestionService questionService = Services.questionService;
        return questionService.getNearbyIdentificationList(maxId, currentPage, pageSize, distance, latitude, longitude, latitudeSpan, longitudeSpan, sortType, maxId2 == 0L ? null : Long.valueOf(maxId2), keyword);
    }

    public long getMaxId() {
        return maxId2;
    }

    public int getDistance() {
        return distance;
    }

    public double getLongitude() {
        return longitude;
    }

    public MapIdentificationModel(int distance, double latitude, double longitude, double latitudeSpan, double longitudeSpan, int sortType, long maxId, String keyword) {
        this.distance = distance;
        this.latitude = latitude;
        this.longitude = longitude;
        this.latitudeSpan = latitudeSpan;
        this.longitudeSpan = longitudeSpan;
        this.sortType = sortType;
        this.maxId2 = maxId;
        this.keyword = keyword;
    }


}
